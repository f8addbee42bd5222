/*
 * Describes one contract-authorization record for a ContractVO: three allowMy* flags, an
 * authorization type, six leader and scope flags, and four row collections (roles, users,
 * departments, staff) whose members are the matching *LineVO classes. The collections are not
 * fields; each getter and setter pair forwards to the superclass getLine or setLine under a string
 * key constant. Those constants are therefore the only link between a collection and its stored
 * data. The two service_* constants carry service names as strings and are not called from this
 * class.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import com.fennorex.ris.core.vo.PGeneralHdVO;

import java.util.Collection;

//合同授权
public class ContractAuthorizationVO extends PGeneralHdVO {
    public static final String service_findByContractVO = "findAuthorizeByContractVO";
    public final static String service_saveAuthorize = "saveContractAuthorization";

    /**
     * Each allowMy* flag is a primitive boolean, so it reads false until set, and each has a name
     * constant equal to its field name.
     */
    public static final String ALLOWMYCREATE = "allowMyCreate";
    private boolean allowMyCreate;
    public static final String ALLOWMYHANDLE = "allowMyHandle";
    private boolean allowMyHandle;
    public static final String ALLOWMYAUDIT = "allowMyAudit";
    private boolean allowMyAudit;

    public boolean isAllowMyCreate() {
        return allowMyCreate;
    }

    public void setAllowMyCreate(boolean allowMyCreate) {
        this.allowMyCreate = allowMyCreate;
    }

    public boolean isAllowMyHandle() {
        return allowMyHandle;
    }

    public void setAllowMyHandle(boolean allowMyHandle) {
        this.allowMyHandle = allowMyHandle;
    }

    public boolean isAllowMyAudit() {
        return allowMyAudit;
    }

    public void setAllowMyAudit(boolean allowMyAudit) {
        this.allowMyAudit = allowMyAudit;
    }

    // 行
    public static final String CONTRACTAUTHORIZATIONROLELINE = "contractAuthorizationRoleLine";


    /**
     * Reads through super.getLine with the role key and returns whatever the superclass holds for
     * that key, as an untyped Collection.
     */
    public Collection getContractAuthorizationRoleLine() {
        return super.getLine(CONTRACTAUTHORIZATIONROLELINE);
    }

    /**
     * Stores under the same key the getter reads, so renaming CONTRACTAUTHORIZATIONROLELINE moves
     * both the read and the write together.
     */
    public void setContractAuthorizationRoleLine(Collection contractAuthorizationRoleLine) {
        setLine(CONTRACTAUTHORIZATIONROLELINE, contractAuthorizationRoleLine);
    }

    public static final String CONTRACTAUTHORIZATIONUSERLINE = "contractAuthorizationUserLine";


    public Collection getContractAuthorizationUserLine() {
        return super.getLine(CONTRACTAUTHORIZATIONUSERLINE);
    }

    public void setContractAuthorizationUserLine(Collection contractAuthorizationUserLine) {
        setLine(CONTRACTAUTHORIZATIONUSERLINE, contractAuthorizationUserLine);
    }

    public static final String CONTRACTAUTHORIZATIONDEPTLINE = "contractAuthorizationDeptLine";


    public Collection getContractAuthorizationDeptLine() {
        return super.getLine(CONTRACTAUTHORIZATIONDEPTLINE);
    }

    public void setContractAuthorizationDeptLine(Collection contractAuthorizationDeptLine) {
        setLine(CONTRACTAUTHORIZATIONDEPTLINE, contractAuthorizationDeptLine);
    }

    public static final String CONTRACTAUTHORIZATIONSTAFFLINE = "contractAuthorizationStaffLine";


    public Collection getContractAuthorizationStaffLine() {
        return super.getLine(CONTRACTAUTHORIZATIONSTAFFLINE);
    }

    public void setContractAuthorizationStaffLine(Collection contractAuthorizationStaffLine) {
        setLine(CONTRACTAUTHORIZATIONSTAFFLINE, contractAuthorizationStaffLine);
    }


    public static final String CONTRACT = "contract";
    /**
     * The single ContractVO this authorization belongs to. The line rows point to this record, not
     * to the contract.
     */
    private ContractVO contract;

    public ContractVO getContract() {
        return contract;
    }

    public void setContract(ContractVO contract) {
        this.contract = contract;
    }

    // 授权类型
    public static final String AUTHORIZATIONTYPE = "authorizationType";
    /**
     * Starts at -1 instead of the primitive default 0, so a record whose type was never set reads
     * -1.
     */
    private short authorizationType = -1;

    public short getAuthorizationType() {
        return authorizationType;
    }

    public void setAuthorizationType(short authorizationType) {
        this.authorizationType = authorizationType;
    }

    //兼职单位
    private boolean parttime = true;

    //副总
    private boolean vicePresident = true;

    //直属领导
    private boolean directLeader = true;

    // 直属领导单位
    private boolean directLeaderAll = true;

    //事业线负责人
    private boolean businessLeader = false;

    //事业线负责人单位
    private boolean businessLeaderAll = false;


    /**
     * The six flags from parttime to businessLeaderAll have no name constants, unlike the allowMy*
     * flags. Four of them default to true, and only the two business-leader flags default to
     * false, so a fresh record starts with parttime, vicePresident, directLeader and
     * directLeaderAll switched on.
     */
    public boolean isParttime() {
        return parttime;
    }

    public void setParttime(boolean parttime) {
        this.parttime = parttime;
    }

    public boolean isVicePresident() {
        return vicePresident;
    }

    public void setVicePresident(boolean vicePresident) {
        this.vicePresident = vicePresident;
    }

    public boolean isDirectLeader() {
        return directLeader;
    }

    public void setDirectLeader(boolean directLeader) {
        this.directLeader = directLeader;
    }

    public boolean isDirectLeaderAll() {
        return directLeaderAll;
    }

    public void setDirectLeaderAll(boolean directLeaderAll) {
        this.directLeaderAll = directLeaderAll;
    }

    public boolean isBusinessLeader() {
        return businessLeader;
    }

    public void setBusinessLeader(boolean businessLeader) {
        this.businessLeader = businessLeader;
    }

    public boolean isBusinessLeaderAll() {
        return businessLeaderAll;
    }

    public void setBusinessLeaderAll(boolean businessLeaderAll) {
        this.businessLeaderAll = businessLeaderAll;
    }


}
