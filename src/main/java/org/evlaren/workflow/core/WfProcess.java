/*
 * A process definition: a named graph whose nodes and lines sit in two raw Sets. It belongs to a
 * metadata package and an org unit and has an optional process image. A subProcess flag marks a
 * sub-process, and wfProcess holds one referenced process. The lookup and removal methods walk
 * those sets in order, compare by oid rather than by equals, and stop at the first match. The sets
 * must therefore hold only WfNode or WfLine objects respectively, or the casts throw
 * ClassCastException.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.core.MPackage;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * 工作流基本类，此类是公用类
 */

public class WfProcess extends MNameElement implements Serializable {

    /*------------------------------------------------------------
                            --属性--

     ---------------------------------------------------------------*/

    /*---------------
    所属的包
     ---------------*/
    private MPackage mPackage;


    public void setPackage(MPackage p) {
        this.mPackage = p;
    }

    public MPackage getPackage() {
        return this.mPackage;
    }

    /*-----------------
     流程的连线
    _-----------------*/
    private Set lines;

    /**
     * The set is kept by reference. removeWfLine removes from this same set, so the caller's set
     * changes too.
     */
    public void setLines(Set lines) {
        this.lines = lines;
    }


    public Set getLines() {
        return this.lines;
    }

    /*---------------------
    流程的点
    ----------------------*/

    private Set nodes;

    /**
     * Kept by reference like lines, so removeWfNode also shrinks the set the caller passed in.
     */
    public void setNodes(Set nodes) {
        this.nodes = nodes;
    }

    public Set getNodes() {
        return this.nodes;
    }

    /*------------------------------
     流程的图象
     ------------------------------*/
    private WfProcessImg processImg;

    public void setProcessImg(WfProcessImg processImg) {
        this.processImg = processImg;
    }

    public WfProcessImg getProcessImg() {
        return this.processImg;
    }

    /*-------------------
    隶属组织:
    --------------------*/

    private OrgUnitVO orgUnit;

    public void setOrgUnit(OrgUnitVO orgUnit) {
        this.orgUnit = orgUnit;
    }

    public OrgUnitVO getOrgUnit() {
        return orgUnit;
    }

    /*------------------------------
      是否是子流程
    ------------------------------*/
    private boolean subProcess;

    public boolean isSubProcess() {
        return subProcess;
    }

    public void setSubProcess(boolean b) {
        this.subProcess = b;
    }

    /*-----------------------------
     流程之间子流程调用引用关系,即主流程可引用n个子流程,必须指定其中的一个节点,引用一个子流程的关联
     ------------------------------*/
    private WfProcess wfProcess;

    public void setWfProcess(WfProcess w) {
        this.wfProcess = w;
    }

    public WfProcess getWfProcess() {
        return this.wfProcess;

    }


    /*--------------下面是一些方法: --------------------------*/

    /*-------------------------------
      根据点的主键值得到节点
     -------------------------------*/
    public WfNode getWfNodeByOid(String oid) {
        // Returns null both when nodes is null and when no node has this oid, so a null result
        // cannot tell the two cases apart.
        WfNode retNode = null;
        if (this.getNodes() != null) {
            Iterator it = this.getNodes().iterator();
            while (it.hasNext()) {
                WfNode n = (WfNode) it.next();
                // String.equals(null) is false, so a null argument matches nothing. Each stored
                // node needs a non-null oid. For example, with node A (oid "n1") and node B (oid
                // "n2"), asking for "n2" returns B, or null for "n3".
                if (n.getOid().equals(oid)) {
                    retNode = n;
                    // break keeps the first match. If two nodes share an oid, which one comes back
                    // depends on the set's iteration order.
                    break;
                }
            }
        }

        return retNode;

    }

    /*-------------------------------
    根据线的的主键值得到线
   -------------------------------*/
    public WfLine getWfLineByOid(String oid) {
        // Same scheme as getWfNodeByOid, over lines: null if lines is null or no line has the oid,
        // otherwise the first line found.
        WfLine retLine = null;
        if (this.getLines() != null) {
            Iterator it = this.getLines().iterator();
            while (it.hasNext()) {
                WfLine w = (WfLine) it.next();
                if (w.getOid().equals(oid)) {
                    retLine = w;
                    break;
                }
            }
        }

        return retLine;

    }

    /*-----------------------------------
      移走一个点
    -----------------------------------*/
    public void removeWfNode(WfNode w) {
        // Matches by oid, so a different object that carries a stored node's oid still removes
        // that node. Lines touching the node stay in lines and must be dropped separately through
        // removeWfLine.
        if (this.getNodes() != null) {
            Iterator it = this.getNodes().iterator();
            while (it.hasNext()) {
                WfNode n = (WfNode) it.next();
                if (n.getOid().equals(w.getOid())) {
                    // Removing through the iterator is how an element leaves a java.util set
                    // mid-iteration without a ConcurrentModificationException.
                    it.remove();
                    break;
                }
            }
        }
    }

    /*-----------------------------------
     移走一条线
   -----------------------------------*/
    public void removeWfLine(WfLine w) {
        // Mirrors removeWfNode for lines and does nothing when lines is null or no oid matches. w
        // is dereferenced on the first comparison, so a null w fails once the set has elements.
        if (this.getLines() != null) {
            Iterator it = this.getLines().iterator();
            while (it.hasNext()) {
                WfLine l = (WfLine) it.next();
                if (l.getOid().equals(w.getOid())) {
                    it.remove();
                    break;
                }
            }
        }
    }


}
