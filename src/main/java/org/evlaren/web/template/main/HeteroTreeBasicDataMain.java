/*
 * Maintains tree-shaped basic data whose nodes are cached in the activity context list "treeData".
 * Cancelling or restoring a node goes to an IBasicDataMain, created lazily as BasicDataMain unless
 * injected. The status of that node and of each descendant in the cached tree is then updated,
 * with descendants found by struId prefix. sortTreeDatas orders nodes by parent path plus code.
 */
package org.evlaren.web.template.main;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.BasicDataMain;
import org.evlaren.web.main.HeteroTreeMain;
import org.evlaren.web.main.IBasicDataMain;

/**
 * 未解析的树形数据维护的主流程控制类
 */
public abstract class HeteroTreeBasicDataMain extends HeteroTreeMain implements IHeteroTreeBasicDataMain {

	private IBasicDataMain basicDataMain = null;

	public IBasicDataMain getBasicDataMain() {
		if (this.basicDataMain == null) {
			this.basicDataMain = new BasicDataMain();
		}
		return basicDataMain;
	}

	public void setBasicDataMain(IBasicDataMain basicDataMain) {
		this.basicDataMain = basicDataMain;
	}

	/**
	 * "cancel" and "unCancel" both return "mntSubmit" from getExecActionResult, so the two
	 * dispatchers must change together.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("cancel")) {
			this.cancel(((IBasicDataVO) this.getCurrentValueObject()));
		} else if (action.getCode().equals("unCancel")) {
			this.unCancel(((IBasicDataVO) this.getCurrentValueObject()));
		} else {
			super.execAction(action);
		}
	}

	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("cancel")) {
			return "mntSubmit";
		} else if (action.getCode().equals("unCancel")) {
			return "mntSubmit";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * The service call runs first, so if it throws, the cached tree is left untouched. The
	 * argument must also implement ISimpleTreeVO, because its struId is the prefix matched below.
	 */
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
        IBasicDataVO dataVO = this.getBasicDataMain().cancel(basicDataVO);
        
        List list = (List)this.getBfpActivityContext().get("treeData");
        // The null check in the loop condition treats a missing "treeData" list as empty.
        for(int i=0;list!=null && i<list.size();i++) {
            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
            // This is a prefix match: for struId "0001" it updates "0001" itself as well as
            // "00010002", "000100020005" and so on. Each changed node is written back to the
            // context with updateItem.
            if(simpleTreeVO.getStruId().startsWith(((ISimpleTreeVO)basicDataVO).getStruId())) {
                // 作废的节点及其下级节点
                simpleTreeVO.setStatus((short) 7);
                this.getBfpActivityContext().updateItem("treeData", simpleTreeVO);

            }
        }
        return dataVO;
    }

	/**
	 * Mirrors cancel, using the same prefix walk but setting status 3 instead of 7.
	 */
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		IBasicDataVO dataVO = this.getBasicDataMain().unCancel(basicDataVO);
		
        List list = (List)this.getBfpActivityContext().get("treeData");
        for(int i=0;list!=null && i<list.size();i++) {
            ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO)list.get(i);
            if(simpleTreeVO.getStruId().startsWith(((ISimpleTreeVO)basicDataVO).getStruId())) {
                // 恢复的节点及其下级节点
            	simpleTreeVO.setStatus((short) 3);
                this.getBfpActivityContext().updateItem("treeData", simpleTreeVO);

            }
        }
        return dataVO;
	}
	/**
     * 
     * 单据自定义排序的的函数，如果需要，应该在具体对象的类中进行实现
     * 
	 * @param treeDatas 本控制流取得的树形数据
	 * 
     */
    protected List sortTreeDatas(List treeDatas) {
        if (treeDatas == null)
            return treeDatas;

        // Each key drops the last four characters of the struId and appends the code. For example,
        // struId "00010002" with code "B7" gives "0001B7", and sibling "00010001" with code "A3"
        // gives "0001A3", so siblings are ordered by code rather than by their own struId segment.
        // Every element must be an ITreeBasicDataVO with a struId of at least four characters. The
        // list is sorted in place and the same instance is returned.
        Collections.sort(treeDatas, new Comparator() {
            public int compare(Object o1, Object o2) {
                String struidCode1 = ((ITreeBasicDataVO) o1).getStruId();
                struidCode1 = struidCode1.substring(0,
                        struidCode1.length() - 4)
                        + ((ITreeBasicDataVO) o1).getCode();

                String struidCode2 = ((ITreeBasicDataVO) o2).getStruId();
                struidCode2 = struidCode2.substring(0,
                        struidCode2.length() - 4)
                        + ((ITreeBasicDataVO) o2).getCode();

                return struidCode1.compareTo(struidCode2);
            }
        });

        return treeDatas;
    }
}
