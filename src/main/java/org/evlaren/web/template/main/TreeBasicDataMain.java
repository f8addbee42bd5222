/*
 * Handles tree-shaped basic data by adding cancel and unCancel actions on top of the inherited
 * tree behaviour. Both actions first hand the value object to a basic data main, which does the
 * persisting. They then walk the "treeData" list kept in the activity context and give every node
 * whose struId starts with the target's struId a new status, so the on-screen tree matches without
 * a reload. getExecActionResult maps the same two codes to "mntSubmit"; any other code goes to the
 * superclass in both methods. sortTreeDatas orders a loaded node list in place by a padded parent
 * struId followed by code.
 */
package org.evlaren.web.template.main;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.BasicDataMain;
import org.evlaren.web.main.IBasicDataMain;
import org.evlaren.web.main.SimpleTreeMain;

/**
 * 树形基础资料Main类的默认实现。
 */
public class TreeBasicDataMain extends SimpleTreeMain implements ITreeBasicDataMain {

	//基本资料维护
	private IBasicDataMain basicDataMain = null;
	/**
	 * Builds a BasicDataMain the first time it is read while nothing has been injected. A
	 * setBasicDataMain call made before first use therefore replaces the default, and a later call
	 * replaces whichever instance was in place.
	 */
	public IBasicDataMain getBasicDataMain() {
		if (this.basicDataMain == null) {
			//默认
			this.basicDataMain = new BasicDataMain();
		}
		return this.basicDataMain;
	}
	public void setBasicDataMain(IBasicDataMain basicDataMain) {
		this.basicDataMain = basicDataMain;
	}

	/**
	 * 执行一个Action<br>
	 * <br>
	 * 特别的，tree模板Main类实现了如下的Action：<br>
	 * <table border="1">
	 * 	<tr><th>编码</th><th>名称</th><th>描述</th></tr>
	 * 	<tr><td>cancel</td><td>作废</td><td>将状态改为作废</td></tr>
	 * 	<tr><td>unCancel</td><td>反作废</td><td>将状态改为反作废</td></tr>
	 * </table>
	 * 
	 * @param action 动作<br>
	 */
	public void execAction(MAction action) throws BfpException {
		// The current value object must implement IBasicDataVO for the cast here to succeed, and
		// cancel/unCancel also cast it to ISimpleTreeVO. Codes are compared case-sensitively, so
		// "Cancel" falls through to the superclass.
		if (action.getCode().equals("cancel")) {
			//作废
			this.cancel((IBasicDataVO) this.getCurrentValueObject());
		}
		else if (action.getCode().equals("unCancel")) {
			//反作废
			this.unCancel((IBasicDataVO) this.getCurrentValueObject());
		}
		else {
			//父类实现
			super.execAction(action);
		}
	}

	/**
	 * 返回指定Action执行后的返回值标识名<br>
	 * <br>
	 * 作废、反作废动作的返回值标识名是mntSubmit，其余由父类决定。<br>
	 * 
	 * @param action 动作<br>
	 * @return 指定Action执行后的返回值标识名<br>
	 */
	public String getExecActionResult(MAction action) {
		// The codes checked here must stay in step with execAction, so that each action handled
		// locally also gets its own result name.
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";
		}
		else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";
		}
		else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * 作废<br>
	 * 
	 * @param basicDataVO 数据值对象<br>
	 */
	@SuppressWarnings("unchecked")
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {

		//调用作废完成数据持久化等动作
		IBasicDataVO basicDataVOcancel = this.getBasicDataMain().cancel(basicDataVO);

		//找到树上同一分支的子
		List treeDatas = (List) this.getBfpActivityContext().get("treeData");
		// The null check lets the method run when no tree has been put in the context, in which
		// case only the persistence call has effect. Each matching node is changed in place and
		// then passed to updateItem so the context records the change.
		for (int i = 0; treeDatas != null && i < treeDatas.size(); i++) {
			ISimpleTreeVO t = (ISimpleTreeVO) treeDatas.get(i);
			// Prefix matching covers the node itself and every node below it: for a target struId
			// "0001", the nodes "0001" and "00010003" match, while "0002" does not.
			if (t.getStruId().startsWith(((ISimpleTreeVO) basicDataVO).getStruId())) {
				//找到
				t.setStatus((short) 7);
				//更新
				this.getBfpActivityContext().updateItem("treeData", t);
			}
		}

		//返回
		return basicDataVOcancel;

	}

	/**
	 * 反作废<br>
	 * 
	 * @param basicDataVO 数据值对象<br>
	 */
	@SuppressWarnings("unchecked")
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {

		//调用反作废完成数据持久化等动作
		IBasicDataVO basicDataVOcancel = this.getBasicDataMain().unCancel(basicDataVO);

		//找到树上同一分支的子
		List treeDatas = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; treeDatas != null && i < treeDatas.size(); i++) {
			ISimpleTreeVO t = (ISimpleTreeVO) treeDatas.get(i);
			// Same branch walk as in cancel, except that matching nodes get status 3 instead of 7.
			if (t.getStruId().startsWith(((ISimpleTreeVO) basicDataVO).getStruId())) {
				//找到
				t.setStatus((short) 3);
				//更新
				this.getBfpActivityContext().updateItem("treeData", t);
			}
		}

		//返回
		return basicDataVOcancel;

	}

    /**
     * 对树上的元素按照上级StruID和编码进行排序<br>
     * <br>
     * 注意本方法会修改实参。<br>
     * 
     * @param treeDatas 原始的VO列表(与数据库交互得到)<br>
     * @return 排序好的VO列表，即treeDatas本身<br>
     */
    protected List sortTreeDatas(List treeDatas) {
        // A null list is returned as is and nothing is sorted.
        if (treeDatas == null) {
            return treeDatas;
        }
        //按补齐后的上级StruID加编码排序
        Collections.sort(treeDatas, new Comparator() {
            public int compare(Object o1, Object o2) {
                //StruID
                String o1StruID = ((ITreeBasicDataVO) o1).getStruId();
                String o2StruID = ((ITreeBasicDataVO) o2).getStruId();
                //去掉最后4个字符
                o1StruID = o1StruID.substring(0, o1StruID.length() - 4);
                o2StruID = o2StruID.substring(0, o2StruID.length() - 4);
                //假设最长是60
                o1StruID = StringUtils.suffix(o1StruID, 60, "0")
                    + ((ITreeBasicDataVO) o1).getCode();
                o2StruID = StringUtils.suffix(o2StruID, 60, "0")
                    + ((ITreeBasicDataVO) o2).getCode();
                // The key is the StringUtils.suffix result for length 60 and "0", with the code
                // appended, compared as plain strings. Siblings share the same parent part, so
                // within one parent they end up ordered by code.
                return o1StruID.compareTo(o2StruID);
            }
        });
        return treeDatas;
    }

}
