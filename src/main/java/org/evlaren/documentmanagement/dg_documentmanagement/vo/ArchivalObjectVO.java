/*
 * An archival object header: a voucher with attachments whose detail lines are read and written
 * through the inherited line map under the key archivalObjectLine. It adds the case manager, the
 * archiving person, and the company, department and project the archive belongs to, plus an
 * initial flag. Most of these are paired with a public constant equal to the property name. Unlike
 * ArchivalDocumentVO, it does not override getAttachmentProperty, so the value inherited from
 * PVoucherWithAttachmentVO applies.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ArchivalObjectVO
    extends PVoucherWithAttachmentVO {
      public ArchivalObjectVO() {
      }
      /**
       * The getter and setter share the key archivalObjectLine. Changing one key without the other
       * would make reads and writes use different entries in the line map.
       */
      public Collection getArchivalObjectLine() {
          return super.getLine("archivalObjectLine");
      }

      public void setArchivalObjectLine(Collection archivalObjectLine) {
          setLine("archivalObjectLine", archivalObjectLine);
      }

      /**案卷管理员**/
      public static final String DOCUMENTMANAGER="documentManager";
      /**
       * documentManager and archivalPeople are separate StaffVO references. Nothing here requires
       * them to differ or to be set.
       */
      private StaffVO documentManager;
      /**归档人**/
      public static final String ARCHIVALPEOPLE="archivalPeople";
      private StaffVO archivalPeople;
      /**
       * The company, department and project references are plain holders with no checks between
       * them and start as null.
       */
      public static final String ARCHIVALCOMPANY="archivalCompany";
      private CompanyVO archivalCompany;
      public static final String ARCHIVALDEPARTMENT="archivalDepartment";
      private DepartmentVO archivalDepartment;
      public static final String ARCHIVALPROJECT="archivalProject";
      private ProjectVO archivalProject;
      public static final String INITIAL="initial";
      /**
       * This is a primitive boolean, so a new header starts with initial false.
       */
      private boolean  initial;
      /**
       * @return the documentManager
       */
      public StaffVO getDocumentManager() {
          return documentManager;
      }
      /**
       * @param documentManager the documentManager to set
       */
      public void setDocumentManager(StaffVO documentManager) {
          this.documentManager = documentManager;
      }
      /**  归档人  */
      public StaffVO getArchivalPeople() {
          return archivalPeople;
      }
      /**  归档人  */
      public void setArchivalPeople(StaffVO archivalPeople) {
          this.archivalPeople = archivalPeople;
      }
      public CompanyVO getArchivalCompany() {
          return archivalCompany;
      }
      public void setArchivalCompany(CompanyVO archivalCompany) {
          this.archivalCompany = archivalCompany;
      }
      public DepartmentVO getArchivalDepartment() {
          return archivalDepartment;
      }
      public void setArchivalDepartment(DepartmentVO archivalDepartment) {
          this.archivalDepartment = archivalDepartment;
      }
      public ProjectVO getArchivalProject() {
          return archivalProject;
      }
      public void setArchivalProject(ProjectVO archivalProject) {
          this.archivalProject = archivalProject;
      }
      public boolean isInitial() {
          return initial;
      }
      public void setInitial(boolean initial) {
          this.initial = initial;
      }



}
