/*
 * Holds the domain logic for document management rules. One finder returns the first rule bound to
 * a business menu, and another returns every stored rule. beforeSave checks and adjusts a rule
 * before the inherited save continues. It checks each new or modified detail line against stored
 * lines for a repeated document remark, then clears document types that no longer match a live
 * type line, and finally rejects repeated type-line names.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetTypeLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentManagerSetVO;

/**
 * <p>Title: 文档管理规则</p>
 * <p>Description：文档管理规则业务类</p>
 */

public class DocumentManagerSetDomain
    extends HdBasicDataDomain
    implements IDocumentManagerSetDomain {

    /**
     * 根据业务菜单，查找对应的文档管理规则
     */
    public DocumentManagerSetVO findSetByActivity(String menuOid) throws BfpException {
        // The menu oid is placed into the HQL with each single quote doubled. String.valueOf turns
        // a null oid into the text "null" instead of failing.
        String hql = "from DocumentManagerSetVO where businessMenu = '" + String.valueOf(menuOid).replace("'", "''") + "' ";
        List list = this.getBfpDao().findByHQL(hql, null);
        DocumentManagerSetVO dmsv = null;
        // Only the first match is returned, and the method returns null when nothing matches.
        if (list != null && list.size() > 0) {
            dmsv = (DocumentManagerSetVO) list.get(0);
        }
        return dmsv;
    }

    /**
     * 查找所有文档管理规则
     */
    public List findAllDocumentManagerSet() throws SysException{
    	String hql="from DocumentManagerSetVO ";
    	List list=this.getBfpDao().findByHQL(hql, null);
    	return list;
    }

    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        // The inherited checks run before any of the rule-specific steps below.
        super.beforeSave(valueObject);
        DocumentManagerSetVO vo = (DocumentManagerSetVO)valueObject;
        //当文档管理规则设置了文档管理明细，没有文档种类明细，保存时自动清空文档明细对应文档种类
        if (vo.getDocumentManagerSetLine() != null ) {
            // This base query counts stored detail lines whose parent rule has the same business
            // menu. Each line then appends its own conditions to it.
            String sql = " select count(line.foid) from TDocumentManagerSetLine line " +
                         "left join TDocumentManagerSet p on line.fparent=p.foid " +
                         "where p.fbusinessmenu='" + String.valueOf(vo.getBusinessMenu().getOid()).replace("'", "''") + "' ";
            for (Iterator it = vo.getDocumentManagerSetLine().iterator(); it.hasNext(); ) {
                DocumentManagerSetLineVO line = (DocumentManagerSetLineVO) it.next();
                if (line.getOprStatus() == 1 || line.getOprStatus() == 2) {
                    //新增和修改的要校验
                    String where = "and line.fdocRemark='" + String.valueOf(line.getDocRemark()).replace("'", "''") + "'";
                    // A modified line must not count itself, so its own oid is excluded. For
                    // example, re-saving a line with an unchanged remark then counts 0 instead of
                    // 1.
                    if (line.getOprStatus() == 2) {
                        where = where + " and line.fOid!='" + String.valueOf(line.getOid()).replace("'", "''") + "'";
                    }
                    List rs = this.getBfpDao().findBySQL(sql + where);
                    int count = 0;
                    if (rs != null) {
                        // The first cell of the first result row holds the count.
                        count = ( (Number) ( (List) rs.get(0)).get(0)).intValue();
                    }
                    if (count > 0) {
                        throw new BfpException("文档说明重复，请修改！");
                    }
                }
                //设置了文档类型但是没有类型明细，所以丢弃
                if (line.getDocumentType() != null) {
                    DocumentManagerSetTypeLineVO typeline = null;
                    // This loop searches the rule's type lines for one equal to this line's
                    // document type. If the type-line collection is null, typeline stays null.
                    for (Iterator it1 = vo.getDocumentManagerSetTypeLine() == null ? null : vo.getDocumentManagerSetTypeLine().iterator(); it1 != null && it1.hasNext(); ) {
                        DocumentManagerSetTypeLineVO l = (DocumentManagerSetTypeLineVO)it1.next();
                        if (line.getDocumentType().equals(l)) {
                            typeline = l;
                            break;
                        }
                    }
                    // Lines at status 3 are left alone. For any other line, the type is cleared
                    // when no type line matched or when the match is at status 3.
                    if (line.getOprStatus() != 3 &&
                        (typeline == null || typeline.getOprStatus() == 3)) {
                        line.setDocumentType(null);
                        // A line at status 1 keeps it, and any other line is set to 2, the value
                        // the check above treats as modified. For example, a line at status 0
                        // whose matched type line is at status 3 ends with no type and status 2.
                        if (line.getOprStatus() != 1 &&
                            line.getOprStatus() != 3) {
                            line.setOprStatus((short) 2);
                        }
                    }
                }
            }
        }

        // With no type lines there is nothing left to check, so the name-uniqueness pass below is
        // skipped.
        if (vo.getDocumentManagerSetTypeLine() == null) {
            return;
        }

        //当规则设置 文档类型 重复的校验
        Set set = new HashSet();
        for (Iterator it = vo.getDocumentManagerSetTypeLine().iterator(); it.hasNext(); ) {
            DocumentManagerSetTypeLineVO line = (DocumentManagerSetTypeLineVO)it.next();
            if (line.getOprStatus() == 3) {
                continue;
            }
            if (set.contains(line.getName())) {
                throw new BfpException("文档类型-名称重复，请修改！");
            } else {
                set.add(line.getName());
            }
        }
    }
}
