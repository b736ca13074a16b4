-- PC inventory schema, run on every connection by the url of conn.properties.
CREATE TABLE IF NOT EXISTS ssshostinfo (
    hostname VARCHAR, hostserialno VARCHAR, pcdomain VARCHAR, workgroup VARCHAR, manufacturer VARCHAR,
    model VARCHAR, pcdesc VARCHAR, totphysmem NUMERIC, systemtype VARCHAR, ostype VARCHAR, osdesc VARCHAR,
    osbuildno NUMERIC, osbuildtype VARCHAR, oscountrycode NUMERIC, oscsdversion VARCHAR, osmanufacturer VARCHAR,
    osarch VARCHAR, osreguser VARCHAR, osserialno VARCHAR, osversion VARCHAR
);
CREATE TABLE IF NOT EXISTS hostdriveinfo (
    hostname VARCHAR, hostserialno VARCHAR, driveletter VARCHAR, filesystem VARCHAR, drivetype NUMERIC,
    capacity NUMERIC, drivecounter INT
);
CREATE TABLE IF NOT EXISTS hostmemoryinfo (
    hostname VARCHAR, hostserialno VARCHAR, banklabel VARCHAR, capacity NUMERIC, description VARCHAR,
    devicelocator VARCHAR, serialnumber VARCHAR, tag VARCHAR, totalwidth NUMERIC, typedetail NUMERIC
);
CREATE TABLE IF NOT EXISTS hostnetworkdetails (
    hostname VARCHAR, pcserialno VARCHAR, netdeviceid NUMERIC, netdescription VARCHAR, netadaptertype VARCHAR,
    netservicename VARCHAR, netmacaddress VARCHAR, pnpdeviceid VARCHAR
);
CREATE TABLE IF NOT EXISTS hostipnetwork (
    hostname VARCHAR, pcserialno VARCHAR, netdeviceid NUMERIC, ipaddress VARCHAR, dnsdomain VARCHAR,
    dnssearchorder VARCHAR, defaultgateway VARCHAR
);
CREATE TABLE IF NOT EXISTS hostuseraccounts (
    hostname VARCHAR, hostserialno VARCHAR, name VARCHAR, fullname VARCHAR, accounttype NUMERIC,
    domain VARCHAR, usersid VARCHAR
);
