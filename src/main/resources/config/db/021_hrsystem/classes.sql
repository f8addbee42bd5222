-- Class metadata of 021_hrsystem (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_hrsystem', 'hrsystem', 'hrsystem', 'hrsystem', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem', 'org.evlaren.hrsystem', 'hrsystem', '1016', 'MP_hrsystem', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_basedata', 'org.evlaren.hrsystem.basedata', 'basedata', '10160001', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_companyorgmanage', 'org.evlaren.hrsystem.companyorgmanage', 'companyorgmanage', '10160002', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_employeeofficial', 'org.evlaren.hrsystem.employeeofficial', 'employeeofficial', '10160003', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_employeeredeploy', 'org.evlaren.hrsystem.employeeredeploy', 'employeeredeploy', '10160004', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_hrsystemsetting', 'org.evlaren.hrsystem.hrsystemsetting', 'hrsystemsetting', '10160005', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_paymanage', 'org.evlaren.hrsystem.paymanage', 'paymanage', '10160006', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_performancemanage', 'org.evlaren.hrsystem.performancemanage', 'performancemanage', '10160007', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_recruitmanage', 'org.evlaren.hrsystem.recruitmanage', 'recruitmanage', '10160008', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_timemanage', 'org.evlaren.hrsystem.timemanage', 'timemanage', '10160009', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_trainingmanage', 'org.evlaren.hrsystem.trainingmanage', 'trainingmanage', '10160010', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_workcontract', 'org.evlaren.hrsystem.workcontract', 'workcontract', '10160011', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_hrsystem_workcontractregister', 'org.evlaren.hrsystem.workcontractregister', 'workcontractregister', '10160012', 'MP_hrsystem', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExceptionReason', 'ExceptionReason', 'ExceptionReason', 'org.evlaren.hrsystem.basedata', 'TEXCEPTIONREASON', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExceptionReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExceptionReason'),
('MPR_ExceptionReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExceptionReason_creator', 'MC_ExceptionReason'),
('MPR_ExceptionReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExceptionReason_company', 'MC_ExceptionReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HealthState', 'HealthState', 'HealthState', 'org.evlaren.hrsystem.basedata', 'THEALTHSTATE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HealthState_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HealthState'),
('MPR_HealthState_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HealthState_creator', 'MC_HealthState'),
('MPR_HealthState_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HealthState_company', 'MC_HealthState');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayAppManageSettingLine', 'HolidayAppManageSettingLine', 'HolidayAppManageSettingLine', 'org.evlaren.hrsystem.basedata', 'THOLIDAYAPPMANAGESETTINGLINE', 'MK_org_evlaren_hrsystem_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayAppManageSettingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_HolidayAppManageSettingLine_department', 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_firmOid', 'firmOid', 'firmOid', 1, 0, 1, 0, 1, 'FFIRMOID', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_firmposition', 'firmposition', 'firmposition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_HolidayAppManageSettingLine_firmposition', 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HolidayAppManageSettingLine_parent', 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_settingInfo', 'settingInfo', 'settingInfo', 1, 0, 1, 0, 1, 'FSETTINGINFO', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_HolidayAppManageSettingLine_staff', 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayAppManageSettingLine_creator', 'MC_HolidayAppManageSettingLine'),
('MPR_HolidayAppManageSettingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayAppManageSettingLine_company', 'MC_HolidayAppManageSettingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayAppManageSetting', 'HolidayAppManageSetting', 'HolidayAppManageSetting', 'org.evlaren.hrsystem.basedata', 'THOLIDAYAPPMANAGESETTING', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayAppManageSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayAppManageSetting_attachments', 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HolidayAppManageSetting_gestor', 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_holidayAppManageSettingLine', 'holidayAppManageSettingLine', 'holidayAppManageSettingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayAppManageSetting_holidayAppManageSettingLine', 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_holidaySettingOrgLine', 'holidaySettingOrgLine', 'holidaySettingOrgLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayAppManageSetting_holidaySettingOrgLine', 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayAppManageSetting_creator', 'MC_HolidayAppManageSetting'),
('MPR_HolidayAppManageSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayAppManageSetting_company', 'MC_HolidayAppManageSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidaySettingOrgLine', 'HolidaySettingOrgLine', 'HolidaySettingOrgLine', 'org.evlaren.hrsystem.basedata', 'THOLIDAYSETTINGORGLINE', 'MK_org_evlaren_hrsystem_basedata', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidaySettingOrgLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_orgOid', 'orgOid', 'orgOid', 1, 0, 1, 0, 1, 'FORGOID', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HolidaySettingOrgLine_parent', 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidaySettingOrgLine_creator', 'MC_HolidaySettingOrgLine'),
('MPR_HolidaySettingOrgLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidaySettingOrgLine_company', 'MC_HolidaySettingOrgLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InsuranceType', 'InsuranceType', 'InsuranceType', 'org.evlaren.hrsystem.basedata', 'TINSURANCETYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InsuranceType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InsuranceType'),
('MPR_InsuranceType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InsuranceType_creator', 'MC_InsuranceType'),
('MPR_InsuranceType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InsuranceType_company', 'MC_InsuranceType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LeaveType', 'LeaveType', 'LeaveType', 'org.evlaren.hrsystem.basedata', 'TLEAVETYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LeaveType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_hoildControlType', 'hoildControlType', 'hoildControlType', 1, 0, 1, 0, 1, 'FHOILDCONTROLTYPE', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_holiday', 'holiday', 'holiday', 1, 0, 1, 0, 1, 'FHOLIDAY', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_holidayWithSalary', 'holidayWithSalary', 'holidayWithSalary', 1, 0, 1, 0, 1, 'FHOLIDAYWITHSALARY', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_typeOfLeave', 'typeOfLeave', 'typeOfLeave', 1, 0, 1, 0, 1, 'FTYPEOFLEAVE', 0, 0, NULL, 'MC_LeaveType'),
('MPR_LeaveType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LeaveType_creator', 'MC_LeaveType'),
('MPR_LeaveType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LeaveType_company', 'MC_LeaveType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Nation', 'Nation', 'Nation', 'org.evlaren.hrsystem.basedata', 'TNATION', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Nation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Nation'),
('MPR_Nation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Nation_creator', 'MC_Nation'),
('MPR_Nation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Nation_company', 'MC_Nation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutApply', 'OutApply', 'OutApply', 'org.evlaren.hrsystem.basedata', 'TOUTAPPLY', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_isOut', 'isOut', 'isOut', 1, 0, 1, 0, 1, 'FISOUT', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutApply'),
('MPR_OutApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutApply_creator', 'MC_OutApply'),
('MPR_OutApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutApply_company', 'MC_OutApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 'org.evlaren.hrsystem.basedata', 'TPERFORMANCEAPPRAISALLEVEL', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PerformanceAppraisalLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PerformanceAppraisalLevel_creator', 'MC_PerformanceAppraisalLevel'),
('MPR_PerformanceAppraisalLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PerformanceAppraisalLevel_company', 'MC_PerformanceAppraisalLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PerformanceAppraisalType', 'PerformanceAppraisalType', 'PerformanceAppraisalType', 'org.evlaren.hrsystem.basedata', 'TPERFORMANCEAPPRAISALTYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PerformanceAppraisalType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PerformanceAppraisalType_creator', 'MC_PerformanceAppraisalType'),
('MPR_PerformanceAppraisalType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PerformanceAppraisalType_company', 'MC_PerformanceAppraisalType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PerformanceCondition', 'PerformanceCondition', 'PerformanceCondition', 'org.evlaren.hrsystem.basedata', 'TPERFORMANCECONDITION', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PerformanceCondition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PerformanceCondition_creator', 'MC_PerformanceCondition'),
('MPR_PerformanceCondition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PerformanceCondition_company', 'MC_PerformanceCondition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PoliticsStatus', 'PoliticsStatus', 'PoliticsStatus', 'org.evlaren.hrsystem.basedata', 'TPOLITICSSTATUS', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PoliticsStatus_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PoliticsStatus_creator', 'MC_PoliticsStatus'),
('MPR_PoliticsStatus_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PoliticsStatus_company', 'MC_PoliticsStatus');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProfessionalTitle', 'ProfessionalTitle', 'ProfessionalTitle', 'org.evlaren.hrsystem.basedata', 'TPROFESSIONALTITLE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProfessionalTitle_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProfessionalTitle_creator', 'MC_ProfessionalTitle'),
('MPR_ProfessionalTitle_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProfessionalTitle_company', 'MC_ProfessionalTitle');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RegisterExceptionType', 'RegisterExceptionType', 'RegisterExceptionType', 'org.evlaren.hrsystem.basedata', 'TREGISTEREXCEPTIONTYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RegisterExceptionType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_registerType', 'registerType', 'registerType', 1, 0, 1, 0, 1, 'FREGISTERTYPE', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RegisterExceptionType_creator', 'MC_RegisterExceptionType'),
('MPR_RegisterExceptionType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RegisterExceptionType_company', 'MC_RegisterExceptionType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalaryLevel', 'SalaryLevel', 'SalaryLevel', 'org.evlaren.hrsystem.basedata', 'TSALARYLEVEL', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalaryLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalaryLevel'),
('MPR_SalaryLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalaryLevel_creator', 'MC_SalaryLevel'),
('MPR_SalaryLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalaryLevel_company', 'MC_SalaryLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SalaryProjectType', 'SalaryProjectType', 'SalaryProjectType', 'org.evlaren.hrsystem.basedata', 'TSALARYPROJECTTYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SalaryProjectType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SalaryProjectType_creator', 'MC_SalaryProjectType'),
('MPR_SalaryProjectType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SalaryProjectType_company', 'MC_SalaryProjectType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SkillCondition', 'SkillCondition', 'SkillCondition', 'org.evlaren.hrsystem.basedata', 'TSKILLCONDITION', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SkillCondition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SkillCondition'),
('MPR_SkillCondition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SkillCondition_creator', 'MC_SkillCondition'),
('MPR_SkillCondition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SkillCondition_company', 'MC_SkillCondition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainCondition', 'TrainCondition', 'TrainCondition', 'org.evlaren.hrsystem.basedata', 'TTRAINCONDITION', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainCondition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainCondition'),
('MPR_TrainCondition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainCondition_creator', 'MC_TrainCondition'),
('MPR_TrainCondition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainCondition_company', 'MC_TrainCondition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainModel', 'TrainModel', 'TrainModel', 'org.evlaren.hrsystem.basedata', 'TTRAINMODEL', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainModel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainModel'),
('MPR_TrainModel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainModel_creator', 'MC_TrainModel'),
('MPR_TrainModel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainModel_company', 'MC_TrainModel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingDetail', 'TrainingDetail', 'TrainingDetail', 'org.evlaren.hrsystem.basedata', 'TTRAININGDETAIL', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingDetail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingDetail'),
('MPR_TrainingDetail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingDetail_creator', 'MC_TrainingDetail'),
('MPR_TrainingDetail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingDetail_company', 'MC_TrainingDetail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkConType', 'WorkConType', 'WorkConType', 'org.evlaren.hrsystem.basedata', 'TWORKCONTYPE', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkConType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_renew', 'renew', 'renew', 1, 0, 1, 0, 1, 'FRENEW', 0, 0, NULL, 'MC_WorkConType'),
('MPR_WorkConType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkConType_creator', 'MC_WorkConType'),
('MPR_WorkConType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkConType_company', 'MC_WorkConType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkCondition', 'WorkCondition', 'WorkCondition', 'org.evlaren.hrsystem.basedata', 'TWORKCONDITION', 'MK_org_evlaren_hrsystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkCondition_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkCondition'),
('MPR_WorkCondition_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkCondition_creator', 'MC_WorkCondition'),
('MPR_WorkCondition_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkCondition_company', 'MC_WorkCondition');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayLevel', 'PayLevel', 'PayLevel', 'org.evlaren.hrsystem.companyorgmanage', 'TPAYLEVEL', 'MK_org_evlaren_hrsystem_companyorgmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_fixedSalary', 'fixedSalary', 'fixedSalary', 1, 0, 1, 0, 1, 'FFIXEDSALARY', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_floatingSalary', 'floatingSalary', 'floatingSalary', 1, 0, 1, 0, 1, 'FFLOATINGSALARY', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PayLevel_gestor', 'MC_PayLevel'),
('MPR_PayLevel_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_positionLevel', 'positionLevel', 'positionLevel', 1, 0, 1, 0, 1, 'FPOSITIONLEVEL', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_professionalLevelMnt', 'professionalLevelMnt', 'professionalLevelMnt', 1, 0, 1, 0, 1, 'FPROFESSIONALLEVELMNT', 0, 0, 'MR_PayLevel_professionalLevelMnt', 'MC_PayLevel'),
('MPR_PayLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_salaryImport', 'salaryImport', 'salaryImport', 1, 0, 1, 0, 1, 'FSALARYIMPORT', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_salaryLevel', 'salaryLevel', 'salaryLevel', 1, 0, 1, 0, 1, 'FSALARYLEVEL', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_salaryTotal', 'salaryTotal', 'salaryTotal', 1, 0, 1, 0, 1, 'FSALARYTOTAL', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PayLevel'),
('MPR_PayLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayLevel_creator', 'MC_PayLevel'),
('MPR_PayLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayLevel_company', 'MC_PayLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProfessionalLevelMnt', 'ProfessionalLevelMnt', 'ProfessionalLevelMnt', 'org.evlaren.hrsystem.companyorgmanage', 'TPROFESSIONALLEVELMNT', 'MK_org_evlaren_hrsystem_companyorgmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProfessionalLevelMnt_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProfessionalLevelMnt_creator', 'MC_ProfessionalLevelMnt'),
('MPR_ProfessionalLevelMnt_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProfessionalLevelMnt_company', 'MC_ProfessionalLevelMnt');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeOfficialApplyLine', 'EmployeeOfficialApplyLine', 'EmployeeOfficialApplyLine', 'org.evlaren.hrsystem.employeeofficial', 'TEMPLOYEEOFFICIALAPPLYLINE', 'MK_org_evlaren_hrsystem_employeeofficial', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeOfficialApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeOfficialApplyLine_parent', 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_EmployeeOfficialApplyLine_voucher', 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeOfficialApplyLine_creator', 'MC_EmployeeOfficialApplyLine'),
('MPR_EmployeeOfficialApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeOfficialApplyLine_company', 'MC_EmployeeOfficialApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeOfficialApply', 'EmployeeOfficialApply', 'EmployeeOfficialApply', 'org.evlaren.hrsystem.employeeofficial', 'TEMPLOYEEOFFICIALAPPLY', 'MK_org_evlaren_hrsystem_employeeofficial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeOfficialApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_EmployeeOfficialApply_applyMan', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_assessMan', 'assessMan', 'assessMan', 1, 0, 1, 0, 1, 'FASSESSMAN', 0, 0, 'MR_EmployeeOfficialApply_assessMan', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_assessResult', 'assessResult', 'assessResult', 1, 0, 1, 0, 1, 'FASSESSRESULT', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeOfficialApply_attachments', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_belongCompany', 'belongCompany', 'belongCompany', 1, 0, 1, 0, 1, 'FBELONGCOMPANY', 0, 0, 'MR_EmployeeOfficialApply_belongCompany', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_contractPeriod', 'contractPeriod', 'contractPeriod', 1, 0, 1, 0, 1, 'FCONTRACTPERIOD', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmployeeOfficialApply_department', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_employeeOfficialApplyLine', 'employeeOfficialApplyLine', 'employeeOfficialApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeOfficialApply_employeeOfficialApplyLine', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_entryTrain', 'entryTrain', 'entryTrain', 1, 0, 1, 0, 1, 'FENTRYTRAIN', 0, 0, 'MR_EmployeeOfficialApply_entryTrain', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_forwardOfficialReason', 'forwardOfficialReason', 'forwardOfficialReason', 1, 0, 1, 0, 1, 'FFORWARDOFFICIALREASON', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeOfficialApply_gestor', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_jobTrain', 'jobTrain', 'jobTrain', 1, 0, 1, 0, 1, 'FJOBTRAIN', 0, 0, 'MR_EmployeeOfficialApply_jobTrain', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_luYong', 'luYong', 'luYong', 1, 0, 1, 0, 1, 'FLUYONG', 0, 0, 'MR_EmployeeOfficialApply_luYong', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_officialAssessDate', 'officialAssessDate', 'officialAssessDate', 1, 0, 1, 0, 1, 'FOFFICIALASSESSDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_officialCompany', 'officialCompany', 'officialCompany', 1, 0, 1, 0, 1, 'FOFFICIALCOMPANY', 0, 0, 'MR_EmployeeOfficialApply_officialCompany', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_officialPosition', 'officialPosition', 'officialPosition', 1, 0, 1, 0, 1, 'FOFFICIALPOSITION', 0, 0, 'MR_EmployeeOfficialApply_officialPosition', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_officialSalary', 'officialSalary', 'officialSalary', 1, 0, 1, 0, 1, 'FOFFICIALSALARY', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_officialdepartment', 'officialdepartment', 'officialdepartment', 1, 0, 1, 0, 1, 'FOFFICIALDEPARTMENT', 0, 0, 'MR_EmployeeOfficialApply_officialdepartment', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_EmployeeOfficialApply_payLevel', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_performanceAssess', 'performanceAssess', 'performanceAssess', 1, 0, 1, 0, 1, 'FPERFORMANCEASSESS', 0, 0, 'MR_EmployeeOfficialApply_performanceAssess', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_personnelAssessDate', 'personnelAssessDate', 'personnelAssessDate', 1, 0, 1, 0, 1, 'FPERSONNELASSESSDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_personnelAssessMan', 'personnelAssessMan', 'personnelAssessMan', 1, 0, 1, 0, 1, 'FPERSONNELASSESSMAN', 0, 0, 'MR_EmployeeOfficialApply_personnelAssessMan', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_personnelAssessOpinion', 'personnelAssessOpinion', 'personnelAssessOpinion', 1, 0, 1, 0, 1, 'FPERSONNELASSESSOPINION', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_personnelAssessResult', 'personnelAssessResult', 'personnelAssessResult', 1, 0, 1, 0, 1, 'FPERSONNELASSESSRESULT', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_planOfficialDate', 'planOfficialDate', 'planOfficialDate', 1, 0, 1, 0, 1, 'FPLANOFFICIALDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_EmployeeOfficialApply_position', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_positiveType', 'positiveType', 'positiveType', 1, 0, 1, 0, 1, 'FPOSITIVETYPE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_salaryLevel', 'salaryLevel', 'salaryLevel', 1, 0, 1, 0, 1, 'FSALARYLEVEL', 0, 0, 'MR_EmployeeOfficialApply_salaryLevel', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_salaryStandard', 'salaryStandard', 'salaryStandard', 1, 0, 1, 0, 1, 'FSALARYSTANDARD', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_skillcondition', 'skillcondition', 'skillcondition', 1, 0, 1, 0, 1, 'FSKILLCONDITION', 0, 0, 'MR_EmployeeOfficialApply_skillcondition', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_superiorAssessDate', 'superiorAssessDate', 'superiorAssessDate', 1, 0, 1, 0, 1, 'FSUPERIORASSESSDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_superiorAssessMan', 'superiorAssessMan', 'superiorAssessMan', 1, 0, 1, 0, 1, 'FSUPERIORASSESSMAN', 0, 0, 'MR_EmployeeOfficialApply_superiorAssessMan', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_superiorAssessOpinion', 'superiorAssessOpinion', 'superiorAssessOpinion', 1, 0, 1, 0, 1, 'FSUPERIORASSESSOPINION', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_trialPeriod', 'trialPeriod', 'trialPeriod', 1, 0, 1, 0, 1, 'FTRIALPERIOD', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_trialSalaryStandard', 'trialSalaryStandard', 'trialSalaryStandard', 1, 0, 1, 0, 1, 'FTRIALSALARYSTANDARD', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeOfficialApply');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeOfficialApply_workcondition', 'workcondition', 'workcondition', 1, 0, 1, 0, 1, 'FWORKCONDITION', 0, 0, 'MR_EmployeeOfficialApply_workcondition', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeOfficialApply_creator', 'MC_EmployeeOfficialApply'),
('MPR_EmployeeOfficialApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeOfficialApply_company', 'MC_EmployeeOfficialApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeOfficialCheck', 'EmployeeOfficialCheck', 'EmployeeOfficialCheck', 'org.evlaren.hrsystem.employeeofficial', 'TEMPLOYEEOFFICIALCHECK', 'MK_org_evlaren_hrsystem_employeeofficial', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeOfficialCheck_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_applyVoucherID', 'applyVoucherID', 'applyVoucherID', 1, 0, 1, 0, 1, 'FAPPLYVOUCHERID', 0, 0, 'MR_EmployeeOfficialCheck_applyVoucherID', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_assessResult', 'assessResult', 'assessResult', 1, 0, 1, 0, 1, 'FASSESSRESULT', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeOfficialCheck_attachments', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_checkDepart', 'checkDepart', 'checkDepart', 1, 0, 1, 0, 1, 'FCHECKDEPART', 0, 0, 'MR_EmployeeOfficialCheck_checkDepart', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, 'FCHECKPERSON', 0, 0, 'MR_EmployeeOfficialCheck_checkPerson', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_checkPosition', 'checkPosition', 'checkPosition', 1, 0, 1, 0, 1, 'FCHECKPOSITION', 0, 0, 'MR_EmployeeOfficialCheck_checkPosition', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeOfficialCheck_gestor', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_EmployeeOfficialCheck_payLevel', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_regularDate', 'regularDate', 'regularDate', 1, 0, 1, 0, 1, 'FREGULARDATE', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeOfficialCheck_creator', 'MC_EmployeeOfficialCheck'),
('MPR_EmployeeOfficialCheck_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeOfficialCheck_company', 'MC_EmployeeOfficialCheck');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeLeaveRegisterLine', 'EmployeeLeaveRegisterLine', 'EmployeeLeaveRegisterLine', 'org.evlaren.hrsystem.employeeredeploy', 'TEMPLOYEELEAVEREGISTERLINE', 'MK_org_evlaren_hrsystem_employeeredeploy', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeLeaveRegisterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeLeaveRegisterLine_parent', 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_EmployeeLeaveRegisterLine_voucher', 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeLeaveRegisterLine_creator', 'MC_EmployeeLeaveRegisterLine'),
('MPR_EmployeeLeaveRegisterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeLeaveRegisterLine_company', 'MC_EmployeeLeaveRegisterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeLeaveRegister', 'EmployeeLeaveRegister', 'EmployeeLeaveRegister', 'org.evlaren.hrsystem.employeeredeploy', 'TEMPLOYEELEAVEREGISTER', 'MK_org_evlaren_hrsystem_employeeredeploy', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeLeaveRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeLeaveRegister_attachments', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_belongDepartment', 'belongDepartment', 'belongDepartment', 1, 0, 1, 0, 1, 'FBELONGDEPARTMENT', 0, 0, 'MR_EmployeeLeaveRegister_belongDepartment', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_belongPosition', 'belongPosition', 'belongPosition', 1, 0, 1, 0, 1, 'FBELONGPOSITION', 0, 0, 'MR_EmployeeLeaveRegister_belongPosition', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_contractDueDate', 'contractDueDate', 'contractDueDate', 1, 0, 1, 0, 1, 'FCONTRACTDUEDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_employeeLeaveRegisterLine', 'employeeLeaveRegisterLine', 'employeeLeaveRegisterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeLeaveRegister_employeeLeaveRegisterLine', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeLeaveRegister_gestor', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_joinDate', 'joinDate', 'joinDate', 1, 0, 1, 0, 1, 'FJOINDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_leaveDate', 'leaveDate', 'leaveDate', 1, 0, 1, 0, 1, 'FLEAVEDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_leaveMan', 'leaveMan', 'leaveMan', 1, 0, 1, 0, 1, 'FLEAVEMAN', 0, 0, 'MR_EmployeeLeaveRegister_leaveMan', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_leaveReason', 'leaveReason', 'leaveReason', 1, 0, 1, 0, 1, 'FLEAVEREASON', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_positionState', 'positionState', 'positionState', 1, 0, 1, 0, 1, 'FPOSITIONSTATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeLeaveRegister_creator', 'MC_EmployeeLeaveRegister'),
('MPR_EmployeeLeaveRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeLeaveRegister_company', 'MC_EmployeeLeaveRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeRedeployRegister', 'EmployeeRedeployRegister', 'EmployeeRedeployRegister', 'org.evlaren.hrsystem.employeeredeploy', 'TEMPLOYEEREDEPLOYREGISTER', 'MK_org_evlaren_hrsystem_employeeredeploy', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeRedeployRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeRedeployRegister_attachments', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_checkOid', 'checkOid', 'checkOid', 1, 0, 1, 0, 1, 'FCHECKOID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerCompany', 'formerCompany', 'formerCompany', 1, 0, 1, 0, 1, 'FFORMERCOMPANY', 0, 0, 'MR_EmployeeRedeployRegister_formerCompany', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerDepartment', 'formerDepartment', 'formerDepartment', 1, 0, 1, 0, 1, 'FFORMERDEPARTMENT', 0, 0, 'MR_EmployeeRedeployRegister_formerDepartment', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerPayLevel', 'formerPayLevel', 'formerPayLevel', 1, 0, 1, 0, 1, 'FFORMERPAYLEVEL', 0, 0, 'MR_EmployeeRedeployRegister_formerPayLevel', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerPosition', 'formerPosition', 'formerPosition', 1, 0, 1, 0, 1, 'FFORMERPOSITION', 0, 0, 'MR_EmployeeRedeployRegister_formerPosition', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerSalary', 'formerSalary', 'formerSalary', 1, 0, 1, 0, 1, 'FFORMERSALARY', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerSalaryLevel', 'formerSalaryLevel', 'formerSalaryLevel', 1, 0, 1, 0, 1, 'FFORMERSALARYLEVEL', 0, 0, 'MR_EmployeeRedeployRegister_formerSalaryLevel', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_formerSalaryStandard', 'formerSalaryStandard', 'formerSalaryStandard', 1, 0, 1, 0, 1, 'FFORMERSALARYSTANDARD', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeRedeployRegister_gestor', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_newSafeType', 'newSafeType', 'newSafeType', 1, 0, 1, 0, 1, 'FNEWSAFETYPE', 0, 0, 'MR_EmployeeRedeployRegister_newSafeType', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_oldSafeType', 'oldSafeType', 'oldSafeType', 1, 0, 1, 0, 1, 'FOLDSAFETYPE', 0, 0, 'MR_EmployeeRedeployRegister_oldSafeType', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_partTimeExistSalary', 'partTimeExistSalary', 'partTimeExistSalary', 1, 0, 1, 0, 1, 'FPARTTIMEEXISTSALARY', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_partTimeSalary', 'partTimeSalary', 'partTimeSalary', 1, 0, 1, 0, 1, 'FPARTTIMESALARY', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_EmployeeRedeployRegister_payLevel', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployCompany', 'redployCompany', 'redployCompany', 1, 0, 1, 0, 1, 'FREDPLOYCOMPANY', 0, 0, 'MR_EmployeeRedeployRegister_redployCompany', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployDate', 'redployDate', 'redployDate', 1, 0, 1, 0, 1, 'FREDPLOYDATE', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployDepartment', 'redployDepartment', 'redployDepartment', 1, 0, 1, 0, 1, 'FREDPLOYDEPARTMENT', 0, 0, 'MR_EmployeeRedeployRegister_redployDepartment', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployMan', 'redployMan', 'redployMan', 1, 0, 1, 0, 1, 'FREDPLOYMAN', 0, 0, 'MR_EmployeeRedeployRegister_redployMan', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployPosition', 'redployPosition', 'redployPosition', 1, 0, 1, 0, 1, 'FREDPLOYPOSITION', 0, 0, 'MR_EmployeeRedeployRegister_redployPosition', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployReason', 'redployReason', 'redployReason', 1, 0, 1, 0, 1, 'FREDPLOYREASON', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployRole', 'redployRole', 'redployRole', 1, 0, 1, 0, 1, 'FREDPLOYROLE', 0, 0, 'MR_EmployeeRedeployRegister_redployRole', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redploySalary', 'redploySalary', 'redploySalary', 1, 0, 1, 0, 1, 'FREDPLOYSALARY', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redploySalaryLevel', 'redploySalaryLevel', 'redploySalaryLevel', 1, 0, 1, 0, 1, 'FREDPLOYSALARYLEVEL', 0, 0, 'MR_EmployeeRedeployRegister_redploySalaryLevel', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_redployType', 'redployType', 'redployType', 1, 0, 1, 0, 1, 'FREDPLOYTYPE', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_salaryStandard', 'salaryStandard', 'salaryStandard', 1, 0, 1, 0, 1, 'FSALARYSTANDARD', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeRedeployRegister_creator', 'MC_EmployeeRedeployRegister'),
('MPR_EmployeeRedeployRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeRedeployRegister_company', 'MC_EmployeeRedeployRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HRSystemSetting', 'HRSystemSetting', 'HRSystemSetting', 'org.evlaren.hrsystem.hrsystemsetting', 'THRSYSTEMSETTING', 'MK_org_evlaren_hrsystem_hrsystemsetting', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HRSystemSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_allowInputSignIn', 'allowInputSignIn', 'allowInputSignIn', 1, 0, 1, 0, 1, 'FALLOWINPUTSIGNIN', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HRSystemSetting_attachments', 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_baseTax', 'baseTax', 'baseTax', 1, 0, 1, 0, 1, 'FBASETAX', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_clearOvertime', 'clearOvertime', 'clearOvertime', 1, 0, 1, 0, 1, 'FCLEAROVERTIME', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_dayPrecision', 'dayPrecision', 'dayPrecision', 1, 0, 1, 0, 1, 'FDAYPRECISION', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_hrSystemSettingLine', 'hrSystemSettingLine', 'hrSystemSettingLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HRSystemSetting_hrSystemSettingLine', 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_isAllowRepeat', 'isAllowRepeat', 'isAllowRepeat', 1, 0, 1, 0, 1, 'FISALLOWREPEAT', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_minDaysForHoliday', 'minDaysForHoliday', 'minDaysForHoliday', 1, 0, 1, 0, 1, 'FMINDAYSFORHOLIDAY', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_noNumberIsFree', 'noNumberIsFree', 'noNumberIsFree', 1, 0, 1, 0, 1, 'FNONUMBERISFREE', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_overtimePrecision', 'overtimePrecision', 'overtimePrecision', 1, 0, 1, 0, 1, 'FOVERTIMEPRECISION', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_overtimeUnits', 'overtimeUnits', 'overtimeUnits', 1, 0, 1, 0, 1, 'FOVERTIMEUNITS', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_payoffDay', 'payoffDay', 'payoffDay', 1, 0, 1, 0, 1, 'FPAYOFFDAY', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_probation', 'probation', 'probation', 1, 0, 1, 0, 1, 'FPROBATION', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_recruitAppWeek', 'recruitAppWeek', 'recruitAppWeek', 1, 0, 1, 0, 1, 'FRECRUITAPPWEEK', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_seniorityCalcStandard', 'seniorityCalcStandard', 'seniorityCalcStandard', 1, 0, 1, 0, 1, 'FSENIORITYCALCSTANDARD', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_seniorityPay', 'seniorityPay', 'seniorityPay', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HRSystemSetting_seniorityPay', 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_seniorityStandard', 'seniorityStandard', 'seniorityStandard', 1, 0, 1, 0, 1, 'FSENIORITYSTANDARD', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_staffMoreBudget', 'staffMoreBudget', 'staffMoreBudget', 1, 0, 1, 0, 1, 'FSTAFFMOREBUDGET', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_workTime', 'workTime', 'workTime', 1, 0, 1, 0, 1, 'FWORKTIME', 0, 0, NULL, 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HRSystemSetting_creator', 'MC_HRSystemSetting'),
('MPR_HRSystemSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HRSystemSetting_company', 'MC_HRSystemSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HrSystemSettingLine', 'HrSystemSettingLine', 'HrSystemSettingLine', 'org.evlaren.hrsystem.hrsystemsetting', 'THRSYSTEMSETTINGLINE', 'MK_org_evlaren_hrsystem_hrsystemsetting', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HrSystemSettingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_deducted', 'deducted', 'deducted', 1, 0, 1, 0, 1, 'FDEDUCTED', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_level', 'level', 'level', 1, 0, 1, 0, 1, 'FLEVEL', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_low', 'low', 'low', 1, 0, 1, 0, 1, 'FLOW', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HrSystemSettingLine_parent', 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_taxRate', 'taxRate', 'taxRate', 1, 0, 1, 0, 1, 'FTAXRATE', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_top', 'top', 'top', 1, 0, 1, 0, 1, 'FTOP', 0, 0, NULL, 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HrSystemSettingLine_creator', 'MC_HrSystemSettingLine'),
('MPR_HrSystemSettingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HrSystemSettingLine_company', 'MC_HrSystemSettingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SeniorityPay', 'SeniorityPay', 'SeniorityPay', 'org.evlaren.hrsystem.hrsystemsetting', 'TSENIORITYPAY', 'MK_org_evlaren_hrsystem_hrsystemsetting', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SeniorityPay_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SeniorityPay_parent', 'MC_SeniorityPay'),
('MPR_SeniorityPay_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_salaryLevel', 'salaryLevel', 'salaryLevel', 1, 0, 1, 0, 1, 'FSALARYLEVEL', 0, 0, 'MR_SeniorityPay_salaryLevel', 'MC_SeniorityPay'),
('MPR_SeniorityPay_seniorityPay', 'seniorityPay', 'seniorityPay', 1, 0, 1, 0, 1, 'FSENIORITYPAY', 0, 0, NULL, 'MC_SeniorityPay'),
('MPR_SeniorityPay_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SeniorityPay_creator', 'MC_SeniorityPay'),
('MPR_SeniorityPay_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SeniorityPay_company', 'MC_SeniorityPay');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayCountDefineLine', 'PayCountDefineLine', 'PayCountDefineLine', 'org.evlaren.hrsystem.paymanage', 'TPAYCOUNTDEFINELINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayCountDefineLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_define', 'define', 'define', 1, 0, 1, 0, 1, 'FDEFINE', 0, 0, 'MR_PayCountDefineLine_define', 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_defineOid', 'defineOid', 'defineOid', 1, 0, 1, 0, 1, 'FDEFINEOID', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_isActualTotal', 'isActualTotal', 'isActualTotal', 1, 0, 1, 0, 1, 'FISACTUALTOTAL', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_isPayroll', 'isPayroll', 'isPayroll', 1, 0, 1, 0, 1, 'FISPAYROLL', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PayCountDefineLine_parent', 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayCountDefineLine_creator', 'MC_PayCountDefineLine'),
('MPR_PayCountDefineLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayCountDefineLine_company', 'MC_PayCountDefineLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayCountLineAmount', 'PayCountLineAmount', 'PayCountLineAmount', 'org.evlaren.hrsystem.paymanage', 'TPAYCOUNTLINEAMOUNT', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayCountLineAmount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_defineOid', 'defineOid', 'defineOid', 1, 0, 1, 0, 1, 'FDEFINEOID', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PayCountLineAmount_parent', 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayCountLineAmount_creator', 'MC_PayCountLineAmount'),
('MPR_PayCountLineAmount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayCountLineAmount_company', 'MC_PayCountLineAmount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayCountLine', 'PayCountLine', 'PayCountLine', 'org.evlaren.hrsystem.paymanage', 'TPAYCOUNTLINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayCountLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, 'MR_PayCountLine_empName', 'MC_PayCountLine'),
('MPR_PayCountLine_firmOid', 'firmOid', 'firmOid', 1, 0, 1, 0, 1, 'FFIRMOID', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_monthBashStandard', 'monthBashStandard', 'monthBashStandard', 1, 0, 1, 0, 1, 'FMONTHBASHSTANDARD', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PayCountLine_parent', 'MC_PayCountLine'),
('MPR_PayCountLine_payCountLineAmount', 'payCountLineAmount', 'payCountLineAmount', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayCountLine_payCountLineAmount', 'MC_PayCountLine'),
('MPR_PayCountLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_yearAfterStandard', 'yearAfterStandard', 'yearAfterStandard', 1, 0, 1, 0, 1, 'FYEARAFTERSTANDARD', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_yearMeritStandard', 'yearMeritStandard', 'yearMeritStandard', 1, 0, 1, 0, 1, 'FYEARMERITSTANDARD', 0, 0, NULL, 'MC_PayCountLine'),
('MPR_PayCountLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayCountLine_creator', 'MC_PayCountLine'),
('MPR_PayCountLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayCountLine_company', 'MC_PayCountLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayCountOrgLine', 'PayCountOrgLine', 'PayCountOrgLine', 'org.evlaren.hrsystem.paymanage', 'TPAYCOUNTORGLINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayCountOrgLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_orgOid', 'orgOid', 'orgOid', 1, 0, 1, 0, 1, 'FORGOID', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PayCountOrgLine_parent', 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayCountOrgLine_creator', 'MC_PayCountOrgLine'),
('MPR_PayCountOrgLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayCountOrgLine_company', 'MC_PayCountOrgLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayCount', 'PayCount', 'PayCount', 'org.evlaren.hrsystem.paymanage', 'TPAYCOUNT', 'MK_org_evlaren_hrsystem_paymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayCount_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayCount_attachments', 'MC_PayCount'),
('MPR_PayCount_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PayCount_gestor', 'MC_PayCount'),
('MPR_PayCount_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_payCountDefineLine', 'payCountDefineLine', 'payCountDefineLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayCount_payCountDefineLine', 'MC_PayCount'),
('MPR_PayCount_payCountLine', 'payCountLine', 'payCountLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayCount_payCountLine', 'MC_PayCount'),
('MPR_PayCount_payCountOrgLine', 'payCountOrgLine', 'payCountOrgLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayCount_payCountOrgLine', 'MC_PayCount'),
('MPR_PayCount_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_PayCount'),
('MPR_PayCount_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayCount_creator', 'MC_PayCount'),
('MPR_PayCount_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayCount_company', 'MC_PayCount');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayDefineLine', 'PayDefineLine', 'PayDefineLine', 'org.evlaren.hrsystem.paymanage', 'TPAYDEFINELINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayDefineLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_isActualTotal', 'isActualTotal', 'isActualTotal', 1, 0, 1, 0, 1, 'FISACTUALTOTAL', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_isPayroll', 'isPayroll', 'isPayroll', 1, 0, 1, 0, 1, 'FISPAYROLL', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PayDefineLine_parent', 'MC_PayDefineLine'),
('MPR_PayDefineLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PayDefineLine'),
('MPR_PayDefineLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayDefineLine_creator', 'MC_PayDefineLine'),
('MPR_PayDefineLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayDefineLine_company', 'MC_PayDefineLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PayDefine', 'PayDefine', 'PayDefine', 'org.evlaren.hrsystem.paymanage', 'TPAYDEFINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PayDefine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayDefine_attachments', 'MC_PayDefine'),
('MPR_PayDefine_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PayDefine_gestor', 'MC_PayDefine'),
('MPR_PayDefine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_payDefineLine', 'payDefineLine', 'payDefineLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PayDefine_payDefineLine', 'MC_PayDefine'),
('MPR_PayDefine_payName', 'payName', 'payName', 1, 0, 1, 0, 1, 'FPAYNAME', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PayDefine'),
('MPR_PayDefine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PayDefine_creator', 'MC_PayDefine'),
('MPR_PayDefine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PayDefine_company', 'MC_PayDefine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PaySystemLine', 'PaySystemLine', 'PaySystemLine', 'org.evlaren.hrsystem.paymanage', 'TPAYSYSTEMLINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PaySystemLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_countType', 'countType', 'countType', 1, 0, 1, 0, 1, 'FCOUNTTYPE', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_formula', 'formula', 'formula', 1, 0, 1, 0, 1, 'FFORMULA', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_isCount', 'isCount', 'isCount', 1, 0, 1, 0, 1, 'FISCOUNT', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_isCountTax', 'isCountTax', 'isCountTax', 1, 0, 1, 0, 1, 'FISCOUNTTAX', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_isTax', 'isTax', 'isTax', 1, 0, 1, 0, 1, 'FISTAX', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_itemType', 'itemType', 'itemType', 1, 0, 1, 0, 1, 'FITEMTYPE', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PaySystemLine_parent', 'MC_PaySystemLine'),
('MPR_PaySystemLine_salaryBill', 'salaryBill', 'salaryBill', 1, 0, 1, 0, 1, 'FSALARYBILL', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_systemId', 'systemId', 'systemId', 1, 0, 1, 0, 1, 'FSYSTEMID', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_systemName', 'systemName', 'systemName', 1, 0, 1, 0, 1, 'FSYSTEMNAME', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PaySystemLine'),
('MPR_PaySystemLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PaySystemLine_creator', 'MC_PaySystemLine'),
('MPR_PaySystemLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PaySystemLine_company', 'MC_PaySystemLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PaySystem', 'PaySystem', 'PaySystem', 'org.evlaren.hrsystem.paymanage', 'TPAYSYSTEM', 'MK_org_evlaren_hrsystem_paymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PaySystem_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PaySystem_attachments', 'MC_PaySystem'),
('MPR_PaySystem_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PaySystem_gestor', 'MC_PaySystem'),
('MPR_PaySystem_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_isActualTotal', 'isActualTotal', 'isActualTotal', 1, 0, 1, 0, 1, 'FISACTUALTOTAL', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_isPayroll', 'isPayroll', 'isPayroll', 1, 0, 1, 0, 1, 'FISPAYROLL', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_paySystemLine', 'paySystemLine', 'paySystemLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PaySystem_paySystemLine', 'MC_PaySystem'),
('MPR_PaySystem_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_systemName', 'systemName', 'systemName', 1, 0, 1, 0, 1, 'FSYSTEMNAME', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_titleRank', 'titleRank', 'titleRank', 1, 0, 1, 0, 1, 'FTITLERANK', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_whetherEffective', 'whetherEffective', 'whetherEffective', 1, 0, 1, 0, 1, 'FWHETHEREFFECTIVE', 0, 0, NULL, 'MC_PaySystem'),
('MPR_PaySystem_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PaySystem_creator', 'MC_PaySystem'),
('MPR_PaySystem_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PaySystem_company', 'MC_PaySystem');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaxInstallLine', 'TaxInstallLine', 'TaxInstallLine', 'org.evlaren.hrsystem.paymanage', 'TTAXINSTALLLINE', 'MK_org_evlaren_hrsystem_paymanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaxInstallLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_cess', 'cess', 'cess', 1, 0, 1, 0, 1, 'FCESS', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_level', 'level', 'level', 1, 0, 1, 0, 1, 'FLEVEL', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_lowerLimit', 'lowerLimit', 'lowerLimit', 1, 0, 1, 0, 1, 'FLOWERLIMIT', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TaxInstallLine_parent', 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_speedCount', 'speedCount', 'speedCount', 1, 0, 1, 0, 1, 'FSPEEDCOUNT', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_upperLimit', 'upperLimit', 'upperLimit', 1, 0, 1, 0, 1, 'FUPPERLIMIT', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaxInstallLine_creator', 'MC_TaxInstallLine'),
('MPR_TaxInstallLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaxInstallLine_company', 'MC_TaxInstallLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TaxInstall', 'TaxInstall', 'TaxInstall', 'org.evlaren.hrsystem.paymanage', 'TTAXINSTALL', 'MK_org_evlaren_hrsystem_paymanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TaxInstall_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaxInstall_attachments', 'MC_TaxInstall'),
('MPR_TaxInstall_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TaxInstall_gestor', 'MC_TaxInstall'),
('MPR_TaxInstall_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_taxBase', 'taxBase', 'taxBase', 1, 0, 1, 0, 1, 'FTAXBASE', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_taxInstallLine', 'taxInstallLine', 'taxInstallLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TaxInstall_taxInstallLine', 'MC_TaxInstall'),
('MPR_TaxInstall_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TaxInstall'),
('MPR_TaxInstall_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TaxInstall_creator', 'MC_TaxInstall'),
('MPR_TaxInstall_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TaxInstall_company', 'MC_TaxInstall');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeEvaluationLine', 'EmployeeEvaluationLine', 'EmployeeEvaluationLine', 'org.evlaren.hrsystem.performancemanage', 'TEMPLOYEEEVALUATIONLINE', 'MK_org_evlaren_hrsystem_performancemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeEvaluationLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmployeeEvaluationLine_department', 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_deptPerform', 'deptPerform', 'deptPerform', 1, 0, 1, 0, 1, 'FDEPTPERFORM', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_employee', 'employee', 'employee', 1, 0, 1, 0, 1, 'FEMPLOYEE', 0, 0, 'MR_EmployeeEvaluationLine_employee', 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_employeeOid', 'employeeOid', 'employeeOid', 1, 0, 1, 0, 1, 'FEMPLOYEEOID', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_EmployeeEvaluationLine_firmPosition', 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeEvaluationLine_parent', 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_personPerform', 'personPerform', 'personPerform', 1, 0, 1, 0, 1, 'FPERSONPERFORM', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeEvaluationLine_creator', 'MC_EmployeeEvaluationLine'),
('MPR_EmployeeEvaluationLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeEvaluationLine_company', 'MC_EmployeeEvaluationLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeEvaluation', 'EmployeeEvaluation', 'EmployeeEvaluation', 'org.evlaren.hrsystem.performancemanage', 'TEMPLOYEEEVALUATION', 'MK_org_evlaren_hrsystem_performancemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeEvaluation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeEvaluation_attachments', 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_employeeEvaluationLine', 'employeeEvaluationLine', 'employeeEvaluationLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeEvaluation_employeeEvaluationLine', 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_evaluateMonth', 'evaluateMonth', 'evaluateMonth', 1, 0, 1, 0, 1, 'FEVALUATEMONTH', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_evaluateYear', 'evaluateYear', 'evaluateYear', 1, 0, 1, 0, 1, 'FEVALUATEYEAR', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeEvaluation_gestor', 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_gestorDate', 'gestorDate', 'gestorDate', 1, 0, 1, 0, 1, 'FGESTORDATE', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_release', 'release', 'release', 1, 0, 1, 0, 1, 'FRELEASE', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeEvaluation_creator', 'MC_EmployeeEvaluation'),
('MPR_EmployeeEvaluation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeEvaluation_company', 'MC_EmployeeEvaluation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyEducationExper', 'ApplyEducationExper', 'ApplyEducationExper', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYEDUCATIONEXPER', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyEducationExper_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_degree', 'degree', 'degree', 1, 0, 1, 0, 1, 'FDEGREE', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_fullTime', 'fullTime', 'fullTime', 1, 0, 1, 0, 1, 'FFULLTIME', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_majorName', 'majorName', 'majorName', 1, 0, 1, 0, 1, 'FMAJORNAME', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ApplyEducationExper_parent', 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_schoolName', 'schoolName', 'schoolName', 1, 0, 1, 0, 1, 'FSCHOOLNAME', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyEducationExper_creator', 'MC_ApplyEducationExper'),
('MPR_ApplyEducationExper_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyEducationExper_company', 'MC_ApplyEducationExper');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyEntryEmployLine', 'ApplyEntryEmployLine', 'ApplyEntryEmployLine', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYENTRYEMPLOYLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyEntryEmployLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ApplyEntryEmployLine_parent', 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_postPosition', 'postPosition', 'postPosition', 1, 0, 1, 0, 1, 'FPOSTPOSITION', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_relationSelf', 'relationSelf', 'relationSelf', 1, 0, 1, 0, 1, 'FRELATIONSELF', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyEntryEmployLine_creator', 'MC_ApplyEntryEmployLine'),
('MPR_ApplyEntryEmployLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyEntryEmployLine_company', 'MC_ApplyEntryEmployLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyEntryEmploy', 'ApplyEntryEmploy', 'ApplyEntryEmploy', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYENTRYEMPLOY', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyEntryEmploy_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_applyEntryEmployLine', 'applyEntryEmployLine', 'applyEntryEmployLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyEntryEmploy_applyEntryEmployLine', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_applyForEmploy', 'applyForEmploy', 'applyForEmploy', 1, 0, 1, 0, 1, 'FAPPLYFOREMPLOY', 0, 0, 'MR_ApplyEntryEmploy_applyForEmploy', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyEntryEmploy_attachments', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_bankId', 'bankId', 'bankId', 1, 0, 1, 0, 1, 'FBANKID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_born', 'born', 'born', 1, 0, 1, 0, 1, 'FBORN', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_cardId', 'cardId', 'cardId', 1, 0, 1, 0, 1, 'FCARDID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_country', 'country', 'country', 1, 0, 1, 0, 1, 'FCOUNTRY', 0, 0, 'MR_ApplyEntryEmploy_country', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_domicile', 'domicile', 'domicile', 1, 0, 1, 0, 1, 'FDOMICILE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_emerContact', 'emerContact', 'emerContact', 1, 0, 1, 0, 1, 'FEMERCONTACT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_emerTell', 'emerTell', 'emerTell', 1, 0, 1, 0, 1, 'FEMERTELL', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_enDepartment', 'enDepartment', 'enDepartment', 1, 0, 1, 0, 1, 'FENDEPARTMENT', 0, 0, 'MR_ApplyEntryEmploy_enDepartment', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_entryDate', 'entryDate', 'entryDate', 1, 0, 1, 0, 1, 'FENTRYDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_entryEducationExper', 'entryEducationExper', 'entryEducationExper', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyEntryEmploy_entryEducationExper', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_entryWorkExperience', 'entryWorkExperience', 'entryWorkExperience', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyEntryEmploy_entryWorkExperience', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_ApplyEntryEmploy_firmPosition', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ApplyEntryEmploy_gestor', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_header', 'header', 'header', 1, 0, 1, 0, 1, 'FHEADER', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_houseType', 'houseType', 'houseType', 1, 0, 1, 0, 1, 'FHOUSETYPE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_imEId', 'imEId', 'imEId', 1, 0, 1, 0, 1, 'FIMEID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_joinPartyDate', 'joinPartyDate', 'joinPartyDate', 1, 0, 1, 0, 1, 'FJOINPARTYDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_laborContract', 'laborContract', 'laborContract', 1, 0, 1, 0, 1, 'FLABORCONTRACT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_laborContractDate', 'laborContractDate', 'laborContractDate', 1, 0, 1, 0, 1, 'FLABORCONTRACTDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_marriageStatus', 'marriageStatus', 'marriageStatus', 1, 0, 1, 0, 1, 'FMARRIAGESTATUS', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_national', 'national', 'national', 1, 0, 1, 0, 1, 'FNATIONAL', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_officeType', 'officeType', 'officeType', 1, 0, 1, 0, 1, 'FOFFICETYPE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_ApplyEntryEmploy_payLevel', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_periodMoney', 'periodMoney', 'periodMoney', 1, 0, 1, 0, 1, 'FPERIODMONEY', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_periodMoth', 'periodMoth', 'periodMoth', 1, 0, 1, 0, 1, 'FPERIODMOTH', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_periodStand', 'periodStand', 'periodStand', 1, 0, 1, 0, 1, 'FPERIODSTAND', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_phone', 'phone', 'phone', 1, 0, 1, 0, 1, 'FPHONE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_politicsState', 'politicsState', 'politicsState', 1, 0, 1, 0, 1, 'FPOLITICSSTATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_positionTitle', 'positionTitle', 'positionTitle', 1, 0, 1, 0, 1, 'FPOSITIONTITLE', 0, 0, 'MR_ApplyEntryEmploy_positionTitle', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_positiveDate', 'positiveDate', 'positiveDate', 1, 0, 1, 0, 1, 'FPOSITIVEDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_postcode', 'postcode', 'postcode', 1, 0, 1, 0, 1, 'FPOSTCODE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_professQual', 'professQual', 'professQual', 1, 0, 1, 0, 1, 'FPROFESSQUAL', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_recordStudy', 'recordStudy', 'recordStudy', 1, 0, 1, 0, 1, 'FRECORDSTUDY', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_relationship', 'relationship', 'relationship', 1, 0, 1, 0, 1, 'FRELATIONSHIP', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_ApplyEntryEmploy');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyEntryEmploy_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_staffEdit', 'staffEdit', 'staffEdit', 1, 0, 1, 0, 1, 'FSTAFFEDIT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_staffName', 'staffName', 'staffName', 1, 0, 1, 0, 1, 'FSTAFFNAME', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_staffOid', 'staffOid', 'staffOid', 1, 0, 1, 0, 1, 'FSTAFFOID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_staffVoucherId', 'staffVoucherId', 'staffVoucherId', 1, 0, 1, 0, 1, 'FSTAFFVOUCHERID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_weChat', 'weChat', 'weChat', 1, 0, 1, 0, 1, 'FWECHAT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_welfareSit', 'welfareSit', 'welfareSit', 1, 0, 1, 0, 1, 'FWELFARESIT', 0, 0, NULL, 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyEntryEmploy_creator', 'MC_ApplyEntryEmploy'),
('MPR_ApplyEntryEmploy_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyEntryEmploy_company', 'MC_ApplyEntryEmploy');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyForEmployLine', 'ApplyForEmployLine', 'ApplyForEmployLine', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYFOREMPLOYLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyForEmployLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ApplyForEmployLine_parent', 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_postPosition', 'postPosition', 'postPosition', 1, 0, 1, 0, 1, 'FPOSTPOSITION', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_relationSelf', 'relationSelf', 'relationSelf', 1, 0, 1, 0, 1, 'FRELATIONSELF', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyForEmployLine_creator', 'MC_ApplyForEmployLine'),
('MPR_ApplyForEmployLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyForEmployLine_company', 'MC_ApplyForEmployLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyForEmploy', 'ApplyForEmploy', 'ApplyForEmploy', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYFOREMPLOY', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyForEmploy_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_applyEducationExper', 'applyEducationExper', 'applyEducationExper', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyForEmploy_applyEducationExper', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_applyForEmployLine', 'applyForEmployLine', 'applyForEmployLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyForEmploy_applyForEmployLine', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_applyWorkExperience', 'applyWorkExperience', 'applyWorkExperience', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyForEmploy_applyWorkExperience', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ApplyForEmploy_attachments', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_bankId', 'bankId', 'bankId', 1, 0, 1, 0, 1, 'FBANKID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_born', 'born', 'born', 1, 0, 1, 0, 1, 'FBORN', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_cardId', 'cardId', 'cardId', 1, 0, 1, 0, 1, 'FCARDID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_country', 'country', 'country', 1, 0, 1, 0, 1, 'FCOUNTRY', 0, 0, 'MR_ApplyForEmploy_country', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_domicile', 'domicile', 'domicile', 1, 0, 1, 0, 1, 'FDOMICILE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_emerContact', 'emerContact', 'emerContact', 1, 0, 1, 0, 1, 'FEMERCONTACT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_emerTell', 'emerTell', 'emerTell', 1, 0, 1, 0, 1, 'FEMERTELL', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_enDepartment', 'enDepartment', 'enDepartment', 1, 0, 1, 0, 1, 'FENDEPARTMENT', 0, 0, 'MR_ApplyForEmploy_enDepartment', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_ApplyForEmploy_firmPosition', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ApplyForEmploy_gestor', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_header', 'header', 'header', 1, 0, 1, 0, 1, 'FHEADER', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_houseType', 'houseType', 'houseType', 1, 0, 1, 0, 1, 'FHOUSETYPE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_imEId', 'imEId', 'imEId', 1, 0, 1, 0, 1, 'FIMEID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_joinPartyDate', 'joinPartyDate', 'joinPartyDate', 1, 0, 1, 0, 1, 'FJOINPARTYDATE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_laborContract', 'laborContract', 'laborContract', 1, 0, 1, 0, 1, 'FLABORCONTRACT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_marriageStatus', 'marriageStatus', 'marriageStatus', 1, 0, 1, 0, 1, 'FMARRIAGESTATUS', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_national', 'national', 'national', 1, 0, 1, 0, 1, 'FNATIONAL', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_officeType', 'officeType', 'officeType', 1, 0, 1, 0, 1, 'FOFFICETYPE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_payLevel', 'payLevel', 'payLevel', 1, 0, 1, 0, 1, 'FPAYLEVEL', 0, 0, 'MR_ApplyForEmploy_payLevel', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_periodMoney', 'periodMoney', 'periodMoney', 1, 0, 1, 0, 1, 'FPERIODMONEY', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_periodMoth', 'periodMoth', 'periodMoth', 1, 0, 1, 0, 1, 'FPERIODMOTH', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_periodStand', 'periodStand', 'periodStand', 1, 0, 1, 0, 1, 'FPERIODSTAND', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_phone', 'phone', 'phone', 1, 0, 1, 0, 1, 'FPHONE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_politicsState', 'politicsState', 'politicsState', 1, 0, 1, 0, 1, 'FPOLITICSSTATE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_positionTitle', 'positionTitle', 'positionTitle', 1, 0, 1, 0, 1, 'FPOSITIONTITLE', 0, 0, 'MR_ApplyForEmploy_positionTitle', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_postcode', 'postcode', 'postcode', 1, 0, 1, 0, 1, 'FPOSTCODE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_professQual', 'professQual', 'professQual', 1, 0, 1, 0, 1, 'FPROFESSQUAL', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_recordStudy', 'recordStudy', 'recordStudy', 1, 0, 1, 0, 1, 'FRECORDSTUDY', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_relationship', 'relationship', 'relationship', 1, 0, 1, 0, 1, 'FRELATIONSHIP', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ApplyForEmploy');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyForEmploy_staffEdit', 'staffEdit', 'staffEdit', 1, 0, 1, 0, 1, 'FSTAFFEDIT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_staffName', 'staffName', 'staffName', 1, 0, 1, 0, 1, 'FSTAFFNAME', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_weChat', 'weChat', 'weChat', 1, 0, 1, 0, 1, 'FWECHAT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_welfareSit', 'welfareSit', 'welfareSit', 1, 0, 1, 0, 1, 'FWELFARESIT', 0, 0, NULL, 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyForEmploy_creator', 'MC_ApplyForEmploy'),
('MPR_ApplyForEmploy_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyForEmploy_company', 'MC_ApplyForEmploy');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ApplyWorkExperience', 'ApplyWorkExperience', 'ApplyWorkExperience', 'org.evlaren.hrsystem.recruitmanage', 'TAPPLYWORKEXPERIENCE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ApplyWorkExperience_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_contactCustomer', 'contactCustomer', 'contactCustomer', 1, 0, 1, 0, 1, 'FCONTACTCUSTOMER', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_leavRason', 'leavRason', 'leavRason', 1, 0, 1, 0, 1, 'FLEAVRASON', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ApplyWorkExperience_parent', 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_workUnits', 'workUnits', 'workUnits', 1, 0, 1, 0, 1, 'FWORKUNITS', 0, 0, NULL, 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ApplyWorkExperience_creator', 'MC_ApplyWorkExperience'),
('MPR_ApplyWorkExperience_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ApplyWorkExperience_company', 'MC_ApplyWorkExperience');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EducationInfo', 'EducationInfo', 'EducationInfo', 'org.evlaren.hrsystem.recruitmanage', 'TEDUCATIONINFO', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EducationInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_degree', 'degree', 'degree', 1, 0, 1, 0, 1, 'FDEGREE', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_educationalBackground', 'educationalBackground', 'educationalBackground', 1, 0, 1, 0, 1, 'FEDUCATIONALBACKGROUND', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EducationInfo_parent', 'MC_EducationInfo'),
('MPR_EducationInfo_profession', 'profession', 'profession', 1, 0, 1, 0, 1, 'FPROFESSION', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_schoolName', 'schoolName', 'schoolName', 1, 0, 1, 0, 1, 'FSCHOOLNAME', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EducationInfo'),
('MPR_EducationInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EducationInfo_creator', 'MC_EducationInfo'),
('MPR_EducationInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EducationInfo_company', 'MC_EducationInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployRecord', 'EmployRecord', 'EmployRecord', 'org.evlaren.hrsystem.recruitmanage', 'TEMPLOYRECORD', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployRecord_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_employerCode', 'employerCode', 'employerCode', 1, 0, 1, 0, 1, 'FEMPLOYERCODE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_enterDate', 'enterDate', 'enterDate', 1, 0, 1, 0, 1, 'FENTERDATE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_enterDepart', 'enterDepart', 'enterDepart', 1, 0, 1, 0, 1, 'FENTERDEPART', 0, 0, 'MR_EmployRecord_enterDepart', 'MC_EmployRecord'),
('MPR_EmployRecord_enterJob', 'enterJob', 'enterJob', 1, 0, 1, 0, 1, 'FENTERJOB', 0, 0, 'MR_EmployRecord_enterJob', 'MC_EmployRecord'),
('MPR_EmployRecord_enterPosition', 'enterPosition', 'enterPosition', 1, 0, 1, 0, 1, 'FENTERPOSITION', 0, 0, 'MR_EmployRecord_enterPosition', 'MC_EmployRecord'),
('MPR_EmployRecord_enterState', 'enterState', 'enterState', 1, 0, 1, 0, 1, 'FENTERSTATE', 0, 0, 'MR_EmployRecord_enterState', 'MC_EmployRecord'),
('MPR_EmployRecord_idCard', 'idCard', 'idCard', 1, 0, 1, 0, 1, 'FIDCARD', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_notArrayReason', 'notArrayReason', 'notArrayReason', 1, 0, 1, 0, 1, 'FNOTARRAYREASON', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_recruitState', 'recruitState', 'recruitState', 1, 0, 1, 0, 1, 'FRECRUITSTATE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_resume', 'resume', 'resume', 1, 0, 1, 0, 1, 'FRESUME', 0, 0, 'MR_EmployRecord_resume', 'MC_EmployRecord'),
('MPR_EmployRecord_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_EmployRecord'),
('MPR_EmployRecord_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployRecord_creator', 'MC_EmployRecord'),
('MPR_EmployRecord_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployRecord_company', 'MC_EmployRecord');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeChannel', 'EmployeeChannel', 'EmployeeChannel', 'org.evlaren.hrsystem.recruitmanage', 'TEMPLOYEECHANNEL', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeChannel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeChannel_creator', 'MC_EmployeeChannel'),
('MPR_EmployeeChannel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeChannel_company', 'MC_EmployeeChannel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EnterState', 'EnterState', 'EnterState', 'org.evlaren.hrsystem.recruitmanage', 'TENTERSTATE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EnterState_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EnterState'),
('MPR_EnterState_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EnterState_creator', 'MC_EnterState'),
('MPR_EnterState_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EnterState_company', 'MC_EnterState');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EntryEducationExper', 'EntryEducationExper', 'EntryEducationExper', 'org.evlaren.hrsystem.recruitmanage', 'TENTRYEDUCATIONEXPER', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EntryEducationExper_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_degree', 'degree', 'degree', 1, 0, 1, 0, 1, 'FDEGREE', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_fullTime', 'fullTime', 'fullTime', 1, 0, 1, 0, 1, 'FFULLTIME', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_majorName', 'majorName', 'majorName', 1, 0, 1, 0, 1, 'FMAJORNAME', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EntryEducationExper_parent', 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_schoolName', 'schoolName', 'schoolName', 1, 0, 1, 0, 1, 'FSCHOOLNAME', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EntryEducationExper_creator', 'MC_EntryEducationExper'),
('MPR_EntryEducationExper_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EntryEducationExper_company', 'MC_EntryEducationExper');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EntryWorkExperience', 'EntryWorkExperience', 'EntryWorkExperience', 'org.evlaren.hrsystem.recruitmanage', 'TENTRYWORKEXPERIENCE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EntryWorkExperience_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_contactCustomer', 'contactCustomer', 'contactCustomer', 1, 0, 1, 0, 1, 'FCONTACTCUSTOMER', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_leavRason', 'leavRason', 'leavRason', 1, 0, 1, 0, 1, 'FLEAVRASON', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_linkManner', 'linkManner', 'linkManner', 1, 0, 1, 0, 1, 'FLINKMANNER', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EntryWorkExperience_parent', 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_workUnits', 'workUnits', 'workUnits', 1, 0, 1, 0, 1, 'FWORKUNITS', 0, 0, NULL, 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EntryWorkExperience_creator', 'MC_EntryWorkExperience'),
('MPR_EntryWorkExperience_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EntryWorkExperience_company', 'MC_EntryWorkExperience');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FamilyBackground', 'FamilyBackground', 'FamilyBackground', 'org.evlaren.hrsystem.recruitmanage', 'TFAMILYBACKGROUND', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FamilyBackground_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_contactWay', 'contactWay', 'contactWay', 1, 0, 1, 0, 1, 'FCONTACTWAY', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FamilyBackground_parent', 'MC_FamilyBackground'),
('MPR_FamilyBackground_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_selfManage', 'selfManage', 'selfManage', 1, 0, 1, 0, 1, 'FSELFMANAGE', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_workUnit', 'workUnit', 'workUnit', 1, 0, 1, 0, 1, 'FWORKUNIT', 0, 0, NULL, 'MC_FamilyBackground'),
('MPR_FamilyBackground_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FamilyBackground_creator', 'MC_FamilyBackground'),
('MPR_FamilyBackground_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FamilyBackground_company', 'MC_FamilyBackground');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InterviewRecord', 'InterviewRecord', 'InterviewRecord', 'org.evlaren.hrsystem.recruitmanage', 'TINTERVIEWRECORD', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InterviewRecord_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewAddr', 'interviewAddr', 'interviewAddr', 1, 0, 1, 0, 1, 'FINTERVIEWADDR', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewCode', 'interviewCode', 'interviewCode', 1, 0, 1, 0, 1, 'FINTERVIEWCODE', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewDate', 'interviewDate', 'interviewDate', 1, 0, 1, 0, 1, 'FINTERVIEWDATE', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewPeople', 'interviewPeople', 'interviewPeople', 1, 0, 1, 0, 1, 'FINTERVIEWPEOPLE', 0, 0, 'MR_InterviewRecord_interviewPeople', 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewResult', 'interviewResult', 'interviewResult', 1, 0, 1, 0, 1, 'FINTERVIEWRESULT', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_interviewState', 'interviewState', 'interviewState', 1, 0, 1, 0, 1, 'FINTERVIEWSTATE', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_reInterviewPeople', 'reInterviewPeople', 'reInterviewPeople', 1, 0, 1, 0, 1, 'FREINTERVIEWPEOPLE', 0, 0, 'MR_InterviewRecord_reInterviewPeople', 'MC_InterviewRecord'),
('MPR_InterviewRecord_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InterviewRecord'),
('MPR_InterviewRecord_resume', 'resume', 'resume', 1, 0, 1, 0, 1, 'FRESUME', 0, 0, 'MR_InterviewRecord_resume', 'MC_InterviewRecord'),
('MPR_InterviewRecord_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InterviewRecord_creator', 'MC_InterviewRecord'),
('MPR_InterviewRecord_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InterviewRecord_company', 'MC_InterviewRecord');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LuYongInfoLine', 'LuYongInfoLine', 'LuYongInfoLine', 'org.evlaren.hrsystem.recruitmanage', 'TLUYONGINFOLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LuYongInfoLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LuYongInfoLine_parent', 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_LuYongInfoLine_voucher', 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LuYongInfoLine_creator', 'MC_LuYongInfoLine'),
('MPR_LuYongInfoLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LuYongInfoLine_company', 'MC_LuYongInfoLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LuYongInfo', 'LuYongInfo', 'LuYongInfo', 'org.evlaren.hrsystem.recruitmanage', 'TLUYONGINFO', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LuYongInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LuYongInfo_attachments', 'MC_LuYongInfo'),
('MPR_LuYongInfo_comingDate', 'comingDate', 'comingDate', 1, 0, 1, 0, 1, 'FCOMINGDATE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_contractDeadline', 'contractDeadline', 'contractDeadline', 1, 0, 1, 0, 1, 'FCONTRACTDEADLINE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_dealPerson', 'dealPerson', 'dealPerson', 1, 0, 1, 0, 1, 'FDEALPERSON', 0, 0, 'MR_LuYongInfo_dealPerson', 'MC_LuYongInfo'),
('MPR_LuYongInfo_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_LuYongInfo_gestor', 'MC_LuYongInfo'),
('MPR_LuYongInfo_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongCompany', 'luYongCompany', 'luYongCompany', 1, 0, 1, 0, 1, 'FLUYONGCOMPANY', 0, 0, 'MR_LuYongInfo_luYongCompany', 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongDate', 'luYongDate', 'luYongDate', 1, 0, 1, 0, 1, 'FLUYONGDATE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongDept', 'luYongDept', 'luYongDept', 1, 0, 1, 0, 1, 'FLUYONGDEPT', 0, 0, 'MR_LuYongInfo_luYongDept', 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongInfoLine', 'luYongInfoLine', 'luYongInfoLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LuYongInfo_luYongInfoLine', 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongPerson', 'luYongPerson', 'luYongPerson', 1, 0, 1, 0, 1, 'FLUYONGPERSON', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongPosition', 'luYongPosition', 'luYongPosition', 1, 0, 1, 0, 1, 'FLUYONGPOSITION', 0, 0, 'MR_LuYongInfo_luYongPosition', 'MC_LuYongInfo'),
('MPR_LuYongInfo_luYongType', 'luYongType', 'luYongType', 1, 0, 1, 0, 1, 'FLUYONGTYPE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_peopleResume', 'peopleResume', 'peopleResume', 1, 0, 1, 0, 1, 'FPEOPLERESUME', 0, 0, 'MR_LuYongInfo_peopleResume', 'MC_LuYongInfo'),
('MPR_LuYongInfo_probation', 'probation', 'probation', 1, 0, 1, 0, 1, 'FPROBATION', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_probationSalary', 'probationSalary', 'probationSalary', 1, 0, 1, 0, 1, 'FPROBATIONSALARY', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_salaryGrade', 'salaryGrade', 'salaryGrade', 1, 0, 1, 0, 1, 'FSALARYGRADE', 0, 0, 'MR_LuYongInfo_salaryGrade', 'MC_LuYongInfo'),
('MPR_LuYongInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_LuYongInfo_voucherMaker', 'MC_LuYongInfo'),
('MPR_LuYongInfo_welfare', 'welfare', 'welfare', 1, 0, 1, 0, 1, 'FWELFARE', 0, 0, NULL, 'MC_LuYongInfo'),
('MPR_LuYongInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LuYongInfo_creator', 'MC_LuYongInfo'),
('MPR_LuYongInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LuYongInfo_company', 'MC_LuYongInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PeopleResumeLine', 'PeopleResumeLine', 'PeopleResumeLine', 'org.evlaren.hrsystem.recruitmanage', 'TPEOPLERESUMELINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PeopleResumeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PeopleResumeLine_parent', 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PeopleResumeLine_voucher', 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PeopleResumeLine_creator', 'MC_PeopleResumeLine'),
('MPR_PeopleResumeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PeopleResumeLine_company', 'MC_PeopleResumeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PeopleResume', 'PeopleResume', 'PeopleResume', 'org.evlaren.hrsystem.recruitmanage', 'TPEOPLERESUME', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PeopleResume_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_accessory', 'accessory', 'accessory', 1, 0, 1, 0, 1, 'FACCESSORY', 0, 0, 'MR_PeopleResume_accessory', 'MC_PeopleResume'),
('MPR_PeopleResume_age', 'age', 'age', 1, 0, 1, 0, 1, 'FAGE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_appraiseOnself', 'appraiseOnself', 'appraiseOnself', 1, 0, 1, 0, 1, 'FAPPRAISEONSELF', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_attachments', 'MC_PeopleResume'),
('MPR_PeopleResume_birthAddress', 'birthAddress', 'birthAddress', 1, 0, 1, 0, 1, 'FBIRTHADDRESS', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_bloodType', 'bloodType', 'bloodType', 1, 0, 1, 0, 1, 'FBLOODTYPE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_catchDate', 'catchDate', 'catchDate', 1, 0, 1, 0, 1, 'FCATCHDATE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_certificate', 'certificate', 'certificate', 1, 0, 1, 0, 1, 'FCERTIFICATE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_closedPerson', 'closedPerson', 'closedPerson', 1, 0, 1, 0, 1, 'FCLOSEDPERSON', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_closedPersonPhone', 'closedPersonPhone', 'closedPersonPhone', 1, 0, 1, 0, 1, 'FCLOSEDPERSONPHONE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_country', 'country', 'country', 1, 0, 1, 0, 1, 'FCOUNTRY', 0, 0, 'MR_PeopleResume_country', 'MC_PeopleResume'),
('MPR_PeopleResume_educationExpression', 'educationExpression', 'educationExpression', 1, 0, 1, 0, 1, 'FEDUCATIONEXPRESSION', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_educationInfo', 'educationInfo', 'educationInfo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_educationInfo', 'MC_PeopleResume'),
('MPR_PeopleResume_educationalBackground', 'educationalBackground', 'educationalBackground', 1, 0, 1, 0, 1, 'FEDUCATIONALBACKGROUND', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_empayingPosition', 'empayingPosition', 'empayingPosition', 1, 0, 1, 0, 1, 'FEMPAYINGPOSITION', 0, 0, 'MR_PeopleResume_empayingPosition', 'MC_PeopleResume'),
('MPR_PeopleResume_emplayingCompany', 'emplayingCompany', 'emplayingCompany', 1, 0, 1, 0, 1, 'FEMPLAYINGCOMPANY', 0, 0, 'MR_PeopleResume_emplayingCompany', 'MC_PeopleResume'),
('MPR_PeopleResume_emplayingDept', 'emplayingDept', 'emplayingDept', 1, 0, 1, 0, 1, 'FEMPLAYINGDEPT', 0, 0, 'MR_PeopleResume_emplayingDept', 'MC_PeopleResume'),
('MPR_PeopleResume_employeeChannel', 'employeeChannel', 'employeeChannel', 1, 0, 1, 0, 1, 'FEMPLOYEECHANNEL', 0, 0, 'MR_PeopleResume_employeeChannel', 'MC_PeopleResume'),
('MPR_PeopleResume_familyBackground', 'familyBackground', 'familyBackground', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_familyBackground', 'MC_PeopleResume'),
('MPR_PeopleResume_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PeopleResume_gestor', 'MC_PeopleResume'),
('MPR_PeopleResume_getResource', 'getResource', 'getResource', 1, 0, 1, 0, 1, 'FGETRESOURCE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_highestEducation', 'highestEducation', 'highestEducation', 1, 0, 1, 0, 1, 'FHIGHESTEDUCATION', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_highestJob', 'highestJob', 'highestJob', 1, 0, 1, 0, 1, 'FHIGHESTJOB', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_hobby', 'hobby', 'hobby', 1, 0, 1, 0, 1, 'FHOBBY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_hopeWages', 'hopeWages', 'hopeWages', 1, 0, 1, 0, 1, 'FHOPEWAGES', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_housingProperty', 'housingProperty', 'housingProperty', 1, 0, 1, 0, 1, 'FHOUSINGPROPERTY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_huKouProperty', 'huKouProperty', 'huKouProperty', 1, 0, 1, 0, 1, 'FHUKOUPROPERTY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_huZhaoCardID', 'huZhaoCardID', 'huZhaoCardID', 1, 0, 1, 0, 1, 'FHUZHAOCARDID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_identificationCardID', 'identificationCardID', 'identificationCardID', 1, 0, 1, 0, 1, 'FIDENTIFICATIONCARDID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_isHealthy', 'isHealthy', 'isHealthy', 1, 0, 1, 0, 1, 'FISHEALTHY', 0, 0, 'MR_PeopleResume_isHealthy', 'MC_PeopleResume'),
('MPR_PeopleResume_isMarried', 'isMarried', 'isMarried', 1, 0, 1, 0, 1, 'FISMARRIED', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_itemExpression', 'itemExpression', 'itemExpression', 1, 0, 1, 0, 1, 'FITEMEXPRESSION', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_job', 'job', 'job', 1, 0, 1, 0, 1, 'FJOB', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_jobExpression', 'jobExpression', 'jobExpression', 1, 0, 1, 0, 1, 'FJOBEXPRESSION', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_languageAbility', 'languageAbility', 'languageAbility', 1, 0, 1, 0, 1, 'FLANGUAGEABILITY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_linkPhone', 'linkPhone', 'linkPhone', 1, 0, 1, 0, 1, 'FLINKPHONE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_major', 'major', 'major', 1, 0, 1, 0, 1, 'FMAJOR', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_mobilePhone', 'mobilePhone', 'mobilePhone', 1, 0, 1, 0, 1, 'FMOBILEPHONE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_nation', 'nation', 'nation', 1, 0, 1, 0, 1, 'FNATION', 0, 0, 'MR_PeopleResume_nation', 'MC_PeopleResume'),
('MPR_PeopleResume_nowAddress', 'nowAddress', 'nowAddress', 1, 0, 1, 0, 1, 'FNOWADDRESS', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_nowState', 'nowState', 'nowState', 1, 0, 1, 0, 1, 'FNOWSTATE', 0, 0, NULL, 'MC_PeopleResume');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PeopleResume_peopleResumeLine', 'peopleResumeLine', 'peopleResumeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_peopleResumeLine', 'MC_PeopleResume'),
('MPR_PeopleResume_picture', 'picture', 'picture', 1, 0, 1, 0, 1, 'FPICTURE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_planId', 'planId', 'planId', 1, 0, 1, 0, 1, 'FPLANID', 0, 0, 'MR_PeopleResume_planId', 'MC_PeopleResume'),
('MPR_PeopleResume_politicalStatus', 'politicalStatus', 'politicalStatus', 1, 0, 1, 0, 1, 'FPOLITICALSTATUS', 0, 0, 'MR_PeopleResume_politicalStatus', 'MC_PeopleResume'),
('MPR_PeopleResume_positionalTitles', 'positionalTitles', 'positionalTitles', 1, 0, 1, 0, 1, 'FPOSITIONALTITLES', 0, 0, 'MR_PeopleResume_positionalTitles', 'MC_PeopleResume'),
('MPR_PeopleResume_qq', 'qq', 'qq', 1, 0, 1, 0, 1, 'FQQ', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, 'MR_PeopleResume_register', 'MC_PeopleResume'),
('MPR_PeopleResume_registeredPermanentResidence', 'registeredPermanentResidence', 'registeredPermanentResidence', 1, 0, 1, 0, 1, 'FREGISTEREDPERMANENTRESIDENCE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_relationship', 'relationship', 'relationship', 1, 0, 1, 0, 1, 'FRELATIONSHIP', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_resumeState', 'resumeState', 'resumeState', 1, 0, 1, 0, 1, 'FRESUMESTATE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_school', 'school', 'school', 1, 0, 1, 0, 1, 'FSCHOOL', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_secialtySkill', 'secialtySkill', 'secialtySkill', 1, 0, 1, 0, 1, 'FSECIALTYSKILL', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_signature', 'signature', 'signature', 1, 0, 1, 0, 1, 'FSIGNATURE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_train', 'train', 'train', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_train', 'MC_PeopleResume'),
('MPR_PeopleResume_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_PeopleResume_voucherMaker', 'MC_PeopleResume'),
('MPR_PeopleResume_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_workDay', 'workDay', 'workDay', 1, 0, 1, 0, 1, 'FWORKDAY', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_workUndergo', 'workUndergo', 'workUndergo', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PeopleResume_workUndergo', 'MC_PeopleResume'),
('MPR_PeopleResume_workYear', 'workYear', 'workYear', 1, 0, 1, 0, 1, 'FWORKYEAR', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_zipCode', 'zipCode', 'zipCode', 1, 0, 1, 0, 1, 'FZIPCODE', 0, 0, NULL, 'MC_PeopleResume'),
('MPR_PeopleResume_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PeopleResume_creator', 'MC_PeopleResume'),
('MPR_PeopleResume_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PeopleResume_company', 'MC_PeopleResume');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecruitApplyLine', 'RecruitApplyLine', 'RecruitApplyLine', 'org.evlaren.hrsystem.recruitmanage', 'TRECRUITAPPLYLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecruitApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_appPosition', 'appPosition', 'appPosition', 1, 0, 1, 0, 1, 'FAPPPOSITION', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_RecruitApplyLine_department', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_jobRrequire', 'jobRrequire', 'jobRrequire', 1, 0, 1, 0, 1, 'FJOBRREQUIRE', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_numOfPeople', 'numOfPeople', 'numOfPeople', 1, 0, 1, 0, 1, 'FNUMOFPEOPLE', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RecruitApplyLine_parent', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_recruDate', 'recruDate', 'recruDate', 1, 0, 1, 0, 1, 'FRECRUDATE', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_recruitPosition', 'recruitPosition', 'recruitPosition', 1, 0, 1, 0, 1, 'FRECRUITPOSITION', 0, 0, 'MR_RecruitApplyLine_recruitPosition', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_staffPlanNum', 'staffPlanNum', 'staffPlanNum', 1, 0, 1, 0, 1, 'FSTAFFPLANNUM', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_staffRealNum', 'staffRealNum', 'staffRealNum', 1, 0, 1, 0, 1, 'FSTAFFREALNUM', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_takeOfficeDate', 'takeOfficeDate', 'takeOfficeDate', 1, 0, 1, 0, 1, 'FTAKEOFFICEDATE', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_targetSalBegin', 'targetSalBegin', 'targetSalBegin', 1, 0, 1, 0, 1, 'FTARGETSALBEGIN', 0, 0, 'MR_RecruitApplyLine_targetSalBegin', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_targetSalEnd', 'targetSalEnd', 'targetSalEnd', 1, 0, 1, 0, 1, 'FTARGETSALEND', 0, 0, 'MR_RecruitApplyLine_targetSalEnd', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecruitApplyLine_creator', 'MC_RecruitApplyLine'),
('MPR_RecruitApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecruitApplyLine_company', 'MC_RecruitApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecruitApply', 'RecruitApply', 'RecruitApply', 'org.evlaren.hrsystem.recruitmanage', 'TRECRUITAPPLY', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecruitApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_appCause', 'appCause', 'appCause', 1, 0, 1, 0, 1, 'FAPPCAUSE', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_appDept', 'appDept', 'appDept', 1, 0, 1, 0, 1, 'FAPPDEPT', 0, 0, 'MR_RecruitApply_appDept', 'MC_RecruitApply'),
('MPR_RecruitApply_appPeopNum', 'appPeopNum', 'appPeopNum', 1, 0, 1, 0, 1, 'FAPPPEOPNUM', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_appor', 'appor', 'appor', 1, 0, 1, 0, 1, 'FAPPOR', 0, 0, 'MR_RecruitApply_appor', 'MC_RecruitApply'),
('MPR_RecruitApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RecruitApply_attachments', 'MC_RecruitApply'),
('MPR_RecruitApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RecruitApply_gestor', 'MC_RecruitApply'),
('MPR_RecruitApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_recruitApplyLine', 'recruitApplyLine', 'recruitApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RecruitApply_recruitApplyLine', 'MC_RecruitApply'),
('MPR_RecruitApply_recruitPlan', 'recruitPlan', 'recruitPlan', 1, 0, 1, 0, 1, 'FRECRUITPLAN', 0, 0, 'MR_RecruitApply_recruitPlan', 'MC_RecruitApply'),
('MPR_RecruitApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RecruitApply'),
('MPR_RecruitApply_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_RecruitApply_voucherMaker', 'MC_RecruitApply'),
('MPR_RecruitApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecruitApply_creator', 'MC_RecruitApply'),
('MPR_RecruitApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecruitApply_company', 'MC_RecruitApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecruitPlanLine', 'RecruitPlanLine', 'RecruitPlanLine', 'org.evlaren.hrsystem.recruitmanage', 'TRECRUITPLANLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecruitPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_appId', 'appId', 'appId', 1, 0, 1, 0, 1, 'FAPPID', 0, 0, 'MR_RecruitPlanLine_appId', 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_appPosition', 'appPosition', 'appPosition', 1, 0, 1, 0, 1, 'FAPPPOSITION', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_RecruitPlanLine_department', 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_jobRrequire', 'jobRrequire', 'jobRrequire', 1, 0, 1, 0, 1, 'FJOBRREQUIRE', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_numOfPeople', 'numOfPeople', 'numOfPeople', 1, 0, 1, 0, 1, 'FNUMOFPEOPLE', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RecruitPlanLine_parent', 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_realityArrive', 'realityArrive', 'realityArrive', 1, 0, 1, 0, 1, 'FREALITYARRIVE', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_takeOfficeDate', 'takeOfficeDate', 'takeOfficeDate', 1, 0, 1, 0, 1, 'FTAKEOFFICEDATE', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecruitPlanLine_creator', 'MC_RecruitPlanLine'),
('MPR_RecruitPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecruitPlanLine_company', 'MC_RecruitPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RecruitPlan', 'RecruitPlan', 'RecruitPlan', 'org.evlaren.hrsystem.recruitmanage', 'TRECRUITPLAN', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RecruitPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RecruitPlan_attachments', 'MC_RecruitPlan'),
('MPR_RecruitPlan_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RecruitPlan_gestor', 'MC_RecruitPlan'),
('MPR_RecruitPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_peopleResume', 'peopleResume', 'peopleResume', 1, 0, 1, 0, 1, 'FPEOPLERESUME', 0, 0, 'MR_RecruitPlan_peopleResume', 'MC_RecruitPlan'),
('MPR_RecruitPlan_publishDate', 'publishDate', 'publishDate', 1, 0, 1, 0, 1, 'FPUBLISHDATE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_realityArrive', 'realityArrive', 'realityArrive', 1, 0, 1, 0, 1, 'FREALITYARRIVE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_recruitMedia', 'recruitMedia', 'recruitMedia', 1, 0, 1, 0, 1, 'FRECRUITMEDIA', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_recruitNum', 'recruitNum', 'recruitNum', 1, 0, 1, 0, 1, 'FRECRUITNUM', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_recruitPlanLine', 'recruitPlanLine', 'recruitPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RecruitPlan_recruitPlanLine', 'MC_RecruitPlan'),
('MPR_RecruitPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RecruitPlan'),
('MPR_RecruitPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RecruitPlan_creator', 'MC_RecruitPlan'),
('MPR_RecruitPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RecruitPlan_company', 'MC_RecruitPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Resume', 'Resume', 'Resume', 'org.evlaren.hrsystem.recruitmanage', 'TRESUME', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Resume_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_Resume_voucher', 'MC_Resume'),
('MPR_Resume_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_Resume'),
('MPR_Resume_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Resume_creator', 'MC_Resume'),
('MPR_Resume_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Resume_company', 'MC_Resume');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RuZhiInfoLine', 'RuZhiInfoLine', 'RuZhiInfoLine', 'org.evlaren.hrsystem.recruitmanage', 'TRUZHIINFOLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RuZhiInfoLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_RuZhiInfoLine_parent', 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_RuZhiInfoLine_voucher', 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RuZhiInfoLine_creator', 'MC_RuZhiInfoLine'),
('MPR_RuZhiInfoLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RuZhiInfoLine_company', 'MC_RuZhiInfoLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RuZhiInfo', 'RuZhiInfo', 'RuZhiInfo', 'org.evlaren.hrsystem.recruitmanage', 'TRUZHIINFO', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RuZhiInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_accumulatMoneyNo', 'accumulatMoneyNo', 'accumulatMoneyNo', 1, 0, 1, 0, 1, 'FACCUMULATMONEYNO', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_assurerNo', 'assurerNo', 'assurerNo', 1, 0, 1, 0, 1, 'FASSURERNO', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_assurerType', 'assurerType', 'assurerType', 1, 0, 1, 0, 1, 'FASSURERTYPE', 0, 0, 'MR_RuZhiInfo_assurerType', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RuZhiInfo_attachments', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_bankCardID', 'bankCardID', 'bankCardID', 1, 0, 1, 0, 1, 'FBANKCARDID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_beOfficialDate', 'beOfficialDate', 'beOfficialDate', 1, 0, 1, 0, 1, 'FBEOFFICIALDATE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_contractEndDate', 'contractEndDate', 'contractEndDate', 1, 0, 1, 0, 1, 'FCONTRACTENDDATE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_dealPerson', 'dealPerson', 'dealPerson', 1, 0, 1, 0, 1, 'FDEALPERSON', 0, 0, 'MR_RuZhiInfo_dealPerson', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RuZhiInfo_gestor', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_luYongInfo', 'luYongInfo', 'luYongInfo', 1, 0, 1, 0, 1, 'FLUYONGINFO', 0, 0, 'MR_RuZhiInfo_luYongInfo', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_ruZhiDate', 'ruZhiDate', 'ruZhiDate', 1, 0, 1, 0, 1, 'FRUZHIDATE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_ruZhiInfoLine', 'ruZhiInfoLine', 'ruZhiInfoLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_RuZhiInfo_ruZhiInfoLine', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_RuZhiInfo_voucherMaker', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RuZhiInfo_creator', 'MC_RuZhiInfo'),
('MPR_RuZhiInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RuZhiInfo_company', 'MC_RuZhiInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffingPlanChangeLine', 'StaffingPlanChangeLine', 'StaffingPlanChangeLine', 'org.evlaren.hrsystem.recruitmanage', 'TSTAFFINGPLANCHANGELINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffingPlanChangeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_changeNum', 'changeNum', 'changeNum', 1, 0, 1, 0, 1, 'FCHANGENUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_lackNum', 'lackNum', 'lackNum', 1, 0, 1, 0, 1, 'FLACKNUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_newStaffPlanNum', 'newStaffPlanNum', 'newStaffPlanNum', 1, 0, 1, 0, 1, 'FNEWSTAFFPLANNUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_nowStffNum', 'nowStffNum', 'nowStffNum', 1, 0, 1, 0, 1, 'FNOWSTFFNUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_orgnlYearNum', 'orgnlYearNum', 'orgnlYearNum', 1, 0, 1, 0, 1, 'FORGNLYEARNUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffingPlanChangeLine_parent', 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_StaffingPlanChangeLine_position', 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_sumChangeNum', 'sumChangeNum', 'sumChangeNum', 1, 0, 1, 0, 1, 'FSUMCHANGENUM', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffingPlanChangeLine_creator', 'MC_StaffingPlanChangeLine'),
('MPR_StaffingPlanChangeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffingPlanChangeLine_company', 'MC_StaffingPlanChangeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffingPlanChange', 'StaffingPlanChange', 'StaffingPlanChange', 'org.evlaren.hrsystem.recruitmanage', 'TSTAFFINGPLANCHANGE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffingPlanChange_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_applyDept', 'applyDept', 'applyDept', 1, 0, 1, 0, 1, 'FAPPLYDEPT', 0, 0, 'MR_StaffingPlanChange_applyDept', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_StaffingPlanChange_applyPerson', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffingPlanChange_attachments', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_changeTotalNum', 'changeTotalNum', 'changeTotalNum', 1, 0, 1, 0, 1, 'FCHANGETOTALNUM', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffingPlanChange_gestor', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_orgnlToalNum', 'orgnlToalNum', 'orgnlToalNum', 1, 0, 1, 0, 1, 'FORGNLTOALNUM', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_staffingPlanChangeLine', 'staffingPlanChangeLine', 'staffingPlanChangeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffingPlanChange_staffingPlanChangeLine', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_StaffingPlanChange_voucherMaker', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffingPlanChange_creator', 'MC_StaffingPlanChange'),
('MPR_StaffingPlanChange_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffingPlanChange_company', 'MC_StaffingPlanChange');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Train', 'Train', 'Train', 'org.evlaren.hrsystem.recruitmanage', 'TTRAIN', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Train_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Train'),
('MPR_Train_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Train'),
('MPR_Train_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Train'),
('MPR_Train_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Train'),
('MPR_Train_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_Train'),
('MPR_Train_course', 'course', 'course', 1, 0, 1, 0, 1, 'FCOURSE', 0, 0, NULL, 'MC_Train'),
('MPR_Train_credential', 'credential', 'credential', 1, 0, 1, 0, 1, 'FCREDENTIAL', 0, 0, NULL, 'MC_Train'),
('MPR_Train_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_Train'),
('MPR_Train_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Train'),
('MPR_Train_organ', 'organ', 'organ', 1, 0, 1, 0, 1, 'FORGAN', 0, 0, NULL, 'MC_Train'),
('MPR_Train_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Train_parent', 'MC_Train'),
('MPR_Train_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Train'),
('MPR_Train_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Train'),
('MPR_Train_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Train'),
('MPR_Train_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Train_creator', 'MC_Train'),
('MPR_Train_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Train_company', 'MC_Train');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkUndergo', 'WorkUndergo', 'WorkUndergo', 'org.evlaren.hrsystem.recruitmanage', 'TWORKUNDERGO', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkUndergo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_leaveReason', 'leaveReason', 'leaveReason', 1, 0, 1, 0, 1, 'FLEAVEREASON', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkUndergo_parent', 'MC_WorkUndergo'),
('MPR_WorkUndergo_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_salary', 'salary', 'salary', 1, 0, 1, 0, 1, 'FSALARY', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_workedCompany', 'workedCompany', 'workedCompany', 1, 0, 1, 0, 1, 'FWORKEDCOMPANY', 0, 0, NULL, 'MC_WorkUndergo'),
('MPR_WorkUndergo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkUndergo_creator', 'MC_WorkUndergo'),
('MPR_WorkUndergo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkUndergo_company', 'MC_WorkUndergo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearStaffingPlanLine', 'YearStaffingPlanLine', 'YearStaffingPlanLine', 'org.evlaren.hrsystem.recruitmanage', 'TYEARSTAFFINGPLANLINE', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearStaffingPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_changeNum', 'changeNum', 'changeNum', 1, 0, 1, 0, 1, 'FCHANGENUM', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_YearStaffingPlanLine_department', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_YearStaffingPlanLine_firmPosition', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_lackNum', 'lackNum', 'lackNum', 1, 0, 1, 0, 1, 'FLACKNUM', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_lastYearPlanNum', 'lastYearPlanNum', 'lastYearPlanNum', 1, 0, 1, 0, 1, 'FLASTYEARPLANNUM', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_nowStaffNum', 'nowStaffNum', 'nowStaffNum', 1, 0, 1, 0, 1, 'FNOWSTAFFNUM', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_nowYearPlanNum', 'nowYearPlanNum', 'nowYearPlanNum', 1, 0, 1, 0, 1, 'FNOWYEARPLANNUM', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_orgunit', 'orgunit', 'orgunit', 1, 0, 1, 0, 1, 'FORGUNIT', 0, 0, 'MR_YearStaffingPlanLine_orgunit', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearStaffingPlanLine_parent', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_parentId', 'parentId', 'parentId', 1, 0, 1, 0, 1, 'FPARENTID', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_planMoneyBegin', 'planMoneyBegin', 'planMoneyBegin', 1, 0, 1, 0, 1, 'FPLANMONEYBEGIN', 0, 0, 'MR_YearStaffingPlanLine_planMoneyBegin', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_planMoneyEnd', 'planMoneyEnd', 'planMoneyEnd', 1, 0, 1, 0, 1, 'FPLANMONEYEND', 0, 0, 'MR_YearStaffingPlanLine_planMoneyEnd', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_yearRecrStaff', 'yearRecrStaff', 'yearRecrStaff', 1, 0, 1, 0, 1, 'FYEARRECRSTAFF', 0, 0, NULL, 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearStaffingPlanLine_creator', 'MC_YearStaffingPlanLine'),
('MPR_YearStaffingPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearStaffingPlanLine_company', 'MC_YearStaffingPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearStaffingPlan', 'YearStaffingPlan', 'YearStaffingPlan', 'org.evlaren.hrsystem.recruitmanage', 'TYEARSTAFFINGPLAN', 'MK_org_evlaren_hrsystem_recruitmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearStaffingPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearStaffingPlan_attachments', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_YearStaffingPlan_gestor', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_staffPlanDate', 'staffPlanDate', 'staffPlanDate', 1, 0, 1, 0, 1, 'FSTAFFPLANDATE', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_staffPlanPerson', 'staffPlanPerson', 'staffPlanPerson', 1, 0, 1, 0, 1, 'FSTAFFPLANPERSON', 0, 0, 'MR_YearStaffingPlan_staffPlanPerson', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_version', 'version', 'version', 1, 0, 1, 0, 1, 'FVERSION', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_versionNum', 'versionNum', 'versionNum', 1, 0, 1, 0, 1, 'FVERSIONNUM', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 0, 1, 0, 1, 'FVOUCHERMAKER', 0, 0, 'MR_YearStaffingPlan_voucherMaker', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_yearStaffingPlanLine', 'yearStaffingPlanLine', 'yearStaffingPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearStaffingPlan_yearStaffingPlanLine', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearStaffingPlan_creator', 'MC_YearStaffingPlan'),
('MPR_YearStaffingPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearStaffingPlan_company', 'MC_YearStaffingPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AddWorkAppManage', 'AddWorkAppManage', 'AddWorkAppManage', 'org.evlaren.hrsystem.timemanage', 'TADDWORKAPPMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AddWorkAppManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_addCount', 'addCount', 'addCount', 1, 0, 1, 0, 1, 'FADDCOUNT', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_addUnit', 'addUnit', 'addUnit', 1, 0, 1, 0, 1, 'FADDUNIT', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_addWorkMan', 'addWorkMan', 'addWorkMan', 1, 0, 1, 0, 1, 'FADDWORKMAN', 0, 0, 'MR_AddWorkAppManage_addWorkMan', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AddWorkAppManage_attachments', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_beginTime', 'beginTime', 'beginTime', 1, 0, 1, 0, 1, 'FBEGINTIME', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AddWorkAppManage_department', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AddWorkAppManage_gestor', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_oldAddCount', 'oldAddCount', 'oldAddCount', 1, 0, 1, 0, 1, 'FOLDADDCOUNT', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_AddWorkAppManage_position', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_restStatus', 'restStatus', 'restStatus', 1, 0, 1, 0, 1, 'FRESTSTATUS', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AddWorkAppManage_creator', 'MC_AddWorkAppManage'),
('MPR_AddWorkAppManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AddWorkAppManage_company', 'MC_AddWorkAppManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttendanceManage', 'AttendanceManage', 'AttendanceManage', 'org.evlaren.hrsystem.timemanage', 'TATTENDANCEMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttendanceManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AttendanceManage_attachments', 'MC_AttendanceManage'),
('MPR_AttendanceManage_attendanceDate', 'attendanceDate', 'attendanceDate', 1, 0, 1, 0, 1, 'FATTENDANCEDATE', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_attendee', 'attendee', 'attendee', 1, 0, 1, 0, 1, 'FATTENDEE', 0, 0, 'MR_AttendanceManage_attendee', 'MC_AttendanceManage'),
('MPR_AttendanceManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_AttendanceManage_department', 'MC_AttendanceManage'),
('MPR_AttendanceManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AttendanceManage_gestor', 'MC_AttendanceManage'),
('MPR_AttendanceManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_regExcType', 'regExcType', 'regExcType', 1, 0, 1, 0, 1, 'FREGEXCTYPE', 0, 0, 'MR_AttendanceManage_regExcType', 'MC_AttendanceManage'),
('MPR_AttendanceManage_register', 'register', 'register', 1, 0, 1, 0, 1, 'FREGISTER', 0, 0, 'MR_AttendanceManage_register', 'MC_AttendanceManage'),
('MPR_AttendanceManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AttendanceManage'),
('MPR_AttendanceManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttendanceManage_creator', 'MC_AttendanceManage'),
('MPR_AttendanceManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttendanceManage_company', 'MC_AttendanceManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInAbnormalManageLine', 'EmployeeSignInAbnormalManageLine', 'EmployeeSignInAbnormalManageLine', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINABNORMALMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInAbnormalManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_operationStatus', 'operationStatus', 'operationStatus', 1, 0, 1, 0, 1, 'FOPERATIONSTATUS', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeSignInAbnormalManageLine_parent', 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_signInDate', 'signInDate', 'signInDate', 1, 0, 1, 0, 1, 'FSIGNINDATE', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_signInStatus', 'signInStatus', 'signInStatus', 1, 0, 1, 0, 1, 'FSIGNINSTATUS', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInAbnormalManageLine_creator', 'MC_EmployeeSignInAbnormalManageLine'),
('MPR_EmployeeSignInAbnormalManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInAbnormalManageLine_company', 'MC_EmployeeSignInAbnormalManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINABNORMALMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInAbnormalManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInAbnormalManage_attachments', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmployeeSignInAbnormalManage_department', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_employeeSignInAbnormalManageLine', 'employeeSignInAbnormalManageLine', 'employeeSignInAbnormalManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInAbnormalManage_employeeSignInAbnormalManageLine', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_EmployeeSignInAbnormalManage_firmPosition', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeSignInAbnormalManage_gestor', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_signInStaff', 'signInStaff', 'signInStaff', 1, 0, 1, 0, 1, 'FSIGNINSTAFF', 0, 0, 'MR_EmployeeSignInAbnormalManage_signInStaff', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInAbnormalManage_creator', 'MC_EmployeeSignInAbnormalManage'),
('MPR_EmployeeSignInAbnormalManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInAbnormalManage_company', 'MC_EmployeeSignInAbnormalManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInManageLine', 'EmployeeSignInManageLine', 'EmployeeSignInManageLine', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day1', 'day1', 'day1', 1, 0, 1, 0, 1, 'FDAY1', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day10', 'day10', 'day10', 1, 0, 1, 0, 1, 'FDAY10', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day11', 'day11', 'day11', 1, 0, 1, 0, 1, 'FDAY11', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day12', 'day12', 'day12', 1, 0, 1, 0, 1, 'FDAY12', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day13', 'day13', 'day13', 1, 0, 1, 0, 1, 'FDAY13', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day14', 'day14', 'day14', 1, 0, 1, 0, 1, 'FDAY14', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day15', 'day15', 'day15', 1, 0, 1, 0, 1, 'FDAY15', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day16', 'day16', 'day16', 1, 0, 1, 0, 1, 'FDAY16', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day17', 'day17', 'day17', 1, 0, 1, 0, 1, 'FDAY17', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day18', 'day18', 'day18', 1, 0, 1, 0, 1, 'FDAY18', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day19', 'day19', 'day19', 1, 0, 1, 0, 1, 'FDAY19', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day2', 'day2', 'day2', 1, 0, 1, 0, 1, 'FDAY2', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day20', 'day20', 'day20', 1, 0, 1, 0, 1, 'FDAY20', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day21', 'day21', 'day21', 1, 0, 1, 0, 1, 'FDAY21', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day22', 'day22', 'day22', 1, 0, 1, 0, 1, 'FDAY22', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day23', 'day23', 'day23', 1, 0, 1, 0, 1, 'FDAY23', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day24', 'day24', 'day24', 1, 0, 1, 0, 1, 'FDAY24', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day25', 'day25', 'day25', 1, 0, 1, 0, 1, 'FDAY25', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day26', 'day26', 'day26', 1, 0, 1, 0, 1, 'FDAY26', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day27', 'day27', 'day27', 1, 0, 1, 0, 1, 'FDAY27', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day28', 'day28', 'day28', 1, 0, 1, 0, 1, 'FDAY28', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day29', 'day29', 'day29', 1, 0, 1, 0, 1, 'FDAY29', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day3', 'day3', 'day3', 1, 0, 1, 0, 1, 'FDAY3', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day30', 'day30', 'day30', 1, 0, 1, 0, 1, 'FDAY30', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day31', 'day31', 'day31', 1, 0, 1, 0, 1, 'FDAY31', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day4', 'day4', 'day4', 1, 0, 1, 0, 1, 'FDAY4', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day5', 'day5', 'day5', 1, 0, 1, 0, 1, 'FDAY5', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day6', 'day6', 'day6', 1, 0, 1, 0, 1, 'FDAY6', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day7', 'day7', 'day7', 1, 0, 1, 0, 1, 'FDAY7', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day8', 'day8', 'day8', 1, 0, 1, 0, 1, 'FDAY8', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_day9', 'day9', 'day9', 1, 0, 1, 0, 1, 'FDAY9', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmployeeSignInManageLine_department', 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_EmployeeSignInManageLine_firmPosition', 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeSignInManageLine_parent', 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_signInDays', 'signInDays', 'signInDays', 1, 0, 1, 0, 1, 'FSIGNINDAYS', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_signInStaff', 'signInStaff', 'signInStaff', 1, 0, 1, 0, 1, 'FSIGNINSTAFF', 0, 0, 'MR_EmployeeSignInManageLine_signInStaff', 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInManageLine_creator', 'MC_EmployeeSignInManageLine'),
('MPR_EmployeeSignInManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInManageLine_company', 'MC_EmployeeSignInManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInManage', 'EmployeeSignInManage', 'EmployeeSignInManage', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInManage_attachments', 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_employeeSignInManageLine', 'employeeSignInManageLine', 'employeeSignInManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInManage_employeeSignInManageLine', 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeSignInManage_gestor', 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInManage_creator', 'MC_EmployeeSignInManage'),
('MPR_EmployeeSignInManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInManage_company', 'MC_EmployeeSignInManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInReportLine', 'EmployeeSignInReportLine', 'EmployeeSignInReportLine', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINREPORTLINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInReportLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_attendanceDays', 'attendanceDays', 'attendanceDays', 1, 0, 1, 0, 1, 'FATTENDANCEDAYS', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmployeeSignInReportLine_department', 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_EmployeeSignInReportLine_firmPosition', 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmployeeSignInReportLine_parent', 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_realAttend', 'realAttend', 'realAttend', 1, 0, 1, 0, 1, 'FREALATTEND', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_salaryDays', 'salaryDays', 'salaryDays', 1, 0, 1, 0, 1, 'FSALARYDAYS', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_signInDays', 'signInDays', 'signInDays', 1, 0, 1, 0, 1, 'FSIGNINDAYS', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_signInStaff', 'signInStaff', 'signInStaff', 1, 0, 1, 0, 1, 'FSIGNINSTAFF', 0, 0, 'MR_EmployeeSignInReportLine_signInStaff', 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInReportLine_creator', 'MC_EmployeeSignInReportLine'),
('MPR_EmployeeSignInReportLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInReportLine_company', 'MC_EmployeeSignInReportLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmployeeSignInReport', 'EmployeeSignInReport', 'EmployeeSignInReport', 'org.evlaren.hrsystem.timemanage', 'TEMPLOYEESIGNINREPORT', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmployeeSignInReport_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInReport_attachments', 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_employeeSignInReportLine', 'employeeSignInReportLine', 'employeeSignInReportLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInReport_employeeSignInReportLine', 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_EmployeeSignInReport_gestor', 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_signInExceptionLine', 'signInExceptionLine', 'signInExceptionLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmployeeSignInReport_signInExceptionLine', 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmployeeSignInReport_creator', 'MC_EmployeeSignInReport'),
('MPR_EmployeeSignInReport_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmployeeSignInReport_company', 'MC_EmployeeSignInReport');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayAppManageLine', 'HolidayAppManageLine', 'HolidayAppManageLine', 'org.evlaren.hrsystem.timemanage', 'THOLIDAYAPPMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayAppManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_days', 'days', 'days', 1, 0, 1, 0, 1, 'FDAYS', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HolidayAppManageLine_parent', 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_realDays', 'realDays', 'realDays', 1, 0, 1, 0, 1, 'FREALDAYS', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_writeoffDate', 'writeoffDate', 'writeoffDate', 1, 0, 1, 0, 1, 'FWRITEOFFDATE', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_writeoffStatus', 'writeoffStatus', 'writeoffStatus', 1, 0, 1, 0, 1, 'FWRITEOFFSTATUS', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayAppManageLine_creator', 'MC_HolidayAppManageLine'),
('MPR_HolidayAppManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayAppManageLine_company', 'MC_HolidayAppManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayAppManage', 'HolidayAppManage', 'HolidayAppManage', 'org.evlaren.hrsystem.timemanage', 'THOLIDAYAPPMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayAppManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appDays', 'appDays', 'appDays', 1, 0, 1, 0, 1, 'FAPPDAYS', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appHandler', 'appHandler', 'appHandler', 1, 0, 1, 0, 1, 'FAPPHANDLER', 0, 0, 'MR_HolidayAppManage_appHandler', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appMan', 'appMan', 'appMan', 1, 0, 1, 0, 1, 'FAPPMAN', 0, 0, 'MR_HolidayAppManage_appMan', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appRemark', 'appRemark', 'appRemark', 1, 0, 1, 0, 1, 'FAPPREMARK', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_appType', 'appType', 'appType', 1, 0, 1, 0, 1, 'FAPPTYPE', 0, 0, 'MR_HolidayAppManage_appType', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayAppManage_attachments', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_beginTime', 'beginTime', 'beginTime', 1, 0, 1, 0, 1, 'FBEGINTIME', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_HolidayAppManage_department', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HolidayAppManage_gestor', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_holidayAppManageLine', 'holidayAppManageLine', 'holidayAppManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayAppManage_holidayAppManageLine', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_HolidayAppManage_position', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_signInException', 'signInException', 'signInException', 1, 0, 1, 0, 1, 'FSIGNINEXCEPTION', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_writeoff', 'writeoff', 'writeoff', 1, 0, 1, 0, 1, 'FWRITEOFF', 0, 0, NULL, 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayAppManage_creator', 'MC_HolidayAppManage'),
('MPR_HolidayAppManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayAppManage_company', 'MC_HolidayAppManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayVerificationManageLine', 'HolidayVerificationManageLine', 'HolidayVerificationManageLine', 'org.evlaren.hrsystem.timemanage', 'THOLIDAYVERIFICATIONMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayVerificationManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_days', 'days', 'days', 1, 0, 1, 0, 1, 'FDAYS', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_HolidayVerificationManageLine_parent', 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_realDays', 'realDays', 'realDays', 1, 0, 1, 0, 1, 'FREALDAYS', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_writeoffDate', 'writeoffDate', 'writeoffDate', 1, 0, 1, 0, 1, 'FWRITEOFFDATE', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_writeoffStatus', 'writeoffStatus', 'writeoffStatus', 1, 0, 1, 0, 1, 'FWRITEOFFSTATUS', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayVerificationManageLine_creator', 'MC_HolidayVerificationManageLine'),
('MPR_HolidayVerificationManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayVerificationManageLine_company', 'MC_HolidayVerificationManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_HolidayVerificationManage', 'HolidayVerificationManage', 'HolidayVerificationManage', 'org.evlaren.hrsystem.timemanage', 'THOLIDAYVERIFICATIONMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_HolidayVerificationManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_appMan', 'appMan', 'appMan', 1, 0, 1, 0, 1, 'FAPPMAN', 0, 0, 'MR_HolidayVerificationManage_appMan', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayVerificationManage_attachments', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_beginTime', 'beginTime', 'beginTime', 1, 0, 1, 0, 1, 'FBEGINTIME', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_HolidayVerificationManage_gestor', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_holidayApp', 'holidayApp', 'holidayApp', 1, 0, 1, 0, 1, 'FHOLIDAYAPP', 0, 0, 'MR_HolidayVerificationManage_holidayApp', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_holidayType', 'holidayType', 'holidayType', 1, 0, 1, 0, 1, 'FHOLIDAYTYPE', 0, 0, 'MR_HolidayVerificationManage_holidayType', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_holidayVerificationManageLine', 'holidayVerificationManageLine', 'holidayVerificationManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_HolidayVerificationManage_holidayVerificationManageLine', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_realDays', 'realDays', 'realDays', 1, 0, 1, 0, 1, 'FREALDAYS', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_veificationDate', 'veificationDate', 'veificationDate', 1, 0, 1, 0, 1, 'FVEIFICATIONDATE', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_veificationDays', 'veificationDays', 'veificationDays', 1, 0, 1, 0, 1, 'FVEIFICATIONDAYS', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_veificationHandler', 'veificationHandler', 'veificationHandler', 1, 0, 1, 0, 1, 'FVEIFICATIONHANDLER', 0, 0, 'MR_HolidayVerificationManage_veificationHandler', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_veificationRemark', 'veificationRemark', 'veificationRemark', 1, 0, 1, 0, 1, 'FVEIFICATIONREMARK', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_HolidayVerificationManage_creator', 'MC_HolidayVerificationManage'),
('MPR_HolidayVerificationManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_HolidayVerificationManage_company', 'MC_HolidayVerificationManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutAppManageLine', 'OutAppManageLine', 'OutAppManageLine', 'org.evlaren.hrsystem.timemanage', 'TOUTAPPMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutAppManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutAppManageLine_parent', 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_realDays', 'realDays', 'realDays', 1, 0, 1, 0, 1, 'FREALDAYS', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutAppManageLine_creator', 'MC_OutAppManageLine'),
('MPR_OutAppManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutAppManageLine_company', 'MC_OutAppManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutAppManage', 'OutAppManage', 'OutAppManage', 'org.evlaren.hrsystem.timemanage', 'TOUTAPPMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutAppManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_appHandler', 'appHandler', 'appHandler', 1, 0, 1, 0, 1, 'FAPPHANDLER', 0, 0, 'MR_OutAppManage_appHandler', 'MC_OutAppManage'),
('MPR_OutAppManage_appRemark', 'appRemark', 'appRemark', 1, 0, 1, 0, 1, 'FAPPREMARK', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutAppManage_attachments', 'MC_OutAppManage'),
('MPR_OutAppManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_OutAppManage_department', 'MC_OutAppManage'),
('MPR_OutAppManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OutAppManage_gestor', 'MC_OutAppManage'),
('MPR_OutAppManage_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_officialOutType', 'officialOutType', 'officialOutType', 1, 0, 1, 0, 1, 'FOFFICIALOUTTYPE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_outAppManageLine', 'outAppManageLine', 'outAppManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutAppManage_outAppManageLine', 'MC_OutAppManage'),
('MPR_OutAppManage_outDays', 'outDays', 'outDays', 1, 0, 1, 0, 1, 'FOUTDAYS', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_outMan', 'outMan', 'outMan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutAppManage_outMan', 'MC_OutAppManage'),
('MPR_OutAppManage_outManNames', 'outManNames', 'outManNames', 1, 0, 1, 0, 1, 'FOUTMANNAMES', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_outType', 'outType', 'outType', 1, 0, 1, 0, 1, 'FOUTTYPE', 0, 0, 'MR_OutAppManage_outType', 'MC_OutAppManage'),
('MPR_OutAppManage_planBackDate', 'planBackDate', 'planBackDate', 1, 0, 1, 0, 1, 'FPLANBACKDATE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_planSetOutDate', 'planSetOutDate', 'planSetOutDate', 1, 0, 1, 0, 1, 'FPLANSETOUTDATE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_planTransportation', 'planTransportation', 'planTransportation', 1, 0, 1, 0, 1, 'FPLANTRANSPORTATION', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_OutAppManage_position', 'MC_OutAppManage'),
('MPR_OutAppManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_writeoff', 'writeoff', 'writeoff', 1, 0, 1, 0, 1, 'FWRITEOFF', 0, 0, NULL, 'MC_OutAppManage'),
('MPR_OutAppManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutAppManage_creator', 'MC_OutAppManage'),
('MPR_OutAppManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutAppManage_company', 'MC_OutAppManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutVerificationManageLine', 'OutVerificationManageLine', 'OutVerificationManageLine', 'org.evlaren.hrsystem.timemanage', 'TOUTVERIFICATIONMANAGELINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutVerificationManageLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_beginDate', 'beginDate', 'beginDate', 1, 0, 1, 0, 1, 'FBEGINDATE', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_days', 'days', 'days', 1, 0, 1, 0, 1, 'FDAYS', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OutVerificationManageLine_parent', 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_realDays', 'realDays', 'realDays', 1, 0, 1, 0, 1, 'FREALDAYS', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_writeoffDate', 'writeoffDate', 'writeoffDate', 1, 0, 1, 0, 1, 'FWRITEOFFDATE', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_writeoffStatus', 'writeoffStatus', 'writeoffStatus', 1, 0, 1, 0, 1, 'FWRITEOFFSTATUS', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutVerificationManageLine_creator', 'MC_OutVerificationManageLine'),
('MPR_OutVerificationManageLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutVerificationManageLine_company', 'MC_OutVerificationManageLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutVerificationManage', 'OutVerificationManage', 'OutVerificationManage', 'org.evlaren.hrsystem.timemanage', 'TOUTVERIFICATIONMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutVerificationManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_appRemark', 'appRemark', 'appRemark', 1, 0, 1, 0, 1, 'FAPPREMARK', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutVerificationManage_attachments', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_backDate', 'backDate', 'backDate', 1, 0, 1, 0, 1, 'FBACKDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OutVerificationManage_gestor', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_operator', 'operator', 'operator', 1, 0, 1, 0, 1, 'FOPERATOR', 0, 0, 'MR_OutVerificationManage_operator', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_operatorDate', 'operatorDate', 'operatorDate', 1, 0, 1, 0, 1, 'FOPERATORDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_outAppManage', 'outAppManage', 'outAppManage', 1, 0, 1, 0, 1, 'FOUTAPPMANAGE', 0, 0, 'MR_OutVerificationManage_outAppManage', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_outDays', 'outDays', 'outDays', 1, 0, 1, 0, 1, 'FOUTDAYS', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_outVerificationManageLine', 'outVerificationManageLine', 'outVerificationManageLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OutVerificationManage_outVerificationManageLine', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planAppRemark', 'planAppRemark', 'planAppRemark', 1, 0, 1, 0, 1, 'FPLANAPPREMARK', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planBackDate', 'planBackDate', 'planBackDate', 1, 0, 1, 0, 1, 'FPLANBACKDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planDepartment', 'planDepartment', 'planDepartment', 1, 0, 1, 0, 1, 'FPLANDEPARTMENT', 0, 0, 'MR_OutVerificationManage_planDepartment', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planOutMan', 'planOutMan', 'planOutMan', 1, 0, 1, 0, 1, 'FPLANOUTMAN', 0, 0, 'MR_OutVerificationManage_planOutMan', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planOutType', 'planOutType', 'planOutType', 1, 0, 1, 0, 1, 'FPLANOUTTYPE', 0, 0, 'MR_OutVerificationManage_planOutType', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planPosition', 'planPosition', 'planPosition', 1, 0, 1, 0, 1, 'FPLANPOSITION', 0, 0, 'MR_OutVerificationManage_planPosition', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planSetOutDate', 'planSetOutDate', 'planSetOutDate', 1, 0, 1, 0, 1, 'FPLANSETOUTDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_planTransportation', 'planTransportation', 'planTransportation', 1, 0, 1, 0, 1, 'FPLANTRANSPORTATION', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_setOutDate', 'setOutDate', 'setOutDate', 1, 0, 1, 0, 1, 'FSETOUTDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_verificationDate', 'verificationDate', 'verificationDate', 1, 0, 1, 0, 1, 'FVERIFICATIONDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_verificationMan', 'verificationMan', 'verificationMan', 1, 0, 1, 0, 1, 'FVERIFICATIONMAN', 0, 0, 'MR_OutVerificationManage_verificationMan', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutVerificationManage_creator', 'MC_OutVerificationManage'),
('MPR_OutVerificationManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutVerificationManage_company', 'MC_OutVerificationManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SignInExceptionLine', 'SignInExceptionLine', 'SignInExceptionLine', 'org.evlaren.hrsystem.timemanage', 'TSIGNINEXCEPTIONLINE', 'MK_org_evlaren_hrsystem_timemanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SignInExceptionLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SignInExceptionLine_department', 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_firmPosition', 'firmPosition', 'firmPosition', 1, 0, 1, 0, 1, 'FFIRMPOSITION', 0, 0, 'MR_SignInExceptionLine_firmPosition', 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SignInExceptionLine_parent', 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_signInDate', 'signInDate', 'signInDate', 1, 0, 1, 0, 1, 'FSIGNINDATE', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_signInStaff', 'signInStaff', 'signInStaff', 1, 0, 1, 0, 1, 'FSIGNINSTAFF', 0, 0, 'MR_SignInExceptionLine_signInStaff', 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_signInStatus', 'signInStatus', 'signInStatus', 1, 0, 1, 0, 1, 'FSIGNINSTATUS', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SignInExceptionLine_creator', 'MC_SignInExceptionLine'),
('MPR_SignInExceptionLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SignInExceptionLine_company', 'MC_SignInExceptionLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SignInManage', 'SignInManage', 'SignInManage', 'org.evlaren.hrsystem.timemanage', 'TSIGNINMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SignInManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_appDate', 'appDate', 'appDate', 1, 0, 1, 0, 1, 'FAPPDATE', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_appHandler', 'appHandler', 'appHandler', 1, 0, 1, 0, 1, 'FAPPHANDLER', 0, 0, 'MR_SignInManage_appHandler', 'MC_SignInManage'),
('MPR_SignInManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SignInManage_attachments', 'MC_SignInManage'),
('MPR_SignInManage_beginTime', 'beginTime', 'beginTime', 1, 0, 1, 0, 1, 'FBEGINTIME', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SignInManage_department', 'MC_SignInManage'),
('MPR_SignInManage_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SignInManage_gestor', 'MC_SignInManage'),
('MPR_SignInManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_outplace', 'outplace', 'outplace', 1, 0, 1, 0, 1, 'FOUTPLACE', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_SignInManage_position', 'MC_SignInManage'),
('MPR_SignInManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_singInMan', 'singInMan', 'singInMan', 1, 0, 1, 0, 1, 'FSINGINMAN', 0, 0, 'MR_SignInManage_singInMan', 'MC_SignInManage'),
('MPR_SignInManage_singInReason', 'singInReason', 'singInReason', 1, 0, 1, 0, 1, 'FSINGINREASON', 0, 0, 'MR_SignInManage_singInReason', 'MC_SignInManage'),
('MPR_SignInManage_singInTime', 'singInTime', 'singInTime', 1, 0, 1, 0, 1, 'FSINGINTIME', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_specificReason', 'specificReason', 'specificReason', 1, 0, 1, 0, 1, 'FSPECIFICREASON', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SignInManage'),
('MPR_SignInManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SignInManage_creator', 'MC_SignInManage'),
('MPR_SignInManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SignInManage_company', 'MC_SignInManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkRestAppManage', 'WorkRestAppManage', 'WorkRestAppManage', 'org.evlaren.hrsystem.timemanage', 'TWORKRESTAPPMANAGE', 'MK_org_evlaren_hrsystem_timemanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkRestAppManage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkRestAppManage_attachments', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_beginTime', 'beginTime', 'beginTime', 1, 0, 1, 0, 1, 'FBEGINTIME', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_WorkRestAppManage_department', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WorkRestAppManage_gestor', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_oldRestCount', 'oldRestCount', 'oldRestCount', 1, 0, 1, 0, 1, 'FOLDRESTCOUNT', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_WorkRestAppManage_position', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_restCount', 'restCount', 'restCount', 1, 0, 1, 0, 1, 'FRESTCOUNT', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_restMan', 'restMan', 'restMan', 1, 0, 1, 0, 1, 'FRESTMAN', 0, 0, 'MR_WorkRestAppManage_restMan', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_restUnit', 'restUnit', 'restUnit', 1, 0, 1, 0, 1, 'FRESTUNIT', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_useCount', 'useCount', 'useCount', 1, 0, 1, 0, 1, 'FUSECOUNT', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkRestAppManage_creator', 'MC_WorkRestAppManage'),
('MPR_WorkRestAppManage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkRestAppManage_company', 'MC_WorkRestAppManage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Detail', 'Detail', 'Detail', 'org.evlaren.hrsystem.trainingmanage', 'TDETAIL', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Detail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Detail_parent', 'MC_Detail'),
('MPR_Detail_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_Detail_voucher', 'MC_Detail'),
('MPR_Detail_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_Detail'),
('MPR_Detail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Detail_creator', 'MC_Detail'),
('MPR_Detail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Detail_company', 'MC_Detail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmpTrainingQueryLine', 'EmpTrainingQueryLine', 'EmpTrainingQueryLine', 'org.evlaren.hrsystem.trainingmanage', 'TEMPTRAININGQUERYLINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmpTrainingQueryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_EmpTrainingQueryLine_parent', 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 0, 1, 0, 1, 'FTRAININGACTIVITY', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_trainingPlan', 'trainingPlan', 'trainingPlan', 1, 0, 1, 0, 1, 'FTRAININGPLAN', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_trainingSite', 'trainingSite', 'trainingSite', 1, 0, 1, 0, 1, 'FTRAININGSITE', 0, 0, NULL, 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmpTrainingQueryLine_creator', 'MC_EmpTrainingQueryLine'),
('MPR_EmpTrainingQueryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmpTrainingQueryLine_company', 'MC_EmpTrainingQueryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_EmpTrainingQuery', 'EmpTrainingQuery', 'EmpTrainingQuery', 'org.evlaren.hrsystem.trainingmanage', 'TEMPTRAININGQUERY', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_EmpTrainingQuery_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmpTrainingQuery_attachments', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_belonyCompany', 'belonyCompany', 'belonyCompany', 1, 0, 1, 0, 1, 'FBELONYCOMPANY', 0, 0, 'MR_EmpTrainingQuery_belonyCompany', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_EmpTrainingQuery_department', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_empId', 'empId', 'empId', 1, 0, 1, 0, 1, 'FEMPID', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_empTrainingQueryLine', 'empTrainingQueryLine', 'empTrainingQueryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_EmpTrainingQuery_empTrainingQueryLine', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_extraTimes', 'extraTimes', 'extraTimes', 1, 0, 1, 0, 1, 'FEXTRATIMES', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_planTimes', 'planTimes', 'planTimes', 1, 0, 1, 0, 1, 'FPLANTIMES', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_EmpTrainingQuery_position', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_realityTimes', 'realityTimes', 'realityTimes', 1, 0, 1, 0, 1, 'FREALITYTIMES', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_EmpTrainingQuery_creator', 'MC_EmpTrainingQuery'),
('MPR_EmpTrainingQuery_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_EmpTrainingQuery_company', 'MC_EmpTrainingQuery');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingActivityLine', 'TrainingActivityLine', 'TrainingActivityLine', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGACTIVITYLINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingActivityLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_empId', 'empId', 'empId', 1, 0, 1, 0, 1, 'FEMPID', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TrainingActivityLine_parent', 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_TrainingActivityLine_staff', 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingActivityLine_creator', 'MC_TrainingActivityLine'),
('MPR_TrainingActivityLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingActivityLine_company', 'MC_TrainingActivityLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingActivity', 'TrainingActivity', 'TrainingActivity', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGACTIVITY', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingActivity_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_assess', 'assess', 'assess', 1, 0, 1, 0, 1, 'FASSESS', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_assessMan', 'assessMan', 'assessMan', 1, 0, 1, 0, 1, 'FASSESSMAN', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_assessTime', 'assessTime', 'assessTime', 1, 0, 1, 0, 1, 'FASSESSTIME', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingActivity_attachments', 'MC_TrainingActivity'),
('MPR_TrainingActivity_description', 'description', 'description', 1, 0, 1, 0, 1, 'FDESCRIPTION', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_detail', 'detail', 'detail', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingActivity_detail', 'MC_TrainingActivity'),
('MPR_TrainingActivity_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_extraNum', 'extraNum', 'extraNum', 1, 0, 1, 0, 1, 'FEXTRANUM', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TrainingActivity_gestor', 'MC_TrainingActivity'),
('MPR_TrainingActivity_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_intendCost', 'intendCost', 'intendCost', 1, 0, 1, 0, 1, 'FINTENDCOST', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_isEvaluate', 'isEvaluate', 'isEvaluate', 1, 0, 1, 0, 1, 'FISEVALUATE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_personFile', 'personFile', 'personFile', 1, 0, 1, 0, 1, 'FPERSONFILE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_planNum', 'planNum', 'planNum', 1, 0, 1, 0, 1, 'FPLANNUM', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TrainingActivity_project', 'MC_TrainingActivity'),
('MPR_TrainingActivity_realityNum', 'realityNum', 'realityNum', 1, 0, 1, 0, 1, 'FREALITYNUM', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_registrant', 'registrant', 'registrant', 1, 0, 1, 0, 1, 'FREGISTRANT', 0, 0, 'MR_TrainingActivity_registrant', 'MC_TrainingActivity'),
('MPR_TrainingActivity_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_summary', 'summary', 'summary', 1, 0, 1, 0, 1, 'FSUMMARY', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainModel', 'trainModel', 'trainModel', 1, 0, 1, 0, 1, 'FTRAINMODEL', 0, 0, 'MR_TrainingActivity_trainModel', 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingActivityLine', 'trainingActivityLine', 'trainingActivityLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingActivity_trainingActivityLine', 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingCompany', 'trainingCompany', 'trainingCompany', 1, 0, 1, 0, 1, 'FTRAININGCOMPANY', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingContent', 'trainingContent', 'trainingContent', 1, 0, 1, 0, 1, 'FTRAININGCONTENT', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingContract', 'trainingContract', 'trainingContract', 1, 0, 1, 0, 1, 'FTRAININGCONTRACT', 0, 0, 'MR_TrainingActivity_trainingContract', 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingDate', 'trainingDate', 'trainingDate', 1, 0, 1, 0, 1, 'FTRAININGDATE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingEvaluate', 'trainingEvaluate', 'trainingEvaluate', 1, 0, 1, 0, 1, 'FTRAININGEVALUATE', 0, 0, 'MR_TrainingActivity_trainingEvaluate', 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingObj', 'trainingObj', 'trainingObj', 1, 0, 1, 0, 1, 'FTRAININGOBJ', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingPlan', 'trainingPlan', 'trainingPlan', 1, 0, 1, 0, 1, 'FTRAININGPLAN', 0, 0, 'MR_TrainingActivity_trainingPlan', 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingResource', 'trainingResource', 'trainingResource', 1, 0, 1, 0, 1, 'FTRAININGRESOURCE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingScope', 'trainingScope', 'trainingScope', 1, 0, 1, 0, 1, 'FTRAININGSCOPE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingSite', 'trainingSite', 'trainingSite', 1, 0, 1, 0, 1, 'FTRAININGSITE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_trainingTitle', 'trainingTitle', 'trainingTitle', 1, 0, 1, 0, 1, 'FTRAININGTITLE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TrainingActivity'),
('MPR_TrainingActivity_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingActivity_creator', 'MC_TrainingActivity'),
('MPR_TrainingActivity_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingActivity_company', 'MC_TrainingActivity');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingAppLine', 'TrainingAppLine', 'TrainingAppLine', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGAPPLINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingAppLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_empId', 'empId', 'empId', 1, 0, 1, 0, 1, 'FEMPID', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TrainingAppLine_parent', 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_TrainingAppLine_staff', 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingAppLine_creator', 'MC_TrainingAppLine'),
('MPR_TrainingAppLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingAppLine_company', 'MC_TrainingAppLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingApp', 'TrainingApp', 'TrainingApp', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGAPP', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingApp_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_appTime', 'appTime', 'appTime', 1, 0, 1, 0, 1, 'FAPPTIME', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingApp_attachments', 'MC_TrainingApp'),
('MPR_TrainingApp_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_TrainingApp_department', 'MC_TrainingApp'),
('MPR_TrainingApp_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TrainingApp_gestor', 'MC_TrainingApp'),
('MPR_TrainingApp_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_joinNum', 'joinNum', 'joinNum', 1, 0, 1, 0, 1, 'FJOINNUM', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_planIsNull', 'planIsNull', 'planIsNull', 1, 0, 1, 0, 1, 'FPLANISNULL', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_proposer', 'proposer', 'proposer', 1, 0, 1, 0, 1, 'FPROPOSER', 0, 0, 'MR_TrainingApp_proposer', 'MC_TrainingApp'),
('MPR_TrainingApp_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_timeRequirement', 'timeRequirement', 'timeRequirement', 1, 0, 1, 0, 1, 'FTIMEREQUIREMENT', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 0, 1, 0, 1, 'FTRAININGACTIVITY', 0, 0, 'MR_TrainingApp_trainingActivity', 'MC_TrainingApp'),
('MPR_TrainingApp_trainingAppLine', 'trainingAppLine', 'trainingAppLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingApp_trainingAppLine', 'MC_TrainingApp'),
('MPR_TrainingApp_trainingContent', 'trainingContent', 'trainingContent', 1, 0, 1, 0, 1, 'FTRAININGCONTENT', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_trainingPlan', 'trainingPlan', 'trainingPlan', 1, 0, 1, 0, 1, 'FTRAININGPLAN', 0, 0, 'MR_TrainingApp_trainingPlan', 'MC_TrainingApp'),
('MPR_TrainingApp_trainingType', 'trainingType', 'trainingType', 1, 0, 1, 0, 1, 'FTRAININGTYPE', 0, 0, 'MR_TrainingApp_trainingType', 'MC_TrainingApp'),
('MPR_TrainingApp_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TrainingApp'),
('MPR_TrainingApp_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingApp_creator', 'MC_TrainingApp'),
('MPR_TrainingApp_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingApp_company', 'MC_TrainingApp');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingEvaluateLine', 'TrainingEvaluateLine', 'TrainingEvaluateLine', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGEVALUATELINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingEvaluateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TrainingEvaluateLine_parent', 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_TrainingEvaluateLine_voucher', 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingEvaluateLine_creator', 'MC_TrainingEvaluateLine'),
('MPR_TrainingEvaluateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingEvaluateLine_company', 'MC_TrainingEvaluateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingEvaluate', 'TrainingEvaluate', 'TrainingEvaluate', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGEVALUATE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingEvaluate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_activity', 'activity', 'activity', 1, 0, 1, 0, 1, 'FACTIVITY', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingEvaluate_attachments', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_evaluate', 'evaluate', 'evaluate', 1, 0, 1, 0, 1, 'FEVALUATE', 0, 0, 'MR_TrainingEvaluate_evaluate', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_evaluateTime', 'evaluateTime', 'evaluateTime', 1, 0, 1, 0, 1, 'FEVALUATETIME', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TrainingEvaluate_gestor', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_sumEvaluate', 'sumEvaluate', 'sumEvaluate', 1, 0, 1, 0, 1, 'FSUMEVALUATE', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_summarize', 'summarize', 'summarize', 1, 0, 1, 0, 1, 'FSUMMARIZE', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 0, 1, 0, 1, 'FTRAININGACTIVITY', 0, 0, 'MR_TrainingEvaluate_trainingActivity', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_trainingEvaluateLine', 'trainingEvaluateLine', 'trainingEvaluateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingEvaluate_trainingEvaluateLine', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingEvaluate_creator', 'MC_TrainingEvaluate'),
('MPR_TrainingEvaluate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingEvaluate_company', 'MC_TrainingEvaluate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingPlanForYearLine', 'TrainingPlanForYearLine', 'TrainingPlanForYearLine', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGPLANFORYEARLINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingPlanForYearLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_detail', 'detail', 'detail', 1, 0, 1, 0, 1, 'FDETAIL', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_joinNumber', 'joinNumber', 'joinNumber', 1, 0, 1, 0, 1, 'FJOINNUMBER', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TrainingPlanForYearLine_parent', 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_planDetail', 'planDetail', 'planDetail', 1, 0, 1, 0, 1, 'FPLANDETAIL', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_planModel', 'planModel', 'planModel', 1, 0, 1, 0, 1, 'FPLANMODEL', 0, 0, 'MR_TrainingPlanForYearLine_planModel', 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_planName', 'planName', 'planName', 1, 0, 1, 0, 1, 'FPLANNAME', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_postString', 'postString', 'postString', 1, 0, 1, 0, 1, 'FPOSTSTRING', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_spend', 'spend', 'spend', 1, 0, 1, 0, 1, 'FSPEND', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_spendTime', 'spendTime', 'spendTime', 1, 0, 1, 0, 1, 'FSPENDTIME', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingPlanForYearLine_creator', 'MC_TrainingPlanForYearLine'),
('MPR_TrainingPlanForYearLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingPlanForYearLine_company', 'MC_TrainingPlanForYearLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingPlanForYear', 'TrainingPlanForYear', 'TrainingPlanForYear', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGPLANFORYEAR', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingPlanForYear_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingPlanForYear_attachments', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_createMan', 'createMan', 'createMan', 1, 0, 1, 0, 1, 'FCREATEMAN', 0, 0, 'MR_TrainingPlanForYear_createMan', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_TrainingPlanForYear_department', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TrainingPlanForYear_gestor', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_trainingPlanForYearLine', 'trainingPlanForYearLine', 'trainingPlanForYearLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingPlanForYear_trainingPlanForYearLine', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingPlanForYear_creator', 'MC_TrainingPlanForYear'),
('MPR_TrainingPlanForYear_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingPlanForYear_company', 'MC_TrainingPlanForYear');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingPlanLine', 'TrainingPlanLine', 'TrainingPlanLine', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGPLANLINE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingPlanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_empId', 'empId', 'empId', 1, 0, 1, 0, 1, 'FEMPID', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TrainingPlanLine_parent', 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_TrainingPlanLine_staff', 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_trainingApp', 'trainingApp', 'trainingApp', 1, 0, 1, 0, 1, 'FTRAININGAPP', 0, 0, 'MR_TrainingPlanLine_trainingApp', 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingPlanLine_creator', 'MC_TrainingPlanLine'),
('MPR_TrainingPlanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingPlanLine_company', 'MC_TrainingPlanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingPlan', 'TrainingPlan', 'TrainingPlan', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGPLAN', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingPlan_attachments', 'MC_TrainingPlan'),
('MPR_TrainingPlan_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_TrainingPlan_department', 'MC_TrainingPlan'),
('MPR_TrainingPlan_description', 'description', 'description', 1, 0, 1, 0, 1, 'FDESCRIPTION', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_formationTime', 'formationTime', 'formationTime', 1, 0, 1, 0, 1, 'FFORMATIONTIME', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TrainingPlan_gestor', 'MC_TrainingPlan'),
('MPR_TrainingPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_intendCost', 'intendCost', 'intendCost', 1, 0, 1, 0, 1, 'FINTENDCOST', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_isReference', 'isReference', 'isReference', 1, 0, 1, 0, 1, 'FISREFERENCE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_joinNum', 'joinNum', 'joinNum', 1, 0, 1, 0, 1, 'FJOINNUM', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_planState', 'planState', 'planState', 1, 0, 1, 0, 1, 'FPLANSTATE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_prinicipal', 'prinicipal', 'prinicipal', 1, 0, 1, 0, 1, 'FPRINICIPAL', 0, 0, 'MR_TrainingPlan_prinicipal', 'MC_TrainingPlan'),
('MPR_TrainingPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainModel', 'trainModel', 'trainModel', 1, 0, 1, 0, 1, 'FTRAINMODEL', 0, 0, 'MR_TrainingPlan_trainModel', 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainTitle', 'trainTitle', 'trainTitle', 1, 0, 1, 0, 1, 'FTRAINTITLE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 0, 1, 0, 1, 'FTRAININGACTIVITY', 0, 0, 'MR_TrainingPlan_trainingActivity', 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingApp', 'trainingApp', 'trainingApp', 1, 0, 1, 0, 1, 'FTRAININGAPP', 0, 0, 'MR_TrainingPlan_trainingApp', 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingContent', 'trainingContent', 'trainingContent', 1, 0, 1, 0, 1, 'FTRAININGCONTENT', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingObj', 'trainingObj', 'trainingObj', 1, 0, 1, 0, 1, 'FTRAININGOBJ', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingPlanLine', 'trainingPlanLine', 'trainingPlanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingPlan_trainingPlanLine', 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingResource', 'trainingResource', 'trainingResource', 1, 0, 1, 0, 1, 'FTRAININGRESOURCE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingScope', 'trainingScope', 'trainingScope', 1, 0, 1, 0, 1, 'FTRAININGSCOPE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_trainingSite', 'trainingSite', 'trainingSite', 1, 0, 1, 0, 1, 'FTRAININGSITE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TrainingPlan'),
('MPR_TrainingPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingPlan_creator', 'MC_TrainingPlan'),
('MPR_TrainingPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingPlan_company', 'MC_TrainingPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TrainingResource', 'TrainingResource', 'TrainingResource', 'org.evlaren.hrsystem.trainingmanage', 'TTRAININGRESOURCE', 'MK_org_evlaren_hrsystem_trainingmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingResource_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TrainingResource'),
('MPR_TrainingResource_trainingPlan', 'trainingPlan', 'trainingPlan', 1, 0, 1, 0, 1, 'FTRAININGPLAN', 0, 0, 'MR_TrainingResource_trainingPlan', 'MC_TrainingResource'),
('MPR_TrainingResource_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TrainingResource_creator', 'MC_TrainingResource'),
('MPR_TrainingResource_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TrainingResource_company', 'MC_TrainingResource');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractTypeLine', 'ContractTypeLine', 'ContractTypeLine', 'org.evlaren.hrsystem.workcontract', 'TCONTRACTTYPELINE', 'MK_org_evlaren_hrsystem_workcontract', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractTypeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractTypeLine_parent', 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ContractTypeLine_voucher', 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractTypeLine_creator', 'MC_ContractTypeLine'),
('MPR_ContractTypeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractTypeLine_company', 'MC_ContractTypeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractType', 'ContractType', 'ContractType', 'org.evlaren.hrsystem.workcontract', 'TCONTRACTTYPE', 'MK_org_evlaren_hrsystem_workcontract', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractType_attachments', 'MC_ContractType'),
('MPR_ContractType_contractName', 'contractName', 'contractName', 1, 0, 1, 0, 1, 'FCONTRACTNAME', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_contractTypeLine', 'contractTypeLine', 'contractTypeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractType_contractTypeLine', 'MC_ContractType'),
('MPR_ContractType_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractType_gestor', 'MC_ContractType'),
('MPR_ContractType_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractType'),
('MPR_ContractType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractType_creator', 'MC_ContractType'),
('MPR_ContractType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractType_company', 'MC_ContractType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractVindicateLine', 'ContractVindicateLine', 'ContractVindicateLine', 'org.evlaren.hrsystem.workcontract', 'TCONTRACTVINDICATELINE', 'MK_org_evlaren_hrsystem_workcontract', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractVindicateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_contractEndDay', 'contractEndDay', 'contractEndDay', 1, 0, 1, 0, 1, 'FCONTRACTENDDAY', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_contractInkDay', 'contractInkDay', 'contractInkDay', 1, 0, 1, 0, 1, 'FCONTRACTINKDAY', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_contractModifyDesc', 'contractModifyDesc', 'contractModifyDesc', 1, 0, 1, 0, 1, 'FCONTRACTMODIFYDESC', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_contractType', 'contractType', 'contractType', 1, 0, 1, 0, 1, 'FCONTRACTTYPE', 0, 0, 'MR_ContractVindicateLine_contractType', 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_inclosure', 'inclosure', 'inclosure', 1, 0, 1, 0, 1, 'FINCLOSURE', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_modifyType', 'modifyType', 'modifyType', 1, 0, 1, 0, 1, 'FMODIFYTYPE', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ContractVindicateLine_parent', 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_realPath', 'realPath', 'realPath', 1, 0, 1, 0, 1, 'FREALPATH', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractVindicateLine_creator', 'MC_ContractVindicateLine'),
('MPR_ContractVindicateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractVindicateLine_company', 'MC_ContractVindicateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContractVindicate', 'ContractVindicate', 'ContractVindicate', 'org.evlaren.hrsystem.workcontract', 'TCONTRACTVINDICATE', 'MK_org_evlaren_hrsystem_workcontract', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContractVindicate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractVindicate_attachments', 'MC_ContractVindicate'),
('MPR_ContractVindicate_contractVindicateLine', 'contractVindicateLine', 'contractVindicateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContractVindicate_contractVindicateLine', 'MC_ContractVindicate'),
('MPR_ContractVindicate_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContractVindicate_department', 'MC_ContractVindicate'),
('MPR_ContractVindicate_empId', 'empId', 'empId', 1, 0, 1, 0, 1, 'FEMPID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_empName', 'empName', 'empName', 1, 0, 1, 0, 1, 'FEMPNAME', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContractVindicate_gestor', 'MC_ContractVindicate'),
('MPR_ContractVindicate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_position', 'position', 'position', 1, 0, 1, 0, 1, 'FPOSITION', 0, 0, 'MR_ContractVindicate_position', 'MC_ContractVindicate'),
('MPR_ContractVindicate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContractVindicate'),
('MPR_ContractVindicate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContractVindicate_creator', 'MC_ContractVindicate'),
('MPR_ContractVindicate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContractVindicate_company', 'MC_ContractVindicate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkContractRegisterLine', 'WorkContractRegisterLine', 'WorkContractRegisterLine', 'org.evlaren.hrsystem.workcontractregister', 'TWORKCONTRACTREGISTERLINE', 'MK_org_evlaren_hrsystem_workcontractregister', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkContractRegisterLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkContractRegisterLine_parent', 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_WorkContractRegisterLine_voucher', 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkContractRegisterLine_creator', 'MC_WorkContractRegisterLine'),
('MPR_WorkContractRegisterLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkContractRegisterLine_company', 'MC_WorkContractRegisterLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkContractRegister', 'WorkContractRegister', 'WorkContractRegister', 'org.evlaren.hrsystem.workcontractregister', 'TWORKCONTRACTREGISTER', 'MK_org_evlaren_hrsystem_workcontractregister', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkContractRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkContractRegister_attachments', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_belongDepart', 'belongDepart', 'belongDepart', 1, 0, 1, 0, 1, 'FBELONGDEPART', 0, 0, 'MR_WorkContractRegister_belongDepart', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_belongPosition', 'belongPosition', 'belongPosition', 1, 0, 1, 0, 1, 'FBELONGPOSITION', 0, 0, 'MR_WorkContractRegister_belongPosition', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_conType', 'conType', 'conType', 1, 0, 1, 0, 1, 'FCONTYPE', 0, 0, 'MR_WorkContractRegister_conType', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_contractStatus', 'contractStatus', 'contractStatus', 1, 0, 1, 0, 1, 'FCONTRACTSTATUS', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_contractUnit', 'contractUnit', 'contractUnit', 1, 0, 1, 0, 1, 'FCONTRACTUNIT', 0, 0, 'MR_WorkContractRegister_contractUnit', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_employeeName', 'employeeName', 'employeeName', 1, 0, 1, 0, 1, 'FEMPLOYEENAME', 0, 0, 'MR_WorkContractRegister_employeeName', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_employeeNumber', 'employeeNumber', 'employeeNumber', 1, 0, 1, 0, 1, 'FEMPLOYEENUMBER', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WorkContractRegister_gestor', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_signDate', 'signDate', 'signDate', 1, 0, 1, 0, 1, 'FSIGNDATE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_tryEndDate', 'tryEndDate', 'tryEndDate', 1, 0, 1, 0, 1, 'FTRYENDDATE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_workContractRegisterLine', 'workContractRegisterLine', 'workContractRegisterLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkContractRegister_workContractRegisterLine', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkContractRegister_creator', 'MC_WorkContractRegister'),
('MPR_WorkContractRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkContractRegister_company', 'MC_WorkContractRegister');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_HolidayAppManageSetting_voucherDate', 'MPR_PayLevel_voucherDate', 'MPR_EmployeeOfficialApplyLine_versionDate', 'MPR_EmployeeOfficialApply_applyDate', 'MPR_EmployeeOfficialApply_joinDate', 'MPR_EmployeeOfficialApply_officialAssessDate',
'MPR_EmployeeOfficialApply_personnelAssessDate', 'MPR_EmployeeOfficialApply_planOfficialDate', 'MPR_EmployeeOfficialApply_superiorAssessDate', 'MPR_EmployeeOfficialApply_voucherDate', 'MPR_EmployeeOfficialCheck_regularDate', 'MPR_EmployeeOfficialCheck_voucherDate',
'MPR_EmployeeLeaveRegisterLine_versionDate', 'MPR_EmployeeLeaveRegister_applyDate', 'MPR_EmployeeLeaveRegister_contractDueDate', 'MPR_EmployeeLeaveRegister_joinDate', 'MPR_EmployeeLeaveRegister_leaveDate', 'MPR_EmployeeLeaveRegister_voucherDate',
'MPR_EmployeeRedeployRegister_redployDate', 'MPR_EmployeeRedeployRegister_voucherDate', 'MPR_PayCount_voucherDate', 'MPR_PayDefine_voucherDate', 'MPR_PaySystem_voucherDate', 'MPR_TaxInstall_voucherDate',
'MPR_EmployeeEvaluation_gestorDate', 'MPR_EmployeeEvaluation_voucherDate', 'MPR_ApplyEducationExper_endDate', 'MPR_ApplyEducationExper_startDate', 'MPR_ApplyEntryEmploy_applyDate', 'MPR_ApplyEntryEmploy_born',
'MPR_ApplyEntryEmploy_entryDate', 'MPR_ApplyEntryEmploy_joinPartyDate', 'MPR_ApplyEntryEmploy_laborContractDate', 'MPR_ApplyEntryEmploy_positiveDate', 'MPR_ApplyEntryEmploy_voucherDate', 'MPR_ApplyForEmploy_applyDate',
'MPR_ApplyForEmploy_born', 'MPR_ApplyForEmploy_joinPartyDate', 'MPR_ApplyForEmploy_voucherDate', 'MPR_ApplyWorkExperience_beginDate', 'MPR_ApplyWorkExperience_endDate', 'MPR_EducationInfo_beginDate',
'MPR_EducationInfo_endDate', 'MPR_EmployRecord_birthday', 'MPR_EmployRecord_endDate', 'MPR_EmployRecord_enterDate', 'MPR_EmployRecord_startDate', 'MPR_EntryEducationExper_endDate',
'MPR_EntryEducationExper_startDate', 'MPR_EntryWorkExperience_beginDate', 'MPR_EntryWorkExperience_endDate', 'MPR_LuYongInfoLine_versionDate', 'MPR_LuYongInfo_comingDate', 'MPR_LuYongInfo_dealDate',
'MPR_LuYongInfo_luYongDate', 'MPR_LuYongInfo_voucherDate', 'MPR_PeopleResumeLine_versionDate', 'MPR_PeopleResume_birthday', 'MPR_PeopleResume_catchDate', 'MPR_PeopleResume_voucherDate',
'MPR_PeopleResume_workDay', 'MPR_RecruitApplyLine_recruDate', 'MPR_RecruitApplyLine_takeOfficeDate', 'MPR_RecruitApply_voucherDate', 'MPR_RecruitPlanLine_takeOfficeDate', 'MPR_RecruitPlan_endDate',
'MPR_RecruitPlan_publishDate', 'MPR_RecruitPlan_startDate', 'MPR_RecruitPlan_voucherDate', 'MPR_Resume_versionDate', 'MPR_RuZhiInfoLine_versionDate', 'MPR_RuZhiInfo_beOfficialDate',
'MPR_RuZhiInfo_contractEndDate', 'MPR_RuZhiInfo_dealDate', 'MPR_RuZhiInfo_ruZhiDate', 'MPR_RuZhiInfo_voucherDate', 'MPR_StaffingPlanChange_applyDate', 'MPR_StaffingPlanChange_voucherDate',
'MPR_Train_beginDate', 'MPR_Train_endDate', 'MPR_WorkUndergo_beginDate', 'MPR_WorkUndergo_endDate', 'MPR_YearStaffingPlan_staffPlanDate', 'MPR_YearStaffingPlan_voucherDate',
'MPR_AddWorkAppManage_voucherDate', 'MPR_AttendanceManage_attendanceDate', 'MPR_AttendanceManage_voucherDate', 'MPR_EmployeeSignInAbnormalManageLine_signInDate', 'MPR_EmployeeSignInAbnormalManage_voucherDate', 'MPR_EmployeeSignInManage_voucherDate',
'MPR_EmployeeSignInReport_voucherDate', 'MPR_HolidayAppManageLine_writeoffDate', 'MPR_HolidayAppManage_appDate', 'MPR_HolidayAppManage_beginTime', 'MPR_HolidayAppManage_endTime', 'MPR_HolidayAppManage_voucherDate',
'MPR_HolidayVerificationManageLine_writeoffDate', 'MPR_HolidayVerificationManage_beginTime', 'MPR_HolidayVerificationManage_endTime', 'MPR_HolidayVerificationManage_veificationDate', 'MPR_HolidayVerificationManage_voucherDate', 'MPR_OutAppManage_appDate',
'MPR_OutAppManage_handleDate', 'MPR_OutAppManage_planBackDate', 'MPR_OutAppManage_planSetOutDate', 'MPR_OutAppManage_voucherDate', 'MPR_OutVerificationManageLine_writeoffDate', 'MPR_OutVerificationManage_backDate',
'MPR_OutVerificationManage_operatorDate', 'MPR_OutVerificationManage_planBackDate', 'MPR_OutVerificationManage_planSetOutDate', 'MPR_OutVerificationManage_setOutDate', 'MPR_OutVerificationManage_verificationDate', 'MPR_OutVerificationManage_voucherDate',
'MPR_SignInExceptionLine_signInDate', 'MPR_SignInManage_appDate', 'MPR_SignInManage_singInTime', 'MPR_SignInManage_voucherDate', 'MPR_WorkRestAppManage_voucherDate', 'MPR_Detail_versionDate',
'MPR_EmpTrainingQueryLine_endTime', 'MPR_EmpTrainingQueryLine_startTime', 'MPR_TrainingActivity_assessTime', 'MPR_TrainingActivity_endTime', 'MPR_TrainingActivity_startTime', 'MPR_TrainingActivity_trainingDate',
'MPR_TrainingActivity_voucherDate', 'MPR_TrainingApp_appTime', 'MPR_TrainingApp_endTime', 'MPR_TrainingApp_startTime', 'MPR_TrainingApp_voucherDate', 'MPR_TrainingEvaluateLine_versionDate',
'MPR_TrainingEvaluate_evaluateTime', 'MPR_TrainingEvaluate_voucherDate', 'MPR_TrainingPlanForYearLine_spendTime', 'MPR_TrainingPlanForYear_voucherDate', 'MPR_TrainingPlan_endTime', 'MPR_TrainingPlan_formationTime',
'MPR_TrainingPlan_startTime', 'MPR_TrainingPlan_voucherDate', 'MPR_ContractTypeLine_versionDate', 'MPR_ContractType_voucherDate', 'MPR_ContractVindicateLine_contractEndDay', 'MPR_ContractVindicateLine_contractInkDay',
'MPR_ContractVindicate_voucherDate', 'MPR_WorkContractRegisterLine_versionDate', 'MPR_WorkContractRegister_endDate', 'MPR_WorkContractRegister_signDate', 'MPR_WorkContractRegister_startDate', 'MPR_WorkContractRegister_tryEndDate',
'MPR_WorkContractRegister_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_ExceptionReason_createTime', 'MPR_ExceptionReason_lastUpdTime', 'MPR_HealthState_createTime', 'MPR_HealthState_lastUpdTime', 'MPR_HolidayAppManageSettingLine_createTime', 'MPR_HolidayAppManageSettingLine_lastUpdTime',
'MPR_HolidayAppManageSetting_createTime', 'MPR_HolidayAppManageSetting_lastUpdTime', 'MPR_HolidaySettingOrgLine_createTime', 'MPR_HolidaySettingOrgLine_lastUpdTime', 'MPR_InsuranceType_createTime', 'MPR_InsuranceType_lastUpdTime',
'MPR_LeaveType_createTime', 'MPR_LeaveType_lastUpdTime', 'MPR_Nation_createTime', 'MPR_Nation_lastUpdTime', 'MPR_OutApply_createTime', 'MPR_OutApply_lastUpdTime',
'MPR_PerformanceAppraisalLevel_createTime', 'MPR_PerformanceAppraisalLevel_lastUpdTime', 'MPR_PerformanceAppraisalType_createTime', 'MPR_PerformanceAppraisalType_lastUpdTime', 'MPR_PerformanceCondition_createTime', 'MPR_PerformanceCondition_lastUpdTime',
'MPR_PoliticsStatus_createTime', 'MPR_PoliticsStatus_lastUpdTime', 'MPR_ProfessionalTitle_createTime', 'MPR_ProfessionalTitle_lastUpdTime', 'MPR_RegisterExceptionType_createTime', 'MPR_RegisterExceptionType_lastUpdTime',
'MPR_SalaryLevel_createTime', 'MPR_SalaryLevel_lastUpdTime', 'MPR_SalaryProjectType_createTime', 'MPR_SalaryProjectType_lastUpdTime', 'MPR_SkillCondition_createTime', 'MPR_SkillCondition_lastUpdTime',
'MPR_TrainCondition_createTime', 'MPR_TrainCondition_lastUpdTime', 'MPR_TrainModel_createTime', 'MPR_TrainModel_lastUpdTime', 'MPR_TrainingDetail_createTime', 'MPR_TrainingDetail_lastUpdTime',
'MPR_WorkConType_createTime', 'MPR_WorkConType_lastUpdTime', 'MPR_WorkCondition_createTime', 'MPR_WorkCondition_lastUpdTime', 'MPR_PayLevel_createTime', 'MPR_PayLevel_lastUpdTime',
'MPR_ProfessionalLevelMnt_createTime', 'MPR_ProfessionalLevelMnt_lastUpdTime', 'MPR_EmployeeOfficialApplyLine_createTime', 'MPR_EmployeeOfficialApplyLine_lastUpdTime', 'MPR_EmployeeOfficialApplyLine_completeTime', 'MPR_EmployeeOfficialApply_createTime',
'MPR_EmployeeOfficialApply_lastUpdTime', 'MPR_EmployeeOfficialCheck_createTime', 'MPR_EmployeeOfficialCheck_lastUpdTime', 'MPR_EmployeeLeaveRegisterLine_createTime', 'MPR_EmployeeLeaveRegisterLine_lastUpdTime', 'MPR_EmployeeLeaveRegisterLine_completeTime',
'MPR_EmployeeLeaveRegister_createTime', 'MPR_EmployeeLeaveRegister_lastUpdTime', 'MPR_EmployeeRedeployRegister_createTime', 'MPR_EmployeeRedeployRegister_lastUpdTime', 'MPR_HRSystemSetting_createTime', 'MPR_HRSystemSetting_lastUpdTime',
'MPR_HrSystemSettingLine_createTime', 'MPR_HrSystemSettingLine_lastUpdTime', 'MPR_SeniorityPay_createTime', 'MPR_SeniorityPay_lastUpdTime', 'MPR_PayCountDefineLine_createTime', 'MPR_PayCountDefineLine_lastUpdTime',
'MPR_PayCountLineAmount_createTime', 'MPR_PayCountLineAmount_lastUpdTime', 'MPR_PayCountLine_createTime', 'MPR_PayCountLine_lastUpdTime', 'MPR_PayCountOrgLine_createTime', 'MPR_PayCountOrgLine_lastUpdTime',
'MPR_PayCount_createTime', 'MPR_PayCount_lastUpdTime', 'MPR_PayDefineLine_createTime', 'MPR_PayDefineLine_lastUpdTime', 'MPR_PayDefine_createTime', 'MPR_PayDefine_lastUpdTime',
'MPR_PaySystemLine_createTime', 'MPR_PaySystemLine_lastUpdTime', 'MPR_PaySystem_createTime', 'MPR_PaySystem_lastUpdTime', 'MPR_TaxInstallLine_createTime', 'MPR_TaxInstallLine_lastUpdTime',
'MPR_TaxInstall_createTime', 'MPR_TaxInstall_lastUpdTime', 'MPR_EmployeeEvaluationLine_createTime', 'MPR_EmployeeEvaluationLine_lastUpdTime', 'MPR_EmployeeEvaluation_createTime', 'MPR_EmployeeEvaluation_lastUpdTime',
'MPR_ApplyEducationExper_createTime', 'MPR_ApplyEducationExper_lastUpdTime', 'MPR_ApplyEntryEmployLine_createTime', 'MPR_ApplyEntryEmployLine_lastUpdTime', 'MPR_ApplyEntryEmploy_createTime', 'MPR_ApplyEntryEmploy_lastUpdTime',
'MPR_ApplyForEmployLine_createTime', 'MPR_ApplyForEmployLine_lastUpdTime', 'MPR_ApplyForEmploy_createTime', 'MPR_ApplyForEmploy_lastUpdTime', 'MPR_ApplyWorkExperience_createTime', 'MPR_ApplyWorkExperience_lastUpdTime',
'MPR_EducationInfo_createTime', 'MPR_EducationInfo_lastUpdTime', 'MPR_EmployRecord_createTime', 'MPR_EmployRecord_lastUpdTime', 'MPR_EmployeeChannel_createTime', 'MPR_EmployeeChannel_lastUpdTime',
'MPR_EnterState_createTime', 'MPR_EnterState_lastUpdTime', 'MPR_EntryEducationExper_createTime', 'MPR_EntryEducationExper_lastUpdTime', 'MPR_EntryWorkExperience_createTime', 'MPR_EntryWorkExperience_lastUpdTime',
'MPR_FamilyBackground_createTime', 'MPR_FamilyBackground_lastUpdTime', 'MPR_InterviewRecord_createTime', 'MPR_InterviewRecord_lastUpdTime', 'MPR_InterviewRecord_interviewDate', 'MPR_LuYongInfoLine_createTime',
'MPR_LuYongInfoLine_lastUpdTime', 'MPR_LuYongInfoLine_completeTime', 'MPR_LuYongInfo_createTime', 'MPR_LuYongInfo_lastUpdTime', 'MPR_PeopleResumeLine_createTime', 'MPR_PeopleResumeLine_lastUpdTime',
'MPR_PeopleResumeLine_completeTime', 'MPR_PeopleResume_createTime', 'MPR_PeopleResume_lastUpdTime', 'MPR_RecruitApplyLine_createTime', 'MPR_RecruitApplyLine_lastUpdTime', 'MPR_RecruitApply_createTime',
'MPR_RecruitApply_lastUpdTime', 'MPR_RecruitApply_appDate', 'MPR_RecruitPlanLine_createTime', 'MPR_RecruitPlanLine_lastUpdTime', 'MPR_RecruitPlan_createTime', 'MPR_RecruitPlan_lastUpdTime',
'MPR_Resume_createTime', 'MPR_Resume_lastUpdTime', 'MPR_Resume_completeTime', 'MPR_RuZhiInfoLine_createTime', 'MPR_RuZhiInfoLine_lastUpdTime', 'MPR_RuZhiInfoLine_completeTime',
'MPR_RuZhiInfo_createTime', 'MPR_RuZhiInfo_lastUpdTime', 'MPR_StaffingPlanChangeLine_createTime', 'MPR_StaffingPlanChangeLine_lastUpdTime', 'MPR_StaffingPlanChange_createTime', 'MPR_StaffingPlanChange_lastUpdTime',
'MPR_Train_createTime', 'MPR_Train_lastUpdTime', 'MPR_WorkUndergo_createTime', 'MPR_WorkUndergo_lastUpdTime', 'MPR_YearStaffingPlanLine_createTime', 'MPR_YearStaffingPlanLine_lastUpdTime',
'MPR_YearStaffingPlan_createTime', 'MPR_YearStaffingPlan_lastUpdTime', 'MPR_AddWorkAppManage_createTime', 'MPR_AddWorkAppManage_lastUpdTime', 'MPR_AddWorkAppManage_beginTime', 'MPR_AddWorkAppManage_endTime',
'MPR_AttendanceManage_createTime', 'MPR_AttendanceManage_lastUpdTime', 'MPR_EmployeeSignInAbnormalManageLine_createTime', 'MPR_EmployeeSignInAbnormalManageLine_lastUpdTime', 'MPR_EmployeeSignInAbnormalManage_createTime', 'MPR_EmployeeSignInAbnormalManage_lastUpdTime',
'MPR_EmployeeSignInManageLine_createTime', 'MPR_EmployeeSignInManageLine_lastUpdTime', 'MPR_EmployeeSignInManage_createTime', 'MPR_EmployeeSignInManage_lastUpdTime', 'MPR_EmployeeSignInReportLine_createTime', 'MPR_EmployeeSignInReportLine_lastUpdTime',
'MPR_EmployeeSignInReport_createTime', 'MPR_EmployeeSignInReport_lastUpdTime', 'MPR_HolidayAppManageLine_createTime', 'MPR_HolidayAppManageLine_lastUpdTime', 'MPR_HolidayAppManageLine_beginDate', 'MPR_HolidayAppManageLine_endDate',
'MPR_HolidayAppManage_createTime', 'MPR_HolidayAppManage_lastUpdTime', 'MPR_HolidayVerificationManageLine_createTime', 'MPR_HolidayVerificationManageLine_lastUpdTime', 'MPR_HolidayVerificationManageLine_beginDate', 'MPR_HolidayVerificationManageLine_endDate',
'MPR_HolidayVerificationManage_createTime', 'MPR_HolidayVerificationManage_lastUpdTime', 'MPR_OutAppManageLine_createTime', 'MPR_OutAppManageLine_lastUpdTime', 'MPR_OutAppManageLine_beginDate', 'MPR_OutAppManageLine_endDate',
'MPR_OutAppManage_createTime', 'MPR_OutAppManage_lastUpdTime', 'MPR_OutVerificationManageLine_createTime', 'MPR_OutVerificationManageLine_lastUpdTime', 'MPR_OutVerificationManageLine_beginDate', 'MPR_OutVerificationManageLine_endDate',
'MPR_OutVerificationManage_createTime', 'MPR_OutVerificationManage_lastUpdTime', 'MPR_SignInExceptionLine_createTime', 'MPR_SignInExceptionLine_lastUpdTime', 'MPR_SignInManage_createTime', 'MPR_SignInManage_lastUpdTime',
'MPR_SignInManage_beginTime', 'MPR_SignInManage_endTime', 'MPR_WorkRestAppManage_createTime', 'MPR_WorkRestAppManage_lastUpdTime', 'MPR_WorkRestAppManage_beginTime', 'MPR_WorkRestAppManage_endTime',
'MPR_Detail_createTime', 'MPR_Detail_lastUpdTime', 'MPR_Detail_completeTime', 'MPR_EmpTrainingQueryLine_createTime', 'MPR_EmpTrainingQueryLine_lastUpdTime', 'MPR_EmpTrainingQuery_createTime',
'MPR_EmpTrainingQuery_lastUpdTime', 'MPR_TrainingActivityLine_createTime', 'MPR_TrainingActivityLine_lastUpdTime', 'MPR_TrainingActivity_createTime', 'MPR_TrainingActivity_lastUpdTime', 'MPR_TrainingAppLine_createTime',
'MPR_TrainingAppLine_lastUpdTime', 'MPR_TrainingApp_createTime', 'MPR_TrainingApp_lastUpdTime', 'MPR_TrainingEvaluateLine_createTime', 'MPR_TrainingEvaluateLine_lastUpdTime', 'MPR_TrainingEvaluateLine_completeTime',
'MPR_TrainingEvaluate_createTime', 'MPR_TrainingEvaluate_lastUpdTime', 'MPR_TrainingPlanForYearLine_createTime', 'MPR_TrainingPlanForYearLine_lastUpdTime', 'MPR_TrainingPlanForYear_createTime', 'MPR_TrainingPlanForYear_lastUpdTime',
'MPR_TrainingPlanLine_createTime', 'MPR_TrainingPlanLine_lastUpdTime', 'MPR_TrainingPlan_createTime', 'MPR_TrainingPlan_lastUpdTime', 'MPR_TrainingResource_createTime', 'MPR_TrainingResource_lastUpdTime',
'MPR_ContractTypeLine_createTime', 'MPR_ContractTypeLine_lastUpdTime', 'MPR_ContractTypeLine_completeTime', 'MPR_ContractType_createTime', 'MPR_ContractType_lastUpdTime', 'MPR_ContractVindicateLine_createTime',
'MPR_ContractVindicateLine_lastUpdTime', 'MPR_ContractVindicate_createTime', 'MPR_ContractVindicate_lastUpdTime', 'MPR_WorkContractRegisterLine_createTime', 'MPR_WorkContractRegisterLine_lastUpdTime', 'MPR_WorkContractRegisterLine_completeTime',
'MPR_WorkContractRegister_createTime', 'MPR_WorkContractRegister_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExceptionReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExceptionReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HealthState_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HealthState_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_firmposition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_parent', 1, 1, 'MC_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSettingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_holidayAppManageSettingLine', 2, 2, 'MC_HolidayAppManageSettingLine', 'MPR_HolidayAppManageSettingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_holidaySettingOrgLine', 2, 2, 'MC_HolidaySettingOrgLine', 'MPR_HolidaySettingOrgLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidaySettingOrgLine_parent', 1, 1, 'MC_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidaySettingOrgLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidaySettingOrgLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsuranceType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsuranceType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LeaveType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LeaveType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Nation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Nation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceAppraisalLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceAppraisalLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceAppraisalType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceAppraisalType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceCondition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PerformanceCondition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PoliticsStatus_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PoliticsStatus_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfessionalTitle_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfessionalTitle_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RegisterExceptionType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RegisterExceptionType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalaryLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalaryLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalaryProjectType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SalaryProjectType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SkillCondition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SkillCondition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainCondition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainCondition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainModel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainModel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingDetail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingDetail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkConType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkConType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkCondition_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkCondition_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayLevel_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayLevel_professionalLevelMnt', 1, 1, 'MC_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfessionalLevelMnt_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProfessionalLevelMnt_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApplyLine_parent', 1, 1, 'MC_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApplyLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_assessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_belongCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_employeeOfficialApplyLine', 2, 2, 'MC_EmployeeOfficialApplyLine', 'MPR_EmployeeOfficialApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_entryTrain', 1, 1, 'MC_TrainCondition', 'MPR_TrainCondition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_jobTrain', 1, 1, 'MC_TrainingDetail', 'MPR_TrainingDetail_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_luYong', 1, 1, 'MC_LuYongInfo', 'MPR_LuYongInfo_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_officialCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_officialPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_officialdepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_performanceAssess', 1, 1, 'MC_PerformanceCondition', 'MPR_PerformanceCondition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_personnelAssessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_salaryLevel', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_skillcondition', 1, 1, 'MC_SkillCondition', 'MPR_SkillCondition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_superiorAssessMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_workcondition', 1, 1, 'MC_WorkCondition', 'MPR_WorkCondition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_applyVoucherID', 1, 1, 'MC_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_checkDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_checkPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_checkPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeOfficialCheck_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegisterLine_parent', 1, 1, 'MC_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegisterLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegisterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegisterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_belongDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_belongPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_employeeLeaveRegisterLine', 2, 2, 'MC_EmployeeLeaveRegisterLine', 'MPR_EmployeeLeaveRegisterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_leaveMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeLeaveRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_formerCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_formerDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_formerPayLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_formerPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_formerSalaryLevel', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_newSafeType', 1, 1, 'MC_InsuranceType', 'MPR_InsuranceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_oldSafeType', 1, 1, 'MC_InsuranceType', 'MPR_InsuranceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redployCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redployDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redployMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redployPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redployRole', 1, 1, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_redploySalaryLevel', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeRedeployRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HRSystemSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HRSystemSetting_hrSystemSettingLine', 2, 2, 'MC_HrSystemSettingLine', 'MPR_HrSystemSettingLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HRSystemSetting_seniorityPay', 2, 2, 'MC_SeniorityPay', 'MPR_SeniorityPay_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HRSystemSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HRSystemSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HrSystemSettingLine_parent', 1, 1, 'MC_HRSystemSetting', 'MPR_HRSystemSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HrSystemSettingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HrSystemSettingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SeniorityPay_parent', 1, 1, 'MC_HRSystemSetting', 'MPR_HRSystemSetting_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SeniorityPay_salaryLevel', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SeniorityPay_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SeniorityPay_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountDefineLine_define', 1, 1, 'MC_PayDefineLine', 'MPR_PayDefineLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountDefineLine_parent', 1, 1, 'MC_PayCount', 'MPR_PayCount_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountDefineLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountDefineLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLineAmount_parent', 1, 1, 'MC_PayCountLine', 'MPR_PayCountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLineAmount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLineAmount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLine_empName', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLine_parent', 1, 1, 'MC_PayCount', 'MPR_PayCount_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLine_payCountLineAmount', 2, 2, 'MC_PayCountLineAmount', 'MPR_PayCountLineAmount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountOrgLine_parent', 1, 1, 'MC_PayCount', 'MPR_PayCount_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountOrgLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCountOrgLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_payCountDefineLine', 2, 2, 'MC_PayCountDefineLine', 'MPR_PayCountDefineLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_payCountLine', 2, 2, 'MC_PayCountLine', 'MPR_PayCountLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_payCountOrgLine', 2, 2, 'MC_PayCountOrgLine', 'MPR_PayCountOrgLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayCount_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefineLine_parent', 1, 1, 'MC_PayDefine', 'MPR_PayDefine_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefineLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefineLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefine_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefine_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefine_payDefineLine', 2, 2, 'MC_PayDefineLine', 'MPR_PayDefineLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PayDefine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystemLine_parent', 1, 1, 'MC_PaySystem', 'MPR_PaySystem_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystemLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystemLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystem_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystem_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystem_paySystemLine', 2, 2, 'MC_PaySystemLine', 'MPR_PaySystemLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystem_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PaySystem_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstallLine_parent', 1, 1, 'MC_TaxInstall', 'MPR_TaxInstall_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstallLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstallLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstall_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstall_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstall_taxInstallLine', 2, 2, 'MC_TaxInstallLine', 'MPR_TaxInstallLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstall_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TaxInstall_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_employee', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_parent', 1, 1, 'MC_EmployeeEvaluation', 'MPR_EmployeeEvaluation_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluationLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluation_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluation_employeeEvaluationLine', 2, 2, 'MC_EmployeeEvaluationLine', 'MPR_EmployeeEvaluationLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluation_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeEvaluation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEducationExper_parent', 1, 1, 'MC_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEducationExper_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEducationExper_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmployLine_parent', 1, 1, 'MC_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmployLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmployLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_applyEntryEmployLine', 2, 2, 'MC_ApplyEntryEmployLine', 'MPR_ApplyEntryEmployLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_applyForEmploy', 1, 1, 'MC_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_country', 1, 1, 'MC_Country', 'MPR_Country_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_enDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_entryEducationExper', 2, 2, 'MC_EntryEducationExper', 'MPR_EntryEducationExper_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_entryWorkExperience', 2, 2, 'MC_EntryWorkExperience', 'MPR_EntryWorkExperience_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_positionTitle', 1, 1, 'MC_ProfessionalTitle', 'MPR_ProfessionalTitle_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyEntryEmploy_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmployLine_parent', 1, 1, 'MC_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmployLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmployLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_applyEducationExper', 2, 2, 'MC_ApplyEducationExper', 'MPR_ApplyEducationExper_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_applyForEmployLine', 2, 2, 'MC_ApplyForEmployLine', 'MPR_ApplyForEmployLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_applyWorkExperience', 2, 2, 'MC_ApplyWorkExperience', 'MPR_ApplyWorkExperience_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_country', 1, 1, 'MC_Country', 'MPR_Country_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_enDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_payLevel', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_positionTitle', 1, 1, 'MC_ProfessionalTitle', 'MPR_ProfessionalTitle_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyForEmploy_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyWorkExperience_parent', 1, 1, 'MC_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyWorkExperience_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ApplyWorkExperience_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EducationInfo_parent', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EducationInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EducationInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_enterDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_enterJob', 1, 1, 'MC_Position', 'MPR_Position_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_enterPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_enterState', 1, 1, 'MC_EnterState', 'MPR_EnterState_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_resume', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployRecord_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeChannel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeChannel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EnterState_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EnterState_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryEducationExper_parent', 1, 1, 'MC_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryEducationExper_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryEducationExper_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryWorkExperience_parent', 1, 1, 'MC_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryWorkExperience_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EntryWorkExperience_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyBackground_parent', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyBackground_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FamilyBackground_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterviewRecord_interviewPeople', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterviewRecord_reInterviewPeople', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterviewRecord_resume', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterviewRecord_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InterviewRecord_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfoLine_parent', 1, 1, 'MC_LuYongInfo', 'MPR_LuYongInfo_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfoLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfoLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfoLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_dealPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_luYongCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_luYongDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_luYongInfoLine', 2, 2, 'MC_LuYongInfoLine', 'MPR_LuYongInfoLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_luYongPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_peopleResume', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_salaryGrade', 1, 1, 'MC_SalaryLevel', 'MPR_SalaryLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LuYongInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResumeLine_parent', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResumeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResumeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResumeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_accessory', 1, 1, 'MC_MailAttachment', 'MPR_MailAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_country', 1, 1, 'MC_Country', 'MPR_Country_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_educationInfo', 2, 2, 'MC_EducationInfo', 'MPR_EducationInfo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_empayingPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_emplayingCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_emplayingDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_employeeChannel', 1, 1, 'MC_EmployeeChannel', 'MPR_EmployeeChannel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_familyBackground', 2, 2, 'MC_FamilyBackground', 'MPR_FamilyBackground_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_isHealthy', 1, 1, 'MC_HealthState', 'MPR_HealthState_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_nation', 1, 1, 'MC_Nation', 'MPR_Nation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_peopleResumeLine', 2, 2, 'MC_PeopleResumeLine', 'MPR_PeopleResumeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_planId', 1, 1, 'MC_RecruitPlan', 'MPR_RecruitPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_politicalStatus', 1, 1, 'MC_PoliticsStatus', 'MPR_PoliticsStatus_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_positionalTitles', 1, 1, 'MC_ProfessionalTitle', 'MPR_ProfessionalTitle_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_register', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_train', 2, 2, 'MC_Train', 'MPR_Train_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_workUndergo', 2, 2, 'MC_WorkUndergo', 'MPR_WorkUndergo_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PeopleResume_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_parent', 1, 1, 'MC_RecruitApply', 'MPR_RecruitApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_recruitPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_targetSalBegin', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_targetSalEnd', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_appDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_appor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_recruitApplyLine', 2, 2, 'MC_RecruitApplyLine', 'MPR_RecruitApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_recruitPlan', 1, 1, 'MC_RecruitPlan', 'MPR_RecruitPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlanLine_appId', 1, 1, 'MC_RecruitApply', 'MPR_RecruitApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlanLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlanLine_parent', 1, 1, 'MC_RecruitPlan', 'MPR_RecruitPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_peopleResume', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_recruitPlanLine', 2, 2, 'MC_RecruitPlanLine', 'MPR_RecruitPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RecruitPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Resume_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Resume_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Resume_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfoLine_parent', 1, 1, 'MC_RuZhiInfo', 'MPR_RuZhiInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfoLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfoLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfoLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_assurerType', 1, 1, 'MC_InsuranceType', 'MPR_InsuranceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_dealPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_luYongInfo', 1, 1, 'MC_LuYongInfo', 'MPR_LuYongInfo_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_ruZhiInfoLine', 2, 2, 'MC_RuZhiInfoLine', 'MPR_RuZhiInfoLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RuZhiInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChangeLine_parent', 1, 1, 'MC_StaffingPlanChange', 'MPR_StaffingPlanChange_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChangeLine_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChangeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChangeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_applyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_staffingPlanChangeLine', 2, 2, 'MC_StaffingPlanChangeLine', 'MPR_StaffingPlanChangeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffingPlanChange_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Train_parent', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Train_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Train_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkUndergo_parent', 1, 1, 'MC_PeopleResume', 'MPR_PeopleResume_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkUndergo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkUndergo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_orgunit', 1, 1, 'MC_OrgUnit', 'MPR_OrgUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_parent', 1, 1, 'MC_YearStaffingPlan', 'MPR_YearStaffingPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_planMoneyBegin', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_planMoneyEnd', 1, 1, 'MC_PayLevel', 'MPR_PayLevel_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_staffPlanPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_voucherMaker', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_yearStaffingPlanLine', 2, 2, 'MC_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearStaffingPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_addWorkMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddWorkAppManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_attendee', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_regExcType', 1, 1, 'MC_RegisterExceptionType', 'MPR_RegisterExceptionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_register', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManageLine_parent', 1, 1, 'MC_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_employeeSignInAbnormalManageLine', 2, 2, 'MC_EmployeeSignInAbnormalManageLine', 'MPR_EmployeeSignInAbnormalManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_signInStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInAbnormalManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_parent', 1, 1, 'MC_EmployeeSignInManage', 'MPR_EmployeeSignInManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_signInStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManage_employeeSignInManageLine', 2, 2, 'MC_EmployeeSignInManageLine', 'MPR_EmployeeSignInManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_parent', 1, 1, 'MC_EmployeeSignInReport', 'MPR_EmployeeSignInReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_signInStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReportLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_employeeSignInReportLine', 2, 2, 'MC_EmployeeSignInReportLine', 'MPR_EmployeeSignInReportLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_signInExceptionLine', 2, 2, 'MC_SignInExceptionLine', 'MPR_SignInExceptionLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmployeeSignInReport_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageLine_parent', 1, 1, 'MC_HolidayAppManage', 'MPR_HolidayAppManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_appHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_appMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_appType', 1, 1, 'MC_LeaveType', 'MPR_LeaveType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_holidayAppManageLine', 2, 2, 'MC_HolidayAppManageLine', 'MPR_HolidayAppManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayAppManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManageLine_parent', 1, 1, 'MC_HolidayVerificationManage', 'MPR_HolidayVerificationManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_appMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_holidayApp', 1, 1, 'MC_HolidayAppManage', 'MPR_HolidayAppManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_holidayType', 1, 1, 'MC_LeaveType', 'MPR_LeaveType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_holidayVerificationManageLine', 2, 2, 'MC_HolidayVerificationManageLine', 'MPR_HolidayVerificationManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_veificationHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_HolidayVerificationManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManageLine_parent', 1, 1, 'MC_OutAppManage', 'MPR_OutAppManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_appHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_outAppManageLine', 2, 2, 'MC_OutAppManageLine', 'MPR_OutAppManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_outMan', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_outType', 1, 1, 'MC_OutApply', 'MPR_OutApply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutAppManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManageLine_parent', 1, 1, 'MC_OutVerificationManage', 'MPR_OutVerificationManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManageLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManageLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_operator', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_outAppManage', 1, 1, 'MC_OutAppManage', 'MPR_OutAppManage_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_outVerificationManageLine', 2, 2, 'MC_OutVerificationManageLine', 'MPR_OutVerificationManageLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_planDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_planOutMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_planOutType', 1, 1, 'MC_OutStorageType', 'MPR_OutStorageType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_planPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_verificationMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutVerificationManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_firmPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_parent', 1, 1, 'MC_EmployeeSignInReport', 'MPR_EmployeeSignInReport_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_signInStaff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInExceptionLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_appHandler', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_singInMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_singInReason', 1, 1, 'MC_ExceptionReason', 'MPR_ExceptionReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SignInManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_restMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkRestAppManage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Detail_parent', 1, 1, 'MC_TrainingActivity', 'MPR_TrainingActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Detail_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Detail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Detail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQueryLine_parent', 1, 1, 'MC_EmpTrainingQuery', 'MPR_EmpTrainingQuery_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQueryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQueryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_belonyCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_empTrainingQueryLine', 2, 2, 'MC_EmpTrainingQueryLine', 'MPR_EmpTrainingQueryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_position', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_EmpTrainingQuery_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivityLine_parent', 1, 1, 'MC_TrainingActivity', 'MPR_TrainingActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivityLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivityLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivityLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_detail', 2, 2, 'MC_Detail', 'MPR_Detail_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_registrant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_trainModel', 1, 1, 'MC_TrainModel', 'MPR_TrainModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_trainingActivityLine', 2, 2, 'MC_TrainingActivityLine', 'MPR_TrainingActivityLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_trainingContract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_trainingEvaluate', 1, 1, 'MC_TrainingEvaluate', 'MPR_TrainingEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_trainingPlan', 1, 1, 'MC_TrainingPlan', 'MPR_TrainingPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingActivity_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingAppLine_parent', 1, 1, 'MC_TrainingApp', 'MPR_TrainingApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingAppLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingAppLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingAppLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_proposer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_trainingActivity', 1, 1, 'MC_TrainingActivity', 'MPR_TrainingActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_trainingAppLine', 2, 2, 'MC_TrainingAppLine', 'MPR_TrainingAppLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_trainingPlan', 1, 1, 'MC_TrainingPlan', 'MPR_TrainingPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_trainingType', 1, 1, 'MC_TrainModel', 'MPR_TrainModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingApp_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluateLine_parent', 1, 1, 'MC_TrainingEvaluate', 'MPR_TrainingEvaluate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_evaluate', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_trainingActivity', 1, 1, 'MC_TrainingActivity', 'MPR_TrainingActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_trainingEvaluateLine', 2, 2, 'MC_TrainingEvaluateLine', 'MPR_TrainingEvaluateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingEvaluate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYearLine_parent', 1, 1, 'MC_TrainingPlanForYear', 'MPR_TrainingPlanForYear_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYearLine_planModel', 1, 1, 'MC_TrainModel', 'MPR_TrainModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYearLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYearLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_createMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_trainingPlanForYearLine', 2, 2, 'MC_TrainingPlanForYearLine', 'MPR_TrainingPlanForYearLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYear_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanLine_parent', 1, 1, 'MC_TrainingPlan', 'MPR_TrainingPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanLine_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanLine_trainingApp', 1, 1, 'MC_TrainingApp', 'MPR_TrainingApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_prinicipal', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_trainModel', 1, 1, 'MC_TrainModel', 'MPR_TrainModel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_trainingActivity', 1, 1, 'MC_TrainingActivity', 'MPR_TrainingActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_trainingApp', 1, 1, 'MC_TrainingApp', 'MPR_TrainingApp_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_trainingPlanLine', 2, 2, 'MC_TrainingPlanLine', 'MPR_TrainingPlanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingResource_trainingPlan', 1, 1, 'MC_TrainingPlan', 'MPR_TrainingPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingResource_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingResource_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTypeLine_parent', 1, 1, 'MC_ContractType', 'MPR_ContractType_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTypeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTypeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractTypeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractType_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractType_contractTypeLine', 2, 2, 'MC_ContractTypeLine', 'MPR_ContractTypeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractType_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicateLine_contractType', 1, 1, 'MC_ContractType', 'MPR_ContractType_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicateLine_parent', 1, 1, 'MC_ContractVindicate', 'MPR_ContractVindicate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_contractVindicateLine', 2, 2, 'MC_ContractVindicateLine', 'MPR_ContractVindicateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_position', 1, 1, 'MC_Position', 'MPR_Position_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContractVindicate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegisterLine_parent', 1, 1, 'MC_WorkContractRegister', 'MPR_WorkContractRegister_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegisterLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegisterLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegisterLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_belongDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_belongPosition', 1, 1, 'MC_FirmPosition', 'MPR_FirmPosition_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_conType', 1, 1, 'MC_WorkConType', 'MPR_WorkConType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_contractUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_employeeName', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_workContractRegisterLine', 2, 2, 'MC_WorkContractRegisterLine', 'MPR_WorkContractRegisterLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkContractRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TrainingPlanForYearLine_post', 'post', 'post', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TrainingPlanForYearLine_post', 'MC_TrainingPlanForYearLine');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TrainingPlanForYearLine_post', 1, 2, 'MC_FirmPosition', 'MPR_FirmPosition_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_ContractTypeLine_filing', 'MPR_ContractTypeLine_upload', 'MPR_Detail_filing', 'MPR_Detail_upload',
'MPR_EmpTrainingQueryLine_evaluate', 'MPR_EmployeeLeaveRegisterLine_filing', 'MPR_EmployeeLeaveRegisterLine_upload',
'MPR_EmployeeOfficialApplyLine_filing', 'MPR_EmployeeOfficialApplyLine_upload',
'MPR_EmployeeRedeployRegister_partTimeExistSalary', 'MPR_HRSystemSetting_allowInputSignIn', 'MPR_HRSystemSetting_isAllowRepeat',
'MPR_HRSystemSetting_staffMoreBudget', 'MPR_HolidayAppManage_writeoff', 'MPR_InterviewRecord_interviewState',
'MPR_LeaveType_holiday', 'MPR_LeaveType_holidayWithSalary', 'MPR_LuYongInfoLine_filing', 'MPR_LuYongInfoLine_upload',
'MPR_OutAppManage_writeoff', 'MPR_OutApply_isOut', 'MPR_PayCountDefineLine_isActualTotal', 'MPR_PayCountDefineLine_isPayroll',
'MPR_PayCountDefineLine_leaf', 'MPR_PayDefine_enable', 'MPR_PaySystem_isActualTotal', 'MPR_PaySystem_isPayroll',
'MPR_PaySystem_whetherEffective', 'MPR_PeopleResumeLine_filing', 'MPR_PeopleResumeLine_upload', 'MPR_Resume_filing',
'MPR_Resume_upload', 'MPR_RuZhiInfoLine_filing', 'MPR_RuZhiInfoLine_upload', 'MPR_TrainingActivityLine_evaluate',
'MPR_TrainingApp_planIsNull', 'MPR_TrainingEvaluateLine_filing', 'MPR_TrainingEvaluateLine_upload',
'MPR_TrainingPlan_isReference', 'MPR_WorkConType_renew', 'MPR_WorkContractRegisterLine_filing',
'MPR_WorkContractRegisterLine_upload');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_AddWorkAppManage_addCount', 'MPR_AddWorkAppManage_oldAddCount', 'MPR_ApplyEducationExper_usedQty',
'MPR_ApplyEntryEmployLine_usedQty', 'MPR_ApplyEntryEmploy_height', 'MPR_ApplyEntryEmploy_laborContract',
'MPR_ApplyEntryEmploy_periodMoney', 'MPR_ApplyEntryEmploy_periodMoth', 'MPR_ApplyEntryEmploy_periodStand',
'MPR_ApplyEntryEmploy_weight', 'MPR_ApplyForEmployLine_usedQty', 'MPR_ApplyForEmploy_height', 'MPR_ApplyForEmploy_laborContract',
'MPR_ApplyForEmploy_periodMoney', 'MPR_ApplyForEmploy_periodMoth', 'MPR_ApplyForEmploy_periodStand', 'MPR_ApplyForEmploy_weight',
'MPR_ApplyWorkExperience_salary', 'MPR_ApplyWorkExperience_usedQty', 'MPR_ContractVindicateLine_usedQty',
'MPR_EducationInfo_usedQty', 'MPR_EmployeeEvaluationLine_usedQty', 'MPR_EmployeeOfficialApply_officialSalary',
'MPR_EmployeeOfficialApply_salaryStandard', 'MPR_EmployeeOfficialApply_trialSalaryStandard',
'MPR_EmployeeRedeployRegister_formerSalary', 'MPR_EmployeeRedeployRegister_formerSalaryStandard',
'MPR_EmployeeRedeployRegister_partTimeSalary', 'MPR_EmployeeRedeployRegister_redploySalary',
'MPR_EmployeeRedeployRegister_salaryStandard', 'MPR_EmployeeSignInAbnormalManageLine_usedQty',
'MPR_EmployeeSignInManageLine_usedQty', 'MPR_EmployeeSignInReportLine_attendanceDays', 'MPR_EmployeeSignInReportLine_realAttend',
'MPR_EmployeeSignInReportLine_salaryDays', 'MPR_EmployeeSignInReportLine_usedQty', 'MPR_EntryEducationExper_usedQty',
'MPR_EntryWorkExperience_salary', 'MPR_EntryWorkExperience_usedQty', 'MPR_FamilyBackground_usedQty',
'MPR_HRSystemSetting_minDaysForHoliday', 'MPR_HolidayAppManageLine_realDays', 'MPR_HolidayAppManageLine_usedQty',
'MPR_HolidayVerificationManageLine_days', 'MPR_HolidayVerificationManageLine_realDays',
'MPR_HolidayVerificationManageLine_usedQty', 'MPR_HolidayVerificationManage_realDays',
'MPR_HolidayVerificationManage_veificationDays', 'MPR_HrSystemSettingLine_deducted', 'MPR_HrSystemSettingLine_low',
'MPR_HrSystemSettingLine_top', 'MPR_LuYongInfo_probationSalary', 'MPR_LuYongInfo_salary', 'MPR_OutAppManageLine_realDays',
'MPR_OutAppManageLine_usedQty', 'MPR_OutAppManage_outDays', 'MPR_OutVerificationManageLine_days',
'MPR_OutVerificationManageLine_realDays', 'MPR_OutVerificationManageLine_usedQty', 'MPR_OutVerificationManage_outDays',
'MPR_PayCountDefineLine_usedQty', 'MPR_PayCountLineAmount_amount', 'MPR_PayCountLineAmount_usedQty', 'MPR_PayCountLine_usedQty',
'MPR_PayCountOrgLine_usedQty', 'MPR_PayDefineLine_usedQty', 'MPR_PayLevel_fixedSalary', 'MPR_PayLevel_floatingSalary',
'MPR_PayLevel_salaryTotal', 'MPR_PaySystemLine_usedQty', 'MPR_PeopleResume_height', 'MPR_PeopleResume_hopeWages',
'MPR_PeopleResume_weight', 'MPR_RecruitApplyLine_usedQty', 'MPR_RecruitPlanLine_usedQty', 'MPR_SeniorityPay_seniorityPay',
'MPR_SignInExceptionLine_usedQty', 'MPR_StaffingPlanChangeLine_usedQty', 'MPR_TaxInstallLine_cess', 'MPR_TaxInstallLine_level',
'MPR_TaxInstallLine_lowerLimit', 'MPR_TaxInstallLine_speedCount', 'MPR_TaxInstallLine_upperLimit', 'MPR_TaxInstallLine_usedQty',
'MPR_TaxInstall_taxBase', 'MPR_Train_usedQty', 'MPR_TrainingActivityLine_usedQty', 'MPR_TrainingActivity_intendCost',
'MPR_TrainingAppLine_usedQty', 'MPR_TrainingPlanForYearLine_spend', 'MPR_TrainingPlanForYearLine_usedQty',
'MPR_TrainingPlanLine_usedQty', 'MPR_TrainingPlan_intendCost', 'MPR_WorkRestAppManage_oldRestCount',
'MPR_WorkRestAppManage_restCount', 'MPR_WorkRestAppManage_useCount', 'MPR_WorkUndergo_salary', 'MPR_WorkUndergo_usedQty',
'MPR_YearStaffingPlanLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_AddWorkAppManage_addUnit', 'MPR_AddWorkAppManage_restStatus', 'MPR_AddWorkAppManage_status',
'MPR_AddWorkAppManage_vocherSource', 'MPR_ApplyEducationExper_degree', 'MPR_ApplyEducationExper_education',
'MPR_ApplyEducationExper_index', 'MPR_ApplyEducationExper_status', 'MPR_ApplyEntryEmployLine_age',
'MPR_ApplyEntryEmployLine_index', 'MPR_ApplyEntryEmployLine_relationSelf', 'MPR_ApplyEntryEmployLine_status',
'MPR_ApplyEntryEmploy_age', 'MPR_ApplyEntryEmploy_houseType', 'MPR_ApplyEntryEmploy_marriageStatus',
'MPR_ApplyEntryEmploy_national', 'MPR_ApplyEntryEmploy_officeType', 'MPR_ApplyEntryEmploy_politicsState',
'MPR_ApplyEntryEmploy_recordStudy', 'MPR_ApplyEntryEmploy_relationship', 'MPR_ApplyEntryEmploy_sex',
'MPR_ApplyEntryEmploy_staffEdit', 'MPR_ApplyEntryEmploy_status', 'MPR_ApplyEntryEmploy_vocherSource',
'MPR_ApplyForEmployLine_age', 'MPR_ApplyForEmployLine_index', 'MPR_ApplyForEmployLine_relationSelf',
'MPR_ApplyForEmployLine_status', 'MPR_ApplyForEmploy_age', 'MPR_ApplyForEmploy_houseType', 'MPR_ApplyForEmploy_marriageStatus',
'MPR_ApplyForEmploy_national', 'MPR_ApplyForEmploy_officeType', 'MPR_ApplyForEmploy_politicsState',
'MPR_ApplyForEmploy_recordStudy', 'MPR_ApplyForEmploy_relationship', 'MPR_ApplyForEmploy_sex', 'MPR_ApplyForEmploy_staffEdit',
'MPR_ApplyForEmploy_status', 'MPR_ApplyForEmploy_vocherSource', 'MPR_ApplyWorkExperience_index',
'MPR_ApplyWorkExperience_status', 'MPR_AttendanceManage_status', 'MPR_AttendanceManage_vocherSource',
'MPR_ContractTypeLine_fileSize', 'MPR_ContractTypeLine_index', 'MPR_ContractTypeLine_status', 'MPR_ContractTypeLine_voucherCode',
'MPR_ContractType_status', 'MPR_ContractType_vocherSource', 'MPR_ContractVindicateLine_index',
'MPR_ContractVindicateLine_modifyType', 'MPR_ContractVindicateLine_status', 'MPR_ContractVindicate_status',
'MPR_ContractVindicate_vocherSource', 'MPR_Detail_fileSize', 'MPR_Detail_index', 'MPR_Detail_status', 'MPR_Detail_voucherCode',
'MPR_EducationInfo_degree', 'MPR_EducationInfo_educationalBackground', 'MPR_EducationInfo_index', 'MPR_EducationInfo_status',
'MPR_EmpTrainingQueryLine_index', 'MPR_EmpTrainingQueryLine_status', 'MPR_EmpTrainingQuery_extraTimes',
'MPR_EmpTrainingQuery_planTimes', 'MPR_EmpTrainingQuery_realityTimes', 'MPR_EmpTrainingQuery_status',
'MPR_EmployRecord_recruitState', 'MPR_EmployRecord_status', 'MPR_EmployeeChannel_status', 'MPR_EmployeeEvaluationLine_index',
'MPR_EmployeeEvaluationLine_status', 'MPR_EmployeeEvaluation_evaluateMonth', 'MPR_EmployeeEvaluation_evaluateYear',
'MPR_EmployeeEvaluation_status', 'MPR_EmployeeEvaluation_versionNum', 'MPR_EmployeeEvaluation_vocherSource',
'MPR_EmployeeLeaveRegisterLine_fileSize', 'MPR_EmployeeLeaveRegisterLine_index', 'MPR_EmployeeLeaveRegisterLine_status',
'MPR_EmployeeLeaveRegisterLine_voucherCode', 'MPR_EmployeeLeaveRegister_positionState', 'MPR_EmployeeLeaveRegister_status',
'MPR_EmployeeLeaveRegister_vocherSource', 'MPR_EmployeeOfficialApplyLine_fileSize', 'MPR_EmployeeOfficialApplyLine_index',
'MPR_EmployeeOfficialApplyLine_status', 'MPR_EmployeeOfficialApplyLine_voucherCode', 'MPR_EmployeeOfficialApply_assessResult',
'MPR_EmployeeOfficialApply_contractPeriod', 'MPR_EmployeeOfficialApply_personnelAssessResult',
'MPR_EmployeeOfficialApply_positiveType', 'MPR_EmployeeOfficialApply_status', 'MPR_EmployeeOfficialApply_trialPeriod',
'MPR_EmployeeOfficialApply_vocherSource', 'MPR_EmployeeOfficialCheck_assessResult', 'MPR_EmployeeOfficialCheck_status',
'MPR_EmployeeOfficialCheck_vocherSource', 'MPR_EmployeeRedeployRegister_redployType', 'MPR_EmployeeRedeployRegister_status',
'MPR_EmployeeRedeployRegister_vocherSource', 'MPR_EmployeeSignInAbnormalManageLine_index',
'MPR_EmployeeSignInAbnormalManageLine_signInStatus', 'MPR_EmployeeSignInAbnormalManageLine_status',
'MPR_EmployeeSignInAbnormalManage_month', 'MPR_EmployeeSignInAbnormalManage_status',
'MPR_EmployeeSignInAbnormalManage_vocherSource', 'MPR_EmployeeSignInAbnormalManage_year', 'MPR_EmployeeSignInManageLine_index',
'MPR_EmployeeSignInManageLine_signInDays', 'MPR_EmployeeSignInManageLine_status', 'MPR_EmployeeSignInManage_month',
'MPR_EmployeeSignInManage_status', 'MPR_EmployeeSignInManage_vocherSource', 'MPR_EmployeeSignInManage_year',
'MPR_EmployeeSignInReportLine_index', 'MPR_EmployeeSignInReportLine_signInDays', 'MPR_EmployeeSignInReportLine_status',
'MPR_EmployeeSignInReport_month', 'MPR_EmployeeSignInReport_status', 'MPR_EmployeeSignInReport_vocherSource',
'MPR_EmployeeSignInReport_year', 'MPR_EnterState_status', 'MPR_EntryEducationExper_degree', 'MPR_EntryEducationExper_education',
'MPR_EntryEducationExper_index', 'MPR_EntryEducationExper_status', 'MPR_EntryWorkExperience_index',
'MPR_EntryWorkExperience_status', 'MPR_ExceptionReason_status', 'MPR_FamilyBackground_index', 'MPR_FamilyBackground_status',
'MPR_HRSystemSetting_baseTax', 'MPR_HRSystemSetting_clearOvertime', 'MPR_HRSystemSetting_dayPrecision',
'MPR_HRSystemSetting_noNumberIsFree', 'MPR_HRSystemSetting_overtimePrecision', 'MPR_HRSystemSetting_overtimeUnits',
'MPR_HRSystemSetting_payoffDay', 'MPR_HRSystemSetting_probation', 'MPR_HRSystemSetting_recruitAppWeek',
'MPR_HRSystemSetting_seniorityCalcStandard', 'MPR_HRSystemSetting_seniorityStandard', 'MPR_HRSystemSetting_status',
'MPR_HRSystemSetting_workTime', 'MPR_HealthState_status', 'MPR_HolidayAppManageLine_index', 'MPR_HolidayAppManageLine_status',
'MPR_HolidayAppManageLine_writeoffStatus', 'MPR_HolidayAppManageSettingLine_index', 'MPR_HolidayAppManageSettingLine_status',
'MPR_HolidayAppManageSetting_status', 'MPR_HolidayAppManageSetting_year', 'MPR_HolidayAppManage_signInException',
'MPR_HolidayAppManage_status', 'MPR_HolidayAppManage_vocherSource', 'MPR_HolidaySettingOrgLine_index',
'MPR_HolidaySettingOrgLine_status', 'MPR_HolidaySettingOrgLine_type', 'MPR_HolidayVerificationManageLine_index',
'MPR_HolidayVerificationManageLine_month', 'MPR_HolidayVerificationManageLine_status',
'MPR_HolidayVerificationManageLine_writeoffStatus', 'MPR_HolidayVerificationManageLine_year',
'MPR_HolidayVerificationManage_status', 'MPR_HolidayVerificationManage_vocherSource', 'MPR_HrSystemSettingLine_index',
'MPR_HrSystemSettingLine_level', 'MPR_HrSystemSettingLine_status', 'MPR_HrSystemSettingLine_taxRate', 'MPR_InsuranceType_status',
'MPR_InterviewRecord_interviewResult', 'MPR_InterviewRecord_status', 'MPR_LeaveType_hoildControlType', 'MPR_LeaveType_status',
'MPR_LeaveType_typeOfLeave', 'MPR_LuYongInfoLine_fileSize', 'MPR_LuYongInfoLine_index', 'MPR_LuYongInfoLine_status',
'MPR_LuYongInfoLine_voucherCode', 'MPR_LuYongInfo_contractDeadline', 'MPR_LuYongInfo_luYongType', 'MPR_LuYongInfo_probation',
'MPR_LuYongInfo_status', 'MPR_LuYongInfo_vocherSource', 'MPR_Nation_status', 'MPR_OutAppManageLine_index',
'MPR_OutAppManageLine_month', 'MPR_OutAppManageLine_status', 'MPR_OutAppManageLine_year', 'MPR_OutAppManage_officialOutType',
'MPR_OutAppManage_planTransportation', 'MPR_OutAppManage_status', 'MPR_OutAppManage_vocherSource', 'MPR_OutApply_status',
'MPR_OutVerificationManageLine_index', 'MPR_OutVerificationManageLine_month', 'MPR_OutVerificationManageLine_status',
'MPR_OutVerificationManageLine_writeoffStatus', 'MPR_OutVerificationManageLine_year',
'MPR_OutVerificationManage_planTransportation', 'MPR_OutVerificationManage_status', 'MPR_OutVerificationManage_vocherSource',
'MPR_PayCountDefineLine_index', 'MPR_PayCountDefineLine_status', 'MPR_PayCountLineAmount_index', 'MPR_PayCountLineAmount_status',
'MPR_PayCountLine_index', 'MPR_PayCountLine_status', 'MPR_PayCountOrgLine_index', 'MPR_PayCountOrgLine_status',
'MPR_PayCountOrgLine_type', 'MPR_PayCount_month', 'MPR_PayCount_status', 'MPR_PayCount_vocherSource', 'MPR_PayCount_year',
'MPR_PayDefineLine_index', 'MPR_PayDefineLine_status', 'MPR_PayDefine_status', 'MPR_PayDefine_vocherSource',
'MPR_PayLevel_status', 'MPR_PayLevel_vocherSource', 'MPR_PaySystemLine_countType', 'MPR_PaySystemLine_index',
'MPR_PaySystemLine_itemType', 'MPR_PaySystemLine_status', 'MPR_PaySystem_status', 'MPR_PaySystem_titleRank',
'MPR_PaySystem_vocherSource', 'MPR_PeopleResumeLine_fileSize', 'MPR_PeopleResumeLine_index', 'MPR_PeopleResumeLine_status',
'MPR_PeopleResumeLine_voucherCode', 'MPR_PeopleResume_age', 'MPR_PeopleResume_bloodType',
'MPR_PeopleResume_educationalBackground', 'MPR_PeopleResume_highestEducation', 'MPR_PeopleResume_housingProperty',
'MPR_PeopleResume_huKouProperty', 'MPR_PeopleResume_isMarried', 'MPR_PeopleResume_nowState', 'MPR_PeopleResume_resumeState',
'MPR_PeopleResume_sex', 'MPR_PeopleResume_status', 'MPR_PeopleResume_vocherSource', 'MPR_PeopleResume_workYear',
'MPR_PerformanceAppraisalLevel_status', 'MPR_PerformanceAppraisalType_status', 'MPR_PerformanceCondition_status',
'MPR_PoliticsStatus_status', 'MPR_ProfessionalLevelMnt_status', 'MPR_ProfessionalTitle_status', 'MPR_RecruitApplyLine_index',
'MPR_RecruitApplyLine_numOfPeople', 'MPR_RecruitApplyLine_staffPlanNum', 'MPR_RecruitApplyLine_staffRealNum',
'MPR_RecruitApplyLine_status', 'MPR_RecruitApply_appPeopNum', 'MPR_RecruitApply_status', 'MPR_RecruitApply_vocherSource',
'MPR_RecruitPlanLine_index', 'MPR_RecruitPlanLine_numOfPeople', 'MPR_RecruitPlanLine_realityArrive',
'MPR_RecruitPlanLine_status', 'MPR_RecruitPlan_realityArrive', 'MPR_RecruitPlan_recruitNum', 'MPR_RecruitPlan_status',
'MPR_RecruitPlan_vocherSource', 'MPR_RegisterExceptionType_registerType', 'MPR_RegisterExceptionType_status',
'MPR_Resume_fileSize', 'MPR_Resume_index', 'MPR_Resume_status', 'MPR_Resume_voucherCode', 'MPR_RuZhiInfoLine_fileSize',
'MPR_RuZhiInfoLine_index', 'MPR_RuZhiInfoLine_status', 'MPR_RuZhiInfoLine_voucherCode', 'MPR_RuZhiInfo_status',
'MPR_RuZhiInfo_vocherSource', 'MPR_SalaryLevel_status', 'MPR_SalaryProjectType_status', 'MPR_SeniorityPay_index',
'MPR_SeniorityPay_status', 'MPR_SignInExceptionLine_index', 'MPR_SignInExceptionLine_status', 'MPR_SignInManage_status',
'MPR_SignInManage_vocherSource', 'MPR_SkillCondition_status', 'MPR_StaffingPlanChangeLine_changeNum',
'MPR_StaffingPlanChangeLine_index', 'MPR_StaffingPlanChangeLine_lackNum', 'MPR_StaffingPlanChangeLine_newStaffPlanNum',
'MPR_StaffingPlanChangeLine_nowStffNum', 'MPR_StaffingPlanChangeLine_orgnlYearNum', 'MPR_StaffingPlanChangeLine_status',
'MPR_StaffingPlanChangeLine_sumChangeNum', 'MPR_StaffingPlanChange_changeTotalNum', 'MPR_StaffingPlanChange_orgnlToalNum',
'MPR_StaffingPlanChange_status', 'MPR_StaffingPlanChange_vocherSource', 'MPR_TaxInstallLine_index', 'MPR_TaxInstallLine_status',
'MPR_TaxInstall_status', 'MPR_TaxInstall_vocherSource', 'MPR_TrainCondition_status', 'MPR_TrainModel_status', 'MPR_Train_index',
'MPR_Train_status', 'MPR_TrainingActivityLine_index', 'MPR_TrainingActivityLine_status', 'MPR_TrainingActivity_extraNum',
'MPR_TrainingActivity_isEvaluate', 'MPR_TrainingActivity_planNum', 'MPR_TrainingActivity_realityNum',
'MPR_TrainingActivity_status', 'MPR_TrainingActivity_vocherSource', 'MPR_TrainingAppLine_index', 'MPR_TrainingAppLine_status',
'MPR_TrainingApp_joinNum', 'MPR_TrainingApp_status', 'MPR_TrainingApp_vocherSource', 'MPR_TrainingDetail_status',
'MPR_TrainingEvaluateLine_fileSize', 'MPR_TrainingEvaluateLine_index', 'MPR_TrainingEvaluateLine_status',
'MPR_TrainingEvaluateLine_voucherCode', 'MPR_TrainingEvaluate_status', 'MPR_TrainingEvaluate_vocherSource',
'MPR_TrainingPlanForYearLine_index', 'MPR_TrainingPlanForYearLine_joinNumber', 'MPR_TrainingPlanForYearLine_status',
'MPR_TrainingPlanForYear_status', 'MPR_TrainingPlanForYear_vocherSource', 'MPR_TrainingPlanForYear_year',
'MPR_TrainingPlanLine_index', 'MPR_TrainingPlanLine_status', 'MPR_TrainingPlan_joinNum', 'MPR_TrainingPlan_planState',
'MPR_TrainingPlan_status', 'MPR_TrainingPlan_vocherSource', 'MPR_TrainingResource_status', 'MPR_WorkConType_status',
'MPR_WorkCondition_status', 'MPR_WorkContractRegisterLine_fileSize', 'MPR_WorkContractRegisterLine_index',
'MPR_WorkContractRegisterLine_status', 'MPR_WorkContractRegisterLine_voucherCode', 'MPR_WorkContractRegister_contractStatus',
'MPR_WorkContractRegister_status', 'MPR_WorkContractRegister_vocherSource', 'MPR_WorkRestAppManage_restUnit',
'MPR_WorkRestAppManage_status', 'MPR_WorkRestAppManage_vocherSource', 'MPR_WorkUndergo_index', 'MPR_WorkUndergo_status',
'MPR_YearStaffingPlanLine_changeNum', 'MPR_YearStaffingPlanLine_index', 'MPR_YearStaffingPlanLine_lackNum',
'MPR_YearStaffingPlanLine_lastYearPlanNum', 'MPR_YearStaffingPlanLine_nowStaffNum', 'MPR_YearStaffingPlanLine_nowYearPlanNum',
'MPR_YearStaffingPlanLine_status', 'MPR_YearStaffingPlan_status', 'MPR_YearStaffingPlan_versionNum',
'MPR_YearStaffingPlan_vocherSource', 'MPR_YearStaffingPlan_year');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_AddWorkAppManage_handler', 'MPR_AddWorkAppManage_remark', 'MPR_AddWorkAppManage_srcMActivityOid',
'MPR_AddWorkAppManage_srcMClassOid', 'MPR_AddWorkAppManage_srcVoucherID', 'MPR_AddWorkAppManage_srcVoucherOid',
'MPR_AddWorkAppManage_voucherID', 'MPR_ApplyEducationExper_majorName', 'MPR_ApplyEducationExper_remark',
'MPR_ApplyEducationExper_schoolName', 'MPR_ApplyEducationExper_srcVoucherLineOid', 'MPR_ApplyEntryEmployLine_linkManner',
'MPR_ApplyEntryEmployLine_name', 'MPR_ApplyEntryEmployLine_postPosition', 'MPR_ApplyEntryEmployLine_remark',
'MPR_ApplyEntryEmployLine_srcVoucherLineOid', 'MPR_ApplyEntryEmployLine_workUnit', 'MPR_ApplyEntryEmploy_address',
'MPR_ApplyEntryEmploy_bank', 'MPR_ApplyEntryEmploy_bankId', 'MPR_ApplyEntryEmploy_cardId', 'MPR_ApplyEntryEmploy_domicile',
'MPR_ApplyEntryEmploy_email', 'MPR_ApplyEntryEmploy_emerContact', 'MPR_ApplyEntryEmploy_emerTell',
'MPR_ApplyEntryEmploy_handler', 'MPR_ApplyEntryEmploy_header', 'MPR_ApplyEntryEmploy_imEId', 'MPR_ApplyEntryEmploy_phone',
'MPR_ApplyEntryEmploy_postcode', 'MPR_ApplyEntryEmploy_professQual', 'MPR_ApplyEntryEmploy_remark',
'MPR_ApplyEntryEmploy_srcMActivityOid', 'MPR_ApplyEntryEmploy_srcMClassOid', 'MPR_ApplyEntryEmploy_srcVoucherID',
'MPR_ApplyEntryEmploy_srcVoucherOid', 'MPR_ApplyEntryEmploy_staffName', 'MPR_ApplyEntryEmploy_staffOid',
'MPR_ApplyEntryEmploy_staffVoucherId', 'MPR_ApplyEntryEmploy_voucherID', 'MPR_ApplyEntryEmploy_weChat',
'MPR_ApplyEntryEmploy_welfareSit', 'MPR_ApplyForEmployLine_linkManner', 'MPR_ApplyForEmployLine_name',
'MPR_ApplyForEmployLine_postPosition', 'MPR_ApplyForEmployLine_remark', 'MPR_ApplyForEmployLine_srcVoucherLineOid',
'MPR_ApplyForEmployLine_workUnit', 'MPR_ApplyForEmploy_address', 'MPR_ApplyForEmploy_bank', 'MPR_ApplyForEmploy_bankId',
'MPR_ApplyForEmploy_cardId', 'MPR_ApplyForEmploy_domicile', 'MPR_ApplyForEmploy_email', 'MPR_ApplyForEmploy_emerContact',
'MPR_ApplyForEmploy_emerTell', 'MPR_ApplyForEmploy_handler', 'MPR_ApplyForEmploy_header', 'MPR_ApplyForEmploy_imEId',
'MPR_ApplyForEmploy_phone', 'MPR_ApplyForEmploy_postcode', 'MPR_ApplyForEmploy_professQual', 'MPR_ApplyForEmploy_remark',
'MPR_ApplyForEmploy_srcMActivityOid', 'MPR_ApplyForEmploy_srcMClassOid', 'MPR_ApplyForEmploy_srcVoucherID',
'MPR_ApplyForEmploy_srcVoucherOid', 'MPR_ApplyForEmploy_staffName', 'MPR_ApplyForEmploy_voucherID', 'MPR_ApplyForEmploy_weChat',
'MPR_ApplyForEmploy_welfareSit', 'MPR_ApplyWorkExperience_contactCustomer', 'MPR_ApplyWorkExperience_leavRason',
'MPR_ApplyWorkExperience_linkManner', 'MPR_ApplyWorkExperience_position', 'MPR_ApplyWorkExperience_remark',
'MPR_ApplyWorkExperience_srcVoucherLineOid', 'MPR_ApplyWorkExperience_workUnits', 'MPR_AttendanceManage_handler',
'MPR_AttendanceManage_remark', 'MPR_AttendanceManage_srcMActivityOid', 'MPR_AttendanceManage_srcMClassOid',
'MPR_AttendanceManage_srcVoucherID', 'MPR_AttendanceManage_srcVoucherOid', 'MPR_AttendanceManage_voucherID',
'MPR_ContractTypeLine_activitycode', 'MPR_ContractTypeLine_auditMan', 'MPR_ContractTypeLine_auditOrg',
'MPR_ContractTypeLine_directory', 'MPR_ContractTypeLine_documentCode', 'MPR_ContractTypeLine_documentGrade',
'MPR_ContractTypeLine_documentType', 'MPR_ContractTypeLine_editOrg', 'MPR_ContractTypeLine_fileExt',
'MPR_ContractTypeLine_fileName', 'MPR_ContractTypeLine_ftp', 'MPR_ContractTypeLine_gestorName', 'MPR_ContractTypeLine_md5',
'MPR_ContractTypeLine_realName', 'MPR_ContractTypeLine_relClassCode', 'MPR_ContractTypeLine_relOid',
'MPR_ContractTypeLine_remark', 'MPR_ContractTypeLine_source', 'MPR_ContractTypeLine_srcDoc', 'MPR_ContractTypeLine_stockTime',
'MPR_ContractTypeLine_tabName', 'MPR_ContractType_contractName', 'MPR_ContractType_handler', 'MPR_ContractType_remark',
'MPR_ContractType_srcMActivityOid', 'MPR_ContractType_srcMClassOid', 'MPR_ContractType_srcVoucherID',
'MPR_ContractType_srcVoucherOid', 'MPR_ContractType_voucherID', 'MPR_ContractVindicateLine_contractModifyDesc',
'MPR_ContractVindicateLine_inclosure', 'MPR_ContractVindicateLine_srcVoucherLineOid', 'MPR_ContractVindicate_empId',
'MPR_ContractVindicate_empName', 'MPR_ContractVindicate_handler', 'MPR_ContractVindicate_remark',
'MPR_ContractVindicate_srcMActivityOid', 'MPR_ContractVindicate_srcMClassOid', 'MPR_ContractVindicate_srcVoucherID',
'MPR_ContractVindicate_srcVoucherOid', 'MPR_ContractVindicate_voucherID', 'MPR_Detail_activitycode', 'MPR_Detail_auditMan',
'MPR_Detail_auditOrg', 'MPR_Detail_directory', 'MPR_Detail_documentCode', 'MPR_Detail_documentGrade', 'MPR_Detail_documentType',
'MPR_Detail_editOrg', 'MPR_Detail_fileExt', 'MPR_Detail_fileName', 'MPR_Detail_ftp', 'MPR_Detail_gestorName', 'MPR_Detail_md5',
'MPR_Detail_realName', 'MPR_Detail_relClassCode', 'MPR_Detail_relOid', 'MPR_Detail_remark', 'MPR_Detail_source',
'MPR_Detail_srcDoc', 'MPR_Detail_stockTime', 'MPR_Detail_tabName', 'MPR_EducationInfo_profession', 'MPR_EducationInfo_remark',
'MPR_EducationInfo_schoolName', 'MPR_EducationInfo_srcVoucherLineOid', 'MPR_EmpTrainingQueryLine_trainingActivity',
'MPR_EmpTrainingQueryLine_trainingPlan', 'MPR_EmpTrainingQueryLine_trainingSite', 'MPR_EmpTrainingQuery_code',
'MPR_EmpTrainingQuery_empId', 'MPR_EmpTrainingQuery_empName', 'MPR_EmpTrainingQuery_englishName', 'MPR_EmpTrainingQuery_name',
'MPR_EmpTrainingQuery_remark', 'MPR_EmployRecord_code', 'MPR_EmployRecord_employerCode', 'MPR_EmployRecord_englishName',
'MPR_EmployRecord_idCard', 'MPR_EmployRecord_name', 'MPR_EmployRecord_notArrayReason', 'MPR_EmployRecord_remark',
'MPR_EmployeeChannel_code', 'MPR_EmployeeChannel_englishName', 'MPR_EmployeeChannel_name', 'MPR_EmployeeChannel_remark',
'MPR_EmployeeEvaluationLine_deptPerform', 'MPR_EmployeeEvaluationLine_employeeOid', 'MPR_EmployeeEvaluationLine_personPerform',
'MPR_EmployeeEvaluationLine_remark', 'MPR_EmployeeEvaluationLine_srcVoucherLineOid', 'MPR_EmployeeEvaluation_handler',
'MPR_EmployeeEvaluation_release', 'MPR_EmployeeEvaluation_remark', 'MPR_EmployeeEvaluation_srcMActivityOid',
'MPR_EmployeeEvaluation_srcMClassOid', 'MPR_EmployeeEvaluation_srcVoucherID', 'MPR_EmployeeEvaluation_srcVoucherOid',
'MPR_EmployeeEvaluation_voucherID', 'MPR_EmployeeLeaveRegisterLine_activitycode', 'MPR_EmployeeLeaveRegisterLine_auditMan',
'MPR_EmployeeLeaveRegisterLine_auditOrg', 'MPR_EmployeeLeaveRegisterLine_directory',
'MPR_EmployeeLeaveRegisterLine_documentCode', 'MPR_EmployeeLeaveRegisterLine_documentGrade',
'MPR_EmployeeLeaveRegisterLine_documentType', 'MPR_EmployeeLeaveRegisterLine_editOrg', 'MPR_EmployeeLeaveRegisterLine_fileExt',
'MPR_EmployeeLeaveRegisterLine_fileName', 'MPR_EmployeeLeaveRegisterLine_ftp', 'MPR_EmployeeLeaveRegisterLine_gestorName',
'MPR_EmployeeLeaveRegisterLine_md5', 'MPR_EmployeeLeaveRegisterLine_realName', 'MPR_EmployeeLeaveRegisterLine_relClassCode',
'MPR_EmployeeLeaveRegisterLine_relOid', 'MPR_EmployeeLeaveRegisterLine_remark', 'MPR_EmployeeLeaveRegisterLine_source',
'MPR_EmployeeLeaveRegisterLine_srcDoc', 'MPR_EmployeeLeaveRegisterLine_stockTime', 'MPR_EmployeeLeaveRegisterLine_tabName',
'MPR_EmployeeLeaveRegister_handler', 'MPR_EmployeeLeaveRegister_leaveReason', 'MPR_EmployeeLeaveRegister_remark',
'MPR_EmployeeLeaveRegister_srcMActivityOid', 'MPR_EmployeeLeaveRegister_srcMClassOid', 'MPR_EmployeeLeaveRegister_srcVoucherID',
'MPR_EmployeeLeaveRegister_srcVoucherOid', 'MPR_EmployeeLeaveRegister_voucherID', 'MPR_EmployeeOfficialApplyLine_activitycode',
'MPR_EmployeeOfficialApplyLine_auditMan', 'MPR_EmployeeOfficialApplyLine_auditOrg', 'MPR_EmployeeOfficialApplyLine_directory',
'MPR_EmployeeOfficialApplyLine_documentCode', 'MPR_EmployeeOfficialApplyLine_documentGrade',
'MPR_EmployeeOfficialApplyLine_documentType', 'MPR_EmployeeOfficialApplyLine_editOrg', 'MPR_EmployeeOfficialApplyLine_fileExt',
'MPR_EmployeeOfficialApplyLine_fileName', 'MPR_EmployeeOfficialApplyLine_ftp', 'MPR_EmployeeOfficialApplyLine_gestorName',
'MPR_EmployeeOfficialApplyLine_md5', 'MPR_EmployeeOfficialApplyLine_realName', 'MPR_EmployeeOfficialApplyLine_relClassCode',
'MPR_EmployeeOfficialApplyLine_relOid', 'MPR_EmployeeOfficialApplyLine_remark', 'MPR_EmployeeOfficialApplyLine_source',
'MPR_EmployeeOfficialApplyLine_srcDoc', 'MPR_EmployeeOfficialApplyLine_stockTime', 'MPR_EmployeeOfficialApplyLine_tabName',
'MPR_EmployeeOfficialApply_forwardOfficialReason', 'MPR_EmployeeOfficialApply_handler', 'MPR_EmployeeOfficialApply_remark',
'MPR_EmployeeOfficialApply_srcMActivityOid', 'MPR_EmployeeOfficialApply_srcMClassOid', 'MPR_EmployeeOfficialApply_srcVoucherID',
'MPR_EmployeeOfficialApply_srcVoucherOid', 'MPR_EmployeeOfficialApply_voucherID', 'MPR_EmployeeOfficialCheck_handler',
'MPR_EmployeeOfficialCheck_remark', 'MPR_EmployeeOfficialCheck_srcMActivityOid', 'MPR_EmployeeOfficialCheck_srcMClassOid',
'MPR_EmployeeOfficialCheck_srcVoucherID', 'MPR_EmployeeOfficialCheck_srcVoucherOid', 'MPR_EmployeeOfficialCheck_voucherID',
'MPR_EmployeeRedeployRegister_checkOid', 'MPR_EmployeeRedeployRegister_handler', 'MPR_EmployeeRedeployRegister_redployReason',
'MPR_EmployeeRedeployRegister_remark', 'MPR_EmployeeRedeployRegister_srcMActivityOid',
'MPR_EmployeeRedeployRegister_srcMClassOid', 'MPR_EmployeeRedeployRegister_srcVoucherID',
'MPR_EmployeeRedeployRegister_srcVoucherOid', 'MPR_EmployeeRedeployRegister_voucherID',
'MPR_EmployeeSignInAbnormalManageLine_operationStatus', 'MPR_EmployeeSignInAbnormalManageLine_remark',
'MPR_EmployeeSignInAbnormalManageLine_srcVoucherLineOid', 'MPR_EmployeeSignInAbnormalManage_handler',
'MPR_EmployeeSignInAbnormalManage_remark', 'MPR_EmployeeSignInAbnormalManage_srcMActivityOid',
'MPR_EmployeeSignInAbnormalManage_srcMClassOid', 'MPR_EmployeeSignInAbnormalManage_srcVoucherID',
'MPR_EmployeeSignInAbnormalManage_srcVoucherOid', 'MPR_EmployeeSignInAbnormalManage_voucherID',
'MPR_EmployeeSignInManageLine_day1', 'MPR_EmployeeSignInManageLine_day10', 'MPR_EmployeeSignInManageLine_day11',
'MPR_EmployeeSignInManageLine_day12', 'MPR_EmployeeSignInManageLine_day13', 'MPR_EmployeeSignInManageLine_day14',
'MPR_EmployeeSignInManageLine_day15', 'MPR_EmployeeSignInManageLine_day16', 'MPR_EmployeeSignInManageLine_day17',
'MPR_EmployeeSignInManageLine_day18', 'MPR_EmployeeSignInManageLine_day19', 'MPR_EmployeeSignInManageLine_day2',
'MPR_EmployeeSignInManageLine_day20', 'MPR_EmployeeSignInManageLine_day21', 'MPR_EmployeeSignInManageLine_day22',
'MPR_EmployeeSignInManageLine_day23', 'MPR_EmployeeSignInManageLine_day24', 'MPR_EmployeeSignInManageLine_day25',
'MPR_EmployeeSignInManageLine_day26', 'MPR_EmployeeSignInManageLine_day27', 'MPR_EmployeeSignInManageLine_day28',
'MPR_EmployeeSignInManageLine_day29', 'MPR_EmployeeSignInManageLine_day3', 'MPR_EmployeeSignInManageLine_day30',
'MPR_EmployeeSignInManageLine_day31', 'MPR_EmployeeSignInManageLine_day4', 'MPR_EmployeeSignInManageLine_day5',
'MPR_EmployeeSignInManageLine_day6', 'MPR_EmployeeSignInManageLine_day7', 'MPR_EmployeeSignInManageLine_day8',
'MPR_EmployeeSignInManageLine_day9', 'MPR_EmployeeSignInManageLine_srcVoucherLineOid', 'MPR_EmployeeSignInManage_handler',
'MPR_EmployeeSignInManage_remark', 'MPR_EmployeeSignInManage_srcMActivityOid', 'MPR_EmployeeSignInManage_srcMClassOid',
'MPR_EmployeeSignInManage_srcVoucherID', 'MPR_EmployeeSignInManage_srcVoucherOid', 'MPR_EmployeeSignInManage_voucherID',
'MPR_EmployeeSignInReportLine_remark', 'MPR_EmployeeSignInReportLine_srcVoucherLineOid', 'MPR_EmployeeSignInReport_handler',
'MPR_EmployeeSignInReport_remark', 'MPR_EmployeeSignInReport_srcMActivityOid', 'MPR_EmployeeSignInReport_srcMClassOid',
'MPR_EmployeeSignInReport_srcVoucherID', 'MPR_EmployeeSignInReport_srcVoucherOid', 'MPR_EmployeeSignInReport_voucherID',
'MPR_EnterState_code', 'MPR_EnterState_englishName', 'MPR_EnterState_name', 'MPR_EnterState_remark',
'MPR_EntryEducationExper_majorName', 'MPR_EntryEducationExper_remark', 'MPR_EntryEducationExper_schoolName',
'MPR_EntryEducationExper_srcVoucherLineOid', 'MPR_EntryWorkExperience_contactCustomer', 'MPR_EntryWorkExperience_leavRason',
'MPR_EntryWorkExperience_linkManner', 'MPR_EntryWorkExperience_position', 'MPR_EntryWorkExperience_remark',
'MPR_EntryWorkExperience_srcVoucherLineOid', 'MPR_EntryWorkExperience_workUnits', 'MPR_ExceptionReason_code',
'MPR_ExceptionReason_englishName', 'MPR_ExceptionReason_name', 'MPR_ExceptionReason_remark', 'MPR_FamilyBackground_contactWay',
'MPR_FamilyBackground_name', 'MPR_FamilyBackground_position', 'MPR_FamilyBackground_selfManage',
'MPR_FamilyBackground_srcVoucherLineOid', 'MPR_FamilyBackground_workUnit', 'MPR_HealthState_code', 'MPR_HealthState_englishName',
'MPR_HealthState_name', 'MPR_HealthState_remark', 'MPR_HolidayAppManageLine_srcVoucherLineOid',
'MPR_HolidayAppManageSettingLine_firmOid', 'MPR_HolidayAppManageSettingLine_struId', 'MPR_HolidayAppManageSetting_code',
'MPR_HolidayAppManageSetting_englishName', 'MPR_HolidayAppManageSetting_name', 'MPR_HolidayAppManageSetting_remark',
'MPR_HolidayAppManage_handler', 'MPR_HolidayAppManage_srcMActivityOid', 'MPR_HolidayAppManage_srcMClassOid',
'MPR_HolidayAppManage_srcVoucherID', 'MPR_HolidayAppManage_srcVoucherOid', 'MPR_HolidaySettingOrgLine_name',
'MPR_HolidaySettingOrgLine_orgOid', 'MPR_HolidaySettingOrgLine_struId', 'MPR_HolidayVerificationManageLine_srcVoucherLineOid',
'MPR_HolidayVerificationManage_handler', 'MPR_HolidayVerificationManage_remark', 'MPR_HolidayVerificationManage_srcMActivityOid',
'MPR_HolidayVerificationManage_srcMClassOid', 'MPR_HolidayVerificationManage_srcVoucherID',
'MPR_HolidayVerificationManage_srcVoucherOid', 'MPR_HolidayVerificationManage_veificationRemark',
'MPR_HolidayVerificationManage_voucherID', 'MPR_InsuranceType_code', 'MPR_InsuranceType_englishName', 'MPR_InsuranceType_name',
'MPR_InsuranceType_remark', 'MPR_InterviewRecord_code', 'MPR_InterviewRecord_englishName', 'MPR_InterviewRecord_interviewAddr',
'MPR_InterviewRecord_interviewCode', 'MPR_InterviewRecord_name', 'MPR_InterviewRecord_remark', 'MPR_LeaveType_code',
'MPR_LeaveType_englishName', 'MPR_LeaveType_name', 'MPR_LeaveType_remark', 'MPR_LuYongInfoLine_activitycode',
'MPR_LuYongInfoLine_auditMan', 'MPR_LuYongInfoLine_auditOrg', 'MPR_LuYongInfoLine_directory', 'MPR_LuYongInfoLine_documentCode',
'MPR_LuYongInfoLine_documentGrade', 'MPR_LuYongInfoLine_documentType', 'MPR_LuYongInfoLine_editOrg',
'MPR_LuYongInfoLine_fileExt', 'MPR_LuYongInfoLine_fileName', 'MPR_LuYongInfoLine_ftp', 'MPR_LuYongInfoLine_gestorName',
'MPR_LuYongInfoLine_md5', 'MPR_LuYongInfoLine_realName', 'MPR_LuYongInfoLine_relClassCode', 'MPR_LuYongInfoLine_relOid',
'MPR_LuYongInfoLine_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_LuYongInfoLine_source', 'MPR_LuYongInfoLine_srcDoc', 'MPR_LuYongInfoLine_stockTime', 'MPR_LuYongInfoLine_tabName',
'MPR_LuYongInfo_handler', 'MPR_LuYongInfo_luYongPerson', 'MPR_LuYongInfo_remark', 'MPR_LuYongInfo_srcMActivityOid',
'MPR_LuYongInfo_srcMClassOid', 'MPR_LuYongInfo_srcVoucherID', 'MPR_LuYongInfo_srcVoucherOid', 'MPR_LuYongInfo_voucherID',
'MPR_LuYongInfo_welfare', 'MPR_Nation_code', 'MPR_Nation_englishName', 'MPR_Nation_name', 'MPR_Nation_remark',
'MPR_OutAppManageLine_srcVoucherLineOid', 'MPR_OutAppManage_appRemark', 'MPR_OutAppManage_handler',
'MPR_OutAppManage_outManNames', 'MPR_OutAppManage_remark', 'MPR_OutAppManage_srcMActivityOid', 'MPR_OutAppManage_srcMClassOid',
'MPR_OutAppManage_srcVoucherID', 'MPR_OutAppManage_srcVoucherOid', 'MPR_OutAppManage_voucherID', 'MPR_OutApply_code',
'MPR_OutApply_englishName', 'MPR_OutApply_name', 'MPR_OutApply_remark', 'MPR_OutVerificationManageLine_remark',
'MPR_OutVerificationManageLine_srcVoucherLineOid', 'MPR_OutVerificationManage_appRemark', 'MPR_OutVerificationManage_handler',
'MPR_OutVerificationManage_planAppRemark', 'MPR_OutVerificationManage_remark', 'MPR_OutVerificationManage_srcMActivityOid',
'MPR_OutVerificationManage_srcMClassOid', 'MPR_OutVerificationManage_srcVoucherID', 'MPR_OutVerificationManage_srcVoucherOid',
'MPR_OutVerificationManage_voucherID', 'MPR_PayCountDefineLine_defineOid', 'MPR_PayCountDefineLine_name',
'MPR_PayCountDefineLine_srcVoucherLineOid', 'MPR_PayCountDefineLine_struId', 'MPR_PayCountLineAmount_defineOid',
'MPR_PayCountLineAmount_srcVoucherLineOid', 'MPR_PayCountLine_firmOid', 'MPR_PayCountLine_monthBashStandard',
'MPR_PayCountLine_srcVoucherLineOid', 'MPR_PayCountLine_struId', 'MPR_PayCountLine_yearAfterStandard',
'MPR_PayCountLine_yearMeritStandard', 'MPR_PayCountOrgLine_name', 'MPR_PayCountOrgLine_orgOid',
'MPR_PayCountOrgLine_srcVoucherLineOid', 'MPR_PayCountOrgLine_struId', 'MPR_PayCount_handler', 'MPR_PayCount_remark',
'MPR_PayCount_srcMActivityOid', 'MPR_PayCount_srcMClassOid', 'MPR_PayCount_srcVoucherID', 'MPR_PayCount_srcVoucherOid',
'MPR_PayCount_voucherID', 'MPR_PayDefineLine_code', 'MPR_PayDefineLine_name', 'MPR_PayDefineLine_srcVoucherLineOid',
'MPR_PayDefineLine_struId', 'MPR_PayDefine_handler', 'MPR_PayDefine_payName', 'MPR_PayDefine_remark',
'MPR_PayDefine_srcMActivityOid', 'MPR_PayDefine_srcMClassOid', 'MPR_PayDefine_srcVoucherID', 'MPR_PayDefine_srcVoucherOid',
'MPR_PayDefine_voucherID', 'MPR_PayLevel_describe', 'MPR_PayLevel_handler', 'MPR_PayLevel_positionLevel', 'MPR_PayLevel_remark',
'MPR_PayLevel_salaryImport', 'MPR_PayLevel_salaryLevel', 'MPR_PayLevel_srcMActivityOid', 'MPR_PayLevel_srcMClassOid',
'MPR_PayLevel_srcVoucherID', 'MPR_PayLevel_srcVoucherOid', 'MPR_PayLevel_voucherID', 'MPR_PaySystemLine_formula',
'MPR_PaySystemLine_srcVoucherLineOid', 'MPR_PaySystemLine_systemId', 'MPR_PaySystemLine_systemName', 'MPR_PaySystem_handler',
'MPR_PaySystem_remark', 'MPR_PaySystem_srcMActivityOid', 'MPR_PaySystem_srcMClassOid', 'MPR_PaySystem_srcVoucherID',
'MPR_PaySystem_srcVoucherOid', 'MPR_PaySystem_systemName', 'MPR_PaySystem_voucherID', 'MPR_PeopleResumeLine_activitycode',
'MPR_PeopleResumeLine_auditMan', 'MPR_PeopleResumeLine_auditOrg', 'MPR_PeopleResumeLine_directory',
'MPR_PeopleResumeLine_documentCode', 'MPR_PeopleResumeLine_documentGrade', 'MPR_PeopleResumeLine_documentType',
'MPR_PeopleResumeLine_editOrg', 'MPR_PeopleResumeLine_fileExt', 'MPR_PeopleResumeLine_fileName', 'MPR_PeopleResumeLine_ftp',
'MPR_PeopleResumeLine_gestorName', 'MPR_PeopleResumeLine_md5', 'MPR_PeopleResumeLine_realName',
'MPR_PeopleResumeLine_relClassCode', 'MPR_PeopleResumeLine_relOid', 'MPR_PeopleResumeLine_remark', 'MPR_PeopleResumeLine_source',
'MPR_PeopleResumeLine_srcDoc', 'MPR_PeopleResumeLine_stockTime', 'MPR_PeopleResumeLine_tabName',
'MPR_PeopleResume_appraiseOnself', 'MPR_PeopleResume_birthAddress', 'MPR_PeopleResume_certificate',
'MPR_PeopleResume_closedPerson', 'MPR_PeopleResume_closedPersonPhone', 'MPR_PeopleResume_email', 'MPR_PeopleResume_getResource',
'MPR_PeopleResume_handler', 'MPR_PeopleResume_highestJob', 'MPR_PeopleResume_hobby', 'MPR_PeopleResume_huZhaoCardID',
'MPR_PeopleResume_identificationCardID', 'MPR_PeopleResume_job', 'MPR_PeopleResume_languageAbility',
'MPR_PeopleResume_linkPhone', 'MPR_PeopleResume_major', 'MPR_PeopleResume_mobilePhone', 'MPR_PeopleResume_name',
'MPR_PeopleResume_nowAddress', 'MPR_PeopleResume_picture', 'MPR_PeopleResume_qq',
'MPR_PeopleResume_registeredPermanentResidence', 'MPR_PeopleResume_relationship', 'MPR_PeopleResume_remark',
'MPR_PeopleResume_school', 'MPR_PeopleResume_secialtySkill', 'MPR_PeopleResume_signature', 'MPR_PeopleResume_srcMActivityOid',
'MPR_PeopleResume_srcMClassOid', 'MPR_PeopleResume_srcVoucherID', 'MPR_PeopleResume_srcVoucherOid', 'MPR_PeopleResume_voucherID',
'MPR_PeopleResume_zipCode', 'MPR_PerformanceAppraisalLevel_code', 'MPR_PerformanceAppraisalLevel_englishName',
'MPR_PerformanceAppraisalLevel_name', 'MPR_PerformanceAppraisalLevel_remark', 'MPR_PerformanceAppraisalType_code',
'MPR_PerformanceAppraisalType_englishName', 'MPR_PerformanceAppraisalType_name', 'MPR_PerformanceAppraisalType_remark',
'MPR_PerformanceCondition_code', 'MPR_PerformanceCondition_englishName', 'MPR_PerformanceCondition_name',
'MPR_PerformanceCondition_remark', 'MPR_PoliticsStatus_code', 'MPR_PoliticsStatus_englishName', 'MPR_PoliticsStatus_name',
'MPR_PoliticsStatus_remark', 'MPR_ProfessionalLevelMnt_code', 'MPR_ProfessionalLevelMnt_englishName',
'MPR_ProfessionalLevelMnt_name', 'MPR_ProfessionalLevelMnt_remark', 'MPR_ProfessionalTitle_code',
'MPR_ProfessionalTitle_englishName', 'MPR_ProfessionalTitle_name', 'MPR_ProfessionalTitle_remark',
'MPR_RecruitApplyLine_appPosition', 'MPR_RecruitApplyLine_jobRrequire', 'MPR_RecruitApplyLine_srcVoucherLineOid',
'MPR_RecruitApply_appCause', 'MPR_RecruitApply_handler', 'MPR_RecruitApply_remark', 'MPR_RecruitApply_srcMActivityOid',
'MPR_RecruitApply_srcMClassOid', 'MPR_RecruitApply_srcVoucherID', 'MPR_RecruitApply_srcVoucherOid', 'MPR_RecruitApply_voucherID',
'MPR_RecruitPlanLine_appPosition', 'MPR_RecruitPlanLine_jobRrequire', 'MPR_RecruitPlanLine_srcVoucherLineOid',
'MPR_RecruitPlan_handler', 'MPR_RecruitPlan_recruitMedia', 'MPR_RecruitPlan_remark', 'MPR_RecruitPlan_srcMActivityOid',
'MPR_RecruitPlan_srcMClassOid', 'MPR_RecruitPlan_srcVoucherID', 'MPR_RecruitPlan_srcVoucherOid', 'MPR_RecruitPlan_voucherID',
'MPR_RegisterExceptionType_code', 'MPR_RegisterExceptionType_englishName', 'MPR_RegisterExceptionType_name',
'MPR_RegisterExceptionType_remark', 'MPR_Resume_activitycode', 'MPR_Resume_auditMan', 'MPR_Resume_auditOrg',
'MPR_Resume_directory', 'MPR_Resume_documentCode', 'MPR_Resume_documentGrade', 'MPR_Resume_documentType', 'MPR_Resume_editOrg',
'MPR_Resume_fileExt', 'MPR_Resume_fileName', 'MPR_Resume_ftp', 'MPR_Resume_gestorName', 'MPR_Resume_md5', 'MPR_Resume_realName',
'MPR_Resume_relClassCode', 'MPR_Resume_relOid', 'MPR_Resume_remark', 'MPR_Resume_source', 'MPR_Resume_srcDoc',
'MPR_Resume_stockTime', 'MPR_Resume_tabName', 'MPR_RuZhiInfoLine_activitycode', 'MPR_RuZhiInfoLine_auditMan',
'MPR_RuZhiInfoLine_auditOrg', 'MPR_RuZhiInfoLine_directory', 'MPR_RuZhiInfoLine_documentCode', 'MPR_RuZhiInfoLine_documentGrade',
'MPR_RuZhiInfoLine_documentType', 'MPR_RuZhiInfoLine_editOrg', 'MPR_RuZhiInfoLine_fileExt', 'MPR_RuZhiInfoLine_fileName',
'MPR_RuZhiInfoLine_ftp', 'MPR_RuZhiInfoLine_gestorName', 'MPR_RuZhiInfoLine_md5', 'MPR_RuZhiInfoLine_realName',
'MPR_RuZhiInfoLine_relClassCode', 'MPR_RuZhiInfoLine_relOid', 'MPR_RuZhiInfoLine_remark', 'MPR_RuZhiInfoLine_source',
'MPR_RuZhiInfoLine_srcDoc', 'MPR_RuZhiInfoLine_stockTime', 'MPR_RuZhiInfoLine_tabName', 'MPR_RuZhiInfo_accumulatMoneyNo',
'MPR_RuZhiInfo_assurerNo', 'MPR_RuZhiInfo_bankCardID', 'MPR_RuZhiInfo_bankName', 'MPR_RuZhiInfo_handler', 'MPR_RuZhiInfo_name',
'MPR_RuZhiInfo_remark', 'MPR_RuZhiInfo_srcMActivityOid', 'MPR_RuZhiInfo_srcMClassOid', 'MPR_RuZhiInfo_srcVoucherID',
'MPR_RuZhiInfo_srcVoucherOid', 'MPR_RuZhiInfo_voucherID', 'MPR_SalaryLevel_code', 'MPR_SalaryLevel_englishName',
'MPR_SalaryLevel_name', 'MPR_SalaryLevel_remark', 'MPR_SalaryProjectType_code', 'MPR_SalaryProjectType_englishName',
'MPR_SalaryProjectType_name', 'MPR_SalaryProjectType_remark', 'MPR_SeniorityPay_remark', 'MPR_SignInExceptionLine_remark',
'MPR_SignInExceptionLine_srcVoucherLineOid', 'MPR_SignInManage_handler', 'MPR_SignInManage_outplace', 'MPR_SignInManage_remark',
'MPR_SignInManage_specificReason', 'MPR_SignInManage_srcMActivityOid', 'MPR_SignInManage_srcMClassOid',
'MPR_SignInManage_srcVoucherID', 'MPR_SignInManage_srcVoucherOid', 'MPR_SignInManage_voucherID', 'MPR_SkillCondition_code',
'MPR_SkillCondition_englishName', 'MPR_SkillCondition_name', 'MPR_SkillCondition_remark', 'MPR_StaffingPlanChangeLine_remark',
'MPR_StaffingPlanChangeLine_srcVoucherLineOid', 'MPR_StaffingPlanChange_handler', 'MPR_StaffingPlanChange_remark',
'MPR_StaffingPlanChange_srcMActivityOid', 'MPR_StaffingPlanChange_srcMClassOid', 'MPR_StaffingPlanChange_srcVoucherID',
'MPR_StaffingPlanChange_srcVoucherOid', 'MPR_StaffingPlanChange_voucherID', 'MPR_TaxInstallLine_srcVoucherLineOid',
'MPR_TaxInstall_handler', 'MPR_TaxInstall_remark', 'MPR_TaxInstall_srcMActivityOid', 'MPR_TaxInstall_srcMClassOid',
'MPR_TaxInstall_srcVoucherID', 'MPR_TaxInstall_srcVoucherOid', 'MPR_TaxInstall_voucherID', 'MPR_TrainCondition_code',
'MPR_TrainCondition_englishName', 'MPR_TrainCondition_name', 'MPR_TrainCondition_remark', 'MPR_TrainModel_code',
'MPR_TrainModel_englishName', 'MPR_TrainModel_name', 'MPR_TrainModel_remark', 'MPR_Train_course', 'MPR_Train_credential',
'MPR_Train_organ', 'MPR_Train_remark', 'MPR_Train_srcVoucherLineOid', 'MPR_TrainingActivityLine_department',
'MPR_TrainingActivityLine_empId', 'MPR_TrainingActivityLine_empName', 'MPR_TrainingActivityLine_position',
'MPR_TrainingActivityLine_srcVoucherLineOid', 'MPR_TrainingActivity_assess', 'MPR_TrainingActivity_assessMan',
'MPR_TrainingActivity_handler', 'MPR_TrainingActivity_personFile', 'MPR_TrainingActivity_remark',
'MPR_TrainingActivity_srcMActivityOid', 'MPR_TrainingActivity_srcMClassOid', 'MPR_TrainingActivity_srcVoucherID',
'MPR_TrainingActivity_srcVoucherOid', 'MPR_TrainingActivity_trainingCompany', 'MPR_TrainingActivity_trainingObj',
'MPR_TrainingActivity_trainingResource', 'MPR_TrainingActivity_trainingScope', 'MPR_TrainingActivity_trainingSite',
'MPR_TrainingActivity_trainingTitle', 'MPR_TrainingActivity_voucherID', 'MPR_TrainingAppLine_department',
'MPR_TrainingAppLine_empId', 'MPR_TrainingAppLine_empName', 'MPR_TrainingAppLine_position',
'MPR_TrainingAppLine_srcVoucherLineOid', 'MPR_TrainingApp_handler', 'MPR_TrainingApp_remark', 'MPR_TrainingApp_srcMActivityOid',
'MPR_TrainingApp_srcMClassOid', 'MPR_TrainingApp_srcVoucherID', 'MPR_TrainingApp_srcVoucherOid',
'MPR_TrainingApp_timeRequirement', 'MPR_TrainingApp_voucherID', 'MPR_TrainingDetail_code', 'MPR_TrainingDetail_englishName',
'MPR_TrainingDetail_name', 'MPR_TrainingDetail_remark', 'MPR_TrainingEvaluateLine_activitycode',
'MPR_TrainingEvaluateLine_auditMan', 'MPR_TrainingEvaluateLine_auditOrg', 'MPR_TrainingEvaluateLine_directory',
'MPR_TrainingEvaluateLine_documentCode', 'MPR_TrainingEvaluateLine_documentGrade', 'MPR_TrainingEvaluateLine_documentType',
'MPR_TrainingEvaluateLine_editOrg', 'MPR_TrainingEvaluateLine_fileExt', 'MPR_TrainingEvaluateLine_fileName',
'MPR_TrainingEvaluateLine_ftp', 'MPR_TrainingEvaluateLine_gestorName', 'MPR_TrainingEvaluateLine_md5',
'MPR_TrainingEvaluateLine_realName', 'MPR_TrainingEvaluateLine_relClassCode', 'MPR_TrainingEvaluateLine_relOid',
'MPR_TrainingEvaluateLine_remark', 'MPR_TrainingEvaluateLine_source', 'MPR_TrainingEvaluateLine_srcDoc',
'MPR_TrainingEvaluateLine_stockTime', 'MPR_TrainingEvaluateLine_tabName', 'MPR_TrainingEvaluate_activity',
'MPR_TrainingEvaluate_handler', 'MPR_TrainingEvaluate_remark', 'MPR_TrainingEvaluate_srcMActivityOid',
'MPR_TrainingEvaluate_srcMClassOid', 'MPR_TrainingEvaluate_srcVoucherID', 'MPR_TrainingEvaluate_srcVoucherOid',
'MPR_TrainingEvaluate_sumEvaluate', 'MPR_TrainingEvaluate_summarize', 'MPR_TrainingEvaluate_voucherID',
'MPR_TrainingPlanForYearLine_planName', 'MPR_TrainingPlanForYearLine_postString',
'MPR_TrainingPlanForYearLine_srcVoucherLineOid', 'MPR_TrainingPlanForYear_handler', 'MPR_TrainingPlanForYear_remark',
'MPR_TrainingPlanForYear_srcMActivityOid', 'MPR_TrainingPlanForYear_srcMClassOid', 'MPR_TrainingPlanForYear_srcVoucherID',
'MPR_TrainingPlanForYear_srcVoucherOid', 'MPR_TrainingPlanForYear_voucherID', 'MPR_TrainingPlanLine_department',
'MPR_TrainingPlanLine_empId', 'MPR_TrainingPlanLine_empName', 'MPR_TrainingPlanLine_position',
'MPR_TrainingPlanLine_srcVoucherLineOid', 'MPR_TrainingPlan_handler', 'MPR_TrainingPlan_remark',
'MPR_TrainingPlan_srcMActivityOid', 'MPR_TrainingPlan_srcMClassOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_TrainingPlan_srcVoucherID', 'MPR_TrainingPlan_srcVoucherOid', 'MPR_TrainingPlan_trainTitle', 'MPR_TrainingPlan_trainingObj',
'MPR_TrainingPlan_trainingResource', 'MPR_TrainingPlan_trainingScope', 'MPR_TrainingPlan_trainingSite',
'MPR_TrainingPlan_voucherID', 'MPR_TrainingResource_code', 'MPR_TrainingResource_englishName', 'MPR_TrainingResource_name',
'MPR_TrainingResource_remark', 'MPR_WorkConType_code', 'MPR_WorkConType_englishName', 'MPR_WorkConType_name',
'MPR_WorkConType_remark', 'MPR_WorkCondition_code', 'MPR_WorkCondition_englishName', 'MPR_WorkCondition_name',
'MPR_WorkCondition_remark', 'MPR_WorkContractRegisterLine_activitycode', 'MPR_WorkContractRegisterLine_auditMan',
'MPR_WorkContractRegisterLine_auditOrg', 'MPR_WorkContractRegisterLine_directory', 'MPR_WorkContractRegisterLine_documentCode',
'MPR_WorkContractRegisterLine_documentGrade', 'MPR_WorkContractRegisterLine_documentType',
'MPR_WorkContractRegisterLine_editOrg', 'MPR_WorkContractRegisterLine_fileExt', 'MPR_WorkContractRegisterLine_fileName',
'MPR_WorkContractRegisterLine_ftp', 'MPR_WorkContractRegisterLine_gestorName', 'MPR_WorkContractRegisterLine_md5',
'MPR_WorkContractRegisterLine_realName', 'MPR_WorkContractRegisterLine_relClassCode', 'MPR_WorkContractRegisterLine_relOid',
'MPR_WorkContractRegisterLine_remark', 'MPR_WorkContractRegisterLine_source', 'MPR_WorkContractRegisterLine_srcDoc',
'MPR_WorkContractRegisterLine_stockTime', 'MPR_WorkContractRegisterLine_tabName', 'MPR_WorkContractRegister_employeeNumber',
'MPR_WorkContractRegister_handler', 'MPR_WorkContractRegister_remark', 'MPR_WorkContractRegister_srcMActivityOid',
'MPR_WorkContractRegister_srcMClassOid', 'MPR_WorkContractRegister_srcVoucherID', 'MPR_WorkContractRegister_srcVoucherOid',
'MPR_WorkContractRegister_voucherID', 'MPR_WorkRestAppManage_handler', 'MPR_WorkRestAppManage_remark',
'MPR_WorkRestAppManage_srcMActivityOid', 'MPR_WorkRestAppManage_srcMClassOid', 'MPR_WorkRestAppManage_srcVoucherID',
'MPR_WorkRestAppManage_srcVoucherOid', 'MPR_WorkRestAppManage_voucherID', 'MPR_WorkUndergo_leaveReason',
'MPR_WorkUndergo_position', 'MPR_WorkUndergo_srcVoucherLineOid', 'MPR_WorkUndergo_workedCompany',
'MPR_YearStaffingPlanLine_parentId', 'MPR_YearStaffingPlanLine_remark', 'MPR_YearStaffingPlanLine_srcVoucherLineOid',
'MPR_YearStaffingPlanLine_yearRecrStaff', 'MPR_YearStaffingPlan_handler', 'MPR_YearStaffingPlan_remark',
'MPR_YearStaffingPlan_srcMActivityOid', 'MPR_YearStaffingPlan_srcMClassOid', 'MPR_YearStaffingPlan_srcVoucherID',
'MPR_YearStaffingPlan_srcVoucherOid', 'MPR_YearStaffingPlan_version', 'MPR_YearStaffingPlan_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_ContractTypeLine_info', 'MPR_ContractTypeLine_path', 'MPR_ContractVindicateLine_realPath', 'MPR_Detail_info',
'MPR_Detail_path', 'MPR_EmployeeLeaveRegisterLine_info', 'MPR_EmployeeLeaveRegisterLine_path',
'MPR_EmployeeOfficialApplyLine_info', 'MPR_EmployeeOfficialApplyLine_path', 'MPR_EmployeeOfficialApply_personnelAssessOpinion',
'MPR_EmployeeOfficialApply_superiorAssessOpinion', 'MPR_HolidayAppManageSettingLine_settingInfo', 'MPR_LuYongInfoLine_info',
'MPR_LuYongInfoLine_path', 'MPR_PeopleResumeLine_info', 'MPR_PeopleResumeLine_path', 'MPR_PeopleResume_educationExpression',
'MPR_PeopleResume_itemExpression', 'MPR_PeopleResume_jobExpression', 'MPR_Resume_info', 'MPR_Resume_path',
'MPR_RuZhiInfoLine_info', 'MPR_RuZhiInfoLine_path', 'MPR_TrainingActivity_description', 'MPR_TrainingActivity_summary',
'MPR_TrainingActivity_trainingContent', 'MPR_TrainingApp_trainingContent', 'MPR_TrainingEvaluateLine_info',
'MPR_TrainingEvaluateLine_path', 'MPR_TrainingPlanForYearLine_detail', 'MPR_TrainingPlanForYearLine_planDetail',
'MPR_TrainingPlan_description', 'MPR_TrainingPlan_trainingContent', 'MPR_WorkContractRegisterLine_info',
'MPR_WorkContractRegisterLine_path');
