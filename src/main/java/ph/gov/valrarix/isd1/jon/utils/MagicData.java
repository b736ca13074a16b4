/*
 * Exposes employer, app-month, MSC and branch batch lookups, each delegating to the
 * EmployerInfoDAO bean from a Spring context. The constructor sets the default locale, then loads
 * /beans.xml from the classpath. So each new instance builds its own context and fails at
 * construction if the file or either named bean is missing.
 */
package ph.gov.valrarix.isd1.jon.utils;

import gov.sss.ams.employer.entity.MSCBean;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import ph.gov.valrarix.isd1.jon.DAO.EmployerInfoDAO;
import ph.gov.valrarix.isd1.jon.DAO.LoginInfoDAO;
import ph.gov.valrarix.isd1.jon.entity.EmployerBean;

public class MagicData {

    private ApplicationContext context;
    private EmployerInfoDAO employerInfoDAO;
    private LoginInfoDAO loginInfoDAO;

    public MagicData() {

        // The locale is set before the context is built, so everything the context creates, and
        // all other code in the JVM, sees it as the default.
        Locale.setDefault(new Locale("EN"));
        this.context = new ClassPathXmlApplicationContext("/beans.xml");
        this.employerInfoDAO = (EmployerInfoDAO) context.getBean("employerInfoDAO");
        this.loginInfoDAO = (LoginInfoDAO) context.getBean("loginInfoDAO");
    }

    /**
     * Unlike fetchMSCInfo, any exception from the DAO reaches the caller.
     */
    public EmployerBean fetchERInfo(String ernum, String erbrn) throws Exception {
        return employerInfoDAO.fetchERInfo(ernum, erbrn);
    }

    public List<String> fetchAppMos() {
        return employerInfoDAO.generateAppMos();
    }

    public MSCBean fetchMSCInfo(Double salamt) {
        try {
            return employerInfoDAO.fetchMSCInfo(salamt);
        } catch (Exception ex) {
            Logger.getLogger(MagicData.class.getName()).log(Level.SEVERE, null, ex);
         return new MSCBean();   
        }
    }



    public String testBatchJobHere(String brcd) {
        try {
            List<String> ernums = employerInfoDAO.processTest(brcd);
            for (String ernum : ernums) {
                System.out.println("ER numbers for branch " + brcd + " => " + ernum);
            }
            System.out.println("Successful batch execution " + ernums.size());
           // The message carries the count of numbers returned, so three numbers give "Successful
           // batch execution 3"; a null list fails at the loop and yields the unsuccessful message
           // instead.
           return "Successful batch execution " + ernums.size();
        } catch (Exception ex) {
            Logger.getLogger(MagicData.class.getName()).log(Level.SEVERE, null, ex);
            
            return "Unsuccessful batch execution";
        }
    }

}
