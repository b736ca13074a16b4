package gov.sss.ams.employer.entity;

/**
 * Stand-in for the maker's monthly salary credit bean, which is not available here: one bracket of
 * the salary credit schedule, as EmployerInfoDAO.fetchMSCInfo fills it.
 */
public class MSCBean {

    private Double rangefrom;
    private Double rangeto;
    private Double credit;

    public Double getRangefrom() {
        return rangefrom;
    }

    public void setRangefrom(Double rangefrom) {
        this.rangefrom = rangefrom;
    }

    public Double getRangeto() {
        return rangeto;
    }

    public void setRangeto(Double rangeto) {
        this.rangeto = rangeto;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }
}
