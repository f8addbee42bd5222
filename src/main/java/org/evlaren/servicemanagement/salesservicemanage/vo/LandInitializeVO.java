/*
 * Header of a real-estate initialization voucher that extends PHDVoucherVO and implements
 * IRelatedProcessVO. It links a project development process and a room, and records a land
 * register number, a register date and a registered flag. Its room rows are kept in the inherited
 * line store. Values are stored as set, with no derivation.
 */
package org.evlaren.servicemanagement.salesservicemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/** 
* <p>标题：房地产初始化VO</p>
*/
    
@SuppressWarnings({ "unchecked", "serial" })
public class LandInitializeVO extends PHDVoucherVO implements IRelatedProcessVO{

	public static final String DEVELOPPROCESS= "developProcess";
	private ProjectDevelopProcessVO developProcess;
	
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	// Rows are read and written under the key "landInitializeLine" in the inherited line store, so
	// the getter and setter must keep the same key.
	public Collection getLandInitializeLine() {
		return super.getLine("landInitializeLine");
	}
	
	public void setLandInitializeLine(Collection landInitializeLine) {
		this.setLine("landInitializeLine", landInitializeLine);
	}
	
	public static final String HOUSECODE = "houseCode";
	private RoomVO houseCode;
	
	public RoomVO getHouseCode() {
		return houseCode;
	}

	public void setHouseCode(RoomVO houseCode) {
		this.houseCode = houseCode;
	}

	public static final String LANDREGISTERNUMBER = "landRegisterNumber";
	private String landRegisterNumber;
	
	public String getLandRegisterNumber() {
		return landRegisterNumber;
	}

	public void setLandRegisterNumber(String landRegisterNumber) {
		this.landRegisterNumber = landRegisterNumber;
	}

	public static final String REGISTERDATE = "registerDate";
	private Date registerDate;
	
	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public static final String WHETHERREGISTER = "whetherRegister";
	// Being a primitive boolean, this is false until set and cannot represent an unknown state.
	// registerDate has no such default and may be null.
	private boolean whetherRegister;
	
	public boolean isWhetherRegister() {
		return whetherRegister;
	}

	public void setWhetherRegister(boolean whetherRegister) {
		this.whetherRegister = whetherRegister;
	}
}
