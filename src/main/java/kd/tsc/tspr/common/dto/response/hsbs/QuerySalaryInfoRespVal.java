/*
 * One salary standard item. HsbsRpcServiceImpl fills it by matching JSON keys to these property
 * names, so renaming a property stops that value from being read.
 */
package kd.tsc.tspr.common.dto.response.hsbs;

public class QuerySalaryInfoRespVal {

    /**
     * Filled from the salaryStdItemId key, for example 1 for the first item seeded by the host.
     */
    private Long salaryStdItemId;

    private String salaryStdItemNumber;

    /**
     * Filled from the salaryStdItemName key; the host seeds Base pay and Bonus.
     */
    private String salaryStdItemName;

    /**
     * Kept as a numeric id, not a name.
     */
    private Long country;

    private String description;

    /**
     * Kept as a numeric id, not a record.
     */
    private Long createOrg;

    /**
     * Boxed, so it is null when the key is missing.
     */
    private Boolean fixedItem;

    public Long getSalaryStdItemId() {
        return salaryStdItemId;
    }

    public void setSalaryStdItemId(Long salaryStdItemId) {
        this.salaryStdItemId = salaryStdItemId;
    }

    public String getSalaryStdItemNumber() {
        return salaryStdItemNumber;
    }

    public void setSalaryStdItemNumber(String salaryStdItemNumber) {
        this.salaryStdItemNumber = salaryStdItemNumber;
    }

    public String getSalaryStdItemName() {
        return salaryStdItemName;
    }

    public void setSalaryStdItemName(String salaryStdItemName) {
        this.salaryStdItemName = salaryStdItemName;
    }

    public Long getCountry() {
        return country;
    }

    public void setCountry(Long country) {
        this.country = country;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreateOrg() {
        return createOrg;
    }

    public void setCreateOrg(Long createOrg) {
        this.createOrg = createOrg;
    }

    public Boolean getFixedItem() {
        return fixedItem;
    }

    public void setFixedItem(Boolean fixedItem) {
        this.fixedItem = fixedItem;
    }
}
