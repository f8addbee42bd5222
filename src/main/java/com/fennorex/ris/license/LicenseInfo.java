/*
 * Holds the fields of one license: customer, counts, end date, module list and tenant data.
 * LicenseManager fills it from the decrypted license.dat properties, writes it back through
 * saveLincese, and recomputes its register code to verify it. The string constants are the
 * property keys and the defaults used for demo licenses and missing values. checkModule tests the
 * comma-separated module list, and getCorpid derives an id from the machine code and customer
 * name.
 */
package com.fennorex.ris.license;

import java.sql.Date;

import org.evlaren.common.util.StringUtils;

public class LicenseInfo {

    /**
     * Property keys used both when reading and when writing license.dat, so renaming one orphans
     * existing files.
     */
    public static final String MACHINECODE = "machineCode";
    public static final String CUSTOMERNAME = "customerName";
    public static final String REGISTERCODE = "registerCode";
    public static final String VALIDDATE = "validDate";
    public static final String VALIDDATEVALUE = "validDateValue";
    public static final String PROJECTNUMBER = "projectNumber";
    public static final String USERNUMBER = "userNumber";
    public static final String ONLINE = "online";
    public static final String MODULE = "module";
    public static final String DEFAULT_ALGORITHM = "SHA-1";
    /**
     * Stored by saveLincese when a license has no end date; toString treats this value as "no end
     * date" and omits it.
     */
    public static final String DEFAULT_VALIDDATE = "2050-12-31";
    /**
     * A validDate value equal to this, or a missing one, makes checkLicense write a demo license
     * and makes isRegister return false.
     */
    public static final String DEFAULT_STARTDATE = "1980-01-01";
    public static final String DEFAULT_CUSTOMER = "演示版测试帐户";
    /**
     * Number of days from today that a demo license stays valid.
     */
    public static final int DEFAULT_DEMOTERM = 30;
    public static final String DEFAULT_MACHINECODE = "aS1%.>Ph7@cLg6,}";
    public static final int DEFAULT_PROJECTNUMBER = 2;
    public static final int DEFAULT_USERNUMBER = 10;
    public static final int DEFAULT_ONLINE = 1;
    public static final String DEFAULTNUMBER = "999999";
    public static final String DEFAULT_MODULE = DEFAULTNUMBER;
    public static final String DEFAULT_KEY = "LICENSE_KEY_PLACEHOLDER";

    private String machineCode = null;
    private String customerName = null;
    private String registerCode = null;
    private Date validDate = null;
    /**
     * The exact text that is hashed into the register code; validDate is parsed from it separately
     * and may stay null if parsing fails.
     */
    private String validDateValue = null;// 截止日期，为字符串类型。2050-12-31
    /**
     * -1 until set; getLicenseInfo replaces missing or non-numeric values with the DEFAULT_
     * constants instead.
     */
    private int projectNumber = -1;
    private int userNumber = -1;
    private int online = -1;
    /**
     * Comma-separated module ids; the demo license uses DEFAULT_MODULE.
     */
    private String module = null; // 附加模块，逗号分隔
    private String tenantId = null;
    private Date tenantStartDate = null;
    private Date tenantEndDate = null;
    private String tenantStatus = null;
    private String agentId = null;
    private String tenantSecret = null;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public int getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(int projectNumber) {
        this.projectNumber = projectNumber;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getTenantSecret() {
        return tenantSecret;
    }

    public void setTenantSecret(String tenantSecret) {
        this.tenantSecret = tenantSecret;
    }

    public Date getTenantStartDate() {
        return tenantStartDate;
    }

    public void setTenantStartDate(Date tenantStartDate) {
        this.tenantStartDate = tenantStartDate;
    }

    public Date getTenantEndDate() {
        return tenantEndDate;
    }

    public void setTenantEndDate(Date tenantEndDate) {
        this.tenantEndDate = tenantEndDate;
    }

    public String getTenantStatus() {
        return tenantStatus;
    }

    public void setTenantStatus(String tenantStatus) {
        this.tenantStatus = tenantStatus;
    }

    @Override
    public String toString() {
        // Appends the end date only when it is a real value: null, the empty string and
        // DEFAULT_VALIDDATE all give just the customer part.
        if (this.getValidDateValue() != null && !this.getValidDateValue().equals(DEFAULT_VALIDDATE)
                && !this.getValidDateValue().equals("")) {
            return "授权给:" + this.getCustomerName() + ",截止日期:" + this.getValidDateValue();
        } else {
            return "授权给:" + this.getCustomerName();
        }
    }

    public String getValidDateValue() {
        return validDateValue;
    }

    public void setValidDateValue(String validDateValue) {
        this.validDateValue = validDateValue;
    }

    /**
     * @param moduleID
     *            module id to look up in the comma separated module list
     * @return whether the module is licensed
     */
    public boolean checkModule(String moduleID) {
        // An empty module list or an empty id always means not licensed.
        if (StringUtils.isEmpty(this.module) || StringUtils.isEmpty(moduleID)) {
            return false;
        }
        // The pattern puts the id between start-or-comma and comma-or-end, so as a regular
        // expression it matches only a whole list entry, e.g. for module "12,345" the id "345"
        // matches but "34" does not.
        return StringUtils.test(this.module, new StringBuilder("(^|,)").append(moduleID).append("(,|$)").toString());
    }

    /**
     * @return the corpid
     */
    public String getCorpid() {
        // Delegates to LicenseManager, which hashes machine code plus customer name and falls back
        // to "unkown" if the digest algorithm is unavailable.
        return LicenseManager.getCorpid(this);
    }

    public boolean checkCorpid(String corpid) {
        // Accepts either the derived corpid or the raw register code as a match.
        if (this.getCorpid().equals(corpid) || this.getRegisterCode().equals(corpid)) {
            return true;
        }
        return false;
    }
}
