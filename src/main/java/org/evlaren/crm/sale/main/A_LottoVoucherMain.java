/*
 * Drives a lottery voucher with a lottoVoucherLine detail list. Page actions ask the controller
 * for the largest number used for a lottery type in the project, or for a room, and can count the
 * voucher's lines. Customer and room prompts are scoped to the voucher's project. Results go to
 * the page as returnValue strings. The private invokeService packs parallel argument and type
 * arrays into ServiceParam entries for InvokeCtrlService.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.LottoVoucherLineVO;
import org.evlaren.crm.sale.vo.LottoVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.LottoTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 摇号单管理<br>
 */
public class A_LottoVoucherMain extends PHdVoucherMain implements IA_LottoVoucherMain {
    
    public String getDetailProperty(){
        return "lottoVoucherLine";
    }

    /**
     * 取 某种车位类型的最大编号
     * @throws BfpException
     */
    public void maxNoOfLottoType()throws BfpException{
        // Sends the highest number for the voucher's project and lottery type, or "0" when the
        // service returns null.
        setUiEvent(true);
        LottoVoucherVO lv=(LottoVoucherVO)getValueObject();
        String result=maxNo(lv);
        if(result==null){
            addInitData("returnValue", "0");
        }else{
            addInitData("returnValue", result);    
        }
    }

    /**
     * 重载execAction,去一些只有在ui端需要实现的功能
     * @throws BfpException
     */
    public void execAction(MAction action) throws BfpException {
        // getLines is answered here with the line count. Every other action code goes to the
        // framework.
        String code = action.getCode();
        if (code.equals("getLines")) {
            getLines();
        } else {
            super.execAction(action);
        }
    }
    
    /**
     * 取 某种车位类型的最大编号
     * @throws BfpException
     */
    private String maxNo(LottoVoucherVO lv) throws BfpException{
        // Project and lottery type are passed in that order with their declared types. A null
        // result is returned as null rather than a string.
        Object result=invokeService("findMaxLottoNo",new Object[]{lv.getProject(),lv.getLottoType()},new Class[]{IProjectVO.class,LottoTypeVO.class});
        Integer No=(Integer)result;
        if(No==null){
            return null;
        }else{
            return No.toString();
        }
    }

    /**
     * 取某房屋最大编号
     * @throws BfpException
     */
    public void maxNoOfRoom() throws BfpException{
        // Uses the room of the current detail line. returnValue is its highest number, or "0" when
        // the service returns null.
        setUiEvent(true);
        LottoVoucherLineVO line=(LottoVoucherLineVO)getDetailValueObject();
        String result=getMaxNoOfRoom(line);
        if(result==null){
            addInitData("returnValue", "0");
        }else{
            addInitData("returnValue", result);
        }
    }
    
    /**
     * 取某房屋最大编号
     * @throws BfpException
     */
    private String getMaxNoOfRoom(LottoVoucherLineVO line)throws BfpException{
        Object result=invokeService("findMaxNoOfRoom",new Object[]{line.getRoom()},new Class[]{RoomVO.class});
        Integer No=(Integer)result;
        if(No==null){
            return null;
        }else{
            return No.toString();
        }
        
    }
    
    /**
     * 设置查询语句的参数
     */
    public void setQeruySchemeParam() throws  BfpException {
        // Customer and room prompts both get the project filter, and any other component gets
        // none. returnValue is "true" in every case.
        setUiEvent(true);
        String component = getParameter("component");
        if (component != null && component.equals("customer")) {
            fillSchemaParam();
        }
        if (component != null && component.equals("room")) {
            fillSchemaParam();
        }
        addInitData("returnValue","true");
    }
    
    /**
     * 设置查询语句的参数
     */
    private void fillSchemaParam(){
        Map<String,IProjectVO> params = new HashMap<String,IProjectVO>();
        params.put("project",getVO().getProject());
        getBfpActivityContext().put("promptParam", params);
    }
    
    /**
     * 转换成单据
     */
    private LottoVoucherVO getVO(){
        IBfpValueObject vo=getValueObject();
        return (LottoVoucherVO)vo;
    }
    
    /**
     * 车位类型档案信息
     */
    protected List getProjectInitDataKey() {
        // The first entry holds the init-data key "lottoType" and the second the value-object code
        // of LottoTypeVO, in the same position order.
        List<String[]> result = new ArrayList<String[]>();
        result.add(new String[]{"lottoType"});
        result.add(new String[]{new LottoTypeVO().getMClassValueObjectCode()});
        return result;
    }
    
    /**
     * 调用远程服务
     * @param serviceName String
     * @param paramObj Object[]
     * @param paramClass Class[]
     * @throws BfpException
     * @return Object
     */
    private Object invokeService(String serviceName,Object[] paramObj,Class[] paramClass) throws BfpException{
        // paramObj and paramClass are read by the same index, so paramClass must be at least as
        // long as paramObj. With a null or empty argument array, the service is not called and
        // null is returned.
        List paramList = new ParamList();
        if(paramObj==null||(paramObj.length==0)){
            return null;
        }
        ServiceParam param;
        int l=paramObj.length;
        for(int i=0;i<l;i++){
            param= new ServiceParam();
            param.setParam(paramObj[i]);
            param.setParamType(paramClass[i]);
            paramList.add(param);
        }
        Object data= InvokeCtrlService(serviceName,paramList);
        return data;
    }
    
    private void getLines(){
        // Reports the number of detail lines, with 0 when the collection is null; for example,
        // three lines give "3".
        setUiEvent(true);
        StringBuffer result=new StringBuffer();
        LottoVoucherVO lottoVO = (LottoVoucherVO) getValueObject();
        Collection lottoLine=lottoVO.getLottoVoucherLine();
        int length = 0;
        if(lottoLine != null){
            length = lottoLine.size();
        }
        result.append(length);
        addInitData("returnValue",result.toString());
    }
    
    private void isBeLotto(){
        // Compares the current detail line's room by oid with the room of every line on the
        // voucher. returnValue is "true^<room code>" when any line matches and "false^" otherwise.
        setUiEvent(true);
        StringBuffer result=new StringBuffer();
        boolean loop=false;
        LottoVoucherLineVO lottoLineVO = (LottoVoucherLineVO) getDetailValueObject();
        LottoVoucherVO lottoVO = (LottoVoucherVO) getValueObject();
        String rom="";
        if(lottoVO!=null){
            Collection lines=lottoVO.getLottoVoucherLine();
            if (lines != null) {
                RoomVO lottoRoom = lottoLineVO.getRoom();
                if(lottoRoom!=null){
                    for (Iterator it = lines.iterator(); it.hasNext();) {
                        LottoVoucherLineVO lotto = (LottoVoucherLineVO) it.next();
                        RoomVO room = lotto.getRoom();
                        if (room != null && room.getOid().equals(lottoRoom.getOid())) {
                            loop = true;
                            rom = lottoRoom.getCode();
                        }
                    }
                }
            }
        }
        result.append(loop).append("^").append(rom);
        addInitData("returnValue", result.toString());
    }
}
