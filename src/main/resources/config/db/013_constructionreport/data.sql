-- the project-aware screens choose the voucher's project from a list (the screen's initial data, which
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

-- the permit types not yet on a project's guide (QueryDatallcMain, in package query: no screen of the
-- generator's), a screen of its own on class ConstReType.
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QueryDatallc', 'QueryDatallc', '未布置的报建类型', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QueryDatallc', 'QueryDatallc', '未布置的报建类型', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_constructionreport_dg_constremanage', 'MC_ConstReType', 'MUM_QueryDatallc', 'MQS_ConstReType');

-- the screens' own operations (public methods of their Main) as buttons of their activities;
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
-- Boolean properties of the part's lines edited in a grid: without a data type the grid's column of such a property is a text
-- column, and OGNL sets the posted "false" as true (JqGridUtils.setValue), so a prerequisite work left unchecked was stored
-- checked: the part's boolean data type, and the LINEGRID block below builds a check box column (12) for it.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_013_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_013_boolean' WHERE FOID IN ('MPR_PreposeWorkLine_isCheck');
-- a permit task's handling record (constReCertificateTransactionline: date, stage, who handled it) is the editable grid
-- of its form (getEditDetailProperty; HdCompatibleEditMain.getTableMUIItem takes the lines' sub-class item of the screen's UIs
-- of type 1 or 2, and with none the grid's model had no column and its rows no oid, so no line entered there reached the
-- save): a detail UI of the line class holding the sub-class item of the task's property, a column per stored line property
-- (references in a picker column, the date in a date column).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ConstReCertiMnt', 'constReCertificateTransactionline', 'ConstReCertificate', 'ConstReCertificateTransactionline',
'ConstReCertificateTransactionline');
-- a development process's prerequisite works (preposeWorkLine) and a guide's roles and hot spots
-- (constReGuideRoleLine, constReGuideHotLine, on both navigation screens) are the editable grids of their forms, in the same way.
INSERT INTO LINEGRID VALUES ('A_ProjectDevelopProcess', 'preposeWorkLine', 'ProjectDevelopProcess', 'PreposeWorkLine', 'A_ProjectDevelopProcess_prepose'),
('A_ConstReNavigation', 'constReGuideRoleLine', 'ConstReGuide', 'ConstReGuideRoleLine', 'A_ConstReNavigation_role'),
('A_ConstReNavigation', 'constReGuideHotLine', 'ConstReGuide', 'ConstReGuideHotLine', 'A_ConstReNavigation_hot'),
('DevelopNavigation', 'constReGuideRoleLine', 'ConstReGuide', 'ConstReGuideRoleLine', 'DevelopNavigation_role'),
('DevelopNavigation', 'constReGuideHotLine', 'ConstReGuide', 'ConstReGuideHotLine', 'DevelopNavigation_hot');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0, CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FCODE LIKE '%Date' THEN 3
WHEN p.FMDATATYPE = 'MDT_013_boolean' THEN 12 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
DROP TABLE LINEGRID;
-- development process: processes picked as prerequisite works (A_ProjectDevelopProcess.savePreposeWorkLines, no property
-- posted) become PreposeWorkLineVO lines made with createNewDetailValueObject(), so of the header's line properties preposeWorkLine
-- is its composite part (HdMain.getDetailMClass); projectDevelopProcessLine holds its attachments (getAttachmentProperty).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_ProjectDevelopProcess_preposeWorkLine';
