-- the document search (SearchDocumentMain, a list of its own) searches the documents, as
-- SearchDocumentInfo does: class DocumentAttachment and its query scheme.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_documentmanagement_dg_documentmanagement', FMCLASS = 'MC_DocumentAttachment', FMQUERYSCHEME = 'MQS_DocumentAttachment' WHERE FOID = 'MA_SearchDocument';
-- the query scheme by whose code the documents' domain counts and lists the documents a staff member is granted
-- (DocumentAttachmentDomain, its conditions in the where it is given), with what the document list shows of each.
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentAttachmentQuery', 'DocumentAttachmentQuery', 'DocumentAttachmentQuery', 0, 1, 0, 'MC_DocumentAttachment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentAttachmentQuery_filename', 'MQS_DocumentAttachmentQuery', 'MPR_DocumentAttachment_filename', 'filename', 'filename', 1, 120, 1),
('MQR_DocumentAttachmentQuery_fileext', 'MQS_DocumentAttachmentQuery', 'MPR_DocumentAttachment_fileext', 'fileext', 'fileext', 1, 80, 2),
('MQR_DocumentAttachmentQuery_creator.staff.name', 'MQS_DocumentAttachmentQuery', 'MPR_Staff_name', 'creator.staff.name', 'creator.staff.name', 1, 120, 3),
('MQR_DocumentAttachmentQuery_createTime', 'MQS_DocumentAttachmentQuery', 'MPR_DocumentAttachment_createTime', 'createTime', 'createTime', 1, 120, 4);

-- the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ArchivalDocument_1', 'ArchivalDocument_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ArchivalDocument'),
('MUI_ArchivalObject_1', 'ArchivalObject_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ArchivalObject');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ArchivalDocument_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ArchivalDocument_project', 0, 'MUI_ArchivalDocument_1'),
('MUII_ArchivalObject_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ArchivalObject_project', 0, 'MUI_ArchivalObject_1');

-- the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_borrow', 'borrow', '借出', 'Borrow', 0, 0, NULL),
('MAC_returnBack', 'returnBack', '归还', 'ReturnBack', 0, 0, NULL),
('MAC_saveDocuments', 'saveDocuments', '选择文档', 'SaveDocuments', 0, 0, NULL),
('MAC_saveObjectDocuments', 'saveObjectDocuments', '选择实体档案', 'SaveObjectDocuments', 0, 0, NULL),
('MAC_typeSave', 'typeSave', '保存归档设置', 'TypeSave', 0, 0, NULL),
('MAC_searchData', 'searchData', '查询', 'SearchData', 0, 0, NULL),
('MAC_exportTemplateFile', 'exportTemplateFile', '导出模板', 'ExportTemplateFile', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_BorrowRegist_borrow', 30, 0, 1, 1, 'MAC_borrow', 'MUM_BorrowRegist'),
('MAA_BorrowRegist_returnBack', 31, 0, 1, 1, 'MAC_returnBack', 'MUM_BorrowRegist'),
('MAA_DocumentAppraisal_saveDocuments', 30, 0, 1, 1, 'MAC_saveDocuments', 'MUM_DocumentAppraisal'),
('MAA_DocumentAppraisal_saveObjectDocuments', 31, 0, 1, 1, 'MAC_saveObjectDocuments', 'MUM_DocumentAppraisal'),
('MAA_DocumentManagerSet_typeSave', 30, 0, 1, 2, 'MAC_typeSave', 'MUM_DocumentManagerSet'),
('MAA_SearchObjectInfo_searchData', 30, 0, 1, 1, 'MAC_searchData', 'MUM_SearchObjectInfo'),
('MAA_ArchivalObject_exportTemplateFile', 30, 0, 1, 1, 'MAC_exportTemplateFile', 'MUM_ArchivalObject'),
('MAA_ArchivalObject_importDataFromExcel', 31, 0, 1, 1, 'MAC_importDataFromExcel', 'MUM_ArchivalObject');
-- An appraisal's lines (the pieces chosen for it, DocumentAppraisalMain.saveObjectDocuments), where each piece's result is
-- entered, the document types of a manager setting (documentManagerSetTypeLine, its second page, saved by typeSave) and the
-- elements of the document code setting's rule (documentGenerativeRule, the first made by initDataForSetting) are the
-- edit grids of their forms (getEditDetailProperty); the grid takes its columns from the lines' sub-class item of
-- the screen's UIs (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2), and with none
-- the rows the grid posted back had no oid and left the chosen pieces out of the save, and no type entered there reached it: a
-- detail UI of each line class, a column per stored line property (references in a picker column, dates in a date column).
-- So are an archive's pieces (archivalObjectLine, entered in its detail form), whose rows posted back with no oid deleted the
-- pieces when the archive was saved again; the piece's state (documentStatus) takes the part's boolean data type and a check
-- box column (12), since in a text column a posted "false" is set as true (JqGridUtils.setValue, OGNL).
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_017_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_017_boolean' WHERE FOID = 'MPR_ArchivalObjectLine_documentStatus';
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('DocumentAppraisal', 'documentAppraisalLine', 'DocumentAppraisal', 'DocumentAppraisalLine', 'DocumentAppraisalLine'),
('DocumentManagerSet', 'documentManagerSetTypeLine', 'DocumentManagerSet', 'DocumentManagerSetTypeLine', 'DocumentManagerSetTypeLine'),
('DocumentCodeSetting', 'documentGenerativeRule', 'DocumentCodeSetting', 'DocumentGenerativeRule', 'DocumentGenerativeRule'),
('ArchivalObject', 'archivalObjectLine', 'ArchivalObject', 'ArchivalObjectLine', 'ArchivalObjectLine');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3
WHEN p.FMDATATYPE = 'MDT_017_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- an appraisal's documents and pieces picked (DocumentAppraisal.saveDocuments, saveObjectDocuments: ui events reading
-- only the picked oids, where no property is posted) become lines made with createNewDetailValueObject(): the lines are
-- the header's composite part (HdMain.getDetailMClass).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_DocumentAppraisal_documentAppraisalLine';
-- the code setting's unit codes (DocumentCodeSetting.setOrgUnitCode / setQuoteOrgUnitCode, events posting the unit and
-- its code, no property) make their line with createNewDetailValueObject(): the unit lines are the header's composite part,
-- found first (HdMain.getDetailMClass); the project events post their property (documentSetProjectCode).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_DocumentCodeSetting_documentSetCompanyCode';
