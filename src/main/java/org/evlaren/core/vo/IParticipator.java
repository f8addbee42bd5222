/*
 * Participant of a voucher processing node. It carries a short type code and an expression, slots
 * for a user, role, system macro, business service and position, and an untyped parent object. No
 * constants for the type values are defined here.
 */
package org.evlaren.core.vo;

import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

/**
* 单据处理节点参与人信息
*/
public interface IParticipator {
	public void setParent(Object parent);
	public Object getParent();
	public void setType(short type);
	public short getType() ;
	public void setExpression(String expression)  ;
	public String getExpression();
	public UserVO getUser();
	public void setUser(UserVO user) ;
	public RoleVO getRole() ;
	public void setRole(RoleVO role) ;
	public MSysMacro getMacro() ;
	public void setMacro(MSysMacro macro) ;
	public MBusinessService getService() ;
	public void setService(MBusinessService service);
	public PositionVO getPosition() ;
	public void setPosition(PositionVO position);
}
