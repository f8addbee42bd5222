-- the design experts' database (ExpertsDB, ExpertsDBQuery) and its types (ExpertsType) on their classes;
-- the experts' list: name, type, voucher, status; save and remove of an expert and of a type.
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_designmanager_portal', FMCLASS = 'MC_ExpertsDB', FMQUERYSCHEME = 'MQS_ExpertsDB' WHERE FOID IN ('MA_ExpertsDB', 'MA_ExpertsDBQuery');
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_designmanager_portal', FMCLASS = 'MC_ExpertsType' WHERE FOID = 'MA_ExpertsType';
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExpertsDB', 'ExpertsDB_default', 'ExpertsDB默认方案', 1, 1, 1, 'MC_ExpertsDB');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExpertsDB_voucherID', 'MQS_ExpertsDB', 'MPR_ExpertsDB_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExpertsDB_name', 'MQS_ExpertsDB', 'MPR_ExpertsDB_name', 'name', 'name', 1, 120, 2),
('MQR_ExpertsDB_type', 'MQS_ExpertsDB', 'MPR_ExpertsDB_type', 'type', 'type', 1, 120, 3),
('MQR_ExpertsDB_remark', 'MQS_ExpertsDB', 'MPR_ExpertsDB_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ExpertsDB_status', 'MQS_ExpertsDB', 'MPR_ExpertsDB_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExpertsDB_name', 'MQS_ExpertsDB', 'MPR_ExpertsDB_name', 'name', 'name', 8, 1, 1);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExpertsDB_remove', 8, 0, 1, 1, 'MAC_remove', 'MUM_ExpertsDB'),
('MAA_ExpertsDB_save', 9, 0, 1, 2, 'MAC_save', 'MUM_ExpertsDB'),
('MAA_ExpertsType_save', 4, 0, 1, 2, 'MAC_save', 'MUM_ExpertsType'),
('MAA_ExpertsType_remove', 5, 0, 1, 1, 'MAC_remove', 'MUM_ExpertsType');

-- the project-aware screens choose the voucher's project from a list (the screen's initial data, which
-- PHdVoucherMain/PVoucherWithAttachmentMain take the default project from): a UI of each screen's UI main,
-- of class Project, holding the combobox item of the project property with the projects' query scheme.
MERGE INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_DesignChangingApp_1', 'DesignChangingApp_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignChangingApp'),
('MUI_DesignChangingNotify_1', 'DesignChangingNotify_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignChangingNotify'),
('MUI_DesignChange_1', 'DesignChange_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignChange'),
('MUI_DesignCheck_1', 'DesignCheck_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignCheck'),
('MUI_DesignConfirm_1', 'DesignConfirm_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignConfirm'),
('MUI_DesignCostCheck_1', 'DesignCostCheck_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignCostCheck'),
('MUI_DesignCostConfirm_1', 'DesignCostConfirm_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DesignCostConfirm'),
('MUI_ExtraCostCheck_1', 'ExtraCostCheck_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_ExtraCostCheck'),
('MUI_DrawingSheetCheck_1', 'DrawingSheetCheck_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_DrawingSheetCheck'),
('MUI_TechnicalDisclosure_1', 'TechnicalDisclosure_project', '项目', 0, 0, 1, 'MC_Project', 'MUM_TechnicalDisclosure');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY, FISSUBCLASSITEM, FMUI) KEY (FOID) VALUES
('MUII_DesignChangingApp_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChangingApp_project', 0, 'MUI_DesignChangingApp_1'),
('MUII_DesignChangingNotify_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChangingNotify_project', 0, 'MUI_DesignChangingNotify_1'),
('MUII_DesignChange_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChange_project', 0, 'MUI_DesignChange_1'),
('MUII_DesignCheck_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChange_project', 0, 'MUI_DesignCheck_1'),
('MUII_DesignConfirm_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChange_project', 0, 'MUI_DesignConfirm_1'),
('MUII_DesignCostCheck_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChange_project', 0, 'MUI_DesignCostCheck_1'),
('MUII_DesignCostConfirm_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DesignChange_project', 0, 'MUI_DesignCostConfirm_1'),
('MUII_ExtraCostCheck_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_CostCheck_project', 0, 'MUI_ExtraCostCheck_1'),
('MUII_DrawingSheetCheck_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_DrawingSheetCheck_project', 0, 'MUI_DrawingSheetCheck_1'),
('MUII_TechnicalDisclosure_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_TechnicalDisclosure_project', 0, 'MUI_TechnicalDisclosure_1');

-- the screens' own operations (public methods of their Main) as buttons of their activities;
-- the actions are global by code (MERGE: another part may name the same operation).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_costCheckView', 'costCheckView', '成本核定', 'CostCheckView', 0, 0, NULL),
('MAC_designMain', 'designMain', '设计门户', 'DesignMain', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ExtraCostCheck_costCheckView', 30, 0, 1, 1, 'MAC_costCheckView', 'MUM_ExtraCostCheck'),
('MAA_DesignPortal_designMain', 30, 0, 1, 1, 'MAC_designMain', 'MUM_DesignPortal');
-- ExpertsType: an expert's type is chosen through the prompt on the class, and the types' own find lists them by the class's
-- scheme; the class had none (Prompt: NPE "mQueryScheme" is null, BfpQueryMain.setPermissions)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExpertsType', 'ExpertsType_default', 'ExpertsType默认方案', 1, 1, 1, 'MC_ExpertsType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExpertsType_code', 'MQS_ExpertsType', 'MPR_ExpertsType_code', 'code', 'code', 1, 120, 1),
('MQR_ExpertsType_name', 'MQS_ExpertsType', 'MPR_ExpertsType_name', 'name', 'name', 1, 120, 2),
('MQR_ExpertsType_status', 'MQS_ExpertsType', 'MPR_ExpertsType_status', 'status', 'status', 1, 120, 3);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExpertsType_name', 'MQS_ExpertsType', 'MPR_ExpertsType_name', 'name', 'name', 8, 1, 1);
-- CostCheck (成本核定): CostCheckMain lists design change applications (its base SuperCostAndDesignMain is an IDesignChangingAppMain whose
-- titles are the application's costCheck and targetName; its queryData narrows DesignChangingAppVO to the user's to-dos at 成本复核), and
-- the activity named the class CostCheck, so the list's query failed (Invalid path: 'null.oid'): the activity on DesignChangingApp
UPDATE TMACTIVITY SET FMCLASS = 'MC_DesignChangingApp', FMQUERYSCHEME = 'MQS_DesignChangingApp' WHERE FOID = 'MA_CostCheck';
-- The extra cost check's split on the contract's subjects (ExtraCostCheckMain.setDistributionLineByContract makes a line per
-- subject) is the edit grid of its form (getEditDetailProperty costCheckDistribution), which takes its columns from the lines'
-- sub-class item of the screen's UIs (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2); with none the grid's rows had
-- no oid, and the rows it posted back with the save left the split out of it: a detail UI of the line class, a column per
-- stored line property (references in a picker column; amount and noTaxAmount, which set the line's money, left out, so the
-- money entered is not overwritten by them).
CREATE TEMPORARY TABLE LINEGRID (FSCREEN VARCHAR(60), FPROPERTY VARCHAR(60), FHEADER VARCHAR(60), FLINE VARCHAR(60), FKEY VARCHAR(40));
INSERT INTO LINEGRID VALUES ('ExtraCostCheck', 'costCheckDistribution', 'CostCheck', 'CostCheckDistribution', 'CostCheckDistribution');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN)
SELECT CONCAT('MUI_', FKEY), FLINE, FLINE, 1, 0, 2, CONCAT('MC_', FLINE), CONCAT('MUM_', FSCREEN) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI)
SELECT CONCAT('MUII_', FKEY), FPROPERTY, 1, FPROPERTY, FPROPERTY, 0, 0, 4, CONCAT('MPR_', FHEADER, '_', FPROPERTY), 0, 1, 0, 0, 0,
CONCAT('MUI_', FKEY) FROM LINEGRID;
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_', g.FKEY, '_', p.FCODE), p.FCODE, 1, p.FNAME, p.FCODE, 0, 0,
CASE WHEN p.FMRELATION IS NOT NULL THEN 1 WHEN p.FMDATATYPE IN ('MDT_date', 'MDT_datetime') THEN 3 ELSE 7 END, p.FOID, 0, 0, 0, 0, 0
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'amount', 'noTaxAmount');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_', g.FKEY, '_', p.FCODE), CONCAT('MUII_', g.FKEY, '_', p.FCODE), 100,
ROW_NUMBER() OVER (PARTITION BY g.FKEY ORDER BY p.FOID), 0, CONCAT('MUII_', g.FKEY)
FROM LINEGRID g JOIN TMPROPERTY p ON p.FMCLASS = CONCAT('MC_', g.FLINE)
WHERE p.FFIELDNAME IS NOT NULL AND p.FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent', 'amount', 'noTaxAmount');
DROP TABLE LINEGRID;
