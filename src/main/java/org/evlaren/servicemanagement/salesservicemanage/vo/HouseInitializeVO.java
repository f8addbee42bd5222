/*
 * Holds the header of a first-time house registration voucher: the linked project development
 * process, the room, a registration number, a registration date and a registered flag, on top of
 * what PHDVoucherVO already carries. Its detail rows, HouseInitializeLineVO objects, are not kept
 * in a field here but in the inherited line store under the key "houseInitializeLine", and each
 * row points back through its parent property, as the @jc:lines tag on the getter declares. Each
 * public constant holds the exact name of the field it sits beside, so other code can name a
 * property by string.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 房屋首次登记申请 Header VO
 */
public class HouseInitializeVO extends PHDVoucherVO implements IRelatedProcessVO{
    //~ Static fields/initializers ======================================================================================

    /** 项目开发进程属性名 */
public static final String DEVELOPPROCESS = "developProcess";

    //~ Instance fields =================================================================================================

    /** 项目开发进程 */
private ProjectDevelopProcessVO developProcess;

    //~ Static fields/initializers ======================================================================================

public static final String HOUSECODE = "houseCode";

    //~ Instance fields =================================================================================================

    /** 房间号 */
private RoomVO houseCode;

    //~ Static fields/initializers ======================================================================================

    /** 房屋登记号属性名 */
public static final String HOUSEREGISTERNUMBER = "houseRegisterNumber";

    //~ Instance fields =================================================================================================

    /** 房屋登记号 */
private String houseRegisterNumber;

    //~ Static fields/initializers ======================================================================================

    /** 登记日期属性名 */
public static final String REGISTERDATE = "registerDate";

    //~ Instance fields =================================================================================================

    /** 登记日期 */
private Date registerDate;

    //~ Static fields/initializers ======================================================================================

    /** 登记是否属性名 */
public static final String WHETHERREGISTER = "whetherRegister";

    //~ Instance fields =================================================================================================

    /** 登记是否 */
private boolean whetherRegister;

    //~ Methods =========================================================================================================

    /**
     * 获取行集合
     *
     * @return houseInitializeLine Collection 
     * @jc:lines lineProperty="parent" associatedProperty="houseInitializeLine" lineClass="HouseInitializeLineVO"
     */
    public Collection getHouseInitializeLine() {
        // Reads the rows from the inherited line store by the literal key "houseInitializeLine".
        // The setter below uses the same literal and the @jc:lines tag names it too, so all three
        // spellings must be changed together.
        return super.getLine("houseInitializeLine");
    }

    /**
     * 设置行集合
     *
     * @param houseInitializeLine Collection 
     */
    public void setHouseInitializeLine(Collection houseInitializeLine) {
        // Stores the given collection under the same key the getter reads. The collection goes
        // straight to the inherited setLine, with no check here for null or empty input.
        this.setLine("houseInitializeLine", houseInitializeLine);
    }

    /**
     * Returns the whole RoomVO for the house, not a code string, despite the field name; null
     * until set.
     */
    public RoomVO getHouseCode() {
        return houseCode;
    }
    /** 
     * 设置houseCode的值
     * @param houseCode the houseCode to set
     */
    public void setHouseCode(RoomVO houseCode) {
        this.houseCode = houseCode;
    }
    
    /**
     * Registration date as a java.sql.Date; null until the setter is called.
     */
    public Date getRegisterDate() {
        return registerDate;
    }
    /** 
     * 设置registerDate的值
     * @param registerDate the registerDate to set
     */
    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }
    
    /**
     * A new instance reports false, because the primitive field starts at false, until
     * setWhetherRegister is called.
     */
    public boolean isWhetherRegister() {
        return whetherRegister;
    }
    /** 
     * 设置whetherRegister的值
     * @param whetherRegister the whetherRegister to set
     */
    public void setWhetherRegister(boolean whetherRegister) {
        this.whetherRegister = whetherRegister;
    }

    /**
     * 获取 
     *
     * @return houseRegisterNumber 
     */
    public String getHouseRegisterNumber() {
        // House registration number kept on the header. HouseInitializeLineVO has its own
        // houseRegisterNumber field under the same property name, and nothing in this class copies
        // one to the other.
        return this.houseRegisterNumber;
    }

    /**
     * 设置 
     *
     * @param houseRegisterNumber 
     */
    public void setHouseRegisterNumber(String houseRegisterNumber) {
        this.houseRegisterNumber = houseRegisterNumber;
    }

    /**
     * 获取 
     *
     * @return developProcess 
     */
    public ProjectDevelopProcessVO getDevelopProcess() {
        // Project development process linked to this voucher, known by the property name held in
        // DEVELOPPROCESS, "developProcess"; null until set.
        return this.developProcess;
    }

    /**
     * 设置 
     *
     * @param developProcess 
     */
    public void setDevelopProcess(
        ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }

}
