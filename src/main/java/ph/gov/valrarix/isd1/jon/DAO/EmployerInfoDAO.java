package ph.gov.valrarix.isd1.jon.DAO;

import gov.sss.ams.employer.entity.MSCBean;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import ph.gov.valrarix.isd1.jon.entity.EmployerBean;

/**
 * Employer data access through the data source of beans.xml.
 */
public class EmployerInfoDAO {

    private JdbcTemplate jdbcTemplate;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Throws EmptyResultDataAccessException when no employer has that number and branch.
     */
    public EmployerBean fetchERInfo(String ernum, String erbrn) {
        return jdbcTemplate.queryForObject("select ernum, erbrn, ername, brcd from employer where ernum = ? and erbrn = ?",
                new BeanPropertyRowMapper<>(EmployerBean.class), ernum, erbrn);
    }

    /**
     * The current month and the eleven before it as yyyyMM, newest first.
     */
    public List<String> generateAppMos() {
        List<String> appmos = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            appmos.add(YearMonth.now().minusMonths(i).format(DateTimeFormatter.ofPattern("yyyyMM")));
        }
        return appmos;
    }

    /**
     * The bracket whose range holds salamt; the top bracket has no upper end. Throws
     * EmptyResultDataAccessException when no bracket does.
     */
    public MSCBean fetchMSCInfo(Double salamt) {
        return jdbcTemplate.queryForObject("select rangefrom, rangeto, credit from msc where rangefrom <= ? and (rangeto is null or ? < rangeto)",
                new BeanPropertyRowMapper<>(MSCBean.class), salamt, salamt);
    }

    /**
     * Employer numbers registered at branch brcd, in order.
     */
    public List<String> processTest(String brcd) {
        return jdbcTemplate.queryForList("select ernum from employer where brcd = ? order by ernum", String.class, brcd);
    }
}
