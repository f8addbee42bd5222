-- issue 28: the part-time positions of an employee (PersonalFile's line partTimeInformation; EmployeeVO
-- extends StaffVO) stand on the Employee class as on the Staff class.
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Employee_partTimeInformation', 'partTimeInformation', 'partTimeInformation', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Employee_partTimeInformation', 'MC_Employee');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Employee_partTimeInformation', 2, 2, 'MC_PartTimeInformation', 'MPR_PartTimeInformation_oid');
-- 034: a common query authorization's lines are its composite part (HdMain.getDetailMClass, which
-- CommonQueryAuthorizeMain.confirmSave uses to make a line per entity and menu the page posts).
UPDATE TMPROPERTY SET FCOMPOSITE = 1 WHERE FOID = 'MPR_CommonQueryAuthorize_commonQueryAuthorizeLine';
-- The print settings' fields (alias, property path or SQL, data type, format) are the edit grid of their form (getEditDetailProperty
-- prtModelSettingLine, checked by PrtModelSettingMain.save): without a UI holding the lines' sub-class item
-- (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns and its rows no oid, so no field
-- entered there reached the save: a detail UI of the line class holding the sub-class item, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PrtModelSettingLine', 'PrtModelSettingLine', 'PrtModelSettingLine', 1, 0, 2, 'MC_PrtModelSettingLine', 'MUM_PrtModelSetting');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PrtModelSettingLine', 'prtModelSettingLine', 1, 'prtModelSettingLine', 'prtModelSettingLine', 0, 0, 4,
'MPR_PrtModelSetting_prtModelSettingLine', 0, 1, 0, 0, 0, 'MUI_PrtModelSettingLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PrtModelSettingLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PrtModelSettingLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PrtModelSettingLine_', FCODE), CONCAT('MUII_PrtModelSettingLine_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_PrtModelSettingLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PrtModelSettingLine' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- A staff member's part-time positions (made by StaffMntMain.getOrgUnitInfo from the positions chosen, with their company and
-- department) are the edit grid of the staff form (getEditDetailProperty partTimeInformation), which carries them to the save:
-- without a UI holding the lines' sub-class item (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had
-- no columns and its rows no oid, so no part-time position reached the save: a detail UI of the line class holding the
-- sub-class item, a column per line property (related objects in a prompt column).
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_StaffPartTimeInformation', 'PartTimeInformation', 'PartTimeInformation', 1, 0, 2, 'MC_PartTimeInformation', 'MUM_StaffMnt');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_StaffPartTimeInformation', 'partTimeInformation', 1, 'partTimeInformation', 'partTimeInformation', 0, 0, 4,
'MPR_Staff_partTimeInformation', 0, 1, 0, 0, 0, 'MUI_StaffPartTimeInformation');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_StaffPartTimeInformation_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, CASE WHEN FMRELATION IS NULL THEN 7 ELSE 1 END, FOID,
0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PartTimeInformation' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_StaffPartTimeInformation_', FCODE), CONCAT('MUII_StaffPartTimeInformation_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID),
0, 'MUII_StaffPartTimeInformation' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PartTimeInformation' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The personal settings' lines (one per system parameter of type system, enable: whether a user may set it personally) are the
-- edit grid of the template's form (getEditDetailProperty personalPropertiesTemplateDetail, whose enabled lines
-- PersonalSettingsMain.save makes the template's settings): without a UI holding the lines' sub-class item
-- (HdCompatibleEditMain.getTableMUIItem, UIs of type 1 or 2) the grid's model had no columns and its rows no oid, so no line
-- enabled there reached the save: a detail UI of the line class holding the sub-class item, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 'PersonalPropertiesTemplateDetail', 1, 0, 2, 'MC_PersonalPropertiesTemplateDetail', 'MUM_PersonalSettings');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES
('MUII_PersonalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 1, 'personalPropertiesTemplateDetail', 'personalPropertiesTemplateDetail', 0, 0, 4,
'MPR_PersonalPropertiesTemplate_personalPropertiesTemplateDetail', 0, 1, 0, 0, 0, 'MUI_PersonalPropertiesTemplateDetail');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_PersonalPropertiesTemplateDetail_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_PersonalPropertiesTemplateDetail' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_PersonalPropertiesTemplateDetail_', FCODE), CONCAT('MUII_PersonalPropertiesTemplateDetail_', FCODE), 100, ROW_NUMBER() OVER (ORDER BY FOID), 0,
'MUII_PersonalPropertiesTemplateDetail' FROM TMPROPERTY
WHERE FMCLASS = 'MC_PersonalPropertiesTemplateDetail' AND FCODE NOT IN ('oid', 'status', 'createTime', 'lastUpdTime', 'creator', 'company', 'parent');
-- The part's flags in the grids' text columns (7), whose posted "false" was set as true (JqGridUtils.setJqGridRowData, OGNL): a staff
-- member's part-time line's partTimeExistSalary (StaffMnt; its boolean data type is 026's MDT_026_boolean) and a personal
-- settings line's enable (PersonalSettings, the part's boolean data type): check box columns (12) for them.
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES ('MDT_034_boolean', 'boolean', '布尔', 3);
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_034_boolean' WHERE FOID = 'MPR_PersonalPropertiesTemplateDetail_enable';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 12 WHERE FOID IN ('MUII_StaffPartTimeInformation_partTimeExistSalary',
'MUII_PersonalPropertiesTemplateDetail_enable');
-- w7r6: the parameters' grid (SystemParameters, systemParametersDetailLine): its save posts the grid's rows back and writes the
-- settings files from them (SystemParametersMain.saveProperties); with no detail UI of the line class the grid had no column, so
-- every row came back empty and the files kept only the five fixed keys: a detail UI of the lines, a column per line property.
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_W7R6_SystemParametersDetailLine', 'SystemParametersDetailLine', 'SystemParametersDetailLine', 1, 0, 2, 'MC_SystemParametersDetailLine',
'MUM_SystemParameters');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES ('MUII_W7R6_SystemParametersDetailLine',
'systemParametersDetailLine', 1, 'systemParametersDetailLine', 'systemParametersDetailLine', 0, 0, 4,
'MPR_SystemParameters_systemParametersDetailLine', 0, 1, 0, 0, 0, 'MUI_W7R6_SystemParametersDetailLine');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMPROPERTY,
FDATATYPE, FISSUBCLASSITEM, FISEDITTABLE, FROWSFROZEN, FISHASSUM)
SELECT CONCAT('MUII_W7R6_SystemParametersDetailLine_', FCODE), FCODE, 1, FNAME, FCODE, 0, 0, 7, FOID, 0, 0, 0, 0, 0 FROM TMPROPERTY
WHERE FMCLASS = 'MC_SystemParametersDetailLine' AND FCODE IN ('index', 'key', 'paramType', 'value', 'remark');
INSERT INTO TMSUBPROPERTYITEM (FOID, FMUIITEM, FWIDTH, FTABLESEQNO, FHASSUM, FMSUBCLASSITEM)
SELECT CONCAT('MSPI_W7R6_SystemParametersDetailLine_', FCODE), CONCAT('MUII_W7R6_SystemParametersDetailLine_', FCODE), 100,
ROW_NUMBER() OVER (ORDER BY FOID), 0, 'MUII_W7R6_SystemParametersDetailLine' FROM TMPROPERTY
WHERE FMCLASS = 'MC_SystemParametersDetailLine' AND FCODE IN ('index', 'key', 'paramType', 'value', 'remark');
