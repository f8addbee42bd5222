/*
 * An archival document header: a voucher with attachments whose detail lines are read and written
 * through the inherited line map under the key archivalDocumentLine. getAttachmentProperty returns
 * that same key. The class also holds a department reference and a filingVisual flag.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>Title: 档案资料主表</p>
 * <p>Description:档案资料主表 </p>
 */

public class ArchivalDocumentVO
    extends PVoucherWithAttachmentVO {
        public ArchivalDocumentVO() {
        }
        public Collection getArchivalDocumentLine() {
            return super.getLine("archivalDocumentLine");
        }

        public void setArchivalDocumentLine(Collection archivalDocumentLine) {
            setLine("archivalDocumentLine", archivalDocumentLine);
        }

        public static final String DEPARTMENT="department";
        private DepartmentVO department;



        public DepartmentVO getDepartment() {
            return department;
        }

        public void setDepartment(DepartmentVO department) {
            this.department = department;
        }



        /**
         * This must stay equal to the key used by getArchivalDocumentLine and
         * setArchivalDocumentLine, or the attachments and the lines would refer to different
         * entries.
         */
        public String getAttachmentProperty() {
            return "archivalDocumentLine";
        }


         public void setFilingVisual(boolean filingVisual) {
             this.filingVisual = filingVisual;
         }

         public boolean isFilingVisual() {
             return filingVisual;
         }

         /**
          * This starts as true and changes only when setFilingVisual is called.
          */
         private boolean filingVisual=true;
}
