/*
 * Shares the header-and-detail voucher editing used by the supply receipt, release and issue
 * vouchers. save checks the detail lines of whichever voucher type it receives and refuses zero
 * quantities before handing off to the parent. saveContractProductLines looks up each selected
 * product by id, copies its fields into a new detail line, then rebuilds the edit view.
 * initialProductTableList publishes the detail column titles and the non-deleted lines sorted by
 * index. getExecActionResult routes both custom actions to their own views, and the edit UI gains
 * a flag when it is entered from the product-picking action.
 */
package org.evlaren.officesystem.supplymanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.supplymanagement.vo.SuperSupplyHDVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class SuperSupplyMain extends HdVoucherMain {
	
	/**
	 * Maps an action code to a result view name; any code other than the two custom actions falls
	 * through to the parent's mapping.
	 */
	public String getExecActionResult(MAction action){
		if("saveContractProductLines".equals(action.getCode())){
			return "mntInput";
		} else if ("initialProductTableList".equals(action.getCode())) {
            return "initialProductTableList";
		} else
			return super.getExecActionResult(action);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		parseModeal();
		Collection lines = null;
		// 入库单
		if (valueObject instanceof SupplyInVO) {
			SupplyInVO supplyInVO = (SupplyInVO) valueObject;
			lines = supplyInVO.getSupplyInLine();
			//金额与数量同时为0时不允许保存
			if(lines != null && !lines.isEmpty()) {
				// Throws on the first offending line, so super.save is not reached for that
				// voucher.
				for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
					SupplyInLineVO lineVO = (SupplyInLineVO) iterator.next();
					// Rejects a line only when both amount and total are non-null and zero; e.g.
					// amount 0 with total 5 passes, and a null amount also passes.
					if(lineVO != null && lineVO.getAmount() != null && lineVO.getTotal() != null
							&& lineVO.getAmount().compareTo(BigDecimal.ZERO) == 0 && lineVO.getTotal().compareTo(BigDecimal.ZERO) == 0){
						throw new BizException(lineVO.getSupplyName().getName()+"金额数量不可以同时为0！");
					}
				}
				return super.save(valueObject);
			}
		// 出库复核单
		} else if (valueObject instanceof SupplyReleaseVO) {
			SupplyReleaseVO supplyReleaseVO = (SupplyReleaseVO) valueObject;
			lines = supplyReleaseVO.getSupplyReleaseLine();
			//出库数量为0时不允许保存
			if(lines != null && !lines.isEmpty()) {
				for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
					SupplyReleaseLineVO lineVO = (SupplyReleaseLineVO) iterator.next();
					// Only the quantity is checked and compared with zero; the total does not
					// affect the check.
					if(lineVO != null && lineVO.getNum() != null
							&& lineVO.getNum().compareTo(BigDecimal.ZERO) == 0){
						throw new BizException(lineVO.getSupplyName().getName()+"出库数量不可以为0！");
					}
				}
				return super.save(valueObject);
			}
			// 出库单
		} else if (valueObject instanceof SupplyOutVO) {
			SupplyOutVO supplyOutVO = (SupplyOutVO) valueObject;
			lines = supplyOutVO.getSupplyOutLine();
			//申请数量为0时不允许保存
			if(lines != null && !lines.isEmpty()) {
				for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
					SupplyOutLineVO lineVO = (SupplyOutLineVO) iterator.next();
					// Only amount is tested here, so an issue line with amount 0 is refused while
					// a null amount is allowed.
					if(lineVO != null && lineVO.getAmount() != null && lineVO.getAmount().compareTo(BigDecimal.ZERO) == 0){
						throw new BizException(lineVO.getSupplyName().getName()+"申请数量不可以为0！");
					}
				}
				return super.save(valueObject);
			}
		}
		// Reached for any other voucher type and for any of the three types whose line list is
		// null or empty.
		return super.save(valueObject);
	}
	
	/**
	 * 将合同中的选择的商品,全部内容存入商品明细中
	 * @throws BfpException
	 */
	public void saveContractProductLines() throws BfpException {
		parseModeal();
		
		// oids is a comma-separated id list, e.g. "a1,b2" gives two lookups; an empty value
		// returns before initEditUI runs.
		String oids = getParameter("oids");
		if (StringUtils.isEmpty(oids)) {
			return;
		}
        String[] _oids = oids.split(",");
        int index = 0;
        for (String oid : _oids) {
        	//1.根据选择的商品id查询出实际的商品
        	ArrayList params = new ArrayList();
			ServiceParam sParam = new ServiceParam();
			sParam.setParam("SupplyVO");
			sParam.setParamType(String.class);
			params.add(sParam);
			
			sParam = new ServiceParam();
			sParam.setParam(oid);
			sParam.setParamType(String.class);
			params.add(sParam);
			
			// An id with no matching product yields null and is skipped, and the remaining ids are
			// still processed.
			SupplyVO product = (SupplyVO) InvokeCtrlService("findByPrimaryKey", params);

			
			//2.新建一个明细行,将这个商品信息赋予明细行
			if (product != null) {
				// createNewDetailValueObject must yield a SuperSupplyHDVO, or this cast throws
				// ClassCastException.
				SuperSupplyHDVO detail = (SuperSupplyHDVO) createNewDetailValueObject();
				detail.setSupplyName(product);
				detail.setSupplyType(product.getSupplyType());
				detail.setSpecification(product.getSpecification());
				detail.setGoodsOrigin(product.getOrigin());
				detail.setMeasureUnit(product.getMeasureUnits());
				// Each new line gets a fresh object id generated through the login user's
				// connection before saveDetail stores it.
				detail.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				saveDetail(detail);
			}
		}
        
        // The edit view is rebuilt once, after all ids are handled, and initEditUI then adds the
        // flag when the operation parameter names this action.
        initEditUI();
        
	}
	
	
	/**
	 * 产品明细列表Table
	 * @throws BfpException
	 */
    public void initialProductTableList() throws BfpException {
        // Nothing is published when there is no detail metadata.
        MClass detailClass = getDetailMClass();
        if (detailClass != null) {
        	//获取明细表格的列标题
            List list = getDetailTableList();
            // Titles are published before the null checks, so the page still gets headers when
            // there is no current voucher or no lines.
            addInitData("tableTitle", list);
            IHdVO _hdvo = (IHdVO) getCurrentValueObject();
            // getCurrentProperty selects which line collection of the header is listed.
            if (_hdvo == null || _hdvo.getLine(getCurrentProperty()) == null) {
                return;
            }
            List data = new ArrayList();
            Collection _lines = _hdvo.getLine(getCurrentProperty());
            Iterator iterator = _lines == null ? null : _lines.iterator();
            while (iterator != null && iterator.hasNext()) {
                IDetailValueObject detailData =
                    (IDetailValueObject) iterator.next();
                // 3 为已删除状态,不显示
                if (detailData.getOprStatus() != 3) {
                    data.add(detailData);
                }
            }
            // Sorts ascending by getIndex, e.g. indexes 3, 1, 2 display as 1, 2, 3;
            // Collections.sort is stable, so equal indexes keep their collection order.
            Collections.sort(data, new Comparator() {
                public int compare(Object arg0, Object arg1) {
                    if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1).getIndex())
                        return 1;
                    else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1).getIndex())
                        return -1;
                    else
                        return 0;
                }
            });
            addInitData("valueObjectList", data);
        }
    }

	/**
	 * Fixes the edited detail property to supplyInLine unless a subclass overrides it.
	 */
	public String getEditDetailProperty() {
		return "supplyInLine";
	}
	
	/**
	 * 初始化编辑界面,由 saveContractProductLines 操作进入时加上标记
	 */
	@Override
	public void initEditUI() throws BfpException{
		super.initEditUI();
		
		String _operation = getParameter("operation");
		if (!StringUtils.isEmpty(_operation) && "saveContractProductLines".equals(_operation)){
			// The flag value is the string "true", not a boolean.
			addInitData("saveContractProductLines", "true");
		}
	}
}
