-- 31: the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ConstReCertiMnt_1', 'ConstReCertiMnt_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ConstReCertiMnt'),
('MUI_A_ConstReNavigation_1', 'A_ConstReNavigation_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ConstReNavigation'),
('MUI_A_ProjectDevelopProcess_1', 'A_ProjectDevelopProcess_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_A_ProjectDevelopProcess'),
('MUI_DevelopNavigation_1', 'DevelopNavigation_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DevelopNavigation');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_ConstReCertiMnt_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConstReCertificate_project', 0, 'MUI_ConstReCertiMnt_1'),
('MUII_A_ConstReNavigation_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConstReGuide_project', 0, 'MUI_A_ConstReNavigation_1'),
('MUII_A_ProjectDevelopProcess_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ProjectDevelopProcess_project', 0, 'MUI_A_ProjectDevelopProcess_1'),
('MUII_DevelopNavigation_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_ConstReGuide_project', 0, 'MUI_DevelopNavigation_1');

-- 31: the permit types not yet on a project's guide (QueryDatallcMain, in package query: no screen of the
-- generator's), a screen of its own on class ConstReType.
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QueryDatallc', 'QueryDatallc', '未布置的报建类型', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QueryDatallc', 'QueryDatallc', '未布置的报建类型', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReType', 'MUM_QueryDatallc', 'MQS_ConstReType');

-- 31: the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_createFile', 'createFile', '生成报建文件', 'CreateFile', 0, 0, NULL),
('MAC_querySupply', 'querySupply', '查询补充资料', 'QuerySupply', 0, 0, NULL),
('MAC_download', 'download', '下载', 'Download', 0, 0, NULL),
('MAC_guideset', 'guideset', '指引设置', 'Guideset', 0, 0, NULL),
('MAC_guide', 'guide', '报建指引', 'Guide', 0, 0, NULL),
('MAC_copyProjectDevelop', 'copyProjectDevelop', '复制开发流程', 'CopyProjectDevelop', 0, 0, NULL),
('MAC_navigation', 'navigation', '报建导航', 'Navigation', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ConstReTypeMnt_createFile', 30, 0, 1, 1, 'MAC_createFile', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeMnt_querySupply', 31, 0, 1, 1, 'MAC_querySupply', 'MUM_ConstReTypeMnt'),
('MAA_ConstReTypeLine_download', 30, 0, 1, 1, 'MAC_download', 'MUM_ConstReTypeLine'),
('MAA_ConstReCertiGuideSet_guideset', 30, 0, 1, 1, 'MAC_guideset', 'MUM_ConstReCertiGuideSet'),
('MAA_ConstReCertiGuide_guide', 30, 0, 1, 1, 'MAC_guide', 'MUM_ConstReCertiGuide'),
('MAA_A_ProjectDevelopProcess_copyProjectDevelop', 30, 0, 1, 1, 'MAC_copyProjectDevelop', 'MUM_A_ProjectDevelopProcess'),
('MAA_A_ConstReNavigation_navigation', 30, 0, 1, 1, 'MAC_navigation', 'MUM_A_ConstReNavigation');
