package ph.gov.valrarix.isd1.jon.DAO;

/**
 * Login data access, declared as a bean in beans.xml. Nothing calls it yet.
 */
public class LoginInfoDAO {
}
