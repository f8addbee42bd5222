/*
 * Value object for one participant of a reminder, holding a short type code, an expression and
 * references to a user, role, system macro, business service and position, plus an untyped parent
 * link; every member is a plain accessor over its field.
 */
package org.evlaren.messagecenter.remaind.vo;

import java.io.Serializable;

import org.evlaren.core.vo.IParticipator;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MSysMacro;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

public class RemaindParticipator extends MValueObject implements IParticipator,
	Serializable{
    
    public void setParent(Object parent) {
    	this.parent = parent;
    }
    public Object getParent() {
    	return this.parent;
    }
    /**
     * Typed as Object so any owner can be recorded; nothing in this class checks or uses it.
     */
    private Object parent;

    /**
     * Starts at -1 until setType is called, so -1 marks a participator whose type was never set.
     */
    private short type = -1;
    
    
    private String expression;
    
    private UserVO user;
    
    private RoleVO role;
    
    private MSysMacro macro;
    
    private MBusinessService businessService;
    
    private PositionVO position;
    
    public void setType(short type) {
        this.type = type;
    }
    public short getType(){
        return type;
    }
    
    public void setExpression(String expression) {
        this.expression = expression;
    }
    public String getExpression(){
        return expression;
    }
    public UserVO getUser() {
        return user;
    }
    public void setUser(UserVO user) {
        this.user = user;
    }
    
    public RoleVO getRole() {
        return role;
    }
    public void setRole(RoleVO role) {
        this.role = role;
    }
    
    public MSysMacro getMacro() {
		return macro;
	}
	public void setMacro(MSysMacro macro) {
		this.macro = macro;
	}
	public MBusinessService getBusinessService() {
		return businessService;
	}
	public void setBusinessService(MBusinessService businessService) {
		this.businessService = businessService;
	}
	/**
	 * getService and setService are aliases for the businessService accessors, so both names read
	 * and write the same field; getService overrides the inherited declaration.
	 */
	@Override
	public MBusinessService getService() {
		return this.getBusinessService();
	}
	public void setService(MBusinessService service) {
		this.setBusinessService(service);
	}
	public PositionVO getPosition() {
		return position;
	}
	public void setPosition(PositionVO position) {
		this.position = position;
	}
}
