-- 31: the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ConstReCertiMnt_1', 'ConstReCertiMnt_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ConstReCertiMnt'),
('MUI_A_ConstReNavigation_1', 'A_ConstReNavigation_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ConstReNavigation');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ConstReCertiMnt_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConstReCertificate_project', 0, 'MUI_ConstReCertiMnt_1'),
('MUII_A_ConstReNavigation_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConstReGuide_project', 0, 'MUI_A_ConstReNavigation_1');
