-- Screens of 021_hrsystem: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- ExceptionReason (org.evlaren.hrsystem.basedata.main.ExceptionReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExceptionReason', 'ExceptionReason', 'ExceptionReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExceptionReason', 'ExceptionReason_default', 'ExceptionReason默认方案', 1, 1, 1, 'MC_ExceptionReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExceptionReason_code', 'MQS_ExceptionReason', 'MPR_ExceptionReason_code', 'code', 'code', 1, 120, 1),
('MQR_ExceptionReason_name', 'MQS_ExceptionReason', 'MPR_ExceptionReason_name', 'name', 'name', 1, 120, 2),
('MQR_ExceptionReason_remark', 'MQS_ExceptionReason', 'MPR_ExceptionReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ExceptionReason_creator', 'MQS_ExceptionReason', 'MPR_ExceptionReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ExceptionReason_company', 'MQS_ExceptionReason', 'MPR_ExceptionReason_company', 'company', 'company', 1, 120, 5),
('MQR_ExceptionReason_status', 'MQS_ExceptionReason', 'MPR_ExceptionReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExceptionReason_code', 'MQS_ExceptionReason', 'MPR_ExceptionReason_code', 'code', 'code', 8, 1, 1),
('MQC_ExceptionReason_name', 'MQS_ExceptionReason', 'MPR_ExceptionReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ExceptionReason_code', 'MPR_ExceptionReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExceptionReason', 'ExceptionReason', 'ExceptionReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_ExceptionReason', 'MUM_ExceptionReason', 'MQS_ExceptionReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExceptionReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExceptionReason'),
('MAA_ExceptionReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExceptionReason');

-- HealthState (org.evlaren.hrsystem.basedata.main.HealthStateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HealthState', 'HealthState', 'HealthState', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HealthState', 'HealthState_default', 'HealthState默认方案', 1, 1, 1, 'MC_HealthState');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HealthState_code', 'MQS_HealthState', 'MPR_HealthState_code', 'code', 'code', 1, 120, 1),
('MQR_HealthState_name', 'MQS_HealthState', 'MPR_HealthState_name', 'name', 'name', 1, 120, 2),
('MQR_HealthState_remark', 'MQS_HealthState', 'MPR_HealthState_remark', 'remark', 'remark', 1, 120, 3),
('MQR_HealthState_creator', 'MQS_HealthState', 'MPR_HealthState_creator', 'creator', 'creator', 1, 120, 4),
('MQR_HealthState_company', 'MQS_HealthState', 'MPR_HealthState_company', 'company', 'company', 1, 120, 5),
('MQR_HealthState_status', 'MQS_HealthState', 'MPR_HealthState_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HealthState_code', 'MQS_HealthState', 'MPR_HealthState_code', 'code', 'code', 8, 1, 1),
('MQC_HealthState_name', 'MQS_HealthState', 'MPR_HealthState_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_HealthState_code', 'MPR_HealthState_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HealthState', 'HealthState', 'HealthState', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_HealthState', 'MUM_HealthState', 'MQS_HealthState');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HealthState_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HealthState'),
('MAA_HealthState_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HealthState'),
('MAA_HealthState_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HealthState'),
('MAA_HealthState_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HealthState'),
('MAA_HealthState_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HealthState'),
('MAA_HealthState_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HealthState'),
('MAA_HealthState_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HealthState');

-- HolidayAppManageSetting (org.evlaren.hrsystem.basedata.main.HolidayAppManageSettingMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HolidayAppManageSetting', 'HolidayAppManageSetting', 'HolidayAppManageSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HolidayAppManageSetting', 'HolidayAppManageSetting_default', 'HolidayAppManageSetting默认方案', 1, 1, 1, 'MC_HolidayAppManageSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HolidayAppManageSetting_code', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_code', 'code', 'code', 1, 120, 1),
('MQR_HolidayAppManageSetting_name', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_name', 'name', 'name', 1, 120, 2),
('MQR_HolidayAppManageSetting_voucherDate', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_HolidayAppManageSetting_remark', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_remark', 'remark', 'remark', 1, 120, 4),
('MQR_HolidayAppManageSetting_year', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_year', 'year', 'year', 1, 120, 5),
('MQR_HolidayAppManageSetting_gestor', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_gestor', 'gestor', 'gestor', 1, 120, 6),
('MQR_HolidayAppManageSetting_creator', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_creator', 'creator', 'creator', 1, 120, 7),
('MQR_HolidayAppManageSetting_company', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_company', 'company', 'company', 1, 120, 8),
('MQR_HolidayAppManageSetting_status', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HolidayAppManageSetting_code', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_code', 'code', 'code', 8, 1, 1),
('MQC_HolidayAppManageSetting_name', 'MQS_HolidayAppManageSetting', 'MPR_HolidayAppManageSetting_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_HolidayAppManageSetting_code', 'MPR_HolidayAppManageSetting_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HolidayAppManageSetting', 'HolidayAppManageSetting', 'HolidayAppManageSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_HolidayAppManageSetting', 'MUM_HolidayAppManageSetting', 'MQS_HolidayAppManageSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HolidayAppManageSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HolidayAppManageSetting'),
('MAA_HolidayAppManageSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HolidayAppManageSetting');

-- InsuranceType (org.evlaren.hrsystem.basedata.main.InsuranceTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InsuranceType', 'InsuranceType', 'InsuranceType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InsuranceType', 'InsuranceType_default', 'InsuranceType默认方案', 1, 1, 1, 'MC_InsuranceType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InsuranceType_code', 'MQS_InsuranceType', 'MPR_InsuranceType_code', 'code', 'code', 1, 120, 1),
('MQR_InsuranceType_name', 'MQS_InsuranceType', 'MPR_InsuranceType_name', 'name', 'name', 1, 120, 2),
('MQR_InsuranceType_remark', 'MQS_InsuranceType', 'MPR_InsuranceType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InsuranceType_creator', 'MQS_InsuranceType', 'MPR_InsuranceType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InsuranceType_company', 'MQS_InsuranceType', 'MPR_InsuranceType_company', 'company', 'company', 1, 120, 5),
('MQR_InsuranceType_status', 'MQS_InsuranceType', 'MPR_InsuranceType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InsuranceType_code', 'MQS_InsuranceType', 'MPR_InsuranceType_code', 'code', 'code', 8, 1, 1),
('MQC_InsuranceType_name', 'MQS_InsuranceType', 'MPR_InsuranceType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InsuranceType_code', 'MPR_InsuranceType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InsuranceType', 'InsuranceType', 'InsuranceType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_InsuranceType', 'MUM_InsuranceType', 'MQS_InsuranceType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InsuranceType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InsuranceType'),
('MAA_InsuranceType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InsuranceType'),
('MAA_InsuranceType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InsuranceType'),
('MAA_InsuranceType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InsuranceType'),
('MAA_InsuranceType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InsuranceType'),
('MAA_InsuranceType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InsuranceType'),
('MAA_InsuranceType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InsuranceType');

-- LeaveType (org.evlaren.hrsystem.basedata.main.LeaveTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LeaveType', 'LeaveType', 'LeaveType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LeaveType', 'LeaveType_default', 'LeaveType默认方案', 1, 1, 1, 'MC_LeaveType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LeaveType_code', 'MQS_LeaveType', 'MPR_LeaveType_code', 'code', 'code', 1, 120, 1),
('MQR_LeaveType_name', 'MQS_LeaveType', 'MPR_LeaveType_name', 'name', 'name', 1, 120, 2),
('MQR_LeaveType_hoildControlType', 'MQS_LeaveType', 'MPR_LeaveType_hoildControlType', 'hoildControlType', 'hoildControlType', 1, 120, 3),
('MQR_LeaveType_holiday', 'MQS_LeaveType', 'MPR_LeaveType_holiday', 'holiday', 'holiday', 1, 120, 4),
('MQR_LeaveType_holidayWithSalary', 'MQS_LeaveType', 'MPR_LeaveType_holidayWithSalary', 'holidayWithSalary', 'holidayWithSalary', 1, 120, 5),
('MQR_LeaveType_remark', 'MQS_LeaveType', 'MPR_LeaveType_remark', 'remark', 'remark', 1, 120, 6),
('MQR_LeaveType_typeOfLeave', 'MQS_LeaveType', 'MPR_LeaveType_typeOfLeave', 'typeOfLeave', 'typeOfLeave', 1, 120, 7),
('MQR_LeaveType_creator', 'MQS_LeaveType', 'MPR_LeaveType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_LeaveType_company', 'MQS_LeaveType', 'MPR_LeaveType_company', 'company', 'company', 1, 120, 9),
('MQR_LeaveType_status', 'MQS_LeaveType', 'MPR_LeaveType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LeaveType_code', 'MQS_LeaveType', 'MPR_LeaveType_code', 'code', 'code', 8, 1, 1),
('MQC_LeaveType_name', 'MQS_LeaveType', 'MPR_LeaveType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LeaveType_code', 'MPR_LeaveType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LeaveType', 'LeaveType', 'LeaveType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_LeaveType', 'MUM_LeaveType', 'MQS_LeaveType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LeaveType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LeaveType'),
('MAA_LeaveType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LeaveType'),
('MAA_LeaveType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LeaveType'),
('MAA_LeaveType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LeaveType'),
('MAA_LeaveType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LeaveType'),
('MAA_LeaveType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LeaveType'),
('MAA_LeaveType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LeaveType');

-- Nation (org.evlaren.hrsystem.basedata.main.NationMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Nation', 'Nation', 'Nation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Nation', 'Nation_default', 'Nation默认方案', 1, 1, 1, 'MC_Nation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Nation_code', 'MQS_Nation', 'MPR_Nation_code', 'code', 'code', 1, 120, 1),
('MQR_Nation_name', 'MQS_Nation', 'MPR_Nation_name', 'name', 'name', 1, 120, 2),
('MQR_Nation_remark', 'MQS_Nation', 'MPR_Nation_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Nation_creator', 'MQS_Nation', 'MPR_Nation_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Nation_company', 'MQS_Nation', 'MPR_Nation_company', 'company', 'company', 1, 120, 5),
('MQR_Nation_status', 'MQS_Nation', 'MPR_Nation_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Nation_code', 'MQS_Nation', 'MPR_Nation_code', 'code', 'code', 8, 1, 1),
('MQC_Nation_name', 'MQS_Nation', 'MPR_Nation_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Nation_code', 'MPR_Nation_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Nation', 'Nation', 'Nation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_Nation', 'MUM_Nation', 'MQS_Nation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Nation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Nation'),
('MAA_Nation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Nation'),
('MAA_Nation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Nation'),
('MAA_Nation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Nation'),
('MAA_Nation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Nation'),
('MAA_Nation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Nation'),
('MAA_Nation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Nation');

-- OutApply (org.evlaren.hrsystem.basedata.main.OutApplyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutApply', 'OutApply', 'OutApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OutApply', 'OutApply_default', 'OutApply默认方案', 1, 1, 1, 'MC_OutApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OutApply_code', 'MQS_OutApply', 'MPR_OutApply_code', 'code', 'code', 1, 120, 1),
('MQR_OutApply_name', 'MQS_OutApply', 'MPR_OutApply_name', 'name', 'name', 1, 120, 2),
('MQR_OutApply_isOut', 'MQS_OutApply', 'MPR_OutApply_isOut', 'isOut', 'isOut', 1, 120, 3),
('MQR_OutApply_remark', 'MQS_OutApply', 'MPR_OutApply_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OutApply_creator', 'MQS_OutApply', 'MPR_OutApply_creator', 'creator', 'creator', 1, 120, 5),
('MQR_OutApply_company', 'MQS_OutApply', 'MPR_OutApply_company', 'company', 'company', 1, 120, 6),
('MQR_OutApply_status', 'MQS_OutApply', 'MPR_OutApply_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OutApply_code', 'MQS_OutApply', 'MPR_OutApply_code', 'code', 'code', 8, 1, 1),
('MQC_OutApply_name', 'MQS_OutApply', 'MPR_OutApply_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OutApply_code', 'MPR_OutApply_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutApply', 'OutApply', 'OutApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_OutApply', 'MUM_OutApply', 'MQS_OutApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutApply'),
('MAA_OutApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutApply'),
('MAA_OutApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutApply'),
('MAA_OutApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutApply'),
('MAA_OutApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutApply'),
('MAA_OutApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutApply'),
('MAA_OutApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutApply');

-- PerformanceAppraisalLevel (org.evlaren.hrsystem.basedata.main.PerformanceAppraisalLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PerformanceAppraisalLevel', 'PerformanceAppraisalLevel_default', 'PerformanceAppraisalLevel默认方案', 1, 1, 1, 'MC_PerformanceAppraisalLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PerformanceAppraisalLevel_code', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_code', 'code', 'code', 1, 120, 1),
('MQR_PerformanceAppraisalLevel_name', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_name', 'name', 'name', 1, 120, 2),
('MQR_PerformanceAppraisalLevel_remark', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PerformanceAppraisalLevel_creator', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PerformanceAppraisalLevel_company', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_company', 'company', 'company', 1, 120, 5),
('MQR_PerformanceAppraisalLevel_status', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PerformanceAppraisalLevel_code', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_code', 'code', 'code', 8, 1, 1),
('MQC_PerformanceAppraisalLevel_name', 'MQS_PerformanceAppraisalLevel', 'MPR_PerformanceAppraisalLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PerformanceAppraisalLevel_code', 'MPR_PerformanceAppraisalLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_PerformanceAppraisalLevel', 'MUM_PerformanceAppraisalLevel', 'MQS_PerformanceAppraisalLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PerformanceAppraisalLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PerformanceAppraisalLevel'),
('MAA_PerformanceAppraisalLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PerformanceAppraisalLevel');

-- PerformanceAppraisalType (org.evlaren.hrsystem.basedata.main.PerformanceAppraisalTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PerformanceAppraisalType', 'PerformanceAppraisalType', 'PerformanceAppraisalType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PerformanceAppraisalType', 'PerformanceAppraisalType_default', 'PerformanceAppraisalType默认方案', 1, 1, 1, 'MC_PerformanceAppraisalType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PerformanceAppraisalType_code', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_code', 'code', 'code', 1, 120, 1),
('MQR_PerformanceAppraisalType_name', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_name', 'name', 'name', 1, 120, 2),
('MQR_PerformanceAppraisalType_remark', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PerformanceAppraisalType_creator', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PerformanceAppraisalType_company', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_company', 'company', 'company', 1, 120, 5),
('MQR_PerformanceAppraisalType_status', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PerformanceAppraisalType_code', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_code', 'code', 'code', 8, 1, 1),
('MQC_PerformanceAppraisalType_name', 'MQS_PerformanceAppraisalType', 'MPR_PerformanceAppraisalType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PerformanceAppraisalType_code', 'MPR_PerformanceAppraisalType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PerformanceAppraisalType', 'PerformanceAppraisalType', 'PerformanceAppraisalType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_PerformanceAppraisalType', 'MUM_PerformanceAppraisalType', 'MQS_PerformanceAppraisalType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PerformanceAppraisalType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PerformanceAppraisalType'),
('MAA_PerformanceAppraisalType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PerformanceAppraisalType');

-- PerformanceCondition (org.evlaren.hrsystem.basedata.main.PerformanceConditionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PerformanceCondition', 'PerformanceCondition', 'PerformanceCondition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PerformanceCondition', 'PerformanceCondition_default', 'PerformanceCondition默认方案', 1, 1, 1, 'MC_PerformanceCondition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PerformanceCondition_code', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_code', 'code', 'code', 1, 120, 1),
('MQR_PerformanceCondition_name', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_name', 'name', 'name', 1, 120, 2),
('MQR_PerformanceCondition_remark', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PerformanceCondition_creator', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PerformanceCondition_company', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_company', 'company', 'company', 1, 120, 5),
('MQR_PerformanceCondition_status', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PerformanceCondition_code', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_code', 'code', 'code', 8, 1, 1),
('MQC_PerformanceCondition_name', 'MQS_PerformanceCondition', 'MPR_PerformanceCondition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PerformanceCondition_code', 'MPR_PerformanceCondition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PerformanceCondition', 'PerformanceCondition', 'PerformanceCondition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_PerformanceCondition', 'MUM_PerformanceCondition', 'MQS_PerformanceCondition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PerformanceCondition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PerformanceCondition'),
('MAA_PerformanceCondition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PerformanceCondition');

-- PoliticsStatus (org.evlaren.hrsystem.basedata.main.PoliticsStatusMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PoliticsStatus', 'PoliticsStatus', 'PoliticsStatus', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PoliticsStatus', 'PoliticsStatus_default', 'PoliticsStatus默认方案', 1, 1, 1, 'MC_PoliticsStatus');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PoliticsStatus_code', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_code', 'code', 'code', 1, 120, 1),
('MQR_PoliticsStatus_name', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_name', 'name', 'name', 1, 120, 2),
('MQR_PoliticsStatus_remark', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PoliticsStatus_creator', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PoliticsStatus_company', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_company', 'company', 'company', 1, 120, 5),
('MQR_PoliticsStatus_status', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PoliticsStatus_code', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_code', 'code', 'code', 8, 1, 1),
('MQC_PoliticsStatus_name', 'MQS_PoliticsStatus', 'MPR_PoliticsStatus_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PoliticsStatus_code', 'MPR_PoliticsStatus_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PoliticsStatus', 'PoliticsStatus', 'PoliticsStatus', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_PoliticsStatus', 'MUM_PoliticsStatus', 'MQS_PoliticsStatus');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PoliticsStatus_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PoliticsStatus'),
('MAA_PoliticsStatus_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PoliticsStatus');

-- ProfessionalTitle (org.evlaren.hrsystem.basedata.main.ProfessionalTitleMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProfessionalTitle', 'ProfessionalTitle', 'ProfessionalTitle', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProfessionalTitle', 'ProfessionalTitle_default', 'ProfessionalTitle默认方案', 1, 1, 1, 'MC_ProfessionalTitle');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProfessionalTitle_code', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_code', 'code', 'code', 1, 120, 1),
('MQR_ProfessionalTitle_name', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_name', 'name', 'name', 1, 120, 2),
('MQR_ProfessionalTitle_remark', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProfessionalTitle_creator', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProfessionalTitle_company', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_company', 'company', 'company', 1, 120, 5),
('MQR_ProfessionalTitle_status', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProfessionalTitle_code', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_code', 'code', 'code', 8, 1, 1),
('MQC_ProfessionalTitle_name', 'MQS_ProfessionalTitle', 'MPR_ProfessionalTitle_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProfessionalTitle_code', 'MPR_ProfessionalTitle_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProfessionalTitle', 'ProfessionalTitle', 'ProfessionalTitle', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_ProfessionalTitle', 'MUM_ProfessionalTitle', 'MQS_ProfessionalTitle');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProfessionalTitle_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProfessionalTitle'),
('MAA_ProfessionalTitle_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProfessionalTitle');

-- RegisterExceptionType (org.evlaren.hrsystem.basedata.main.RegisterExceptionTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RegisterExceptionType', 'RegisterExceptionType', 'RegisterExceptionType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RegisterExceptionType', 'RegisterExceptionType_default', 'RegisterExceptionType默认方案', 1, 1, 1, 'MC_RegisterExceptionType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RegisterExceptionType_code', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_code', 'code', 'code', 1, 120, 1),
('MQR_RegisterExceptionType_name', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_name', 'name', 'name', 1, 120, 2),
('MQR_RegisterExceptionType_registerType', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_registerType', 'registerType', 'registerType', 1, 120, 3),
('MQR_RegisterExceptionType_remark', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RegisterExceptionType_creator', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_RegisterExceptionType_company', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_company', 'company', 'company', 1, 120, 6),
('MQR_RegisterExceptionType_status', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RegisterExceptionType_code', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_code', 'code', 'code', 8, 1, 1),
('MQC_RegisterExceptionType_name', 'MQS_RegisterExceptionType', 'MPR_RegisterExceptionType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RegisterExceptionType_code', 'MPR_RegisterExceptionType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RegisterExceptionType', 'RegisterExceptionType', 'RegisterExceptionType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_RegisterExceptionType', 'MUM_RegisterExceptionType', 'MQS_RegisterExceptionType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RegisterExceptionType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RegisterExceptionType'),
('MAA_RegisterExceptionType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RegisterExceptionType');

-- SalaryLevel (org.evlaren.hrsystem.basedata.main.SalaryLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalaryLevel', 'SalaryLevel', 'SalaryLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalaryLevel', 'SalaryLevel_default', 'SalaryLevel默认方案', 1, 1, 1, 'MC_SalaryLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalaryLevel_code', 'MQS_SalaryLevel', 'MPR_SalaryLevel_code', 'code', 'code', 1, 120, 1),
('MQR_SalaryLevel_name', 'MQS_SalaryLevel', 'MPR_SalaryLevel_name', 'name', 'name', 1, 120, 2),
('MQR_SalaryLevel_remark', 'MQS_SalaryLevel', 'MPR_SalaryLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SalaryLevel_creator', 'MQS_SalaryLevel', 'MPR_SalaryLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SalaryLevel_company', 'MQS_SalaryLevel', 'MPR_SalaryLevel_company', 'company', 'company', 1, 120, 5),
('MQR_SalaryLevel_status', 'MQS_SalaryLevel', 'MPR_SalaryLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalaryLevel_code', 'MQS_SalaryLevel', 'MPR_SalaryLevel_code', 'code', 'code', 8, 1, 1),
('MQC_SalaryLevel_name', 'MQS_SalaryLevel', 'MPR_SalaryLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalaryLevel_code', 'MPR_SalaryLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalaryLevel', 'SalaryLevel', 'SalaryLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_SalaryLevel', 'MUM_SalaryLevel', 'MQS_SalaryLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalaryLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalaryLevel'),
('MAA_SalaryLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalaryLevel');

-- SalaryProjectType (org.evlaren.hrsystem.basedata.main.SalaryProjectTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalaryProjectType', 'SalaryProjectType', 'SalaryProjectType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalaryProjectType', 'SalaryProjectType_default', 'SalaryProjectType默认方案', 1, 1, 1, 'MC_SalaryProjectType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalaryProjectType_code', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_code', 'code', 'code', 1, 120, 1),
('MQR_SalaryProjectType_name', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_name', 'name', 'name', 1, 120, 2),
('MQR_SalaryProjectType_remark', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SalaryProjectType_creator', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SalaryProjectType_company', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_company', 'company', 'company', 1, 120, 5),
('MQR_SalaryProjectType_status', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalaryProjectType_code', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_code', 'code', 'code', 8, 1, 1),
('MQC_SalaryProjectType_name', 'MQS_SalaryProjectType', 'MPR_SalaryProjectType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalaryProjectType_code', 'MPR_SalaryProjectType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalaryProjectType', 'SalaryProjectType', 'SalaryProjectType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_SalaryProjectType', 'MUM_SalaryProjectType', 'MQS_SalaryProjectType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalaryProjectType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalaryProjectType'),
('MAA_SalaryProjectType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalaryProjectType');

-- SkillCondition (org.evlaren.hrsystem.basedata.main.SkillConditionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SkillCondition', 'SkillCondition', 'SkillCondition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SkillCondition', 'SkillCondition_default', 'SkillCondition默认方案', 1, 1, 1, 'MC_SkillCondition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SkillCondition_code', 'MQS_SkillCondition', 'MPR_SkillCondition_code', 'code', 'code', 1, 120, 1),
('MQR_SkillCondition_name', 'MQS_SkillCondition', 'MPR_SkillCondition_name', 'name', 'name', 1, 120, 2),
('MQR_SkillCondition_remark', 'MQS_SkillCondition', 'MPR_SkillCondition_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SkillCondition_creator', 'MQS_SkillCondition', 'MPR_SkillCondition_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SkillCondition_company', 'MQS_SkillCondition', 'MPR_SkillCondition_company', 'company', 'company', 1, 120, 5),
('MQR_SkillCondition_status', 'MQS_SkillCondition', 'MPR_SkillCondition_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SkillCondition_code', 'MQS_SkillCondition', 'MPR_SkillCondition_code', 'code', 'code', 8, 1, 1),
('MQC_SkillCondition_name', 'MQS_SkillCondition', 'MPR_SkillCondition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SkillCondition_code', 'MPR_SkillCondition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SkillCondition', 'SkillCondition', 'SkillCondition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_SkillCondition', 'MUM_SkillCondition', 'MQS_SkillCondition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SkillCondition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SkillCondition'),
('MAA_SkillCondition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SkillCondition'),
('MAA_SkillCondition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SkillCondition'),
('MAA_SkillCondition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SkillCondition'),
('MAA_SkillCondition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SkillCondition'),
('MAA_SkillCondition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SkillCondition'),
('MAA_SkillCondition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SkillCondition');

-- TrainCondition (org.evlaren.hrsystem.basedata.main.TrainConditionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainCondition', 'TrainCondition', 'TrainCondition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainCondition', 'TrainCondition_default', 'TrainCondition默认方案', 1, 1, 1, 'MC_TrainCondition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainCondition_code', 'MQS_TrainCondition', 'MPR_TrainCondition_code', 'code', 'code', 1, 120, 1),
('MQR_TrainCondition_name', 'MQS_TrainCondition', 'MPR_TrainCondition_name', 'name', 'name', 1, 120, 2),
('MQR_TrainCondition_remark', 'MQS_TrainCondition', 'MPR_TrainCondition_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TrainCondition_creator', 'MQS_TrainCondition', 'MPR_TrainCondition_creator', 'creator', 'creator', 1, 120, 4),
('MQR_TrainCondition_company', 'MQS_TrainCondition', 'MPR_TrainCondition_company', 'company', 'company', 1, 120, 5),
('MQR_TrainCondition_status', 'MQS_TrainCondition', 'MPR_TrainCondition_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainCondition_code', 'MQS_TrainCondition', 'MPR_TrainCondition_code', 'code', 'code', 8, 1, 1),
('MQC_TrainCondition_name', 'MQS_TrainCondition', 'MPR_TrainCondition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TrainCondition_code', 'MPR_TrainCondition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainCondition', 'TrainCondition', 'TrainCondition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_TrainCondition', 'MUM_TrainCondition', 'MQS_TrainCondition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainCondition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainCondition'),
('MAA_TrainCondition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainCondition'),
('MAA_TrainCondition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainCondition'),
('MAA_TrainCondition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainCondition'),
('MAA_TrainCondition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainCondition'),
('MAA_TrainCondition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainCondition'),
('MAA_TrainCondition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainCondition');

-- TrainModel (org.evlaren.hrsystem.basedata.main.TrainModelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainModel', 'TrainModel', 'TrainModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainModel', 'TrainModel_default', 'TrainModel默认方案', 1, 1, 1, 'MC_TrainModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainModel_code', 'MQS_TrainModel', 'MPR_TrainModel_code', 'code', 'code', 1, 120, 1),
('MQR_TrainModel_name', 'MQS_TrainModel', 'MPR_TrainModel_name', 'name', 'name', 1, 120, 2),
('MQR_TrainModel_remark', 'MQS_TrainModel', 'MPR_TrainModel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TrainModel_creator', 'MQS_TrainModel', 'MPR_TrainModel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_TrainModel_company', 'MQS_TrainModel', 'MPR_TrainModel_company', 'company', 'company', 1, 120, 5),
('MQR_TrainModel_status', 'MQS_TrainModel', 'MPR_TrainModel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainModel_code', 'MQS_TrainModel', 'MPR_TrainModel_code', 'code', 'code', 8, 1, 1),
('MQC_TrainModel_name', 'MQS_TrainModel', 'MPR_TrainModel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TrainModel_code', 'MPR_TrainModel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainModel', 'TrainModel', 'TrainModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_TrainModel', 'MUM_TrainModel', 'MQS_TrainModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainModel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainModel'),
('MAA_TrainModel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainModel'),
('MAA_TrainModel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainModel'),
('MAA_TrainModel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainModel'),
('MAA_TrainModel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainModel'),
('MAA_TrainModel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainModel'),
('MAA_TrainModel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainModel');

-- TrainingDetail (org.evlaren.hrsystem.basedata.main.TrainingDetailMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingDetail', 'TrainingDetail', 'TrainingDetail', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingDetail', 'TrainingDetail_default', 'TrainingDetail默认方案', 1, 1, 1, 'MC_TrainingDetail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingDetail_code', 'MQS_TrainingDetail', 'MPR_TrainingDetail_code', 'code', 'code', 1, 120, 1),
('MQR_TrainingDetail_name', 'MQS_TrainingDetail', 'MPR_TrainingDetail_name', 'name', 'name', 1, 120, 2),
('MQR_TrainingDetail_remark', 'MQS_TrainingDetail', 'MPR_TrainingDetail_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TrainingDetail_creator', 'MQS_TrainingDetail', 'MPR_TrainingDetail_creator', 'creator', 'creator', 1, 120, 4),
('MQR_TrainingDetail_company', 'MQS_TrainingDetail', 'MPR_TrainingDetail_company', 'company', 'company', 1, 120, 5),
('MQR_TrainingDetail_status', 'MQS_TrainingDetail', 'MPR_TrainingDetail_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingDetail_code', 'MQS_TrainingDetail', 'MPR_TrainingDetail_code', 'code', 'code', 8, 1, 1),
('MQC_TrainingDetail_name', 'MQS_TrainingDetail', 'MPR_TrainingDetail_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TrainingDetail_code', 'MPR_TrainingDetail_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingDetail', 'TrainingDetail', 'TrainingDetail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_TrainingDetail', 'MUM_TrainingDetail', 'MQS_TrainingDetail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingDetail'),
('MAA_TrainingDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingDetail');

-- WorkConType (org.evlaren.hrsystem.basedata.main.WorkConTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkConType', 'WorkConType', 'WorkConType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkConType', 'WorkConType_default', 'WorkConType默认方案', 1, 1, 1, 'MC_WorkConType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkConType_code', 'MQS_WorkConType', 'MPR_WorkConType_code', 'code', 'code', 1, 120, 1),
('MQR_WorkConType_name', 'MQS_WorkConType', 'MPR_WorkConType_name', 'name', 'name', 1, 120, 2),
('MQR_WorkConType_remark', 'MQS_WorkConType', 'MPR_WorkConType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_WorkConType_renew', 'MQS_WorkConType', 'MPR_WorkConType_renew', 'renew', 'renew', 1, 120, 4),
('MQR_WorkConType_creator', 'MQS_WorkConType', 'MPR_WorkConType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_WorkConType_company', 'MQS_WorkConType', 'MPR_WorkConType_company', 'company', 'company', 1, 120, 6),
('MQR_WorkConType_status', 'MQS_WorkConType', 'MPR_WorkConType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkConType_code', 'MQS_WorkConType', 'MPR_WorkConType_code', 'code', 'code', 8, 1, 1),
('MQC_WorkConType_name', 'MQS_WorkConType', 'MPR_WorkConType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WorkConType_code', 'MPR_WorkConType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkConType', 'WorkConType', 'WorkConType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_WorkConType', 'MUM_WorkConType', 'MQS_WorkConType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkConType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkConType'),
('MAA_WorkConType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkConType'),
('MAA_WorkConType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkConType'),
('MAA_WorkConType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkConType'),
('MAA_WorkConType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkConType'),
('MAA_WorkConType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkConType'),
('MAA_WorkConType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkConType');

-- WorkCondition (org.evlaren.hrsystem.basedata.main.WorkConditionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkCondition', 'WorkCondition', 'WorkCondition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkCondition', 'WorkCondition_default', 'WorkCondition默认方案', 1, 1, 1, 'MC_WorkCondition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkCondition_code', 'MQS_WorkCondition', 'MPR_WorkCondition_code', 'code', 'code', 1, 120, 1),
('MQR_WorkCondition_name', 'MQS_WorkCondition', 'MPR_WorkCondition_name', 'name', 'name', 1, 120, 2),
('MQR_WorkCondition_remark', 'MQS_WorkCondition', 'MPR_WorkCondition_remark', 'remark', 'remark', 1, 120, 3),
('MQR_WorkCondition_creator', 'MQS_WorkCondition', 'MPR_WorkCondition_creator', 'creator', 'creator', 1, 120, 4),
('MQR_WorkCondition_company', 'MQS_WorkCondition', 'MPR_WorkCondition_company', 'company', 'company', 1, 120, 5),
('MQR_WorkCondition_status', 'MQS_WorkCondition', 'MPR_WorkCondition_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkCondition_code', 'MQS_WorkCondition', 'MPR_WorkCondition_code', 'code', 'code', 8, 1, 1),
('MQC_WorkCondition_name', 'MQS_WorkCondition', 'MPR_WorkCondition_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WorkCondition_code', 'MPR_WorkCondition_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkCondition', 'WorkCondition', 'WorkCondition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_basedata', 'MC_WorkCondition', 'MUM_WorkCondition', 'MQS_WorkCondition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkCondition_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkCondition'),
('MAA_WorkCondition_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkCondition'),
('MAA_WorkCondition_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkCondition'),
('MAA_WorkCondition_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkCondition'),
('MAA_WorkCondition_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkCondition'),
('MAA_WorkCondition_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkCondition'),
('MAA_WorkCondition_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkCondition');

-- OrgUnitPostmanagement (org.evlaren.hrsystem.companyorgmanage.main.OrgUnitPostmanagementMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OrgUnitPostmanagement', 'OrgUnitPostmanagement', 'OrgUnitPostmanagement', 0);

-- PayLevel (org.evlaren.hrsystem.companyorgmanage.main.PayLevelMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PayLevel', 'PayLevel', 'PayLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PayLevel', 'PayLevel_default', 'PayLevel默认方案', 1, 1, 1, 'MC_PayLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PayLevel_voucherID', 'MQS_PayLevel', 'MPR_PayLevel_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PayLevel_voucherDate', 'MQS_PayLevel', 'MPR_PayLevel_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PayLevel_describe', 'MQS_PayLevel', 'MPR_PayLevel_describe', 'describe', 'describe', 1, 120, 3),
('MQR_PayLevel_fixedSalary', 'MQS_PayLevel', 'MPR_PayLevel_fixedSalary', 'fixedSalary', 'fixedSalary', 1, 120, 4),
('MQR_PayLevel_floatingSalary', 'MQS_PayLevel', 'MPR_PayLevel_floatingSalary', 'floatingSalary', 'floatingSalary', 1, 120, 5),
('MQR_PayLevel_handler', 'MQS_PayLevel', 'MPR_PayLevel_handler', 'handler', 'handler', 1, 120, 6),
('MQR_PayLevel_positionLevel', 'MQS_PayLevel', 'MPR_PayLevel_positionLevel', 'positionLevel', 'positionLevel', 1, 120, 7),
('MQR_PayLevel_remark', 'MQS_PayLevel', 'MPR_PayLevel_remark', 'remark', 'remark', 1, 120, 8),
('MQR_PayLevel_salaryImport', 'MQS_PayLevel', 'MPR_PayLevel_salaryImport', 'salaryImport', 'salaryImport', 1, 120, 9),
('MQR_PayLevel_salaryLevel', 'MQS_PayLevel', 'MPR_PayLevel_salaryLevel', 'salaryLevel', 'salaryLevel', 1, 120, 10),
('MQR_PayLevel_salaryTotal', 'MQS_PayLevel', 'MPR_PayLevel_salaryTotal', 'salaryTotal', 'salaryTotal', 1, 120, 11),
('MQR_PayLevel_srcMActivityOid', 'MQS_PayLevel', 'MPR_PayLevel_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_PayLevel_srcMClassOid', 'MQS_PayLevel', 'MPR_PayLevel_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_PayLevel_srcVoucherID', 'MQS_PayLevel', 'MPR_PayLevel_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_PayLevel_srcVoucherOid', 'MQS_PayLevel', 'MPR_PayLevel_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_PayLevel_vocherSource', 'MQS_PayLevel', 'MPR_PayLevel_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_PayLevel_gestor', 'MQS_PayLevel', 'MPR_PayLevel_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_PayLevel_professionalLevelMnt', 'MQS_PayLevel', 'MPR_PayLevel_professionalLevelMnt', 'professionalLevelMnt', 'professionalLevelMnt', 1, 120, 18),
('MQR_PayLevel_creator', 'MQS_PayLevel', 'MPR_PayLevel_creator', 'creator', 'creator', 1, 120, 19),
('MQR_PayLevel_company', 'MQS_PayLevel', 'MPR_PayLevel_company', 'company', 'company', 1, 120, 20),
('MQR_PayLevel_status', 'MQS_PayLevel', 'MPR_PayLevel_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PayLevel_voucherID', 'MQS_PayLevel', 'MPR_PayLevel_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PayLevel', 'PayLevel', 'PayLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_companyorgmanage', 'MC_PayLevel', 'MUM_PayLevel', 'MQS_PayLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PayLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PayLevel'),
('MAA_PayLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PayLevel'),
('MAA_PayLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PayLevel'),
('MAA_PayLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PayLevel'),
('MAA_PayLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PayLevel'),
('MAA_PayLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PayLevel'),
('MAA_PayLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PayLevel');

-- ProfessionalLevelMnt (org.evlaren.hrsystem.companyorgmanage.main.ProfessionalLevelMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProfessionalLevelMnt', 'ProfessionalLevelMnt', 'ProfessionalLevelMnt', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProfessionalLevelMnt', 'ProfessionalLevelMnt_default', 'ProfessionalLevelMnt默认方案', 1, 1, 1, 'MC_ProfessionalLevelMnt');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProfessionalLevelMnt_code', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_code', 'code', 'code', 1, 120, 1),
('MQR_ProfessionalLevelMnt_name', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_name', 'name', 'name', 1, 120, 2),
('MQR_ProfessionalLevelMnt_remark', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProfessionalLevelMnt_creator', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProfessionalLevelMnt_company', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_company', 'company', 'company', 1, 120, 5),
('MQR_ProfessionalLevelMnt_status', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProfessionalLevelMnt_code', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_code', 'code', 'code', 8, 1, 1),
('MQC_ProfessionalLevelMnt_name', 'MQS_ProfessionalLevelMnt', 'MPR_ProfessionalLevelMnt_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProfessionalLevelMnt_code', 'MPR_ProfessionalLevelMnt_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProfessionalLevelMnt', 'ProfessionalLevelMnt', 'ProfessionalLevelMnt', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_companyorgmanage', 'MC_ProfessionalLevelMnt', 'MUM_ProfessionalLevelMnt', 'MQS_ProfessionalLevelMnt');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProfessionalLevelMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProfessionalLevelMnt'),
('MAA_ProfessionalLevelMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProfessionalLevelMnt');

-- EmployeeOfficialApply (org.evlaren.hrsystem.employeeofficial.main.EmployeeOfficialApplyMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeOfficialApply', 'EmployeeOfficialApply', 'EmployeeOfficialApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeOfficialApply', 'EmployeeOfficialApply_default', 'EmployeeOfficialApply默认方案', 1, 1, 1, 'MC_EmployeeOfficialApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeOfficialApply_voucherID', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeOfficialApply_voucherDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeOfficialApply_applyDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_applyDate', 'applyDate', 'applyDate', 1, 120, 3),
('MQR_EmployeeOfficialApply_assessResult', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_assessResult', 'assessResult', 'assessResult', 1, 120, 4),
('MQR_EmployeeOfficialApply_contractPeriod', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_contractPeriod', 'contractPeriod', 'contractPeriod', 1, 120, 5),
('MQR_EmployeeOfficialApply_forwardOfficialReason', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_forwardOfficialReason', 'forwardOfficialReason', 'forwardOfficialReason', 1, 120, 6),
('MQR_EmployeeOfficialApply_handler', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_handler', 'handler', 'handler', 1, 120, 7),
('MQR_EmployeeOfficialApply_joinDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_joinDate', 'joinDate', 'joinDate', 1, 120, 8),
('MQR_EmployeeOfficialApply_officialAssessDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_officialAssessDate', 'officialAssessDate', 'officialAssessDate', 1, 120, 9),
('MQR_EmployeeOfficialApply_officialSalary', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_officialSalary', 'officialSalary', 'officialSalary', 1, 120, 10),
('MQR_EmployeeOfficialApply_personnelAssessDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_personnelAssessDate', 'personnelAssessDate', 'personnelAssessDate', 1, 120, 11),
('MQR_EmployeeOfficialApply_personnelAssessOpinion', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_personnelAssessOpinion', 'personnelAssessOpinion', 'personnelAssessOpinion', 1, 120, 12),
('MQR_EmployeeOfficialApply_personnelAssessResult', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_personnelAssessResult', 'personnelAssessResult', 'personnelAssessResult', 1, 120, 13),
('MQR_EmployeeOfficialApply_planOfficialDate', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_planOfficialDate', 'planOfficialDate', 'planOfficialDate', 1, 120, 14),
('MQR_EmployeeOfficialApply_positiveType', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_positiveType', 'positiveType', 'positiveType', 1, 120, 15),
('MQR_EmployeeOfficialApply_remark', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_remark', 'remark', 'remark', 1, 120, 16),
('MQR_EmployeeOfficialApply_salaryStandard', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_salaryStandard', 'salaryStandard', 'salaryStandard', 1, 120, 17),
('MQR_EmployeeOfficialApply_srcMActivityOid', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_EmployeeOfficialApply_srcMClassOid', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_EmployeeOfficialApply_srcVoucherID', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_EmployeeOfficialApply_status', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeOfficialApply_voucherID', 'MQS_EmployeeOfficialApply', 'MPR_EmployeeOfficialApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeOfficialApply', 'EmployeeOfficialApply', 'EmployeeOfficialApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeofficial', 'MC_EmployeeOfficialApply', 'MUM_EmployeeOfficialApply', 'MQS_EmployeeOfficialApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeOfficialApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeOfficialApply'),
('MAA_EmployeeOfficialApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeOfficialApply');

-- EmployeeOfficialCheck (org.evlaren.hrsystem.employeeofficial.main.EmployeeOfficialCheckMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeOfficialCheck', 'EmployeeOfficialCheck', 'EmployeeOfficialCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeOfficialCheck', 'EmployeeOfficialCheck_default', 'EmployeeOfficialCheck默认方案', 1, 1, 1, 'MC_EmployeeOfficialCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeOfficialCheck_voucherID', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeOfficialCheck_voucherDate', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeOfficialCheck_assessResult', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_assessResult', 'assessResult', 'assessResult', 1, 120, 3),
('MQR_EmployeeOfficialCheck_handler', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_handler', 'handler', 'handler', 1, 120, 4),
('MQR_EmployeeOfficialCheck_regularDate', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_regularDate', 'regularDate', 'regularDate', 1, 120, 5),
('MQR_EmployeeOfficialCheck_remark', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_remark', 'remark', 'remark', 1, 120, 6),
('MQR_EmployeeOfficialCheck_srcMActivityOid', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_EmployeeOfficialCheck_srcMClassOid', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_EmployeeOfficialCheck_srcVoucherID', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_EmployeeOfficialCheck_srcVoucherOid', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_EmployeeOfficialCheck_vocherSource', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_EmployeeOfficialCheck_applyVoucherID', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_applyVoucherID', 'applyVoucherID', 'applyVoucherID', 1, 120, 12),
('MQR_EmployeeOfficialCheck_checkDepart', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_checkDepart', 'checkDepart', 'checkDepart', 1, 120, 13),
('MQR_EmployeeOfficialCheck_checkPerson', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_checkPerson', 'checkPerson', 'checkPerson', 1, 120, 14),
('MQR_EmployeeOfficialCheck_checkPosition', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_checkPosition', 'checkPosition', 'checkPosition', 1, 120, 15),
('MQR_EmployeeOfficialCheck_gestor', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_EmployeeOfficialCheck_payLevel', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_payLevel', 'payLevel', 'payLevel', 1, 120, 17),
('MQR_EmployeeOfficialCheck_creator', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_creator', 'creator', 'creator', 1, 120, 18),
('MQR_EmployeeOfficialCheck_company', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_company', 'company', 'company', 1, 120, 19),
('MQR_EmployeeOfficialCheck_status', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeOfficialCheck_voucherID', 'MQS_EmployeeOfficialCheck', 'MPR_EmployeeOfficialCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeOfficialCheck', 'EmployeeOfficialCheck', 'EmployeeOfficialCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeofficial', 'MC_EmployeeOfficialCheck', 'MUM_EmployeeOfficialCheck', 'MQS_EmployeeOfficialCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeOfficialCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeOfficialCheck'),
('MAA_EmployeeOfficialCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeOfficialCheck');

-- EmployeeOfficialPersonnelAssess (org.evlaren.hrsystem.employeeofficial.main.EmployeeOfficialPersonnelAssessMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeOfficialPersonnelAssess', 'EmployeeOfficialPersonnelAssess', 'EmployeeOfficialApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeOfficialPersonnelAssess', 'EmployeeOfficialPersonnelAssess', 'EmployeeOfficialApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeofficial', 'MC_EmployeeOfficialApply', 'MUM_EmployeeOfficialPersonnelAssess', 'MQS_EmployeeOfficialApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeOfficialPersonnelAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeOfficialPersonnelAssess'),
('MAA_EmployeeOfficialPersonnelAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeOfficialPersonnelAssess');

-- EmployeeOfficialReport (org.evlaren.hrsystem.employeeofficial.main.EmployeeOfficialReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeOfficialReport', 'EmployeeOfficialReport', 'EmployeeOfficialReport', 0);

-- EmployeeOfficialSuperiorAssess (org.evlaren.hrsystem.employeeofficial.main.EmployeeOfficialSuperiorAssessMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeOfficialSuperiorAssess', 'EmployeeOfficialSuperiorAssess', 'EmployeeOfficialApply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeOfficialSuperiorAssess', 'EmployeeOfficialSuperiorAssess', 'EmployeeOfficialApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeofficial', 'MC_EmployeeOfficialApply', 'MUM_EmployeeOfficialSuperiorAssess', 'MQS_EmployeeOfficialApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeOfficialSuperiorAssess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeOfficialSuperiorAssess'),
('MAA_EmployeeOfficialSuperiorAssess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeOfficialSuperiorAssess');

-- EmployeeLeaveRegister (org.evlaren.hrsystem.employeeredeploy.main.EmployeeLeaveRegisterMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeLeaveRegister', 'EmployeeLeaveRegister', 'EmployeeLeaveRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeLeaveRegister', 'EmployeeLeaveRegister_default', 'EmployeeLeaveRegister默认方案', 1, 1, 1, 'MC_EmployeeLeaveRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeLeaveRegister_voucherID', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeLeaveRegister_voucherDate', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeLeaveRegister_applyDate', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_applyDate', 'applyDate', 'applyDate', 1, 120, 3),
('MQR_EmployeeLeaveRegister_contractDueDate', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_contractDueDate', 'contractDueDate', 'contractDueDate', 1, 120, 4),
('MQR_EmployeeLeaveRegister_handler', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_handler', 'handler', 'handler', 1, 120, 5),
('MQR_EmployeeLeaveRegister_joinDate', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_joinDate', 'joinDate', 'joinDate', 1, 120, 6),
('MQR_EmployeeLeaveRegister_leaveDate', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_leaveDate', 'leaveDate', 'leaveDate', 1, 120, 7),
('MQR_EmployeeLeaveRegister_leaveReason', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_leaveReason', 'leaveReason', 'leaveReason', 1, 120, 8),
('MQR_EmployeeLeaveRegister_positionState', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_positionState', 'positionState', 'positionState', 1, 120, 9),
('MQR_EmployeeLeaveRegister_remark', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_remark', 'remark', 'remark', 1, 120, 10),
('MQR_EmployeeLeaveRegister_srcMActivityOid', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_EmployeeLeaveRegister_srcMClassOid', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_EmployeeLeaveRegister_srcVoucherID', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_EmployeeLeaveRegister_srcVoucherOid', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_EmployeeLeaveRegister_vocherSource', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_EmployeeLeaveRegister_belongDepartment', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_belongDepartment', 'belongDepartment', 'belongDepartment', 1, 120, 16),
('MQR_EmployeeLeaveRegister_belongPosition', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_belongPosition', 'belongPosition', 'belongPosition', 1, 120, 17),
('MQR_EmployeeLeaveRegister_gestor', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_EmployeeLeaveRegister_leaveMan', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_leaveMan', 'leaveMan', 'leaveMan', 1, 120, 19),
('MQR_EmployeeLeaveRegister_creator', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_creator', 'creator', 'creator', 1, 120, 20),
('MQR_EmployeeLeaveRegister_status', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeLeaveRegister_voucherID', 'MQS_EmployeeLeaveRegister', 'MPR_EmployeeLeaveRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeLeaveRegister', 'EmployeeLeaveRegister', 'EmployeeLeaveRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeredeploy', 'MC_EmployeeLeaveRegister', 'MUM_EmployeeLeaveRegister', 'MQS_EmployeeLeaveRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeLeaveRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeLeaveRegister'),
('MAA_EmployeeLeaveRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeLeaveRegister');

-- EmployeePartTime (org.evlaren.hrsystem.employeeredeploy.main.EmployeePartTimeMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeePartTime', 'EmployeePartTime', 'EmployeeRedeployRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeRedeployRegister', 'EmployeeRedeployRegister_default', 'EmployeeRedeployRegister默认方案', 1, 1, 1, 'MC_EmployeeRedeployRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeRedeployRegister_voucherID', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeRedeployRegister_voucherDate', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeRedeployRegister_checkOid', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_checkOid', 'checkOid', 'checkOid', 1, 120, 3),
('MQR_EmployeeRedeployRegister_formerSalary', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_formerSalary', 'formerSalary', 'formerSalary', 1, 120, 4),
('MQR_EmployeeRedeployRegister_formerSalaryStandard', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_formerSalaryStandard', 'formerSalaryStandard', 'formerSalaryStandard', 1, 120, 5),
('MQR_EmployeeRedeployRegister_handler', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_handler', 'handler', 'handler', 1, 120, 6),
('MQR_EmployeeRedeployRegister_partTimeExistSalary', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_partTimeExistSalary', 'partTimeExistSalary', 'partTimeExistSalary', 1, 120, 7),
('MQR_EmployeeRedeployRegister_partTimeSalary', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_partTimeSalary', 'partTimeSalary', 'partTimeSalary', 1, 120, 8),
('MQR_EmployeeRedeployRegister_redployDate', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_redployDate', 'redployDate', 'redployDate', 1, 120, 9),
('MQR_EmployeeRedeployRegister_redployReason', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_redployReason', 'redployReason', 'redployReason', 1, 120, 10),
('MQR_EmployeeRedeployRegister_redploySalary', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_redploySalary', 'redploySalary', 'redploySalary', 1, 120, 11),
('MQR_EmployeeRedeployRegister_redployType', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_redployType', 'redployType', 'redployType', 1, 120, 12),
('MQR_EmployeeRedeployRegister_remark', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_remark', 'remark', 'remark', 1, 120, 13),
('MQR_EmployeeRedeployRegister_salaryStandard', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_salaryStandard', 'salaryStandard', 'salaryStandard', 1, 120, 14),
('MQR_EmployeeRedeployRegister_srcMActivityOid', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_EmployeeRedeployRegister_srcMClassOid', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_EmployeeRedeployRegister_srcVoucherID', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_EmployeeRedeployRegister_srcVoucherOid', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_EmployeeRedeployRegister_vocherSource', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_EmployeeRedeployRegister_formerCompany', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_formerCompany', 'formerCompany', 'formerCompany', 1, 120, 20),
('MQR_EmployeeRedeployRegister_status', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeRedeployRegister_voucherID', 'MQS_EmployeeRedeployRegister', 'MPR_EmployeeRedeployRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeePartTime', 'EmployeePartTime', 'EmployeeRedeployRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeredeploy', 'MC_EmployeeRedeployRegister', 'MUM_EmployeePartTime', 'MQS_EmployeeRedeployRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeePartTime_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeePartTime'),
('MAA_EmployeePartTime_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeePartTime');

-- EmployeeRedeployRegister (org.evlaren.hrsystem.employeeredeploy.main.EmployeeRedeployRegisterMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeRedeployRegister', 'EmployeeRedeployRegister', 'EmployeeRedeployRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeRedeployRegister', 'EmployeeRedeployRegister', 'EmployeeRedeployRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeredeploy', 'MC_EmployeeRedeployRegister', 'MUM_EmployeeRedeployRegister', 'MQS_EmployeeRedeployRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeRedeployRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeRedeployRegister'),
('MAA_EmployeeRedeployRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeRedeployRegister');

-- EmployeeSalaryAdjustment (org.evlaren.hrsystem.employeeredeploy.main.EmployeeSalaryAdjustmentMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeSalaryAdjustment', 'EmployeeSalaryAdjustment', 'EmployeeRedeployRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeSalaryAdjustment', 'EmployeeSalaryAdjustment', 'EmployeeRedeployRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeredeploy', 'MC_EmployeeRedeployRegister', 'MUM_EmployeeSalaryAdjustment', 'MQS_EmployeeRedeployRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeSalaryAdjustment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeSalaryAdjustment'),
('MAA_EmployeeSalaryAdjustment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeSalaryAdjustment');

-- EmployeeTransfer (org.evlaren.hrsystem.employeeredeploy.main.EmployeeTransferMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeTransfer', 'EmployeeTransfer', 'EmployeeRedeployRegister', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeTransfer', 'EmployeeTransfer', 'EmployeeRedeployRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_employeeredeploy', 'MC_EmployeeRedeployRegister', 'MUM_EmployeeTransfer', 'MQS_EmployeeRedeployRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeTransfer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeTransfer'),
('MAA_EmployeeTransfer_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeTransfer');

-- HrTransferReport (org.evlaren.hrsystem.employeeredeploy.main.HrTransferReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HrTransferReport', 'HrTransferReport', 'HrTransferReport', 0);

-- HRSystemSetting (org.evlaren.hrsystem.hrsystemsetting.main.HRSystemSettingMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HRSystemSetting', 'HRSystemSetting', 'HRSystemSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HRSystemSetting', 'HRSystemSetting_default', 'HRSystemSetting默认方案', 1, 1, 1, 'MC_HRSystemSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HRSystemSetting_allowInputSignIn', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_allowInputSignIn', 'allowInputSignIn', 'allowInputSignIn', 1, 120, 1),
('MQR_HRSystemSetting_baseTax', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_baseTax', 'baseTax', 'baseTax', 1, 120, 2),
('MQR_HRSystemSetting_clearOvertime', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_clearOvertime', 'clearOvertime', 'clearOvertime', 1, 120, 3),
('MQR_HRSystemSetting_dayPrecision', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_dayPrecision', 'dayPrecision', 'dayPrecision', 1, 120, 4),
('MQR_HRSystemSetting_isAllowRepeat', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_isAllowRepeat', 'isAllowRepeat', 'isAllowRepeat', 1, 120, 5),
('MQR_HRSystemSetting_minDaysForHoliday', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_minDaysForHoliday', 'minDaysForHoliday', 'minDaysForHoliday', 1, 120, 6),
('MQR_HRSystemSetting_noNumberIsFree', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_noNumberIsFree', 'noNumberIsFree', 'noNumberIsFree', 1, 120, 7),
('MQR_HRSystemSetting_overtimePrecision', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_overtimePrecision', 'overtimePrecision', 'overtimePrecision', 1, 120, 8),
('MQR_HRSystemSetting_overtimeUnits', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_overtimeUnits', 'overtimeUnits', 'overtimeUnits', 1, 120, 9),
('MQR_HRSystemSetting_payoffDay', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_payoffDay', 'payoffDay', 'payoffDay', 1, 120, 10),
('MQR_HRSystemSetting_probation', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_probation', 'probation', 'probation', 1, 120, 11),
('MQR_HRSystemSetting_recruitAppWeek', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_recruitAppWeek', 'recruitAppWeek', 'recruitAppWeek', 1, 120, 12),
('MQR_HRSystemSetting_seniorityCalcStandard', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_seniorityCalcStandard', 'seniorityCalcStandard', 'seniorityCalcStandard', 1, 120, 13),
('MQR_HRSystemSetting_seniorityStandard', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_seniorityStandard', 'seniorityStandard', 'seniorityStandard', 1, 120, 14),
('MQR_HRSystemSetting_staffMoreBudget', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_staffMoreBudget', 'staffMoreBudget', 'staffMoreBudget', 1, 120, 15),
('MQR_HRSystemSetting_workTime', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_workTime', 'workTime', 'workTime', 1, 120, 16),
('MQR_HRSystemSetting_creator', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_creator', 'creator', 'creator', 1, 120, 17),
('MQR_HRSystemSetting_company', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_company', 'company', 'company', 1, 120, 18),
('MQR_HRSystemSetting_status', 'MQS_HRSystemSetting', 'MPR_HRSystemSetting_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HRSystemSetting', 'HRSystemSetting', 'HRSystemSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_hrsystemsetting', 'MC_HRSystemSetting', 'MUM_HRSystemSetting', 'MQS_HRSystemSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HRSystemSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_save', 5, 0, 1, 2, 'MAC_save', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_HRSystemSetting'),
('MAA_HRSystemSetting_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_HRSystemSetting');

-- PayCount (org.evlaren.hrsystem.paymanage.main.PayCountMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PayCount', 'PayCount', 'PayCount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PayCount', 'PayCount_default', 'PayCount默认方案', 1, 1, 1, 'MC_PayCount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PayCount_voucherID', 'MQS_PayCount', 'MPR_PayCount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PayCount_voucherDate', 'MQS_PayCount', 'MPR_PayCount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PayCount_handler', 'MQS_PayCount', 'MPR_PayCount_handler', 'handler', 'handler', 1, 120, 3),
('MQR_PayCount_month', 'MQS_PayCount', 'MPR_PayCount_month', 'month', 'month', 1, 120, 4),
('MQR_PayCount_remark', 'MQS_PayCount', 'MPR_PayCount_remark', 'remark', 'remark', 1, 120, 5),
('MQR_PayCount_srcMActivityOid', 'MQS_PayCount', 'MPR_PayCount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_PayCount_srcMClassOid', 'MQS_PayCount', 'MPR_PayCount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_PayCount_srcVoucherID', 'MQS_PayCount', 'MPR_PayCount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_PayCount_srcVoucherOid', 'MQS_PayCount', 'MPR_PayCount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_PayCount_vocherSource', 'MQS_PayCount', 'MPR_PayCount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_PayCount_year', 'MQS_PayCount', 'MPR_PayCount_year', 'year', 'year', 1, 120, 11),
('MQR_PayCount_gestor', 'MQS_PayCount', 'MPR_PayCount_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_PayCount_creator', 'MQS_PayCount', 'MPR_PayCount_creator', 'creator', 'creator', 1, 120, 13),
('MQR_PayCount_company', 'MQS_PayCount', 'MPR_PayCount_company', 'company', 'company', 1, 120, 14),
('MQR_PayCount_status', 'MQS_PayCount', 'MPR_PayCount_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PayCount_voucherID', 'MQS_PayCount', 'MPR_PayCount_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PayCount', 'PayCount', 'PayCount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_paymanage', 'MC_PayCount', 'MUM_PayCount', 'MQS_PayCount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PayCount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PayCount'),
('MAA_PayCount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PayCount'),
('MAA_PayCount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PayCount'),
('MAA_PayCount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PayCount'),
('MAA_PayCount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PayCount'),
('MAA_PayCount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PayCount'),
('MAA_PayCount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PayCount'),
('MAA_PayCount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PayCount'),
('MAA_PayCount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PayCount'),
('MAA_PayCount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PayCount'),
('MAA_PayCount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PayCount');

-- PayCountQuery (org.evlaren.hrsystem.paymanage.main.PayCountQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PayCountQuery', 'PayCountQuery', 'PayCountQuery', 0);

-- PayDefine (org.evlaren.hrsystem.paymanage.main.PayDefineMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PayDefine', 'PayDefine', 'PayDefine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PayDefine', 'PayDefine_default', 'PayDefine默认方案', 1, 1, 1, 'MC_PayDefine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PayDefine_voucherID', 'MQS_PayDefine', 'MPR_PayDefine_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PayDefine_voucherDate', 'MQS_PayDefine', 'MPR_PayDefine_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PayDefine_enable', 'MQS_PayDefine', 'MPR_PayDefine_enable', 'enable', 'enable', 1, 120, 3),
('MQR_PayDefine_handler', 'MQS_PayDefine', 'MPR_PayDefine_handler', 'handler', 'handler', 1, 120, 4),
('MQR_PayDefine_payName', 'MQS_PayDefine', 'MPR_PayDefine_payName', 'payName', 'payName', 1, 120, 5),
('MQR_PayDefine_remark', 'MQS_PayDefine', 'MPR_PayDefine_remark', 'remark', 'remark', 1, 120, 6),
('MQR_PayDefine_srcMActivityOid', 'MQS_PayDefine', 'MPR_PayDefine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_PayDefine_srcMClassOid', 'MQS_PayDefine', 'MPR_PayDefine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_PayDefine_srcVoucherID', 'MQS_PayDefine', 'MPR_PayDefine_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_PayDefine_srcVoucherOid', 'MQS_PayDefine', 'MPR_PayDefine_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_PayDefine_vocherSource', 'MQS_PayDefine', 'MPR_PayDefine_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_PayDefine_gestor', 'MQS_PayDefine', 'MPR_PayDefine_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_PayDefine_creator', 'MQS_PayDefine', 'MPR_PayDefine_creator', 'creator', 'creator', 1, 120, 13),
('MQR_PayDefine_company', 'MQS_PayDefine', 'MPR_PayDefine_company', 'company', 'company', 1, 120, 14),
('MQR_PayDefine_status', 'MQS_PayDefine', 'MPR_PayDefine_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PayDefine_voucherID', 'MQS_PayDefine', 'MPR_PayDefine_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PayDefine', 'PayDefine', 'PayDefine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_paymanage', 'MC_PayDefine', 'MUM_PayDefine', 'MQS_PayDefine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PayDefine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PayDefine'),
('MAA_PayDefine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PayDefine'),
('MAA_PayDefine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PayDefine'),
('MAA_PayDefine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PayDefine'),
('MAA_PayDefine_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PayDefine'),
('MAA_PayDefine_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PayDefine'),
('MAA_PayDefine_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PayDefine'),
('MAA_PayDefine_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PayDefine'),
('MAA_PayDefine_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PayDefine'),
('MAA_PayDefine_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PayDefine'),
('MAA_PayDefine_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PayDefine');

-- PaySystem (org.evlaren.hrsystem.paymanage.main.PaySystemMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PaySystem', 'PaySystem', 'PaySystem', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PaySystem', 'PaySystem_default', 'PaySystem默认方案', 1, 1, 1, 'MC_PaySystem');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PaySystem_voucherID', 'MQS_PaySystem', 'MPR_PaySystem_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PaySystem_voucherDate', 'MQS_PaySystem', 'MPR_PaySystem_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PaySystem_handler', 'MQS_PaySystem', 'MPR_PaySystem_handler', 'handler', 'handler', 1, 120, 3),
('MQR_PaySystem_isActualTotal', 'MQS_PaySystem', 'MPR_PaySystem_isActualTotal', 'isActualTotal', 'isActualTotal', 1, 120, 4),
('MQR_PaySystem_isPayroll', 'MQS_PaySystem', 'MPR_PaySystem_isPayroll', 'isPayroll', 'isPayroll', 1, 120, 5),
('MQR_PaySystem_remark', 'MQS_PaySystem', 'MPR_PaySystem_remark', 'remark', 'remark', 1, 120, 6),
('MQR_PaySystem_srcMActivityOid', 'MQS_PaySystem', 'MPR_PaySystem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_PaySystem_srcMClassOid', 'MQS_PaySystem', 'MPR_PaySystem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_PaySystem_srcVoucherID', 'MQS_PaySystem', 'MPR_PaySystem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_PaySystem_srcVoucherOid', 'MQS_PaySystem', 'MPR_PaySystem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_PaySystem_systemName', 'MQS_PaySystem', 'MPR_PaySystem_systemName', 'systemName', 'systemName', 1, 120, 11),
('MQR_PaySystem_titleRank', 'MQS_PaySystem', 'MPR_PaySystem_titleRank', 'titleRank', 'titleRank', 1, 120, 12),
('MQR_PaySystem_vocherSource', 'MQS_PaySystem', 'MPR_PaySystem_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_PaySystem_whetherEffective', 'MQS_PaySystem', 'MPR_PaySystem_whetherEffective', 'whetherEffective', 'whetherEffective', 1, 120, 14),
('MQR_PaySystem_gestor', 'MQS_PaySystem', 'MPR_PaySystem_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_PaySystem_creator', 'MQS_PaySystem', 'MPR_PaySystem_creator', 'creator', 'creator', 1, 120, 16),
('MQR_PaySystem_company', 'MQS_PaySystem', 'MPR_PaySystem_company', 'company', 'company', 1, 120, 17),
('MQR_PaySystem_status', 'MQS_PaySystem', 'MPR_PaySystem_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PaySystem_voucherID', 'MQS_PaySystem', 'MPR_PaySystem_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PaySystem', 'PaySystem', 'PaySystem', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_paymanage', 'MC_PaySystem', 'MUM_PaySystem', 'MQS_PaySystem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PaySystem_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PaySystem'),
('MAA_PaySystem_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PaySystem'),
('MAA_PaySystem_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PaySystem'),
('MAA_PaySystem_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PaySystem'),
('MAA_PaySystem_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PaySystem'),
('MAA_PaySystem_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PaySystem'),
('MAA_PaySystem_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PaySystem'),
('MAA_PaySystem_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PaySystem'),
('MAA_PaySystem_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PaySystem'),
('MAA_PaySystem_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PaySystem'),
('MAA_PaySystem_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PaySystem');

-- TaxInstall (org.evlaren.hrsystem.paymanage.main.TaxInstallMain, HdVoucherWithAttachEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaxInstall', 'TaxInstall', 'TaxInstall', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TaxInstall', 'TaxInstall_default', 'TaxInstall默认方案', 1, 1, 1, 'MC_TaxInstall');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaxInstall_voucherID', 'MQS_TaxInstall', 'MPR_TaxInstall_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TaxInstall_voucherDate', 'MQS_TaxInstall', 'MPR_TaxInstall_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TaxInstall_handler', 'MQS_TaxInstall', 'MPR_TaxInstall_handler', 'handler', 'handler', 1, 120, 3),
('MQR_TaxInstall_remark', 'MQS_TaxInstall', 'MPR_TaxInstall_remark', 'remark', 'remark', 1, 120, 4),
('MQR_TaxInstall_srcMActivityOid', 'MQS_TaxInstall', 'MPR_TaxInstall_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_TaxInstall_srcMClassOid', 'MQS_TaxInstall', 'MPR_TaxInstall_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_TaxInstall_srcVoucherID', 'MQS_TaxInstall', 'MPR_TaxInstall_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_TaxInstall_srcVoucherOid', 'MQS_TaxInstall', 'MPR_TaxInstall_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_TaxInstall_taxBase', 'MQS_TaxInstall', 'MPR_TaxInstall_taxBase', 'taxBase', 'taxBase', 1, 120, 9),
('MQR_TaxInstall_vocherSource', 'MQS_TaxInstall', 'MPR_TaxInstall_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_TaxInstall_gestor', 'MQS_TaxInstall', 'MPR_TaxInstall_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_TaxInstall_creator', 'MQS_TaxInstall', 'MPR_TaxInstall_creator', 'creator', 'creator', 1, 120, 12),
('MQR_TaxInstall_company', 'MQS_TaxInstall', 'MPR_TaxInstall_company', 'company', 'company', 1, 120, 13),
('MQR_TaxInstall_status', 'MQS_TaxInstall', 'MPR_TaxInstall_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TaxInstall_voucherID', 'MQS_TaxInstall', 'MPR_TaxInstall_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaxInstall', 'TaxInstall', 'TaxInstall', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_paymanage', 'MC_TaxInstall', 'MUM_TaxInstall', 'MQS_TaxInstall');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaxInstall_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaxInstall'),
('MAA_TaxInstall_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaxInstall'),
('MAA_TaxInstall_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaxInstall'),
('MAA_TaxInstall_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaxInstall'),
('MAA_TaxInstall_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TaxInstall'),
('MAA_TaxInstall_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TaxInstall'),
('MAA_TaxInstall_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TaxInstall'),
('MAA_TaxInstall_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TaxInstall'),
('MAA_TaxInstall_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TaxInstall'),
('MAA_TaxInstall_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TaxInstall'),
('MAA_TaxInstall_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TaxInstall');

-- EmployeeEvaluation (org.evlaren.hrsystem.performancemanage.main.EmployeeEvaluationMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeEvaluation', 'EmployeeEvaluation', 'EmployeeEvaluation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeEvaluation', 'EmployeeEvaluation_default', 'EmployeeEvaluation默认方案', 1, 1, 1, 'MC_EmployeeEvaluation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeEvaluation_voucherID', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeEvaluation_voucherDate', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeEvaluation_evaluateMonth', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_evaluateMonth', 'evaluateMonth', 'evaluateMonth', 1, 120, 3),
('MQR_EmployeeEvaluation_evaluateYear', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_evaluateYear', 'evaluateYear', 'evaluateYear', 1, 120, 4),
('MQR_EmployeeEvaluation_gestorDate', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 5),
('MQR_EmployeeEvaluation_handler', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_handler', 'handler', 'handler', 1, 120, 6),
('MQR_EmployeeEvaluation_release', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_release', 'release', 'release', 1, 120, 7),
('MQR_EmployeeEvaluation_remark', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_remark', 'remark', 'remark', 1, 120, 8),
('MQR_EmployeeEvaluation_srcMActivityOid', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_EmployeeEvaluation_srcMClassOid', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_EmployeeEvaluation_srcVoucherID', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_EmployeeEvaluation_srcVoucherOid', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_EmployeeEvaluation_versionNum', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_versionNum', 'versionNum', 'versionNum', 1, 120, 13),
('MQR_EmployeeEvaluation_vocherSource', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_EmployeeEvaluation_gestor', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_EmployeeEvaluation_creator', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_creator', 'creator', 'creator', 1, 120, 16),
('MQR_EmployeeEvaluation_company', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_company', 'company', 'company', 1, 120, 17),
('MQR_EmployeeEvaluation_status', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeEvaluation_voucherID', 'MQS_EmployeeEvaluation', 'MPR_EmployeeEvaluation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeEvaluation', 'EmployeeEvaluation', 'EmployeeEvaluation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_performancemanage', 'MC_EmployeeEvaluation', 'MUM_EmployeeEvaluation', 'MQS_EmployeeEvaluation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeEvaluation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeEvaluation'),
('MAA_EmployeeEvaluation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeEvaluation');

-- EmployeeEvaluationQuery (org.evlaren.hrsystem.performancemanage.main.EmployeeEvaluationQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeEvaluationQuery', 'EmployeeEvaluationQuery', 'EmployeeEvaluationQuery', 0);

-- HrEvaluationReport (org.evlaren.hrsystem.performancemanage.main.HrEvaluationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HrEvaluationReport', 'HrEvaluationReport', 'HrEvaluationReport', 0);

-- AnnualRecrPlan (org.evlaren.hrsystem.recruitmanage.main.AnnualRecrPlanMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnualRecrPlan', 'AnnualRecrPlan', 'AnnualRecrPlan', 0);

-- ApplyEntryEmploy (org.evlaren.hrsystem.recruitmanage.main.ApplyEntryEmployMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ApplyEntryEmploy', 'ApplyEntryEmploy', 'ApplyEntryEmploy', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ApplyEntryEmploy', 'ApplyEntryEmploy_default', 'ApplyEntryEmploy默认方案', 1, 1, 1, 'MC_ApplyEntryEmploy');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ApplyEntryEmploy_voucherID', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ApplyEntryEmploy_voucherDate', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ApplyEntryEmploy_address', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_address', 'address', 'address', 1, 120, 3),
('MQR_ApplyEntryEmploy_age', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_age', 'age', 'age', 1, 120, 4),
('MQR_ApplyEntryEmploy_applyDate', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_applyDate', 'applyDate', 'applyDate', 1, 120, 5),
('MQR_ApplyEntryEmploy_bank', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_bank', 'bank', 'bank', 1, 120, 6),
('MQR_ApplyEntryEmploy_bankId', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_bankId', 'bankId', 'bankId', 1, 120, 7),
('MQR_ApplyEntryEmploy_born', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_born', 'born', 'born', 1, 120, 8),
('MQR_ApplyEntryEmploy_cardId', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_cardId', 'cardId', 'cardId', 1, 120, 9),
('MQR_ApplyEntryEmploy_domicile', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_domicile', 'domicile', 'domicile', 1, 120, 10),
('MQR_ApplyEntryEmploy_email', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_email', 'email', 'email', 1, 120, 11),
('MQR_ApplyEntryEmploy_emerContact', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_emerContact', 'emerContact', 'emerContact', 1, 120, 12),
('MQR_ApplyEntryEmploy_emerTell', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_emerTell', 'emerTell', 'emerTell', 1, 120, 13),
('MQR_ApplyEntryEmploy_entryDate', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_entryDate', 'entryDate', 'entryDate', 1, 120, 14),
('MQR_ApplyEntryEmploy_handler', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_handler', 'handler', 'handler', 1, 120, 15),
('MQR_ApplyEntryEmploy_header', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_header', 'header', 'header', 1, 120, 16),
('MQR_ApplyEntryEmploy_height', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_height', 'height', 'height', 1, 120, 17),
('MQR_ApplyEntryEmploy_houseType', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_houseType', 'houseType', 'houseType', 1, 120, 18),
('MQR_ApplyEntryEmploy_imEId', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_imEId', 'imEId', 'imEId', 1, 120, 19),
('MQR_ApplyEntryEmploy_joinPartyDate', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_joinPartyDate', 'joinPartyDate', 'joinPartyDate', 1, 120, 20),
('MQR_ApplyEntryEmploy_status', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ApplyEntryEmploy_voucherID', 'MQS_ApplyEntryEmploy', 'MPR_ApplyEntryEmploy_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ApplyEntryEmploy', 'ApplyEntryEmploy', 'ApplyEntryEmploy', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_ApplyEntryEmploy', 'MUM_ApplyEntryEmploy', 'MQS_ApplyEntryEmploy');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ApplyEntryEmploy_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ApplyEntryEmploy'),
('MAA_ApplyEntryEmploy_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ApplyEntryEmploy');

-- ApplyForEmploy (org.evlaren.hrsystem.recruitmanage.main.ApplyForEmployMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ApplyForEmploy', 'ApplyForEmploy', 'ApplyForEmploy', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ApplyForEmploy', 'ApplyForEmploy_default', 'ApplyForEmploy默认方案', 1, 1, 1, 'MC_ApplyForEmploy');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ApplyForEmploy_voucherID', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ApplyForEmploy_voucherDate', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ApplyForEmploy_address', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_address', 'address', 'address', 1, 120, 3),
('MQR_ApplyForEmploy_age', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_age', 'age', 'age', 1, 120, 4),
('MQR_ApplyForEmploy_applyDate', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_applyDate', 'applyDate', 'applyDate', 1, 120, 5),
('MQR_ApplyForEmploy_bank', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_bank', 'bank', 'bank', 1, 120, 6),
('MQR_ApplyForEmploy_bankId', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_bankId', 'bankId', 'bankId', 1, 120, 7),
('MQR_ApplyForEmploy_born', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_born', 'born', 'born', 1, 120, 8),
('MQR_ApplyForEmploy_cardId', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_cardId', 'cardId', 'cardId', 1, 120, 9),
('MQR_ApplyForEmploy_domicile', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_domicile', 'domicile', 'domicile', 1, 120, 10),
('MQR_ApplyForEmploy_email', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_email', 'email', 'email', 1, 120, 11),
('MQR_ApplyForEmploy_emerContact', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_emerContact', 'emerContact', 'emerContact', 1, 120, 12),
('MQR_ApplyForEmploy_emerTell', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_emerTell', 'emerTell', 'emerTell', 1, 120, 13),
('MQR_ApplyForEmploy_handler', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_handler', 'handler', 'handler', 1, 120, 14),
('MQR_ApplyForEmploy_header', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_header', 'header', 'header', 1, 120, 15),
('MQR_ApplyForEmploy_height', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_height', 'height', 'height', 1, 120, 16),
('MQR_ApplyForEmploy_houseType', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_houseType', 'houseType', 'houseType', 1, 120, 17),
('MQR_ApplyForEmploy_imEId', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_imEId', 'imEId', 'imEId', 1, 120, 18),
('MQR_ApplyForEmploy_joinPartyDate', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_joinPartyDate', 'joinPartyDate', 'joinPartyDate', 1, 120, 19),
('MQR_ApplyForEmploy_laborContract', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_laborContract', 'laborContract', 'laborContract', 1, 120, 20),
('MQR_ApplyForEmploy_status', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ApplyForEmploy_voucherID', 'MQS_ApplyForEmploy', 'MPR_ApplyForEmploy_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ApplyForEmploy', 'ApplyForEmploy', 'ApplyForEmploy', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_ApplyForEmploy', 'MUM_ApplyForEmploy', 'MQS_ApplyForEmploy');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ApplyForEmploy_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ApplyForEmploy'),
('MAA_ApplyForEmploy_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ApplyForEmploy');

-- EmployManage (org.evlaren.hrsystem.recruitmanage.main.EmployManageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployManage', 'EmployManage', 'EmployRecord', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployRecord', 'EmployRecord_default', 'EmployRecord默认方案', 1, 1, 1, 'MC_EmployRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployRecord_code', 'MQS_EmployRecord', 'MPR_EmployRecord_code', 'code', 'code', 1, 120, 1),
('MQR_EmployRecord_name', 'MQS_EmployRecord', 'MPR_EmployRecord_name', 'name', 'name', 1, 120, 2),
('MQR_EmployRecord_birthday', 'MQS_EmployRecord', 'MPR_EmployRecord_birthday', 'birthday', 'birthday', 1, 120, 3),
('MQR_EmployRecord_employerCode', 'MQS_EmployRecord', 'MPR_EmployRecord_employerCode', 'employerCode', 'employerCode', 1, 120, 4),
('MQR_EmployRecord_endDate', 'MQS_EmployRecord', 'MPR_EmployRecord_endDate', 'endDate', 'endDate', 1, 120, 5),
('MQR_EmployRecord_enterDate', 'MQS_EmployRecord', 'MPR_EmployRecord_enterDate', 'enterDate', 'enterDate', 1, 120, 6),
('MQR_EmployRecord_idCard', 'MQS_EmployRecord', 'MPR_EmployRecord_idCard', 'idCard', 'idCard', 1, 120, 7),
('MQR_EmployRecord_notArrayReason', 'MQS_EmployRecord', 'MPR_EmployRecord_notArrayReason', 'notArrayReason', 'notArrayReason', 1, 120, 8),
('MQR_EmployRecord_recruitState', 'MQS_EmployRecord', 'MPR_EmployRecord_recruitState', 'recruitState', 'recruitState', 1, 120, 9),
('MQR_EmployRecord_remark', 'MQS_EmployRecord', 'MPR_EmployRecord_remark', 'remark', 'remark', 1, 120, 10),
('MQR_EmployRecord_startDate', 'MQS_EmployRecord', 'MPR_EmployRecord_startDate', 'startDate', 'startDate', 1, 120, 11),
('MQR_EmployRecord_enterDepart', 'MQS_EmployRecord', 'MPR_EmployRecord_enterDepart', 'enterDepart', 'enterDepart', 1, 120, 12),
('MQR_EmployRecord_enterJob', 'MQS_EmployRecord', 'MPR_EmployRecord_enterJob', 'enterJob', 'enterJob', 1, 120, 13),
('MQR_EmployRecord_enterPosition', 'MQS_EmployRecord', 'MPR_EmployRecord_enterPosition', 'enterPosition', 'enterPosition', 1, 120, 14),
('MQR_EmployRecord_enterState', 'MQS_EmployRecord', 'MPR_EmployRecord_enterState', 'enterState', 'enterState', 1, 120, 15),
('MQR_EmployRecord_resume', 'MQS_EmployRecord', 'MPR_EmployRecord_resume', 'resume', 'resume', 1, 120, 16),
('MQR_EmployRecord_creator', 'MQS_EmployRecord', 'MPR_EmployRecord_creator', 'creator', 'creator', 1, 120, 17),
('MQR_EmployRecord_company', 'MQS_EmployRecord', 'MPR_EmployRecord_company', 'company', 'company', 1, 120, 18),
('MQR_EmployRecord_status', 'MQS_EmployRecord', 'MPR_EmployRecord_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployRecord_code', 'MQS_EmployRecord', 'MPR_EmployRecord_code', 'code', 'code', 8, 1, 1),
('MQC_EmployRecord_name', 'MQS_EmployRecord', 'MPR_EmployRecord_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EmployRecord_code', 'MPR_EmployRecord_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployManage', 'EmployManage', 'EmployRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_EmployRecord', 'MUM_EmployManage', 'MQS_EmployRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployManage'),
('MAA_EmployManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployManage'),
('MAA_EmployManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployManage'),
('MAA_EmployManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployManage'),
('MAA_EmployManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployManage'),
('MAA_EmployManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployManage'),
('MAA_EmployManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployManage');

-- EmployeeChannel (org.evlaren.hrsystem.recruitmanage.main.EmployeeChannelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeChannel', 'EmployeeChannel', 'EmployeeChannel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeChannel', 'EmployeeChannel_default', 'EmployeeChannel默认方案', 1, 1, 1, 'MC_EmployeeChannel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeChannel_code', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_code', 'code', 'code', 1, 120, 1),
('MQR_EmployeeChannel_name', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_name', 'name', 'name', 1, 120, 2),
('MQR_EmployeeChannel_remark', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EmployeeChannel_creator', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EmployeeChannel_company', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_company', 'company', 'company', 1, 120, 5),
('MQR_EmployeeChannel_status', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeChannel_code', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_code', 'code', 'code', 8, 1, 1),
('MQC_EmployeeChannel_name', 'MQS_EmployeeChannel', 'MPR_EmployeeChannel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EmployeeChannel_code', 'MPR_EmployeeChannel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeChannel', 'EmployeeChannel', 'EmployeeChannel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_EmployeeChannel', 'MUM_EmployeeChannel', 'MQS_EmployeeChannel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeChannel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeChannel'),
('MAA_EmployeeChannel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeChannel');

-- EnterState (org.evlaren.hrsystem.recruitmanage.main.EnterStateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EnterState', 'EnterState', 'EnterState', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EnterState', 'EnterState_default', 'EnterState默认方案', 1, 1, 1, 'MC_EnterState');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EnterState_code', 'MQS_EnterState', 'MPR_EnterState_code', 'code', 'code', 1, 120, 1),
('MQR_EnterState_name', 'MQS_EnterState', 'MPR_EnterState_name', 'name', 'name', 1, 120, 2),
('MQR_EnterState_remark', 'MQS_EnterState', 'MPR_EnterState_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EnterState_creator', 'MQS_EnterState', 'MPR_EnterState_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EnterState_company', 'MQS_EnterState', 'MPR_EnterState_company', 'company', 'company', 1, 120, 5),
('MQR_EnterState_status', 'MQS_EnterState', 'MPR_EnterState_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EnterState_code', 'MQS_EnterState', 'MPR_EnterState_code', 'code', 'code', 8, 1, 1),
('MQC_EnterState_name', 'MQS_EnterState', 'MPR_EnterState_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EnterState_code', 'MPR_EnterState_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EnterState', 'EnterState', 'EnterState', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_EnterState', 'MUM_EnterState', 'MQS_EnterState');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EnterState_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EnterState'),
('MAA_EnterState_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EnterState'),
('MAA_EnterState_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EnterState'),
('MAA_EnterState_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EnterState'),
('MAA_EnterState_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EnterState'),
('MAA_EnterState_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EnterState'),
('MAA_EnterState_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EnterState');

-- InterviewManage (org.evlaren.hrsystem.recruitmanage.main.InterviewManageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InterviewManage', 'InterviewManage', 'InterviewRecord', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InterviewRecord', 'InterviewRecord_default', 'InterviewRecord默认方案', 1, 1, 1, 'MC_InterviewRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InterviewRecord_code', 'MQS_InterviewRecord', 'MPR_InterviewRecord_code', 'code', 'code', 1, 120, 1),
('MQR_InterviewRecord_name', 'MQS_InterviewRecord', 'MPR_InterviewRecord_name', 'name', 'name', 1, 120, 2),
('MQR_InterviewRecord_interviewAddr', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewAddr', 'interviewAddr', 'interviewAddr', 1, 120, 3),
('MQR_InterviewRecord_interviewCode', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewCode', 'interviewCode', 'interviewCode', 1, 120, 4),
('MQR_InterviewRecord_interviewDate', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewDate', 'interviewDate', 'interviewDate', 1, 120, 5),
('MQR_InterviewRecord_interviewResult', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewResult', 'interviewResult', 'interviewResult', 1, 120, 6),
('MQR_InterviewRecord_interviewState', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewState', 'interviewState', 'interviewState', 1, 120, 7),
('MQR_InterviewRecord_remark', 'MQS_InterviewRecord', 'MPR_InterviewRecord_remark', 'remark', 'remark', 1, 120, 8),
('MQR_InterviewRecord_interviewPeople', 'MQS_InterviewRecord', 'MPR_InterviewRecord_interviewPeople', 'interviewPeople', 'interviewPeople', 1, 120, 9),
('MQR_InterviewRecord_reInterviewPeople', 'MQS_InterviewRecord', 'MPR_InterviewRecord_reInterviewPeople', 'reInterviewPeople', 'reInterviewPeople', 1, 120, 10),
('MQR_InterviewRecord_resume', 'MQS_InterviewRecord', 'MPR_InterviewRecord_resume', 'resume', 'resume', 1, 120, 11),
('MQR_InterviewRecord_creator', 'MQS_InterviewRecord', 'MPR_InterviewRecord_creator', 'creator', 'creator', 1, 120, 12),
('MQR_InterviewRecord_company', 'MQS_InterviewRecord', 'MPR_InterviewRecord_company', 'company', 'company', 1, 120, 13),
('MQR_InterviewRecord_status', 'MQS_InterviewRecord', 'MPR_InterviewRecord_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InterviewRecord_code', 'MQS_InterviewRecord', 'MPR_InterviewRecord_code', 'code', 'code', 8, 1, 1),
('MQC_InterviewRecord_name', 'MQS_InterviewRecord', 'MPR_InterviewRecord_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InterviewRecord_code', 'MPR_InterviewRecord_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InterviewManage', 'InterviewManage', 'InterviewRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_InterviewRecord', 'MUM_InterviewManage', 'MQS_InterviewRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InterviewManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InterviewManage'),
('MAA_InterviewManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InterviewManage'),
('MAA_InterviewManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InterviewManage'),
('MAA_InterviewManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InterviewManage'),
('MAA_InterviewManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InterviewManage'),
('MAA_InterviewManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InterviewManage'),
('MAA_InterviewManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InterviewManage');

-- InterviewShow (org.evlaren.hrsystem.recruitmanage.main.InterviewShowMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InterviewShow', 'InterviewShow', 'InterviewRecord', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InterviewShow', 'InterviewShow', 'InterviewRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_InterviewRecord', 'MUM_InterviewShow', 'MQS_InterviewRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InterviewShow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InterviewShow'),
('MAA_InterviewShow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InterviewShow'),
('MAA_InterviewShow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InterviewShow'),
('MAA_InterviewShow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InterviewShow'),
('MAA_InterviewShow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InterviewShow'),
('MAA_InterviewShow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InterviewShow'),
('MAA_InterviewShow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InterviewShow');

-- LuYongInfo (org.evlaren.hrsystem.recruitmanage.main.LuYongInfoMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LuYongInfo', 'LuYongInfo', 'LuYongInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LuYongInfo', 'LuYongInfo_default', 'LuYongInfo默认方案', 1, 1, 1, 'MC_LuYongInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LuYongInfo_voucherID', 'MQS_LuYongInfo', 'MPR_LuYongInfo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_LuYongInfo_voucherDate', 'MQS_LuYongInfo', 'MPR_LuYongInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_LuYongInfo_comingDate', 'MQS_LuYongInfo', 'MPR_LuYongInfo_comingDate', 'comingDate', 'comingDate', 1, 120, 3),
('MQR_LuYongInfo_contractDeadline', 'MQS_LuYongInfo', 'MPR_LuYongInfo_contractDeadline', 'contractDeadline', 'contractDeadline', 1, 120, 4),
('MQR_LuYongInfo_dealDate', 'MQS_LuYongInfo', 'MPR_LuYongInfo_dealDate', 'dealDate', 'dealDate', 1, 120, 5),
('MQR_LuYongInfo_handler', 'MQS_LuYongInfo', 'MPR_LuYongInfo_handler', 'handler', 'handler', 1, 120, 6),
('MQR_LuYongInfo_luYongDate', 'MQS_LuYongInfo', 'MPR_LuYongInfo_luYongDate', 'luYongDate', 'luYongDate', 1, 120, 7),
('MQR_LuYongInfo_luYongPerson', 'MQS_LuYongInfo', 'MPR_LuYongInfo_luYongPerson', 'luYongPerson', 'luYongPerson', 1, 120, 8),
('MQR_LuYongInfo_luYongType', 'MQS_LuYongInfo', 'MPR_LuYongInfo_luYongType', 'luYongType', 'luYongType', 1, 120, 9),
('MQR_LuYongInfo_probation', 'MQS_LuYongInfo', 'MPR_LuYongInfo_probation', 'probation', 'probation', 1, 120, 10),
('MQR_LuYongInfo_probationSalary', 'MQS_LuYongInfo', 'MPR_LuYongInfo_probationSalary', 'probationSalary', 'probationSalary', 1, 120, 11),
('MQR_LuYongInfo_remark', 'MQS_LuYongInfo', 'MPR_LuYongInfo_remark', 'remark', 'remark', 1, 120, 12),
('MQR_LuYongInfo_salary', 'MQS_LuYongInfo', 'MPR_LuYongInfo_salary', 'salary', 'salary', 1, 120, 13),
('MQR_LuYongInfo_srcMActivityOid', 'MQS_LuYongInfo', 'MPR_LuYongInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_LuYongInfo_srcMClassOid', 'MQS_LuYongInfo', 'MPR_LuYongInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_LuYongInfo_srcVoucherID', 'MQS_LuYongInfo', 'MPR_LuYongInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_LuYongInfo_srcVoucherOid', 'MQS_LuYongInfo', 'MPR_LuYongInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_LuYongInfo_vocherSource', 'MQS_LuYongInfo', 'MPR_LuYongInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_LuYongInfo_welfare', 'MQS_LuYongInfo', 'MPR_LuYongInfo_welfare', 'welfare', 'welfare', 1, 120, 19),
('MQR_LuYongInfo_dealPerson', 'MQS_LuYongInfo', 'MPR_LuYongInfo_dealPerson', 'dealPerson', 'dealPerson', 1, 120, 20),
('MQR_LuYongInfo_status', 'MQS_LuYongInfo', 'MPR_LuYongInfo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LuYongInfo_voucherID', 'MQS_LuYongInfo', 'MPR_LuYongInfo_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LuYongInfo', 'LuYongInfo', 'LuYongInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_LuYongInfo', 'MUM_LuYongInfo', 'MQS_LuYongInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LuYongInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LuYongInfo'),
('MAA_LuYongInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LuYongInfo');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_LuYongInfo_1', 'LuYongInfo', 'LuYongInfo', 1, 0, 1, 'MC_LuYongInfo', 'MUM_LuYongInfo');

-- PeopleResumeApplyentryReport (org.evlaren.hrsystem.recruitmanage.main.PeopleResumeApplyentryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PeopleResumeApplyentryReport', 'PeopleResumeApplyentryReport', 'PeopleResumeApplyentryReport', 0);

-- RecruitApp (org.evlaren.hrsystem.recruitmanage.main.RecruitAppMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RecruitApp', 'RecruitApp', 'RecruitApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RecruitApply', 'RecruitApply_default', 'RecruitApply默认方案', 1, 1, 1, 'MC_RecruitApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RecruitApply_voucherID', 'MQS_RecruitApply', 'MPR_RecruitApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RecruitApply_voucherDate', 'MQS_RecruitApply', 'MPR_RecruitApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RecruitApply_appCause', 'MQS_RecruitApply', 'MPR_RecruitApply_appCause', 'appCause', 'appCause', 1, 120, 3),
('MQR_RecruitApply_appDate', 'MQS_RecruitApply', 'MPR_RecruitApply_appDate', 'appDate', 'appDate', 1, 120, 4),
('MQR_RecruitApply_appPeopNum', 'MQS_RecruitApply', 'MPR_RecruitApply_appPeopNum', 'appPeopNum', 'appPeopNum', 1, 120, 5),
('MQR_RecruitApply_handler', 'MQS_RecruitApply', 'MPR_RecruitApply_handler', 'handler', 'handler', 1, 120, 6),
('MQR_RecruitApply_remark', 'MQS_RecruitApply', 'MPR_RecruitApply_remark', 'remark', 'remark', 1, 120, 7),
('MQR_RecruitApply_srcMActivityOid', 'MQS_RecruitApply', 'MPR_RecruitApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_RecruitApply_srcMClassOid', 'MQS_RecruitApply', 'MPR_RecruitApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_RecruitApply_srcVoucherID', 'MQS_RecruitApply', 'MPR_RecruitApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_RecruitApply_srcVoucherOid', 'MQS_RecruitApply', 'MPR_RecruitApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_RecruitApply_vocherSource', 'MQS_RecruitApply', 'MPR_RecruitApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_RecruitApply_appDept', 'MQS_RecruitApply', 'MPR_RecruitApply_appDept', 'appDept', 'appDept', 1, 120, 13),
('MQR_RecruitApply_appor', 'MQS_RecruitApply', 'MPR_RecruitApply_appor', 'appor', 'appor', 1, 120, 14),
('MQR_RecruitApply_gestor', 'MQS_RecruitApply', 'MPR_RecruitApply_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_RecruitApply_recruitPlan', 'MQS_RecruitApply', 'MPR_RecruitApply_recruitPlan', 'recruitPlan', 'recruitPlan', 1, 120, 16),
('MQR_RecruitApply_voucherMaker', 'MQS_RecruitApply', 'MPR_RecruitApply_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 120, 17),
('MQR_RecruitApply_creator', 'MQS_RecruitApply', 'MPR_RecruitApply_creator', 'creator', 'creator', 1, 120, 18),
('MQR_RecruitApply_company', 'MQS_RecruitApply', 'MPR_RecruitApply_company', 'company', 'company', 1, 120, 19),
('MQR_RecruitApply_status', 'MQS_RecruitApply', 'MPR_RecruitApply_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RecruitApply_voucherID', 'MQS_RecruitApply', 'MPR_RecruitApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RecruitApp', 'RecruitApp', 'RecruitApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_RecruitApply', 'MUM_RecruitApp', 'MQS_RecruitApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RecruitApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RecruitApp'),
('MAA_RecruitApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RecruitApp'),
('MAA_RecruitApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RecruitApp'),
('MAA_RecruitApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RecruitApp'),
('MAA_RecruitApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RecruitApp'),
('MAA_RecruitApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RecruitApp'),
('MAA_RecruitApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RecruitApp'),
('MAA_RecruitApp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RecruitApp'),
('MAA_RecruitApp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RecruitApp'),
('MAA_RecruitApp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RecruitApp'),
('MAA_RecruitApp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RecruitApp');

-- RecruitPlan (org.evlaren.hrsystem.recruitmanage.main.RecruitPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RecruitPlan', 'RecruitPlan', 'RecruitPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RecruitPlan', 'RecruitPlan_default', 'RecruitPlan默认方案', 1, 1, 1, 'MC_RecruitPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RecruitPlan_voucherID', 'MQS_RecruitPlan', 'MPR_RecruitPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RecruitPlan_voucherDate', 'MQS_RecruitPlan', 'MPR_RecruitPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RecruitPlan_endDate', 'MQS_RecruitPlan', 'MPR_RecruitPlan_endDate', 'endDate', 'endDate', 1, 120, 3),
('MQR_RecruitPlan_handler', 'MQS_RecruitPlan', 'MPR_RecruitPlan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_RecruitPlan_publishDate', 'MQS_RecruitPlan', 'MPR_RecruitPlan_publishDate', 'publishDate', 'publishDate', 1, 120, 5),
('MQR_RecruitPlan_realityArrive', 'MQS_RecruitPlan', 'MPR_RecruitPlan_realityArrive', 'realityArrive', 'realityArrive', 1, 120, 6),
('MQR_RecruitPlan_recruitMedia', 'MQS_RecruitPlan', 'MPR_RecruitPlan_recruitMedia', 'recruitMedia', 'recruitMedia', 1, 120, 7),
('MQR_RecruitPlan_recruitNum', 'MQS_RecruitPlan', 'MPR_RecruitPlan_recruitNum', 'recruitNum', 'recruitNum', 1, 120, 8),
('MQR_RecruitPlan_remark', 'MQS_RecruitPlan', 'MPR_RecruitPlan_remark', 'remark', 'remark', 1, 120, 9),
('MQR_RecruitPlan_srcMActivityOid', 'MQS_RecruitPlan', 'MPR_RecruitPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_RecruitPlan_srcMClassOid', 'MQS_RecruitPlan', 'MPR_RecruitPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_RecruitPlan_srcVoucherID', 'MQS_RecruitPlan', 'MPR_RecruitPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_RecruitPlan_srcVoucherOid', 'MQS_RecruitPlan', 'MPR_RecruitPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_RecruitPlan_startDate', 'MQS_RecruitPlan', 'MPR_RecruitPlan_startDate', 'startDate', 'startDate', 1, 120, 14),
('MQR_RecruitPlan_vocherSource', 'MQS_RecruitPlan', 'MPR_RecruitPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_RecruitPlan_gestor', 'MQS_RecruitPlan', 'MPR_RecruitPlan_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_RecruitPlan_peopleResume', 'MQS_RecruitPlan', 'MPR_RecruitPlan_peopleResume', 'peopleResume', 'peopleResume', 1, 120, 17),
('MQR_RecruitPlan_creator', 'MQS_RecruitPlan', 'MPR_RecruitPlan_creator', 'creator', 'creator', 1, 120, 18),
('MQR_RecruitPlan_company', 'MQS_RecruitPlan', 'MPR_RecruitPlan_company', 'company', 'company', 1, 120, 19),
('MQR_RecruitPlan_status', 'MQS_RecruitPlan', 'MPR_RecruitPlan_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RecruitPlan_voucherID', 'MQS_RecruitPlan', 'MPR_RecruitPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RecruitPlan', 'RecruitPlan', 'RecruitPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_RecruitPlan', 'MUM_RecruitPlan', 'MQS_RecruitPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RecruitPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RecruitPlan'),
('MAA_RecruitPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RecruitPlan');

-- ResumeManage (org.evlaren.hrsystem.recruitmanage.main.ResumeManageMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResumeManage', 'ResumeManage', 'PeopleResume', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PeopleResume', 'PeopleResume_default', 'PeopleResume默认方案', 1, 1, 1, 'MC_PeopleResume');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PeopleResume_voucherID', 'MQS_PeopleResume', 'MPR_PeopleResume_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PeopleResume_name', 'MQS_PeopleResume', 'MPR_PeopleResume_name', 'name', 'name', 1, 120, 2),
('MQR_PeopleResume_voucherDate', 'MQS_PeopleResume', 'MPR_PeopleResume_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_PeopleResume_age', 'MQS_PeopleResume', 'MPR_PeopleResume_age', 'age', 'age', 1, 120, 4),
('MQR_PeopleResume_appraiseOnself', 'MQS_PeopleResume', 'MPR_PeopleResume_appraiseOnself', 'appraiseOnself', 'appraiseOnself', 1, 120, 5),
('MQR_PeopleResume_birthAddress', 'MQS_PeopleResume', 'MPR_PeopleResume_birthAddress', 'birthAddress', 'birthAddress', 1, 120, 6),
('MQR_PeopleResume_birthday', 'MQS_PeopleResume', 'MPR_PeopleResume_birthday', 'birthday', 'birthday', 1, 120, 7),
('MQR_PeopleResume_bloodType', 'MQS_PeopleResume', 'MPR_PeopleResume_bloodType', 'bloodType', 'bloodType', 1, 120, 8),
('MQR_PeopleResume_catchDate', 'MQS_PeopleResume', 'MPR_PeopleResume_catchDate', 'catchDate', 'catchDate', 1, 120, 9),
('MQR_PeopleResume_certificate', 'MQS_PeopleResume', 'MPR_PeopleResume_certificate', 'certificate', 'certificate', 1, 120, 10),
('MQR_PeopleResume_closedPerson', 'MQS_PeopleResume', 'MPR_PeopleResume_closedPerson', 'closedPerson', 'closedPerson', 1, 120, 11),
('MQR_PeopleResume_closedPersonPhone', 'MQS_PeopleResume', 'MPR_PeopleResume_closedPersonPhone', 'closedPersonPhone', 'closedPersonPhone', 1, 120, 12),
('MQR_PeopleResume_educationExpression', 'MQS_PeopleResume', 'MPR_PeopleResume_educationExpression', 'educationExpression', 'educationExpression', 1, 120, 13),
('MQR_PeopleResume_educationalBackground', 'MQS_PeopleResume', 'MPR_PeopleResume_educationalBackground', 'educationalBackground', 'educationalBackground', 1, 120, 14),
('MQR_PeopleResume_email', 'MQS_PeopleResume', 'MPR_PeopleResume_email', 'email', 'email', 1, 120, 15),
('MQR_PeopleResume_getResource', 'MQS_PeopleResume', 'MPR_PeopleResume_getResource', 'getResource', 'getResource', 1, 120, 16),
('MQR_PeopleResume_handler', 'MQS_PeopleResume', 'MPR_PeopleResume_handler', 'handler', 'handler', 1, 120, 17),
('MQR_PeopleResume_height', 'MQS_PeopleResume', 'MPR_PeopleResume_height', 'height', 'height', 1, 120, 18),
('MQR_PeopleResume_highestEducation', 'MQS_PeopleResume', 'MPR_PeopleResume_highestEducation', 'highestEducation', 'highestEducation', 1, 120, 19),
('MQR_PeopleResume_highestJob', 'MQS_PeopleResume', 'MPR_PeopleResume_highestJob', 'highestJob', 'highestJob', 1, 120, 20),
('MQR_PeopleResume_status', 'MQS_PeopleResume', 'MPR_PeopleResume_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PeopleResume_voucherID', 'MQS_PeopleResume', 'MPR_PeopleResume_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_PeopleResume_name', 'MQS_PeopleResume', 'MPR_PeopleResume_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ResumeManage', 'ResumeManage', 'PeopleResume', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_PeopleResume', 'MUM_ResumeManage', 'MQS_PeopleResume');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ResumeManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ResumeManage'),
('MAA_ResumeManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ResumeManage'),
('MAA_ResumeManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ResumeManage'),
('MAA_ResumeManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ResumeManage'),
('MAA_ResumeManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ResumeManage'),
('MAA_ResumeManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ResumeManage'),
('MAA_ResumeManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ResumeManage'),
('MAA_ResumeManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ResumeManage'),
('MAA_ResumeManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ResumeManage'),
('MAA_ResumeManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ResumeManage'),
('MAA_ResumeManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ResumeManage');
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_ResumeManage_1', 'ResumeManage', 'PeopleResume', 1, 0, 1, 'MC_PeopleResume', 'MUM_ResumeManage');

-- RuZhiInfo (org.evlaren.hrsystem.recruitmanage.main.RuZhiInfoMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RuZhiInfo', 'RuZhiInfo', 'RuZhiInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RuZhiInfo', 'RuZhiInfo_default', 'RuZhiInfo默认方案', 1, 1, 1, 'MC_RuZhiInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RuZhiInfo_voucherID', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RuZhiInfo_name', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_name', 'name', 'name', 1, 120, 2),
('MQR_RuZhiInfo_voucherDate', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_RuZhiInfo_accumulatMoneyNo', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_accumulatMoneyNo', 'accumulatMoneyNo', 'accumulatMoneyNo', 1, 120, 4),
('MQR_RuZhiInfo_assurerNo', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_assurerNo', 'assurerNo', 'assurerNo', 1, 120, 5),
('MQR_RuZhiInfo_bankCardID', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_bankCardID', 'bankCardID', 'bankCardID', 1, 120, 6),
('MQR_RuZhiInfo_bankName', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_bankName', 'bankName', 'bankName', 1, 120, 7),
('MQR_RuZhiInfo_beOfficialDate', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_beOfficialDate', 'beOfficialDate', 'beOfficialDate', 1, 120, 8),
('MQR_RuZhiInfo_contractEndDate', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_contractEndDate', 'contractEndDate', 'contractEndDate', 1, 120, 9),
('MQR_RuZhiInfo_dealDate', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_dealDate', 'dealDate', 'dealDate', 1, 120, 10),
('MQR_RuZhiInfo_handler', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_handler', 'handler', 'handler', 1, 120, 11),
('MQR_RuZhiInfo_remark', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_remark', 'remark', 'remark', 1, 120, 12),
('MQR_RuZhiInfo_ruZhiDate', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_ruZhiDate', 'ruZhiDate', 'ruZhiDate', 1, 120, 13),
('MQR_RuZhiInfo_srcMActivityOid', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_RuZhiInfo_srcMClassOid', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_RuZhiInfo_srcVoucherID', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_RuZhiInfo_srcVoucherOid', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_RuZhiInfo_vocherSource', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_RuZhiInfo_assurerType', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_assurerType', 'assurerType', 'assurerType', 1, 120, 19),
('MQR_RuZhiInfo_dealPerson', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_dealPerson', 'dealPerson', 'dealPerson', 1, 120, 20),
('MQR_RuZhiInfo_status', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RuZhiInfo_voucherID', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_RuZhiInfo_name', 'MQS_RuZhiInfo', 'MPR_RuZhiInfo_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RuZhiInfo', 'RuZhiInfo', 'RuZhiInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_RuZhiInfo', 'MUM_RuZhiInfo', 'MQS_RuZhiInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RuZhiInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RuZhiInfo'),
('MAA_RuZhiInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RuZhiInfo');

-- StaffingPlanChange (org.evlaren.hrsystem.recruitmanage.main.StaffingPlanChangeMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffingPlanChange', 'StaffingPlanChange', 'StaffingPlanChange', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StaffingPlanChange', 'StaffingPlanChange_default', 'StaffingPlanChange默认方案', 1, 1, 1, 'MC_StaffingPlanChange');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StaffingPlanChange_voucherID', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StaffingPlanChange_voucherDate', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StaffingPlanChange_applyDate', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_applyDate', 'applyDate', 'applyDate', 1, 120, 3),
('MQR_StaffingPlanChange_changeTotalNum', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_changeTotalNum', 'changeTotalNum', 'changeTotalNum', 1, 120, 4),
('MQR_StaffingPlanChange_handler', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_handler', 'handler', 'handler', 1, 120, 5),
('MQR_StaffingPlanChange_orgnlToalNum', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_orgnlToalNum', 'orgnlToalNum', 'orgnlToalNum', 1, 120, 6),
('MQR_StaffingPlanChange_remark', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_remark', 'remark', 'remark', 1, 120, 7),
('MQR_StaffingPlanChange_srcMActivityOid', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_StaffingPlanChange_srcMClassOid', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_StaffingPlanChange_srcVoucherID', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_StaffingPlanChange_srcVoucherOid', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_StaffingPlanChange_vocherSource', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_StaffingPlanChange_applyDept', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_applyDept', 'applyDept', 'applyDept', 1, 120, 13),
('MQR_StaffingPlanChange_applyPerson', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_applyPerson', 'applyPerson', 'applyPerson', 1, 120, 14),
('MQR_StaffingPlanChange_gestor', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_StaffingPlanChange_voucherMaker', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 120, 16),
('MQR_StaffingPlanChange_creator', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_creator', 'creator', 'creator', 1, 120, 17),
('MQR_StaffingPlanChange_company', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_company', 'company', 'company', 1, 120, 18),
('MQR_StaffingPlanChange_status', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StaffingPlanChange_voucherID', 'MQS_StaffingPlanChange', 'MPR_StaffingPlanChange_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffingPlanChange', 'StaffingPlanChange', 'StaffingPlanChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_StaffingPlanChange', 'MUM_StaffingPlanChange', 'MQS_StaffingPlanChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffingPlanChange_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StaffingPlanChange'),
('MAA_StaffingPlanChange_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StaffingPlanChange');

-- StaffingSearch (org.evlaren.hrsystem.recruitmanage.main.StaffingSearchMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffingSearch', 'StaffingSearch', 'YearStaffingPlanLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearStaffingPlanLine', 'YearStaffingPlanLine_default', 'YearStaffingPlanLine默认方案', 1, 1, 1, 'MC_YearStaffingPlanLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearStaffingPlanLine_changeNum', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_changeNum', 'changeNum', 'changeNum', 1, 120, 1),
('MQR_YearStaffingPlanLine_index', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_index', 'index', 'index', 1, 120, 2),
('MQR_YearStaffingPlanLine_lackNum', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_lackNum', 'lackNum', 'lackNum', 1, 120, 3),
('MQR_YearStaffingPlanLine_lastYearPlanNum', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_lastYearPlanNum', 'lastYearPlanNum', 'lastYearPlanNum', 1, 120, 4),
('MQR_YearStaffingPlanLine_nowStaffNum', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_nowStaffNum', 'nowStaffNum', 'nowStaffNum', 1, 120, 5),
('MQR_YearStaffingPlanLine_nowYearPlanNum', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_nowYearPlanNum', 'nowYearPlanNum', 'nowYearPlanNum', 1, 120, 6),
('MQR_YearStaffingPlanLine_parentId', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_parentId', 'parentId', 'parentId', 1, 120, 7),
('MQR_YearStaffingPlanLine_remark', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_remark', 'remark', 'remark', 1, 120, 8),
('MQR_YearStaffingPlanLine_srcVoucherLineOid', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 9),
('MQR_YearStaffingPlanLine_usedQty', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_usedQty', 'usedQty', 'usedQty', 1, 120, 10),
('MQR_YearStaffingPlanLine_yearRecrStaff', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_yearRecrStaff', 'yearRecrStaff', 'yearRecrStaff', 1, 120, 11),
('MQR_YearStaffingPlanLine_department', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_department', 'department', 'department', 1, 120, 12),
('MQR_YearStaffingPlanLine_firmPosition', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_firmPosition', 'firmPosition', 'firmPosition', 1, 120, 13),
('MQR_YearStaffingPlanLine_orgunit', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_orgunit', 'orgunit', 'orgunit', 1, 120, 14),
('MQR_YearStaffingPlanLine_parent', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_parent', 'parent', 'parent', 1, 120, 15),
('MQR_YearStaffingPlanLine_planMoneyBegin', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_planMoneyBegin', 'planMoneyBegin', 'planMoneyBegin', 1, 120, 16),
('MQR_YearStaffingPlanLine_planMoneyEnd', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_planMoneyEnd', 'planMoneyEnd', 'planMoneyEnd', 1, 120, 17),
('MQR_YearStaffingPlanLine_creator', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_creator', 'creator', 'creator', 1, 120, 18),
('MQR_YearStaffingPlanLine_company', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_company', 'company', 'company', 1, 120, 19),
('MQR_YearStaffingPlanLine_status', 'MQS_YearStaffingPlanLine', 'MPR_YearStaffingPlanLine_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffingSearch', 'StaffingSearch', 'YearStaffingPlanLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_YearStaffingPlanLine', 'MUM_StaffingSearch', 'MQS_YearStaffingPlanLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StaffingSearch_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StaffingSearch'),
('MAA_StaffingSearch_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StaffingSearch'),
('MAA_StaffingSearch_find', 3, 0, 1, 1, 'MAC_find', 'MUM_StaffingSearch');

-- YearStaffingPlan (org.evlaren.hrsystem.recruitmanage.main.YearStaffingPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YearStaffingPlan', 'YearStaffingPlan', 'YearStaffingPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_YearStaffingPlan', 'YearStaffingPlan_default', 'YearStaffingPlan默认方案', 1, 1, 1, 'MC_YearStaffingPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_YearStaffingPlan_voucherID', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_YearStaffingPlan_voucherDate', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_YearStaffingPlan_handler', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_YearStaffingPlan_remark', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_remark', 'remark', 'remark', 1, 120, 4),
('MQR_YearStaffingPlan_srcMActivityOid', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_YearStaffingPlan_srcMClassOid', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_YearStaffingPlan_srcVoucherID', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_YearStaffingPlan_srcVoucherOid', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_YearStaffingPlan_staffPlanDate', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_staffPlanDate', 'staffPlanDate', 'staffPlanDate', 1, 120, 9),
('MQR_YearStaffingPlan_version', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_version', 'version', 'version', 1, 120, 10),
('MQR_YearStaffingPlan_versionNum', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_versionNum', 'versionNum', 'versionNum', 1, 120, 11),
('MQR_YearStaffingPlan_vocherSource', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_YearStaffingPlan_year', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_year', 'year', 'year', 1, 120, 13),
('MQR_YearStaffingPlan_gestor', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_YearStaffingPlan_staffPlanPerson', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_staffPlanPerson', 'staffPlanPerson', 'staffPlanPerson', 1, 120, 15),
('MQR_YearStaffingPlan_voucherMaker', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_voucherMaker', 'voucherMaker', 'voucherMaker', 1, 120, 16),
('MQR_YearStaffingPlan_creator', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_creator', 'creator', 'creator', 1, 120, 17),
('MQR_YearStaffingPlan_company', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_company', 'company', 'company', 1, 120, 18),
('MQR_YearStaffingPlan_status', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_YearStaffingPlan_voucherID', 'MQS_YearStaffingPlan', 'MPR_YearStaffingPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_YearStaffingPlan', 'YearStaffingPlan', 'YearStaffingPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_recruitmanage', 'MC_YearStaffingPlan', 'MUM_YearStaffingPlan', 'MQS_YearStaffingPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_YearStaffingPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_YearStaffingPlan'),
('MAA_YearStaffingPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_YearStaffingPlan');

-- AddWorkAppManage (org.evlaren.hrsystem.timemanage.main.AddWorkAppManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AddWorkAppManage', 'AddWorkAppManage', 'AddWorkAppManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AddWorkAppManage', 'AddWorkAppManage_default', 'AddWorkAppManage默认方案', 1, 1, 1, 'MC_AddWorkAppManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AddWorkAppManage_voucherID', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AddWorkAppManage_voucherDate', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AddWorkAppManage_addCount', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_addCount', 'addCount', 'addCount', 1, 120, 3),
('MQR_AddWorkAppManage_addUnit', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_addUnit', 'addUnit', 'addUnit', 1, 120, 4),
('MQR_AddWorkAppManage_beginTime', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_beginTime', 'beginTime', 'beginTime', 1, 120, 5),
('MQR_AddWorkAppManage_endTime', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_endTime', 'endTime', 'endTime', 1, 120, 6),
('MQR_AddWorkAppManage_handler', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_handler', 'handler', 'handler', 1, 120, 7),
('MQR_AddWorkAppManage_oldAddCount', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_oldAddCount', 'oldAddCount', 'oldAddCount', 1, 120, 8),
('MQR_AddWorkAppManage_remark', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_remark', 'remark', 'remark', 1, 120, 9),
('MQR_AddWorkAppManage_restStatus', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_restStatus', 'restStatus', 'restStatus', 1, 120, 10),
('MQR_AddWorkAppManage_srcMActivityOid', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_AddWorkAppManage_srcMClassOid', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_AddWorkAppManage_srcVoucherID', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_AddWorkAppManage_srcVoucherOid', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_AddWorkAppManage_vocherSource', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_AddWorkAppManage_addWorkMan', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_addWorkMan', 'addWorkMan', 'addWorkMan', 1, 120, 16),
('MQR_AddWorkAppManage_department', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_department', 'department', 'department', 1, 120, 17),
('MQR_AddWorkAppManage_gestor', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_AddWorkAppManage_position', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_position', 'position', 'position', 1, 120, 19),
('MQR_AddWorkAppManage_creator', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_creator', 'creator', 'creator', 1, 120, 20),
('MQR_AddWorkAppManage_status', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AddWorkAppManage_voucherID', 'MQS_AddWorkAppManage', 'MPR_AddWorkAppManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AddWorkAppManage', 'AddWorkAppManage', 'AddWorkAppManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_AddWorkAppManage', 'MUM_AddWorkAppManage', 'MQS_AddWorkAppManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AddWorkAppManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AddWorkAppManage'),
('MAA_AddWorkAppManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AddWorkAppManage');

-- AttendanceManage (org.evlaren.hrsystem.timemanage.main.AttendanceManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AttendanceManage', 'AttendanceManage', 'AttendanceManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttendanceManage', 'AttendanceManage_default', 'AttendanceManage默认方案', 1, 1, 1, 'MC_AttendanceManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttendanceManage_voucherID', 'MQS_AttendanceManage', 'MPR_AttendanceManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AttendanceManage_voucherDate', 'MQS_AttendanceManage', 'MPR_AttendanceManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AttendanceManage_attendanceDate', 'MQS_AttendanceManage', 'MPR_AttendanceManage_attendanceDate', 'attendanceDate', 'attendanceDate', 1, 120, 3),
('MQR_AttendanceManage_handler', 'MQS_AttendanceManage', 'MPR_AttendanceManage_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AttendanceManage_remark', 'MQS_AttendanceManage', 'MPR_AttendanceManage_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AttendanceManage_srcMActivityOid', 'MQS_AttendanceManage', 'MPR_AttendanceManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_AttendanceManage_srcMClassOid', 'MQS_AttendanceManage', 'MPR_AttendanceManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_AttendanceManage_srcVoucherID', 'MQS_AttendanceManage', 'MPR_AttendanceManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_AttendanceManage_srcVoucherOid', 'MQS_AttendanceManage', 'MPR_AttendanceManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_AttendanceManage_vocherSource', 'MQS_AttendanceManage', 'MPR_AttendanceManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_AttendanceManage_attendee', 'MQS_AttendanceManage', 'MPR_AttendanceManage_attendee', 'attendee', 'attendee', 1, 120, 11),
('MQR_AttendanceManage_department', 'MQS_AttendanceManage', 'MPR_AttendanceManage_department', 'department', 'department', 1, 120, 12),
('MQR_AttendanceManage_gestor', 'MQS_AttendanceManage', 'MPR_AttendanceManage_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AttendanceManage_regExcType', 'MQS_AttendanceManage', 'MPR_AttendanceManage_regExcType', 'regExcType', 'regExcType', 1, 120, 14),
('MQR_AttendanceManage_register', 'MQS_AttendanceManage', 'MPR_AttendanceManage_register', 'register', 'register', 1, 120, 15),
('MQR_AttendanceManage_creator', 'MQS_AttendanceManage', 'MPR_AttendanceManage_creator', 'creator', 'creator', 1, 120, 16),
('MQR_AttendanceManage_company', 'MQS_AttendanceManage', 'MPR_AttendanceManage_company', 'company', 'company', 1, 120, 17),
('MQR_AttendanceManage_status', 'MQS_AttendanceManage', 'MPR_AttendanceManage_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AttendanceManage_voucherID', 'MQS_AttendanceManage', 'MPR_AttendanceManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AttendanceManage', 'AttendanceManage', 'AttendanceManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_AttendanceManage', 'MUM_AttendanceManage', 'MQS_AttendanceManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AttendanceManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AttendanceManage'),
('MAA_AttendanceManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AttendanceManage');

-- EmployeeSignInAbnormalManage (org.evlaren.hrsystem.timemanage.main.EmployeeSignInAbnormalManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage_default', 'EmployeeSignInAbnormalManage默认方案', 1, 1, 1, 'MC_EmployeeSignInAbnormalManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeSignInAbnormalManage_voucherID', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeSignInAbnormalManage_voucherDate', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeSignInAbnormalManage_handler', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_handler', 'handler', 'handler', 1, 120, 3),
('MQR_EmployeeSignInAbnormalManage_month', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_month', 'month', 'month', 1, 120, 4),
('MQR_EmployeeSignInAbnormalManage_remark', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_remark', 'remark', 'remark', 1, 120, 5),
('MQR_EmployeeSignInAbnormalManage_srcMActivityOid', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_EmployeeSignInAbnormalManage_srcMClassOid', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_EmployeeSignInAbnormalManage_srcVoucherID', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_EmployeeSignInAbnormalManage_srcVoucherOid', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_EmployeeSignInAbnormalManage_vocherSource', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_EmployeeSignInAbnormalManage_year', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_year', 'year', 'year', 1, 120, 11),
('MQR_EmployeeSignInAbnormalManage_department', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_department', 'department', 'department', 1, 120, 12),
('MQR_EmployeeSignInAbnormalManage_firmPosition', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_firmPosition', 'firmPosition', 'firmPosition', 1, 120, 13),
('MQR_EmployeeSignInAbnormalManage_gestor', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_EmployeeSignInAbnormalManage_signInStaff', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_signInStaff', 'signInStaff', 'signInStaff', 1, 120, 15),
('MQR_EmployeeSignInAbnormalManage_creator', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_creator', 'creator', 'creator', 1, 120, 16),
('MQR_EmployeeSignInAbnormalManage_company', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_company', 'company', 'company', 1, 120, 17),
('MQR_EmployeeSignInAbnormalManage_status', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeSignInAbnormalManage_voucherID', 'MQS_EmployeeSignInAbnormalManage', 'MPR_EmployeeSignInAbnormalManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_EmployeeSignInAbnormalManage', 'MUM_EmployeeSignInAbnormalManage', 'MQS_EmployeeSignInAbnormalManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeSignInAbnormalManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeSignInAbnormalManage'),
('MAA_EmployeeSignInAbnormalManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeSignInAbnormalManage');

-- EmployeeSignInManage (org.evlaren.hrsystem.timemanage.main.EmployeeSignInManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeSignInManage', 'EmployeeSignInManage', 'EmployeeSignInManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeSignInManage', 'EmployeeSignInManage_default', 'EmployeeSignInManage默认方案', 1, 1, 1, 'MC_EmployeeSignInManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeSignInManage_voucherID', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeSignInManage_voucherDate', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeSignInManage_handler', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_handler', 'handler', 'handler', 1, 120, 3),
('MQR_EmployeeSignInManage_month', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_month', 'month', 'month', 1, 120, 4),
('MQR_EmployeeSignInManage_remark', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_remark', 'remark', 'remark', 1, 120, 5),
('MQR_EmployeeSignInManage_srcMActivityOid', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_EmployeeSignInManage_srcMClassOid', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_EmployeeSignInManage_srcVoucherID', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_EmployeeSignInManage_srcVoucherOid', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_EmployeeSignInManage_vocherSource', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_EmployeeSignInManage_year', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_year', 'year', 'year', 1, 120, 11),
('MQR_EmployeeSignInManage_gestor', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_EmployeeSignInManage_creator', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_creator', 'creator', 'creator', 1, 120, 13),
('MQR_EmployeeSignInManage_company', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_company', 'company', 'company', 1, 120, 14),
('MQR_EmployeeSignInManage_status', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeSignInManage_voucherID', 'MQS_EmployeeSignInManage', 'MPR_EmployeeSignInManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeSignInManage', 'EmployeeSignInManage', 'EmployeeSignInManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_EmployeeSignInManage', 'MUM_EmployeeSignInManage', 'MQS_EmployeeSignInManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeSignInManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeSignInManage'),
('MAA_EmployeeSignInManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeSignInManage');

-- EmployeeSignInReport (org.evlaren.hrsystem.timemanage.main.EmployeeSignInReportMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeSignInReport', 'EmployeeSignInReport', 'EmployeeSignInReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmployeeSignInReport', 'EmployeeSignInReport_default', 'EmployeeSignInReport默认方案', 1, 1, 1, 'MC_EmployeeSignInReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmployeeSignInReport_voucherID', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_EmployeeSignInReport_voucherDate', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_EmployeeSignInReport_handler', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_handler', 'handler', 'handler', 1, 120, 3),
('MQR_EmployeeSignInReport_month', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_month', 'month', 'month', 1, 120, 4),
('MQR_EmployeeSignInReport_remark', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_remark', 'remark', 'remark', 1, 120, 5),
('MQR_EmployeeSignInReport_srcMActivityOid', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_EmployeeSignInReport_srcMClassOid', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_EmployeeSignInReport_srcVoucherID', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_EmployeeSignInReport_srcVoucherOid', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_EmployeeSignInReport_vocherSource', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_EmployeeSignInReport_year', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_year', 'year', 'year', 1, 120, 11),
('MQR_EmployeeSignInReport_gestor', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_EmployeeSignInReport_creator', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_creator', 'creator', 'creator', 1, 120, 13),
('MQR_EmployeeSignInReport_company', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_company', 'company', 'company', 1, 120, 14),
('MQR_EmployeeSignInReport_status', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmployeeSignInReport_voucherID', 'MQS_EmployeeSignInReport', 'MPR_EmployeeSignInReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmployeeSignInReport', 'EmployeeSignInReport', 'EmployeeSignInReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_EmployeeSignInReport', 'MUM_EmployeeSignInReport', 'MQS_EmployeeSignInReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmployeeSignInReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmployeeSignInReport'),
('MAA_EmployeeSignInReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmployeeSignInReport');

-- HRStatistics (org.evlaren.hrsystem.timemanage.main.HRStatisticsMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HRStatistics', 'HRStatistics', 'HRStatistics', 0);

-- HolidayAppManage (org.evlaren.hrsystem.timemanage.main.HolidayAppManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HolidayAppManage', 'HolidayAppManage', 'HolidayAppManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HolidayAppManage', 'HolidayAppManage_default', 'HolidayAppManage默认方案', 1, 1, 1, 'MC_HolidayAppManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HolidayAppManage_voucherID', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HolidayAppManage_voucherDate', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HolidayAppManage_appDate', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appDate', 'appDate', 'appDate', 1, 120, 3),
('MQR_HolidayAppManage_appDays', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appDays', 'appDays', 'appDays', 1, 120, 4),
('MQR_HolidayAppManage_appRemark', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appRemark', 'appRemark', 'appRemark', 1, 120, 5),
('MQR_HolidayAppManage_beginTime', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_beginTime', 'beginTime', 'beginTime', 1, 120, 6),
('MQR_HolidayAppManage_endTime', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_endTime', 'endTime', 'endTime', 1, 120, 7),
('MQR_HolidayAppManage_handler', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_handler', 'handler', 'handler', 1, 120, 8),
('MQR_HolidayAppManage_remark', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_remark', 'remark', 'remark', 1, 120, 9),
('MQR_HolidayAppManage_signInException', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_signInException', 'signInException', 'signInException', 1, 120, 10),
('MQR_HolidayAppManage_srcMActivityOid', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_HolidayAppManage_srcMClassOid', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_HolidayAppManage_srcVoucherID', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_HolidayAppManage_srcVoucherOid', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_HolidayAppManage_vocherSource', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_HolidayAppManage_writeoff', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_writeoff', 'writeoff', 'writeoff', 1, 120, 16),
('MQR_HolidayAppManage_appHandler', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appHandler', 'appHandler', 'appHandler', 1, 120, 17),
('MQR_HolidayAppManage_appMan', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appMan', 'appMan', 'appMan', 1, 120, 18),
('MQR_HolidayAppManage_appType', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_appType', 'appType', 'appType', 1, 120, 19),
('MQR_HolidayAppManage_department', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_department', 'department', 'department', 1, 120, 20),
('MQR_HolidayAppManage_status', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HolidayAppManage_voucherID', 'MQS_HolidayAppManage', 'MPR_HolidayAppManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HolidayAppManage', 'HolidayAppManage', 'HolidayAppManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_HolidayAppManage', 'MUM_HolidayAppManage', 'MQS_HolidayAppManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HolidayAppManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HolidayAppManage'),
('MAA_HolidayAppManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HolidayAppManage');

-- HolidayVerificationManage (org.evlaren.hrsystem.timemanage.main.HolidayVerificationManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HolidayVerificationManage', 'HolidayVerificationManage', 'HolidayVerificationManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HolidayVerificationManage', 'HolidayVerificationManage_default', 'HolidayVerificationManage默认方案', 1, 1, 1, 'MC_HolidayVerificationManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HolidayVerificationManage_voucherID', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_HolidayVerificationManage_voucherDate', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_HolidayVerificationManage_beginTime', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_beginTime', 'beginTime', 'beginTime', 1, 120, 3),
('MQR_HolidayVerificationManage_endTime', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_HolidayVerificationManage_handler', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_handler', 'handler', 'handler', 1, 120, 5),
('MQR_HolidayVerificationManage_realDays', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_realDays', 'realDays', 'realDays', 1, 120, 6),
('MQR_HolidayVerificationManage_remark', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_remark', 'remark', 'remark', 1, 120, 7),
('MQR_HolidayVerificationManage_srcMActivityOid', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_HolidayVerificationManage_srcMClassOid', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_HolidayVerificationManage_srcVoucherID', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_HolidayVerificationManage_srcVoucherOid', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_HolidayVerificationManage_veificationDate', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_veificationDate', 'veificationDate', 'veificationDate', 1, 120, 12),
('MQR_HolidayVerificationManage_veificationDays', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_veificationDays', 'veificationDays', 'veificationDays', 1, 120, 13),
('MQR_HolidayVerificationManage_veificationRemark', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_veificationRemark', 'veificationRemark', 'veificationRemark', 1, 120, 14),
('MQR_HolidayVerificationManage_vocherSource', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_HolidayVerificationManage_appMan', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_appMan', 'appMan', 'appMan', 1, 120, 16),
('MQR_HolidayVerificationManage_gestor', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_HolidayVerificationManage_holidayApp', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_holidayApp', 'holidayApp', 'holidayApp', 1, 120, 18),
('MQR_HolidayVerificationManage_holidayType', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_holidayType', 'holidayType', 'holidayType', 1, 120, 19),
('MQR_HolidayVerificationManage_veificationHandler', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_veificationHandler', 'veificationHandler', 'veificationHandler', 1, 120, 20),
('MQR_HolidayVerificationManage_status', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HolidayVerificationManage_voucherID', 'MQS_HolidayVerificationManage', 'MPR_HolidayVerificationManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HolidayVerificationManage', 'HolidayVerificationManage', 'HolidayVerificationManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_HolidayVerificationManage', 'MUM_HolidayVerificationManage', 'MQS_HolidayVerificationManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HolidayVerificationManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_HolidayVerificationManage'),
('MAA_HolidayVerificationManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_HolidayVerificationManage');

-- HrBudgetReport (org.evlaren.hrsystem.timemanage.main.HrBudgetReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HrBudgetReport', 'HrBudgetReport', 'HrBudgetReport', 0);

-- MonthSignInAnalysis (org.evlaren.hrsystem.timemanage.main.MonthSignInAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthSignInAnalysis', 'MonthSignInAnalysis', 'MonthSignInAnalysis', 0);

-- OutAppManage (org.evlaren.hrsystem.timemanage.main.OutAppManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutAppManage', 'OutAppManage', 'OutAppManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OutAppManage', 'OutAppManage_default', 'OutAppManage默认方案', 1, 1, 1, 'MC_OutAppManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OutAppManage_voucherID', 'MQS_OutAppManage', 'MPR_OutAppManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OutAppManage_voucherDate', 'MQS_OutAppManage', 'MPR_OutAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OutAppManage_appDate', 'MQS_OutAppManage', 'MPR_OutAppManage_appDate', 'appDate', 'appDate', 1, 120, 3),
('MQR_OutAppManage_appRemark', 'MQS_OutAppManage', 'MPR_OutAppManage_appRemark', 'appRemark', 'appRemark', 1, 120, 4),
('MQR_OutAppManage_handleDate', 'MQS_OutAppManage', 'MPR_OutAppManage_handleDate', 'handleDate', 'handleDate', 1, 120, 5),
('MQR_OutAppManage_handler', 'MQS_OutAppManage', 'MPR_OutAppManage_handler', 'handler', 'handler', 1, 120, 6),
('MQR_OutAppManage_officialOutType', 'MQS_OutAppManage', 'MPR_OutAppManage_officialOutType', 'officialOutType', 'officialOutType', 1, 120, 7),
('MQR_OutAppManage_outDays', 'MQS_OutAppManage', 'MPR_OutAppManage_outDays', 'outDays', 'outDays', 1, 120, 8),
('MQR_OutAppManage_outManNames', 'MQS_OutAppManage', 'MPR_OutAppManage_outManNames', 'outManNames', 'outManNames', 1, 120, 9),
('MQR_OutAppManage_planBackDate', 'MQS_OutAppManage', 'MPR_OutAppManage_planBackDate', 'planBackDate', 'planBackDate', 1, 120, 10),
('MQR_OutAppManage_planSetOutDate', 'MQS_OutAppManage', 'MPR_OutAppManage_planSetOutDate', 'planSetOutDate', 'planSetOutDate', 1, 120, 11),
('MQR_OutAppManage_planTransportation', 'MQS_OutAppManage', 'MPR_OutAppManage_planTransportation', 'planTransportation', 'planTransportation', 1, 120, 12),
('MQR_OutAppManage_remark', 'MQS_OutAppManage', 'MPR_OutAppManage_remark', 'remark', 'remark', 1, 120, 13),
('MQR_OutAppManage_srcMActivityOid', 'MQS_OutAppManage', 'MPR_OutAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_OutAppManage_srcMClassOid', 'MQS_OutAppManage', 'MPR_OutAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_OutAppManage_srcVoucherID', 'MQS_OutAppManage', 'MPR_OutAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_OutAppManage_srcVoucherOid', 'MQS_OutAppManage', 'MPR_OutAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_OutAppManage_vocherSource', 'MQS_OutAppManage', 'MPR_OutAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_OutAppManage_writeoff', 'MQS_OutAppManage', 'MPR_OutAppManage_writeoff', 'writeoff', 'writeoff', 1, 120, 19),
('MQR_OutAppManage_appHandler', 'MQS_OutAppManage', 'MPR_OutAppManage_appHandler', 'appHandler', 'appHandler', 1, 120, 20),
('MQR_OutAppManage_status', 'MQS_OutAppManage', 'MPR_OutAppManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OutAppManage_voucherID', 'MQS_OutAppManage', 'MPR_OutAppManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutAppManage', 'OutAppManage', 'OutAppManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_OutAppManage', 'MUM_OutAppManage', 'MQS_OutAppManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutAppManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutAppManage'),
('MAA_OutAppManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutAppManage'),
('MAA_OutAppManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutAppManage'),
('MAA_OutAppManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutAppManage'),
('MAA_OutAppManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutAppManage'),
('MAA_OutAppManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutAppManage'),
('MAA_OutAppManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutAppManage'),
('MAA_OutAppManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OutAppManage'),
('MAA_OutAppManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OutAppManage'),
('MAA_OutAppManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OutAppManage'),
('MAA_OutAppManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OutAppManage');

-- OutVerificationManage (org.evlaren.hrsystem.timemanage.main.OutVerificationManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutVerificationManage', 'OutVerificationManage', 'OutVerificationManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OutVerificationManage', 'OutVerificationManage_default', 'OutVerificationManage默认方案', 1, 1, 1, 'MC_OutVerificationManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OutVerificationManage_voucherID', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OutVerificationManage_voucherDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OutVerificationManage_appRemark', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_appRemark', 'appRemark', 'appRemark', 1, 120, 3),
('MQR_OutVerificationManage_backDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_backDate', 'backDate', 'backDate', 1, 120, 4),
('MQR_OutVerificationManage_handler', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_handler', 'handler', 'handler', 1, 120, 5),
('MQR_OutVerificationManage_operatorDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_operatorDate', 'operatorDate', 'operatorDate', 1, 120, 6),
('MQR_OutVerificationManage_outDays', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_outDays', 'outDays', 'outDays', 1, 120, 7),
('MQR_OutVerificationManage_planAppRemark', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_planAppRemark', 'planAppRemark', 'planAppRemark', 1, 120, 8),
('MQR_OutVerificationManage_planBackDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_planBackDate', 'planBackDate', 'planBackDate', 1, 120, 9),
('MQR_OutVerificationManage_planSetOutDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_planSetOutDate', 'planSetOutDate', 'planSetOutDate', 1, 120, 10),
('MQR_OutVerificationManage_planTransportation', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_planTransportation', 'planTransportation', 'planTransportation', 1, 120, 11),
('MQR_OutVerificationManage_remark', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_remark', 'remark', 'remark', 1, 120, 12),
('MQR_OutVerificationManage_setOutDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_setOutDate', 'setOutDate', 'setOutDate', 1, 120, 13),
('MQR_OutVerificationManage_srcMActivityOid', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_OutVerificationManage_srcMClassOid', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_OutVerificationManage_srcVoucherID', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_OutVerificationManage_srcVoucherOid', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_OutVerificationManage_verificationDate', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_verificationDate', 'verificationDate', 'verificationDate', 1, 120, 18),
('MQR_OutVerificationManage_vocherSource', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_OutVerificationManage_gestor', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_OutVerificationManage_status', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OutVerificationManage_voucherID', 'MQS_OutVerificationManage', 'MPR_OutVerificationManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutVerificationManage', 'OutVerificationManage', 'OutVerificationManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_OutVerificationManage', 'MUM_OutVerificationManage', 'MQS_OutVerificationManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutVerificationManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OutVerificationManage'),
('MAA_OutVerificationManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OutVerificationManage');

-- SignInManage (org.evlaren.hrsystem.timemanage.main.SignInManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SignInManage', 'SignInManage', 'SignInManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SignInManage', 'SignInManage_default', 'SignInManage默认方案', 1, 1, 1, 'MC_SignInManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SignInManage_voucherID', 'MQS_SignInManage', 'MPR_SignInManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SignInManage_voucherDate', 'MQS_SignInManage', 'MPR_SignInManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SignInManage_appDate', 'MQS_SignInManage', 'MPR_SignInManage_appDate', 'appDate', 'appDate', 1, 120, 3),
('MQR_SignInManage_beginTime', 'MQS_SignInManage', 'MPR_SignInManage_beginTime', 'beginTime', 'beginTime', 1, 120, 4),
('MQR_SignInManage_endTime', 'MQS_SignInManage', 'MPR_SignInManage_endTime', 'endTime', 'endTime', 1, 120, 5),
('MQR_SignInManage_handler', 'MQS_SignInManage', 'MPR_SignInManage_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SignInManage_outplace', 'MQS_SignInManage', 'MPR_SignInManage_outplace', 'outplace', 'outplace', 1, 120, 7),
('MQR_SignInManage_remark', 'MQS_SignInManage', 'MPR_SignInManage_remark', 'remark', 'remark', 1, 120, 8),
('MQR_SignInManage_singInTime', 'MQS_SignInManage', 'MPR_SignInManage_singInTime', 'singInTime', 'singInTime', 1, 120, 9),
('MQR_SignInManage_specificReason', 'MQS_SignInManage', 'MPR_SignInManage_specificReason', 'specificReason', 'specificReason', 1, 120, 10),
('MQR_SignInManage_srcMActivityOid', 'MQS_SignInManage', 'MPR_SignInManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_SignInManage_srcMClassOid', 'MQS_SignInManage', 'MPR_SignInManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_SignInManage_srcVoucherID', 'MQS_SignInManage', 'MPR_SignInManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_SignInManage_srcVoucherOid', 'MQS_SignInManage', 'MPR_SignInManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_SignInManage_vocherSource', 'MQS_SignInManage', 'MPR_SignInManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_SignInManage_appHandler', 'MQS_SignInManage', 'MPR_SignInManage_appHandler', 'appHandler', 'appHandler', 1, 120, 16),
('MQR_SignInManage_department', 'MQS_SignInManage', 'MPR_SignInManage_department', 'department', 'department', 1, 120, 17),
('MQR_SignInManage_gestor', 'MQS_SignInManage', 'MPR_SignInManage_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_SignInManage_position', 'MQS_SignInManage', 'MPR_SignInManage_position', 'position', 'position', 1, 120, 19),
('MQR_SignInManage_singInMan', 'MQS_SignInManage', 'MPR_SignInManage_singInMan', 'singInMan', 'singInMan', 1, 120, 20),
('MQR_SignInManage_status', 'MQS_SignInManage', 'MPR_SignInManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SignInManage_voucherID', 'MQS_SignInManage', 'MPR_SignInManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SignInManage', 'SignInManage', 'SignInManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_SignInManage', 'MUM_SignInManage', 'MQS_SignInManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SignInManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SignInManage'),
('MAA_SignInManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SignInManage'),
('MAA_SignInManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SignInManage'),
('MAA_SignInManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SignInManage'),
('MAA_SignInManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SignInManage'),
('MAA_SignInManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SignInManage'),
('MAA_SignInManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SignInManage'),
('MAA_SignInManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SignInManage'),
('MAA_SignInManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SignInManage'),
('MAA_SignInManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SignInManage'),
('MAA_SignInManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SignInManage');

-- SignInRecords (org.evlaren.hrsystem.timemanage.main.SignInRecordsMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SignInRecords', 'SignInRecords', 'SignInRecords', 0);

-- StaffAttendanceStatistics (org.evlaren.hrsystem.timemanage.main.StaffAttendanceStatisticsMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffAttendanceStatistics', 'StaffAttendanceStatistics', 'StaffAttendanceStatistics', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StaffAttendanceStatistics', 'StaffAttendanceStatistics', 'StaffAttendanceStatistics', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_StaffAttendanceStatistics', NULL);

-- StaffDimissionReport (org.evlaren.hrsystem.timemanage.main.StaffDimissionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StaffDimissionReport', 'StaffDimissionReport', 'StaffDimissionReport', 0);

-- TransactionBrowse (org.evlaren.hrsystem.timemanage.main.TransactionBrowseMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TransactionBrowse', 'TransactionBrowse', 'TransactionBrowse', 0);

-- WorkRestAppManage (org.evlaren.hrsystem.timemanage.main.WorkRestAppManageMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkRestAppManage', 'WorkRestAppManage', 'WorkRestAppManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkRestAppManage', 'WorkRestAppManage_default', 'WorkRestAppManage默认方案', 1, 1, 1, 'MC_WorkRestAppManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkRestAppManage_voucherID', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WorkRestAppManage_voucherDate', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WorkRestAppManage_beginTime', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_beginTime', 'beginTime', 'beginTime', 1, 120, 3),
('MQR_WorkRestAppManage_endTime', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_WorkRestAppManage_handler', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_handler', 'handler', 'handler', 1, 120, 5),
('MQR_WorkRestAppManage_oldRestCount', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_oldRestCount', 'oldRestCount', 'oldRestCount', 1, 120, 6),
('MQR_WorkRestAppManage_remark', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_remark', 'remark', 'remark', 1, 120, 7),
('MQR_WorkRestAppManage_restCount', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_restCount', 'restCount', 'restCount', 1, 120, 8),
('MQR_WorkRestAppManage_restUnit', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_restUnit', 'restUnit', 'restUnit', 1, 120, 9),
('MQR_WorkRestAppManage_srcMActivityOid', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_WorkRestAppManage_srcMClassOid', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_WorkRestAppManage_srcVoucherID', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_WorkRestAppManage_srcVoucherOid', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_WorkRestAppManage_useCount', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_useCount', 'useCount', 'useCount', 1, 120, 14),
('MQR_WorkRestAppManage_vocherSource', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_WorkRestAppManage_department', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_department', 'department', 'department', 1, 120, 16),
('MQR_WorkRestAppManage_gestor', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_WorkRestAppManage_position', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_position', 'position', 'position', 1, 120, 18),
('MQR_WorkRestAppManage_restMan', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_restMan', 'restMan', 'restMan', 1, 120, 19),
('MQR_WorkRestAppManage_creator', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_creator', 'creator', 'creator', 1, 120, 20),
('MQR_WorkRestAppManage_status', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkRestAppManage_voucherID', 'MQS_WorkRestAppManage', 'MPR_WorkRestAppManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkRestAppManage', 'WorkRestAppManage', 'WorkRestAppManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_timemanage', 'MC_WorkRestAppManage', 'MUM_WorkRestAppManage', 'MQS_WorkRestAppManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkRestAppManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkRestAppManage'),
('MAA_WorkRestAppManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkRestAppManage');

-- EmpTrainingQuery (org.evlaren.hrsystem.trainingmanage.main.EmpTrainingQueryMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmpTrainingQuery', 'EmpTrainingQuery', 'EmpTrainingQuery', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EmpTrainingQuery', 'EmpTrainingQuery_default', 'EmpTrainingQuery默认方案', 1, 1, 1, 'MC_EmpTrainingQuery');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EmpTrainingQuery_code', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_code', 'code', 'code', 1, 120, 1),
('MQR_EmpTrainingQuery_name', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_name', 'name', 'name', 1, 120, 2),
('MQR_EmpTrainingQuery_empId', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_empId', 'empId', 'empId', 1, 120, 3),
('MQR_EmpTrainingQuery_empName', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_empName', 'empName', 'empName', 1, 120, 4),
('MQR_EmpTrainingQuery_extraTimes', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_extraTimes', 'extraTimes', 'extraTimes', 1, 120, 5),
('MQR_EmpTrainingQuery_planTimes', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_planTimes', 'planTimes', 'planTimes', 1, 120, 6),
('MQR_EmpTrainingQuery_realityTimes', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_realityTimes', 'realityTimes', 'realityTimes', 1, 120, 7),
('MQR_EmpTrainingQuery_remark', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_remark', 'remark', 'remark', 1, 120, 8),
('MQR_EmpTrainingQuery_belonyCompany', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_belonyCompany', 'belonyCompany', 'belonyCompany', 1, 120, 9),
('MQR_EmpTrainingQuery_department', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_department', 'department', 'department', 1, 120, 10),
('MQR_EmpTrainingQuery_position', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_position', 'position', 'position', 1, 120, 11),
('MQR_EmpTrainingQuery_creator', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_creator', 'creator', 'creator', 1, 120, 12),
('MQR_EmpTrainingQuery_company', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_company', 'company', 'company', 1, 120, 13),
('MQR_EmpTrainingQuery_status', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EmpTrainingQuery_code', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_code', 'code', 'code', 8, 1, 1),
('MQC_EmpTrainingQuery_name', 'MQS_EmpTrainingQuery', 'MPR_EmpTrainingQuery_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EmpTrainingQuery_code', 'MPR_EmpTrainingQuery_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EmpTrainingQuery', 'EmpTrainingQuery', 'EmpTrainingQuery', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_EmpTrainingQuery', 'MUM_EmpTrainingQuery', 'MQS_EmpTrainingQuery');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EmpTrainingQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_EmpTrainingQuery'),
('MAA_EmpTrainingQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_EmpTrainingQuery');

-- TrainingActivity (org.evlaren.hrsystem.trainingmanage.main.TrainingActivityMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingActivity', 'TrainingActivity', 'TrainingActivity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingActivity', 'TrainingActivity_default', 'TrainingActivity默认方案', 1, 1, 1, 'MC_TrainingActivity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingActivity_voucherID', 'MQS_TrainingActivity', 'MPR_TrainingActivity_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrainingActivity_voucherDate', 'MQS_TrainingActivity', 'MPR_TrainingActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrainingActivity_assess', 'MQS_TrainingActivity', 'MPR_TrainingActivity_assess', 'assess', 'assess', 1, 120, 3),
('MQR_TrainingActivity_assessMan', 'MQS_TrainingActivity', 'MPR_TrainingActivity_assessMan', 'assessMan', 'assessMan', 1, 120, 4),
('MQR_TrainingActivity_assessTime', 'MQS_TrainingActivity', 'MPR_TrainingActivity_assessTime', 'assessTime', 'assessTime', 1, 120, 5),
('MQR_TrainingActivity_description', 'MQS_TrainingActivity', 'MPR_TrainingActivity_description', 'description', 'description', 1, 120, 6),
('MQR_TrainingActivity_endTime', 'MQS_TrainingActivity', 'MPR_TrainingActivity_endTime', 'endTime', 'endTime', 1, 120, 7),
('MQR_TrainingActivity_extraNum', 'MQS_TrainingActivity', 'MPR_TrainingActivity_extraNum', 'extraNum', 'extraNum', 1, 120, 8),
('MQR_TrainingActivity_handler', 'MQS_TrainingActivity', 'MPR_TrainingActivity_handler', 'handler', 'handler', 1, 120, 9),
('MQR_TrainingActivity_intendCost', 'MQS_TrainingActivity', 'MPR_TrainingActivity_intendCost', 'intendCost', 'intendCost', 1, 120, 10),
('MQR_TrainingActivity_isEvaluate', 'MQS_TrainingActivity', 'MPR_TrainingActivity_isEvaluate', 'isEvaluate', 'isEvaluate', 1, 120, 11),
('MQR_TrainingActivity_personFile', 'MQS_TrainingActivity', 'MPR_TrainingActivity_personFile', 'personFile', 'personFile', 1, 120, 12),
('MQR_TrainingActivity_planNum', 'MQS_TrainingActivity', 'MPR_TrainingActivity_planNum', 'planNum', 'planNum', 1, 120, 13),
('MQR_TrainingActivity_realityNum', 'MQS_TrainingActivity', 'MPR_TrainingActivity_realityNum', 'realityNum', 'realityNum', 1, 120, 14),
('MQR_TrainingActivity_remark', 'MQS_TrainingActivity', 'MPR_TrainingActivity_remark', 'remark', 'remark', 1, 120, 15),
('MQR_TrainingActivity_srcMActivityOid', 'MQS_TrainingActivity', 'MPR_TrainingActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_TrainingActivity_srcMClassOid', 'MQS_TrainingActivity', 'MPR_TrainingActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_TrainingActivity_srcVoucherID', 'MQS_TrainingActivity', 'MPR_TrainingActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_TrainingActivity_srcVoucherOid', 'MQS_TrainingActivity', 'MPR_TrainingActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_TrainingActivity_startTime', 'MQS_TrainingActivity', 'MPR_TrainingActivity_startTime', 'startTime', 'startTime', 1, 120, 20),
('MQR_TrainingActivity_status', 'MQS_TrainingActivity', 'MPR_TrainingActivity_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingActivity_voucherID', 'MQS_TrainingActivity', 'MPR_TrainingActivity_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingActivity', 'TrainingActivity', 'TrainingActivity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingActivity', 'MUM_TrainingActivity', 'MQS_TrainingActivity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingActivity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingActivity'),
('MAA_TrainingActivity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingActivity');

-- TrainingApp (org.evlaren.hrsystem.trainingmanage.main.TrainingAppMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingApp', 'TrainingApp', 'TrainingApp', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingApp', 'TrainingApp_default', 'TrainingApp默认方案', 1, 1, 1, 'MC_TrainingApp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingApp_voucherID', 'MQS_TrainingApp', 'MPR_TrainingApp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrainingApp_voucherDate', 'MQS_TrainingApp', 'MPR_TrainingApp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrainingApp_appTime', 'MQS_TrainingApp', 'MPR_TrainingApp_appTime', 'appTime', 'appTime', 1, 120, 3),
('MQR_TrainingApp_endTime', 'MQS_TrainingApp', 'MPR_TrainingApp_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_TrainingApp_handler', 'MQS_TrainingApp', 'MPR_TrainingApp_handler', 'handler', 'handler', 1, 120, 5),
('MQR_TrainingApp_joinNum', 'MQS_TrainingApp', 'MPR_TrainingApp_joinNum', 'joinNum', 'joinNum', 1, 120, 6),
('MQR_TrainingApp_planIsNull', 'MQS_TrainingApp', 'MPR_TrainingApp_planIsNull', 'planIsNull', 'planIsNull', 1, 120, 7),
('MQR_TrainingApp_remark', 'MQS_TrainingApp', 'MPR_TrainingApp_remark', 'remark', 'remark', 1, 120, 8),
('MQR_TrainingApp_srcMActivityOid', 'MQS_TrainingApp', 'MPR_TrainingApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_TrainingApp_srcMClassOid', 'MQS_TrainingApp', 'MPR_TrainingApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_TrainingApp_srcVoucherID', 'MQS_TrainingApp', 'MPR_TrainingApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_TrainingApp_srcVoucherOid', 'MQS_TrainingApp', 'MPR_TrainingApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_TrainingApp_startTime', 'MQS_TrainingApp', 'MPR_TrainingApp_startTime', 'startTime', 'startTime', 1, 120, 13),
('MQR_TrainingApp_timeRequirement', 'MQS_TrainingApp', 'MPR_TrainingApp_timeRequirement', 'timeRequirement', 'timeRequirement', 1, 120, 14),
('MQR_TrainingApp_trainingContent', 'MQS_TrainingApp', 'MPR_TrainingApp_trainingContent', 'trainingContent', 'trainingContent', 1, 120, 15),
('MQR_TrainingApp_vocherSource', 'MQS_TrainingApp', 'MPR_TrainingApp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_TrainingApp_department', 'MQS_TrainingApp', 'MPR_TrainingApp_department', 'department', 'department', 1, 120, 17),
('MQR_TrainingApp_gestor', 'MQS_TrainingApp', 'MPR_TrainingApp_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_TrainingApp_proposer', 'MQS_TrainingApp', 'MPR_TrainingApp_proposer', 'proposer', 'proposer', 1, 120, 19),
('MQR_TrainingApp_trainingActivity', 'MQS_TrainingApp', 'MPR_TrainingApp_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 120, 20),
('MQR_TrainingApp_status', 'MQS_TrainingApp', 'MPR_TrainingApp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingApp_voucherID', 'MQS_TrainingApp', 'MPR_TrainingApp_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingApp', 'TrainingApp', 'TrainingApp', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingApp', 'MUM_TrainingApp', 'MQS_TrainingApp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingApp'),
('MAA_TrainingApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingApp'),
('MAA_TrainingApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingApp'),
('MAA_TrainingApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingApp'),
('MAA_TrainingApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingApp'),
('MAA_TrainingApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingApp'),
('MAA_TrainingApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingApp'),
('MAA_TrainingApp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingApp'),
('MAA_TrainingApp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingApp'),
('MAA_TrainingApp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingApp'),
('MAA_TrainingApp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingApp');

-- TrainingEvaluate (org.evlaren.hrsystem.trainingmanage.main.TrainingEvaluateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingEvaluate', 'TrainingEvaluate', 'TrainingEvaluate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingEvaluate', 'TrainingEvaluate_default', 'TrainingEvaluate默认方案', 1, 1, 1, 'MC_TrainingEvaluate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingEvaluate_voucherID', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrainingEvaluate_voucherDate', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrainingEvaluate_activity', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_activity', 'activity', 'activity', 1, 120, 3),
('MQR_TrainingEvaluate_evaluateTime', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_evaluateTime', 'evaluateTime', 'evaluateTime', 1, 120, 4),
('MQR_TrainingEvaluate_handler', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_handler', 'handler', 'handler', 1, 120, 5),
('MQR_TrainingEvaluate_remark', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_remark', 'remark', 'remark', 1, 120, 6),
('MQR_TrainingEvaluate_srcMActivityOid', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_TrainingEvaluate_srcMClassOid', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_TrainingEvaluate_srcVoucherID', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_TrainingEvaluate_srcVoucherOid', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_TrainingEvaluate_sumEvaluate', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_sumEvaluate', 'sumEvaluate', 'sumEvaluate', 1, 120, 11),
('MQR_TrainingEvaluate_summarize', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_summarize', 'summarize', 'summarize', 1, 120, 12),
('MQR_TrainingEvaluate_vocherSource', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_TrainingEvaluate_evaluate', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_evaluate', 'evaluate', 'evaluate', 1, 120, 14),
('MQR_TrainingEvaluate_gestor', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_TrainingEvaluate_trainingActivity', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_trainingActivity', 'trainingActivity', 'trainingActivity', 1, 120, 16),
('MQR_TrainingEvaluate_creator', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_creator', 'creator', 'creator', 1, 120, 17),
('MQR_TrainingEvaluate_company', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_company', 'company', 'company', 1, 120, 18),
('MQR_TrainingEvaluate_status', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingEvaluate_voucherID', 'MQS_TrainingEvaluate', 'MPR_TrainingEvaluate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingEvaluate', 'TrainingEvaluate', 'TrainingEvaluate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingEvaluate', 'MUM_TrainingEvaluate', 'MQS_TrainingEvaluate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingEvaluate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingEvaluate'),
('MAA_TrainingEvaluate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingEvaluate');

-- TrainingExecute (org.evlaren.hrsystem.trainingmanage.main.TrainingExecuteMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingExecute', 'TrainingExecute', 'TrainingExecute', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingExecute', 'TrainingExecute', 'TrainingExecute', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_TrainingExecute', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingExecute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_find', 3, 0, 1, 1, 'MAC_find', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingExecute'),
('MAA_TrainingExecute_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingExecute');

-- TrainingPlanForYear (org.evlaren.hrsystem.trainingmanage.main.TrainingPlanForYearMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingPlanForYear', 'TrainingPlanForYear', 'TrainingPlanForYear', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingPlanForYear', 'TrainingPlanForYear_default', 'TrainingPlanForYear默认方案', 1, 1, 1, 'MC_TrainingPlanForYear');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingPlanForYear_voucherID', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrainingPlanForYear_voucherDate', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrainingPlanForYear_handler', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_handler', 'handler', 'handler', 1, 120, 3),
('MQR_TrainingPlanForYear_remark', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_remark', 'remark', 'remark', 1, 120, 4),
('MQR_TrainingPlanForYear_srcMActivityOid', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_TrainingPlanForYear_srcMClassOid', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_TrainingPlanForYear_srcVoucherID', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_TrainingPlanForYear_srcVoucherOid', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_TrainingPlanForYear_vocherSource', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_TrainingPlanForYear_year', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_year', 'year', 'year', 1, 120, 10),
('MQR_TrainingPlanForYear_createMan', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_createMan', 'createMan', 'createMan', 1, 120, 11),
('MQR_TrainingPlanForYear_department', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_department', 'department', 'department', 1, 120, 12),
('MQR_TrainingPlanForYear_gestor', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_TrainingPlanForYear_creator', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_creator', 'creator', 'creator', 1, 120, 14),
('MQR_TrainingPlanForYear_company', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_company', 'company', 'company', 1, 120, 15),
('MQR_TrainingPlanForYear_status', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingPlanForYear_voucherID', 'MQS_TrainingPlanForYear', 'MPR_TrainingPlanForYear_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingPlanForYear', 'TrainingPlanForYear', 'TrainingPlanForYear', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingPlanForYear', 'MUM_TrainingPlanForYear', 'MQS_TrainingPlanForYear');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingPlanForYear_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingPlanForYear'),
('MAA_TrainingPlanForYear_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingPlanForYear');

-- TrainingPlan (org.evlaren.hrsystem.trainingmanage.main.TrainingPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingPlan', 'TrainingPlan', 'TrainingPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingPlan', 'TrainingPlan_default', 'TrainingPlan默认方案', 1, 1, 1, 'MC_TrainingPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingPlan_voucherID', 'MQS_TrainingPlan', 'MPR_TrainingPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrainingPlan_voucherDate', 'MQS_TrainingPlan', 'MPR_TrainingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrainingPlan_description', 'MQS_TrainingPlan', 'MPR_TrainingPlan_description', 'description', 'description', 1, 120, 3),
('MQR_TrainingPlan_endTime', 'MQS_TrainingPlan', 'MPR_TrainingPlan_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_TrainingPlan_formationTime', 'MQS_TrainingPlan', 'MPR_TrainingPlan_formationTime', 'formationTime', 'formationTime', 1, 120, 5),
('MQR_TrainingPlan_handler', 'MQS_TrainingPlan', 'MPR_TrainingPlan_handler', 'handler', 'handler', 1, 120, 6),
('MQR_TrainingPlan_intendCost', 'MQS_TrainingPlan', 'MPR_TrainingPlan_intendCost', 'intendCost', 'intendCost', 1, 120, 7),
('MQR_TrainingPlan_isReference', 'MQS_TrainingPlan', 'MPR_TrainingPlan_isReference', 'isReference', 'isReference', 1, 120, 8),
('MQR_TrainingPlan_joinNum', 'MQS_TrainingPlan', 'MPR_TrainingPlan_joinNum', 'joinNum', 'joinNum', 1, 120, 9),
('MQR_TrainingPlan_planState', 'MQS_TrainingPlan', 'MPR_TrainingPlan_planState', 'planState', 'planState', 1, 120, 10),
('MQR_TrainingPlan_remark', 'MQS_TrainingPlan', 'MPR_TrainingPlan_remark', 'remark', 'remark', 1, 120, 11),
('MQR_TrainingPlan_srcMActivityOid', 'MQS_TrainingPlan', 'MPR_TrainingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_TrainingPlan_srcMClassOid', 'MQS_TrainingPlan', 'MPR_TrainingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_TrainingPlan_srcVoucherID', 'MQS_TrainingPlan', 'MPR_TrainingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_TrainingPlan_srcVoucherOid', 'MQS_TrainingPlan', 'MPR_TrainingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_TrainingPlan_startTime', 'MQS_TrainingPlan', 'MPR_TrainingPlan_startTime', 'startTime', 'startTime', 1, 120, 16),
('MQR_TrainingPlan_trainTitle', 'MQS_TrainingPlan', 'MPR_TrainingPlan_trainTitle', 'trainTitle', 'trainTitle', 1, 120, 17),
('MQR_TrainingPlan_trainingContent', 'MQS_TrainingPlan', 'MPR_TrainingPlan_trainingContent', 'trainingContent', 'trainingContent', 1, 120, 18),
('MQR_TrainingPlan_trainingObj', 'MQS_TrainingPlan', 'MPR_TrainingPlan_trainingObj', 'trainingObj', 'trainingObj', 1, 120, 19),
('MQR_TrainingPlan_trainingResource', 'MQS_TrainingPlan', 'MPR_TrainingPlan_trainingResource', 'trainingResource', 'trainingResource', 1, 120, 20),
('MQR_TrainingPlan_status', 'MQS_TrainingPlan', 'MPR_TrainingPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingPlan_voucherID', 'MQS_TrainingPlan', 'MPR_TrainingPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingPlan', 'TrainingPlan', 'TrainingPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingPlan', 'MUM_TrainingPlan', 'MQS_TrainingPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingPlan'),
('MAA_TrainingPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingPlan');

-- TrainingResource (org.evlaren.hrsystem.trainingmanage.main.TrainingResourceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingResource', 'TrainingResource', 'TrainingResource', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrainingResource', 'TrainingResource_default', 'TrainingResource默认方案', 1, 1, 1, 'MC_TrainingResource');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrainingResource_code', 'MQS_TrainingResource', 'MPR_TrainingResource_code', 'code', 'code', 1, 120, 1),
('MQR_TrainingResource_name', 'MQS_TrainingResource', 'MPR_TrainingResource_name', 'name', 'name', 1, 120, 2),
('MQR_TrainingResource_remark', 'MQS_TrainingResource', 'MPR_TrainingResource_remark', 'remark', 'remark', 1, 120, 3),
('MQR_TrainingResource_trainingPlan', 'MQS_TrainingResource', 'MPR_TrainingResource_trainingPlan', 'trainingPlan', 'trainingPlan', 1, 120, 4),
('MQR_TrainingResource_creator', 'MQS_TrainingResource', 'MPR_TrainingResource_creator', 'creator', 'creator', 1, 120, 5),
('MQR_TrainingResource_company', 'MQS_TrainingResource', 'MPR_TrainingResource_company', 'company', 'company', 1, 120, 6),
('MQR_TrainingResource_status', 'MQS_TrainingResource', 'MPR_TrainingResource_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrainingResource_code', 'MQS_TrainingResource', 'MPR_TrainingResource_code', 'code', 'code', 8, 1, 1),
('MQC_TrainingResource_name', 'MQS_TrainingResource', 'MPR_TrainingResource_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TrainingResource_code', 'MPR_TrainingResource_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingResource', 'TrainingResource', 'TrainingResource', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_trainingmanage', 'MC_TrainingResource', 'MUM_TrainingResource', 'MQS_TrainingResource');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingResource_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingResource'),
('MAA_TrainingResource_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingResource'),
('MAA_TrainingResource_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingResource'),
('MAA_TrainingResource_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingResource'),
('MAA_TrainingResource_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingResource'),
('MAA_TrainingResource_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingResource'),
('MAA_TrainingResource_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingResource');

-- TrainingSuper (org.evlaren.hrsystem.trainingmanage.main.TrainingSuperMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TrainingSuper', 'TrainingSuper', 'FirmPosition', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FirmPosition', 'FirmPosition_default', 'FirmPosition默认方案', 1, 1, 1, 'MC_FirmPosition');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FirmPosition_code', 'MQS_FirmPosition', 'MPR_FirmPosition_code', 'code', 'code', 1, 120, 1),
('MQR_FirmPosition_name', 'MQS_FirmPosition', 'MPR_FirmPosition_name', 'name', 'name', 1, 120, 2),
('MQR_FirmPosition_attendance', 'MQS_FirmPosition', 'MPR_FirmPosition_attendance', 'attendance', 'attendance', 1, 120, 3),
('MQR_FirmPosition_directLeaderAll', 'MQS_FirmPosition', 'MPR_FirmPosition_directLeaderAll', 'directLeaderAll', 'directLeaderAll', 1, 120, 4),
('MQR_FirmPosition_education', 'MQS_FirmPosition', 'MPR_FirmPosition_education', 'education', 'education', 1, 120, 5),
('MQR_FirmPosition_endPay', 'MQS_FirmPosition', 'MPR_FirmPosition_endPay', 'endPay', 'endPay', 1, 120, 6),
('MQR_FirmPosition_fullName', 'MQS_FirmPosition', 'MPR_FirmPosition_fullName', 'fullName', 'fullName', 1, 120, 7),
('MQR_FirmPosition_leaf', 'MQS_FirmPosition', 'MPR_FirmPosition_leaf', 'leaf', 'leaf', 1, 120, 8),
('MQR_FirmPosition_majar', 'MQS_FirmPosition', 'MPR_FirmPosition_majar', 'majar', 'majar', 1, 120, 9),
('MQR_FirmPosition_manager', 'MQS_FirmPosition', 'MPR_FirmPosition_manager', 'manager', 'manager', 1, 120, 10),
('MQR_FirmPosition_pay', 'MQS_FirmPosition', 'MPR_FirmPosition_pay', 'pay', 'pay', 1, 120, 11),
('MQR_FirmPosition_performance', 'MQS_FirmPosition', 'MPR_FirmPosition_performance', 'performance', 'performance', 1, 120, 12),
('MQR_FirmPosition_postDuty', 'MQS_FirmPosition', 'MPR_FirmPosition_postDuty', 'postDuty', 'postDuty', 1, 120, 13),
('MQR_FirmPosition_postExplain', 'MQS_FirmPosition', 'MPR_FirmPosition_postExplain', 'postExplain', 'postExplain', 1, 120, 14),
('MQR_FirmPosition_remark', 'MQS_FirmPosition', 'MPR_FirmPosition_remark', 'remark', 'remark', 1, 120, 15),
('MQR_FirmPosition_remark1', 'MQS_FirmPosition', 'MPR_FirmPosition_remark1', 'remark1', 'remark1', 1, 120, 16),
('MQR_FirmPosition_startPay', 'MQS_FirmPosition', 'MPR_FirmPosition_startPay', 'startPay', 'startPay', 1, 120, 17),
('MQR_FirmPosition_struId', 'MQS_FirmPosition', 'MPR_FirmPosition_struId', 'struId', 'struId', 1, 120, 18),
('MQR_FirmPosition_tempCode', 'MQS_FirmPosition', 'MPR_FirmPosition_tempCode', 'tempCode', 'tempCode', 1, 120, 19),
('MQR_FirmPosition_type', 'MQS_FirmPosition', 'MPR_FirmPosition_type', 'type', 'type', 1, 120, 20),
('MQR_FirmPosition_status', 'MQS_FirmPosition', 'MPR_FirmPosition_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FirmPosition_code', 'MQS_FirmPosition', 'MPR_FirmPosition_code', 'code', 'code', 8, 1, 1),
('MQC_FirmPosition_name', 'MQS_FirmPosition', 'MPR_FirmPosition_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TrainingSuper', 'TrainingSuper', 'FirmPosition', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_FirmPosition', 'MUM_TrainingSuper', 'MQS_FirmPosition');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TrainingSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TrainingSuper'),
('MAA_TrainingSuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TrainingSuper');

-- ContractType (org.evlaren.hrsystem.workcontract.main.ContractTypeMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractType', 'ContractType', 'ContractType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractType', 'ContractType_default', 'ContractType默认方案', 1, 1, 1, 'MC_ContractType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractType_voucherID', 'MQS_ContractType', 'MPR_ContractType_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractType_voucherDate', 'MQS_ContractType', 'MPR_ContractType_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractType_contractName', 'MQS_ContractType', 'MPR_ContractType_contractName', 'contractName', 'contractName', 1, 120, 3),
('MQR_ContractType_handler', 'MQS_ContractType', 'MPR_ContractType_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ContractType_remark', 'MQS_ContractType', 'MPR_ContractType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ContractType_srcMActivityOid', 'MQS_ContractType', 'MPR_ContractType_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ContractType_srcMClassOid', 'MQS_ContractType', 'MPR_ContractType_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ContractType_srcVoucherID', 'MQS_ContractType', 'MPR_ContractType_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ContractType_srcVoucherOid', 'MQS_ContractType', 'MPR_ContractType_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ContractType_vocherSource', 'MQS_ContractType', 'MPR_ContractType_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_ContractType_gestor', 'MQS_ContractType', 'MPR_ContractType_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_ContractType_creator', 'MQS_ContractType', 'MPR_ContractType_creator', 'creator', 'creator', 1, 120, 12),
('MQR_ContractType_company', 'MQS_ContractType', 'MPR_ContractType_company', 'company', 'company', 1, 120, 13),
('MQR_ContractType_status', 'MQS_ContractType', 'MPR_ContractType_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractType_voucherID', 'MQS_ContractType', 'MPR_ContractType_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractType', 'ContractType', 'ContractType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_workcontract', 'MC_ContractType', 'MUM_ContractType', 'MQS_ContractType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractType'),
('MAA_ContractType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractType'),
('MAA_ContractType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractType'),
('MAA_ContractType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractType'),
('MAA_ContractType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractType'),
('MAA_ContractType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractType'),
('MAA_ContractType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractType'),
('MAA_ContractType_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractType'),
('MAA_ContractType_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractType'),
('MAA_ContractType_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractType'),
('MAA_ContractType_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractType');

-- ContractVindicate (org.evlaren.hrsystem.workcontract.main.ContractVindicateMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractVindicate', 'ContractVindicate', 'ContractVindicate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractVindicate', 'ContractVindicate_default', 'ContractVindicate默认方案', 1, 1, 1, 'MC_ContractVindicate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractVindicate_voucherID', 'MQS_ContractVindicate', 'MPR_ContractVindicate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractVindicate_voucherDate', 'MQS_ContractVindicate', 'MPR_ContractVindicate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractVindicate_empId', 'MQS_ContractVindicate', 'MPR_ContractVindicate_empId', 'empId', 'empId', 1, 120, 3),
('MQR_ContractVindicate_empName', 'MQS_ContractVindicate', 'MPR_ContractVindicate_empName', 'empName', 'empName', 1, 120, 4),
('MQR_ContractVindicate_handler', 'MQS_ContractVindicate', 'MPR_ContractVindicate_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractVindicate_remark', 'MQS_ContractVindicate', 'MPR_ContractVindicate_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractVindicate_srcMActivityOid', 'MQS_ContractVindicate', 'MPR_ContractVindicate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ContractVindicate_srcMClassOid', 'MQS_ContractVindicate', 'MPR_ContractVindicate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ContractVindicate_srcVoucherID', 'MQS_ContractVindicate', 'MPR_ContractVindicate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ContractVindicate_srcVoucherOid', 'MQS_ContractVindicate', 'MPR_ContractVindicate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ContractVindicate_vocherSource', 'MQS_ContractVindicate', 'MPR_ContractVindicate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ContractVindicate_department', 'MQS_ContractVindicate', 'MPR_ContractVindicate_department', 'department', 'department', 1, 120, 12),
('MQR_ContractVindicate_gestor', 'MQS_ContractVindicate', 'MPR_ContractVindicate_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_ContractVindicate_position', 'MQS_ContractVindicate', 'MPR_ContractVindicate_position', 'position', 'position', 1, 120, 14),
('MQR_ContractVindicate_creator', 'MQS_ContractVindicate', 'MPR_ContractVindicate_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ContractVindicate_company', 'MQS_ContractVindicate', 'MPR_ContractVindicate_company', 'company', 'company', 1, 120, 16),
('MQR_ContractVindicate_status', 'MQS_ContractVindicate', 'MPR_ContractVindicate_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractVindicate_voucherID', 'MQS_ContractVindicate', 'MPR_ContractVindicate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractVindicate', 'ContractVindicate', 'ContractVindicate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_workcontract', 'MC_ContractVindicate', 'MUM_ContractVindicate', 'MQS_ContractVindicate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractVindicate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractVindicate'),
('MAA_ContractVindicate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractVindicate');

-- WorkContractRegister (org.evlaren.hrsystem.workcontractregister.main.WorkContractRegisterMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkContractRegister', 'WorkContractRegister', 'WorkContractRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkContractRegister', 'WorkContractRegister_default', 'WorkContractRegister默认方案', 1, 1, 1, 'MC_WorkContractRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkContractRegister_voucherID', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WorkContractRegister_voucherDate', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WorkContractRegister_contractStatus', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_contractStatus', 'contractStatus', 'contractStatus', 1, 120, 3),
('MQR_WorkContractRegister_employeeNumber', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_employeeNumber', 'employeeNumber', 'employeeNumber', 1, 120, 4),
('MQR_WorkContractRegister_endDate', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_endDate', 'endDate', 'endDate', 1, 120, 5),
('MQR_WorkContractRegister_handler', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_handler', 'handler', 'handler', 1, 120, 6),
('MQR_WorkContractRegister_remark', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_remark', 'remark', 'remark', 1, 120, 7),
('MQR_WorkContractRegister_signDate', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_signDate', 'signDate', 'signDate', 1, 120, 8),
('MQR_WorkContractRegister_srcMActivityOid', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_WorkContractRegister_srcMClassOid', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_WorkContractRegister_srcVoucherID', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_WorkContractRegister_srcVoucherOid', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_WorkContractRegister_startDate', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_startDate', 'startDate', 'startDate', 1, 120, 13),
('MQR_WorkContractRegister_tryEndDate', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_tryEndDate', 'tryEndDate', 'tryEndDate', 1, 120, 14),
('MQR_WorkContractRegister_vocherSource', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_WorkContractRegister_belongDepart', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_belongDepart', 'belongDepart', 'belongDepart', 1, 120, 16),
('MQR_WorkContractRegister_belongPosition', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_belongPosition', 'belongPosition', 'belongPosition', 1, 120, 17),
('MQR_WorkContractRegister_conType', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_conType', 'conType', 'conType', 1, 120, 18),
('MQR_WorkContractRegister_contractUnit', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_contractUnit', 'contractUnit', 'contractUnit', 1, 120, 19),
('MQR_WorkContractRegister_employeeName', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_employeeName', 'employeeName', 'employeeName', 1, 120, 20),
('MQR_WorkContractRegister_status', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkContractRegister_voucherID', 'MQS_WorkContractRegister', 'MPR_WorkContractRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkContractRegister', 'WorkContractRegister', 'WorkContractRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_hrsystem_workcontractregister', 'MC_WorkContractRegister', 'MUM_WorkContractRegister', 'MQS_WorkContractRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkContractRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkContractRegister'),
('MAA_WorkContractRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkContractRegister');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_021_hrsystem', '021_hrsystem', '人力资源', '00010019', 0, 1, 19, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_ExceptionReason', 'ExceptionReason', 'ExceptionReason', '000100190001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ExceptionReason', NULL),
('MENU_HealthState', 'HealthState', 'HealthState', '000100190002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_HealthState', NULL),
('MENU_HolidayAppManageSetting', 'HolidayAppManageSetting', 'HolidayAppManageSetting', '000100190003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_HolidayAppManageSetting', NULL),
('MENU_InsuranceType', 'InsuranceType', 'InsuranceType', '000100190004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_InsuranceType', NULL),
('MENU_LeaveType', 'LeaveType', 'LeaveType', '000100190005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_LeaveType', NULL),
('MENU_Nation', 'Nation', 'Nation', '000100190006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_Nation', NULL),
('MENU_OutApply', 'OutApply', 'OutApply', '000100190007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_OutApply', NULL),
('MENU_PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', 'PerformanceAppraisalLevel', '000100190008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PerformanceAppraisalLevel', NULL),
('MENU_PerformanceAppraisalType', 'PerformanceAppraisalType', 'PerformanceAppraisalType', '000100190009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PerformanceAppraisalType', NULL),
('MENU_PerformanceCondition', 'PerformanceCondition', 'PerformanceCondition', '000100190010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PerformanceCondition', NULL),
('MENU_PoliticsStatus', 'PoliticsStatus', 'PoliticsStatus', '000100190011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PoliticsStatus', NULL),
('MENU_ProfessionalTitle', 'ProfessionalTitle', 'ProfessionalTitle', '000100190012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ProfessionalTitle', NULL),
('MENU_RegisterExceptionType', 'RegisterExceptionType', 'RegisterExceptionType', '000100190013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_RegisterExceptionType', NULL),
('MENU_SalaryLevel', 'SalaryLevel', 'SalaryLevel', '000100190014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_SalaryLevel', NULL),
('MENU_SalaryProjectType', 'SalaryProjectType', 'SalaryProjectType', '000100190015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_SalaryProjectType', NULL),
('MENU_SkillCondition', 'SkillCondition', 'SkillCondition', '000100190016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_SkillCondition', NULL),
('MENU_TrainCondition', 'TrainCondition', 'TrainCondition', '000100190017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainCondition', NULL),
('MENU_TrainModel', 'TrainModel', 'TrainModel', '000100190018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainModel', NULL),
('MENU_TrainingDetail', 'TrainingDetail', 'TrainingDetail', '000100190019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingDetail', NULL),
('MENU_WorkConType', 'WorkConType', 'WorkConType', '000100190020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_WorkConType', NULL),
('MENU_WorkCondition', 'WorkCondition', 'WorkCondition', '000100190021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_WorkCondition', NULL),
('MENU_OrgUnitPostmanagement', 'OrgUnitPostmanagement', 'OrgUnitPostmanagement', '000100190022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_PayLevel', 'PayLevel', 'PayLevel', '000100190023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PayLevel', NULL),
('MENU_ProfessionalLevelMnt', 'ProfessionalLevelMnt', 'ProfessionalLevelMnt', '000100190024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ProfessionalLevelMnt', NULL),
('MENU_EmployeeOfficialApply', 'EmployeeOfficialApply', 'EmployeeOfficialApply', '000100190025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeOfficialApply', NULL),
('MENU_EmployeeOfficialCheck', 'EmployeeOfficialCheck', 'EmployeeOfficialCheck', '000100190026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeOfficialCheck', NULL),
('MENU_EmployeeOfficialPersonnelAssess', 'EmployeeOfficialPersonnelAssess', 'EmployeeOfficialApply', '000100190027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeOfficialPersonnelAssess', NULL),
('MENU_EmployeeOfficialReport', 'EmployeeOfficialReport', 'EmployeeOfficialReport', '000100190028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_EmployeeOfficialSuperiorAssess', 'EmployeeOfficialSuperiorAssess', 'EmployeeOfficialApply', '000100190029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeOfficialSuperiorAssess', NULL),
('MENU_EmployeeLeaveRegister', 'EmployeeLeaveRegister', 'EmployeeLeaveRegister', '000100190030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeLeaveRegister', NULL),
('MENU_EmployeePartTime', 'EmployeePartTime', 'EmployeeRedeployRegister', '000100190031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeePartTime', NULL),
('MENU_EmployeeRedeployRegister', 'EmployeeRedeployRegister', 'EmployeeRedeployRegister', '000100190032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeRedeployRegister', NULL),
('MENU_EmployeeSalaryAdjustment', 'EmployeeSalaryAdjustment', 'EmployeeRedeployRegister', '000100190033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeSalaryAdjustment', NULL),
('MENU_EmployeeTransfer', 'EmployeeTransfer', 'EmployeeRedeployRegister', '000100190034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeTransfer', NULL),
('MENU_HrTransferReport', 'HrTransferReport', 'HrTransferReport', '000100190035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_HRSystemSetting', 'HRSystemSetting', 'HRSystemSetting', '000100190036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_HRSystemSetting', NULL),
('MENU_PayCount', 'PayCount', 'PayCount', '000100190037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PayCount', NULL),
('MENU_PayCountQuery', 'PayCountQuery', 'PayCountQuery', '000100190038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_PayDefine', 'PayDefine', 'PayDefine', '000100190039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PayDefine', NULL),
('MENU_PaySystem', 'PaySystem', 'PaySystem', '000100190040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_PaySystem', NULL),
('MENU_TaxInstall', 'TaxInstall', 'TaxInstall', '000100190041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TaxInstall', NULL),
('MENU_EmployeeEvaluation', 'EmployeeEvaluation', 'EmployeeEvaluation', '000100190042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeEvaluation', NULL),
('MENU_EmployeeEvaluationQuery', 'EmployeeEvaluationQuery', 'EmployeeEvaluationQuery', '000100190043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_HrEvaluationReport', 'HrEvaluationReport', 'HrEvaluationReport', '000100190044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_AnnualRecrPlan', 'AnnualRecrPlan', 'AnnualRecrPlan', '000100190045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_ApplyEntryEmploy', 'ApplyEntryEmploy', 'ApplyEntryEmploy', '000100190046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ApplyEntryEmploy', NULL),
('MENU_ApplyForEmploy', 'ApplyForEmploy', 'ApplyForEmploy', '000100190047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ApplyForEmploy', NULL),
('MENU_EmployManage', 'EmployManage', 'EmployRecord', '000100190048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployManage', NULL),
('MENU_EmployeeChannel', 'EmployeeChannel', 'EmployeeChannel', '000100190049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeChannel', NULL),
('MENU_EnterState', 'EnterState', 'EnterState', '000100190050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EnterState', NULL),
('MENU_InterviewManage', 'InterviewManage', 'InterviewRecord', '000100190051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_InterviewManage', NULL),
('MENU_InterviewShow', 'InterviewShow', 'InterviewRecord', '000100190052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_InterviewShow', NULL),
('MENU_LuYongInfo', 'LuYongInfo', 'LuYongInfo', '000100190053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_LuYongInfo', NULL),
('MENU_PeopleResumeApplyentryReport', 'PeopleResumeApplyentryReport', 'PeopleResumeApplyentryReport', '000100190054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_RecruitApp', 'RecruitApp', 'RecruitApply', '000100190055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_RecruitApp', NULL),
('MENU_RecruitPlan', 'RecruitPlan', 'RecruitPlan', '000100190056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_RecruitPlan', NULL),
('MENU_ResumeManage', 'ResumeManage', 'PeopleResume', '000100190057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ResumeManage', NULL),
('MENU_RuZhiInfo', 'RuZhiInfo', 'RuZhiInfo', '000100190058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_RuZhiInfo', NULL),
('MENU_StaffingPlanChange', 'StaffingPlanChange', 'StaffingPlanChange', '000100190059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_StaffingPlanChange', NULL),
('MENU_StaffingSearch', 'StaffingSearch', 'YearStaffingPlanLine', '000100190060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_StaffingSearch', NULL),
('MENU_YearStaffingPlan', 'YearStaffingPlan', 'YearStaffingPlan', '000100190061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_YearStaffingPlan', NULL),
('MENU_AddWorkAppManage', 'AddWorkAppManage', 'AddWorkAppManage', '000100190062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_AddWorkAppManage', NULL),
('MENU_AttendanceManage', 'AttendanceManage', 'AttendanceManage', '000100190063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_AttendanceManage', NULL),
('MENU_EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', 'EmployeeSignInAbnormalManage', '000100190064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeSignInAbnormalManage', NULL),
('MENU_EmployeeSignInManage', 'EmployeeSignInManage', 'EmployeeSignInManage', '000100190065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeSignInManage', NULL),
('MENU_EmployeeSignInReport', 'EmployeeSignInReport', 'EmployeeSignInReport', '000100190066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmployeeSignInReport', NULL),
('MENU_HRStatistics', 'HRStatistics', 'HRStatistics', '000100190067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_HolidayAppManage', 'HolidayAppManage', 'HolidayAppManage', '000100190068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_HolidayAppManage', NULL),
('MENU_HolidayVerificationManage', 'HolidayVerificationManage', 'HolidayVerificationManage', '000100190069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_HolidayVerificationManage', NULL),
('MENU_HrBudgetReport', 'HrBudgetReport', 'HrBudgetReport', '000100190070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_MonthSignInAnalysis', 'MonthSignInAnalysis', 'MonthSignInAnalysis', '000100190071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_OutAppManage', 'OutAppManage', 'OutAppManage', '000100190072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_OutAppManage', NULL),
('MENU_OutVerificationManage', 'OutVerificationManage', 'OutVerificationManage', '000100190073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_OutVerificationManage', NULL),
('MENU_SignInManage', 'SignInManage', 'SignInManage', '000100190074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_SignInManage', NULL),
('MENU_SignInRecords', 'SignInRecords', 'SignInRecords', '000100190075', 1, 1, 75, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_StaffAttendanceStatistics', 'StaffAttendanceStatistics', 'StaffAttendanceStatistics', '000100190076', 1, 1, 76, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_StaffAttendanceStatistics', NULL),
('MENU_StaffDimissionReport', 'StaffDimissionReport', 'StaffDimissionReport', '000100190077', 1, 1, 77, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_TransactionBrowse', 'TransactionBrowse', 'TransactionBrowse', '000100190078', 1, 1, 78, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_VirtualMain', NULL),
('MENU_WorkRestAppManage', 'WorkRestAppManage', 'WorkRestAppManage', '000100190079', 1, 1, 79, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_WorkRestAppManage', NULL),
('MENU_EmpTrainingQuery', 'EmpTrainingQuery', 'EmpTrainingQuery', '000100190080', 1, 1, 80, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_EmpTrainingQuery', NULL),
('MENU_TrainingActivity', 'TrainingActivity', 'TrainingActivity', '000100190081', 1, 1, 81, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingActivity', NULL),
('MENU_TrainingApp', 'TrainingApp', 'TrainingApp', '000100190082', 1, 1, 82, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingApp', NULL),
('MENU_TrainingEvaluate', 'TrainingEvaluate', 'TrainingEvaluate', '000100190083', 1, 1, 83, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingEvaluate', NULL),
('MENU_TrainingExecute', 'TrainingExecute', 'TrainingExecute', '000100190084', 1, 1, 84, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingExecute', NULL),
('MENU_TrainingPlanForYear', 'TrainingPlanForYear', 'TrainingPlanForYear', '000100190085', 1, 1, 85, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingPlanForYear', NULL),
('MENU_TrainingPlan', 'TrainingPlan', 'TrainingPlan', '000100190086', 1, 1, 86, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingPlan', NULL),
('MENU_TrainingResource', 'TrainingResource', 'TrainingResource', '000100190087', 1, 1, 87, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingResource', NULL),
('MENU_TrainingSuper', 'TrainingSuper', 'FirmPosition', '000100190088', 1, 1, 88, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_TrainingSuper', NULL),
('MENU_ContractType', 'ContractType', 'ContractType', '000100190089', 1, 1, 89, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ContractType', NULL),
('MENU_ContractVindicate', 'ContractVindicate', 'ContractVindicate', '000100190090', 1, 1, 90, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_ContractVindicate', NULL),
('MENU_WorkContractRegister', 'WorkContractRegister', 'WorkContractRegister', '000100190091', 1, 1, 91, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_021_hrsystem', 'MA_WorkContractRegister', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_planAdjust', 'planAdjust', '调整方案', 'planAdjust', 0, 0, NULL),
('MAC_hurryDo', 'hurryDo', 'hurryDo', 'hurryDo', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_AddWorkAppManage_viewUseInfo', 12, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_AddWorkAppManage'),
('MAA_AttendanceManage_viewUseInfo', 12, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_AttendanceManage'),
('MAA_EmployeeEvaluation_planAdjust', 12, 0, 1, 1, 'MAC_planAdjust', 'MUM_EmployeeEvaluation'),
('MAA_InterviewShow_hurryDo', 8, 0, 1, 1, 'MAC_hurryDo', 'MUM_InterviewShow'),
('MAA_SignInManage_viewUseInfo', 12, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_SignInManage'),
('MAA_WorkRestAppManage_viewUseInfo', 12, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_WorkRestAppManage');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model): field
-- events (MUIEvent of the value-changed kind on the UI item of the field they follow, an item of an event-carrier UI of the
-- screen: the screens have no edit UI), posted with the form when the field changes and answered with the form as the code
-- filled it; list buttons (ContractVindicate's clickNode with the org node's struId; InterviewShow's sendMsg with the inquiry
-- dialog's interviewOid, selection, telNumber and msgContent; ResumeManage's allotInterView and dispatchInterview, the picked
-- resumes as oids with the interviewer's user oid, place and time); line buttons in the frame of their lines (a UI of the line
-- class: ContractVindicate's download of a line's file, PayDefine's showDetailInfo of a line).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_clickNode', 'clickNode', '点击树', 'clickNode', 0, 0, NULL),
('MAC_download', 'download', '下载', 'Download', 0, 0, NULL),
('MAC_sendMsg', 'sendMsg', '发短信', 'sendMsg', 0, 0, NULL),
('MAC_showDetailInfo', 'showDetailInfo', 'showDetailInfo', 'showDetailInfo', 0, 0, NULL),
('MAC_allotInterView', 'allotInterView', 'allotInterView', 'allotInterView', 0, 0, NULL),
('MAC_dispatchInterview', 'dispatchInterview', '指定面试官', 'dispatchInterview', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_ContractVindicate_clickNode', 'ContractVindicate_clickNode', 'clickNode', 1, 0, NULL, NULL),
('MUI_InterviewShow_sendMsg', 'InterviewShow_sendMsg', 'sendMsg', 1, 0, NULL, NULL),
('MUI_ResumeManage_dispatchInterview', 'ResumeManage_dispatchInterview', 'dispatchInterview', 1, 0, NULL, NULL),
('MUI_ContractVindicate_ContractVindicateLine', 'ContractVindicate_ContractVindicateLine', 'ContractVindicateLine', 1, 0, 'MC_ContractVindicateLine', NULL),
('MUI_PayDefine_PayDefineLine', 'PayDefine_PayDefineLine', 'PayDefineLine', 1, 0, 'MC_PayDefineLine', NULL),
('MUI_ApplyEntryEmploy_events', 'ApplyEntryEmploy_events', 'events', 1, 0, NULL, 'MUM_ApplyEntryEmploy'),
('MUI_EmployeeLeaveRegister_events', 'EmployeeLeaveRegister_events', 'events', 1, 0, NULL, 'MUM_EmployeeLeaveRegister'),
('MUI_EmployeeOfficialApply_events', 'EmployeeOfficialApply_events', 'events', 1, 0, NULL, 'MUM_EmployeeOfficialApply'),
('MUI_EmployeeOfficialCheck_events', 'EmployeeOfficialCheck_events', 'events', 1, 0, NULL, 'MUM_EmployeeOfficialCheck'),
('MUI_EmployeeOfficialPersonnelAssess_events', 'EmployeeOfficialPersonnelAssess_events', 'events', 1, 0, NULL, 'MUM_EmployeeOfficialPersonnelAssess'),
('MUI_EmployeePartTime_events', 'EmployeePartTime_events', 'events', 1, 0, NULL, 'MUM_EmployeePartTime'),
('MUI_EmployeeRedeployRegister_events', 'EmployeeRedeployRegister_events', 'events', 1, 0, NULL, 'MUM_EmployeeRedeployRegister'),
('MUI_EmployeeSalaryAdjustment_events', 'EmployeeSalaryAdjustment_events', 'events', 1, 0, NULL, 'MUM_EmployeeSalaryAdjustment'),
('MUI_EmployeeSignInAbnormalManage_events', 'EmployeeSignInAbnormalManage_events', 'events', 1, 0, NULL, 'MUM_EmployeeSignInAbnormalManage'),
('MUI_EmployeeTransfer_events', 'EmployeeTransfer_events', 'events', 1, 0, NULL, 'MUM_EmployeeTransfer'),
('MUI_HolidayVerificationManage_events', 'HolidayVerificationManage_events', 'events', 1, 0, NULL, 'MUM_HolidayVerificationManage'),
('MUI_OutAppManage_events', 'OutAppManage_events', 'events', 1, 0, NULL, 'MUM_OutAppManage'),
('MUI_OutVerificationManage_events', 'OutVerificationManage_events', 'events', 1, 0, NULL, 'MUM_OutVerificationManage'),
('MUI_TrainingActivity_events', 'TrainingActivity_events', 'events', 1, 0, NULL, 'MUM_TrainingActivity'),
('MUI_TrainingApp_events', 'TrainingApp_events', 'events', 1, 0, NULL, 'MUM_TrainingApp'),
('MUI_TrainingPlan_events', 'TrainingPlan_events', 'events', 1, 0, NULL, 'MUM_TrainingPlan'),
('MUI_TrainingPlanForYear_events', 'TrainingPlanForYear_events', 'events', 1, 0, NULL, 'MUM_TrainingPlanForYear'),
('MUI_WorkContractRegister_events', 'WorkContractRegister_events', 'events', 1, 0, NULL, 'MUM_WorkContractRegister');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_ContractVindicate_clickNode_struId', 'struId', 1, '组织节点(struId)', 'struId', 7, 0, 0, 'MUI_ContractVindicate_clickNode'),
('MUII_InterviewShow_sendMsg_interviewOid', 'interviewOid', 1, '面试记录(interviewOid)', 'interviewOid', 7, 0, 0, 'MUI_InterviewShow_sendMsg'),
('MUII_InterviewShow_sendMsg_selection', 'selection', 1, '方式(A 站内消息, 其他 手机短信)', 'selection', 7, 0, 0, 'MUI_InterviewShow_sendMsg'),
('MUII_InterviewShow_sendMsg_telNumber', 'telNumber', 1, '手机号码', 'telNumber', 7, 0, 0, 'MUI_InterviewShow_sendMsg'),
('MUII_InterviewShow_sendMsg_msgContent', 'msgContent', 1, '消息内容', 'msgContent', 7, 0, 0, 'MUI_InterviewShow_sendMsg'),
('MUII_ResumeManage_dispatchInterview_interview', 'interview', 1, '面试官(用户)', 'interview', 7, 0, 0, 'MUI_ResumeManage_dispatchInterview'),
('MUII_ResumeManage_dispatchInterview_interviewAddr', 'interviewAddr', 1, '面试地点', 'interviewAddr', 7, 0, 0, 'MUI_ResumeManage_dispatchInterview'),
('MUII_ResumeManage_dispatchInterview_interviewTime', 'interviewTime', 1, '面试时间(yyyy-MM-dd hh:mm:ss)', 'interviewTime', 7, 0, 0, 'MUI_ResumeManage_dispatchInterview');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI, FMPROPERTY) KEY (FOID) VALUES
('MUII_ApplyEntryEmploy_applyForEmploy', 'applyForEmploy', 1, 'applyForEmploy', 'oprValueObject.applyForEmploy', 7, 0, 0, 'MUI_ApplyEntryEmploy_events', 'MPR_ApplyEntryEmploy_applyForEmploy'),
('MUII_ApplyEntryEmploy_cardId', 'cardId', 1, 'cardId', 'oprValueObject.cardId', 7, 0, 0, 'MUI_ApplyEntryEmploy_events', 'MPR_ApplyEntryEmploy_cardId'),
('MUII_EmployeeLeaveRegister_leaveMan', 'leaveMan', 1, 'leaveMan', 'oprValueObject.leaveMan', 7, 0, 0, 'MUI_EmployeeLeaveRegister_events', 'MPR_EmployeeLeaveRegister_leaveMan'),
('MUII_EmployeeOfficialApply_applyMan', 'applyMan', 1, 'applyMan', 'oprValueObject.applyMan', 7, 0, 0, 'MUI_EmployeeOfficialApply_events', 'MPR_EmployeeOfficialApply_applyMan'),
('MUII_EmployeeOfficialCheck_applyVoucher', 'applyVoucherID', 1, 'applyVoucherID', 'oprValueObject.applyVoucherID', 7, 0, 0, 'MUI_EmployeeOfficialCheck_events', 'MPR_EmployeeOfficialCheck_applyVoucherID'),
('MUII_EmployeeOfficialCheck_payLevel', 'payLevel', 1, 'payLevel', 'oprValueObject.payLevel', 7, 0, 0, 'MUI_EmployeeOfficialCheck_events', 'MPR_EmployeeOfficialCheck_payLevel'),
('MUII_EmployeeOfficialPersonnelAssess_dep', 'officialdepartment', 1, 'officialdepartment', 'oprValueObject.officialdepartment', 7, 0, 0, 'MUI_EmployeeOfficialPersonnelAssess_events', 'MPR_EmployeeOfficialApply_officialdepartment'),
('MUII_EmployeePartTime_redployMan', 'redployMan', 1, 'redployMan', 'oprValueObject.redployMan', 7, 0, 0, 'MUI_EmployeePartTime_events', 'MPR_EmployeeRedeployRegister_redployMan'),
('MUII_EmployeePartTime_redployPosition', 'redployPosition', 1, 'redployPosition', 'oprValueObject.redployPosition', 7, 0, 0, 'MUI_EmployeePartTime_events', 'MPR_EmployeeRedeployRegister_redployPosition'),
('MUII_EmployeePartTime_redployType', 'redployType', 1, 'redployType', 'oprValueObject.redployType', 7, 0, 0, 'MUI_EmployeePartTime_events', 'MPR_EmployeeRedeployRegister_redployType'),
('MUII_EmployeeRedeployRegister_redployMan', 'redployMan', 1, 'redployMan', 'oprValueObject.redployMan', 7, 0, 0, 'MUI_EmployeeRedeployRegister_events', 'MPR_EmployeeRedeployRegister_redployMan'),
('MUII_EmployeeRedeployRegister_position', 'redployPosition', 1, 'redployPosition', 'oprValueObject.redployPosition', 7, 0, 0, 'MUI_EmployeeRedeployRegister_events', 'MPR_EmployeeRedeployRegister_redployPosition'),
('MUII_EmployeeSalaryAdjustment_redployMan', 'redployMan', 1, 'redployMan', 'oprValueObject.redployMan', 7, 0, 0, 'MUI_EmployeeSalaryAdjustment_events', 'MPR_EmployeeRedeployRegister_redployMan'),
('MUII_EmployeeSalaryAdjustment_position', 'redployPosition', 1, 'redployPosition', 'oprValueObject.redployPosition', 7, 0, 0, 'MUI_EmployeeSalaryAdjustment_events', 'MPR_EmployeeRedeployRegister_redployPosition'),
('MUII_EmployeeSignInAbnormalManage_staff', 'signInStaff', 1, 'signInStaff', 'oprValueObject.signInStaff', 7, 0, 0, 'MUI_EmployeeSignInAbnormalManage_events', 'MPR_EmployeeSignInAbnormalManage_signInStaff'),
('MUII_EmployeeTransfer_redployMan', 'redployMan', 1, 'redployMan', 'oprValueObject.redployMan', 7, 0, 0, 'MUI_EmployeeTransfer_events', 'MPR_EmployeeRedeployRegister_redployMan'),
('MUII_EmployeeTransfer_redployPosition', 'redployPosition', 1, 'redployPosition', 'oprValueObject.redployPosition', 7, 0, 0, 'MUI_EmployeeTransfer_events', 'MPR_EmployeeRedeployRegister_redployPosition'),
('MUII_HolidayVerificationManage_holiday', 'holidayApp', 1, 'holidayApp', 'oprValueObject.holidayApp', 7, 0, 0, 'MUI_HolidayVerificationManage_events', 'MPR_HolidayVerificationManage_holidayApp'),
('MUII_OutAppManage_outMan', 'outMan', 1, 'outMan', 'oprValueObject.outMan', 7, 0, 0, 'MUI_OutAppManage_events', 'MPR_OutAppManage_outMan'),
('MUII_OutVerificationManage_outAppManage', 'outAppManage', 1, 'outAppManage', 'oprValueObject.outAppManage', 7, 0, 0, 'MUI_OutVerificationManage_events', 'MPR_OutVerificationManage_outAppManage'),
('MUII_OutVerificationManage_verifyMan', 'verificationMan', 1, 'verificationMan', 'oprValueObject.verificationMan', 7, 0, 0, 'MUI_OutVerificationManage_events', 'MPR_OutVerificationManage_verificationMan'),
('MUII_TrainingActivity_trainingPlan', 'trainingPlan', 1, 'trainingPlan', 'oprValueObject.trainingPlan', 7, 0, 0, 'MUI_TrainingActivity_events', 'MPR_TrainingActivity_trainingPlan'),
('MUII_TrainingActivity_trainingContract', 'trainingContract', 1, 'trainingContract', 'oprValueObject.trainingContract', 7, 0, 0, 'MUI_TrainingActivity_events', 'MPR_TrainingActivity_trainingContract'),
('MUII_TrainingApp_proposer', 'proposer', 1, 'proposer', 'oprValueObject.proposer', 7, 0, 0, 'MUI_TrainingApp_events', 'MPR_TrainingApp_proposer'),
('MUII_TrainingPlan_prinicipal', 'prinicipal', 1, 'prinicipal', 'oprValueObject.prinicipal', 7, 0, 0, 'MUI_TrainingPlan_events', 'MPR_TrainingPlan_prinicipal'),
('MUII_TrainingPlanForYear_createMan', 'createMan', 1, 'createMan', 'oprValueObject.createMan', 7, 0, 0, 'MUI_TrainingPlanForYear_events', 'MPR_TrainingPlanForYear_createMan'),
('MUII_WorkContractRegister_employeeName', 'employeeName', 1, 'employeeName', 'oprValueObject.employeeName', 7, 0, 0, 'MUI_WorkContractRegister_events', 'MPR_WorkContractRegister_employeeName');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_ApplyEntryEmploy_applyForEmploy', 'changeApplyForEmploy', 'changeApplyForEmploy', 1),
('MUE_ApplyEntryEmploy_changeCardId', 'changeCardId', 'changeCardId', 1),
('MUE_EmployeeLeaveRegister_getLeave', 'getLeave', 'getLeave', 1),
('MUE_EmployeeOfficialApply_changeApplyMan', 'changeApplyMan', 'changeApplyMan', 1),
('MUE_EmployeeOfficialCheck_changeApply', 'changeApply', 'changeApply', 1),
('MUE_EmployeeOfficialCheck_changePayLevel', 'changePayLevel', 'changePayLevel', 1),
('MUE_EmployeeOfficialPersonnelAssess_dep', 'getDep', 'getDep', 1),
('MUE_EmployeePartTime_changeRedployMan', 'changeRedployMan', 'changeRedployMan', 1),
('MUE_EmployeePartTime_redployPosition', 'changeRedployPosition', 'changeRedployPosition', 1),
('MUE_EmployeePartTime_changeRedployType', 'changeRedployType', 'changeRedployType', 1),
('MUE_EmployeeRedeployRegister_getCom', 'getCom', 'getCom', 1),
('MUE_EmployeeRedeployRegister_getDep', 'getDep', 'getDep', 1),
('MUE_EmployeeSalaryAdjustment_redployMan', 'changeRedployMan', 'changeRedployMan', 1),
('MUE_EmployeeSalaryAdjustment_position', 'changeRedployPosition', 'changeRedployPosition', 1),
('MUE_EmployeeSignInAbnormalManage_staff', 'changeSingInStaff', 'changeSingInStaff', 1),
('MUE_EmployeeTransfer_changeRedployMan', 'changeRedployMan', 'changeRedployMan', 1),
('MUE_EmployeeTransfer_redployPosition', 'changeRedployPosition', 'changeRedployPosition', 1),
('MUE_HolidayVerificationManage_holidayApp', 'changeHolidayApp', 'changeHolidayApp', 1),
('MUE_OutAppManage_changeOutMan', 'changeOutMan', 'changeOutMan', 1),
('MUE_OutVerificationManage_outAppManage', 'changeOutAppManage', 'changeOutAppManage', 1),
('MUE_OutVerificationManage_verifyMan', 'changeVerificationMan', 'changeVerificationMan', 1),
('MUE_TrainingActivity_getPlan', 'getPlan', 'getPlan', 1),
('MUE_TrainingActivity_getPartB', 'getPartB', 'getPartB', 1),
('MUE_TrainingApp_getDep', 'getDep', 'getDep', 1),
('MUE_TrainingPlan_getDep', 'getDep', 'getDep', 1),
('MUE_TrainingPlanForYear_getDep', 'getDep', 'getDep', 1),
('MUE_WorkContractRegister_getDep', 'getDep', 'getDep', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_ApplyEntryEmploy_changeApplyForEmploy_applyForEmploy', 'MUII_ApplyEntryEmploy_applyForEmploy', 'MUE_ApplyEntryEmploy_applyForEmploy'),
('MUER_ApplyEntryEmploy_changeCardId_cardId', 'MUII_ApplyEntryEmploy_cardId', 'MUE_ApplyEntryEmploy_changeCardId'),
('MUER_EmployeeLeaveRegister_getLeave_leaveMan', 'MUII_EmployeeLeaveRegister_leaveMan', 'MUE_EmployeeLeaveRegister_getLeave'),
('MUER_EmployeeOfficialApply_changeApplyMan_applyMan', 'MUII_EmployeeOfficialApply_applyMan', 'MUE_EmployeeOfficialApply_changeApplyMan'),
('MUER_EmployeeOfficialCheck_changeApply_applyVoucherID', 'MUII_EmployeeOfficialCheck_applyVoucher', 'MUE_EmployeeOfficialCheck_changeApply'),
('MUER_EmployeeOfficialCheck_changePayLevel_payLevel', 'MUII_EmployeeOfficialCheck_payLevel', 'MUE_EmployeeOfficialCheck_changePayLevel'),
('MUER_EmployeeOfficialPersonnelAssess_getDep_officialdepartment', 'MUII_EmployeeOfficialPersonnelAssess_dep', 'MUE_EmployeeOfficialPersonnelAssess_dep'),
('MUER_EmployeePartTime_changeRedployMan_redployMan', 'MUII_EmployeePartTime_redployMan', 'MUE_EmployeePartTime_changeRedployMan'),
('MUER_EmployeePartTime_changeRedployPosition_redployPosition', 'MUII_EmployeePartTime_redployPosition', 'MUE_EmployeePartTime_redployPosition'),
('MUER_EmployeePartTime_changeRedployType_redployType', 'MUII_EmployeePartTime_redployType', 'MUE_EmployeePartTime_changeRedployType'),
('MUER_EmployeeRedeployRegister_getCom_redployMan', 'MUII_EmployeeRedeployRegister_redployMan', 'MUE_EmployeeRedeployRegister_getCom'),
('MUER_EmployeeRedeployRegister_getDep_redployPosition', 'MUII_EmployeeRedeployRegister_position', 'MUE_EmployeeRedeployRegister_getDep'),
('MUER_EmployeeSalaryAdjustment_changeRedployMan_redployMan', 'MUII_EmployeeSalaryAdjustment_redployMan', 'MUE_EmployeeSalaryAdjustment_redployMan'),
('MUER_EmployeeSalaryAdjustment_changeRedployPosition_redployPosition', 'MUII_EmployeeSalaryAdjustment_position', 'MUE_EmployeeSalaryAdjustment_position'),
('MUER_EmployeeSignInAbnormalManage_changeSingInStaff_signInStaff', 'MUII_EmployeeSignInAbnormalManage_staff', 'MUE_EmployeeSignInAbnormalManage_staff'),
('MUER_EmployeeTransfer_changeRedployMan_redployMan', 'MUII_EmployeeTransfer_redployMan', 'MUE_EmployeeTransfer_changeRedployMan'),
('MUER_EmployeeTransfer_changeRedployPosition_redployPosition', 'MUII_EmployeeTransfer_redployPosition', 'MUE_EmployeeTransfer_redployPosition'),
('MUER_HolidayVerificationManage_changeHolidayApp_holidayApp', 'MUII_HolidayVerificationManage_holiday', 'MUE_HolidayVerificationManage_holidayApp'),
('MUER_OutAppManage_changeOutMan_outMan', 'MUII_OutAppManage_outMan', 'MUE_OutAppManage_changeOutMan'),
('MUER_OutVerificationManage_changeOutAppManage_outAppManage', 'MUII_OutVerificationManage_outAppManage', 'MUE_OutVerificationManage_outAppManage'),
('MUER_OutVerificationManage_changeVerificationMan_verificationMan', 'MUII_OutVerificationManage_verifyMan', 'MUE_OutVerificationManage_verifyMan'),
('MUER_TrainingActivity_getPlan_trainingPlan', 'MUII_TrainingActivity_trainingPlan', 'MUE_TrainingActivity_getPlan'),
('MUER_TrainingActivity_getPartB_trainingContract', 'MUII_TrainingActivity_trainingContract', 'MUE_TrainingActivity_getPartB'),
('MUER_TrainingApp_getDep_proposer', 'MUII_TrainingApp_proposer', 'MUE_TrainingApp_getDep'),
('MUER_TrainingPlan_getDep_prinicipal', 'MUII_TrainingPlan_prinicipal', 'MUE_TrainingPlan_getDep'),
('MUER_TrainingPlanForYear_getDep_createMan', 'MUII_TrainingPlanForYear_createMan', 'MUE_TrainingPlanForYear_getDep'),
('MUER_WorkContractRegister_getDep_employeeName', 'MUII_WorkContractRegister_employeeName', 'MUE_WorkContractRegister_getDep');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_ContractVindicate_clickNode', 30, 0, 1, 1, 'MAC_clickNode', 'MUM_ContractVindicate', 'MUI_ContractVindicate_clickNode'),
('MAA_InterviewShow_sendMsg', 30, 0, 1, 1, 'MAC_sendMsg', 'MUM_InterviewShow', 'MUI_InterviewShow_sendMsg'),
('MAA_ResumeManage_allotInterView', 30, 0, 1, 1, 'MAC_allotInterView', 'MUM_ResumeManage', NULL),
('MAA_ResumeManage_dispatchInterview', 31, 0, 1, 1, 'MAC_dispatchInterview', 'MUM_ResumeManage', 'MUI_ResumeManage_dispatchInterview'),
('MAA_ContractVindicate_download', 31, 0, 1, 3, 'MAC_download', 'MUM_ContractVindicate', 'MUI_ContractVindicate_ContractVindicateLine'),
('MAA_PayDefine_showDetailInfo', 30, 0, 1, 3, 'MAC_showDetailInfo', 'MUM_PayDefine', 'MUI_PayDefine_PayDefineLine');
-- the operations' parameters that take a row's oid get the generic picker of the class their code looks it up in
UPDATE TMUIITEM SET FLABLE = '面试记录', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_InterviewRecord' WHERE FOID = 'MUII_InterviewShow_sendMsg_interviewOid';
UPDATE TMUIITEM SET FLABLE = '面试官', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_User' WHERE FOID = 'MUII_ResumeManage_dispatchInterview_interview';
