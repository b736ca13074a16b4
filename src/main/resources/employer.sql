-- Employer schema, run on every connection (see beans.xml).
CREATE TABLE IF NOT EXISTS employer (
    ernum VARCHAR(20) NOT NULL,
    erbrn VARCHAR(10) NOT NULL,
    ername VARCHAR(200),
    brcd VARCHAR(10),
    PRIMARY KEY (ernum, erbrn)
);

-- Monthly salary credit schedule: credit c for salaries from c-250 up to c+250, c from 4,500 to 29,500;
-- below 4,250 the credit is 4,000, from 29,750 up it is 30,000.
CREATE TABLE IF NOT EXISTS msc (
    credit DECIMAL(12, 2) PRIMARY KEY,
    rangefrom DECIMAL(12, 2) NOT NULL,
    rangeto DECIMAL(12, 2)
);
MERGE INTO msc (credit, rangefrom, rangeto) KEY (credit) VALUES (4000, 0, 4250), (30000, 29750, NULL);
MERGE INTO msc (credit, rangefrom, rangeto) KEY (credit) SELECT X, X - 250, X + 250 FROM SYSTEM_RANGE(4500, 29500, 500);
