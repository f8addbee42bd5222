-- 31: the document search (SearchDocumentMain, a list of its own) searches the documents, as
-- SearchDocumentInfo does: class DocumentAttachment and its query scheme.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_documentmanagement_dg_documentmanagement', FMCLASS = 'MC_DocumentAttachment', FMQUERYSCHEME = 'MQS_DocumentAttachment' WHERE FOID = 'MA_SearchDocument';

-- 31: the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ArchivalDocument_1', 'ArchivalDocument_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ArchivalDocument'),
('MUI_ArchivalObject_1', 'ArchivalObject_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ArchivalObject');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ArchivalDocument_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ArchivalDocument_project', 0, 'MUI_ArchivalDocument_1'),
('MUII_ArchivalObject_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ArchivalObject_project', 0, 'MUI_ArchivalObject_1');

-- 31: the screens' own operations (public methods of their Main) as buttons of their activities;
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
