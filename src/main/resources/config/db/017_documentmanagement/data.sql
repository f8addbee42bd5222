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
