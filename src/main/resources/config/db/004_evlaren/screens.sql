-- Screens of 004_evlaren: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AccountAge (org.evlaren.crm.crm_basedata.main.AccountAgeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AccountAge', 'AccountAge', 'AccountAge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccountAge', 'AccountAge_default', 'AccountAge默认方案', 1, 1, 1, 'MC_AccountAge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccountAge_code', 'MQS_AccountAge', 'MPR_AccountAge_code', 'code', 'code', 1, 120, 1),
('MQR_AccountAge_name', 'MQS_AccountAge', 'MPR_AccountAge_name', 'name', 'name', 1, 120, 2),
('MQR_AccountAge_endDays', 'MQS_AccountAge', 'MPR_AccountAge_endDays', 'endDays', 'endDays', 1, 120, 3),
('MQR_AccountAge_remark', 'MQS_AccountAge', 'MPR_AccountAge_remark', 'remark', 'remark', 1, 120, 4),
('MQR_AccountAge_startDays', 'MQS_AccountAge', 'MPR_AccountAge_startDays', 'startDays', 'startDays', 1, 120, 5),
('MQR_AccountAge_creator', 'MQS_AccountAge', 'MPR_AccountAge_creator', 'creator', 'creator', 1, 120, 6),
('MQR_AccountAge_company', 'MQS_AccountAge', 'MPR_AccountAge_company', 'company', 'company', 1, 120, 7),
('MQR_AccountAge_status', 'MQS_AccountAge', 'MPR_AccountAge_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccountAge_code', 'MQS_AccountAge', 'MPR_AccountAge_code', 'code', 'code', 8, 1, 1),
('MQC_AccountAge_name', 'MQS_AccountAge', 'MPR_AccountAge_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AccountAge_code', 'MPR_AccountAge_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AccountAge', 'AccountAge', 'AccountAge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_AccountAge', 'MUM_AccountAge', 'MQS_AccountAge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AccountAge_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AccountAge'),
('MAA_AccountAge_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AccountAge'),
('MAA_AccountAge_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AccountAge'),
('MAA_AccountAge_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AccountAge'),
('MAA_AccountAge_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AccountAge'),
('MAA_AccountAge_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AccountAge'),
('MAA_AccountAge_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AccountAge');

-- AdjustType (org.evlaren.crm.crm_basedata.main.AdjustTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AdjustType', 'AdjustType', 'AdjustType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdjustType', 'AdjustType_default', 'AdjustType默认方案', 1, 1, 1, 'MC_AdjustType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdjustType_code', 'MQS_AdjustType', 'MPR_AdjustType_code', 'code', 'code', 1, 120, 1),
('MQR_AdjustType_name', 'MQS_AdjustType', 'MPR_AdjustType_name', 'name', 'name', 1, 120, 2),
('MQR_AdjustType_remark', 'MQS_AdjustType', 'MPR_AdjustType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AdjustType_roomAreaStatus', 'MQS_AdjustType', 'MPR_AdjustType_roomAreaStatus', 'roomAreaStatus', 'roomAreaStatus', 1, 120, 4),
('MQR_AdjustType_project', 'MQS_AdjustType', 'MPR_AdjustType_project', 'project', 'project', 1, 120, 5),
('MQR_AdjustType_creator', 'MQS_AdjustType', 'MPR_AdjustType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_AdjustType_company', 'MQS_AdjustType', 'MPR_AdjustType_company', 'company', 'company', 1, 120, 7),
('MQR_AdjustType_status', 'MQS_AdjustType', 'MPR_AdjustType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdjustType_code', 'MQS_AdjustType', 'MPR_AdjustType_code', 'code', 'code', 8, 1, 1),
('MQC_AdjustType_name', 'MQS_AdjustType', 'MPR_AdjustType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AdjustType_code', 'MPR_AdjustType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AdjustType', 'AdjustType', 'AdjustType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_AdjustType', 'MUM_AdjustType', 'MQS_AdjustType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AdjustType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AdjustType'),
('MAA_AdjustType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AdjustType'),
('MAA_AdjustType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AdjustType'),
('MAA_AdjustType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AdjustType'),
('MAA_AdjustType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AdjustType'),
('MAA_AdjustType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AdjustType'),
('MAA_AdjustType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AdjustType');

-- AgeStructure (org.evlaren.crm.crm_basedata.main.AgeStructureMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AgeStructure', 'AgeStructure', 'AgeStructure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AgeStructure', 'AgeStructure_default', 'AgeStructure默认方案', 1, 1, 1, 'MC_AgeStructure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AgeStructure_code', 'MQS_AgeStructure', 'MPR_AgeStructure_code', 'code', 'code', 1, 120, 1),
('MQR_AgeStructure_name', 'MQS_AgeStructure', 'MPR_AgeStructure_name', 'name', 'name', 1, 120, 2),
('MQR_AgeStructure_remark', 'MQS_AgeStructure', 'MPR_AgeStructure_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AgeStructure_creator', 'MQS_AgeStructure', 'MPR_AgeStructure_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AgeStructure_company', 'MQS_AgeStructure', 'MPR_AgeStructure_company', 'company', 'company', 1, 120, 5),
('MQR_AgeStructure_status', 'MQS_AgeStructure', 'MPR_AgeStructure_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AgeStructure_code', 'MQS_AgeStructure', 'MPR_AgeStructure_code', 'code', 'code', 8, 1, 1),
('MQC_AgeStructure_name', 'MQS_AgeStructure', 'MPR_AgeStructure_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AgeStructure_code', 'MPR_AgeStructure_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AgeStructure', 'AgeStructure', 'AgeStructure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_AgeStructure', 'MUM_AgeStructure', 'MQS_AgeStructure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AgeStructure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AgeStructure'),
('MAA_AgeStructure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AgeStructure'),
('MAA_AgeStructure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AgeStructure'),
('MAA_AgeStructure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AgeStructure'),
('MAA_AgeStructure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AgeStructure'),
('MAA_AgeStructure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AgeStructure'),
('MAA_AgeStructure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AgeStructure');

-- BackNumberReason (org.evlaren.crm.crm_basedata.main.BackNumberReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BackNumberReason', 'BackNumberReason', 'BackNumberReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BackNumberReason', 'BackNumberReason_default', 'BackNumberReason默认方案', 1, 1, 1, 'MC_BackNumberReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BackNumberReason_code', 'MQS_BackNumberReason', 'MPR_BackNumberReason_code', 'code', 'code', 1, 120, 1),
('MQR_BackNumberReason_name', 'MQS_BackNumberReason', 'MPR_BackNumberReason_name', 'name', 'name', 1, 120, 2),
('MQR_BackNumberReason_remark', 'MQS_BackNumberReason', 'MPR_BackNumberReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BackNumberReason_creator', 'MQS_BackNumberReason', 'MPR_BackNumberReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BackNumberReason_company', 'MQS_BackNumberReason', 'MPR_BackNumberReason_company', 'company', 'company', 1, 120, 5),
('MQR_BackNumberReason_status', 'MQS_BackNumberReason', 'MPR_BackNumberReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BackNumberReason_code', 'MQS_BackNumberReason', 'MPR_BackNumberReason_code', 'code', 'code', 8, 1, 1),
('MQC_BackNumberReason_name', 'MQS_BackNumberReason', 'MPR_BackNumberReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BackNumberReason_code', 'MPR_BackNumberReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BackNumberReason', 'BackNumberReason', 'BackNumberReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_BackNumberReason', 'MUM_BackNumberReason', 'MQS_BackNumberReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BackNumberReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BackNumberReason'),
('MAA_BackNumberReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BackNumberReason');

-- BankCardConfig (org.evlaren.crm.crm_basedata.main.BankCardConfigMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BankCardConfig', 'BankCardConfig', 'BankCardConfig', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankCardConfig', 'BankCardConfig_default', 'BankCardConfig默认方案', 1, 1, 1, 'MC_BankCardConfig');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankCardConfig_code', 'MQS_BankCardConfig', 'MPR_BankCardConfig_code', 'code', 'code', 1, 120, 1),
('MQR_BankCardConfig_name', 'MQS_BankCardConfig', 'MPR_BankCardConfig_name', 'name', 'name', 1, 120, 2),
('MQR_BankCardConfig_remark', 'MQS_BankCardConfig', 'MPR_BankCardConfig_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BankCardConfig_creator', 'MQS_BankCardConfig', 'MPR_BankCardConfig_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BankCardConfig_company', 'MQS_BankCardConfig', 'MPR_BankCardConfig_company', 'company', 'company', 1, 120, 5),
('MQR_BankCardConfig_status', 'MQS_BankCardConfig', 'MPR_BankCardConfig_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankCardConfig_code', 'MQS_BankCardConfig', 'MPR_BankCardConfig_code', 'code', 'code', 8, 1, 1),
('MQC_BankCardConfig_name', 'MQS_BankCardConfig', 'MPR_BankCardConfig_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BankCardConfig_code', 'MPR_BankCardConfig_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BankCardConfig', 'BankCardConfig', 'BankCardConfig', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_BankCardConfig', 'MUM_BankCardConfig', 'MQS_BankCardConfig');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BankCardConfig_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BankCardConfig'),
('MAA_BankCardConfig_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BankCardConfig');

-- BatchNumber (org.evlaren.crm.crm_basedata.main.BatchNumberMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BatchNumber', 'BatchNumber', 'BatchNumber', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BatchNumber', 'BatchNumber_default', 'BatchNumber默认方案', 1, 1, 1, 'MC_BatchNumber');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BatchNumber_code', 'MQS_BatchNumber', 'MPR_BatchNumber_code', 'code', 'code', 1, 120, 1),
('MQR_BatchNumber_name', 'MQS_BatchNumber', 'MPR_BatchNumber_name', 'name', 'name', 1, 120, 2),
('MQR_BatchNumber_remark', 'MQS_BatchNumber', 'MPR_BatchNumber_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BatchNumber_creator', 'MQS_BatchNumber', 'MPR_BatchNumber_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BatchNumber_company', 'MQS_BatchNumber', 'MPR_BatchNumber_company', 'company', 'company', 1, 120, 5),
('MQR_BatchNumber_status', 'MQS_BatchNumber', 'MPR_BatchNumber_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BatchNumber_code', 'MQS_BatchNumber', 'MPR_BatchNumber_code', 'code', 'code', 8, 1, 1),
('MQC_BatchNumber_name', 'MQS_BatchNumber', 'MPR_BatchNumber_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BatchNumber_code', 'MPR_BatchNumber_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BatchNumber', 'BatchNumber', 'BatchNumber', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_BatchNumber', 'MUM_BatchNumber', 'MQS_BatchNumber');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BatchNumber_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BatchNumber'),
('MAA_BatchNumber_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BatchNumber'),
('MAA_BatchNumber_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BatchNumber'),
('MAA_BatchNumber_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BatchNumber'),
('MAA_BatchNumber_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BatchNumber'),
('MAA_BatchNumber_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BatchNumber'),
('MAA_BatchNumber_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BatchNumber');

-- CardTerminal (org.evlaren.crm.crm_basedata.main.CardTerminalMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CardTerminal', 'CardTerminal', 'CardTerminal', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CardTerminal', 'CardTerminal_default', 'CardTerminal默认方案', 1, 1, 1, 'MC_CardTerminal');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CardTerminal_code', 'MQS_CardTerminal', 'MPR_CardTerminal_code', 'code', 'code', 1, 120, 1),
('MQR_CardTerminal_name', 'MQS_CardTerminal', 'MPR_CardTerminal_name', 'name', 'name', 1, 120, 2),
('MQR_CardTerminal_remark', 'MQS_CardTerminal', 'MPR_CardTerminal_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CardTerminal_creator', 'MQS_CardTerminal', 'MPR_CardTerminal_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CardTerminal_company', 'MQS_CardTerminal', 'MPR_CardTerminal_company', 'company', 'company', 1, 120, 5),
('MQR_CardTerminal_status', 'MQS_CardTerminal', 'MPR_CardTerminal_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CardTerminal_code', 'MQS_CardTerminal', 'MPR_CardTerminal_code', 'code', 'code', 8, 1, 1),
('MQC_CardTerminal_name', 'MQS_CardTerminal', 'MPR_CardTerminal_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CardTerminal_code', 'MPR_CardTerminal_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CardTerminal', 'CardTerminal', 'CardTerminal', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CardTerminal', 'MUM_CardTerminal', 'MQS_CardTerminal');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CardTerminal_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CardTerminal'),
('MAA_CardTerminal_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CardTerminal'),
('MAA_CardTerminal_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CardTerminal'),
('MAA_CardTerminal_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CardTerminal'),
('MAA_CardTerminal_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CardTerminal'),
('MAA_CardTerminal_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CardTerminal'),
('MAA_CardTerminal_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CardTerminal');

-- CompanyNature (org.evlaren.crm.crm_basedata.main.CompanyNatureMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanyNature', 'CompanyNature', 'CompanyNature', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompanyNature', 'CompanyNature_default', 'CompanyNature默认方案', 1, 1, 1, 'MC_CompanyNature');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompanyNature_code', 'MQS_CompanyNature', 'MPR_CompanyNature_code', 'code', 'code', 1, 120, 1),
('MQR_CompanyNature_name', 'MQS_CompanyNature', 'MPR_CompanyNature_name', 'name', 'name', 1, 120, 2),
('MQR_CompanyNature_remark', 'MQS_CompanyNature', 'MPR_CompanyNature_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CompanyNature_creator', 'MQS_CompanyNature', 'MPR_CompanyNature_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CompanyNature_company', 'MQS_CompanyNature', 'MPR_CompanyNature_company', 'company', 'company', 1, 120, 5),
('MQR_CompanyNature_status', 'MQS_CompanyNature', 'MPR_CompanyNature_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompanyNature_code', 'MQS_CompanyNature', 'MPR_CompanyNature_code', 'code', 'code', 8, 1, 1),
('MQC_CompanyNature_name', 'MQS_CompanyNature', 'MPR_CompanyNature_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CompanyNature_code', 'MPR_CompanyNature_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompanyNature', 'CompanyNature', 'CompanyNature', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CompanyNature', 'MUM_CompanyNature', 'MQS_CompanyNature');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompanyNature_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompanyNature'),
('MAA_CompanyNature_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompanyNature'),
('MAA_CompanyNature_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompanyNature'),
('MAA_CompanyNature_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompanyNature'),
('MAA_CompanyNature_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompanyNature'),
('MAA_CompanyNature_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompanyNature'),
('MAA_CompanyNature_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompanyNature');

-- CustomerCategory (org.evlaren.crm.crm_basedata.main.CustomerCategoryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerCategory', 'CustomerCategory', 'CustomerCategory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerCategory', 'CustomerCategory_default', 'CustomerCategory默认方案', 1, 1, 1, 'MC_CustomerCategory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerCategory_code', 'MQS_CustomerCategory', 'MPR_CustomerCategory_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerCategory_name', 'MQS_CustomerCategory', 'MPR_CustomerCategory_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerCategory_internalCustomer', 'MQS_CustomerCategory', 'MPR_CustomerCategory_internalCustomer', 'internalCustomer', 'internalCustomer', 1, 120, 3),
('MQR_CustomerCategory_opporunityType', 'MQS_CustomerCategory', 'MPR_CustomerCategory_opporunityType', 'opporunityType', 'opporunityType', 1, 120, 4),
('MQR_CustomerCategory_remark', 'MQS_CustomerCategory', 'MPR_CustomerCategory_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CustomerCategory_talent', 'MQS_CustomerCategory', 'MPR_CustomerCategory_talent', 'talent', 'talent', 1, 120, 6),
('MQR_CustomerCategory_creator', 'MQS_CustomerCategory', 'MPR_CustomerCategory_creator', 'creator', 'creator', 1, 120, 7),
('MQR_CustomerCategory_company', 'MQS_CustomerCategory', 'MPR_CustomerCategory_company', 'company', 'company', 1, 120, 8),
('MQR_CustomerCategory_status', 'MQS_CustomerCategory', 'MPR_CustomerCategory_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerCategory_code', 'MQS_CustomerCategory', 'MPR_CustomerCategory_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerCategory_name', 'MQS_CustomerCategory', 'MPR_CustomerCategory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerCategory_code', 'MPR_CustomerCategory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerCategory', 'CustomerCategory', 'CustomerCategory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CustomerCategory', 'MUM_CustomerCategory', 'MQS_CustomerCategory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerCategory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerCategory'),
('MAA_CustomerCategory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerCategory');

-- CustomerCity (org.evlaren.crm.crm_basedata.main.CustomerCityMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerCity', 'CustomerCity', 'CustomerCity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerCity', 'CustomerCity_default', 'CustomerCity默认方案', 1, 1, 1, 'MC_CustomerCity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerCity_code', 'MQS_CustomerCity', 'MPR_CustomerCity_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerCity_name', 'MQS_CustomerCity', 'MPR_CustomerCity_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerCity_remark', 'MQS_CustomerCity', 'MPR_CustomerCity_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerCity_province', 'MQS_CustomerCity', 'MPR_CustomerCity_province', 'province', 'province', 1, 120, 4),
('MQR_CustomerCity_creator', 'MQS_CustomerCity', 'MPR_CustomerCity_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CustomerCity_company', 'MQS_CustomerCity', 'MPR_CustomerCity_company', 'company', 'company', 1, 120, 6),
('MQR_CustomerCity_status', 'MQS_CustomerCity', 'MPR_CustomerCity_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerCity_code', 'MQS_CustomerCity', 'MPR_CustomerCity_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerCity_name', 'MQS_CustomerCity', 'MPR_CustomerCity_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerCity_code', 'MPR_CustomerCity_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerCity', 'CustomerCity', 'CustomerCity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CustomerCity', 'MUM_CustomerCity', 'MQS_CustomerCity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerCity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerCity'),
('MAA_CustomerCity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerCity'),
('MAA_CustomerCity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerCity'),
('MAA_CustomerCity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerCity'),
('MAA_CustomerCity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerCity'),
('MAA_CustomerCity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerCity'),
('MAA_CustomerCity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerCity');

-- CustomerDistrict (org.evlaren.crm.crm_basedata.main.CustomerDistrictMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerDistrict', 'CustomerDistrict', 'CustomerDistrict', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerDistrict', 'CustomerDistrict_default', 'CustomerDistrict默认方案', 1, 1, 1, 'MC_CustomerDistrict');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerDistrict_code', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerDistrict_name', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerDistrict_remark', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerDistrict_city', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_city', 'city', 'city', 1, 120, 4),
('MQR_CustomerDistrict_creator', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CustomerDistrict_company', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_company', 'company', 'company', 1, 120, 6),
('MQR_CustomerDistrict_status', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerDistrict_code', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerDistrict_name', 'MQS_CustomerDistrict', 'MPR_CustomerDistrict_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerDistrict_code', 'MPR_CustomerDistrict_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerDistrict', 'CustomerDistrict', 'CustomerDistrict', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CustomerDistrict', 'MUM_CustomerDistrict', 'MQS_CustomerDistrict');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerDistrict_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerDistrict'),
('MAA_CustomerDistrict_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerDistrict');

-- CustomerProvince (org.evlaren.crm.crm_basedata.main.CustomerProvinceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerProvince', 'CustomerProvince', 'CustomerProvince', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerProvince', 'CustomerProvince_default', 'CustomerProvince默认方案', 1, 1, 1, 'MC_CustomerProvince');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerProvince_code', 'MQS_CustomerProvince', 'MPR_CustomerProvince_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerProvince_name', 'MQS_CustomerProvince', 'MPR_CustomerProvince_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerProvince_remark', 'MQS_CustomerProvince', 'MPR_CustomerProvince_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerProvince_creator', 'MQS_CustomerProvince', 'MPR_CustomerProvince_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CustomerProvince_company', 'MQS_CustomerProvince', 'MPR_CustomerProvince_company', 'company', 'company', 1, 120, 5),
('MQR_CustomerProvince_status', 'MQS_CustomerProvince', 'MPR_CustomerProvince_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerProvince_code', 'MQS_CustomerProvince', 'MPR_CustomerProvince_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerProvince_name', 'MQS_CustomerProvince', 'MPR_CustomerProvince_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerProvince_code', 'MPR_CustomerProvince_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerProvince', 'CustomerProvince', 'CustomerProvince', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_CustomerProvince', 'MUM_CustomerProvince', 'MQS_CustomerProvince');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerProvince_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerProvince'),
('MAA_CustomerProvince_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerProvince');

-- EducationLevel (org.evlaren.crm.crm_basedata.main.EducationLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EducationLevel', 'EducationLevel', 'EducationLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EducationLevel', 'EducationLevel_default', 'EducationLevel默认方案', 1, 1, 1, 'MC_EducationLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EducationLevel_code', 'MQS_EducationLevel', 'MPR_EducationLevel_code', 'code', 'code', 1, 120, 1),
('MQR_EducationLevel_name', 'MQS_EducationLevel', 'MPR_EducationLevel_name', 'name', 'name', 1, 120, 2),
('MQR_EducationLevel_remark', 'MQS_EducationLevel', 'MPR_EducationLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EducationLevel_creator', 'MQS_EducationLevel', 'MPR_EducationLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EducationLevel_company', 'MQS_EducationLevel', 'MPR_EducationLevel_company', 'company', 'company', 1, 120, 5),
('MQR_EducationLevel_status', 'MQS_EducationLevel', 'MPR_EducationLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EducationLevel_code', 'MQS_EducationLevel', 'MPR_EducationLevel_code', 'code', 'code', 8, 1, 1),
('MQC_EducationLevel_name', 'MQS_EducationLevel', 'MPR_EducationLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EducationLevel_code', 'MPR_EducationLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EducationLevel', 'EducationLevel', 'EducationLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_EducationLevel', 'MUM_EducationLevel', 'MQS_EducationLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EducationLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EducationLevel'),
('MAA_EducationLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EducationLevel'),
('MAA_EducationLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EducationLevel'),
('MAA_EducationLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EducationLevel'),
('MAA_EducationLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EducationLevel'),
('MAA_EducationLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EducationLevel'),
('MAA_EducationLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EducationLevel');

-- EnterpriseScale (org.evlaren.crm.crm_basedata.main.EnterpriseScaleMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EnterpriseScale', 'EnterpriseScale', 'EnterpriseScale', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EnterpriseScale', 'EnterpriseScale_default', 'EnterpriseScale默认方案', 1, 1, 1, 'MC_EnterpriseScale');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EnterpriseScale_code', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_code', 'code', 'code', 1, 120, 1),
('MQR_EnterpriseScale_name', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_name', 'name', 'name', 1, 120, 2),
('MQR_EnterpriseScale_remark', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_remark', 'remark', 'remark', 1, 120, 3),
('MQR_EnterpriseScale_creator', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_creator', 'creator', 'creator', 1, 120, 4),
('MQR_EnterpriseScale_company', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_company', 'company', 'company', 1, 120, 5),
('MQR_EnterpriseScale_status', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EnterpriseScale_code', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_code', 'code', 'code', 8, 1, 1),
('MQC_EnterpriseScale_name', 'MQS_EnterpriseScale', 'MPR_EnterpriseScale_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EnterpriseScale_code', 'MPR_EnterpriseScale_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EnterpriseScale', 'EnterpriseScale', 'EnterpriseScale', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_EnterpriseScale', 'MUM_EnterpriseScale', 'MQS_EnterpriseScale');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EnterpriseScale_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EnterpriseScale'),
('MAA_EnterpriseScale_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EnterpriseScale');

-- FamilyStructure (org.evlaren.crm.crm_basedata.main.FamilyStructureMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FamilyStructure', 'FamilyStructure', 'FamilyStructure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FamilyStructure', 'FamilyStructure_default', 'FamilyStructure默认方案', 1, 1, 1, 'MC_FamilyStructure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FamilyStructure_code', 'MQS_FamilyStructure', 'MPR_FamilyStructure_code', 'code', 'code', 1, 120, 1),
('MQR_FamilyStructure_name', 'MQS_FamilyStructure', 'MPR_FamilyStructure_name', 'name', 'name', 1, 120, 2),
('MQR_FamilyStructure_remark', 'MQS_FamilyStructure', 'MPR_FamilyStructure_remark', 'remark', 'remark', 1, 120, 3),
('MQR_FamilyStructure_creator', 'MQS_FamilyStructure', 'MPR_FamilyStructure_creator', 'creator', 'creator', 1, 120, 4),
('MQR_FamilyStructure_company', 'MQS_FamilyStructure', 'MPR_FamilyStructure_company', 'company', 'company', 1, 120, 5),
('MQR_FamilyStructure_status', 'MQS_FamilyStructure', 'MPR_FamilyStructure_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FamilyStructure_code', 'MQS_FamilyStructure', 'MPR_FamilyStructure_code', 'code', 'code', 8, 1, 1),
('MQC_FamilyStructure_name', 'MQS_FamilyStructure', 'MPR_FamilyStructure_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FamilyStructure_code', 'MPR_FamilyStructure_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FamilyStructure', 'FamilyStructure', 'FamilyStructure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_FamilyStructure', 'MUM_FamilyStructure', 'MQS_FamilyStructure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FamilyStructure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FamilyStructure'),
('MAA_FamilyStructure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FamilyStructure');

-- Hobby (org.evlaren.crm.crm_basedata.main.HobbyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Hobby', 'Hobby', 'Hobby', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Hobby', 'Hobby_default', 'Hobby默认方案', 1, 1, 1, 'MC_Hobby');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Hobby_code', 'MQS_Hobby', 'MPR_Hobby_code', 'code', 'code', 1, 120, 1),
('MQR_Hobby_name', 'MQS_Hobby', 'MPR_Hobby_name', 'name', 'name', 1, 120, 2),
('MQR_Hobby_remark', 'MQS_Hobby', 'MPR_Hobby_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Hobby_creator', 'MQS_Hobby', 'MPR_Hobby_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Hobby_company', 'MQS_Hobby', 'MPR_Hobby_company', 'company', 'company', 1, 120, 5),
('MQR_Hobby_status', 'MQS_Hobby', 'MPR_Hobby_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Hobby_code', 'MQS_Hobby', 'MPR_Hobby_code', 'code', 'code', 8, 1, 1),
('MQC_Hobby_name', 'MQS_Hobby', 'MPR_Hobby_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Hobby_code', 'MPR_Hobby_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Hobby', 'Hobby', 'Hobby', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_Hobby', 'MUM_Hobby', 'MQS_Hobby');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Hobby_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Hobby'),
('MAA_Hobby_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Hobby'),
('MAA_Hobby_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Hobby'),
('MAA_Hobby_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Hobby'),
('MAA_Hobby_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Hobby'),
('MAA_Hobby_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Hobby'),
('MAA_Hobby_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Hobby');

-- HousePurpose (org.evlaren.crm.crm_basedata.main.HousePurposeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HousePurpose', 'HousePurpose', 'HousePurpose', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_HousePurpose', 'HousePurpose_default', 'HousePurpose默认方案', 1, 1, 1, 'MC_HousePurpose');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_HousePurpose_code', 'MQS_HousePurpose', 'MPR_HousePurpose_code', 'code', 'code', 1, 120, 1),
('MQR_HousePurpose_name', 'MQS_HousePurpose', 'MPR_HousePurpose_name', 'name', 'name', 1, 120, 2),
('MQR_HousePurpose_remark', 'MQS_HousePurpose', 'MPR_HousePurpose_remark', 'remark', 'remark', 1, 120, 3),
('MQR_HousePurpose_creator', 'MQS_HousePurpose', 'MPR_HousePurpose_creator', 'creator', 'creator', 1, 120, 4),
('MQR_HousePurpose_company', 'MQS_HousePurpose', 'MPR_HousePurpose_company', 'company', 'company', 1, 120, 5),
('MQR_HousePurpose_status', 'MQS_HousePurpose', 'MPR_HousePurpose_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_HousePurpose_code', 'MQS_HousePurpose', 'MPR_HousePurpose_code', 'code', 'code', 8, 1, 1),
('MQC_HousePurpose_name', 'MQS_HousePurpose', 'MPR_HousePurpose_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_HousePurpose_code', 'MPR_HousePurpose_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_HousePurpose', 'HousePurpose', 'HousePurpose', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_HousePurpose', 'MUM_HousePurpose', 'MQS_HousePurpose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_HousePurpose_create', 1, 0, 1, 1, 'MAC_create', 'MUM_HousePurpose'),
('MAA_HousePurpose_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_HousePurpose'),
('MAA_HousePurpose_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_HousePurpose'),
('MAA_HousePurpose_find', 4, 0, 1, 1, 'MAC_find', 'MUM_HousePurpose'),
('MAA_HousePurpose_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_HousePurpose'),
('MAA_HousePurpose_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_HousePurpose'),
('MAA_HousePurpose_save', 7, 0, 1, 2, 'MAC_save', 'MUM_HousePurpose');

-- IncomeLevel (org.evlaren.crm.crm_basedata.main.IncomeLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IncomeLevel', 'IncomeLevel', 'IncomeLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IncomeLevel', 'IncomeLevel_default', 'IncomeLevel默认方案', 1, 1, 1, 'MC_IncomeLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IncomeLevel_code', 'MQS_IncomeLevel', 'MPR_IncomeLevel_code', 'code', 'code', 1, 120, 1),
('MQR_IncomeLevel_name', 'MQS_IncomeLevel', 'MPR_IncomeLevel_name', 'name', 'name', 1, 120, 2),
('MQR_IncomeLevel_remark', 'MQS_IncomeLevel', 'MPR_IncomeLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IncomeLevel_creator', 'MQS_IncomeLevel', 'MPR_IncomeLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_IncomeLevel_company', 'MQS_IncomeLevel', 'MPR_IncomeLevel_company', 'company', 'company', 1, 120, 5),
('MQR_IncomeLevel_status', 'MQS_IncomeLevel', 'MPR_IncomeLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IncomeLevel_code', 'MQS_IncomeLevel', 'MPR_IncomeLevel_code', 'code', 'code', 8, 1, 1),
('MQC_IncomeLevel_name', 'MQS_IncomeLevel', 'MPR_IncomeLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IncomeLevel_code', 'MPR_IncomeLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IncomeLevel', 'IncomeLevel', 'IncomeLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IncomeLevel', 'MUM_IncomeLevel', 'MQS_IncomeLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IncomeLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IncomeLevel'),
('MAA_IncomeLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IncomeLevel');

-- Industry (org.evlaren.crm.crm_basedata.main.IndustryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Industry', 'Industry', 'Industry', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Industry', 'Industry_default', 'Industry默认方案', 1, 1, 1, 'MC_Industry');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Industry_code', 'MQS_Industry', 'MPR_Industry_code', 'code', 'code', 1, 120, 1),
('MQR_Industry_name', 'MQS_Industry', 'MPR_Industry_name', 'name', 'name', 1, 120, 2),
('MQR_Industry_remark', 'MQS_Industry', 'MPR_Industry_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Industry_creator', 'MQS_Industry', 'MPR_Industry_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Industry_company', 'MQS_Industry', 'MPR_Industry_company', 'company', 'company', 1, 120, 5),
('MQR_Industry_status', 'MQS_Industry', 'MPR_Industry_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Industry_code', 'MQS_Industry', 'MPR_Industry_code', 'code', 'code', 8, 1, 1),
('MQC_Industry_name', 'MQS_Industry', 'MPR_Industry_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Industry_code', 'MPR_Industry_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Industry', 'Industry', 'Industry', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_Industry', 'MUM_Industry', 'MQS_Industry');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Industry_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Industry'),
('MAA_Industry_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Industry'),
('MAA_Industry_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Industry'),
('MAA_Industry_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Industry'),
('MAA_Industry_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Industry'),
('MAA_Industry_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Industry'),
('MAA_Industry_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Industry');

-- IntentionAmount (org.evlaren.crm.crm_basedata.main.IntentionAmountMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntentionAmount', 'IntentionAmount', 'IntentionAmount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntentionAmount', 'IntentionAmount_default', 'IntentionAmount默认方案', 1, 1, 1, 'MC_IntentionAmount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntentionAmount_code', 'MQS_IntentionAmount', 'MPR_IntentionAmount_code', 'code', 'code', 1, 120, 1),
('MQR_IntentionAmount_name', 'MQS_IntentionAmount', 'MPR_IntentionAmount_name', 'name', 'name', 1, 120, 2),
('MQR_IntentionAmount_remark', 'MQS_IntentionAmount', 'MPR_IntentionAmount_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IntentionAmount_creator', 'MQS_IntentionAmount', 'MPR_IntentionAmount_creator', 'creator', 'creator', 1, 120, 4),
('MQR_IntentionAmount_company', 'MQS_IntentionAmount', 'MPR_IntentionAmount_company', 'company', 'company', 1, 120, 5),
('MQR_IntentionAmount_status', 'MQS_IntentionAmount', 'MPR_IntentionAmount_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntentionAmount_code', 'MQS_IntentionAmount', 'MPR_IntentionAmount_code', 'code', 'code', 8, 1, 1),
('MQC_IntentionAmount_name', 'MQS_IntentionAmount', 'MPR_IntentionAmount_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntentionAmount_code', 'MPR_IntentionAmount_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntentionAmount', 'IntentionAmount', 'IntentionAmount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IntentionAmount', 'MUM_IntentionAmount', 'MQS_IntentionAmount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntentionAmount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntentionAmount'),
('MAA_IntentionAmount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntentionAmount');

-- IntentionArea (org.evlaren.crm.crm_basedata.main.IntentionAreaMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntentionArea', 'IntentionArea', 'IntentionArea', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntentionArea', 'IntentionArea_default', 'IntentionArea默认方案', 1, 1, 1, 'MC_IntentionArea');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntentionArea_code', 'MQS_IntentionArea', 'MPR_IntentionArea_code', 'code', 'code', 1, 120, 1),
('MQR_IntentionArea_name', 'MQS_IntentionArea', 'MPR_IntentionArea_name', 'name', 'name', 1, 120, 2),
('MQR_IntentionArea_remark', 'MQS_IntentionArea', 'MPR_IntentionArea_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IntentionArea_creator', 'MQS_IntentionArea', 'MPR_IntentionArea_creator', 'creator', 'creator', 1, 120, 4),
('MQR_IntentionArea_company', 'MQS_IntentionArea', 'MPR_IntentionArea_company', 'company', 'company', 1, 120, 5),
('MQR_IntentionArea_status', 'MQS_IntentionArea', 'MPR_IntentionArea_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntentionArea_code', 'MQS_IntentionArea', 'MPR_IntentionArea_code', 'code', 'code', 8, 1, 1),
('MQC_IntentionArea_name', 'MQS_IntentionArea', 'MPR_IntentionArea_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntentionArea_code', 'MPR_IntentionArea_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntentionArea', 'IntentionArea', 'IntentionArea', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IntentionArea', 'MUM_IntentionArea', 'MQS_IntentionArea');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntentionArea_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntentionArea'),
('MAA_IntentionArea_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntentionArea'),
('MAA_IntentionArea_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntentionArea'),
('MAA_IntentionArea_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntentionArea'),
('MAA_IntentionArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntentionArea'),
('MAA_IntentionArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntentionArea'),
('MAA_IntentionArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntentionArea');

-- IntentionLayout (org.evlaren.crm.crm_basedata.main.IntentionLayoutMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntentionLayout', 'IntentionLayout', 'IntentionLayout', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntentionLayout', 'IntentionLayout_default', 'IntentionLayout默认方案', 1, 1, 1, 'MC_IntentionLayout');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntentionLayout_code', 'MQS_IntentionLayout', 'MPR_IntentionLayout_code', 'code', 'code', 1, 120, 1),
('MQR_IntentionLayout_name', 'MQS_IntentionLayout', 'MPR_IntentionLayout_name', 'name', 'name', 1, 120, 2),
('MQR_IntentionLayout_remark', 'MQS_IntentionLayout', 'MPR_IntentionLayout_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IntentionLayout_project', 'MQS_IntentionLayout', 'MPR_IntentionLayout_project', 'project', 'project', 1, 120, 4),
('MQR_IntentionLayout_creator', 'MQS_IntentionLayout', 'MPR_IntentionLayout_creator', 'creator', 'creator', 1, 120, 5),
('MQR_IntentionLayout_company', 'MQS_IntentionLayout', 'MPR_IntentionLayout_company', 'company', 'company', 1, 120, 6),
('MQR_IntentionLayout_status', 'MQS_IntentionLayout', 'MPR_IntentionLayout_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntentionLayout_code', 'MQS_IntentionLayout', 'MPR_IntentionLayout_code', 'code', 'code', 8, 1, 1),
('MQC_IntentionLayout_name', 'MQS_IntentionLayout', 'MPR_IntentionLayout_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntentionLayout_code', 'MPR_IntentionLayout_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntentionLayout', 'IntentionLayout', 'IntentionLayout', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IntentionLayout', 'MUM_IntentionLayout', 'MQS_IntentionLayout');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntentionLayout_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntentionLayout'),
('MAA_IntentionLayout_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntentionLayout');

-- IntentionRegion (org.evlaren.crm.crm_basedata.main.IntentionRegionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntentionRegion', 'IntentionRegion', 'IntentionRegion', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntentionRegion', 'IntentionRegion_default', 'IntentionRegion默认方案', 1, 1, 1, 'MC_IntentionRegion');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntentionRegion_code', 'MQS_IntentionRegion', 'MPR_IntentionRegion_code', 'code', 'code', 1, 120, 1),
('MQR_IntentionRegion_name', 'MQS_IntentionRegion', 'MPR_IntentionRegion_name', 'name', 'name', 1, 120, 2),
('MQR_IntentionRegion_remark', 'MQS_IntentionRegion', 'MPR_IntentionRegion_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IntentionRegion_creator', 'MQS_IntentionRegion', 'MPR_IntentionRegion_creator', 'creator', 'creator', 1, 120, 4),
('MQR_IntentionRegion_company', 'MQS_IntentionRegion', 'MPR_IntentionRegion_company', 'company', 'company', 1, 120, 5),
('MQR_IntentionRegion_status', 'MQS_IntentionRegion', 'MPR_IntentionRegion_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntentionRegion_code', 'MQS_IntentionRegion', 'MPR_IntentionRegion_code', 'code', 'code', 8, 1, 1),
('MQC_IntentionRegion_name', 'MQS_IntentionRegion', 'MPR_IntentionRegion_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntentionRegion_code', 'MPR_IntentionRegion_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntentionRegion', 'IntentionRegion', 'IntentionRegion', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IntentionRegion', 'MUM_IntentionRegion', 'MQS_IntentionRegion');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntentionRegion_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntentionRegion'),
('MAA_IntentionRegion_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntentionRegion');

-- IntentionalFormat (org.evlaren.crm.crm_basedata.main.IntentionalFormatMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_IntentionalFormat', 'IntentionalFormat', 'IntentionalFormat', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_IntentionalFormat', 'IntentionalFormat_default', 'IntentionalFormat默认方案', 1, 1, 1, 'MC_IntentionalFormat');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_IntentionalFormat_code', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_code', 'code', 'code', 1, 120, 1),
('MQR_IntentionalFormat_name', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_name', 'name', 'name', 1, 120, 2),
('MQR_IntentionalFormat_remark', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_remark', 'remark', 'remark', 1, 120, 3),
('MQR_IntentionalFormat_creator', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_creator', 'creator', 'creator', 1, 120, 4),
('MQR_IntentionalFormat_company', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_company', 'company', 'company', 1, 120, 5),
('MQR_IntentionalFormat_status', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_IntentionalFormat_code', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_code', 'code', 'code', 8, 1, 1),
('MQC_IntentionalFormat_name', 'MQS_IntentionalFormat', 'MPR_IntentionalFormat_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_IntentionalFormat_code', 'MPR_IntentionalFormat_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_IntentionalFormat', 'IntentionalFormat', 'IntentionalFormat', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_IntentionalFormat', 'MUM_IntentionalFormat', 'MQS_IntentionalFormat');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_IntentionalFormat_create', 1, 0, 1, 1, 'MAC_create', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_find', 4, 0, 1, 1, 'MAC_find', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_IntentionalFormat'),
('MAA_IntentionalFormat_save', 7, 0, 1, 2, 'MAC_save', 'MUM_IntentionalFormat');

-- InterestManage (org.evlaren.crm.crm_basedata.main.InterestManageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InterestManage', 'InterestManage', 'InterestManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InterestManage', 'InterestManage_default', 'InterestManage默认方案', 1, 1, 1, 'MC_InterestManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InterestManage_code', 'MQS_InterestManage', 'MPR_InterestManage_code', 'code', 'code', 1, 120, 1),
('MQR_InterestManage_name', 'MQS_InterestManage', 'MPR_InterestManage_name', 'name', 'name', 1, 120, 2),
('MQR_InterestManage_interestSum', 'MQS_InterestManage', 'MPR_InterestManage_interestSum', 'interestSum', 'interestSum', 1, 120, 3),
('MQR_InterestManage_monthRefund', 'MQS_InterestManage', 'MPR_InterestManage_monthRefund', 'monthRefund', 'monthRefund', 1, 120, 4),
('MQR_InterestManage_principalInterestSum', 'MQS_InterestManage', 'MPR_InterestManage_principalInterestSum', 'principalInterestSum', 'principalInterestSum', 1, 120, 5),
('MQR_InterestManage_remark', 'MQS_InterestManage', 'MPR_InterestManage_remark', 'remark', 'remark', 1, 120, 6),
('MQR_InterestManage_yearInterestRate', 'MQS_InterestManage', 'MPR_InterestManage_yearInterestRate', 'yearInterestRate', 'yearInterestRate', 1, 120, 7),
('MQR_InterestManage_years', 'MQS_InterestManage', 'MPR_InterestManage_years', 'years', 'years', 1, 120, 8),
('MQR_InterestManage_interestType', 'MQS_InterestManage', 'MPR_InterestManage_interestType', 'interestType', 'interestType', 1, 120, 9),
('MQR_InterestManage_creator', 'MQS_InterestManage', 'MPR_InterestManage_creator', 'creator', 'creator', 1, 120, 10),
('MQR_InterestManage_company', 'MQS_InterestManage', 'MPR_InterestManage_company', 'company', 'company', 1, 120, 11),
('MQR_InterestManage_status', 'MQS_InterestManage', 'MPR_InterestManage_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InterestManage_code', 'MQS_InterestManage', 'MPR_InterestManage_code', 'code', 'code', 8, 1, 1),
('MQC_InterestManage_name', 'MQS_InterestManage', 'MPR_InterestManage_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InterestManage_code', 'MPR_InterestManage_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InterestManage', 'InterestManage', 'InterestManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_InterestManage', 'MUM_InterestManage', 'MQS_InterestManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InterestManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InterestManage'),
('MAA_InterestManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InterestManage'),
('MAA_InterestManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InterestManage'),
('MAA_InterestManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InterestManage'),
('MAA_InterestManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InterestManage'),
('MAA_InterestManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InterestManage'),
('MAA_InterestManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InterestManage');

-- InterestTypeManage (org.evlaren.crm.crm_basedata.main.InterestTypeManageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InterestTypeManage', 'InterestTypeManage', 'InterestTypeManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InterestTypeManage', 'InterestTypeManage_default', 'InterestTypeManage默认方案', 1, 1, 1, 'MC_InterestTypeManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InterestTypeManage_code', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_code', 'code', 'code', 1, 120, 1),
('MQR_InterestTypeManage_name', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_name', 'name', 'name', 1, 120, 2),
('MQR_InterestTypeManage_remark', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InterestTypeManage_whetherAmass', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_whetherAmass', 'whetherAmass', 'whetherAmass', 1, 120, 4),
('MQR_InterestTypeManage_creator', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_creator', 'creator', 'creator', 1, 120, 5),
('MQR_InterestTypeManage_company', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_company', 'company', 'company', 1, 120, 6),
('MQR_InterestTypeManage_status', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InterestTypeManage_code', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_code', 'code', 'code', 8, 1, 1),
('MQC_InterestTypeManage_name', 'MQS_InterestTypeManage', 'MPR_InterestTypeManage_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InterestTypeManage_code', 'MPR_InterestTypeManage_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InterestTypeManage', 'InterestTypeManage', 'InterestTypeManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_InterestTypeManage', 'MUM_InterestTypeManage', 'MQS_InterestTypeManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InterestTypeManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InterestTypeManage'),
('MAA_InterestTypeManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InterestTypeManage');

-- InvestmentScope (org.evlaren.crm.crm_basedata.main.InvestmentScopeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestmentScope', 'InvestmentScope', 'InvestmentScope', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestmentScope', 'InvestmentScope_default', 'InvestmentScope默认方案', 1, 1, 1, 'MC_InvestmentScope');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestmentScope_code', 'MQS_InvestmentScope', 'MPR_InvestmentScope_code', 'code', 'code', 1, 120, 1),
('MQR_InvestmentScope_name', 'MQS_InvestmentScope', 'MPR_InvestmentScope_name', 'name', 'name', 1, 120, 2),
('MQR_InvestmentScope_remark', 'MQS_InvestmentScope', 'MPR_InvestmentScope_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InvestmentScope_creator', 'MQS_InvestmentScope', 'MPR_InvestmentScope_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InvestmentScope_company', 'MQS_InvestmentScope', 'MPR_InvestmentScope_company', 'company', 'company', 1, 120, 5),
('MQR_InvestmentScope_status', 'MQS_InvestmentScope', 'MPR_InvestmentScope_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestmentScope_code', 'MQS_InvestmentScope', 'MPR_InvestmentScope_code', 'code', 'code', 8, 1, 1),
('MQC_InvestmentScope_name', 'MQS_InvestmentScope', 'MPR_InvestmentScope_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InvestmentScope_code', 'MPR_InvestmentScope_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestmentScope', 'InvestmentScope', 'InvestmentScope', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_InvestmentScope', 'MUM_InvestmentScope', 'MQS_InvestmentScope');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestmentScope_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestmentScope'),
('MAA_InvestmentScope_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestmentScope');

-- NoticeHandleProgess (org.evlaren.crm.crm_basedata.main.NoticeHandleProgessMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NoticeHandleProgess', 'NoticeHandleProgess', 'NoticeHandleProgess', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NoticeHandleProgess', 'NoticeHandleProgess_default', 'NoticeHandleProgess默认方案', 1, 1, 1, 'MC_NoticeHandleProgess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NoticeHandleProgess_code', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_code', 'code', 'code', 1, 120, 1),
('MQR_NoticeHandleProgess_name', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_name', 'name', 'name', 1, 120, 2),
('MQR_NoticeHandleProgess_remark', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_remark', 'remark', 'remark', 1, 120, 3),
('MQR_NoticeHandleProgess_creator', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_creator', 'creator', 'creator', 1, 120, 4),
('MQR_NoticeHandleProgess_company', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_company', 'company', 'company', 1, 120, 5),
('MQR_NoticeHandleProgess_status', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NoticeHandleProgess_code', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_code', 'code', 'code', 8, 1, 1),
('MQC_NoticeHandleProgess_name', 'MQS_NoticeHandleProgess', 'MPR_NoticeHandleProgess_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_NoticeHandleProgess_code', 'MPR_NoticeHandleProgess_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NoticeHandleProgess', 'NoticeHandleProgess', 'NoticeHandleProgess', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_NoticeHandleProgess', 'MUM_NoticeHandleProgess', 'MQS_NoticeHandleProgess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NoticeHandleProgess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NoticeHandleProgess'),
('MAA_NoticeHandleProgess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NoticeHandleProgess');

-- Poundage (org.evlaren.crm.crm_basedata.main.PoundageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Poundage', 'Poundage', 'Poundage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Poundage', 'Poundage_default', 'Poundage默认方案', 1, 1, 1, 'MC_Poundage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Poundage_code', 'MQS_Poundage', 'MPR_Poundage_code', 'code', 'code', 1, 120, 1),
('MQR_Poundage_name', 'MQS_Poundage', 'MPR_Poundage_name', 'name', 'name', 1, 120, 2),
('MQR_Poundage_amount', 'MQS_Poundage', 'MPR_Poundage_amount', 'amount', 'amount', 1, 120, 3),
('MQR_Poundage_kind', 'MQS_Poundage', 'MPR_Poundage_kind', 'kind', 'kind', 1, 120, 4),
('MQR_Poundage_maxAmount', 'MQS_Poundage', 'MPR_Poundage_maxAmount', 'maxAmount', 'maxAmount', 1, 120, 5),
('MQR_Poundage_minAmount', 'MQS_Poundage', 'MPR_Poundage_minAmount', 'minAmount', 'minAmount', 1, 120, 6),
('MQR_Poundage_rate', 'MQS_Poundage', 'MPR_Poundage_rate', 'rate', 'rate', 1, 120, 7),
('MQR_Poundage_remark', 'MQS_Poundage', 'MPR_Poundage_remark', 'remark', 'remark', 1, 120, 8),
('MQR_Poundage_useLimit', 'MQS_Poundage', 'MPR_Poundage_useLimit', 'useLimit', 'useLimit', 1, 120, 9),
('MQR_Poundage_bankCard', 'MQS_Poundage', 'MPR_Poundage_bankCard', 'bankCard', 'bankCard', 1, 120, 10),
('MQR_Poundage_cardTerminal', 'MQS_Poundage', 'MPR_Poundage_cardTerminal', 'cardTerminal', 'cardTerminal', 1, 120, 11),
('MQR_Poundage_project', 'MQS_Poundage', 'MPR_Poundage_project', 'project', 'project', 1, 120, 12),
('MQR_Poundage_creator', 'MQS_Poundage', 'MPR_Poundage_creator', 'creator', 'creator', 1, 120, 13),
('MQR_Poundage_company', 'MQS_Poundage', 'MPR_Poundage_company', 'company', 'company', 1, 120, 14),
('MQR_Poundage_status', 'MQS_Poundage', 'MPR_Poundage_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Poundage_code', 'MQS_Poundage', 'MPR_Poundage_code', 'code', 'code', 8, 1, 1),
('MQC_Poundage_name', 'MQS_Poundage', 'MPR_Poundage_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Poundage_code', 'MPR_Poundage_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Poundage', 'Poundage', 'Poundage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_Poundage', 'MUM_Poundage', 'MQS_Poundage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Poundage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Poundage'),
('MAA_Poundage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Poundage'),
('MAA_Poundage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Poundage'),
('MAA_Poundage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Poundage'),
('MAA_Poundage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Poundage'),
('MAA_Poundage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Poundage'),
('MAA_Poundage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Poundage');

-- ProfessionalIdentity (org.evlaren.crm.crm_basedata.main.ProfessionalIdentityMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProfessionalIdentity', 'ProfessionalIdentity', 'ProfessionalIdentity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProfessionalIdentity', 'ProfessionalIdentity_default', 'ProfessionalIdentity默认方案', 1, 1, 1, 'MC_ProfessionalIdentity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProfessionalIdentity_code', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_code', 'code', 'code', 1, 120, 1),
('MQR_ProfessionalIdentity_name', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_name', 'name', 'name', 1, 120, 2),
('MQR_ProfessionalIdentity_remark', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ProfessionalIdentity_creator', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ProfessionalIdentity_company', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_company', 'company', 'company', 1, 120, 5),
('MQR_ProfessionalIdentity_status', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProfessionalIdentity_code', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_code', 'code', 'code', 8, 1, 1),
('MQC_ProfessionalIdentity_name', 'MQS_ProfessionalIdentity', 'MPR_ProfessionalIdentity_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProfessionalIdentity_code', 'MPR_ProfessionalIdentity_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProfessionalIdentity', 'ProfessionalIdentity', 'ProfessionalIdentity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_ProfessionalIdentity', 'MUM_ProfessionalIdentity', 'MQS_ProfessionalIdentity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProfessionalIdentity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProfessionalIdentity'),
('MAA_ProfessionalIdentity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProfessionalIdentity');

-- RoomAmountSection (org.evlaren.crm.crm_basedata.main.RoomAmountSectionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomAmountSection', 'RoomAmountSection', 'RoomAmountSection', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomAmountSection', 'RoomAmountSection_default', 'RoomAmountSection默认方案', 1, 1, 1, 'MC_RoomAmountSection');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomAmountSection_code', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_code', 'code', 'code', 1, 120, 1),
('MQR_RoomAmountSection_name', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_name', 'name', 'name', 1, 120, 2),
('MQR_RoomAmountSection_endValue', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_endValue', 'endValue', 'endValue', 1, 120, 3),
('MQR_RoomAmountSection_remark', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RoomAmountSection_startValue', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_startValue', 'startValue', 'startValue', 1, 120, 5),
('MQR_RoomAmountSection_creator', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_creator', 'creator', 'creator', 1, 120, 6),
('MQR_RoomAmountSection_company', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_company', 'company', 'company', 1, 120, 7),
('MQR_RoomAmountSection_status', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomAmountSection_code', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_code', 'code', 'code', 8, 1, 1),
('MQC_RoomAmountSection_name', 'MQS_RoomAmountSection', 'MPR_RoomAmountSection_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RoomAmountSection_code', 'MPR_RoomAmountSection_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomAmountSection', 'RoomAmountSection', 'RoomAmountSection', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_RoomAmountSection', 'MUM_RoomAmountSection', 'MQS_RoomAmountSection');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomAmountSection_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomAmountSection'),
('MAA_RoomAmountSection_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomAmountSection');

-- RoomAreaSection (org.evlaren.crm.crm_basedata.main.RoomAreaSectionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomAreaSection', 'RoomAreaSection', 'RoomAreaSection', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomAreaSection', 'RoomAreaSection_default', 'RoomAreaSection默认方案', 1, 1, 1, 'MC_RoomAreaSection');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomAreaSection_code', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_code', 'code', 'code', 1, 120, 1),
('MQR_RoomAreaSection_name', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_name', 'name', 'name', 1, 120, 2),
('MQR_RoomAreaSection_endValue', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_endValue', 'endValue', 'endValue', 1, 120, 3),
('MQR_RoomAreaSection_remark', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RoomAreaSection_startValue', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_startValue', 'startValue', 'startValue', 1, 120, 5),
('MQR_RoomAreaSection_creator', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_creator', 'creator', 'creator', 1, 120, 6),
('MQR_RoomAreaSection_company', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_company', 'company', 'company', 1, 120, 7),
('MQR_RoomAreaSection_status', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomAreaSection_code', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_code', 'code', 'code', 8, 1, 1),
('MQC_RoomAreaSection_name', 'MQS_RoomAreaSection', 'MPR_RoomAreaSection_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RoomAreaSection_code', 'MPR_RoomAreaSection_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomAreaSection', 'RoomAreaSection', 'RoomAreaSection', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_RoomAreaSection', 'MUM_RoomAreaSection', 'MQS_RoomAreaSection');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomAreaSection_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomAreaSection'),
('MAA_RoomAreaSection_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomAreaSection');

-- SaleChannel (org.evlaren.crm.crm_basedata.main.SaleChannelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleChannel', 'SaleChannel', 'SaleChannel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleChannel', 'SaleChannel_default', 'SaleChannel默认方案', 1, 1, 1, 'MC_SaleChannel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleChannel_code', 'MQS_SaleChannel', 'MPR_SaleChannel_code', 'code', 'code', 1, 120, 1),
('MQR_SaleChannel_name', 'MQS_SaleChannel', 'MPR_SaleChannel_name', 'name', 'name', 1, 120, 2),
('MQR_SaleChannel_channelType', 'MQS_SaleChannel', 'MPR_SaleChannel_channelType', 'channelType', 'channelType', 1, 120, 3),
('MQR_SaleChannel_remark', 'MQS_SaleChannel', 'MPR_SaleChannel_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SaleChannel_creator', 'MQS_SaleChannel', 'MPR_SaleChannel_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SaleChannel_company', 'MQS_SaleChannel', 'MPR_SaleChannel_company', 'company', 'company', 1, 120, 6),
('MQR_SaleChannel_status', 'MQS_SaleChannel', 'MPR_SaleChannel_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleChannel_code', 'MQS_SaleChannel', 'MPR_SaleChannel_code', 'code', 'code', 8, 1, 1),
('MQC_SaleChannel_name', 'MQS_SaleChannel', 'MPR_SaleChannel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleChannel_code', 'MPR_SaleChannel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleChannel', 'SaleChannel', 'SaleChannel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_SaleChannel', 'MUM_SaleChannel', 'MQS_SaleChannel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleChannel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleChannel'),
('MAA_SaleChannel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleChannel'),
('MAA_SaleChannel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleChannel'),
('MAA_SaleChannel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleChannel'),
('MAA_SaleChannel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleChannel'),
('MAA_SaleChannel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleChannel'),
('MAA_SaleChannel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleChannel');

-- SaleVoucherChangeReason (org.evlaren.crm.crm_basedata.main.SaleVoucherChangeReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleVoucherChangeReason', 'SaleVoucherChangeReason', 'SaleVoucherChangeReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleVoucherChangeReason', 'SaleVoucherChangeReason_default', 'SaleVoucherChangeReason默认方案', 1, 1, 1, 'MC_SaleVoucherChangeReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleVoucherChangeReason_code', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_code', 'code', 'code', 1, 120, 1),
('MQR_SaleVoucherChangeReason_name', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_name', 'name', 'name', 1, 120, 2),
('MQR_SaleVoucherChangeReason_remark', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SaleVoucherChangeReason_transactionType', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_transactionType', 'transactionType', 'transactionType', 1, 120, 4),
('MQR_SaleVoucherChangeReason_creator', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SaleVoucherChangeReason_company', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_company', 'company', 'company', 1, 120, 6),
('MQR_SaleVoucherChangeReason_status', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleVoucherChangeReason_code', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_code', 'code', 'code', 8, 1, 1),
('MQC_SaleVoucherChangeReason_name', 'MQS_SaleVoucherChangeReason', 'MPR_SaleVoucherChangeReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleVoucherChangeReason_code', 'MPR_SaleVoucherChangeReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleVoucherChangeReason', 'SaleVoucherChangeReason', 'SaleVoucherChangeReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_SaleVoucherChangeReason', 'MUM_SaleVoucherChangeReason', 'MQS_SaleVoucherChangeReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleVoucherChangeReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleVoucherChangeReason'),
('MAA_SaleVoucherChangeReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleVoucherChangeReason');

-- ServiceInformation (org.evlaren.crm.crm_basedata.main.ServiceInformationMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ServiceInformation', 'ServiceInformation', 'ServiceInformation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceInformation', 'ServiceInformation_default', 'ServiceInformation默认方案', 1, 1, 1, 'MC_ServiceInformation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceInformation_code', 'MQS_ServiceInformation', 'MPR_ServiceInformation_code', 'code', 'code', 1, 120, 1),
('MQR_ServiceInformation_name', 'MQS_ServiceInformation', 'MPR_ServiceInformation_name', 'name', 'name', 1, 120, 2),
('MQR_ServiceInformation_remark', 'MQS_ServiceInformation', 'MPR_ServiceInformation_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ServiceInformation_scheduleMaintainType', 'MQS_ServiceInformation', 'MPR_ServiceInformation_scheduleMaintainType', 'scheduleMaintainType', 'scheduleMaintainType', 1, 120, 4),
('MQR_ServiceInformation_creator', 'MQS_ServiceInformation', 'MPR_ServiceInformation_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ServiceInformation_company', 'MQS_ServiceInformation', 'MPR_ServiceInformation_company', 'company', 'company', 1, 120, 6),
('MQR_ServiceInformation_status', 'MQS_ServiceInformation', 'MPR_ServiceInformation_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ServiceInformation_code', 'MQS_ServiceInformation', 'MPR_ServiceInformation_code', 'code', 'code', 8, 1, 1),
('MQC_ServiceInformation_name', 'MQS_ServiceInformation', 'MPR_ServiceInformation_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ServiceInformation_code', 'MPR_ServiceInformation_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ServiceInformation', 'ServiceInformation', 'ServiceInformation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_ServiceInformation', 'MUM_ServiceInformation', 'MQS_ServiceInformation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ServiceInformation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ServiceInformation'),
('MAA_ServiceInformation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ServiceInformation');

-- Transport (org.evlaren.crm.crm_basedata.main.TransportMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Transport', 'Transport', 'Transport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Transport', 'Transport_default', 'Transport默认方案', 1, 1, 1, 'MC_Transport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Transport_code', 'MQS_Transport', 'MPR_Transport_code', 'code', 'code', 1, 120, 1),
('MQR_Transport_name', 'MQS_Transport', 'MPR_Transport_name', 'name', 'name', 1, 120, 2),
('MQR_Transport_remark', 'MQS_Transport', 'MPR_Transport_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Transport_creator', 'MQS_Transport', 'MPR_Transport_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Transport_company', 'MQS_Transport', 'MPR_Transport_company', 'company', 'company', 1, 120, 5),
('MQR_Transport_status', 'MQS_Transport', 'MPR_Transport_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Transport_code', 'MQS_Transport', 'MPR_Transport_code', 'code', 'code', 8, 1, 1),
('MQC_Transport_name', 'MQS_Transport', 'MPR_Transport_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Transport_code', 'MPR_Transport_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Transport', 'Transport', 'Transport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_crm_basedata', 'MC_Transport', 'MUM_Transport', 'MQS_Transport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Transport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Transport'),
('MAA_Transport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Transport'),
('MAA_Transport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Transport'),
('MAA_Transport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Transport'),
('MAA_Transport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Transport'),
('MAA_Transport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Transport'),
('MAA_Transport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Transport');

-- A_Customer (org.evlaren.crm.customer.main.A_CustomerMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Customer', 'A_Customer', 'Customer', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Customer', 'Customer_default', 'Customer默认方案', 1, 1, 1, 'MC_Customer');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Customer_code', 'MQS_Customer', 'MPR_Customer_code', 'code', 'code', 1, 120, 1),
('MQR_Customer_name', 'MQS_Customer', 'MPR_Customer_name', 'name', 'name', 1, 120, 2),
('MQR_Customer_address', 'MQS_Customer', 'MPR_Customer_address', 'address', 'address', 1, 120, 3),
('MQR_Customer_artificialPerson', 'MQS_Customer', 'MPR_Customer_artificialPerson', 'artificialPerson', 'artificialPerson', 1, 120, 4),
('MQR_Customer_birthday', 'MQS_Customer', 'MPR_Customer_birthday', 'birthday', 'birthday', 1, 120, 5),
('MQR_Customer_birthdayDesc', 'MQS_Customer', 'MPR_Customer_birthdayDesc', 'birthdayDesc', 'birthdayDesc', 1, 120, 6),
('MQR_Customer_cannelFiling', 'MQS_Customer', 'MPR_Customer_cannelFiling', 'cannelFiling', 'cannelFiling', 1, 120, 7),
('MQR_Customer_certificateAddress', 'MQS_Customer', 'MPR_Customer_certificateAddress', 'certificateAddress', 'certificateAddress', 1, 120, 8),
('MQR_Customer_certificateID', 'MQS_Customer', 'MPR_Customer_certificateID', 'certificateID', 'certificateID', 1, 120, 9),
('MQR_Customer_contact', 'MQS_Customer', 'MPR_Customer_contact', 'contact', 'contact', 1, 120, 10),
('MQR_Customer_customerPhoto', 'MQS_Customer', 'MPR_Customer_customerPhoto', 'customerPhoto', 'customerPhoto', 1, 120, 11),
('MQR_Customer_customerType', 'MQS_Customer', 'MPR_Customer_customerType', 'customerType', 'customerType', 1, 120, 12),
('MQR_Customer_homeTel', 'MQS_Customer', 'MPR_Customer_homeTel', 'homeTel', 'homeTel', 1, 120, 13),
('MQR_Customer_latitude', 'MQS_Customer', 'MPR_Customer_latitude', 'latitude', 'latitude', 1, 120, 14),
('MQR_Customer_license', 'MQS_Customer', 'MPR_Customer_license', 'license', 'license', 1, 120, 15),
('MQR_Customer_linkTel', 'MQS_Customer', 'MPR_Customer_linkTel', 'linkTel', 'linkTel', 1, 120, 16),
('MQR_Customer_longitude', 'MQS_Customer', 'MPR_Customer_longitude', 'longitude', 'longitude', 1, 120, 17),
('MQR_Customer_maryState', 'MQS_Customer', 'MPR_Customer_maryState', 'maryState', 'maryState', 1, 120, 18),
('MQR_Customer_menberNo', 'MQS_Customer', 'MPR_Customer_menberNo', 'menberNo', 'menberNo', 1, 120, 19),
('MQR_Customer_menberOid', 'MQS_Customer', 'MPR_Customer_menberOid', 'menberOid', 'menberOid', 1, 120, 20),
('MQR_Customer_status', 'MQS_Customer', 'MPR_Customer_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Customer_code', 'MQS_Customer', 'MPR_Customer_code', 'code', 'code', 8, 1, 1),
('MQC_Customer_name', 'MQS_Customer', 'MPR_Customer_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Customer_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Customer', 'A_Customer', 'Customer', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_Customer', 'MUM_A_Customer', 'MQS_Customer');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Customer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Customer'),
('MAA_A_Customer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Customer'),
('MAA_A_Customer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Customer'),
('MAA_A_Customer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Customer'),
('MAA_A_Customer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Customer'),
('MAA_A_Customer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Customer'),
('MAA_A_Customer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Customer'),
('MAA_A_Customer_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Customer'),
('MAA_A_Customer_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Customer'),
('MAA_A_Customer_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Customer'),
('MAA_A_Customer_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Customer');

-- A_CustomerProjectLine (org.evlaren.crm.customer.main.A_CustomerProjectLineMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CustomerProjectLine', 'A_CustomerProjectLine', 'CustomerProjectLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerProjectLine', 'CustomerProjectLine_default', 'CustomerProjectLine默认方案', 1, 1, 1, 'MC_CustomerProjectLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerProjectLine_dealDate', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_dealDate', 'dealDate', 'dealDate', 1, 120, 1),
('MQR_CustomerProjectLine_id', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_id', 'id', 'id', 1, 120, 2),
('MQR_CustomerProjectLine_index', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_index', 'index', 'index', 1, 120, 3),
('MQR_CustomerProjectLine_dealPerson', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_dealPerson', 'dealPerson', 'dealPerson', 1, 120, 4),
('MQR_CustomerProjectLine_parent', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_parent', 'parent', 'parent', 1, 120, 5),
('MQR_CustomerProjectLine_project', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_project', 'project', 'project', 1, 120, 6),
('MQR_CustomerProjectLine_saleGroup', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_saleGroup', 'saleGroup', 'saleGroup', 1, 120, 7),
('MQR_CustomerProjectLine_sales', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_sales', 'sales', 'sales', 1, 120, 8),
('MQR_CustomerProjectLine_creator', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_creator', 'creator', 'creator', 1, 120, 9),
('MQR_CustomerProjectLine_company', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_company', 'company', 'company', 1, 120, 10),
('MQR_CustomerProjectLine_status', 'MQS_CustomerProjectLine', 'MPR_CustomerProjectLine_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CustomerProjectLine', 'A_CustomerProjectLine', 'CustomerProjectLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_CustomerProjectLine', 'MUM_A_CustomerProjectLine', 'MQS_CustomerProjectLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CustomerProjectLine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_CustomerProjectLine'),
('MAA_A_CustomerProjectLine_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_CustomerProjectLine');

-- A_SaleOpporunity (org.evlaren.crm.customer.main.A_SaleOpporunityMain, SuperSaleOpporunity)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleOpporunity', 'A_SaleOpporunity', '营销', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunity', 'SaleOpporunity_default', 'SaleOpporunity默认方案', 1, 1, 1, 'MC_SaleOpporunity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunity_voucherID', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleOpporunity_voucherDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleOpporunity_changeName', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_changeName', 'changeName', 'changeName', 1, 120, 3),
('MQR_SaleOpporunity_closeDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_closeDate', 'closeDate', 'closeDate', 1, 120, 4),
('MQR_SaleOpporunity_customerSource', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_customerSource', 'customerSource', 'customerSource', 1, 120, 5),
('MQR_SaleOpporunity_distributeMan', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_distributeMan', 'distributeMan', 'distributeMan', 1, 120, 6),
('MQR_SaleOpporunity_distributeTime', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_distributeTime', 'distributeTime', 'distributeTime', 1, 120, 7),
('MQR_SaleOpporunity_electricToVisit', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_electricToVisit', 'electricToVisit', 'electricToVisit', 1, 120, 8),
('MQR_SaleOpporunity_electricToVisitDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_electricToVisitDate', 'electricToVisitDate', 'electricToVisitDate', 1, 120, 9),
('MQR_SaleOpporunity_electricToVisitTraceOid', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_electricToVisitTraceOid', 'electricToVisitTraceOid', 'electricToVisitTraceOid', 1, 120, 10),
('MQR_SaleOpporunity_endVisitDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_endVisitDate', 'endVisitDate', 'endVisitDate', 1, 120, 11),
('MQR_SaleOpporunity_filingId', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_filingId', 'filingId', 'filingId', 1, 120, 12),
('MQR_SaleOpporunity_firstDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_firstDate', 'firstDate', 'firstDate', 1, 120, 13),
('MQR_SaleOpporunity_handler', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_handler', 'handler', 'handler', 1, 120, 14),
('MQR_SaleOpporunity_introducer', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_introducer', 'introducer', 'introducer', 1, 120, 15),
('MQR_SaleOpporunity_lastContactContent', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_lastContactContent', 'lastContactContent', 'lastContactContent', 1, 120, 16),
('MQR_SaleOpporunity_lastcontactDate', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_lastcontactDate', 'lastcontactDate', 'lastcontactDate', 1, 120, 17),
('MQR_SaleOpporunity_manageBrand', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_manageBrand', 'manageBrand', 'manageBrand', 1, 120, 18),
('MQR_SaleOpporunity_oldSaleGroup', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_oldSaleGroup', 'oldSaleGroup', 'oldSaleGroup', 1, 120, 19),
('MQR_SaleOpporunity_oldSales', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_oldSales', 'oldSales', 'oldSales', 1, 120, 20),
('MQR_SaleOpporunity_status', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunity_voucherID', 'MQS_SaleOpporunity', 'MPR_SaleOpporunity_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleOpporunity', 'A_SaleOpporunity', '营销', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_A_SaleOpporunity', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleOpporunity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleOpporunity');

-- A_SaleThread (org.evlaren.crm.customer.main.A_SaleThreadMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleThread', 'A_SaleThread', 'SaleThread', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleThread', 'SaleThread_default', 'SaleThread默认方案', 1, 1, 1, 'MC_SaleThread');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleThread_code', 'MQS_SaleThread', 'MPR_SaleThread_code', 'code', 'code', 1, 120, 1),
('MQR_SaleThread_name', 'MQS_SaleThread', 'MPR_SaleThread_name', 'name', 'name', 1, 120, 2),
('MQR_SaleThread_address', 'MQS_SaleThread', 'MPR_SaleThread_address', 'address', 'address', 1, 120, 3),
('MQR_SaleThread_closeDate', 'MQS_SaleThread', 'MPR_SaleThread_closeDate', 'closeDate', 'closeDate', 1, 120, 4),
('MQR_SaleThread_closeMan', 'MQS_SaleThread', 'MPR_SaleThread_closeMan', 'closeMan', 'closeMan', 1, 120, 5),
('MQR_SaleThread_closeReason', 'MQS_SaleThread', 'MPR_SaleThread_closeReason', 'closeReason', 'closeReason', 1, 120, 6),
('MQR_SaleThread_customerName', 'MQS_SaleThread', 'MPR_SaleThread_customerName', 'customerName', 'customerName', 1, 120, 7),
('MQR_SaleThread_homeTel', 'MQS_SaleThread', 'MPR_SaleThread_homeTel', 'homeTel', 'homeTel', 1, 120, 8),
('MQR_SaleThread_linkTel', 'MQS_SaleThread', 'MPR_SaleThread_linkTel', 'linkTel', 'linkTel', 1, 120, 9),
('MQR_SaleThread_mobile', 'MQS_SaleThread', 'MPR_SaleThread_mobile', 'mobile', 'mobile', 1, 120, 10),
('MQR_SaleThread_obtainDate', 'MQS_SaleThread', 'MPR_SaleThread_obtainDate', 'obtainDate', 'obtainDate', 1, 120, 11),
('MQR_SaleThread_officeTel', 'MQS_SaleThread', 'MPR_SaleThread_officeTel', 'officeTel', 'officeTel', 1, 120, 12),
('MQR_SaleThread_remark', 'MQS_SaleThread', 'MPR_SaleThread_remark', 'remark', 'remark', 1, 120, 13),
('MQR_SaleThread_sex', 'MQS_SaleThread', 'MPR_SaleThread_sex', 'sex', 'sex', 1, 120, 14),
('MQR_SaleThread_threadStatus', 'MQS_SaleThread', 'MPR_SaleThread_threadStatus', 'threadStatus', 'threadStatus', 1, 120, 15),
('MQR_SaleThread_transferCustomer', 'MQS_SaleThread', 'MPR_SaleThread_transferCustomer', 'transferCustomer', 'transferCustomer', 1, 120, 16),
('MQR_SaleThread_transferOpporunity', 'MQS_SaleThread', 'MPR_SaleThread_transferOpporunity', 'transferOpporunity', 'transferOpporunity', 1, 120, 17),
('MQR_SaleThread_customer', 'MQS_SaleThread', 'MPR_SaleThread_customer', 'customer', 'customer', 1, 120, 18),
('MQR_SaleThread_opporunity', 'MQS_SaleThread', 'MPR_SaleThread_opporunity', 'opporunity', 'opporunity', 1, 120, 19),
('MQR_SaleThread_project', 'MQS_SaleThread', 'MPR_SaleThread_project', 'project', 'project', 1, 120, 20),
('MQR_SaleThread_status', 'MQS_SaleThread', 'MPR_SaleThread_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleThread_code', 'MQS_SaleThread', 'MPR_SaleThread_code', 'code', 'code', 8, 1, 1),
('MQC_SaleThread_name', 'MQS_SaleThread', 'MPR_SaleThread_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleThread_code', 'MPR_SaleThread_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleThread', 'A_SaleThread', 'SaleThread', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleThread', 'MUM_A_SaleThread', 'MQS_SaleThread');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleThread_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleThread');

-- CustomerAssign (org.evlaren.crm.customer.main.CustomerAssignMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerAssign', 'CustomerAssign', 'CustomerAssign', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerAssign', 'CustomerAssign_default', 'CustomerAssign默认方案', 1, 1, 1, 'MC_CustomerAssign');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerAssign_voucherID', 'MQS_CustomerAssign', 'MPR_CustomerAssign_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerAssign_voucherDate', 'MQS_CustomerAssign', 'MPR_CustomerAssign_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerAssign_assignDate', 'MQS_CustomerAssign', 'MPR_CustomerAssign_assignDate', 'assignDate', 'assignDate', 1, 120, 3),
('MQR_CustomerAssign_assignRemark', 'MQS_CustomerAssign', 'MPR_CustomerAssign_assignRemark', 'assignRemark', 'assignRemark', 1, 120, 4),
('MQR_CustomerAssign_handler', 'MQS_CustomerAssign', 'MPR_CustomerAssign_handler', 'handler', 'handler', 1, 120, 5),
('MQR_CustomerAssign_remark', 'MQS_CustomerAssign', 'MPR_CustomerAssign_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CustomerAssign_srcMActivityOid', 'MQS_CustomerAssign', 'MPR_CustomerAssign_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_CustomerAssign_srcMClassOid', 'MQS_CustomerAssign', 'MPR_CustomerAssign_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_CustomerAssign_srcVoucherID', 'MQS_CustomerAssign', 'MPR_CustomerAssign_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_CustomerAssign_srcVoucherOid', 'MQS_CustomerAssign', 'MPR_CustomerAssign_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_CustomerAssign_vocherSource', 'MQS_CustomerAssign', 'MPR_CustomerAssign_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_CustomerAssign_assignPerson', 'MQS_CustomerAssign', 'MPR_CustomerAssign_assignPerson', 'assignPerson', 'assignPerson', 1, 120, 12),
('MQR_CustomerAssign_gestor', 'MQS_CustomerAssign', 'MPR_CustomerAssign_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_CustomerAssign_project', 'MQS_CustomerAssign', 'MPR_CustomerAssign_project', 'project', 'project', 1, 120, 14),
('MQR_CustomerAssign_creator', 'MQS_CustomerAssign', 'MPR_CustomerAssign_creator', 'creator', 'creator', 1, 120, 15),
('MQR_CustomerAssign_company', 'MQS_CustomerAssign', 'MPR_CustomerAssign_company', 'company', 'company', 1, 120, 16),
('MQR_CustomerAssign_status', 'MQS_CustomerAssign', 'MPR_CustomerAssign_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerAssign_voucherID', 'MQS_CustomerAssign', 'MPR_CustomerAssign_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerAssign', 'CustomerAssign', 'CustomerAssign', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_CustomerAssign', 'MUM_CustomerAssign', 'MQS_CustomerAssign');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerAssign_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CustomerAssign'),
('MAA_CustomerAssign_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CustomerAssign');

-- CustomerMergeManager (org.evlaren.crm.customer.main.CustomerMergeManagerMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerMergeManager', 'CustomerMergeManager', 'CustomerMerge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerMerge', 'CustomerMerge_default', 'CustomerMerge默认方案', 1, 1, 1, 'MC_CustomerMerge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerMerge_voucherID', 'MQS_CustomerMerge', 'MPR_CustomerMerge_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerMerge_voucherDate', 'MQS_CustomerMerge', 'MPR_CustomerMerge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerMerge_handler', 'MQS_CustomerMerge', 'MPR_CustomerMerge_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CustomerMerge_remark', 'MQS_CustomerMerge', 'MPR_CustomerMerge_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CustomerMerge_srcMActivityOid', 'MQS_CustomerMerge', 'MPR_CustomerMerge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_CustomerMerge_srcMClassOid', 'MQS_CustomerMerge', 'MPR_CustomerMerge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_CustomerMerge_srcVoucherID', 'MQS_CustomerMerge', 'MPR_CustomerMerge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_CustomerMerge_srcVoucherOid', 'MQS_CustomerMerge', 'MPR_CustomerMerge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_CustomerMerge_vocherSource', 'MQS_CustomerMerge', 'MPR_CustomerMerge_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_CustomerMerge_customer', 'MQS_CustomerMerge', 'MPR_CustomerMerge_customer', 'customer', 'customer', 1, 120, 10),
('MQR_CustomerMerge_gestor', 'MQS_CustomerMerge', 'MPR_CustomerMerge_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_CustomerMerge_creator', 'MQS_CustomerMerge', 'MPR_CustomerMerge_creator', 'creator', 'creator', 1, 120, 12),
('MQR_CustomerMerge_company', 'MQS_CustomerMerge', 'MPR_CustomerMerge_company', 'company', 'company', 1, 120, 13),
('MQR_CustomerMerge_status', 'MQS_CustomerMerge', 'MPR_CustomerMerge_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerMerge_voucherID', 'MQS_CustomerMerge', 'MPR_CustomerMerge_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerMergeManager', 'CustomerMergeManager', 'CustomerMerge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_CustomerMerge', 'MUM_CustomerMergeManager', 'MQS_CustomerMerge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerMergeManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CustomerMergeManager'),
('MAA_CustomerMergeManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CustomerMergeManager');

-- CustomerModifyRecord (org.evlaren.crm.customer.main.CustomerModifyRecordMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerModifyRecord', 'CustomerModifyRecord', 'Customer', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerModifyRecord', 'CustomerModifyRecord', 'Customer', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_Customer', 'MUM_CustomerModifyRecord', 'MQS_Customer');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerModifyRecord_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerModifyRecord'),
('MAA_CustomerModifyRecord_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerModifyRecord');

-- OpporunityMerge (org.evlaren.crm.customer.main.OpporunityMergeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OpporunityMerge', 'OpporunityMerge', 'OpporunityMerge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OpporunityMerge', 'OpporunityMerge_default', 'OpporunityMerge默认方案', 1, 1, 1, 'MC_OpporunityMerge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OpporunityMerge_voucherID', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OpporunityMerge_voucherDate', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OpporunityMerge_handler', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_handler', 'handler', 'handler', 1, 120, 3),
('MQR_OpporunityMerge_mergeName', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_mergeName', 'mergeName', 'mergeName', 1, 120, 4),
('MQR_OpporunityMerge_mobile', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_mobile', 'mobile', 'mobile', 1, 120, 5),
('MQR_OpporunityMerge_remark', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_remark', 'remark', 'remark', 1, 120, 6),
('MQR_OpporunityMerge_srcMActivityOid', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_OpporunityMerge_srcMClassOid', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_OpporunityMerge_srcVoucherID', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_OpporunityMerge_srcVoucherOid', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_OpporunityMerge_vocherSource', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_OpporunityMerge_department', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_department', 'department', 'department', 1, 120, 12),
('MQR_OpporunityMerge_gestor', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_OpporunityMerge_project', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_project', 'project', 'project', 1, 120, 14),
('MQR_OpporunityMerge_saleOpporunity', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 15),
('MQR_OpporunityMerge_creator', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_creator', 'creator', 'creator', 1, 120, 16),
('MQR_OpporunityMerge_company', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_company', 'company', 'company', 1, 120, 17),
('MQR_OpporunityMerge_status', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OpporunityMerge_voucherID', 'MQS_OpporunityMerge', 'MPR_OpporunityMerge_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OpporunityMerge', 'OpporunityMerge', 'OpporunityMerge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_OpporunityMerge', 'MUM_OpporunityMerge', 'MQS_OpporunityMerge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OpporunityMerge_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OpporunityMerge'),
('MAA_OpporunityMerge_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OpporunityMerge');

-- SaleOpporunityAdjustLevel (org.evlaren.crm.customer.main.SaleOpporunityAdjustLevelMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel_default', 'SaleOpporunityAdjustLevel默认方案', 1, 1, 1, 'MC_SaleOpporunityAdjustLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityAdjustLevel_voucherID', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleOpporunityAdjustLevel_code', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_code', 'code', 'code', 1, 120, 2),
('MQR_SaleOpporunityAdjustLevel_name', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_name', 'name', 'name', 1, 120, 3),
('MQR_SaleOpporunityAdjustLevel_voucherDate', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_SaleOpporunityAdjustLevel_adjustDate', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_adjustDate', 'adjustDate', 'adjustDate', 1, 120, 5),
('MQR_SaleOpporunityAdjustLevel_adjustRemark', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_adjustRemark', 'adjustRemark', 'adjustRemark', 1, 120, 6),
('MQR_SaleOpporunityAdjustLevel_handler', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_handler', 'handler', 'handler', 1, 120, 7),
('MQR_SaleOpporunityAdjustLevel_remark', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_remark', 'remark', 'remark', 1, 120, 8),
('MQR_SaleOpporunityAdjustLevel_srcMActivityOid', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SaleOpporunityAdjustLevel_srcMClassOid', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SaleOpporunityAdjustLevel_srcVoucherID', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SaleOpporunityAdjustLevel_srcVoucherOid', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SaleOpporunityAdjustLevel_vocherSource', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SaleOpporunityAdjustLevel_adjustPeople', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_adjustPeople', 'adjustPeople', 'adjustPeople', 1, 120, 14),
('MQR_SaleOpporunityAdjustLevel_gestor', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_SaleOpporunityAdjustLevel_loseReason', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_loseReason', 'loseReason', 'loseReason', 1, 120, 16),
('MQR_SaleOpporunityAdjustLevel_newLevel', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_newLevel', 'newLevel', 'newLevel', 1, 120, 17),
('MQR_SaleOpporunityAdjustLevel_oldLevel', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_oldLevel', 'oldLevel', 'oldLevel', 1, 120, 18),
('MQR_SaleOpporunityAdjustLevel_project', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_project', 'project', 'project', 1, 120, 19),
('MQR_SaleOpporunityAdjustLevel_saleOpporunity', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 20),
('MQR_SaleOpporunityAdjustLevel_status', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityAdjustLevel_voucherID', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SaleOpporunityAdjustLevel_code', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_code', 'code', 'code', 8, 1, 2),
('MQC_SaleOpporunityAdjustLevel_name', 'MQS_SaleOpporunityAdjustLevel', 'MPR_SaleOpporunityAdjustLevel_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunityAdjustLevel', 'MUM_SaleOpporunityAdjustLevel', 'MQS_SaleOpporunityAdjustLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityAdjustLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityAdjustLevel'),
('MAA_SaleOpporunityAdjustLevel_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityAdjustLevel');

-- SaleOpporunityByFollow (org.evlaren.crm.customer.main.SaleOpporunityByFollowMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityByFollow', 'SaleOpporunityByFollow', 'SaleOpporunity', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityByFollow', 'SaleOpporunityByFollow', 'SaleOpporunity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_SaleOpporunityByFollow', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityByFollow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityByFollow'),
('MAA_SaleOpporunityByFollow_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityByFollow');

-- SaleOpporunityDistribute (org.evlaren.crm.customer.main.SaleOpporunityDistributeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityDistribute', 'SaleOpporunityDistribute', 'SaleOpporunityDistribute', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityDistribute', 'SaleOpporunityDistribute_default', 'SaleOpporunityDistribute默认方案', 1, 1, 1, 'MC_SaleOpporunityDistribute');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityDistribute_code', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_code', 'code', 'code', 1, 120, 1),
('MQR_SaleOpporunityDistribute_name', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_name', 'name', 'name', 1, 120, 2),
('MQR_SaleOpporunityDistribute_distributeDate', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_distributeDate', 'distributeDate', 'distributeDate', 1, 120, 3),
('MQR_SaleOpporunityDistribute_endDate', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_endDate', 'endDate', 'endDate', 1, 120, 4),
('MQR_SaleOpporunityDistribute_opporunityDistributeSrc', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_opporunityDistributeSrc', 'opporunityDistributeSrc', 'opporunityDistributeSrc', 1, 120, 5),
('MQR_SaleOpporunityDistribute_remark', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SaleOpporunityDistribute_distributePeople', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_distributePeople', 'distributePeople', 'distributePeople', 1, 120, 7),
('MQR_SaleOpporunityDistribute_newCompany', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_newCompany', 'newCompany', 'newCompany', 1, 120, 8),
('MQR_SaleOpporunityDistribute_newProject', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_newProject', 'newProject', 'newProject', 1, 120, 9),
('MQR_SaleOpporunityDistribute_newSaleGroup', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_newSaleGroup', 'newSaleGroup', 'newSaleGroup', 1, 120, 10),
('MQR_SaleOpporunityDistribute_newSaleMan', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_newSaleMan', 'newSaleMan', 'newSaleMan', 1, 120, 11),
('MQR_SaleOpporunityDistribute_oldProject', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_oldProject', 'oldProject', 'oldProject', 1, 120, 12),
('MQR_SaleOpporunityDistribute_oldSaleGroup', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_oldSaleGroup', 'oldSaleGroup', 'oldSaleGroup', 1, 120, 13),
('MQR_SaleOpporunityDistribute_oldSalesMan', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_oldSalesMan', 'oldSalesMan', 'oldSalesMan', 1, 120, 14),
('MQR_SaleOpporunityDistribute_saleOpporunity', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 15),
('MQR_SaleOpporunityDistribute_creator', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_creator', 'creator', 'creator', 1, 120, 16),
('MQR_SaleOpporunityDistribute_company', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_company', 'company', 'company', 1, 120, 17),
('MQR_SaleOpporunityDistribute_status', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityDistribute_code', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_code', 'code', 'code', 8, 1, 1),
('MQC_SaleOpporunityDistribute_name', 'MQS_SaleOpporunityDistribute', 'MPR_SaleOpporunityDistribute_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleOpporunityDistribute_code', 'MPR_SaleOpporunityDistribute_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityDistribute', 'SaleOpporunityDistribute', 'SaleOpporunityDistribute', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunityDistribute', 'MUM_SaleOpporunityDistribute', 'MQS_SaleOpporunityDistribute');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityDistribute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityDistribute'),
('MAA_SaleOpporunityDistribute_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityDistribute');

-- SaleOpporunityFollowFph (org.evlaren.crm.customer.main.SaleOpporunityFollowFphMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityFollowFph', 'SaleOpporunityFollowFph', 'SaleOpporunity', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityFollowFph', 'SaleOpporunityFollowFph', 'SaleOpporunity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_SaleOpporunityFollowFph', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityFollowFph_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityFollowFph'),
('MAA_SaleOpporunityFollowFph_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityFollowFph');

-- SaleOpporunityFollowYqw (org.evlaren.crm.customer.main.SaleOpporunityFollowYqwMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityFollowYqw', 'SaleOpporunityFollowYqw', 'SaleOpporunity', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityFollowYqw', 'SaleOpporunityFollowYqw', 'SaleOpporunity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_SaleOpporunityFollowYqw', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityFollowYqw_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityFollowYqw'),
('MAA_SaleOpporunityFollowYqw_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityFollowYqw');

-- SaleOpporunityHandOver (org.evlaren.crm.customer.main.SaleOpporunityHandOverMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityHandOver', 'SaleOpporunityHandOver', 'SaleOpporunityHandOver', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityHandOver', 'SaleOpporunityHandOver_default', 'SaleOpporunityHandOver默认方案', 1, 1, 1, 'MC_SaleOpporunityHandOver');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityHandOver_voucherID', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleOpporunityHandOver_voucherDate', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleOpporunityHandOver_customerType', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_customerType', 'customerType', 'customerType', 1, 120, 3),
('MQR_SaleOpporunityHandOver_handler', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SaleOpporunityHandOver_remark', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_remark', 'remark', 'remark', 1, 120, 5),
('MQR_SaleOpporunityHandOver_saleOpporunityOids', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_saleOpporunityOids', 'saleOpporunityOids', 'saleOpporunityOids', 1, 120, 6),
('MQR_SaleOpporunityHandOver_srcMActivityOid', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_SaleOpporunityHandOver_srcMClassOid', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_SaleOpporunityHandOver_srcVoucherID', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_SaleOpporunityHandOver_srcVoucherOid', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_SaleOpporunityHandOver_vocherSource', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_SaleOpporunityHandOver_gestor', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_SaleOpporunityHandOver_newSale', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_newSale', 'newSale', 'newSale', 1, 120, 13),
('MQR_SaleOpporunityHandOver_newSaleGroup', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_newSaleGroup', 'newSaleGroup', 'newSaleGroup', 1, 120, 14),
('MQR_SaleOpporunityHandOver_project', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_project', 'project', 'project', 1, 120, 15),
('MQR_SaleOpporunityHandOver_sale', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_sale', 'sale', 'sale', 1, 120, 16),
('MQR_SaleOpporunityHandOver_saleGroup', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_saleGroup', 'saleGroup', 'saleGroup', 1, 120, 17),
('MQR_SaleOpporunityHandOver_creator', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SaleOpporunityHandOver_company', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_company', 'company', 'company', 1, 120, 19),
('MQR_SaleOpporunityHandOver_status', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityHandOver_voucherID', 'MQS_SaleOpporunityHandOver', 'MPR_SaleOpporunityHandOver_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityHandOver', 'SaleOpporunityHandOver', 'SaleOpporunityHandOver', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunityHandOver', 'MUM_SaleOpporunityHandOver', 'MQS_SaleOpporunityHandOver');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityHandOver_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityHandOver'),
('MAA_SaleOpporunityHandOver_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityHandOver');

-- SaleOpporunity (org.evlaren.crm.customer.main.SaleOpporunityMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunity', 'SaleOpporunity', 'SaleOpporunity', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunity', 'SaleOpporunity', 'SaleOpporunity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_SaleOpporunity', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunity'),
('MAA_SaleOpporunity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunity');

-- SaleOpporunityToDistribute (org.evlaren.crm.customer.main.SaleOpporunityToDistributeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityToDistribute', 'SaleOpporunityToDistribute', 'SaleOpporunity', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityToDistribute', 'SaleOpporunityToDistribute', 'SaleOpporunity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunity', 'MUM_SaleOpporunityToDistribute', 'MQS_SaleOpporunity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityToDistribute_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityToDistribute'),
('MAA_SaleOpporunityToDistribute_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityToDistribute');

-- SaleOpporunityTrace (org.evlaren.crm.customer.main.SaleOpporunityTraceMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityTrace', 'SaleOpporunityTrace', 'SaleOpporunityTrace', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityTrace', 'SaleOpporunityTrace_default', 'SaleOpporunityTrace默认方案', 1, 1, 1, 'MC_SaleOpporunityTrace');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityTrace_code', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_code', 'code', 'code', 1, 120, 1),
('MQR_SaleOpporunityTrace_name', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_name', 'name', 'name', 1, 120, 2),
('MQR_SaleOpporunityTrace_images', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_images', 'images', 'images', 1, 120, 3),
('MQR_SaleOpporunityTrace_isNormalTrace', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_isNormalTrace', 'isNormalTrace', 'isNormalTrace', 1, 120, 4),
('MQR_SaleOpporunityTrace_location', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_location', 'location', 'location', 1, 120, 5),
('MQR_SaleOpporunityTrace_nextTraceContent', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_nextTraceContent', 'nextTraceContent', 'nextTraceContent', 1, 120, 6),
('MQR_SaleOpporunityTrace_nextTraceDate', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_nextTraceDate', 'nextTraceDate', 'nextTraceDate', 1, 120, 7),
('MQR_SaleOpporunityTrace_remark', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_remark', 'remark', 'remark', 1, 120, 8),
('MQR_SaleOpporunityTrace_traceContent', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_traceContent', 'traceContent', 'traceContent', 1, 120, 9),
('MQR_SaleOpporunityTrace_traceDate', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_traceDate', 'traceDate', 'traceDate', 1, 120, 10),
('MQR_SaleOpporunityTrace_voice', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_voice', 'voice', 'voice', 1, 120, 11),
('MQR_SaleOpporunityTrace_voiceTime', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_voiceTime', 'voiceTime', 'voiceTime', 1, 120, 12),
('MQR_SaleOpporunityTrace_saleOpporunity', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 13),
('MQR_SaleOpporunityTrace_seeRooms', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_seeRooms', 'seeRooms', 'seeRooms', 1, 120, 14),
('MQR_SaleOpporunityTrace_tracePeople', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_tracePeople', 'tracePeople', 'tracePeople', 1, 120, 15),
('MQR_SaleOpporunityTrace_tracePlan', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_tracePlan', 'tracePlan', 'tracePlan', 1, 120, 16),
('MQR_SaleOpporunityTrace_traceTypeNew', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_traceTypeNew', 'traceTypeNew', 'traceTypeNew', 1, 120, 17),
('MQR_SaleOpporunityTrace_creator', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SaleOpporunityTrace_company', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_company', 'company', 'company', 1, 120, 19),
('MQR_SaleOpporunityTrace_status', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityTrace_code', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_code', 'code', 'code', 8, 1, 1),
('MQC_SaleOpporunityTrace_name', 'MQS_SaleOpporunityTrace', 'MPR_SaleOpporunityTrace_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleOpporunityTrace_code', 'MPR_SaleOpporunityTrace_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityTrace', 'SaleOpporunityTrace', 'SaleOpporunityTrace', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunityTrace', 'MUM_SaleOpporunityTrace', 'MQS_SaleOpporunityTrace');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityTrace_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityTrace'),
('MAA_SaleOpporunityTrace_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityTrace');

-- SaleOpporunityTracePlan (org.evlaren.crm.customer.main.SaleOpporunityTracePlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleOpporunityTracePlan', 'SaleOpporunityTracePlan_default', 'SaleOpporunityTracePlan默认方案', 1, 1, 1, 'MC_SaleOpporunityTracePlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleOpporunityTracePlan_voucherID', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleOpporunityTracePlan_voucherDate', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleOpporunityTracePlan_handler', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SaleOpporunityTracePlan_nextTraceContent', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_nextTraceContent', 'nextTraceContent', 'nextTraceContent', 1, 120, 4),
('MQR_SaleOpporunityTracePlan_nextTraceDate', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_nextTraceDate', 'nextTraceDate', 'nextTraceDate', 1, 120, 5),
('MQR_SaleOpporunityTracePlan_remark', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SaleOpporunityTracePlan_srcMActivityOid', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_SaleOpporunityTracePlan_srcMClassOid', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_SaleOpporunityTracePlan_srcVoucherID', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_SaleOpporunityTracePlan_srcVoucherOid', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_SaleOpporunityTracePlan_vocherSource', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_SaleOpporunityTracePlan_gestor', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_SaleOpporunityTracePlan_project', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_project', 'project', 'project', 1, 120, 13),
('MQR_SaleOpporunityTracePlan_saleOpporunity', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 14),
('MQR_SaleOpporunityTracePlan_creator', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_creator', 'creator', 'creator', 1, 120, 15),
('MQR_SaleOpporunityTracePlan_company', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_company', 'company', 'company', 1, 120, 16),
('MQR_SaleOpporunityTracePlan_status', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleOpporunityTracePlan_voucherID', 'MQS_SaleOpporunityTracePlan', 'MPR_SaleOpporunityTracePlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_SaleOpporunityTracePlan', 'MUM_SaleOpporunityTracePlan', 'MQS_SaleOpporunityTracePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleOpporunityTracePlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleOpporunityTracePlan'),
('MAA_SaleOpporunityTracePlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleOpporunityTracePlan');

-- A_BankGatheringV (org.evlaren.crm.finance.main.A_BankGatheringVMain, PHdVoucherEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BankGatheringV', 'A_BankGatheringV', 'BankGatheringV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BankGatheringV', 'BankGatheringV_default', 'BankGatheringV默认方案', 1, 1, 1, 'MC_BankGatheringV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BankGatheringV_voucherID', 'MQS_BankGatheringV', 'MPR_BankGatheringV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BankGatheringV_voucherDate', 'MQS_BankGatheringV', 'MPR_BankGatheringV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BankGatheringV_bankAccount', 'MQS_BankGatheringV', 'MPR_BankGatheringV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 3),
('MQR_BankGatheringV_exchangeRate', 'MQS_BankGatheringV', 'MPR_BankGatheringV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 4),
('MQR_BankGatheringV_fund', 'MQS_BankGatheringV', 'MPR_BankGatheringV_fund', 'fund', 'fund', 1, 120, 5),
('MQR_BankGatheringV_gatheringAmount', 'MQS_BankGatheringV', 'MPR_BankGatheringV_gatheringAmount', 'gatheringAmount', 'gatheringAmount', 1, 120, 6),
('MQR_BankGatheringV_handler', 'MQS_BankGatheringV', 'MPR_BankGatheringV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_BankGatheringV_naturalAmount', 'MQS_BankGatheringV', 'MPR_BankGatheringV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 8),
('MQR_BankGatheringV_remark', 'MQS_BankGatheringV', 'MPR_BankGatheringV_remark', 'remark', 'remark', 1, 120, 9),
('MQR_BankGatheringV_srcMActivityOid', 'MQS_BankGatheringV', 'MPR_BankGatheringV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_BankGatheringV_srcMClassOid', 'MQS_BankGatheringV', 'MPR_BankGatheringV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_BankGatheringV_srcVoucherID', 'MQS_BankGatheringV', 'MPR_BankGatheringV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_BankGatheringV_srcVoucherOid', 'MQS_BankGatheringV', 'MPR_BankGatheringV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_BankGatheringV_vocherSource', 'MQS_BankGatheringV', 'MPR_BankGatheringV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_BankGatheringV_bank', 'MQS_BankGatheringV', 'MPR_BankGatheringV_bank', 'bank', 'bank', 1, 120, 15),
('MQR_BankGatheringV_currency', 'MQS_BankGatheringV', 'MPR_BankGatheringV_currency', 'currency', 'currency', 1, 120, 16),
('MQR_BankGatheringV_gestor', 'MQS_BankGatheringV', 'MPR_BankGatheringV_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_BankGatheringV_project', 'MQS_BankGatheringV', 'MPR_BankGatheringV_project', 'project', 'project', 1, 120, 18),
('MQR_BankGatheringV_creator', 'MQS_BankGatheringV', 'MPR_BankGatheringV_creator', 'creator', 'creator', 1, 120, 19),
('MQR_BankGatheringV_company', 'MQS_BankGatheringV', 'MPR_BankGatheringV_company', 'company', 'company', 1, 120, 20),
('MQR_BankGatheringV_status', 'MQS_BankGatheringV', 'MPR_BankGatheringV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BankGatheringV_voucherID', 'MQS_BankGatheringV', 'MPR_BankGatheringV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BankGatheringV', 'A_BankGatheringV', 'BankGatheringV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_BankGatheringV', 'MUM_A_BankGatheringV', 'MQS_BankGatheringV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BankGatheringV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BankGatheringV'),
('MAA_A_BankGatheringV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BankGatheringV');

-- A_BookingGatheringV (org.evlaren.crm.finance.main.A_BookingGatheringVMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BookingGatheringV', 'A_BookingGatheringV', 'BookingGatheringV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BookingGatheringV', 'BookingGatheringV_default', 'BookingGatheringV默认方案', 1, 1, 1, 'MC_BookingGatheringV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BookingGatheringV_voucherID', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BookingGatheringV_voucherDate', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BookingGatheringV_balanceNo', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_balanceNo', 'balanceNo', 'balanceNo', 1, 120, 3),
('MQR_BookingGatheringV_bankAccount', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 4),
('MQR_BookingGatheringV_exchangeRate', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 5),
('MQR_BookingGatheringV_gatheringAmount', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_gatheringAmount', 'gatheringAmount', 'gatheringAmount', 1, 120, 6),
('MQR_BookingGatheringV_gatheringType', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_gatheringType', 'gatheringType', 'gatheringType', 1, 120, 7),
('MQR_BookingGatheringV_handler', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_handler', 'handler', 'handler', 1, 120, 8),
('MQR_BookingGatheringV_naturalAmount', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 9),
('MQR_BookingGatheringV_payer', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_payer', 'payer', 'payer', 1, 120, 10),
('MQR_BookingGatheringV_remark', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_remark', 'remark', 'remark', 1, 120, 11),
('MQR_BookingGatheringV_srcMActivityOid', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_BookingGatheringV_srcMClassOid', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_BookingGatheringV_srcVoucherID', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_BookingGatheringV_srcVoucherOid', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_BookingGatheringV_vocherSource', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_BookingGatheringV_balanceMode', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_balanceMode', 'balanceMode', 'balanceMode', 1, 120, 17),
('MQR_BookingGatheringV_bank', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_bank', 'bank', 'bank', 1, 120, 18),
('MQR_BookingGatheringV_bookingV', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_bookingV', 'bookingV', 'bookingV', 1, 120, 19),
('MQR_BookingGatheringV_currency', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_currency', 'currency', 'currency', 1, 120, 20),
('MQR_BookingGatheringV_status', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BookingGatheringV_voucherID', 'MQS_BookingGatheringV', 'MPR_BookingGatheringV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BookingGatheringV', 'A_BookingGatheringV', 'BookingGatheringV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_BookingGatheringV', 'MUM_A_BookingGatheringV', 'MQS_BookingGatheringV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BookingGatheringV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BookingGatheringV'),
('MAA_A_BookingGatheringV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BookingGatheringV');

-- A_ContractGatheringV (org.evlaren.crm.finance.main.A_ContractGatheringVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractGatheringV', 'A_ContractGatheringV', 'ContractGatheringV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractGatheringV', 'ContractGatheringV_default', 'ContractGatheringV默认方案', 1, 1, 1, 'MC_ContractGatheringV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractGatheringV_voucherID', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractGatheringV_voucherDate', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractGatheringV_actualGathering', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_actualGathering', 'actualGathering', 'actualGathering', 1, 120, 3),
('MQR_ContractGatheringV_acturalGatheringNatural', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_acturalGatheringNatural', 'acturalGatheringNatural', 'acturalGatheringNatural', 1, 120, 4),
('MQR_ContractGatheringV_balanceNo', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_balanceNo', 'balanceNo', 'balanceNo', 1, 120, 5),
('MQR_ContractGatheringV_bankAccount', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 6),
('MQR_ContractGatheringV_contractID', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_contractID', 'contractID', 'contractID', 1, 120, 7),
('MQR_ContractGatheringV_contractType', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_contractType', 'contractType', 'contractType', 1, 120, 8),
('MQR_ContractGatheringV_contractVoucherID', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_contractVoucherID', 'contractVoucherID', 'contractVoucherID', 1, 120, 9),
('MQR_ContractGatheringV_exchangeRate', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 10),
('MQR_ContractGatheringV_gatheringAmount', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_gatheringAmount', 'gatheringAmount', 'gatheringAmount', 1, 120, 11),
('MQR_ContractGatheringV_gatheringType', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_gatheringType', 'gatheringType', 'gatheringType', 1, 120, 12),
('MQR_ContractGatheringV_handler', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_handler', 'handler', 'handler', 1, 120, 13),
('MQR_ContractGatheringV_naturalAmount', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 14),
('MQR_ContractGatheringV_payer', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_payer', 'payer', 'payer', 1, 120, 15),
('MQR_ContractGatheringV_remark', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_remark', 'remark', 'remark', 1, 120, 16),
('MQR_ContractGatheringV_srcMActivityOid', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_ContractGatheringV_srcMClassOid', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_ContractGatheringV_srcVoucherID', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_ContractGatheringV_srcVoucherOid', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_ContractGatheringV_status', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractGatheringV_voucherID', 'MQS_ContractGatheringV', 'MPR_ContractGatheringV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractGatheringV', 'A_ContractGatheringV', 'ContractGatheringV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_ContractGatheringV', 'MUM_A_ContractGatheringV', 'MQS_ContractGatheringV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractGatheringV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractGatheringV'),
('MAA_A_ContractGatheringV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractGatheringV');

-- A_LottoGatheringV (org.evlaren.crm.finance.main.A_LottoGatheringVMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LottoGatheringV', 'A_LottoGatheringV', 'LottoGatheringV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LottoGatheringV', 'LottoGatheringV_default', 'LottoGatheringV默认方案', 1, 1, 1, 'MC_LottoGatheringV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LottoGatheringV_voucherID', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_LottoGatheringV_voucherDate', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_LottoGatheringV_balanceNo', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_balanceNo', 'balanceNo', 'balanceNo', 1, 120, 3),
('MQR_LottoGatheringV_bankAccount', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 4),
('MQR_LottoGatheringV_exchangeRate', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_exchangeRate', 'exchangeRate', 'exchangeRate', 1, 120, 5),
('MQR_LottoGatheringV_gatheringAmount', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_gatheringAmount', 'gatheringAmount', 'gatheringAmount', 1, 120, 6),
('MQR_LottoGatheringV_gatheringType', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_gatheringType', 'gatheringType', 'gatheringType', 1, 120, 7),
('MQR_LottoGatheringV_handler', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_handler', 'handler', 'handler', 1, 120, 8),
('MQR_LottoGatheringV_naturalAmount', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_naturalAmount', 'naturalAmount', 'naturalAmount', 1, 120, 9),
('MQR_LottoGatheringV_payer', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_payer', 'payer', 'payer', 1, 120, 10),
('MQR_LottoGatheringV_remark', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_remark', 'remark', 'remark', 1, 120, 11),
('MQR_LottoGatheringV_srcMActivityOid', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_LottoGatheringV_srcMClassOid', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_LottoGatheringV_srcVoucherID', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_LottoGatheringV_srcVoucherOid', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_LottoGatheringV_vocherSource', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_LottoGatheringV_balanceMode', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_balanceMode', 'balanceMode', 'balanceMode', 1, 120, 17),
('MQR_LottoGatheringV_bank', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_bank', 'bank', 'bank', 1, 120, 18),
('MQR_LottoGatheringV_currency', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_currency', 'currency', 'currency', 1, 120, 19),
('MQR_LottoGatheringV_customer', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_customer', 'customer', 'customer', 1, 120, 20),
('MQR_LottoGatheringV_status', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LottoGatheringV_voucherID', 'MQS_LottoGatheringV', 'MPR_LottoGatheringV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LottoGatheringV', 'A_LottoGatheringV', 'LottoGatheringV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_LottoGatheringV', 'MUM_A_LottoGatheringV', 'MQS_LottoGatheringV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LottoGatheringV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LottoGatheringV'),
('MAA_A_LottoGatheringV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LottoGatheringV');

-- A_SaleBill (org.evlaren.crm.finance.main.A_SaleBillMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleBill', 'A_SaleBill', 'SaleBill', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleBill', 'SaleBill_default', 'SaleBill默认方案', 1, 1, 1, 'MC_SaleBill');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleBill_voucherID', 'MQS_SaleBill', 'MPR_SaleBill_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleBill_voucherDate', 'MQS_SaleBill', 'MPR_SaleBill_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleBill_billAmount', 'MQS_SaleBill', 'MPR_SaleBill_billAmount', 'billAmount', 'billAmount', 1, 120, 3),
('MQR_SaleBill_billID', 'MQS_SaleBill', 'MPR_SaleBill_billID', 'billID', 'billID', 1, 120, 4),
('MQR_SaleBill_billType', 'MQS_SaleBill', 'MPR_SaleBill_billType', 'billType', 'billType', 1, 120, 5),
('MQR_SaleBill_contractID', 'MQS_SaleBill', 'MPR_SaleBill_contractID', 'contractID', 'contractID', 1, 120, 6),
('MQR_SaleBill_contractType', 'MQS_SaleBill', 'MPR_SaleBill_contractType', 'contractType', 'contractType', 1, 120, 7),
('MQR_SaleBill_handler', 'MQS_SaleBill', 'MPR_SaleBill_handler', 'handler', 'handler', 1, 120, 8),
('MQR_SaleBill_remark', 'MQS_SaleBill', 'MPR_SaleBill_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SaleBill_srcMActivityOid', 'MQS_SaleBill', 'MPR_SaleBill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_SaleBill_srcMClassOid', 'MQS_SaleBill', 'MPR_SaleBill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_SaleBill_srcVoucherID', 'MQS_SaleBill', 'MPR_SaleBill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_SaleBill_srcVoucherOid', 'MQS_SaleBill', 'MPR_SaleBill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_SaleBill_vocherSource', 'MQS_SaleBill', 'MPR_SaleBill_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_SaleBill_customer', 'MQS_SaleBill', 'MPR_SaleBill_customer', 'customer', 'customer', 1, 120, 15),
('MQR_SaleBill_gestor', 'MQS_SaleBill', 'MPR_SaleBill_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_SaleBill_project', 'MQS_SaleBill', 'MPR_SaleBill_project', 'project', 'project', 1, 120, 17),
('MQR_SaleBill_room', 'MQS_SaleBill', 'MPR_SaleBill_room', 'room', 'room', 1, 120, 18),
('MQR_SaleBill_creator', 'MQS_SaleBill', 'MPR_SaleBill_creator', 'creator', 'creator', 1, 120, 19),
('MQR_SaleBill_company', 'MQS_SaleBill', 'MPR_SaleBill_company', 'company', 'company', 1, 120, 20),
('MQR_SaleBill_status', 'MQS_SaleBill', 'MPR_SaleBill_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleBill_voucherID', 'MQS_SaleBill', 'MPR_SaleBill_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleBill', 'A_SaleBill', 'SaleBill', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_finance', 'MC_SaleBill', 'MUM_A_SaleBill', 'MQS_SaleBill');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleBill_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleBill'),
('MAA_A_SaleBill_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleBill');

-- CalcCollectionFee (org.evlaren.crm.finance.main.CalcCollectionFeeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CalcCollectionFee', 'CalcCollectionFee', 'CalcCollectionFee', 0);

-- CollectionFee (org.evlaren.crm.finance.main.CollectionFeeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CollectionFee', 'CollectionFee', 'CollectionFee', 0);

-- CustomerMergeDetail (org.evlaren.crm.finance.main.CustomerMergeDetailMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerMergeDetail', 'CustomerMergeDetail', 'CustomerMergeDetail', 0);

-- CustomerMerge (org.evlaren.crm.finance.main.CustomerMergeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerMerge', 'CustomerMerge', 'CustomerMerge', 0);

-- FinanceAnalysis (org.evlaren.crm.finance.main.FinanceAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceAnalysis', 'FinanceAnalysis', 'FinanceAnalysis', 0);

-- ReceiveDetailReport (org.evlaren.crm.finance.main.ReceiveDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveDetailReport', 'ReceiveDetailReport', 'ReceiveDetailReport', 0);

-- SaleArrearageDetail (org.evlaren.crm.finance.main.SaleArrearageDetailMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleArrearageDetail', 'SaleArrearageDetail', 'SaleArrearageDetail', 0);

-- SaleArrearageReport (org.evlaren.crm.finance.main.SaleArrearageReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleArrearageReport', 'SaleArrearageReport', 'SaleArrearageReport', 0);

-- SaleFunnel (org.evlaren.crm.finance.main.SaleFunnelMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleFunnel', 'SaleFunnel', 'SaleFunnel', 0);

-- SalePayReport (org.evlaren.crm.finance.main.SalePayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalePayReport', 'SalePayReport', 'SalePayReport', 0);

-- SaleReport (org.evlaren.crm.finance.main.SaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleReport', 'SaleReport', 'SaleReport', 0);

-- SaleShouldPayReport (org.evlaren.crm.finance.main.SaleShouldPayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleShouldPayReport', 'SaleShouldPayReport', 'SaleShouldPayReport', 0);

-- SaleSummaryTable (org.evlaren.crm.finance.main.SaleSummaryTableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleSummaryTable', 'SaleSummaryTable', 'SaleSummaryTable', 0);

-- A_AdPlan (org.evlaren.crm.market.main.A_AdPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_AdPlan', 'A_AdPlan', 'AdPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdPlan', 'AdPlan_default', 'AdPlan默认方案', 1, 1, 1, 'MC_AdPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdPlan_voucherID', 'MQS_AdPlan', 'MPR_AdPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AdPlan_title', 'MQS_AdPlan', 'MPR_AdPlan_title', 'title', 'title', 1, 120, 2),
('MQR_AdPlan_voucherDate', 'MQS_AdPlan', 'MPR_AdPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_AdPlan_handler', 'MQS_AdPlan', 'MPR_AdPlan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AdPlan_month', 'MQS_AdPlan', 'MPR_AdPlan_month', 'month', 'month', 1, 120, 5),
('MQR_AdPlan_remark', 'MQS_AdPlan', 'MPR_AdPlan_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AdPlan_srcMActivityOid', 'MQS_AdPlan', 'MPR_AdPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_AdPlan_srcMClassOid', 'MQS_AdPlan', 'MPR_AdPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_AdPlan_srcVoucherID', 'MQS_AdPlan', 'MPR_AdPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_AdPlan_srcVoucherOid', 'MQS_AdPlan', 'MPR_AdPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_AdPlan_vocherSource', 'MQS_AdPlan', 'MPR_AdPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_AdPlan_year', 'MQS_AdPlan', 'MPR_AdPlan_year', 'year', 'year', 1, 120, 12),
('MQR_AdPlan_gestor', 'MQS_AdPlan', 'MPR_AdPlan_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AdPlan_project', 'MQS_AdPlan', 'MPR_AdPlan_project', 'project', 'project', 1, 120, 14),
('MQR_AdPlan_creator', 'MQS_AdPlan', 'MPR_AdPlan_creator', 'creator', 'creator', 1, 120, 15),
('MQR_AdPlan_company', 'MQS_AdPlan', 'MPR_AdPlan_company', 'company', 'company', 1, 120, 16),
('MQR_AdPlan_status', 'MQS_AdPlan', 'MPR_AdPlan_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdPlan_voucherID', 'MQS_AdPlan', 'MPR_AdPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_AdPlan_title', 'MQS_AdPlan', 'MPR_AdPlan_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_AdPlan', 'A_AdPlan', 'AdPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_AdPlan', 'MUM_A_AdPlan', 'MQS_AdPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_AdPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_AdPlan'),
('MAA_A_AdPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_AdPlan');

-- A_AdPlanPefrom (org.evlaren.crm.market.main.A_AdPlanPefromMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_AdPlanPefrom', 'A_AdPlanPefrom', 'AdPlanPefromV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdPlanPefromV', 'AdPlanPefromV_default', 'AdPlanPefromV默认方案', 1, 1, 1, 'MC_AdPlanPefromV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdPlanPefromV_voucherID', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AdPlanPefromV_title', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_title', 'title', 'title', 1, 120, 2),
('MQR_AdPlanPefromV_voucherDate', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_AdPlanPefromV_handler', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AdPlanPefromV_month', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_month', 'month', 'month', 1, 120, 5),
('MQR_AdPlanPefromV_remark', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AdPlanPefromV_srcMActivityOid', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_AdPlanPefromV_srcMClassOid', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_AdPlanPefromV_srcVoucherID', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_AdPlanPefromV_srcVoucherOid', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_AdPlanPefromV_vocherSource', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_AdPlanPefromV_year', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_year', 'year', 'year', 1, 120, 12),
('MQR_AdPlanPefromV_gestor', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AdPlanPefromV_project', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_project', 'project', 'project', 1, 120, 14),
('MQR_AdPlanPefromV_creator', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_creator', 'creator', 'creator', 1, 120, 15),
('MQR_AdPlanPefromV_company', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_company', 'company', 'company', 1, 120, 16),
('MQR_AdPlanPefromV_status', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdPlanPefromV_voucherID', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_AdPlanPefromV_title', 'MQS_AdPlanPefromV', 'MPR_AdPlanPefromV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_AdPlanPefrom', 'A_AdPlanPefrom', 'AdPlanPefromV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_AdPlanPefromV', 'MUM_A_AdPlanPefrom', 'MQS_AdPlanPefromV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_AdPlanPefrom_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_AdPlanPefrom'),
('MAA_A_AdPlanPefrom_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_AdPlanPefrom');

-- A_BasePrice (org.evlaren.crm.market.main.A_BasePriceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BasePrice', 'A_BasePrice', 'BasePrice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BasePrice', 'BasePrice_default', 'BasePrice默认方案', 1, 1, 1, 'MC_BasePrice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BasePrice_voucherID', 'MQS_BasePrice', 'MPR_BasePrice_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BasePrice_voucherDate', 'MQS_BasePrice', 'MPR_BasePrice_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BasePrice_amountPrecision', 'MQS_BasePrice', 'MPR_BasePrice_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 3),
('MQR_BasePrice_amountRoundingType', 'MQS_BasePrice', 'MPR_BasePrice_amountRoundingType', 'amountRoundingType', 'amountRoundingType', 1, 120, 4),
('MQR_BasePrice_current', 'MQS_BasePrice', 'MPR_BasePrice_current', 'current', 'current', 1, 120, 5),
('MQR_BasePrice_handler', 'MQS_BasePrice', 'MPR_BasePrice_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BasePrice_priceType', 'MQS_BasePrice', 'MPR_BasePrice_priceType', 'priceType', 'priceType', 1, 120, 7),
('MQR_BasePrice_quotationName', 'MQS_BasePrice', 'MPR_BasePrice_quotationName', 'quotationName', 'quotationName', 1, 120, 8),
('MQR_BasePrice_remark', 'MQS_BasePrice', 'MPR_BasePrice_remark', 'remark', 'remark', 1, 120, 9),
('MQR_BasePrice_srcMActivityOid', 'MQS_BasePrice', 'MPR_BasePrice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_BasePrice_srcMClassOid', 'MQS_BasePrice', 'MPR_BasePrice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_BasePrice_srcVoucherID', 'MQS_BasePrice', 'MPR_BasePrice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_BasePrice_srcVoucherOid', 'MQS_BasePrice', 'MPR_BasePrice_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_BasePrice_unitPricePrecision', 'MQS_BasePrice', 'MPR_BasePrice_unitPricePrecision', 'unitPricePrecision', 'unitPricePrecision', 1, 120, 14),
('MQR_BasePrice_unitPriceType', 'MQS_BasePrice', 'MPR_BasePrice_unitPriceType', 'unitPriceType', 'unitPriceType', 1, 120, 15),
('MQR_BasePrice_unitRoundingType', 'MQS_BasePrice', 'MPR_BasePrice_unitRoundingType', 'unitRoundingType', 'unitRoundingType', 1, 120, 16),
('MQR_BasePrice_validDate', 'MQS_BasePrice', 'MPR_BasePrice_validDate', 'validDate', 'validDate', 1, 120, 17),
('MQR_BasePrice_vocherSource', 'MQS_BasePrice', 'MPR_BasePrice_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_BasePrice_building', 'MQS_BasePrice', 'MPR_BasePrice_building', 'building', 'building', 1, 120, 19),
('MQR_BasePrice_currency', 'MQS_BasePrice', 'MPR_BasePrice_currency', 'currency', 'currency', 1, 120, 20),
('MQR_BasePrice_status', 'MQS_BasePrice', 'MPR_BasePrice_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BasePrice_voucherID', 'MQS_BasePrice', 'MPR_BasePrice_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BasePrice', 'A_BasePrice', 'BasePrice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_BasePrice', 'MUM_A_BasePrice', 'MQS_BasePrice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BasePrice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BasePrice'),
('MAA_A_BasePrice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BasePrice');

-- A_DiscountRule (org.evlaren.crm.market.main.A_DiscountRuleMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_DiscountRule', 'A_DiscountRule', 'DiscountRule', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DiscountRule', 'DiscountRule_default', 'DiscountRule默认方案', 1, 1, 1, 'MC_DiscountRule');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DiscountRule_code', 'MQS_DiscountRule', 'MPR_DiscountRule_code', 'code', 'code', 1, 120, 1),
('MQR_DiscountRule_name', 'MQS_DiscountRule', 'MPR_DiscountRule_name', 'name', 'name', 1, 120, 2),
('MQR_DiscountRule_beginDate', 'MQS_DiscountRule', 'MPR_DiscountRule_beginDate', 'beginDate', 'beginDate', 1, 120, 3),
('MQR_DiscountRule_discountAmount', 'MQS_DiscountRule', 'MPR_DiscountRule_discountAmount', 'discountAmount', 'discountAmount', 1, 120, 4),
('MQR_DiscountRule_discountRate', 'MQS_DiscountRule', 'MPR_DiscountRule_discountRate', 'discountRate', 'discountRate', 1, 120, 5),
('MQR_DiscountRule_endDate', 'MQS_DiscountRule', 'MPR_DiscountRule_endDate', 'endDate', 'endDate', 1, 120, 6),
('MQR_DiscountRule_method', 'MQS_DiscountRule', 'MPR_DiscountRule_method', 'method', 'method', 1, 120, 7),
('MQR_DiscountRule_parameter', 'MQS_DiscountRule', 'MPR_DiscountRule_parameter', 'parameter', 'parameter', 1, 120, 8),
('MQR_DiscountRule_remark', 'MQS_DiscountRule', 'MPR_DiscountRule_remark', 'remark', 'remark', 1, 120, 9),
('MQR_DiscountRule_discountType', 'MQS_DiscountRule', 'MPR_DiscountRule_discountType', 'discountType', 'discountType', 1, 120, 10),
('MQR_DiscountRule_project', 'MQS_DiscountRule', 'MPR_DiscountRule_project', 'project', 'project', 1, 120, 11),
('MQR_DiscountRule_creator', 'MQS_DiscountRule', 'MPR_DiscountRule_creator', 'creator', 'creator', 1, 120, 12),
('MQR_DiscountRule_company', 'MQS_DiscountRule', 'MPR_DiscountRule_company', 'company', 'company', 1, 120, 13),
('MQR_DiscountRule_status', 'MQS_DiscountRule', 'MPR_DiscountRule_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DiscountRule_code', 'MQS_DiscountRule', 'MPR_DiscountRule_code', 'code', 'code', 8, 1, 1),
('MQC_DiscountRule_name', 'MQS_DiscountRule', 'MPR_DiscountRule_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DiscountRule_code', 'MPR_DiscountRule_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_DiscountRule', 'A_DiscountRule', 'DiscountRule', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_DiscountRule', 'MUM_A_DiscountRule', 'MQS_DiscountRule');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_DiscountRule_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_DiscountRule'),
('MAA_A_DiscountRule_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_DiscountRule');

-- A_MarketDocument (org.evlaren.crm.market.main.A_MarketDocumentMain, PGeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MarketDocument', 'A_MarketDocument', 'MarketDocument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MarketDocument', 'MarketDocument_default', 'MarketDocument默认方案', 1, 1, 1, 'MC_MarketDocument');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MarketDocument_project', 'MQS_MarketDocument', 'MPR_MarketDocument_project', 'project', 'project', 1, 120, 1),
('MQR_MarketDocument_creator', 'MQS_MarketDocument', 'MPR_MarketDocument_creator', 'creator', 'creator', 1, 120, 2),
('MQR_MarketDocument_company', 'MQS_MarketDocument', 'MPR_MarketDocument_company', 'company', 'company', 1, 120, 3),
('MQR_MarketDocument_status', 'MQS_MarketDocument', 'MPR_MarketDocument_status', 'status', 'status', 1, 120, 4);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MarketDocument', 'A_MarketDocument', 'MarketDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_MarketDocument', 'MUM_A_MarketDocument', 'MQS_MarketDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MarketDocument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_MarketDocument'),
('MAA_A_MarketDocument_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_MarketDocument');

-- A_MarketQuestionnaire (org.evlaren.crm.market.main.A_MarketQuestionnaireMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MarketQuestionnaire', 'A_MarketQuestionnaire', 'MarketQuestionnaire', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MarketQuestionnaire', 'MarketQuestionnaire_default', 'MarketQuestionnaire默认方案', 1, 1, 1, 'MC_MarketQuestionnaire');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MarketQuestionnaire_voucherID', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MarketQuestionnaire_voucherDate', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MarketQuestionnaire_address', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_address', 'address', 'address', 1, 120, 3),
('MQR_MarketQuestionnaire_advantage', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_advantage', 'advantage', 'advantage', 1, 120, 4),
('MQR_MarketQuestionnaire_averagePrice', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_averagePrice', 'averagePrice', 'averagePrice', 1, 120, 5),
('MQR_MarketQuestionnaire_buildArea', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_buildArea', 'buildArea', 'buildArea', 1, 120, 6),
('MQR_MarketQuestionnaire_cubageRate', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_cubageRate', 'cubageRate', 'cubageRate', 1, 120, 7),
('MQR_MarketQuestionnaire_deliverDate', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_deliverDate', 'deliverDate', 'deliverDate', 1, 120, 8),
('MQR_MarketQuestionnaire_developer', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_developer', 'developer', 'developer', 1, 120, 9),
('MQR_MarketQuestionnaire_handler', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_handler', 'handler', 'handler', 1, 120, 10),
('MQR_MarketQuestionnaire_highestPrice', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_highestPrice', 'highestPrice', 'highestPrice', 1, 120, 11),
('MQR_MarketQuestionnaire_houseModel', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_houseModel', 'houseModel', 'houseModel', 1, 120, 12),
('MQR_MarketQuestionnaire_houseModelArea', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_houseModelArea', 'houseModelArea', 'houseModelArea', 1, 120, 13),
('MQR_MarketQuestionnaire_landArea', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_landArea', 'landArea', 'landArea', 1, 120, 14),
('MQR_MarketQuestionnaire_layout', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_layout', 'layout', 'layout', 1, 120, 15),
('MQR_MarketQuestionnaire_mainHouseModel', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_mainHouseModel', 'mainHouseModel', 'mainHouseModel', 1, 120, 16),
('MQR_MarketQuestionnaire_openDate', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_openDate', 'openDate', 'openDate', 1, 120, 17),
('MQR_MarketQuestionnaire_projectName', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_projectName', 'projectName', 'projectName', 1, 120, 18),
('MQR_MarketQuestionnaire_quantity', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_quantity', 'quantity', 'quantity', 1, 120, 19),
('MQR_MarketQuestionnaire_receiver', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_receiver', 'receiver', 'receiver', 1, 120, 20),
('MQR_MarketQuestionnaire_status', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MarketQuestionnaire_voucherID', 'MQS_MarketQuestionnaire', 'MPR_MarketQuestionnaire_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MarketQuestionnaire', 'A_MarketQuestionnaire', 'MarketQuestionnaire', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_MarketQuestionnaire', 'MUM_A_MarketQuestionnaire', 'MQS_MarketQuestionnaire');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MarketQuestionnaire_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_MarketQuestionnaire'),
('MAA_A_MarketQuestionnaire_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_MarketQuestionnaire');

-- A_Quotation (org.evlaren.crm.market.main.A_QuotationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Quotation', 'A_Quotation', 'Quotation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Quotation', 'Quotation_default', 'Quotation默认方案', 1, 1, 1, 'MC_Quotation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Quotation_voucherID', 'MQS_Quotation', 'MPR_Quotation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Quotation_voucherDate', 'MQS_Quotation', 'MPR_Quotation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_Quotation_amountPrecision', 'MQS_Quotation', 'MPR_Quotation_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 3),
('MQR_Quotation_amountRoundingType', 'MQS_Quotation', 'MPR_Quotation_amountRoundingType', 'amountRoundingType', 'amountRoundingType', 1, 120, 4),
('MQR_Quotation_current', 'MQS_Quotation', 'MPR_Quotation_current', 'current', 'current', 1, 120, 5),
('MQR_Quotation_handler', 'MQS_Quotation', 'MPR_Quotation_handler', 'handler', 'handler', 1, 120, 6),
('MQR_Quotation_priceType', 'MQS_Quotation', 'MPR_Quotation_priceType', 'priceType', 'priceType', 1, 120, 7),
('MQR_Quotation_quotationName', 'MQS_Quotation', 'MPR_Quotation_quotationName', 'quotationName', 'quotationName', 1, 120, 8),
('MQR_Quotation_remark', 'MQS_Quotation', 'MPR_Quotation_remark', 'remark', 'remark', 1, 120, 9),
('MQR_Quotation_srcMActivityOid', 'MQS_Quotation', 'MPR_Quotation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_Quotation_srcMClassOid', 'MQS_Quotation', 'MPR_Quotation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_Quotation_srcVoucherID', 'MQS_Quotation', 'MPR_Quotation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_Quotation_srcVoucherOid', 'MQS_Quotation', 'MPR_Quotation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_Quotation_unitPricePrecision', 'MQS_Quotation', 'MPR_Quotation_unitPricePrecision', 'unitPricePrecision', 'unitPricePrecision', 1, 120, 14),
('MQR_Quotation_unitPriceType', 'MQS_Quotation', 'MPR_Quotation_unitPriceType', 'unitPriceType', 'unitPriceType', 1, 120, 15),
('MQR_Quotation_unitRoundingType', 'MQS_Quotation', 'MPR_Quotation_unitRoundingType', 'unitRoundingType', 'unitRoundingType', 1, 120, 16),
('MQR_Quotation_validDate', 'MQS_Quotation', 'MPR_Quotation_validDate', 'validDate', 'validDate', 1, 120, 17),
('MQR_Quotation_vocherSource', 'MQS_Quotation', 'MPR_Quotation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_Quotation_building', 'MQS_Quotation', 'MPR_Quotation_building', 'building', 'building', 1, 120, 19),
('MQR_Quotation_currency', 'MQS_Quotation', 'MPR_Quotation_currency', 'currency', 'currency', 1, 120, 20),
('MQR_Quotation_status', 'MQS_Quotation', 'MPR_Quotation_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Quotation_voucherID', 'MQS_Quotation', 'MPR_Quotation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Quotation', 'A_Quotation', 'Quotation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_Quotation', 'MUM_A_Quotation', 'MQS_Quotation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Quotation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Quotation'),
('MAA_A_Quotation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Quotation'),
('MAA_A_Quotation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Quotation'),
('MAA_A_Quotation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Quotation'),
('MAA_A_Quotation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Quotation'),
('MAA_A_Quotation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Quotation'),
('MAA_A_Quotation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Quotation'),
('MAA_A_Quotation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Quotation'),
('MAA_A_Quotation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Quotation'),
('MAA_A_Quotation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Quotation'),
('MAA_A_Quotation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Quotation');

-- A_RoomPublish (org.evlaren.crm.market.main.A_RoomPublishMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RoomPublish', 'A_RoomPublish', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RoomPublish', 'A_RoomPublish', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_A_RoomPublish', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RoomPublish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RoomPublish');

-- A_SalePlan (org.evlaren.crm.market.main.A_SalePlanMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SalePlan', 'A_SalePlan', 'SalePlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalePlan', 'SalePlan_default', 'SalePlan默认方案', 1, 1, 1, 'MC_SalePlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalePlan_voucherID', 'MQS_SalePlan', 'MPR_SalePlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalePlan_voucherDate', 'MQS_SalePlan', 'MPR_SalePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalePlan_handler', 'MQS_SalePlan', 'MPR_SalePlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SalePlan_month', 'MQS_SalePlan', 'MPR_SalePlan_month', 'month', 'month', 1, 120, 4),
('MQR_SalePlan_planAreas', 'MQS_SalePlan', 'MPR_SalePlan_planAreas', 'planAreas', 'planAreas', 1, 120, 5),
('MQR_SalePlan_planAveragePrice', 'MQS_SalePlan', 'MPR_SalePlan_planAveragePrice', 'planAveragePrice', 'planAveragePrice', 1, 120, 6),
('MQR_SalePlan_planContractAmount', 'MQS_SalePlan', 'MPR_SalePlan_planContractAmount', 'planContractAmount', 'planContractAmount', 1, 120, 7),
('MQR_SalePlan_planGathering', 'MQS_SalePlan', 'MPR_SalePlan_planGathering', 'planGathering', 'planGathering', 1, 120, 8),
('MQR_SalePlan_planQuantity', 'MQS_SalePlan', 'MPR_SalePlan_planQuantity', 'planQuantity', 'planQuantity', 1, 120, 9),
('MQR_SalePlan_remark', 'MQS_SalePlan', 'MPR_SalePlan_remark', 'remark', 'remark', 1, 120, 10),
('MQR_SalePlan_srcMActivityOid', 'MQS_SalePlan', 'MPR_SalePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_SalePlan_srcMClassOid', 'MQS_SalePlan', 'MPR_SalePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_SalePlan_srcVoucherID', 'MQS_SalePlan', 'MPR_SalePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_SalePlan_srcVoucherOid', 'MQS_SalePlan', 'MPR_SalePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_SalePlan_vocherSource', 'MQS_SalePlan', 'MPR_SalePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_SalePlan_year', 'MQS_SalePlan', 'MPR_SalePlan_year', 'year', 'year', 1, 120, 16),
('MQR_SalePlan_gestor', 'MQS_SalePlan', 'MPR_SalePlan_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_SalePlan_project', 'MQS_SalePlan', 'MPR_SalePlan_project', 'project', 'project', 1, 120, 18),
('MQR_SalePlan_creator', 'MQS_SalePlan', 'MPR_SalePlan_creator', 'creator', 'creator', 1, 120, 19),
('MQR_SalePlan_company', 'MQS_SalePlan', 'MPR_SalePlan_company', 'company', 'company', 1, 120, 20),
('MQR_SalePlan_status', 'MQS_SalePlan', 'MPR_SalePlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalePlan_voucherID', 'MQS_SalePlan', 'MPR_SalePlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SalePlan', 'A_SalePlan', 'SalePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_SalePlan', 'MUM_A_SalePlan', 'MQS_SalePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SalePlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SalePlan'),
('MAA_A_SalePlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SalePlan');

-- A_TrialBalance (org.evlaren.crm.market.main.A_TrialBalanceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_TrialBalance', 'A_TrialBalance', 'TrialBalance', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TrialBalance', 'TrialBalance_default', 'TrialBalance默认方案', 1, 1, 1, 'MC_TrialBalance');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TrialBalance_voucherID', 'MQS_TrialBalance', 'MPR_TrialBalance_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_TrialBalance_voucherDate', 'MQS_TrialBalance', 'MPR_TrialBalance_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_TrialBalance_amountPrecision', 'MQS_TrialBalance', 'MPR_TrialBalance_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 3),
('MQR_TrialBalance_basePrice', 'MQS_TrialBalance', 'MPR_TrialBalance_basePrice', 'basePrice', 'basePrice', 1, 120, 4),
('MQR_TrialBalance_buildAveragePrice', 'MQS_TrialBalance', 'MPR_TrialBalance_buildAveragePrice', 'buildAveragePrice', 'buildAveragePrice', 1, 120, 5),
('MQR_TrialBalance_buildMaxPrice', 'MQS_TrialBalance', 'MPR_TrialBalance_buildMaxPrice', 'buildMaxPrice', 'buildMaxPrice', 1, 120, 6),
('MQR_TrialBalance_buildMinPrice', 'MQS_TrialBalance', 'MPR_TrialBalance_buildMinPrice', 'buildMinPrice', 'buildMinPrice', 1, 120, 7),
('MQR_TrialBalance_createQuotation', 'MQS_TrialBalance', 'MPR_TrialBalance_createQuotation', 'createQuotation', 'createQuotation', 1, 120, 8),
('MQR_TrialBalance_handler', 'MQS_TrialBalance', 'MPR_TrialBalance_handler', 'handler', 'handler', 1, 120, 9),
('MQR_TrialBalance_innerAveragePrice', 'MQS_TrialBalance', 'MPR_TrialBalance_innerAveragePrice', 'innerAveragePrice', 'innerAveragePrice', 1, 120, 10),
('MQR_TrialBalance_innerMaxPrice', 'MQS_TrialBalance', 'MPR_TrialBalance_innerMaxPrice', 'innerMaxPrice', 'innerMaxPrice', 1, 120, 11),
('MQR_TrialBalance_innerMinPrice', 'MQS_TrialBalance', 'MPR_TrialBalance_innerMinPrice', 'innerMinPrice', 'innerMinPrice', 1, 120, 12),
('MQR_TrialBalance_method', 'MQS_TrialBalance', 'MPR_TrialBalance_method', 'method', 'method', 1, 120, 13),
('MQR_TrialBalance_pricePrecision', 'MQS_TrialBalance', 'MPR_TrialBalance_pricePrecision', 'pricePrecision', 'pricePrecision', 1, 120, 14),
('MQR_TrialBalance_priceType', 'MQS_TrialBalance', 'MPR_TrialBalance_priceType', 'priceType', 'priceType', 1, 120, 15),
('MQR_TrialBalance_referenceContractPrice', 'MQS_TrialBalance', 'MPR_TrialBalance_referenceContractPrice', 'referenceContractPrice', 'referenceContractPrice', 1, 120, 16),
('MQR_TrialBalance_remark', 'MQS_TrialBalance', 'MPR_TrialBalance_remark', 'remark', 'remark', 1, 120, 17),
('MQR_TrialBalance_roundingType', 'MQS_TrialBalance', 'MPR_TrialBalance_roundingType', 'roundingType', 'roundingType', 1, 120, 18),
('MQR_TrialBalance_solutionName', 'MQS_TrialBalance', 'MPR_TrialBalance_solutionName', 'solutionName', 'solutionName', 1, 120, 19),
('MQR_TrialBalance_srcMActivityOid', 'MQS_TrialBalance', 'MPR_TrialBalance_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_TrialBalance_status', 'MQS_TrialBalance', 'MPR_TrialBalance_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TrialBalance_voucherID', 'MQS_TrialBalance', 'MPR_TrialBalance_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_TrialBalance', 'A_TrialBalance', 'TrialBalance', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_TrialBalance', 'MUM_A_TrialBalance', 'MQS_TrialBalance');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_TrialBalance_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_TrialBalance'),
('MAA_A_TrialBalance_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_TrialBalance');

-- MatchingAnalysis (org.evlaren.crm.market.main.MatchingAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MatchingAnalysis', 'MatchingAnalysis', 'MatchingAnalysis', 0);

-- MatchingSupply (org.evlaren.crm.market.main.MatchingSupplyMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MatchingSupply', 'MatchingSupply', 'MatchingSupply', 0);

-- OpeningQuotation (org.evlaren.crm.market.main.OpeningQuotationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OpeningQuotation', 'OpeningQuotation', 'OpeningQuotation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OpeningQuotation', 'OpeningQuotation_default', 'OpeningQuotation默认方案', 1, 1, 1, 'MC_OpeningQuotation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OpeningQuotation_voucherID', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OpeningQuotation_voucherDate', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OpeningQuotation_handler', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_handler', 'handler', 'handler', 1, 120, 3),
('MQR_OpeningQuotation_remark', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OpeningQuotation_srcMActivityOid', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_OpeningQuotation_srcMClassOid', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_OpeningQuotation_srcVoucherID', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_OpeningQuotation_srcVoucherOid', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_OpeningQuotation_type', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_type', 'type', 'type', 1, 120, 9),
('MQR_OpeningQuotation_vocherSource', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_OpeningQuotation_developProcess', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_developProcess', 'developProcess', 'developProcess', 1, 120, 11),
('MQR_OpeningQuotation_gestor', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_OpeningQuotation_project', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_project', 'project', 'project', 1, 120, 13),
('MQR_OpeningQuotation_creator', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_creator', 'creator', 'creator', 1, 120, 14),
('MQR_OpeningQuotation_company', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_company', 'company', 'company', 1, 120, 15),
('MQR_OpeningQuotation_status', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OpeningQuotation_voucherID', 'MQS_OpeningQuotation', 'MPR_OpeningQuotation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OpeningQuotation', 'OpeningQuotation', 'OpeningQuotation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_OpeningQuotation', 'MUM_OpeningQuotation', 'MQS_OpeningQuotation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OpeningQuotation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OpeningQuotation'),
('MAA_OpeningQuotation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OpeningQuotation');

-- RoomMortgage (org.evlaren.crm.market.main.RoomMortgageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomMortgage', 'RoomMortgage', 'RoomMortgage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomMortgage', 'RoomMortgage_default', 'RoomMortgage默认方案', 1, 1, 1, 'MC_RoomMortgage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomMortgage_voucherID', 'MQS_RoomMortgage', 'MPR_RoomMortgage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomMortgage_voucherDate', 'MQS_RoomMortgage', 'MPR_RoomMortgage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomMortgage_customerStr', 'MQS_RoomMortgage', 'MPR_RoomMortgage_customerStr', 'customerStr', 'customerStr', 1, 120, 3),
('MQR_RoomMortgage_handler', 'MQS_RoomMortgage', 'MPR_RoomMortgage_handler', 'handler', 'handler', 1, 120, 4),
('MQR_RoomMortgage_mortgageDate', 'MQS_RoomMortgage', 'MPR_RoomMortgage_mortgageDate', 'mortgageDate', 'mortgageDate', 1, 120, 5),
('MQR_RoomMortgage_mortgageMoney', 'MQS_RoomMortgage', 'MPR_RoomMortgage_mortgageMoney', 'mortgageMoney', 'mortgageMoney', 1, 120, 6),
('MQR_RoomMortgage_remark', 'MQS_RoomMortgage', 'MPR_RoomMortgage_remark', 'remark', 'remark', 1, 120, 7),
('MQR_RoomMortgage_roomStr', 'MQS_RoomMortgage', 'MPR_RoomMortgage_roomStr', 'roomStr', 'roomStr', 1, 120, 8),
('MQR_RoomMortgage_srcMActivityOid', 'MQS_RoomMortgage', 'MPR_RoomMortgage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_RoomMortgage_srcMClassOid', 'MQS_RoomMortgage', 'MPR_RoomMortgage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_RoomMortgage_srcVoucherID', 'MQS_RoomMortgage', 'MPR_RoomMortgage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_RoomMortgage_srcVoucherOid', 'MQS_RoomMortgage', 'MPR_RoomMortgage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_RoomMortgage_unVoucherDate', 'MQS_RoomMortgage', 'MPR_RoomMortgage_unVoucherDate', 'unVoucherDate', 'unVoucherDate', 1, 120, 13),
('MQR_RoomMortgage_vocherSource', 'MQS_RoomMortgage', 'MPR_RoomMortgage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_RoomMortgage_customer', 'MQS_RoomMortgage', 'MPR_RoomMortgage_customer', 'customer', 'customer', 1, 120, 15),
('MQR_RoomMortgage_gestor', 'MQS_RoomMortgage', 'MPR_RoomMortgage_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_RoomMortgage_mortgageMan', 'MQS_RoomMortgage', 'MPR_RoomMortgage_mortgageMan', 'mortgageMan', 'mortgageMan', 1, 120, 17),
('MQR_RoomMortgage_project', 'MQS_RoomMortgage', 'MPR_RoomMortgage_project', 'project', 'project', 1, 120, 18),
('MQR_RoomMortgage_room', 'MQS_RoomMortgage', 'MPR_RoomMortgage_room', 'room', 'room', 1, 120, 19),
('MQR_RoomMortgage_saleOpporunity', 'MQS_RoomMortgage', 'MPR_RoomMortgage_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 20),
('MQR_RoomMortgage_status', 'MQS_RoomMortgage', 'MPR_RoomMortgage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomMortgage_voucherID', 'MQS_RoomMortgage', 'MPR_RoomMortgage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomMortgage', 'RoomMortgage', 'RoomMortgage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_RoomMortgage', 'MUM_RoomMortgage', 'MQS_RoomMortgage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomMortgage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomMortgage'),
('MAA_RoomMortgage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomMortgage');

-- RoomQuotationInfoQuery (org.evlaren.crm.market.main.RoomQuotationInfoQueryMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_RoomQuotationInfoQuery', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomQuotationInfoQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_find', 3, 0, 1, 1, 'MAC_find', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomQuotationInfoQuery'),
('MAA_RoomQuotationInfoQuery_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomQuotationInfoQuery');

-- RoomQuotationQuery (org.evlaren.crm.market.main.RoomQuotationQueryMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomQuotationQuery', 'RoomQuotationQuery', 'RoomQuotationQuery', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomQuotationQuery', 'RoomQuotationQuery', 'RoomQuotationQuery', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_RoomQuotationQuery', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomQuotationQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomQuotationQuery'),
('MAA_RoomQuotationQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomQuotationQuery'),
('MAA_RoomQuotationQuery_find', 3, 0, 1, 1, 'MAC_find', 'MUM_RoomQuotationQuery');

-- RoomReserve (org.evlaren.crm.market.main.RoomReserveMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomReserve', 'RoomReserve', 'RoomReserve', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomReserve', 'RoomReserve_default', 'RoomReserve默认方案', 1, 1, 1, 'MC_RoomReserve');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomReserve_voucherID', 'MQS_RoomReserve', 'MPR_RoomReserve_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomReserve_voucherDate', 'MQS_RoomReserve', 'MPR_RoomReserve_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomReserve_countermandDate', 'MQS_RoomReserve', 'MPR_RoomReserve_countermandDate', 'countermandDate', 'countermandDate', 1, 120, 3),
('MQR_RoomReserve_endDate', 'MQS_RoomReserve', 'MPR_RoomReserve_endDate', 'endDate', 'endDate', 1, 120, 4),
('MQR_RoomReserve_handler', 'MQS_RoomReserve', 'MPR_RoomReserve_handler', 'handler', 'handler', 1, 120, 5),
('MQR_RoomReserve_remark', 'MQS_RoomReserve', 'MPR_RoomReserve_remark', 'remark', 'remark', 1, 120, 6),
('MQR_RoomReserve_reserveDate', 'MQS_RoomReserve', 'MPR_RoomReserve_reserveDate', 'reserveDate', 'reserveDate', 1, 120, 7),
('MQR_RoomReserve_reserveRemark', 'MQS_RoomReserve', 'MPR_RoomReserve_reserveRemark', 'reserveRemark', 'reserveRemark', 1, 120, 8),
('MQR_RoomReserve_roomStr', 'MQS_RoomReserve', 'MPR_RoomReserve_roomStr', 'roomStr', 'roomStr', 1, 120, 9),
('MQR_RoomReserve_srcMActivityOid', 'MQS_RoomReserve', 'MPR_RoomReserve_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_RoomReserve_srcMClassOid', 'MQS_RoomReserve', 'MPR_RoomReserve_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_RoomReserve_srcVoucherID', 'MQS_RoomReserve', 'MPR_RoomReserve_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_RoomReserve_srcVoucherOid', 'MQS_RoomReserve', 'MPR_RoomReserve_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_RoomReserve_vocherSource', 'MQS_RoomReserve', 'MPR_RoomReserve_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_RoomReserve_countermandMan', 'MQS_RoomReserve', 'MPR_RoomReserve_countermandMan', 'countermandMan', 'countermandMan', 1, 120, 15),
('MQR_RoomReserve_followReserveMan', 'MQS_RoomReserve', 'MPR_RoomReserve_followReserveMan', 'followReserveMan', 'followReserveMan', 1, 120, 16),
('MQR_RoomReserve_gestor', 'MQS_RoomReserve', 'MPR_RoomReserve_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_RoomReserve_project', 'MQS_RoomReserve', 'MPR_RoomReserve_project', 'project', 'project', 1, 120, 18),
('MQR_RoomReserve_reserveMan', 'MQS_RoomReserve', 'MPR_RoomReserve_reserveMan', 'reserveMan', 'reserveMan', 1, 120, 19),
('MQR_RoomReserve_creator', 'MQS_RoomReserve', 'MPR_RoomReserve_creator', 'creator', 'creator', 1, 120, 20),
('MQR_RoomReserve_status', 'MQS_RoomReserve', 'MPR_RoomReserve_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomReserve_voucherID', 'MQS_RoomReserve', 'MPR_RoomReserve_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomReserve', 'RoomReserve', 'RoomReserve', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_RoomReserve', 'MUM_RoomReserve', 'MQS_RoomReserve');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomReserve_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomReserve'),
('MAA_RoomReserve_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomReserve'),
('MAA_RoomReserve_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomReserve'),
('MAA_RoomReserve_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomReserve'),
('MAA_RoomReserve_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomReserve'),
('MAA_RoomReserve_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomReserve'),
('MAA_RoomReserve_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomReserve'),
('MAA_RoomReserve_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomReserve'),
('MAA_RoomReserve_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomReserve'),
('MAA_RoomReserve_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomReserve'),
('MAA_RoomReserve_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomReserve');

-- UnRoomMortgage (org.evlaren.crm.market.main.UnRoomMortgageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UnRoomMortgage', 'UnRoomMortgage', 'UnRoomMortgage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_UnRoomMortgage', 'UnRoomMortgage_default', 'UnRoomMortgage默认方案', 1, 1, 1, 'MC_UnRoomMortgage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_UnRoomMortgage_voucherID', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_UnRoomMortgage_voucherDate', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_UnRoomMortgage_customerStr', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_customerStr', 'customerStr', 'customerStr', 1, 120, 3),
('MQR_UnRoomMortgage_handler', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_handler', 'handler', 'handler', 1, 120, 4),
('MQR_UnRoomMortgage_mortgageMoney', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_mortgageMoney', 'mortgageMoney', 'mortgageMoney', 1, 120, 5),
('MQR_UnRoomMortgage_mortgageRemark', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_mortgageRemark', 'mortgageRemark', 'mortgageRemark', 1, 120, 6),
('MQR_UnRoomMortgage_remark', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_remark', 'remark', 'remark', 1, 120, 7),
('MQR_UnRoomMortgage_roomStr', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_roomStr', 'roomStr', 'roomStr', 1, 120, 8),
('MQR_UnRoomMortgage_srcMActivityOid', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_UnRoomMortgage_srcMClassOid', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_UnRoomMortgage_srcVoucherID', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_UnRoomMortgage_srcVoucherOid', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_UnRoomMortgage_vocherSource', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_UnRoomMortgage_customer', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_customer', 'customer', 'customer', 1, 120, 14),
('MQR_UnRoomMortgage_gestor', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_UnRoomMortgage_project', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_project', 'project', 'project', 1, 120, 16),
('MQR_UnRoomMortgage_room', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_room', 'room', 'room', 1, 120, 17),
('MQR_UnRoomMortgage_roomMortgage', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_roomMortgage', 'roomMortgage', 'roomMortgage', 1, 120, 18),
('MQR_UnRoomMortgage_saleOpporunity', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 19),
('MQR_UnRoomMortgage_creator', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_creator', 'creator', 'creator', 1, 120, 20),
('MQR_UnRoomMortgage_status', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_UnRoomMortgage_voucherID', 'MQS_UnRoomMortgage', 'MPR_UnRoomMortgage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UnRoomMortgage', 'UnRoomMortgage', 'UnRoomMortgage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_UnRoomMortgage', 'MUM_UnRoomMortgage', 'MQS_UnRoomMortgage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_UnRoomMortgage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_UnRoomMortgage'),
('MAA_UnRoomMortgage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_UnRoomMortgage');

-- UnRoomReserve (org.evlaren.crm.market.main.UnRoomReserveMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UnRoomReserve', 'UnRoomReserve', 'UnRoomReserve', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_UnRoomReserve', 'UnRoomReserve_default', 'UnRoomReserve默认方案', 1, 1, 1, 'MC_UnRoomReserve');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_UnRoomReserve_voucherID', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_UnRoomReserve_voucherDate', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_UnRoomReserve_handler', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_handler', 'handler', 'handler', 1, 120, 3),
('MQR_UnRoomReserve_remark', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_remark', 'remark', 'remark', 1, 120, 4),
('MQR_UnRoomReserve_roomStr', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_roomStr', 'roomStr', 'roomStr', 1, 120, 5),
('MQR_UnRoomReserve_srcMActivityOid', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_UnRoomReserve_srcMClassOid', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_UnRoomReserve_srcVoucherID', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_UnRoomReserve_srcVoucherOid', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_UnRoomReserve_vocherSource', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_UnRoomReserve_gestor', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_UnRoomReserve_project', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_project', 'project', 'project', 1, 120, 12),
('MQR_UnRoomReserve_room', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_room', 'room', 'room', 1, 120, 13),
('MQR_UnRoomReserve_roomReserve', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_roomReserve', 'roomReserve', 'roomReserve', 1, 120, 14),
('MQR_UnRoomReserve_creator', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_creator', 'creator', 'creator', 1, 120, 15),
('MQR_UnRoomReserve_company', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_company', 'company', 'company', 1, 120, 16),
('MQR_UnRoomReserve_status', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_UnRoomReserve_voucherID', 'MQS_UnRoomReserve', 'MPR_UnRoomReserve_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UnRoomReserve', 'UnRoomReserve', 'UnRoomReserve', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_market', 'MC_UnRoomReserve', 'MUM_UnRoomReserve', 'MQS_UnRoomReserve');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_UnRoomReserve_create', 1, 0, 1, 1, 'MAC_create', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_find', 4, 0, 1, 1, 'MAC_find', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_UnRoomReserve'),
('MAA_UnRoomReserve_save', 7, 0, 1, 2, 'MAC_save', 'MUM_UnRoomReserve');

-- A_BookingVoucher (org.evlaren.crm.sale.main.A_BookingVoucherMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_BookingVoucher', 'A_BookingVoucher', 'BookingVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BookingVoucher', 'BookingVoucher_default', 'BookingVoucher默认方案', 1, 1, 1, 'MC_BookingVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BookingVoucher_voucherID', 'MQS_BookingVoucher', 'MPR_BookingVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BookingVoucher_voucherDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BookingVoucher_abandonDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_abandonDate', 'abandonDate', 'abandonDate', 1, 120, 3),
('MQR_BookingVoucher_amount', 'MQS_BookingVoucher', 'MPR_BookingVoucher_amount', 'amount', 'amount', 1, 120, 4),
('MQR_BookingVoucher_bookingStatus', 'MQS_BookingVoucher', 'MPR_BookingVoucher_bookingStatus', 'bookingStatus', 'bookingStatus', 1, 120, 5),
('MQR_BookingVoucher_buildPrice', 'MQS_BookingVoucher', 'MPR_BookingVoucher_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 6),
('MQR_BookingVoucher_closeDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_closeDate', 'closeDate', 'closeDate', 1, 120, 7),
('MQR_BookingVoucher_closeReason', 'MQS_BookingVoucher', 'MPR_BookingVoucher_closeReason', 'closeReason', 'closeReason', 1, 120, 8),
('MQR_BookingVoucher_contactNumber', 'MQS_BookingVoucher', 'MPR_BookingVoucher_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 9),
('MQR_BookingVoucher_countermandAmount', 'MQS_BookingVoucher', 'MPR_BookingVoucher_countermandAmount', 'countermandAmount', 'countermandAmount', 1, 120, 10),
('MQR_BookingVoucher_countermandAuditer', 'MQS_BookingVoucher', 'MPR_BookingVoucher_countermandAuditer', 'countermandAuditer', 'countermandAuditer', 1, 120, 11),
('MQR_BookingVoucher_countermandDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_countermandDate', 'countermandDate', 'countermandDate', 1, 120, 12),
('MQR_BookingVoucher_countermandHandler', 'MQS_BookingVoucher', 'MPR_BookingVoucher_countermandHandler', 'countermandHandler', 'countermandHandler', 1, 120, 13),
('MQR_BookingVoucher_countermandReason', 'MQS_BookingVoucher', 'MPR_BookingVoucher_countermandReason', 'countermandReason', 'countermandReason', 1, 120, 14),
('MQR_BookingVoucher_handler', 'MQS_BookingVoucher', 'MPR_BookingVoucher_handler', 'handler', 'handler', 1, 120, 15),
('MQR_BookingVoucher_innerPrice', 'MQS_BookingVoucher', 'MPR_BookingVoucher_innerPrice', 'innerPrice', 'innerPrice', 1, 120, 16),
('MQR_BookingVoucher_outID', 'MQS_BookingVoucher', 'MPR_BookingVoucher_outID', 'outID', 'outID', 1, 120, 17),
('MQR_BookingVoucher_planDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_planDate', 'planDate', 'planDate', 1, 120, 18),
('MQR_BookingVoucher_remark', 'MQS_BookingVoucher', 'MPR_BookingVoucher_remark', 'remark', 'remark', 1, 120, 19),
('MQR_BookingVoucher_scheduledDate', 'MQS_BookingVoucher', 'MPR_BookingVoucher_scheduledDate', 'scheduledDate', 'scheduledDate', 1, 120, 20),
('MQR_BookingVoucher_status', 'MQS_BookingVoucher', 'MPR_BookingVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BookingVoucher_voucherID', 'MQS_BookingVoucher', 'MPR_BookingVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_BookingVoucher', 'A_BookingVoucher', 'BookingVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_BookingVoucher', 'MUM_A_BookingVoucher', 'MQS_BookingVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_BookingVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_BookingVoucher'),
('MAA_A_BookingVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_BookingVoucher');

-- A_ContractCancelV (org.evlaren.crm.sale.main.A_ContractCancelVMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractCancelV', 'A_ContractCancelV', 'ContractCancelV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractCancelV', 'ContractCancelV_default', 'ContractCancelV默认方案', 1, 1, 1, 'MC_ContractCancelV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractCancelV_voucherID', 'MQS_ContractCancelV', 'MPR_ContractCancelV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractCancelV_voucherDate', 'MQS_ContractCancelV', 'MPR_ContractCancelV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractCancelV_auditDate', 'MQS_ContractCancelV', 'MPR_ContractCancelV_auditDate', 'auditDate', 'auditDate', 1, 120, 3),
('MQR_ContractCancelV_auditMan', 'MQS_ContractCancelV', 'MPR_ContractCancelV_auditMan', 'auditMan', 'auditMan', 1, 120, 4),
('MQR_ContractCancelV_contractDate', 'MQS_ContractCancelV', 'MPR_ContractCancelV_contractDate', 'contractDate', 'contractDate', 1, 120, 5),
('MQR_ContractCancelV_contractType', 'MQS_ContractCancelV', 'MPR_ContractCancelV_contractType', 'contractType', 'contractType', 1, 120, 6),
('MQR_ContractCancelV_handler', 'MQS_ContractCancelV', 'MPR_ContractCancelV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContractCancelV_payedAmount', 'MQS_ContractCancelV', 'MPR_ContractCancelV_payedAmount', 'payedAmount', 'payedAmount', 1, 120, 8),
('MQR_ContractCancelV_penalty', 'MQS_ContractCancelV', 'MPR_ContractCancelV_penalty', 'penalty', 'penalty', 1, 120, 9),
('MQR_ContractCancelV_refundment', 'MQS_ContractCancelV', 'MPR_ContractCancelV_refundment', 'refundment', 'refundment', 1, 120, 10),
('MQR_ContractCancelV_refundmentDate', 'MQS_ContractCancelV', 'MPR_ContractCancelV_refundmentDate', 'refundmentDate', 'refundmentDate', 1, 120, 11),
('MQR_ContractCancelV_remark', 'MQS_ContractCancelV', 'MPR_ContractCancelV_remark', 'remark', 'remark', 1, 120, 12),
('MQR_ContractCancelV_returnAmount', 'MQS_ContractCancelV', 'MPR_ContractCancelV_returnAmount', 'returnAmount', 'returnAmount', 1, 120, 13),
('MQR_ContractCancelV_sourceVoucherID', 'MQS_ContractCancelV', 'MPR_ContractCancelV_sourceVoucherID', 'sourceVoucherID', 'sourceVoucherID', 1, 120, 14),
('MQR_ContractCancelV_sourceVoucherOID', 'MQS_ContractCancelV', 'MPR_ContractCancelV_sourceVoucherOID', 'sourceVoucherOID', 'sourceVoucherOID', 1, 120, 15),
('MQR_ContractCancelV_srcMActivityOid', 'MQS_ContractCancelV', 'MPR_ContractCancelV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_ContractCancelV_srcMClassOid', 'MQS_ContractCancelV', 'MPR_ContractCancelV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_ContractCancelV_srcVoucherID', 'MQS_ContractCancelV', 'MPR_ContractCancelV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_ContractCancelV_srcVoucherOid', 'MQS_ContractCancelV', 'MPR_ContractCancelV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_ContractCancelV_vocherSource', 'MQS_ContractCancelV', 'MPR_ContractCancelV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_ContractCancelV_status', 'MQS_ContractCancelV', 'MPR_ContractCancelV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractCancelV_voucherID', 'MQS_ContractCancelV', 'MPR_ContractCancelV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractCancelV', 'A_ContractCancelV', 'ContractCancelV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_ContractCancelV', 'MUM_A_ContractCancelV', 'MQS_ContractCancelV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractCancelV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractCancelV'),
('MAA_A_ContractCancelV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractCancelV');

-- A_ExchangeRoomV (org.evlaren.crm.sale.main.A_ExchangeRoomVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ExchangeRoomV', 'A_ExchangeRoomV', 'ExchangeRoomV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExchangeRoomV', 'ExchangeRoomV_default', 'ExchangeRoomV默认方案', 1, 1, 1, 'MC_ExchangeRoomV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExchangeRoomV_voucherID', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExchangeRoomV_voucherDate', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ExchangeRoomV_auditDate', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_auditDate', 'auditDate', 'auditDate', 1, 120, 3),
('MQR_ExchangeRoomV_auditMan', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_auditMan', 'auditMan', 'auditMan', 1, 120, 4),
('MQR_ExchangeRoomV_handler', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ExchangeRoomV_reason', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_reason', 'reason', 'reason', 1, 120, 6),
('MQR_ExchangeRoomV_remark', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ExchangeRoomV_srcMActivityOid', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ExchangeRoomV_srcMClassOid', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ExchangeRoomV_srcVoucherID', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ExchangeRoomV_srcVoucherOid', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ExchangeRoomV_vocherSource', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_ExchangeRoomV_gestor', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_ExchangeRoomV_newRoom', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_newRoom', 'newRoom', 'newRoom', 1, 120, 14),
('MQR_ExchangeRoomV_oldRoom', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_oldRoom', 'oldRoom', 'oldRoom', 1, 120, 15),
('MQR_ExchangeRoomV_project', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_project', 'project', 'project', 1, 120, 16),
('MQR_ExchangeRoomV_creator', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ExchangeRoomV_company', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_company', 'company', 'company', 1, 120, 18),
('MQR_ExchangeRoomV_status', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExchangeRoomV_voucherID', 'MQS_ExchangeRoomV', 'MPR_ExchangeRoomV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ExchangeRoomV', 'A_ExchangeRoomV', 'ExchangeRoomV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_ExchangeRoomV', 'MUM_A_ExchangeRoomV', 'MQS_ExchangeRoomV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ExchangeRoomV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ExchangeRoomV'),
('MAA_A_ExchangeRoomV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ExchangeRoomV');

-- A_HouseSale (org.evlaren.crm.sale.main.A_HouseSaleMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_HouseSale', 'A_HouseSale', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_HouseSale', 'A_HouseSale', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_A_HouseSale', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_HouseSale_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_HouseSale'),
('MAA_A_HouseSale_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_HouseSale');

-- A_LottoVoucher (org.evlaren.crm.sale.main.A_LottoVoucherMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LottoVoucher', 'A_LottoVoucher', 'LottoVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LottoVoucher', 'LottoVoucher_default', 'LottoVoucher默认方案', 1, 1, 1, 'MC_LottoVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LottoVoucher_voucherID', 'MQS_LottoVoucher', 'MPR_LottoVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_LottoVoucher_voucherDate', 'MQS_LottoVoucher', 'MPR_LottoVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_LottoVoucher_amount', 'MQS_LottoVoucher', 'MPR_LottoVoucher_amount', 'amount', 'amount', 1, 120, 3),
('MQR_LottoVoucher_beginNo', 'MQS_LottoVoucher', 'MPR_LottoVoucher_beginNo', 'beginNo', 'beginNo', 1, 120, 4),
('MQR_LottoVoucher_bookingNumbers', 'MQS_LottoVoucher', 'MPR_LottoVoucher_bookingNumbers', 'bookingNumbers', 'bookingNumbers', 1, 120, 5),
('MQR_LottoVoucher_bookingRoom', 'MQS_LottoVoucher', 'MPR_LottoVoucher_bookingRoom', 'bookingRoom', 'bookingRoom', 1, 120, 6),
('MQR_LottoVoucher_countermandAmount', 'MQS_LottoVoucher', 'MPR_LottoVoucher_countermandAmount', 'countermandAmount', 'countermandAmount', 1, 120, 7),
('MQR_LottoVoucher_countermandDate', 'MQS_LottoVoucher', 'MPR_LottoVoucher_countermandDate', 'countermandDate', 'countermandDate', 1, 120, 8),
('MQR_LottoVoucher_countermandHandler', 'MQS_LottoVoucher', 'MPR_LottoVoucher_countermandHandler', 'countermandHandler', 'countermandHandler', 1, 120, 9),
('MQR_LottoVoucher_countermandReason', 'MQS_LottoVoucher', 'MPR_LottoVoucher_countermandReason', 'countermandReason', 'countermandReason', 1, 120, 10),
('MQR_LottoVoucher_endNo', 'MQS_LottoVoucher', 'MPR_LottoVoucher_endNo', 'endNo', 'endNo', 1, 120, 11),
('MQR_LottoVoucher_handler', 'MQS_LottoVoucher', 'MPR_LottoVoucher_handler', 'handler', 'handler', 1, 120, 12),
('MQR_LottoVoucher_lottoStatus', 'MQS_LottoVoucher', 'MPR_LottoVoucher_lottoStatus', 'lottoStatus', 'lottoStatus', 1, 120, 13),
('MQR_LottoVoucher_realEndNo', 'MQS_LottoVoucher', 'MPR_LottoVoucher_realEndNo', 'realEndNo', 'realEndNo', 1, 120, 14),
('MQR_LottoVoucher_realStartNo', 'MQS_LottoVoucher', 'MPR_LottoVoucher_realStartNo', 'realStartNo', 'realStartNo', 1, 120, 15),
('MQR_LottoVoucher_remark', 'MQS_LottoVoucher', 'MPR_LottoVoucher_remark', 'remark', 'remark', 1, 120, 16),
('MQR_LottoVoucher_srcMActivityOid', 'MQS_LottoVoucher', 'MPR_LottoVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_LottoVoucher_srcMClassOid', 'MQS_LottoVoucher', 'MPR_LottoVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_LottoVoucher_srcVoucherID', 'MQS_LottoVoucher', 'MPR_LottoVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_LottoVoucher_srcVoucherOid', 'MQS_LottoVoucher', 'MPR_LottoVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_LottoVoucher_status', 'MQS_LottoVoucher', 'MPR_LottoVoucher_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LottoVoucher_voucherID', 'MQS_LottoVoucher', 'MPR_LottoVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LottoVoucher', 'A_LottoVoucher', 'LottoVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_LottoVoucher', 'MUM_A_LottoVoucher', 'MQS_LottoVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LottoVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_LottoVoucher'),
('MAA_A_LottoVoucher_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_LottoVoucher');

-- A_OtherSaleVoucher (org.evlaren.crm.sale.main.A_OtherSaleVoucherMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_OtherSaleVoucher', 'A_OtherSaleVoucher', 'OtherSaleVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OtherSaleVoucher', 'OtherSaleVoucher_default', 'OtherSaleVoucher默认方案', 1, 1, 1, 'MC_OtherSaleVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OtherSaleVoucher_voucherID', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_OtherSaleVoucher_voucherDate', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_OtherSaleVoucher_handler', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_handler', 'handler', 'handler', 1, 120, 3),
('MQR_OtherSaleVoucher_remark', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OtherSaleVoucher_srcMActivityOid', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_OtherSaleVoucher_srcMClassOid', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_OtherSaleVoucher_srcVoucherID', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_OtherSaleVoucher_srcVoucherOid', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_OtherSaleVoucher_vocherSource', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_OtherSaleVoucher_gestor', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_OtherSaleVoucher_project', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_project', 'project', 'project', 1, 120, 11),
('MQR_OtherSaleVoucher_room', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_room', 'room', 'room', 1, 120, 12),
('MQR_OtherSaleVoucher_creator', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_creator', 'creator', 'creator', 1, 120, 13),
('MQR_OtherSaleVoucher_company', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_company', 'company', 'company', 1, 120, 14),
('MQR_OtherSaleVoucher_status', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OtherSaleVoucher_voucherID', 'MQS_OtherSaleVoucher', 'MPR_OtherSaleVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_OtherSaleVoucher', 'A_OtherSaleVoucher', 'OtherSaleVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_OtherSaleVoucher', 'MUM_A_OtherSaleVoucher', 'MQS_OtherSaleVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OtherSaleVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_OtherSaleVoucher'),
('MAA_A_OtherSaleVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_OtherSaleVoucher');

-- A_ReserveVoucher (org.evlaren.crm.sale.main.A_ReserveVoucherMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ReserveVoucher', 'A_ReserveVoucher', 'ReserveVoucher', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReserveVoucher', 'ReserveVoucher_default', 'ReserveVoucher默认方案', 1, 1, 1, 'MC_ReserveVoucher');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReserveVoucher_voucherID', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReserveVoucher_voucherDate', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReserveVoucher_cancelDate', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_cancelDate', 'cancelDate', 'cancelDate', 1, 120, 3),
('MQR_ReserveVoucher_cancelHandler', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_cancelHandler', 'cancelHandler', 'cancelHandler', 1, 120, 4),
('MQR_ReserveVoucher_endDate', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_endDate', 'endDate', 'endDate', 1, 120, 5),
('MQR_ReserveVoucher_handler', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ReserveVoucher_remark', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ReserveVoucher_reserveVoucherStatus', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_reserveVoucherStatus', 'reserveVoucherStatus', 'reserveVoucherStatus', 1, 120, 8),
('MQR_ReserveVoucher_srcMActivityOid', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ReserveVoucher_srcMClassOid', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ReserveVoucher_srcVoucherID', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ReserveVoucher_srcVoucherOid', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ReserveVoucher_startDate', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_startDate', 'startDate', 'startDate', 1, 120, 13),
('MQR_ReserveVoucher_vocherSource', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ReserveVoucher_gestor', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ReserveVoucher_project', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_project', 'project', 'project', 1, 120, 16),
('MQR_ReserveVoucher_room', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_room', 'room', 'room', 1, 120, 17),
('MQR_ReserveVoucher_creator', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ReserveVoucher_company', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_company', 'company', 'company', 1, 120, 19),
('MQR_ReserveVoucher_status', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReserveVoucher_voucherID', 'MQS_ReserveVoucher', 'MPR_ReserveVoucher_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ReserveVoucher', 'A_ReserveVoucher', 'ReserveVoucher', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_ReserveVoucher', 'MUM_A_ReserveVoucher', 'MQS_ReserveVoucher');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ReserveVoucher_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ReserveVoucher'),
('MAA_A_ReserveVoucher_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ReserveVoucher');

-- A_RoomQuery (org.evlaren.crm.sale.main.A_RoomQueryMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RoomQuery', 'A_RoomQuery', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RoomQuery', 'A_RoomQuery', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_A_RoomQuery', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RoomQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RoomQuery'),
('MAA_A_RoomQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RoomQuery');

-- A_SaleContractDetail (org.evlaren.crm.sale.main.A_SaleContractDetailMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleContractDetail', 'A_SaleContractDetail', 'SaleContract', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleContract', 'SaleContract_default', 'SaleContract默认方案', 1, 1, 1, 'MC_SaleContract');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleContract_voucherID', 'MQS_SaleContract', 'MPR_SaleContract_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleContract_voucherDate', 'MQS_SaleContract', 'MPR_SaleContract_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleContract_additionalArticle', 'MQS_SaleContract', 'MPR_SaleContract_additionalArticle', 'additionalArticle', 'additionalArticle', 1, 120, 3),
('MQR_SaleContract_attachedAmount', 'MQS_SaleContract', 'MPR_SaleContract_attachedAmount', 'attachedAmount', 'attachedAmount', 1, 120, 4),
('MQR_SaleContract_bizLoanAmount', 'MQS_SaleContract', 'MPR_SaleContract_bizLoanAmount', 'bizLoanAmount', 'bizLoanAmount', 1, 120, 5),
('MQR_SaleContract_buildArea', 'MQS_SaleContract', 'MPR_SaleContract_buildArea', 'buildArea', 'buildArea', 1, 120, 6),
('MQR_SaleContract_buildPrice', 'MQS_SaleContract', 'MPR_SaleContract_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 7),
('MQR_SaleContract_buinessDate', 'MQS_SaleContract', 'MPR_SaleContract_buinessDate', 'buinessDate', 'buinessDate', 1, 120, 8),
('MQR_SaleContract_businessYearLimit', 'MQS_SaleContract', 'MPR_SaleContract_businessYearLimit', 'businessYearLimit', 'businessYearLimit', 1, 120, 9),
('MQR_SaleContract_certificateAddress', 'MQS_SaleContract', 'MPR_SaleContract_certificateAddress', 'certificateAddress', 'certificateAddress', 1, 120, 10),
('MQR_SaleContract_certificateID', 'MQS_SaleContract', 'MPR_SaleContract_certificateID', 'certificateID', 'certificateID', 1, 120, 11),
('MQR_SaleContract_contractAmount', 'MQS_SaleContract', 'MPR_SaleContract_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 12),
('MQR_SaleContract_contractBuildPrice', 'MQS_SaleContract', 'MPR_SaleContract_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 120, 13),
('MQR_SaleContract_contractInnerPrice', 'MQS_SaleContract', 'MPR_SaleContract_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 120, 14),
('MQR_SaleContract_contractRegisterNo', 'MQS_SaleContract', 'MPR_SaleContract_contractRegisterNo', 'contractRegisterNo', 'contractRegisterNo', 1, 120, 15),
('MQR_SaleContract_discount', 'MQS_SaleContract', 'MPR_SaleContract_discount', 'discount', 'discount', 1, 120, 16),
('MQR_SaleContract_discountAmount', 'MQS_SaleContract', 'MPR_SaleContract_discountAmount', 'discountAmount', 'discountAmount', 1, 120, 17),
('MQR_SaleContract_discountInfo', 'MQS_SaleContract', 'MPR_SaleContract_discountInfo', 'discountInfo', 'discountInfo', 1, 120, 18),
('MQR_SaleContract_fitmentBindContract', 'MQS_SaleContract', 'MPR_SaleContract_fitmentBindContract', 'fitmentBindContract', 'fitmentBindContract', 1, 120, 19),
('MQR_SaleContract_fitmentRequirement', 'MQS_SaleContract', 'MPR_SaleContract_fitmentRequirement', 'fitmentRequirement', 'fitmentRequirement', 1, 120, 20),
('MQR_SaleContract_status', 'MQS_SaleContract', 'MPR_SaleContract_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleContract_voucherID', 'MQS_SaleContract', 'MPR_SaleContract_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleContractDetail', 'A_SaleContractDetail', 'SaleContract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleContract', 'MUM_A_SaleContractDetail', 'MQS_SaleContract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleContractDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleContractDetail'),
('MAA_A_SaleContractDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleContractDetail');

-- A_SaleContract (org.evlaren.crm.sale.main.A_SaleContractMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleContract', 'A_SaleContract', 'SaleContract', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleContract', 'A_SaleContract', 'SaleContract', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleContract', 'MUM_A_SaleContract', 'MQS_SaleContract');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleContract_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleContract'),
('MAA_A_SaleContract_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleContract');

-- A_SaleContractRenameV (org.evlaren.crm.sale.main.A_SaleContractRenameVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleContractRenameV', 'A_SaleContractRenameV', 'SaleContractRenameV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleContractRenameV', 'SaleContractRenameV_default', 'SaleContractRenameV默认方案', 1, 1, 1, 'MC_SaleContractRenameV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleContractRenameV_voucherID', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleContractRenameV_voucherDate', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleContractRenameV_auditDate', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_auditDate', 'auditDate', 'auditDate', 1, 120, 3),
('MQR_SaleContractRenameV_auditMan', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_auditMan', 'auditMan', 'auditMan', 1, 120, 4),
('MQR_SaleContractRenameV_contractType', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_contractType', 'contractType', 'contractType', 1, 120, 5),
('MQR_SaleContractRenameV_contractVoucherDate', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_contractVoucherDate', 'contractVoucherDate', 'contractVoucherDate', 1, 120, 6),
('MQR_SaleContractRenameV_contractVoucherID', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_contractVoucherID', 'contractVoucherID', 'contractVoucherID', 1, 120, 7),
('MQR_SaleContractRenameV_handler', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_handler', 'handler', 'handler', 1, 120, 8),
('MQR_SaleContractRenameV_newVoucherID', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_newVoucherID', 'newVoucherID', 'newVoucherID', 1, 120, 9),
('MQR_SaleContractRenameV_reason', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_reason', 'reason', 'reason', 1, 120, 10),
('MQR_SaleContractRenameV_remark', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_remark', 'remark', 'remark', 1, 120, 11),
('MQR_SaleContractRenameV_srcMActivityOid', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_SaleContractRenameV_srcMClassOid', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_SaleContractRenameV_srcVoucherID', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_SaleContractRenameV_srcVoucherOid', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_SaleContractRenameV_vocherSource', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_SaleContractRenameV_gestor', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_SaleContractRenameV_newCustomer', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_newCustomer', 'newCustomer', 'newCustomer', 1, 120, 18),
('MQR_SaleContractRenameV_oldCustomer', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_oldCustomer', 'oldCustomer', 'oldCustomer', 1, 120, 19),
('MQR_SaleContractRenameV_project', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_project', 'project', 'project', 1, 120, 20),
('MQR_SaleContractRenameV_status', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleContractRenameV_voucherID', 'MQS_SaleContractRenameV', 'MPR_SaleContractRenameV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleContractRenameV', 'A_SaleContractRenameV', 'SaleContractRenameV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleContractRenameV', 'MUM_A_SaleContractRenameV', 'MQS_SaleContractRenameV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleContractRenameV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleContractRenameV'),
('MAA_A_SaleContractRenameV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleContractRenameV');

-- A_SubscribeVDetail (org.evlaren.crm.sale.main.A_SubscribeVDetailMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SubscribeVDetail', 'A_SubscribeVDetail', 'SubscribeV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SubscribeV', 'SubscribeV_default', 'SubscribeV默认方案', 1, 1, 1, 'MC_SubscribeV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SubscribeV_voucherID', 'MQS_SubscribeV', 'MPR_SubscribeV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SubscribeV_voucherDate', 'MQS_SubscribeV', 'MPR_SubscribeV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SubscribeV_saleOpporunity.customer', 'MQS_SubscribeV', 'MPR_SaleOpporunity_customer', 'saleOpporunity.customer', 'saleOpporunity.customer', 1, 120, 3),
('MQR_SubscribeV_saleVoucherType', 'MQS_SubscribeV', 'MPR_SubscribeV_saleVoucherType', 'saleVoucherType', 'saleVoucherType', 1, 120, 4),
('MQR_SubscribeV_putCustomerResult', 'MQS_SubscribeV', 'MPR_SubscribeV_putCustomerResult', 'putCustomerResult', 'putCustomerResult', 1, 120, 5),
('MQR_SubscribeV_salesDesc', 'MQS_SubscribeV', 'MPR_SubscribeV_salesDesc', 'salesDesc', 'salesDesc', 1, 120, 6),
('MQR_SubscribeV_shouldHandleDate', 'MQS_SubscribeV', 'MPR_SubscribeV_shouldHandleDate', 'shouldHandleDate', 'shouldHandleDate', 1, 120, 7),
('MQR_SubscribeV_saleOpporunity.customer.officeTel', 'MQS_SubscribeV', 'MPR_Customer_officeTel', 'saleOpporunity.customer.officeTel', 'saleOpporunity.customer.officeTel', 1, 120, 8),
('MQR_SubscribeV_actualJoinDate', 'MQS_SubscribeV', 'MPR_SubscribeV_actualJoinDate', 'actualJoinDate', 'actualJoinDate', 1, 120, 9),
('MQR_SubscribeV_additionalComment', 'MQS_SubscribeV', 'MPR_SubscribeV_additionalComment', 'additionalComment', 'additionalComment', 1, 120, 10),
('MQR_SubscribeV_agreementAmount', 'MQS_SubscribeV', 'MPR_SubscribeV_agreementAmount', 'agreementAmount', 'agreementAmount', 1, 120, 11),
('MQR_SubscribeV_areaDiffAmount', 'MQS_SubscribeV', 'MPR_SubscribeV_areaDiffAmount', 'areaDiffAmount', 'areaDiffAmount', 1, 120, 12),
('MQR_SubscribeV_areaStatus', 'MQS_SubscribeV', 'MPR_SubscribeV_areaStatus', 'areaStatus', 'areaStatus', 1, 120, 13),
('MQR_SubscribeV_attachedAmount', 'MQS_SubscribeV', 'MPR_SubscribeV_attachedAmount', 'attachedAmount', 'attachedAmount', 1, 120, 14),
('MQR_SubscribeV_backAmount', 'MQS_SubscribeV', 'MPR_SubscribeV_backAmount', 'backAmount', 'backAmount', 1, 120, 15),
('MQR_SubscribeV_bizLoanAmount', 'MQS_SubscribeV', 'MPR_SubscribeV_bizLoanAmount', 'bizLoanAmount', 'bizLoanAmount', 1, 120, 16),
('MQR_SubscribeV_buildArea', 'MQS_SubscribeV', 'MPR_SubscribeV_buildArea', 'buildArea', 'buildArea', 1, 120, 17),
('MQR_SubscribeV_buildAreaDiff', 'MQS_SubscribeV', 'MPR_SubscribeV_buildAreaDiff', 'buildAreaDiff', 'buildAreaDiff', 1, 120, 18),
('MQR_SubscribeV_buildPrice', 'MQS_SubscribeV', 'MPR_SubscribeV_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 19),
('MQR_SubscribeV_chargeSettingOid', 'MQS_SubscribeV', 'MPR_SubscribeV_chargeSettingOid', 'chargeSettingOid', 'chargeSettingOid', 1, 120, 20),
('MQR_SubscribeV_status', 'MQS_SubscribeV', 'MPR_SubscribeV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SubscribeV_voucherID', 'MQS_SubscribeV', 'MPR_SubscribeV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SubscribeVDetail', 'A_SubscribeVDetail', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_A_SubscribeVDetail', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SubscribeVDetail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SubscribeVDetail'),
('MAA_A_SubscribeVDetail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SubscribeVDetail');

-- A_SubscribeV (org.evlaren.crm.sale.main.A_SubscribeVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SubscribeV', 'A_SubscribeV', 'SubscribeV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SubscribeV', 'A_SubscribeV', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_A_SubscribeV', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SubscribeV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SubscribeV');

-- AddUpSaleReport (org.evlaren.crm.sale.main.AddUpSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AddUpSaleReport', 'AddUpSaleReport', 'AddUpSaleReport', 0);

-- AdjustRoomArea (org.evlaren.crm.sale.main.AdjustRoomAreaMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AdjustRoomArea', 'AdjustRoomArea', 'AdjustRoomArea', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdjustRoomArea', 'AdjustRoomArea_default', 'AdjustRoomArea默认方案', 1, 1, 1, 'MC_AdjustRoomArea');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdjustRoomArea_voucherID', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AdjustRoomArea_voucherDate', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AdjustRoomArea_changeDate', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_changeDate', 'changeDate', 'changeDate', 1, 120, 3),
('MQR_AdjustRoomArea_gestorDate', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 4),
('MQR_AdjustRoomArea_handler', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_handler', 'handler', 'handler', 1, 120, 5),
('MQR_AdjustRoomArea_remark', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_remark', 'remark', 'remark', 1, 120, 6),
('MQR_AdjustRoomArea_srcMActivityOid', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_AdjustRoomArea_srcMClassOid', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_AdjustRoomArea_srcVoucherID', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_AdjustRoomArea_srcVoucherOid', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_AdjustRoomArea_vocherSource', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_AdjustRoomArea_adjustType', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_adjustType', 'adjustType', 'adjustType', 1, 120, 12),
('MQR_AdjustRoomArea_gestor', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AdjustRoomArea_gestorDept', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 14),
('MQR_AdjustRoomArea_project', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_project', 'project', 'project', 1, 120, 15),
('MQR_AdjustRoomArea_creator', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_creator', 'creator', 'creator', 1, 120, 16),
('MQR_AdjustRoomArea_company', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_company', 'company', 'company', 1, 120, 17),
('MQR_AdjustRoomArea_status', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdjustRoomArea_voucherID', 'MQS_AdjustRoomArea', 'MPR_AdjustRoomArea_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AdjustRoomArea', 'AdjustRoomArea', 'AdjustRoomArea', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_AdjustRoomArea', 'MUM_AdjustRoomArea', 'MQS_AdjustRoomArea');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AdjustRoomArea_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AdjustRoomArea'),
('MAA_AdjustRoomArea_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AdjustRoomArea');

-- AgentSettlement (org.evlaren.crm.sale.main.AgentSettlementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AgentSettlement', 'AgentSettlement', 'AgentSettlement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AgentSettlement', 'AgentSettlement_default', 'AgentSettlement默认方案', 1, 1, 1, 'MC_AgentSettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AgentSettlement_voucherID', 'MQS_AgentSettlement', 'MPR_AgentSettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AgentSettlement_voucherDate', 'MQS_AgentSettlement', 'MPR_AgentSettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AgentSettlement_agentRateK', 'MQS_AgentSettlement', 'MPR_AgentSettlement_agentRateK', 'agentRateK', 'agentRateK', 1, 120, 3),
('MQR_AgentSettlement_agentRateY', 'MQS_AgentSettlement', 'MPR_AgentSettlement_agentRateY', 'agentRateY', 'agentRateY', 1, 120, 4),
('MQR_AgentSettlement_agentType', 'MQS_AgentSettlement', 'MPR_AgentSettlement_agentType', 'agentType', 'agentType', 1, 120, 5),
('MQR_AgentSettlement_beginDate', 'MQS_AgentSettlement', 'MPR_AgentSettlement_beginDate', 'beginDate', 'beginDate', 1, 120, 6),
('MQR_AgentSettlement_endDate', 'MQS_AgentSettlement', 'MPR_AgentSettlement_endDate', 'endDate', 'endDate', 1, 120, 7),
('MQR_AgentSettlement_handler', 'MQS_AgentSettlement', 'MPR_AgentSettlement_handler', 'handler', 'handler', 1, 120, 8),
('MQR_AgentSettlement_remark', 'MQS_AgentSettlement', 'MPR_AgentSettlement_remark', 'remark', 'remark', 1, 120, 9),
('MQR_AgentSettlement_srcMActivityOid', 'MQS_AgentSettlement', 'MPR_AgentSettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_AgentSettlement_srcMClassOid', 'MQS_AgentSettlement', 'MPR_AgentSettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_AgentSettlement_srcVoucherID', 'MQS_AgentSettlement', 'MPR_AgentSettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_AgentSettlement_srcVoucherOid', 'MQS_AgentSettlement', 'MPR_AgentSettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_AgentSettlement_totalPrice', 'MQS_AgentSettlement', 'MPR_AgentSettlement_totalPrice', 'totalPrice', 'totalPrice', 1, 120, 14),
('MQR_AgentSettlement_vocherSource', 'MQS_AgentSettlement', 'MPR_AgentSettlement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_AgentSettlement_gestor', 'MQS_AgentSettlement', 'MPR_AgentSettlement_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_AgentSettlement_project', 'MQS_AgentSettlement', 'MPR_AgentSettlement_project', 'project', 'project', 1, 120, 17),
('MQR_AgentSettlement_providerDirectory', 'MQS_AgentSettlement', 'MPR_AgentSettlement_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 18),
('MQR_AgentSettlement_creator', 'MQS_AgentSettlement', 'MPR_AgentSettlement_creator', 'creator', 'creator', 1, 120, 19),
('MQR_AgentSettlement_company', 'MQS_AgentSettlement', 'MPR_AgentSettlement_company', 'company', 'company', 1, 120, 20),
('MQR_AgentSettlement_status', 'MQS_AgentSettlement', 'MPR_AgentSettlement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AgentSettlement_voucherID', 'MQS_AgentSettlement', 'MPR_AgentSettlement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AgentSettlement', 'AgentSettlement', 'AgentSettlement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_AgentSettlement', 'MUM_AgentSettlement', 'MQS_AgentSettlement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AgentSettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AgentSettlement'),
('MAA_AgentSettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AgentSettlement');

-- AnticipatedNoPayRemind (org.evlaren.crm.sale.main.AnticipatedNoPayRemindMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnticipatedNoPayRemind', 'AnticipatedNoPayRemind', 'SubscribeVLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SubscribeVLine', 'SubscribeVLine_default', 'SubscribeVLine默认方案', 1, 1, 1, 'MC_SubscribeVLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SubscribeVLine_saleOpporunity.customer.officeTel', 'MQS_SubscribeVLine', 'MPR_Customer_officeTel', 'saleOpporunity.customer.officeTel', 'saleOpporunity.customer.officeTel', 1, 120, 1),
('MQR_SubscribeVLine_amount', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_amount', 'amount', 'amount', 1, 120, 2),
('MQR_SubscribeVLine_areaDifferenceMark', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_areaDifferenceMark', 'areaDifferenceMark', 'areaDifferenceMark', 1, 120, 3),
('MQR_SubscribeVLine_editStatus', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_editStatus', 'editStatus', 'editStatus', 1, 120, 4),
('MQR_SubscribeVLine_inExpenseTyep', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 120, 5),
('MQR_SubscribeVLine_index', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_index', 'index', 'index', 1, 120, 6),
('MQR_SubscribeVLine_latefee', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_latefee', 'latefee', 'latefee', 1, 120, 7),
('MQR_SubscribeVLine_morepayAmount', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_morepayAmount', 'morepayAmount', 'morepayAmount', 1, 120, 8),
('MQR_SubscribeVLine_payedAmount', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_payedAmount', 'payedAmount', 'payedAmount', 1, 120, 9),
('MQR_SubscribeVLine_periods', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_periods', 'periods', 'periods', 1, 120, 10),
('MQR_SubscribeVLine_planDate', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_planDate', 'planDate', 'planDate', 1, 120, 11),
('MQR_SubscribeVLine_rate', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_rate', 'rate', 'rate', 1, 120, 12),
('MQR_SubscribeVLine_remark', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_remark', 'remark', 'remark', 1, 120, 13),
('MQR_SubscribeVLine_replaceMoney', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_replaceMoney', 'replaceMoney', 'replaceMoney', 1, 120, 14),
('MQR_SubscribeVLine_saleOpporunityDesc', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_saleOpporunityDesc', 'saleOpporunityDesc', 'saleOpporunityDesc', 1, 120, 15),
('MQR_SubscribeVLine_srcVoucherLineOid', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 16),
('MQR_SubscribeVLine_subjectEntityMetaValue', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 120, 17),
('MQR_SubscribeVLine_subjectEntityOId', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 120, 18),
('MQR_SubscribeVLine_unPaymentAmount', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_unPaymentAmount', 'unPaymentAmount', 'unPaymentAmount', 1, 120, 19),
('MQR_SubscribeVLine_usedQty', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_usedQty', 'usedQty', 'usedQty', 1, 120, 20),
('MQR_SubscribeVLine_status', 'MQS_SubscribeVLine', 'MPR_SubscribeVLine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnticipatedNoPayRemind', 'AnticipatedNoPayRemind', 'SubscribeVLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeVLine', 'MUM_AnticipatedNoPayRemind', 'MQS_SubscribeVLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnticipatedNoPayRemind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_find', 3, 0, 1, 1, 'MAC_find', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnticipatedNoPayRemind'),
('MAA_AnticipatedNoPayRemind_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnticipatedNoPayRemind');

-- AnticipatedSaleReminder (org.evlaren.crm.sale.main.AnticipatedSaleReminderMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnticipatedSaleReminder', 'AnticipatedSaleReminder', 'SubscribeV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnticipatedSaleReminder', 'AnticipatedSaleReminder', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_AnticipatedSaleReminder', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnticipatedSaleReminder_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnticipatedSaleReminder'),
('MAA_AnticipatedSaleReminder_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnticipatedSaleReminder');

-- AnticipatedSubReminder (org.evlaren.crm.sale.main.AnticipatedSubReminderMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnticipatedSubReminder', 'AnticipatedSubReminder', 'SubscribeV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnticipatedSubReminder', 'AnticipatedSubReminder', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_AnticipatedSubReminder', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnticipatedSubReminder_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnticipatedSubReminder'),
('MAA_AnticipatedSubReminder_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnticipatedSubReminder');

-- AppointmentArrangement (org.evlaren.crm.sale.main.AppointmentArrangementMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AppointmentArrangement', 'AppointmentArrangement', 'AppointmentArrangement', 0);

-- BackNumber (org.evlaren.crm.sale.main.BackNumberMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BackNumber', 'BackNumber', 'BackNumber', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BackNumber', 'BackNumber_default', 'BackNumber默认方案', 1, 1, 1, 'MC_BackNumber');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BackNumber_voucherID', 'MQS_BackNumber', 'MPR_BackNumber_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BackNumber_voucherDate', 'MQS_BackNumber', 'MPR_BackNumber_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BackNumber_actualNumber', 'MQS_BackNumber', 'MPR_BackNumber_actualNumber', 'actualNumber', 'actualNumber', 1, 120, 3),
('MQR_BackNumber_countermandDate', 'MQS_BackNumber', 'MPR_BackNumber_countermandDate', 'countermandDate', 'countermandDate', 1, 120, 4),
('MQR_BackNumber_gestorDate', 'MQS_BackNumber', 'MPR_BackNumber_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 5),
('MQR_BackNumber_handler', 'MQS_BackNumber', 'MPR_BackNumber_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BackNumber_paidAmount', 'MQS_BackNumber', 'MPR_BackNumber_paidAmount', 'paidAmount', 'paidAmount', 1, 120, 7),
('MQR_BackNumber_queued', 'MQS_BackNumber', 'MPR_BackNumber_queued', 'queued', 'queued', 1, 120, 8),
('MQR_BackNumber_remark', 'MQS_BackNumber', 'MPR_BackNumber_remark', 'remark', 'remark', 1, 120, 9),
('MQR_BackNumber_rowNumberFees', 'MQS_BackNumber', 'MPR_BackNumber_rowNumberFees', 'rowNumberFees', 'rowNumberFees', 1, 120, 10),
('MQR_BackNumber_srcMActivityOid', 'MQS_BackNumber', 'MPR_BackNumber_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_BackNumber_srcMClassOid', 'MQS_BackNumber', 'MPR_BackNumber_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_BackNumber_srcVoucherID', 'MQS_BackNumber', 'MPR_BackNumber_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_BackNumber_srcVoucherOid', 'MQS_BackNumber', 'MPR_BackNumber_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_BackNumber_unsubscribeRemark', 'MQS_BackNumber', 'MPR_BackNumber_unsubscribeRemark', 'unsubscribeRemark', 'unsubscribeRemark', 1, 120, 15),
('MQR_BackNumber_validDate', 'MQS_BackNumber', 'MPR_BackNumber_validDate', 'validDate', 'validDate', 1, 120, 16),
('MQR_BackNumber_vocherSource', 'MQS_BackNumber', 'MPR_BackNumber_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_BackNumber_batchNumber', 'MQS_BackNumber', 'MPR_BackNumber_batchNumber', 'batchNumber', 'batchNumber', 1, 120, 18),
('MQR_BackNumber_customer', 'MQS_BackNumber', 'MPR_BackNumber_customer', 'customer', 'customer', 1, 120, 19),
('MQR_BackNumber_gestor', 'MQS_BackNumber', 'MPR_BackNumber_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_BackNumber_status', 'MQS_BackNumber', 'MPR_BackNumber_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BackNumber_voucherID', 'MQS_BackNumber', 'MPR_BackNumber_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BackNumber', 'BackNumber', 'BackNumber', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_BackNumber', 'MUM_BackNumber', 'MQS_BackNumber');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BackNumber_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BackNumber'),
('MAA_BackNumber_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BackNumber'),
('MAA_BackNumber_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BackNumber'),
('MAA_BackNumber_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BackNumber'),
('MAA_BackNumber_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BackNumber'),
('MAA_BackNumber_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BackNumber'),
('MAA_BackNumber_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BackNumber'),
('MAA_BackNumber_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BackNumber'),
('MAA_BackNumber_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BackNumber'),
('MAA_BackNumber_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BackNumber'),
('MAA_BackNumber_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BackNumber');

-- BaohuaCalculateDetailReport (org.evlaren.crm.sale.main.BaohuaCalculateDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaCalculateDetailReport', 'BaohuaCalculateDetailReport', 'BaohuaCalculateDetailReport', 0);

-- BaohuaCalculateTotalReport (org.evlaren.crm.sale.main.BaohuaCalculateTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaCalculateTotalReport', 'BaohuaCalculateTotalReport', 'BaohuaCalculateTotalReport', 0);

-- BaohuaCollectionScheduleReport (org.evlaren.crm.sale.main.BaohuaCollectionScheduleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaCollectionScheduleReport', 'BaohuaCollectionScheduleReport', 'BaohuaCollectionScheduleReport', 0);

-- BaohuaCollectionTotalReport (org.evlaren.crm.sale.main.BaohuaCollectionTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaCollectionTotalReport', 'BaohuaCollectionTotalReport', 'BaohuaCollectionTotalReport', 0);

-- BaohuaDealListDetailReport (org.evlaren.crm.sale.main.BaohuaDealListDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaDealListDetailReport', 'BaohuaDealListDetailReport', 'BaohuaDealListDetailReport', 0);

-- BaohuaFinanceBookReport (org.evlaren.crm.sale.main.BaohuaFinanceBookReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaFinanceBookReport', 'BaohuaFinanceBookReport', 'BaohuaFinanceBookReport', 0);

-- BaohuaLoanDelayReport (org.evlaren.crm.sale.main.BaohuaLoanDelayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaLoanDelayReport', 'BaohuaLoanDelayReport', 'BaohuaLoanDelayReport', 0);

-- BaohuaLoanInfoTotalReport (org.evlaren.crm.sale.main.BaohuaLoanInfoTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaLoanInfoTotalReport', 'BaohuaLoanInfoTotalReport', 'BaohuaLoanInfoTotalReport', 0);

-- BaohuaSaleInfoTotalReport (org.evlaren.crm.sale.main.BaohuaSaleInfoTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaSaleInfoTotalReport', 'BaohuaSaleInfoTotalReport', 'BaohuaSaleInfoTotalReport', 0);

-- BaohuaSaleSituationTotalReport (org.evlaren.crm.sale.main.BaohuaSaleSituationTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaSaleSituationTotalReport', 'BaohuaSaleSituationTotalReport', 'BaohuaSaleSituationTotalReport', 0);

-- BaohuaUncollectDetailReport (org.evlaren.crm.sale.main.BaohuaUncollectDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BaohuaUncollectDetailReport', 'BaohuaUncollectDetailReport', 'BaohuaUncollectDetailReport', 0);

-- BatchLoan (org.evlaren.crm.sale.main.BatchLoanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BatchLoan', 'BatchLoan', 'BatchLoan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BatchLoan', 'BatchLoan_default', 'BatchLoan默认方案', 1, 1, 1, 'MC_BatchLoan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BatchLoan_voucherID', 'MQS_BatchLoan', 'MPR_BatchLoan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BatchLoan_voucherDate', 'MQS_BatchLoan', 'MPR_BatchLoan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BatchLoan_handler', 'MQS_BatchLoan', 'MPR_BatchLoan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_BatchLoan_loanDate', 'MQS_BatchLoan', 'MPR_BatchLoan_loanDate', 'loanDate', 'loanDate', 1, 120, 4),
('MQR_BatchLoan_loanMoneySUM', 'MQS_BatchLoan', 'MPR_BatchLoan_loanMoneySUM', 'loanMoneySUM', 'loanMoneySUM', 1, 120, 5),
('MQR_BatchLoan_loanType', 'MQS_BatchLoan', 'MPR_BatchLoan_loanType', 'loanType', 'loanType', 1, 120, 6),
('MQR_BatchLoan_remark', 'MQS_BatchLoan', 'MPR_BatchLoan_remark', 'remark', 'remark', 1, 120, 7),
('MQR_BatchLoan_srcMActivityOid', 'MQS_BatchLoan', 'MPR_BatchLoan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_BatchLoan_srcMClassOid', 'MQS_BatchLoan', 'MPR_BatchLoan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_BatchLoan_srcVoucherID', 'MQS_BatchLoan', 'MPR_BatchLoan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_BatchLoan_srcVoucherOid', 'MQS_BatchLoan', 'MPR_BatchLoan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_BatchLoan_vocherSource', 'MQS_BatchLoan', 'MPR_BatchLoan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_BatchLoan_balanceMode', 'MQS_BatchLoan', 'MPR_BatchLoan_balanceMode', 'balanceMode', 'balanceMode', 1, 120, 13),
('MQR_BatchLoan_bankAccount', 'MQS_BatchLoan', 'MPR_BatchLoan_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 14),
('MQR_BatchLoan_bankName', 'MQS_BatchLoan', 'MPR_BatchLoan_bankName', 'bankName', 'bankName', 1, 120, 15),
('MQR_BatchLoan_department', 'MQS_BatchLoan', 'MPR_BatchLoan_department', 'department', 'department', 1, 120, 16),
('MQR_BatchLoan_gestor', 'MQS_BatchLoan', 'MPR_BatchLoan_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_BatchLoan_payBank', 'MQS_BatchLoan', 'MPR_BatchLoan_payBank', 'payBank', 'payBank', 1, 120, 18),
('MQR_BatchLoan_project', 'MQS_BatchLoan', 'MPR_BatchLoan_project', 'project', 'project', 1, 120, 19),
('MQR_BatchLoan_creator', 'MQS_BatchLoan', 'MPR_BatchLoan_creator', 'creator', 'creator', 1, 120, 20),
('MQR_BatchLoan_status', 'MQS_BatchLoan', 'MPR_BatchLoan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BatchLoan_voucherID', 'MQS_BatchLoan', 'MPR_BatchLoan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BatchLoan', 'BatchLoan', 'BatchLoan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_BatchLoan', 'MUM_BatchLoan', 'MQS_BatchLoan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BatchLoan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BatchLoan'),
('MAA_BatchLoan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BatchLoan'),
('MAA_BatchLoan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BatchLoan'),
('MAA_BatchLoan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BatchLoan'),
('MAA_BatchLoan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BatchLoan'),
('MAA_BatchLoan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BatchLoan'),
('MAA_BatchLoan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BatchLoan'),
('MAA_BatchLoan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BatchLoan'),
('MAA_BatchLoan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BatchLoan'),
('MAA_BatchLoan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BatchLoan'),
('MAA_BatchLoan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BatchLoan');

-- ChengduCustomerServiceReport (org.evlaren.crm.sale.main.ChengduCustomerServiceReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChengduCustomerServiceReport', 'ChengduCustomerServiceReport', 'ChengduCustomerServiceReport', 0);

-- ChooseHouse (org.evlaren.crm.sale.main.ChooseHouseMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChooseHouse', 'ChooseHouse', 'ChooseHouse', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ChooseHouse', 'ChooseHouse_default', 'ChooseHouse默认方案', 1, 1, 1, 'MC_ChooseHouse');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ChooseHouse_voucherID', 'MQS_ChooseHouse', 'MPR_ChooseHouse_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ChooseHouse_voucherDate', 'MQS_ChooseHouse', 'MPR_ChooseHouse_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ChooseHouse_amount', 'MQS_ChooseHouse', 'MPR_ChooseHouse_amount', 'amount', 'amount', 1, 120, 3),
('MQR_ChooseHouse_buildArea', 'MQS_ChooseHouse', 'MPR_ChooseHouse_buildArea', 'buildArea', 'buildArea', 1, 120, 4),
('MQR_ChooseHouse_buildPrice', 'MQS_ChooseHouse', 'MPR_ChooseHouse_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 5),
('MQR_ChooseHouse_building', 'MQS_ChooseHouse', 'MPR_ChooseHouse_building', 'building', 'building', 1, 120, 6),
('MQR_ChooseHouse_cancellationDate', 'MQS_ChooseHouse', 'MPR_ChooseHouse_cancellationDate', 'cancellationDate', 'cancellationDate', 1, 120, 7),
('MQR_ChooseHouse_catalogary', 'MQS_ChooseHouse', 'MPR_ChooseHouse_catalogary', 'catalogary', 'catalogary', 1, 120, 8),
('MQR_ChooseHouse_handler', 'MQS_ChooseHouse', 'MPR_ChooseHouse_handler', 'handler', 'handler', 1, 120, 9),
('MQR_ChooseHouse_innerArea', 'MQS_ChooseHouse', 'MPR_ChooseHouse_innerArea', 'innerArea', 'innerArea', 1, 120, 10),
('MQR_ChooseHouse_innerPrice', 'MQS_ChooseHouse', 'MPR_ChooseHouse_innerPrice', 'innerPrice', 'innerPrice', 1, 120, 11),
('MQR_ChooseHouse_linkTel', 'MQS_ChooseHouse', 'MPR_ChooseHouse_linkTel', 'linkTel', 'linkTel', 1, 120, 12),
('MQR_ChooseHouse_remark', 'MQS_ChooseHouse', 'MPR_ChooseHouse_remark', 'remark', 'remark', 1, 120, 13),
('MQR_ChooseHouse_roomModelType', 'MQS_ChooseHouse', 'MPR_ChooseHouse_roomModelType', 'roomModelType', 'roomModelType', 1, 120, 14),
('MQR_ChooseHouse_srcMActivityOid', 'MQS_ChooseHouse', 'MPR_ChooseHouse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_ChooseHouse_srcMClassOid', 'MQS_ChooseHouse', 'MPR_ChooseHouse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_ChooseHouse_srcVoucherID', 'MQS_ChooseHouse', 'MPR_ChooseHouse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_ChooseHouse_srcVoucherOid', 'MQS_ChooseHouse', 'MPR_ChooseHouse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_ChooseHouse_vocherSource', 'MQS_ChooseHouse', 'MPR_ChooseHouse_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_ChooseHouse_cancelManager', 'MQS_ChooseHouse', 'MPR_ChooseHouse_cancelManager', 'cancelManager', 'cancelManager', 1, 120, 20),
('MQR_ChooseHouse_status', 'MQS_ChooseHouse', 'MPR_ChooseHouse_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ChooseHouse_voucherID', 'MQS_ChooseHouse', 'MPR_ChooseHouse_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ChooseHouse', 'ChooseHouse', 'ChooseHouse', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_ChooseHouse', 'MUM_ChooseHouse', 'MQS_ChooseHouse');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ChooseHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ChooseHouse'),
('MAA_ChooseHouse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ChooseHouse');

-- CompanySaleRanking (org.evlaren.crm.sale.main.CompanySaleRankingMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompanySaleRanking', 'CompanySaleRanking', 'CompanySaleRanking', 0);

-- CompletedSurplusProject (org.evlaren.crm.sale.main.CompletedSurplusProjectMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompletedSurplusProject', 'CompletedSurplusProject', 'CompletedSurplusProject', 0);

-- ContinusThreeNotSubReport (org.evlaren.crm.sale.main.ContinusThreeNotSubReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContinusThreeNotSubReport', 'ContinusThreeNotSubReport', 'ContinusThreeNotSubReport', 0);

-- ContractCommissionInfoReport (org.evlaren.crm.sale.main.ContractCommissionInfoReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractCommissionInfoReport', 'ContractCommissionInfoReport', 'ContractCommissionInfoReport', 0);

-- ContractSample (org.evlaren.crm.sale.main.ContractSampleMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractSample', 'ContractSample', 'ContractSample', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractSample', 'ContractSample_default', 'ContractSample默认方案', 1, 1, 1, 'MC_ContractSample');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractSample_voucherID', 'MQS_ContractSample', 'MPR_ContractSample_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractSample_name', 'MQS_ContractSample', 'MPR_ContractSample_name', 'name', 'name', 1, 120, 2),
('MQR_ContractSample_voucherDate', 'MQS_ContractSample', 'MPR_ContractSample_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ContractSample_handingDate', 'MQS_ContractSample', 'MPR_ContractSample_handingDate', 'handingDate', 'handingDate', 1, 120, 4),
('MQR_ContractSample_handler', 'MQS_ContractSample', 'MPR_ContractSample_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractSample_remark', 'MQS_ContractSample', 'MPR_ContractSample_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ContractSample_srcMActivityOid', 'MQS_ContractSample', 'MPR_ContractSample_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ContractSample_srcMClassOid', 'MQS_ContractSample', 'MPR_ContractSample_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ContractSample_srcVoucherID', 'MQS_ContractSample', 'MPR_ContractSample_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ContractSample_srcVoucherOid', 'MQS_ContractSample', 'MPR_ContractSample_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ContractSample_vocherSource', 'MQS_ContractSample', 'MPR_ContractSample_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ContractSample_gestor', 'MQS_ContractSample', 'MPR_ContractSample_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ContractSample_project', 'MQS_ContractSample', 'MPR_ContractSample_project', 'project', 'project', 1, 120, 13),
('MQR_ContractSample_creator', 'MQS_ContractSample', 'MPR_ContractSample_creator', 'creator', 'creator', 1, 120, 14),
('MQR_ContractSample_company', 'MQS_ContractSample', 'MPR_ContractSample_company', 'company', 'company', 1, 120, 15),
('MQR_ContractSample_status', 'MQS_ContractSample', 'MPR_ContractSample_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractSample_voucherID', 'MQS_ContractSample', 'MPR_ContractSample_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContractSample_name', 'MQS_ContractSample', 'MPR_ContractSample_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContractSample', 'ContractSample', 'ContractSample', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_ContractSample', 'MUM_ContractSample', 'MQS_ContractSample');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContractSample_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContractSample'),
('MAA_ContractSample_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContractSample'),
('MAA_ContractSample_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContractSample'),
('MAA_ContractSample_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContractSample'),
('MAA_ContractSample_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContractSample'),
('MAA_ContractSample_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContractSample'),
('MAA_ContractSample_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContractSample'),
('MAA_ContractSample_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContractSample'),
('MAA_ContractSample_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContractSample'),
('MAA_ContractSample_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContractSample'),
('MAA_ContractSample_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContractSample');

-- CustomSaleManagementReport (org.evlaren.crm.sale.main.CustomSaleManagementReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomSaleManagementReport', 'CustomSaleManagementReport', 'CustomSaleManagementReport', 0);

-- CustomerCharacteristicsAnalysisReport (org.evlaren.crm.sale.main.CustomerCharacteristicsAnalysisReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerCharacteristicsAnalysisReport', 'CustomerCharacteristicsAnalysisReport', 'CustomerCharacteristicsAnalysisReport', 0);

-- CustomerSelfQuery (org.evlaren.crm.sale.main.CustomerSelfQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerSelfQuery', 'CustomerSelfQuery', 'CustomerSelfQuery', 0);

-- EchartsQuery (org.evlaren.crm.sale.main.EchartsQueryMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EchartsQuery', 'EchartsQuery', 'EchartsQuery', 0);

-- HexinMonthFinanceReport (org.evlaren.crm.sale.main.HexinMonthFinanceReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HexinMonthFinanceReport', 'HexinMonthFinanceReport', 'HexinMonthFinanceReport', 0);

-- HuiBangFinanceAndSaleReport (org.evlaren.crm.sale.main.HuiBangFinanceAndSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HuiBangFinanceAndSaleReport', 'HuiBangFinanceAndSaleReport', 'HuiBangFinanceAndSaleReport', 0);

-- JingmaoCustomerTotalReport (org.evlaren.crm.sale.main.JingmaoCustomerTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_JingmaoCustomerTotalReport', 'JingmaoCustomerTotalReport', 'JingmaoCustomerTotalReport', 0);

-- JunruiChannelInfoTotalReport (org.evlaren.crm.sale.main.JunruiChannelInfoTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_JunruiChannelInfoTotalReport', 'JunruiChannelInfoTotalReport', 'JunruiChannelInfoTotalReport', 0);

-- JunruiLoanInfoDetailReport (org.evlaren.crm.sale.main.JunruiLoanInfoDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_JunruiLoanInfoDetailReport', 'JunruiLoanInfoDetailReport', 'JunruiLoanInfoDetailReport', 0);

-- LeJiWeekMonthFinanceReport (org.evlaren.crm.sale.main.LeJiWeekMonthFinanceReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LeJiWeekMonthFinanceReport', 'LeJiWeekMonthFinanceReport', 'LeJiWeekMonthFinanceReport', 0);

-- MonthAndYearSaleReport (org.evlaren.crm.sale.main.MonthAndYearSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthAndYearSaleReport', 'MonthAndYearSaleReport', 'MonthAndYearSaleReport', 0);

-- MonthSalePlanComReport (org.evlaren.crm.sale.main.MonthSalePlanComReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthSalePlanComReport', 'MonthSalePlanComReport', 'MonthSalePlanComReport', 0);

-- NoticeRegister (org.evlaren.crm.sale.main.NoticeRegisterMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NoticeRegister', 'NoticeRegister', '预告登记表', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NoticeRegister', 'NoticeRegister_default', 'NoticeRegister默认方案', 1, 1, 1, 'MC_NoticeRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NoticeRegister_voucherID', 'MQS_NoticeRegister', 'MPR_NoticeRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_NoticeRegister_voucherDate', 'MQS_NoticeRegister', 'MPR_NoticeRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_NoticeRegister_customertel', 'MQS_NoticeRegister', 'MPR_NoticeRegister_customertel', 'customertel', 'customertel', 1, 120, 3),
('MQR_NoticeRegister_finishDate', 'MQS_NoticeRegister', 'MPR_NoticeRegister_finishDate', 'finishDate', 'finishDate', 1, 120, 4),
('MQR_NoticeRegister_handlDate', 'MQS_NoticeRegister', 'MPR_NoticeRegister_handlDate', 'handlDate', 'handlDate', 1, 120, 5),
('MQR_NoticeRegister_handleExplain', 'MQS_NoticeRegister', 'MPR_NoticeRegister_handleExplain', 'handleExplain', 'handleExplain', 1, 120, 6),
('MQR_NoticeRegister_handler', 'MQS_NoticeRegister', 'MPR_NoticeRegister_handler', 'handler', 'handler', 1, 120, 7),
('MQR_NoticeRegister_noticeNumber', 'MQS_NoticeRegister', 'MPR_NoticeRegister_noticeNumber', 'noticeNumber', 'noticeNumber', 1, 120, 8),
('MQR_NoticeRegister_remark', 'MQS_NoticeRegister', 'MPR_NoticeRegister_remark', 'remark', 'remark', 1, 120, 9),
('MQR_NoticeRegister_salesNoticeGroup', 'MQS_NoticeRegister', 'MPR_NoticeRegister_salesNoticeGroup', 'salesNoticeGroup', 'salesNoticeGroup', 1, 120, 10),
('MQR_NoticeRegister_salesNoticeMan', 'MQS_NoticeRegister', 'MPR_NoticeRegister_salesNoticeMan', 'salesNoticeMan', 'salesNoticeMan', 1, 120, 11),
('MQR_NoticeRegister_srcMActivityOid', 'MQS_NoticeRegister', 'MPR_NoticeRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_NoticeRegister_srcMClassOid', 'MQS_NoticeRegister', 'MPR_NoticeRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_NoticeRegister_srcVoucherID', 'MQS_NoticeRegister', 'MPR_NoticeRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_NoticeRegister_srcVoucherOid', 'MQS_NoticeRegister', 'MPR_NoticeRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_NoticeRegister_vocherSource', 'MQS_NoticeRegister', 'MPR_NoticeRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_NoticeRegister_customer', 'MQS_NoticeRegister', 'MPR_NoticeRegister_customer', 'customer', 'customer', 1, 120, 17),
('MQR_NoticeRegister_gestor', 'MQS_NoticeRegister', 'MPR_NoticeRegister_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_NoticeRegister_handleProgess', 'MQS_NoticeRegister', 'MPR_NoticeRegister_handleProgess', 'handleProgess', 'handleProgess', 1, 120, 19),
('MQR_NoticeRegister_project', 'MQS_NoticeRegister', 'MPR_NoticeRegister_project', 'project', 'project', 1, 120, 20),
('MQR_NoticeRegister_status', 'MQS_NoticeRegister', 'MPR_NoticeRegister_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NoticeRegister_voucherID', 'MQS_NoticeRegister', 'MPR_NoticeRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NoticeRegister', 'NoticeRegister', '预告登记表', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_NoticeRegister', 'MUM_NoticeRegister', 'MQS_NoticeRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NoticeRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NoticeRegister'),
('MAA_NoticeRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NoticeRegister');

-- NowProjectSaleAnalysisReport (org.evlaren.crm.sale.main.NowProjectSaleAnalysisReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NowProjectSaleAnalysisReport', 'NowProjectSaleAnalysisReport', 'NowProjectSaleAnalysisReport', 0);

-- OpeningStatisReport (org.evlaren.crm.sale.main.OpeningStatisReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OpeningStatisReport', 'OpeningStatisReport', 'OpeningStatisReport', 0);

-- OutRoomSituation (org.evlaren.crm.sale.main.OutRoomSituationMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutRoomSituation', 'OutRoomSituation', 'OutRoomSituation', 0);

-- ProjectBirdEye (org.evlaren.crm.sale.main.ProjectBirdEyeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectBirdEye', 'ProjectBirdEye', 'ProjectBirdEye', 0);

-- ProjectSaleCollectReport (org.evlaren.crm.sale.main.ProjectSaleCollectReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleCollectReport', 'ProjectSaleCollectReport', 'ProjectSaleCollectReport', 0);

-- ProjectSaleDayReport (org.evlaren.crm.sale.main.ProjectSaleDayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleDayReport', 'ProjectSaleDayReport', 'ProjectSaleDayReport', 0);

-- ProjectSaleDetailReport (org.evlaren.crm.sale.main.ProjectSaleDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleDetailReport', 'ProjectSaleDetailReport', 'ProjectSaleDetailReport', 0);

-- ProjectSaleInfoReport (org.evlaren.crm.sale.main.ProjectSaleInfoReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleInfoReport', 'ProjectSaleInfoReport', 'ProjectSaleInfoReport', 0);

-- ProjectSaleMonthReport (org.evlaren.crm.sale.main.ProjectSaleMonthReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleMonthReport', 'ProjectSaleMonthReport', 'ProjectSaleMonthReport', 0);

-- ProjectSaleProgress (org.evlaren.crm.sale.main.ProjectSaleProgressMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleProgress', 'ProjectSaleProgress', 'ProjectSaleProgress', 0);

-- ProjectSaleRanking (org.evlaren.crm.sale.main.ProjectSaleRankingMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleRanking', 'ProjectSaleRanking', 'ProjectSaleRanking', 0);

-- ProjectSaleWeekReport (org.evlaren.crm.sale.main.ProjectSaleWeekReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSaleWeekReport', 'ProjectSaleWeekReport', 'ProjectSaleWeekReport', 0);

-- ProjectStagesSaleInfoReport (org.evlaren.crm.sale.main.ProjectStagesSaleInfoReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectStagesSaleInfoReport', 'ProjectStagesSaleInfoReport', 'ProjectStagesSaleInfoReport', 0);

-- QuarterSalePlanComReport (org.evlaren.crm.sale.main.QuarterSalePlanComReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QuarterSalePlanComReport', 'QuarterSalePlanComReport', 'QuarterSalePlanComReport', 0);

-- RenMeiFinanceReport (org.evlaren.crm.sale.main.RenMeiFinanceReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RenMeiFinanceReport', 'RenMeiFinanceReport', 'RenMeiFinanceReport', 0);

-- RoomAndTradeReport (org.evlaren.crm.sale.main.RoomAndTradeReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomAndTradeReport', 'RoomAndTradeReport', 'RoomAndTradeReport', 0);

-- RoomChange (org.evlaren.crm.sale.main.RoomChangeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomChange', 'RoomChange', 'RoomChange', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomChange', 'RoomChange_default', 'RoomChange默认方案', 1, 1, 1, 'MC_RoomChange');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomChange_voucherID', 'MQS_RoomChange', 'MPR_RoomChange_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomChange_voucherDate', 'MQS_RoomChange', 'MPR_RoomChange_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RoomChange_areaChange', 'MQS_RoomChange', 'MPR_RoomChange_areaChange', 'areaChange', 'areaChange', 1, 120, 3),
('MQR_RoomChange_handler', 'MQS_RoomChange', 'MPR_RoomChange_handler', 'handler', 'handler', 1, 120, 4),
('MQR_RoomChange_priceChange', 'MQS_RoomChange', 'MPR_RoomChange_priceChange', 'priceChange', 'priceChange', 1, 120, 5),
('MQR_RoomChange_remark', 'MQS_RoomChange', 'MPR_RoomChange_remark', 'remark', 'remark', 1, 120, 6),
('MQR_RoomChange_srcMActivityOid', 'MQS_RoomChange', 'MPR_RoomChange_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_RoomChange_srcMClassOid', 'MQS_RoomChange', 'MPR_RoomChange_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_RoomChange_srcVoucherID', 'MQS_RoomChange', 'MPR_RoomChange_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_RoomChange_srcVoucherOid', 'MQS_RoomChange', 'MPR_RoomChange_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_RoomChange_updateByFile', 'MQS_RoomChange', 'MPR_RoomChange_updateByFile', 'updateByFile', 'updateByFile', 1, 120, 11),
('MQR_RoomChange_updateContract', 'MQS_RoomChange', 'MPR_RoomChange_updateContract', 'updateContract', 'updateContract', 1, 120, 12),
('MQR_RoomChange_updateContractByInnerArea', 'MQS_RoomChange', 'MPR_RoomChange_updateContractByInnerArea', 'updateContractByInnerArea', 'updateContractByInnerArea', 1, 120, 13),
('MQR_RoomChange_updateQuotation', 'MQS_RoomChange', 'MPR_RoomChange_updateQuotation', 'updateQuotation', 'updateQuotation', 1, 120, 14),
('MQR_RoomChange_updateUnitPrice', 'MQS_RoomChange', 'MPR_RoomChange_updateUnitPrice', 'updateUnitPrice', 'updateUnitPrice', 1, 120, 15),
('MQR_RoomChange_vocherSource', 'MQS_RoomChange', 'MPR_RoomChange_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_RoomChange_gestor', 'MQS_RoomChange', 'MPR_RoomChange_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_RoomChange_project', 'MQS_RoomChange', 'MPR_RoomChange_project', 'project', 'project', 1, 120, 18),
('MQR_RoomChange_creator', 'MQS_RoomChange', 'MPR_RoomChange_creator', 'creator', 'creator', 1, 120, 19),
('MQR_RoomChange_company', 'MQS_RoomChange', 'MPR_RoomChange_company', 'company', 'company', 1, 120, 20),
('MQR_RoomChange_status', 'MQS_RoomChange', 'MPR_RoomChange_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomChange_voucherID', 'MQS_RoomChange', 'MPR_RoomChange_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomChange', 'RoomChange', 'RoomChange', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_RoomChange', 'MUM_RoomChange', 'MQS_RoomChange');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomChange_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomChange'),
('MAA_RoomChange_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomChange'),
('MAA_RoomChange_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomChange'),
('MAA_RoomChange_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomChange'),
('MAA_RoomChange_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomChange'),
('MAA_RoomChange_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomChange'),
('MAA_RoomChange_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomChange'),
('MAA_RoomChange_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomChange'),
('MAA_RoomChange_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomChange'),
('MAA_RoomChange_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomChange'),
('MAA_RoomChange_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomChange');

-- RoomPriceSaleTable (org.evlaren.crm.sale.main.RoomPriceSaleTableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomPriceSaleTable', 'RoomPriceSaleTable', 'RoomPriceSaleTable', 0);

-- RowNumber (org.evlaren.crm.sale.main.RowNumberMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RowNumber', 'RowNumber', 'RowNumber', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RowNumber', 'RowNumber_default', 'RowNumber默认方案', 1, 1, 1, 'MC_RowNumber');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RowNumber_voucherID', 'MQS_RowNumber', 'MPR_RowNumber_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RowNumber_voucherDate', 'MQS_RowNumber', 'MPR_RowNumber_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RowNumber_putCustomerResult', 'MQS_RowNumber', 'MPR_RowNumber_putCustomerResult', 'putCustomerResult', 'putCustomerResult', 1, 120, 3),
('MQR_RowNumber_actualNumber', 'MQS_RowNumber', 'MPR_RowNumber_actualNumber', 'actualNumber', 'actualNumber', 1, 120, 4),
('MQR_RowNumber_certificateAddress', 'MQS_RowNumber', 'MPR_RowNumber_certificateAddress', 'certificateAddress', 'certificateAddress', 1, 120, 5),
('MQR_RowNumber_closeType', 'MQS_RowNumber', 'MPR_RowNumber_closeType', 'closeType', 'closeType', 1, 120, 6),
('MQR_RowNumber_closeVoucherClassCode', 'MQS_RowNumber', 'MPR_RowNumber_closeVoucherClassCode', 'closeVoucherClassCode', 'closeVoucherClassCode', 1, 120, 7),
('MQR_RowNumber_closeVoucherOid', 'MQS_RowNumber', 'MPR_RowNumber_closeVoucherOid', 'closeVoucherOid', 'closeVoucherOid', 1, 120, 8),
('MQR_RowNumber_contactNumber', 'MQS_RowNumber', 'MPR_RowNumber_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 9),
('MQR_RowNumber_gestorDate', 'MQS_RowNumber', 'MPR_RowNumber_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 10),
('MQR_RowNumber_handler', 'MQS_RowNumber', 'MPR_RowNumber_handler', 'handler', 'handler', 1, 120, 11),
('MQR_RowNumber_idNumber', 'MQS_RowNumber', 'MPR_RowNumber_idNumber', 'idNumber', 'idNumber', 1, 120, 12),
('MQR_RowNumber_outID', 'MQS_RowNumber', 'MPR_RowNumber_outID', 'outID', 'outID', 1, 120, 13),
('MQR_RowNumber_paidAmount', 'MQS_RowNumber', 'MPR_RowNumber_paidAmount', 'paidAmount', 'paidAmount', 1, 120, 14),
('MQR_RowNumber_qrcode', 'MQS_RowNumber', 'MPR_RowNumber_qrcode', 'qrcode', 'qrcode', 1, 120, 15),
('MQR_RowNumber_queued', 'MQS_RowNumber', 'MPR_RowNumber_queued', 'queued', 'queued', 1, 120, 16),
('MQR_RowNumber_realName', 'MQS_RowNumber', 'MPR_RowNumber_realName', 'realName', 'realName', 1, 120, 17),
('MQR_RowNumber_remark', 'MQS_RowNumber', 'MPR_RowNumber_remark', 'remark', 'remark', 1, 120, 18),
('MQR_RowNumber_rowNumberFees', 'MQS_RowNumber', 'MPR_RowNumber_rowNumberFees', 'rowNumberFees', 'rowNumberFees', 1, 120, 19),
('MQR_RowNumber_saleDesc', 'MQS_RowNumber', 'MPR_RowNumber_saleDesc', 'saleDesc', 'saleDesc', 1, 120, 20),
('MQR_RowNumber_status', 'MQS_RowNumber', 'MPR_RowNumber_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RowNumber_voucherID', 'MQS_RowNumber', 'MPR_RowNumber_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RowNumber', 'RowNumber', 'RowNumber', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_RowNumber', 'MUM_RowNumber', 'MQS_RowNumber');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RowNumber_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RowNumber'),
('MAA_RowNumber_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RowNumber'),
('MAA_RowNumber_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RowNumber'),
('MAA_RowNumber_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RowNumber'),
('MAA_RowNumber_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RowNumber'),
('MAA_RowNumber_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RowNumber'),
('MAA_RowNumber_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RowNumber'),
('MAA_RowNumber_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RowNumber'),
('MAA_RowNumber_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RowNumber'),
('MAA_RowNumber_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RowNumber'),
('MAA_RowNumber_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RowNumber');

-- RowNumberReport (org.evlaren.crm.sale.main.RowNumberReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RowNumberReport', 'RowNumberReport', 'RowNumberReport', 0);

-- RowNumberTherm (org.evlaren.crm.sale.main.RowNumberThermMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RowNumberTherm', 'RowNumberTherm', 'RowNumberTherm', 0);

-- RunchengAgencyFeeUseReport (org.evlaren.crm.sale.main.RunchengAgencyFeeUseReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengAgencyFeeUseReport', 'RunchengAgencyFeeUseReport', 'RunchengAgencyFeeUseReport', 0);

-- RunchengCollectionDetailReport (org.evlaren.crm.sale.main.RunchengCollectionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengCollectionDetailReport', 'RunchengCollectionDetailReport', 'RunchengCollectionDetailReport', 0);

-- RunchengDeliverHouseCheckReport (org.evlaren.crm.sale.main.RunchengDeliverHouseCheckReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengDeliverHouseCheckReport', 'RunchengDeliverHouseCheckReport', 'RunchengDeliverHouseCheckReport', 0);

-- RunchengProjectSaleDetailReport (org.evlaren.crm.sale.main.RunchengProjectSaleDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengProjectSaleDetailReport', 'RunchengProjectSaleDetailReport', 'RunchengProjectSaleDetailReport', 0);

-- RunchengSaleAndCollectionDetailReport (org.evlaren.crm.sale.main.RunchengSaleAndCollectionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengSaleAndCollectionDetailReport', 'RunchengSaleAndCollectionDetailReport', 'RunchengSaleAndCollectionDetailReport', 0);

-- RunchengSaleAndCollectionReport (org.evlaren.crm.sale.main.RunchengSaleAndCollectionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengSaleAndCollectionReport', 'RunchengSaleAndCollectionReport', 'RunchengSaleAndCollectionReport', 0);

-- RunchengSaleScheduleReport (org.evlaren.crm.sale.main.RunchengSaleScheduleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RunchengSaleScheduleReport', 'RunchengSaleScheduleReport', 'RunchengSaleScheduleReport', 0);

-- SaleAccountReport (org.evlaren.crm.sale.main.SaleAccountReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleAccountReport', 'SaleAccountReport', 'SaleAccountReport', 0);

-- SaleAnalysisAmountReport (org.evlaren.crm.sale.main.SaleAnalysisAmountReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleAnalysisAmountReport', 'SaleAnalysisAmountReport', 'SaleAnalysisAmountReport', 0);

-- SaleAnalysisAreaReport (org.evlaren.crm.sale.main.SaleAnalysisAreaReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleAnalysisAreaReport', 'SaleAnalysisAreaReport', 'SaleAnalysisAreaReport', 0);

-- SaleAnalysisProperTypeReport (org.evlaren.crm.sale.main.SaleAnalysisProperTypeReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleAnalysisProperTypeReport', 'SaleAnalysisProperTypeReport', 'SaleAnalysisProperTypeReport', 0);

-- SaleCannelFiling (org.evlaren.crm.sale.main.SaleCannelFilingMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleCannelFiling', 'SaleCannelFiling', 'SaleCannelFiling', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleCannelFiling', 'SaleCannelFiling_default', 'SaleCannelFiling默认方案', 1, 1, 1, 'MC_SaleCannelFiling');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleCannelFiling_voucherID', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleCannelFiling_voucherDate', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleCannelFiling_cannelName', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_cannelName', 'cannelName', 'cannelName', 1, 120, 3),
('MQR_SaleCannelFiling_cannelUser', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_cannelUser', 'cannelUser', 'cannelUser', 1, 120, 4),
('MQR_SaleCannelFiling_customerName', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_customerName', 'customerName', 'customerName', 1, 120, 5),
('MQR_SaleCannelFiling_effectDate', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_effectDate', 'effectDate', 'effectDate', 1, 120, 6),
('MQR_SaleCannelFiling_filingId', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_filingId', 'filingId', 'filingId', 1, 120, 7),
('MQR_SaleCannelFiling_handler', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_handler', 'handler', 'handler', 1, 120, 8),
('MQR_SaleCannelFiling_oldTelphone', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_oldTelphone', 'oldTelphone', 'oldTelphone', 1, 120, 9),
('MQR_SaleCannelFiling_remark', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_remark', 'remark', 'remark', 1, 120, 10),
('MQR_SaleCannelFiling_reportInvalidTime', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_reportInvalidTime', 'reportInvalidTime', 'reportInvalidTime', 1, 120, 11),
('MQR_SaleCannelFiling_reportTime', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_reportTime', 'reportTime', 'reportTime', 1, 120, 12),
('MQR_SaleCannelFiling_srcMActivityOid', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_SaleCannelFiling_srcMClassOid', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_SaleCannelFiling_srcVoucherID', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_SaleCannelFiling_srcVoucherOid', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_SaleCannelFiling_takeLookInvalidTime', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_takeLookInvalidTime', 'takeLookInvalidTime', 'takeLookInvalidTime', 1, 120, 17),
('MQR_SaleCannelFiling_takeLookTime', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_takeLookTime', 'takeLookTime', 'takeLookTime', 1, 120, 18),
('MQR_SaleCannelFiling_telphone', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_telphone', 'telphone', 'telphone', 1, 120, 19),
('MQR_SaleCannelFiling_vocherSource', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_SaleCannelFiling_status', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleCannelFiling_voucherID', 'MQS_SaleCannelFiling', 'MPR_SaleCannelFiling_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleCannelFiling', 'SaleCannelFiling', 'SaleCannelFiling', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleCannelFiling', 'MUM_SaleCannelFiling', 'MQS_SaleCannelFiling');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleCannelFiling_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleCannelFiling'),
('MAA_SaleCannelFiling_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleCannelFiling');

-- SaleCannelFilingReport (org.evlaren.crm.sale.main.SaleCannelFilingReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleCannelFilingReport', 'SaleCannelFilingReport', 'SaleCannelFilingReport', 0);

-- SaleDiscountApply (org.evlaren.crm.sale.main.SaleDiscountApplyMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleDiscountApply', 'SaleDiscountApply', 'SaleDiscountApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleDiscountApply', 'SaleDiscountApply_default', 'SaleDiscountApply默认方案', 1, 1, 1, 'MC_SaleDiscountApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleDiscountApply_voucherID', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleDiscountApply_voucherDate', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleDiscountApply_applyStatus', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_applyStatus', 'applyStatus', 'applyStatus', 1, 120, 3),
('MQR_SaleDiscountApply_buildArea', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_buildArea', 'buildArea', 'buildArea', 1, 120, 4),
('MQR_SaleDiscountApply_discountAmount', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_discountAmount', 'discountAmount', 'discountAmount', 1, 120, 5),
('MQR_SaleDiscountApply_discountRate', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_discountRate', 'discountRate', 'discountRate', 1, 120, 6),
('MQR_SaleDiscountApply_discountedBuildPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_discountedBuildPrice', 'discountedBuildPrice', 'discountedBuildPrice', 1, 120, 7),
('MQR_SaleDiscountApply_discountedInnerPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_discountedInnerPrice', 'discountedInnerPrice', 'discountedInnerPrice', 1, 120, 8),
('MQR_SaleDiscountApply_discountedTotalPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_discountedTotalPrice', 'discountedTotalPrice', 'discountedTotalPrice', 1, 120, 9),
('MQR_SaleDiscountApply_handler', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_handler', 'handler', 'handler', 1, 120, 10),
('MQR_SaleDiscountApply_innerArea', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_innerArea', 'innerArea', 'innerArea', 1, 120, 11),
('MQR_SaleDiscountApply_quotedBuildPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_quotedBuildPrice', 'quotedBuildPrice', 'quotedBuildPrice', 1, 120, 12),
('MQR_SaleDiscountApply_quotedInnerPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_quotedInnerPrice', 'quotedInnerPrice', 'quotedInnerPrice', 1, 120, 13),
('MQR_SaleDiscountApply_quotedTotalPrice', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_quotedTotalPrice', 'quotedTotalPrice', 'quotedTotalPrice', 1, 120, 14),
('MQR_SaleDiscountApply_remark', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_remark', 'remark', 'remark', 1, 120, 15),
('MQR_SaleDiscountApply_srcMActivityOid', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_SaleDiscountApply_srcMClassOid', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_SaleDiscountApply_srcVoucherID', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_SaleDiscountApply_srcVoucherOid', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_SaleDiscountApply_vocherSource', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_SaleDiscountApply_status', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleDiscountApply_voucherID', 'MQS_SaleDiscountApply', 'MPR_SaleDiscountApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleDiscountApply', 'SaleDiscountApply', 'SaleDiscountApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleDiscountApply', 'MUM_SaleDiscountApply', 'MQS_SaleDiscountApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleDiscountApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleDiscountApply'),
('MAA_SaleDiscountApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleDiscountApply');

-- SaleHistoryReport (org.evlaren.crm.sale.main.SaleHistoryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleHistoryReport', 'SaleHistoryReport', 'SaleHistoryReport', 0);

-- SaleInfoBriefingReport (org.evlaren.crm.sale.main.SaleInfoBriefingReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleInfoBriefingReport', 'SaleInfoBriefingReport', 'SaleInfoBriefingReport', 0);

-- SaleManagementNewReport (org.evlaren.crm.sale.main.SaleManagementNewReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleManagementNewReport', 'SaleManagementNewReport', 'SaleManagementNewReport', 0);

-- SaleManagementReport (org.evlaren.crm.sale.main.SaleManagementReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleManagementReport', 'SaleManagementReport', 'SaleManagementReport', 0);

-- SalePayPlan (org.evlaren.crm.sale.main.SalePayPlanMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalePayPlan', 'SalePayPlan', 'SalePayPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalePayPlan', 'SalePayPlan_default', 'SalePayPlan默认方案', 1, 1, 1, 'MC_SalePayPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalePayPlan_code', 'MQS_SalePayPlan', 'MPR_SalePayPlan_code', 'code', 'code', 1, 120, 1),
('MQR_SalePayPlan_name', 'MQS_SalePayPlan', 'MPR_SalePayPlan_name', 'name', 'name', 1, 120, 2),
('MQR_SalePayPlan_editStatus', 'MQS_SalePayPlan', 'MPR_SalePayPlan_editStatus', 'editStatus', 'editStatus', 1, 120, 3),
('MQR_SalePayPlan_morepayAmount', 'MQS_SalePayPlan', 'MPR_SalePayPlan_morepayAmount', 'morepayAmount', 'morepayAmount', 1, 120, 4),
('MQR_SalePayPlan_payedAmount', 'MQS_SalePayPlan', 'MPR_SalePayPlan_payedAmount', 'payedAmount', 'payedAmount', 1, 120, 5),
('MQR_SalePayPlan_rate', 'MQS_SalePayPlan', 'MPR_SalePayPlan_rate', 'rate', 'rate', 1, 120, 6),
('MQR_SalePayPlan_remark', 'MQS_SalePayPlan', 'MPR_SalePayPlan_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SalePayPlan_shouldPayAmount', 'MQS_SalePayPlan', 'MPR_SalePayPlan_shouldPayAmount', 'shouldPayAmount', 'shouldPayAmount', 1, 120, 8),
('MQR_SalePayPlan_shouldPayDate', 'MQS_SalePayPlan', 'MPR_SalePayPlan_shouldPayDate', 'shouldPayDate', 'shouldPayDate', 1, 120, 9),
('MQR_SalePayPlan_unPayAmount', 'MQS_SalePayPlan', 'MPR_SalePayPlan_unPayAmount', 'unPayAmount', 'unPayAmount', 1, 120, 10),
('MQR_SalePayPlan_year', 'MQS_SalePayPlan', 'MPR_SalePayPlan_year', 'year', 'year', 1, 120, 11),
('MQR_SalePayPlan_bank', 'MQS_SalePayPlan', 'MPR_SalePayPlan_bank', 'bank', 'bank', 1, 120, 12),
('MQR_SalePayPlan_moneyName', 'MQS_SalePayPlan', 'MPR_SalePayPlan_moneyName', 'moneyName', 'moneyName', 1, 120, 13),
('MQR_SalePayPlan_project', 'MQS_SalePayPlan', 'MPR_SalePayPlan_project', 'project', 'project', 1, 120, 14),
('MQR_SalePayPlan_room', 'MQS_SalePayPlan', 'MPR_SalePayPlan_room', 'room', 'room', 1, 120, 15),
('MQR_SalePayPlan_saleOpporunity', 'MQS_SalePayPlan', 'MPR_SalePayPlan_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 16),
('MQR_SalePayPlan_creator', 'MQS_SalePayPlan', 'MPR_SalePayPlan_creator', 'creator', 'creator', 1, 120, 17),
('MQR_SalePayPlan_company', 'MQS_SalePayPlan', 'MPR_SalePayPlan_company', 'company', 'company', 1, 120, 18),
('MQR_SalePayPlan_status', 'MQS_SalePayPlan', 'MPR_SalePayPlan_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalePayPlan_code', 'MQS_SalePayPlan', 'MPR_SalePayPlan_code', 'code', 'code', 8, 1, 1),
('MQC_SalePayPlan_name', 'MQS_SalePayPlan', 'MPR_SalePayPlan_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalePayPlan_code', 'MPR_SalePayPlan_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalePayPlan', 'SalePayPlan', 'SalePayPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SalePayPlan', 'MUM_SalePayPlan', 'MQS_SalePayPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalePayPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalePayPlan'),
('MAA_SalePayPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalePayPlan');

-- SalePlanCompleteReport (org.evlaren.crm.sale.main.SalePlanCompleteReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalePlanCompleteReport', 'SalePlanCompleteReport', 'SalePlanCompleteReport', 0);

-- SalePlanRate (org.evlaren.crm.sale.main.SalePlanRateMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalePlanRate', 'SalePlanRate', 'SalePlanRate', 0);

-- SaleRoomCountermand (org.evlaren.crm.sale.main.SaleRoomCountermandMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleRoomCountermand', 'SaleRoomCountermand', 'SaleRoomCountermand', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleRoomCountermand', 'SaleRoomCountermand_default', 'SaleRoomCountermand默认方案', 1, 1, 1, 'MC_SaleRoomCountermand');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleRoomCountermand_voucherID', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleRoomCountermand_voucherDate', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleRoomCountermand_countermandDate', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_countermandDate', 'countermandDate', 'countermandDate', 1, 120, 3),
('MQR_SaleRoomCountermand_countermandName', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_countermandName', 'countermandName', 'countermandName', 1, 120, 4),
('MQR_SaleRoomCountermand_handler', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SaleRoomCountermand_remark', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SaleRoomCountermand_srcMActivityOid', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_SaleRoomCountermand_srcMClassOid', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_SaleRoomCountermand_srcVoucherID', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_SaleRoomCountermand_srcVoucherOid', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_SaleRoomCountermand_vocherSource', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_SaleRoomCountermand_countermandDepartment', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_countermandDepartment', 'countermandDepartment', 'countermandDepartment', 1, 120, 12),
('MQR_SaleRoomCountermand_countermandMan', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_countermandMan', 'countermandMan', 'countermandMan', 1, 120, 13),
('MQR_SaleRoomCountermand_gestor', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_SaleRoomCountermand_project', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_project', 'project', 'project', 1, 120, 15),
('MQR_SaleRoomCountermand_creator', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_creator', 'creator', 'creator', 1, 120, 16),
('MQR_SaleRoomCountermand_company', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_company', 'company', 'company', 1, 120, 17),
('MQR_SaleRoomCountermand_status', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleRoomCountermand_voucherID', 'MQS_SaleRoomCountermand', 'MPR_SaleRoomCountermand_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleRoomCountermand', 'SaleRoomCountermand', 'SaleRoomCountermand', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleRoomCountermand', 'MUM_SaleRoomCountermand', 'MQS_SaleRoomCountermand');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleRoomCountermand_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleRoomCountermand'),
('MAA_SaleRoomCountermand_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleRoomCountermand');

-- SaleRoomReserve (org.evlaren.crm.sale.main.SaleRoomReserveMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleRoomReserve', 'SaleRoomReserve', 'SaleRoomReserve', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleRoomReserve', 'SaleRoomReserve_default', 'SaleRoomReserve默认方案', 1, 1, 1, 'MC_SaleRoomReserve');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleRoomReserve_voucherID', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleRoomReserve_voucherDate', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleRoomReserve_endDate', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_endDate', 'endDate', 'endDate', 1, 120, 3),
('MQR_SaleRoomReserve_handler', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SaleRoomReserve_remark', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_remark', 'remark', 'remark', 1, 120, 5),
('MQR_SaleRoomReserve_reserveDate', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_reserveDate', 'reserveDate', 'reserveDate', 1, 120, 6),
('MQR_SaleRoomReserve_reserveName', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_reserveName', 'reserveName', 'reserveName', 1, 120, 7),
('MQR_SaleRoomReserve_srcMActivityOid', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_SaleRoomReserve_srcMClassOid', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_SaleRoomReserve_srcVoucherID', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_SaleRoomReserve_srcVoucherOid', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_SaleRoomReserve_startDate', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_startDate', 'startDate', 'startDate', 1, 120, 12),
('MQR_SaleRoomReserve_vocherSource', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SaleRoomReserve_gestor', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_SaleRoomReserve_project', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_project', 'project', 'project', 1, 120, 15),
('MQR_SaleRoomReserve_reserveDepartment', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_reserveDepartment', 'reserveDepartment', 'reserveDepartment', 1, 120, 16),
('MQR_SaleRoomReserve_reserveMan', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_reserveMan', 'reserveMan', 'reserveMan', 1, 120, 17),
('MQR_SaleRoomReserve_creator', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SaleRoomReserve_company', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_company', 'company', 'company', 1, 120, 19),
('MQR_SaleRoomReserve_status', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleRoomReserve_voucherID', 'MQS_SaleRoomReserve', 'MPR_SaleRoomReserve_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleRoomReserve', 'SaleRoomReserve', 'SaleRoomReserve', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleRoomReserve', 'MUM_SaleRoomReserve', 'MQS_SaleRoomReserve');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleRoomReserve_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleRoomReserve'),
('MAA_SaleRoomReserve_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleRoomReserve');

-- SaleTable (org.evlaren.crm.sale.main.SaleTableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleTable', 'SaleTable', 'SaleTable', 0);

-- SaleTransaction (org.evlaren.crm.sale.main.SaleTransactionMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleTransaction', 'SaleTransaction', 'SaleTransaction', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleTransaction', 'SaleTransaction_default', 'SaleTransaction默认方案', 1, 1, 1, 'MC_SaleTransaction');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleTransaction_voucherID', 'MQS_SaleTransaction', 'MPR_SaleTransaction_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleTransaction_voucherDate', 'MQS_SaleTransaction', 'MPR_SaleTransaction_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleTransaction_oldSaleOpporunity.customer.name', 'MQS_SaleTransaction', 'MPR_Customer_name', 'oldSaleOpporunity.customer.name', 'oldSaleOpporunity.customer.name', 1, 120, 3),
('MQR_SaleTransaction_attachedAmountBP', 'MQS_SaleTransaction', 'MPR_SaleTransaction_attachedAmountBP', 'attachedAmountBP', 'attachedAmountBP', 1, 120, 4),
('MQR_SaleTransaction_chargeSettingOid', 'MQS_SaleTransaction', 'MPR_SaleTransaction_chargeSettingOid', 'chargeSettingOid', 'chargeSettingOid', 1, 120, 5),
('MQR_SaleTransaction_contractBuildPrice', 'MQS_SaleTransaction', 'MPR_SaleTransaction_contractBuildPrice', 'contractBuildPrice', 'contractBuildPrice', 1, 120, 6),
('MQR_SaleTransaction_contractInnerPrice', 'MQS_SaleTransaction', 'MPR_SaleTransaction_contractInnerPrice', 'contractInnerPrice', 'contractInnerPrice', 1, 120, 7),
('MQR_SaleTransaction_delayDays', 'MQS_SaleTransaction', 'MPR_SaleTransaction_delayDays', 'delayDays', 'delayDays', 1, 120, 8),
('MQR_SaleTransaction_delayToDate', 'MQS_SaleTransaction', 'MPR_SaleTransaction_delayToDate', 'delayToDate', 'delayToDate', 1, 120, 9),
('MQR_SaleTransaction_discount', 'MQS_SaleTransaction', 'MPR_SaleTransaction_discount', 'discount', 'discount', 1, 120, 10),
('MQR_SaleTransaction_discountInfo', 'MQS_SaleTransaction', 'MPR_SaleTransaction_discountInfo', 'discountInfo', 'discountInfo', 1, 120, 11),
('MQR_SaleTransaction_fitmentBindContract', 'MQS_SaleTransaction', 'MPR_SaleTransaction_fitmentBindContract', 'fitmentBindContract', 'fitmentBindContract', 1, 120, 12),
('MQR_SaleTransaction_fitmentTotalPrice', 'MQS_SaleTransaction', 'MPR_SaleTransaction_fitmentTotalPrice', 'fitmentTotalPrice', 'fitmentTotalPrice', 1, 120, 13),
('MQR_SaleTransaction_fitmentUnitPrice', 'MQS_SaleTransaction', 'MPR_SaleTransaction_fitmentUnitPrice', 'fitmentUnitPrice', 'fitmentUnitPrice', 1, 120, 14),
('MQR_SaleTransaction_handleDate', 'MQS_SaleTransaction', 'MPR_SaleTransaction_handleDate', 'handleDate', 'handleDate', 1, 120, 15),
('MQR_SaleTransaction_handler', 'MQS_SaleTransaction', 'MPR_SaleTransaction_handler', 'handler', 'handler', 1, 120, 16),
('MQR_SaleTransaction_havePay', 'MQS_SaleTransaction', 'MPR_SaleTransaction_havePay', 'havePay', 'havePay', 1, 120, 17),
('MQR_SaleTransaction_moveRoomSubOid', 'MQS_SaleTransaction', 'MPR_SaleTransaction_moveRoomSubOid', 'moveRoomSubOid', 'moveRoomSubOid', 1, 120, 18),
('MQR_SaleTransaction_newAmount', 'MQS_SaleTransaction', 'MPR_SaleTransaction_newAmount', 'newAmount', 'newAmount', 1, 120, 19),
('MQR_SaleTransaction_newContractAmount', 'MQS_SaleTransaction', 'MPR_SaleTransaction_newContractAmount', 'newContractAmount', 'newContractAmount', 1, 120, 20),
('MQR_SaleTransaction_status', 'MQS_SaleTransaction', 'MPR_SaleTransaction_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleTransaction_voucherID', 'MQS_SaleTransaction', 'MPR_SaleTransaction_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleTransaction', 'SaleTransaction', 'SaleTransaction', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SaleTransaction', 'MUM_SaleTransaction', 'MQS_SaleTransaction');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleTransaction_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleTransaction'),
('MAA_SaleTransaction_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleTransaction');

-- SaleVoucherHistoryReport (org.evlaren.crm.sale.main.SaleVoucherHistoryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleVoucherHistoryReport', 'SaleVoucherHistoryReport', 'SaleVoucherHistoryReport', 0);

-- SalesDaily (org.evlaren.crm.sale.main.SalesDailyMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesDaily', 'SalesDaily', 'SalesDaily', 0);

-- ShouldPayRemind (org.evlaren.crm.sale.main.ShouldPayRemindMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShouldPayRemind', 'ShouldPayRemind', 'SubscribeVLine', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ShouldPayRemind', 'ShouldPayRemind', 'SubscribeVLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeVLine', 'MUM_ShouldPayRemind', 'MQS_SubscribeVLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ShouldPayRemind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_find', 3, 0, 1, 1, 'MAC_find', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_ShouldPayRemind'),
('MAA_ShouldPayRemind_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_ShouldPayRemind');

-- ShouldSaleReminder (org.evlaren.crm.sale.main.ShouldSaleReminderMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShouldSaleReminder', 'ShouldSaleReminder', 'SubscribeV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ShouldSaleReminder', 'ShouldSaleReminder', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_ShouldSaleReminder', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ShouldSaleReminder_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ShouldSaleReminder'),
('MAA_ShouldSaleReminder_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ShouldSaleReminder');

-- ShudaoChannelSignTotalReport (org.evlaren.crm.sale.main.ShudaoChannelSignTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoChannelSignTotalReport', 'ShudaoChannelSignTotalReport', 'ShudaoChannelSignTotalReport', 0);

-- ShudaoCommissionAssiDetailReport (org.evlaren.crm.sale.main.ShudaoCommissionAssiDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoCommissionAssiDetailReport', 'ShudaoCommissionAssiDetailReport', 'ShudaoCommissionAssiDetailReport', 0);

-- ShudaoCommissionPayReport (org.evlaren.crm.sale.main.ShudaoCommissionPayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoCommissionPayReport', 'ShudaoCommissionPayReport', 'ShudaoCommissionPayReport', 0);

-- ShudaoCommissionTotalReport (org.evlaren.crm.sale.main.ShudaoCommissionTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoCommissionTotalReport', 'ShudaoCommissionTotalReport', 'ShudaoCommissionTotalReport', 0);

-- ShudaoLeaderCommissionDetailReport (org.evlaren.crm.sale.main.ShudaoLeaderCommissionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoLeaderCommissionDetailReport', 'ShudaoLeaderCommissionDetailReport', 'ShudaoLeaderCommissionDetailReport', 0);

-- ShudaoProjectSaleWeeklyReport (org.evlaren.crm.sale.main.ShudaoProjectSaleWeeklyReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoProjectSaleWeeklyReport', 'ShudaoProjectSaleWeeklyReport', 'ShudaoProjectSaleWeeklyReport', 0);

-- ShudaoSaleCommissionDetailReport (org.evlaren.crm.sale.main.ShudaoSaleCommissionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleCommissionDetailReport', 'ShudaoSaleCommissionDetailReport', 'ShudaoSaleCommissionDetailReport', 0);

-- ShudaoSalePunishReport (org.evlaren.crm.sale.main.ShudaoSalePunishReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSalePunishReport', 'ShudaoSalePunishReport', 'ShudaoSalePunishReport', 0);

-- ShudaoSaleRankingReport (org.evlaren.crm.sale.main.ShudaoSaleRankingReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleRankingReport', 'ShudaoSaleRankingReport', 'ShudaoSaleRankingReport', 0);

-- ShudaoSaleRewardReport (org.evlaren.crm.sale.main.ShudaoSaleRewardReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleRewardReport', 'ShudaoSaleRewardReport', 'ShudaoSaleRewardReport', 0);

-- ShudaoSaleSituationReport (org.evlaren.crm.sale.main.ShudaoSaleSituationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleSituationReport', 'ShudaoSaleSituationReport', 'ShudaoSaleSituationReport', 0);

-- ShudaoSaleWeeklyForComReport (org.evlaren.crm.sale.main.ShudaoSaleWeeklyForComReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleWeeklyForComReport', 'ShudaoSaleWeeklyForComReport', 'ShudaoSaleWeeklyForComReport', 0);

-- ShudaoSaleWeeklyForLeaderReport (org.evlaren.crm.sale.main.ShudaoSaleWeeklyForLeaderReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleWeeklyForLeaderReport', 'ShudaoSaleWeeklyForLeaderReport', 'ShudaoSaleWeeklyForLeaderReport', 0);

-- ShudaoSaleWeeklyReport (org.evlaren.crm.sale.main.ShudaoSaleWeeklyReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSaleWeeklyReport', 'ShudaoSaleWeeklyReport', 'ShudaoSaleWeeklyReport', 0);

-- ShudaoSalerCommissionDetailReport (org.evlaren.crm.sale.main.ShudaoSalerCommissionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSalerCommissionDetailReport', 'ShudaoSalerCommissionDetailReport', 'ShudaoSalerCommissionDetailReport', 0);

-- ShudaoSalerRankingReport (org.evlaren.crm.sale.main.ShudaoSalerRankingReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoSalerRankingReport', 'ShudaoSalerRankingReport', 'ShudaoSalerRankingReport', 0);

-- ShudaoTaskCheckReport (org.evlaren.crm.sale.main.ShudaoTaskCheckReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShudaoTaskCheckReport', 'ShudaoTaskCheckReport', 'ShudaoTaskCheckReport', 0);

-- SubUnContractTotalAnalysis (org.evlaren.crm.sale.main.SubUnContractTotalAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubUnContractTotalAnalysis', 'SubUnContractTotalAnalysis', 'SubUnContractTotalAnalysis', 0);

-- TietouCommissionAssistantTotalReport (org.evlaren.crm.sale.main.TietouCommissionAssistantTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouCommissionAssistantTotalReport', 'TietouCommissionAssistantTotalReport', 'TietouCommissionAssistantTotalReport', 0);

-- TietouCommissionLeaderDetailReport (org.evlaren.crm.sale.main.TietouCommissionLeaderDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouCommissionLeaderDetailReport', 'TietouCommissionLeaderDetailReport', 'TietouCommissionLeaderDetailReport', 0);

-- TietouCommissionLeaderTotalReport (org.evlaren.crm.sale.main.TietouCommissionLeaderTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouCommissionLeaderTotalReport', 'TietouCommissionLeaderTotalReport', 'TietouCommissionLeaderTotalReport', 0);

-- TietouCommissionSalerDetailReport (org.evlaren.crm.sale.main.TietouCommissionSalerDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouCommissionSalerDetailReport', 'TietouCommissionSalerDetailReport', 'TietouCommissionSalerDetailReport', 0);

-- TietouCommissionSalerTotalReport (org.evlaren.crm.sale.main.TietouCommissionSalerTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouCommissionSalerTotalReport', 'TietouCommissionSalerTotalReport', 'TietouCommissionSalerTotalReport', 0);

-- TietouExternalCommissionDetailReport (org.evlaren.crm.sale.main.TietouExternalCommissionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouExternalCommissionDetailReport', 'TietouExternalCommissionDetailReport', 'TietouExternalCommissionDetailReport', 0);

-- TietouExternalCommissionTotalReport (org.evlaren.crm.sale.main.TietouExternalCommissionTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouExternalCommissionTotalReport', 'TietouExternalCommissionTotalReport', 'TietouExternalCommissionTotalReport', 0);

-- TietouInternalCommissionTotalReport (org.evlaren.crm.sale.main.TietouInternalCommissionTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouInternalCommissionTotalReport', 'TietouInternalCommissionTotalReport', 'TietouInternalCommissionTotalReport', 0);

-- TietouLeaderCommissionSituationReport (org.evlaren.crm.sale.main.TietouLeaderCommissionSituationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouLeaderCommissionSituationReport', 'TietouLeaderCommissionSituationReport', 'TietouLeaderCommissionSituationReport', 0);

-- TietouLeaderEndYearCommissionReport (org.evlaren.crm.sale.main.TietouLeaderEndYearCommissionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouLeaderEndYearCommissionReport', 'TietouLeaderEndYearCommissionReport', 'TietouLeaderEndYearCommissionReport', 0);

-- TietouMonthSaleReport (org.evlaren.crm.sale.main.TietouMonthSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouMonthSaleReport', 'TietouMonthSaleReport', 'TietouMonthSaleReport', 0);

-- TietouRewardCommissionDetailReport (org.evlaren.crm.sale.main.TietouRewardCommissionDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouRewardCommissionDetailReport', 'TietouRewardCommissionDetailReport', 'TietouRewardCommissionDetailReport', 0);

-- TietouSaleSituationReport (org.evlaren.crm.sale.main.TietouSaleSituationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouSaleSituationReport', 'TietouSaleSituationReport', 'TietouSaleSituationReport', 0);

-- TietouSaleTotalReport (org.evlaren.crm.sale.main.TietouSaleTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouSaleTotalReport', 'TietouSaleTotalReport', 'TietouSaleTotalReport', 0);

-- TietouSalerCommissionSituationReport (org.evlaren.crm.sale.main.TietouSalerCommissionSituationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TietouSalerCommissionSituationReport', 'TietouSalerCommissionSituationReport', 'TietouSalerCommissionSituationReport', 0);

-- XiongmaoCustomerDetailReport (org.evlaren.crm.sale.main.XiongmaoCustomerDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_XiongmaoCustomerDetailReport', 'XiongmaoCustomerDetailReport', 'XiongmaoCustomerDetailReport', 0);

-- XiongmaoSignDetailReport (org.evlaren.crm.sale.main.XiongmaoSignDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_XiongmaoSignDetailReport', 'XiongmaoSignDetailReport', 'XiongmaoSignDetailReport', 0);

-- XiongmaoSubNotSignDetailReport (org.evlaren.crm.sale.main.XiongmaoSubNotSignDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_XiongmaoSubNotSignDetailReport', 'XiongmaoSubNotSignDetailReport', 'XiongmaoSubNotSignDetailReport', 0);

-- YouhuaBuildingSaleReport (org.evlaren.crm.sale.main.YouhuaBuildingSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaBuildingSaleReport', 'YouhuaBuildingSaleReport', 'YouhuaBuildingSaleReport', 0);

-- YouhuaCollectionDailyReport (org.evlaren.crm.sale.main.YouhuaCollectionDailyReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaCollectionDailyReport', 'YouhuaCollectionDailyReport', 'YouhuaCollectionDailyReport', 0);

-- YouhuaLoanCollectionReport (org.evlaren.crm.sale.main.YouhuaLoanCollectionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaLoanCollectionReport', 'YouhuaLoanCollectionReport', 'YouhuaLoanCollectionReport', 0);

-- YouhuaSaleCarryOverReport (org.evlaren.crm.sale.main.YouhuaSaleCarryOverReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaSaleCarryOverReport', 'YouhuaSaleCarryOverReport', 'YouhuaSaleCarryOverReport', 0);

-- YouhuaSaleCollectionReport (org.evlaren.crm.sale.main.YouhuaSaleCollectionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaSaleCollectionReport', 'YouhuaSaleCollectionReport', 'YouhuaSaleCollectionReport', 0);

-- YouhuaSaleSituationReport (org.evlaren.crm.sale.main.YouhuaSaleSituationReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaSaleSituationReport', 'YouhuaSaleSituationReport', 'YouhuaSaleSituationReport', 0);

-- YouhuaStagesSaleReport (org.evlaren.crm.sale.main.YouhuaStagesSaleReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaStagesSaleReport', 'YouhuaStagesSaleReport', 'YouhuaStagesSaleReport', 0);

-- YouhuaSurplusValueReport (org.evlaren.crm.sale.main.YouhuaSurplusValueReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_YouhuaSurplusValueReport', 'YouhuaSurplusValueReport', 'YouhuaSurplusValueReport', 0);

-- A_ContractMortagage (org.evlaren.crm.service.main.A_ContractMortagageMain, PGeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractMortagage', 'A_ContractMortagage', 'ContractMortagageInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractMortagageInfo', 'ContractMortagageInfo_default', 'ContractMortagageInfo默认方案', 1, 1, 1, 'MC_ContractMortagageInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractMortagageInfo_bizLoanAmount', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_bizLoanAmount', 'bizLoanAmount', 'bizLoanAmount', 1, 120, 1),
('MQR_ContractMortagageInfo_bizLoanPeriod', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_bizLoanPeriod', 'bizLoanPeriod', 'bizLoanPeriod', 1, 120, 2),
('MQR_ContractMortagageInfo_fullDocument', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_fullDocument', 'fullDocument', 'fullDocument', 1, 120, 3),
('MQR_ContractMortagageInfo_fundAmount', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_fundAmount', 'fundAmount', 'fundAmount', 1, 120, 4),
('MQR_ContractMortagageInfo_fundPeriod', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_fundPeriod', 'fundPeriod', 'fundPeriod', 1, 120, 5),
('MQR_ContractMortagageInfo_loanAmount', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_loanAmount', 'loanAmount', 'loanAmount', 1, 120, 6),
('MQR_ContractMortagageInfo_mortgageStatus', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_mortgageStatus', 'mortgageStatus', 'mortgageStatus', 1, 120, 7),
('MQR_ContractMortagageInfo_remark', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ContractMortagageInfo_bizLoanBank', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_bizLoanBank', 'bizLoanBank', 'bizLoanBank', 1, 120, 9),
('MQR_ContractMortagageInfo_contract', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_contract', 'contract', 'contract', 1, 120, 10),
('MQR_ContractMortagageInfo_fundBank', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_fundBank', 'fundBank', 'fundBank', 1, 120, 11),
('MQR_ContractMortagageInfo_project', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_project', 'project', 'project', 1, 120, 12),
('MQR_ContractMortagageInfo_creator', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ContractMortagageInfo_company', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_company', 'company', 'company', 1, 120, 14),
('MQR_ContractMortagageInfo_status', 'MQS_ContractMortagageInfo', 'MPR_ContractMortagageInfo_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractMortagage', 'A_ContractMortagage', 'ContractMortagageInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ContractMortagageInfo', 'MUM_A_ContractMortagage', 'MQS_ContractMortagageInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractMortagage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractMortagage'),
('MAA_A_ContractMortagage_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractMortagage');

-- A_ContractRegisterInfo (org.evlaren.crm.service.main.A_ContractRegisterInfoMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractRegisterInfo', 'A_ContractRegisterInfo', 'ContractRegisterInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractRegisterInfo', 'ContractRegisterInfo_default', 'ContractRegisterInfo默认方案', 1, 1, 1, 'MC_ContractRegisterInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractRegisterInfo_voucherID', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContractRegisterInfo_voucherDate', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ContractRegisterInfo_finishDate', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_finishDate', 'finishDate', 'finishDate', 1, 120, 3),
('MQR_ContractRegisterInfo_handlDate', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_handlDate', 'handlDate', 'handlDate', 1, 120, 4),
('MQR_ContractRegisterInfo_handler', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ContractRegisterInfo_registerStatus', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_registerStatus', 'registerStatus', 'registerStatus', 1, 120, 6),
('MQR_ContractRegisterInfo_remark', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ContractRegisterInfo_srcMActivityOid', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ContractRegisterInfo_srcMClassOid', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ContractRegisterInfo_srcVoucherID', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ContractRegisterInfo_srcVoucherOid', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ContractRegisterInfo_tranDate', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_tranDate', 'tranDate', 'tranDate', 1, 120, 12),
('MQR_ContractRegisterInfo_vocherSource', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ContractRegisterInfo_contract', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_contract', 'contract', 'contract', 1, 120, 14),
('MQR_ContractRegisterInfo_developProcess', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_developProcess', 'developProcess', 'developProcess', 1, 120, 15),
('MQR_ContractRegisterInfo_gestor', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ContractRegisterInfo_project', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_project', 'project', 'project', 1, 120, 17),
('MQR_ContractRegisterInfo_serviceFlow', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_serviceFlow', 'serviceFlow', 'serviceFlow', 1, 120, 18),
('MQR_ContractRegisterInfo_transactor', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_transactor', 'transactor', 'transactor', 1, 120, 19),
('MQR_ContractRegisterInfo_creator', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ContractRegisterInfo_status', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractRegisterInfo_voucherID', 'MQS_ContractRegisterInfo', 'MPR_ContractRegisterInfo_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractRegisterInfo', 'A_ContractRegisterInfo', 'ContractRegisterInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ContractRegisterInfo', 'MUM_A_ContractRegisterInfo', 'MQS_ContractRegisterInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractRegisterInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractRegisterInfo'),
('MAA_A_ContractRegisterInfo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractRegisterInfo');

-- A_ContractRight (org.evlaren.crm.service.main.A_ContractRightMain, PGeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractRight', 'A_ContractRight', 'ContractRightInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractRightInfo', 'ContractRightInfo_default', 'ContractRightInfo默认方案', 1, 1, 1, 'MC_ContractRightInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractRightInfo_documentInfo', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_documentInfo', 'documentInfo', 'documentInfo', 1, 120, 1),
('MQR_ContractRightInfo_fullDocument', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_fullDocument', 'fullDocument', 'fullDocument', 1, 120, 2),
('MQR_ContractRightInfo_maintainfundInfo', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_maintainfundInfo', 'maintainfundInfo', 'maintainfundInfo', 1, 120, 3),
('MQR_ContractRightInfo_remark', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ContractRightInfo_rightNo', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_rightNo', 'rightNo', 'rightNo', 1, 120, 5),
('MQR_ContractRightInfo_rightStatus', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_rightStatus', 'rightStatus', 'rightStatus', 1, 120, 6),
('MQR_ContractRightInfo_taxInfo', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_taxInfo', 'taxInfo', 'taxInfo', 1, 120, 7),
('MQR_ContractRightInfo_contract', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_contract', 'contract', 'contract', 1, 120, 8),
('MQR_ContractRightInfo_project', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_project', 'project', 'project', 1, 120, 9),
('MQR_ContractRightInfo_creator', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_creator', 'creator', 'creator', 1, 120, 10),
('MQR_ContractRightInfo_company', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_company', 'company', 'company', 1, 120, 11),
('MQR_ContractRightInfo_status', 'MQS_ContractRightInfo', 'MPR_ContractRightInfo_status', 'status', 'status', 1, 120, 12);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractRight', 'A_ContractRight', 'ContractRightInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ContractRightInfo', 'MUM_A_ContractRight', 'MQS_ContractRightInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractRight_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ContractRight'),
('MAA_A_ContractRight_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ContractRight');

-- A_JoinNotice (org.evlaren.crm.service.main.A_JoinNoticeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_JoinNotice', 'A_JoinNotice', 'JoinNoticeV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_JoinNoticeV', 'JoinNoticeV_default', 'JoinNoticeV默认方案', 1, 1, 1, 'MC_JoinNoticeV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_JoinNoticeV_voucherID', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_JoinNoticeV_voucherDate', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_JoinNoticeV_actualJoinDate', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_actualJoinDate', 'actualJoinDate', 'actualJoinDate', 1, 120, 3),
('MQR_JoinNoticeV_endTime', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_JoinNoticeV_handler', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_handler', 'handler', 'handler', 1, 120, 5),
('MQR_JoinNoticeV_joinDocuments', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_joinDocuments', 'joinDocuments', 'joinDocuments', 1, 120, 6),
('MQR_JoinNoticeV_joinStatus', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_joinStatus', 'joinStatus', 'joinStatus', 1, 120, 7),
('MQR_JoinNoticeV_lackofDocuments', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_lackofDocuments', 'lackofDocuments', 'lackofDocuments', 1, 120, 8),
('MQR_JoinNoticeV_processDept', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_processDept', 'processDept', 'processDept', 1, 120, 9),
('MQR_JoinNoticeV_processPlace', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_processPlace', 'processPlace', 'processPlace', 1, 120, 10),
('MQR_JoinNoticeV_processTel', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_processTel', 'processTel', 'processTel', 1, 120, 11),
('MQR_JoinNoticeV_promiseDate', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_promiseDate', 'promiseDate', 'promiseDate', 1, 120, 12),
('MQR_JoinNoticeV_remark', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_remark', 'remark', 'remark', 1, 120, 13),
('MQR_JoinNoticeV_serviceMode', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_serviceMode', 'serviceMode', 'serviceMode', 1, 120, 14),
('MQR_JoinNoticeV_srcMActivityOid', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_JoinNoticeV_srcMClassOid', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_JoinNoticeV_srcVoucherID', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_JoinNoticeV_srcVoucherOid', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_JoinNoticeV_startTime', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_startTime', 'startTime', 'startTime', 1, 120, 19),
('MQR_JoinNoticeV_vocherSource', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_JoinNoticeV_status', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_JoinNoticeV_voucherID', 'MQS_JoinNoticeV', 'MPR_JoinNoticeV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_JoinNotice', 'A_JoinNotice', 'JoinNoticeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_JoinNoticeV', 'MUM_A_JoinNotice', 'MQS_JoinNoticeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_JoinNotice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_JoinNotice'),
('MAA_A_JoinNotice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_JoinNotice');

-- A_Measure (org.evlaren.crm.service.main.A_MeasureMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Measure', 'A_Measure', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Measure', 'A_Measure', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_A_Measure', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Measure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Measure'),
('MAA_A_Measure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Measure'),
('MAA_A_Measure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Measure'),
('MAA_A_Measure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Measure'),
('MAA_A_Measure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Measure'),
('MAA_A_Measure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Measure'),
('MAA_A_Measure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Measure'),
('MAA_A_Measure_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Measure'),
('MAA_A_Measure_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Measure'),
('MAA_A_Measure_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Measure'),
('MAA_A_Measure_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Measure');

-- A_ProjectModify (org.evlaren.crm.service.main.A_ProjectModifyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectModify', 'A_ProjectModify', 'ProjectModifyV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectModifyV', 'ProjectModifyV_default', 'ProjectModifyV默认方案', 1, 1, 1, 'MC_ProjectModifyV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectModifyV_voucherID', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectModifyV_title', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_title', 'title', 'title', 1, 120, 2),
('MQR_ProjectModifyV_voucherDate', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProjectModifyV_amount', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_amount', 'amount', 'amount', 1, 120, 4),
('MQR_ProjectModifyV_content', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_content', 'content', 'content', 1, 120, 5),
('MQR_ProjectModifyV_handler', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ProjectModifyV_notify', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_notify', 'notify', 'notify', 1, 120, 7),
('MQR_ProjectModifyV_notifyDate', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_notifyDate', 'notifyDate', 'notifyDate', 1, 120, 8),
('MQR_ProjectModifyV_remark', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ProjectModifyV_srcMActivityOid', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_ProjectModifyV_srcMClassOid', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_ProjectModifyV_srcVoucherID', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_ProjectModifyV_srcVoucherOid', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_ProjectModifyV_vocherSource', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ProjectModifyV_contract', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_contract', 'contract', 'contract', 1, 120, 15),
('MQR_ProjectModifyV_gestor', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ProjectModifyV_project', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_project', 'project', 'project', 1, 120, 17),
('MQR_ProjectModifyV_creator', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ProjectModifyV_company', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_company', 'company', 'company', 1, 120, 19),
('MQR_ProjectModifyV_status', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectModifyV_voucherID', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectModifyV_title', 'MQS_ProjectModifyV', 'MPR_ProjectModifyV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectModify', 'A_ProjectModify', 'ProjectModifyV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_service', 'MC_ProjectModifyV', 'MUM_A_ProjectModify', 'MQS_ProjectModifyV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectModify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProjectModify'),
('MAA_A_ProjectModify_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProjectModify');

-- BankMortageWeekReport (org.evlaren.crm.service.main.BankMortageWeekReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BankMortageWeekReport', 'BankMortageWeekReport', 'BankMortageWeekReport', 0);

-- CashierStand (org.evlaren.crm.service.main.CashierStandMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CashierStand', 'CashierStand', 'CashierStand', 0);

-- CustomerCirculationRecord (org.evlaren.crm.service.main.CustomerCirculationRecordMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerCirculationRecord', 'CustomerCirculationRecord', 'CustomerCirculationRecord', 0);

-- DaySaleAchiveTotalReport (org.evlaren.crm.service.main.DaySaleAchiveTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DaySaleAchiveTotalReport', 'DaySaleAchiveTotalReport', 'DaySaleAchiveTotalReport', 0);

-- HousingDetailIedger (org.evlaren.crm.service.main.HousingDetailIedgerMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HousingDetailIedger', 'HousingDetailIedger', 'HousingDetailIedger', 0);

-- HuibangCloudTotalReport (org.evlaren.crm.service.main.HuibangCloudTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HuibangCloudTotalReport', 'HuibangCloudTotalReport', 'HuibangCloudTotalReport', 0);

-- ProjectSalesProgressSheet (org.evlaren.crm.service.main.ProjectSalesProgressSheetMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSalesProgressSheet', 'ProjectSalesProgressSheet', 'ProjectSalesProgressSheet', 0);

-- ReceiveAgeAnalysis (org.evlaren.crm.service.main.ReceiveAgeAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveAgeAnalysis', 'ReceiveAgeAnalysis', 'ReceiveAgeAnalysis', 0);

-- ReceiveHouseSituation (org.evlaren.crm.service.main.ReceiveHouseSituationMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveHouseSituation', 'ReceiveHouseSituation', 'ReceiveHouseSituation', 0);

-- RepayRateTrend (org.evlaren.crm.service.main.RepayRateTrendMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RepayRateTrend', 'RepayRateTrend', 'RepayRateTrend', 0);

-- ResourcesAmountAnalysis (org.evlaren.crm.service.main.ResourcesAmountAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResourcesAmountAnalysis', 'ResourcesAmountAnalysis', 'ResourcesAmountAnalysis', 0);

-- ResourcesAreaAnalysis (org.evlaren.crm.service.main.ResourcesAreaAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResourcesAreaAnalysis', 'ResourcesAreaAnalysis', 'ResourcesAreaAnalysis', 0);

-- ResourcesPropertyAnalysis (org.evlaren.crm.service.main.ResourcesPropertyAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResourcesPropertyAnalysis', 'ResourcesPropertyAnalysis', 'ResourcesPropertyAnalysis', 0);

-- ResourcesTotalAnalysis (org.evlaren.crm.service.main.ResourcesTotalAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResourcesTotalAnalysis', 'ResourcesTotalAnalysis', 'ResourcesTotalAnalysis', 0);

-- RoomPriceQuery (org.evlaren.crm.service.main.RoomPriceQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomPriceQuery', 'RoomPriceQuery', 'RoomPriceQuery', 0);

-- RoomReceivedSummaryReport (org.evlaren.crm.service.main.RoomReceivedSummaryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomReceivedSummaryReport', 'RoomReceivedSummaryReport', 'RoomReceivedSummaryReport', 0);

-- SaleLogTotalReport (org.evlaren.crm.service.main.SaleLogTotalReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleLogTotalReport', 'SaleLogTotalReport', 'SaleLogTotalReport', 0);

-- SalesTrendAnalysisReport (org.evlaren.crm.service.main.SalesTrendAnalysisReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesTrendAnalysisReport', 'SalesTrendAnalysisReport', 'SalesTrendAnalysisReport', 0);

-- UnhandleRefund (org.evlaren.crm.service.main.UnhandleRefundMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UnhandleRefund', 'UnhandleRefund', 'UnhandleRefund', 0);

-- ValidPriceAnalysis (org.evlaren.crm.service.main.ValidPriceAnalysisMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ValidPriceAnalysis', 'ValidPriceAnalysis', 'ValidPriceAnalysis', 0);

-- CommissionPay (org.evlaren.salemangement.channelmanagement.main.CommissionPayMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommissionPay', 'CommissionPay', 'CommissionPay', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommissionPay', 'CommissionPay_default', 'CommissionPay默认方案', 1, 1, 1, 'MC_CommissionPay');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommissionPay_voucherID', 'MQS_CommissionPay', 'MPR_CommissionPay_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CommissionPay_voucherDate', 'MQS_CommissionPay', 'MPR_CommissionPay_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CommissionPay_amount', 'MQS_CommissionPay', 'MPR_CommissionPay_amount', 'amount', 'amount', 1, 120, 3),
('MQR_CommissionPay_handler', 'MQS_CommissionPay', 'MPR_CommissionPay_handler', 'handler', 'handler', 1, 120, 4),
('MQR_CommissionPay_remark', 'MQS_CommissionPay', 'MPR_CommissionPay_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CommissionPay_srcMActivityOid', 'MQS_CommissionPay', 'MPR_CommissionPay_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CommissionPay_srcMClassOid', 'MQS_CommissionPay', 'MPR_CommissionPay_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CommissionPay_srcVoucherID', 'MQS_CommissionPay', 'MPR_CommissionPay_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CommissionPay_srcVoucherOid', 'MQS_CommissionPay', 'MPR_CommissionPay_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CommissionPay_vocherSource', 'MQS_CommissionPay', 'MPR_CommissionPay_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_CommissionPay_gestor', 'MQS_CommissionPay', 'MPR_CommissionPay_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_CommissionPay_project', 'MQS_CommissionPay', 'MPR_CommissionPay_project', 'project', 'project', 1, 120, 12),
('MQR_CommissionPay_supplier', 'MQS_CommissionPay', 'MPR_CommissionPay_supplier', 'supplier', 'supplier', 1, 120, 13),
('MQR_CommissionPay_creator', 'MQS_CommissionPay', 'MPR_CommissionPay_creator', 'creator', 'creator', 1, 120, 14),
('MQR_CommissionPay_company', 'MQS_CommissionPay', 'MPR_CommissionPay_company', 'company', 'company', 1, 120, 15),
('MQR_CommissionPay_status', 'MQS_CommissionPay', 'MPR_CommissionPay_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommissionPay_voucherID', 'MQS_CommissionPay', 'MPR_CommissionPay_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommissionPay', 'CommissionPay', 'CommissionPay', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_CommissionPay', 'MUM_CommissionPay', 'MQS_CommissionPay');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommissionPay_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommissionPay'),
('MAA_CommissionPay_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommissionPay'),
('MAA_CommissionPay_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommissionPay'),
('MAA_CommissionPay_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommissionPay'),
('MAA_CommissionPay_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommissionPay'),
('MAA_CommissionPay_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommissionPay'),
('MAA_CommissionPay_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommissionPay'),
('MAA_CommissionPay_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CommissionPay'),
('MAA_CommissionPay_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CommissionPay'),
('MAA_CommissionPay_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CommissionPay'),
('MAA_CommissionPay_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CommissionPay');

-- CommissionRelu (org.evlaren.salemangement.channelmanagement.main.CommissionReluMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommissionRelu', 'CommissionRelu', 'CommissionRelu', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommissionRelu', 'CommissionRelu_default', 'CommissionRelu默认方案', 1, 1, 1, 'MC_CommissionRelu');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommissionRelu_voucherID', 'MQS_CommissionRelu', 'MPR_CommissionRelu_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CommissionRelu_name', 'MQS_CommissionRelu', 'MPR_CommissionRelu_name', 'name', 'name', 1, 120, 2),
('MQR_CommissionRelu_voucherDate', 'MQS_CommissionRelu', 'MPR_CommissionRelu_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_CommissionRelu_chargeNode', 'MQS_CommissionRelu', 'MPR_CommissionRelu_chargeNode', 'chargeNode', 'chargeNode', 1, 120, 4),
('MQR_CommissionRelu_endDate', 'MQS_CommissionRelu', 'MPR_CommissionRelu_endDate', 'endDate', 'endDate', 1, 120, 5),
('MQR_CommissionRelu_handler', 'MQS_CommissionRelu', 'MPR_CommissionRelu_handler', 'handler', 'handler', 1, 120, 6),
('MQR_CommissionRelu_nodeFormula', 'MQS_CommissionRelu', 'MPR_CommissionRelu_nodeFormula', 'nodeFormula', 'nodeFormula', 1, 120, 7),
('MQR_CommissionRelu_nodeFormula_name', 'MQS_CommissionRelu', 'MPR_CommissionRelu_nodeFormula_name', 'nodeFormula_name', 'nodeFormula_name', 1, 120, 8),
('MQR_CommissionRelu_rate', 'MQS_CommissionRelu', 'MPR_CommissionRelu_rate', 'rate', 'rate', 1, 120, 9),
('MQR_CommissionRelu_remark', 'MQS_CommissionRelu', 'MPR_CommissionRelu_remark', 'remark', 'remark', 1, 120, 10),
('MQR_CommissionRelu_srcMActivityOid', 'MQS_CommissionRelu', 'MPR_CommissionRelu_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_CommissionRelu_srcMClassOid', 'MQS_CommissionRelu', 'MPR_CommissionRelu_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_CommissionRelu_srcVoucherID', 'MQS_CommissionRelu', 'MPR_CommissionRelu_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_CommissionRelu_srcVoucherOid', 'MQS_CommissionRelu', 'MPR_CommissionRelu_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_CommissionRelu_startDate', 'MQS_CommissionRelu', 'MPR_CommissionRelu_startDate', 'startDate', 'startDate', 1, 120, 15),
('MQR_CommissionRelu_valueFormula', 'MQS_CommissionRelu', 'MPR_CommissionRelu_valueFormula', 'valueFormula', 'valueFormula', 1, 120, 16),
('MQR_CommissionRelu_valueFormula_name', 'MQS_CommissionRelu', 'MPR_CommissionRelu_valueFormula_name', 'valueFormula_name', 'valueFormula_name', 1, 120, 17),
('MQR_CommissionRelu_vocherSource', 'MQS_CommissionRelu', 'MPR_CommissionRelu_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_CommissionRelu_contract', 'MQS_CommissionRelu', 'MPR_CommissionRelu_contract', 'contract', 'contract', 1, 120, 19),
('MQR_CommissionRelu_gestor', 'MQS_CommissionRelu', 'MPR_CommissionRelu_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_CommissionRelu_status', 'MQS_CommissionRelu', 'MPR_CommissionRelu_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommissionRelu_voucherID', 'MQS_CommissionRelu', 'MPR_CommissionRelu_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CommissionRelu_name', 'MQS_CommissionRelu', 'MPR_CommissionRelu_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommissionRelu', 'CommissionRelu', 'CommissionRelu', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_CommissionRelu', 'MUM_CommissionRelu', 'MQS_CommissionRelu');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommissionRelu_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CommissionRelu'),
('MAA_CommissionRelu_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CommissionRelu');

-- CommissionSettle (org.evlaren.salemangement.channelmanagement.main.CommissionSettleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommissionSettle', 'CommissionSettle', 'CommissionSettle', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommissionSettle', 'CommissionSettle_default', 'CommissionSettle默认方案', 1, 1, 1, 'MC_CommissionSettle');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommissionSettle_voucherID', 'MQS_CommissionSettle', 'MPR_CommissionSettle_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CommissionSettle_voucherDate', 'MQS_CommissionSettle', 'MPR_CommissionSettle_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CommissionSettle_amount', 'MQS_CommissionSettle', 'MPR_CommissionSettle_amount', 'amount', 'amount', 1, 120, 3),
('MQR_CommissionSettle_backAmount', 'MQS_CommissionSettle', 'MPR_CommissionSettle_backAmount', 'backAmount', 'backAmount', 1, 120, 4),
('MQR_CommissionSettle_handler', 'MQS_CommissionSettle', 'MPR_CommissionSettle_handler', 'handler', 'handler', 1, 120, 5),
('MQR_CommissionSettle_lastSettleDate', 'MQS_CommissionSettle', 'MPR_CommissionSettle_lastSettleDate', 'lastSettleDate', 'lastSettleDate', 1, 120, 6),
('MQR_CommissionSettle_remark', 'MQS_CommissionSettle', 'MPR_CommissionSettle_remark', 'remark', 'remark', 1, 120, 7),
('MQR_CommissionSettle_saleAmount', 'MQS_CommissionSettle', 'MPR_CommissionSettle_saleAmount', 'saleAmount', 'saleAmount', 1, 120, 8),
('MQR_CommissionSettle_saleArea', 'MQS_CommissionSettle', 'MPR_CommissionSettle_saleArea', 'saleArea', 'saleArea', 1, 120, 9),
('MQR_CommissionSettle_saleNum', 'MQS_CommissionSettle', 'MPR_CommissionSettle_saleNum', 'saleNum', 'saleNum', 1, 120, 10),
('MQR_CommissionSettle_settleDate', 'MQS_CommissionSettle', 'MPR_CommissionSettle_settleDate', 'settleDate', 'settleDate', 1, 120, 11),
('MQR_CommissionSettle_srcMActivityOid', 'MQS_CommissionSettle', 'MPR_CommissionSettle_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_CommissionSettle_srcMClassOid', 'MQS_CommissionSettle', 'MPR_CommissionSettle_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_CommissionSettle_srcVoucherID', 'MQS_CommissionSettle', 'MPR_CommissionSettle_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_CommissionSettle_srcVoucherOid', 'MQS_CommissionSettle', 'MPR_CommissionSettle_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_CommissionSettle_subAmount', 'MQS_CommissionSettle', 'MPR_CommissionSettle_subAmount', 'subAmount', 'subAmount', 1, 120, 16),
('MQR_CommissionSettle_subArea', 'MQS_CommissionSettle', 'MPR_CommissionSettle_subArea', 'subArea', 'subArea', 1, 120, 17),
('MQR_CommissionSettle_subNum', 'MQS_CommissionSettle', 'MPR_CommissionSettle_subNum', 'subNum', 'subNum', 1, 120, 18),
('MQR_CommissionSettle_vocherSource', 'MQS_CommissionSettle', 'MPR_CommissionSettle_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_CommissionSettle_contract', 'MQS_CommissionSettle', 'MPR_CommissionSettle_contract', 'contract', 'contract', 1, 120, 20),
('MQR_CommissionSettle_status', 'MQS_CommissionSettle', 'MPR_CommissionSettle_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommissionSettle_voucherID', 'MQS_CommissionSettle', 'MPR_CommissionSettle_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommissionSettle', 'CommissionSettle', 'CommissionSettle', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_CommissionSettle', 'MUM_CommissionSettle', 'MQS_CommissionSettle');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommissionSettle_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CommissionSettle'),
('MAA_CommissionSettle_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CommissionSettle');

-- ProjectLayoutSetting (org.evlaren.salemangement.channelmanagement.main.ProjectLayoutSettingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectLayoutSetting', 'ProjectLayoutSetting', 'ProjectLayoutSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectLayoutSetting', 'ProjectLayoutSetting_default', 'ProjectLayoutSetting默认方案', 1, 1, 1, 'MC_ProjectLayoutSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectLayoutSetting_voucherID', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectLayoutSetting_voucherDate', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectLayoutSetting_handler', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProjectLayoutSetting_remark', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectLayoutSetting_srcMActivityOid', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_ProjectLayoutSetting_srcMClassOid', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_ProjectLayoutSetting_srcVoucherID', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_ProjectLayoutSetting_srcVoucherOid', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_ProjectLayoutSetting_vocherSource', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_ProjectLayoutSetting_gestor', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_ProjectLayoutSetting_project', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_project', 'project', 'project', 1, 120, 11),
('MQR_ProjectLayoutSetting_creator', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_creator', 'creator', 'creator', 1, 120, 12),
('MQR_ProjectLayoutSetting_company', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_company', 'company', 'company', 1, 120, 13),
('MQR_ProjectLayoutSetting_status', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectLayoutSetting_voucherID', 'MQS_ProjectLayoutSetting', 'MPR_ProjectLayoutSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectLayoutSetting', 'ProjectLayoutSetting', 'ProjectLayoutSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_ProjectLayoutSetting', 'MUM_ProjectLayoutSetting', 'MQS_ProjectLayoutSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectLayoutSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectLayoutSetting'),
('MAA_ProjectLayoutSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectLayoutSetting');

-- ReportCustomerCharge (org.evlaren.salemangement.channelmanagement.main.ReportCustomerChargeMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReportCustomerCharge', 'ReportCustomerCharge', 'ReportCustomerCharge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReportCustomerCharge', 'ReportCustomerCharge_default', 'ReportCustomerCharge默认方案', 1, 1, 1, 'MC_ReportCustomerCharge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReportCustomerCharge_voucherID', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReportCustomerCharge_voucherDate', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReportCustomerCharge_agent', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_agent', 'agent', 'agent', 1, 120, 3),
('MQR_ReportCustomerCharge_chargeNode', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_chargeNode', 'chargeNode', 'chargeNode', 1, 120, 4),
('MQR_ReportCustomerCharge_handler', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ReportCustomerCharge_remark', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ReportCustomerCharge_srcMActivityOid', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ReportCustomerCharge_srcMClassOid', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ReportCustomerCharge_srcVoucherID', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ReportCustomerCharge_srcVoucherOid', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ReportCustomerCharge_vocherSource', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ReportCustomerCharge_gestor', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ReportCustomerCharge_project', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_project', 'project', 'project', 1, 120, 13),
('MQR_ReportCustomerCharge_relu', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_relu', 'relu', 'relu', 1, 120, 14),
('MQR_ReportCustomerCharge_room', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_room', 'room', 'room', 1, 120, 15),
('MQR_ReportCustomerCharge_saleOpporunity', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 16),
('MQR_ReportCustomerCharge_supplier', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_supplier', 'supplier', 'supplier', 1, 120, 17),
('MQR_ReportCustomerCharge_creator', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ReportCustomerCharge_company', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_company', 'company', 'company', 1, 120, 19),
('MQR_ReportCustomerCharge_status', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReportCustomerCharge_voucherID', 'MQS_ReportCustomerCharge', 'MPR_ReportCustomerCharge_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReportCustomerCharge', 'ReportCustomerCharge', 'ReportCustomerCharge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_ReportCustomerCharge', 'MUM_ReportCustomerCharge', 'MQS_ReportCustomerCharge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReportCustomerCharge_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReportCustomerCharge'),
('MAA_ReportCustomerCharge_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReportCustomerCharge');

-- ReportCustomer (org.evlaren.salemangement.channelmanagement.main.ReportCustomerMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReportCustomer', 'ReportCustomer', 'ReportCustomer', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReportCustomer', 'ReportCustomer_default', 'ReportCustomer默认方案', 1, 1, 1, 'MC_ReportCustomer');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReportCustomer_voucherID', 'MQS_ReportCustomer', 'MPR_ReportCustomer_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReportCustomer_name', 'MQS_ReportCustomer', 'MPR_ReportCustomer_name', 'name', 'name', 1, 120, 2),
('MQR_ReportCustomer_voucherDate', 'MQS_ReportCustomer', 'MPR_ReportCustomer_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ReportCustomer_customerStatus', 'MQS_ReportCustomer', 'MPR_ReportCustomer_customerStatus', 'customerStatus', 'customerStatus', 1, 120, 4),
('MQR_ReportCustomer_estimateDate', 'MQS_ReportCustomer', 'MPR_ReportCustomer_estimateDate', 'estimateDate', 'estimateDate', 1, 120, 5),
('MQR_ReportCustomer_handler', 'MQS_ReportCustomer', 'MPR_ReportCustomer_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ReportCustomer_mobile', 'MQS_ReportCustomer', 'MPR_ReportCustomer_mobile', 'mobile', 'mobile', 1, 120, 7),
('MQR_ReportCustomer_qrCode', 'MQS_ReportCustomer', 'MPR_ReportCustomer_qrCode', 'qrCode', 'qrCode', 1, 120, 8),
('MQR_ReportCustomer_remark', 'MQS_ReportCustomer', 'MPR_ReportCustomer_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ReportCustomer_reportTime', 'MQS_ReportCustomer', 'MPR_ReportCustomer_reportTime', 'reportTime', 'reportTime', 1, 120, 10),
('MQR_ReportCustomer_reportValidity', 'MQS_ReportCustomer', 'MPR_ReportCustomer_reportValidity', 'reportValidity', 'reportValidity', 1, 120, 11),
('MQR_ReportCustomer_sex', 'MQS_ReportCustomer', 'MPR_ReportCustomer_sex', 'sex', 'sex', 1, 120, 12),
('MQR_ReportCustomer_sid', 'MQS_ReportCustomer', 'MPR_ReportCustomer_sid', 'sid', 'sid', 1, 120, 13),
('MQR_ReportCustomer_srcMActivityOid', 'MQS_ReportCustomer', 'MPR_ReportCustomer_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_ReportCustomer_srcMClassOid', 'MQS_ReportCustomer', 'MPR_ReportCustomer_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_ReportCustomer_srcVoucherID', 'MQS_ReportCustomer', 'MPR_ReportCustomer_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_ReportCustomer_srcVoucherOid', 'MQS_ReportCustomer', 'MPR_ReportCustomer_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_ReportCustomer_takeTime', 'MQS_ReportCustomer', 'MPR_ReportCustomer_takeTime', 'takeTime', 'takeTime', 1, 120, 18),
('MQR_ReportCustomer_takeValidity', 'MQS_ReportCustomer', 'MPR_ReportCustomer_takeValidity', 'takeValidity', 'takeValidity', 1, 120, 19),
('MQR_ReportCustomer_vocherSource', 'MQS_ReportCustomer', 'MPR_ReportCustomer_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_ReportCustomer_status', 'MQS_ReportCustomer', 'MPR_ReportCustomer_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReportCustomer_voucherID', 'MQS_ReportCustomer', 'MPR_ReportCustomer_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ReportCustomer_name', 'MQS_ReportCustomer', 'MPR_ReportCustomer_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReportCustomer', 'ReportCustomer', 'ReportCustomer', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_ReportCustomer', 'MUM_ReportCustomer', 'MQS_ReportCustomer');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReportCustomer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReportCustomer'),
('MAA_ReportCustomer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReportCustomer');

-- ReportCustomerTake (org.evlaren.salemangement.channelmanagement.main.ReportCustomerTakeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReportCustomerTake', 'ReportCustomerTake', 'ReportCustomerTake', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReportCustomerTake', 'ReportCustomerTake_default', 'ReportCustomerTake默认方案', 1, 1, 1, 'MC_ReportCustomerTake');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReportCustomerTake_voucherID', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReportCustomerTake_voucherDate', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReportCustomerTake_handler', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ReportCustomerTake_qrCode', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_qrCode', 'qrCode', 'qrCode', 1, 120, 4),
('MQR_ReportCustomerTake_remark', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ReportCustomerTake_srcMActivityOid', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ReportCustomerTake_srcMClassOid', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ReportCustomerTake_srcVoucherID', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ReportCustomerTake_srcVoucherOid', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ReportCustomerTake_takeTime', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_takeTime', 'takeTime', 'takeTime', 1, 120, 10),
('MQR_ReportCustomerTake_vocherSource', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ReportCustomerTake_agent', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_agent', 'agent', 'agent', 1, 120, 12),
('MQR_ReportCustomerTake_gestor', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_ReportCustomerTake_project', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_project', 'project', 'project', 1, 120, 14),
('MQR_ReportCustomerTake_sales', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_sales', 'sales', 'sales', 1, 120, 15),
('MQR_ReportCustomerTake_supplier', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_supplier', 'supplier', 'supplier', 1, 120, 16),
('MQR_ReportCustomerTake_creator', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ReportCustomerTake_company', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_company', 'company', 'company', 1, 120, 18),
('MQR_ReportCustomerTake_status', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReportCustomerTake_voucherID', 'MQS_ReportCustomerTake', 'MPR_ReportCustomerTake_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReportCustomerTake', 'ReportCustomerTake', 'ReportCustomerTake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_ReportCustomerTake', 'MUM_ReportCustomerTake', 'MQS_ReportCustomerTake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReportCustomerTake_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ReportCustomerTake'),
('MAA_ReportCustomerTake_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ReportCustomerTake');

-- SaleChannelCompany (org.evlaren.salemangement.channelmanagement.main.SaleChannelCompanyMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleChannelCompany', 'SaleChannelCompany', 'SaleChannelCompany', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleChannelCompany', 'SaleChannelCompany_default', 'SaleChannelCompany默认方案', 1, 1, 1, 'MC_SaleChannelCompany');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleChannelCompany_voucherID', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleChannelCompany_name', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_name', 'name', 'name', 1, 120, 2),
('MQR_SaleChannelCompany_voucherDate', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SaleChannelCompany_mobileRelu', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_mobileRelu', 'mobileRelu', 'mobileRelu', 1, 120, 4),
('MQR_SaleChannelCompany_afterNum', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_afterNum', 'afterNum', 'afterNum', 1, 120, 5),
('MQR_SaleChannelCompany_creditNo', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_creditNo', 'creditNo', 'creditNo', 1, 120, 6),
('MQR_SaleChannelCompany_creditPic', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_creditPic', 'creditPic', 'creditPic', 1, 120, 7),
('MQR_SaleChannelCompany_frontNum', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_frontNum', 'frontNum', 'frontNum', 1, 120, 8),
('MQR_SaleChannelCompany_handler', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_handler', 'handler', 'handler', 1, 120, 9),
('MQR_SaleChannelCompany_leader', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_leader', 'leader', 'leader', 1, 120, 10),
('MQR_SaleChannelCompany_mobile', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_mobile', 'mobile', 'mobile', 1, 120, 11),
('MQR_SaleChannelCompany_operation', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_operation', 'operation', 'operation', 1, 120, 12),
('MQR_SaleChannelCompany_password', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_password', 'password', 'password', 1, 120, 13),
('MQR_SaleChannelCompany_phone', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_phone', 'phone', 'phone', 1, 120, 14),
('MQR_SaleChannelCompany_remark', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_remark', 'remark', 'remark', 1, 120, 15),
('MQR_SaleChannelCompany_srcMActivityOid', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_SaleChannelCompany_srcMClassOid', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_SaleChannelCompany_srcVoucherID', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_SaleChannelCompany_srcVoucherOid', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_SaleChannelCompany_vocherSource', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_SaleChannelCompany_status', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleChannelCompany_voucherID', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SaleChannelCompany_name', 'MQS_SaleChannelCompany', 'MPR_SaleChannelCompany_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleChannelCompany', 'SaleChannelCompany', 'SaleChannelCompany', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_SaleChannelCompany', 'MUM_SaleChannelCompany', 'MQS_SaleChannelCompany');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleChannelCompany_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleChannelCompany'),
('MAA_SaleChannelCompany_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleChannelCompany');

-- SaleChannelProjectSetting (org.evlaren.salemangement.channelmanagement.main.SaleChannelProjectSettingMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleChannelProjectSetting', 'SaleChannelProjectSetting', 'SaleChannelProjectSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleChannelProjectSetting', 'SaleChannelProjectSetting_default', 'SaleChannelProjectSetting默认方案', 1, 1, 1, 'MC_SaleChannelProjectSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleChannelProjectSetting_voucherID', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleChannelProjectSetting_voucherDate', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleChannelProjectSetting_handler', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SaleChannelProjectSetting_leader', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_leader', 'leader', 'leader', 1, 120, 4),
('MQR_SaleChannelProjectSetting_mobile', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_mobile', 'mobile', 'mobile', 1, 120, 5),
('MQR_SaleChannelProjectSetting_remark', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_remark', 'remark', 'remark', 1, 120, 6),
('MQR_SaleChannelProjectSetting_reportToTakeTime', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_reportToTakeTime', 'reportToTakeTime', 'reportToTakeTime', 1, 120, 7),
('MQR_SaleChannelProjectSetting_reportValidity', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_reportValidity', 'reportValidity', 'reportValidity', 1, 120, 8),
('MQR_SaleChannelProjectSetting_srcMActivityOid', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SaleChannelProjectSetting_srcMClassOid', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SaleChannelProjectSetting_srcVoucherID', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SaleChannelProjectSetting_srcVoucherOid', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SaleChannelProjectSetting_takeValidity', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_takeValidity', 'takeValidity', 'takeValidity', 1, 120, 13),
('MQR_SaleChannelProjectSetting_vocherSource', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_SaleChannelProjectSetting_gestor', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_SaleChannelProjectSetting_project', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_project', 'project', 'project', 1, 120, 16),
('MQR_SaleChannelProjectSetting_supplier', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_supplier', 'supplier', 'supplier', 1, 120, 17),
('MQR_SaleChannelProjectSetting_creator', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SaleChannelProjectSetting_company', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_company', 'company', 'company', 1, 120, 19),
('MQR_SaleChannelProjectSetting_status', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleChannelProjectSetting_voucherID', 'MQS_SaleChannelProjectSetting', 'MPR_SaleChannelProjectSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleChannelProjectSetting', 'SaleChannelProjectSetting', 'SaleChannelProjectSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_SaleChannelProjectSetting', 'MUM_SaleChannelProjectSetting', 'MQS_SaleChannelProjectSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleChannelProjectSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleChannelProjectSetting'),
('MAA_SaleChannelProjectSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleChannelProjectSetting');

-- SaleDistributorResultList (org.evlaren.salemangement.channelmanagement.main.SaleDistributorResultListMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleDistributorResultList', 'SaleDistributorResultList', 'SaleDistributorResultList', 0);

-- SaleDistributorResult (org.evlaren.salemangement.channelmanagement.main.SaleDistributorResultMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleDistributorResult', 'SaleDistributorResult', 'SaleDistributorResult', 0);

-- SupplierRole (org.evlaren.salemangement.channelmanagement.main.SupplierRoleMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierRole', 'SupplierRole', 'SupplierRole', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierRole', 'SupplierRole_default', 'SupplierRole默认方案', 1, 1, 1, 'MC_SupplierRole');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierRole_voucherID', 'MQS_SupplierRole', 'MPR_SupplierRole_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierRole_name', 'MQS_SupplierRole', 'MPR_SupplierRole_name', 'name', 'name', 1, 120, 2),
('MQR_SupplierRole_voucherDate', 'MQS_SupplierRole', 'MPR_SupplierRole_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplierRole_admin', 'MQS_SupplierRole', 'MPR_SupplierRole_admin', 'admin', 'admin', 1, 120, 4),
('MQR_SupplierRole_dataPermission', 'MQS_SupplierRole', 'MPR_SupplierRole_dataPermission', 'dataPermission', 'dataPermission', 1, 120, 5),
('MQR_SupplierRole_handler', 'MQS_SupplierRole', 'MPR_SupplierRole_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SupplierRole_remark', 'MQS_SupplierRole', 'MPR_SupplierRole_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SupplierRole_srcMActivityOid', 'MQS_SupplierRole', 'MPR_SupplierRole_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_SupplierRole_srcMClassOid', 'MQS_SupplierRole', 'MPR_SupplierRole_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_SupplierRole_srcVoucherID', 'MQS_SupplierRole', 'MPR_SupplierRole_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_SupplierRole_srcVoucherOid', 'MQS_SupplierRole', 'MPR_SupplierRole_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_SupplierRole_vocherSource', 'MQS_SupplierRole', 'MPR_SupplierRole_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_SupplierRole_gestor', 'MQS_SupplierRole', 'MPR_SupplierRole_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_SupplierRole_menus', 'MQS_SupplierRole', 'MPR_SupplierRole_menus', 'menus', 'menus', 1, 120, 14),
('MQR_SupplierRole_supplier', 'MQS_SupplierRole', 'MPR_SupplierRole_supplier', 'supplier', 'supplier', 1, 120, 15),
('MQR_SupplierRole_creator', 'MQS_SupplierRole', 'MPR_SupplierRole_creator', 'creator', 'creator', 1, 120, 16),
('MQR_SupplierRole_company', 'MQS_SupplierRole', 'MPR_SupplierRole_company', 'company', 'company', 1, 120, 17),
('MQR_SupplierRole_status', 'MQS_SupplierRole', 'MPR_SupplierRole_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierRole_voucherID', 'MQS_SupplierRole', 'MPR_SupplierRole_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplierRole_name', 'MQS_SupplierRole', 'MPR_SupplierRole_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierRole', 'SupplierRole', 'SupplierRole', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_SupplierRole', 'MUM_SupplierRole', 'MQS_SupplierRole');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierRole_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierRole'),
('MAA_SupplierRole_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierRole'),
('MAA_SupplierRole_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierRole'),
('MAA_SupplierRole_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierRole'),
('MAA_SupplierRole_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierRole'),
('MAA_SupplierRole_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierRole'),
('MAA_SupplierRole_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierRole');

-- SupplierStaff (org.evlaren.salemangement.channelmanagement.main.SupplierStaffMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierStaff', 'SupplierStaff', 'SupplierStaff', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierStaff', 'SupplierStaff_default', 'SupplierStaff默认方案', 1, 1, 1, 'MC_SupplierStaff');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierStaff_voucherID', 'MQS_SupplierStaff', 'MPR_SupplierStaff_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierStaff_name', 'MQS_SupplierStaff', 'MPR_SupplierStaff_name', 'name', 'name', 1, 120, 2),
('MQR_SupplierStaff_voucherDate', 'MQS_SupplierStaff', 'MPR_SupplierStaff_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplierStaff_handler', 'MQS_SupplierStaff', 'MPR_SupplierStaff_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SupplierStaff_mobile', 'MQS_SupplierStaff', 'MPR_SupplierStaff_mobile', 'mobile', 'mobile', 1, 120, 5),
('MQR_SupplierStaff_password', 'MQS_SupplierStaff', 'MPR_SupplierStaff_password', 'password', 'password', 1, 120, 6),
('MQR_SupplierStaff_remark', 'MQS_SupplierStaff', 'MPR_SupplierStaff_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SupplierStaff_srcMActivityOid', 'MQS_SupplierStaff', 'MPR_SupplierStaff_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_SupplierStaff_srcMClassOid', 'MQS_SupplierStaff', 'MPR_SupplierStaff_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_SupplierStaff_srcVoucherID', 'MQS_SupplierStaff', 'MPR_SupplierStaff_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_SupplierStaff_srcVoucherOid', 'MQS_SupplierStaff', 'MPR_SupplierStaff_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_SupplierStaff_token', 'MQS_SupplierStaff', 'MPR_SupplierStaff_token', 'token', 'token', 1, 120, 12),
('MQR_SupplierStaff_vocherSource', 'MQS_SupplierStaff', 'MPR_SupplierStaff_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SupplierStaff_gestor', 'MQS_SupplierStaff', 'MPR_SupplierStaff_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_SupplierStaff_role', 'MQS_SupplierStaff', 'MPR_SupplierStaff_role', 'role', 'role', 1, 120, 15),
('MQR_SupplierStaff_supplier', 'MQS_SupplierStaff', 'MPR_SupplierStaff_supplier', 'supplier', 'supplier', 1, 120, 16),
('MQR_SupplierStaff_creator', 'MQS_SupplierStaff', 'MPR_SupplierStaff_creator', 'creator', 'creator', 1, 120, 17),
('MQR_SupplierStaff_company', 'MQS_SupplierStaff', 'MPR_SupplierStaff_company', 'company', 'company', 1, 120, 18),
('MQR_SupplierStaff_status', 'MQS_SupplierStaff', 'MPR_SupplierStaff_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierStaff_voucherID', 'MQS_SupplierStaff', 'MPR_SupplierStaff_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplierStaff_name', 'MQS_SupplierStaff', 'MPR_SupplierStaff_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierStaff', 'SupplierStaff', 'SupplierStaff', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_channelmanagement', 'MC_SupplierStaff', 'MUM_SupplierStaff', 'MQS_SupplierStaff');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierStaff_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierStaff'),
('MAA_SupplierStaff_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierStaff');

-- CancelHouse (org.evlaren.salemangement.choosehousemanagement.main.CancelHouseMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CancelHouse', 'CancelHouse', 'CancelHouse', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CancelHouse', 'CancelHouse_default', 'CancelHouse默认方案', 1, 1, 1, 'MC_CancelHouse');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CancelHouse_voucherID', 'MQS_CancelHouse', 'MPR_CancelHouse_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CancelHouse_voucherDate', 'MQS_CancelHouse', 'MPR_CancelHouse_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CancelHouse_customerName', 'MQS_CancelHouse', 'MPR_CancelHouse_customerName', 'customerName', 'customerName', 1, 120, 3),
('MQR_CancelHouse_handler', 'MQS_CancelHouse', 'MPR_CancelHouse_handler', 'handler', 'handler', 1, 120, 4),
('MQR_CancelHouse_remark', 'MQS_CancelHouse', 'MPR_CancelHouse_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CancelHouse_srcMActivityOid', 'MQS_CancelHouse', 'MPR_CancelHouse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CancelHouse_srcMClassOid', 'MQS_CancelHouse', 'MPR_CancelHouse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CancelHouse_srcVoucherID', 'MQS_CancelHouse', 'MPR_CancelHouse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CancelHouse_srcVoucherOid', 'MQS_CancelHouse', 'MPR_CancelHouse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CancelHouse_vocherSource', 'MQS_CancelHouse', 'MPR_CancelHouse_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_CancelHouse_chooseHouse', 'MQS_CancelHouse', 'MPR_CancelHouse_chooseHouse', 'chooseHouse', 'chooseHouse', 1, 120, 11),
('MQR_CancelHouse_gestor', 'MQS_CancelHouse', 'MPR_CancelHouse_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_CancelHouse_project', 'MQS_CancelHouse', 'MPR_CancelHouse_project', 'project', 'project', 1, 120, 13),
('MQR_CancelHouse_room', 'MQS_CancelHouse', 'MPR_CancelHouse_room', 'room', 'room', 1, 120, 14),
('MQR_CancelHouse_saleOpporunity', 'MQS_CancelHouse', 'MPR_CancelHouse_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 15),
('MQR_CancelHouse_creator', 'MQS_CancelHouse', 'MPR_CancelHouse_creator', 'creator', 'creator', 1, 120, 16),
('MQR_CancelHouse_company', 'MQS_CancelHouse', 'MPR_CancelHouse_company', 'company', 'company', 1, 120, 17),
('MQR_CancelHouse_status', 'MQS_CancelHouse', 'MPR_CancelHouse_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CancelHouse_voucherID', 'MQS_CancelHouse', 'MPR_CancelHouse_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CancelHouse', 'CancelHouse', 'CancelHouse', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_choosehousemanagement', 'MC_CancelHouse', 'MUM_CancelHouse', 'MQS_CancelHouse');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CancelHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CancelHouse'),
('MAA_CancelHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CancelHouse'),
('MAA_CancelHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CancelHouse'),
('MAA_CancelHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CancelHouse'),
('MAA_CancelHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CancelHouse'),
('MAA_CancelHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CancelHouse'),
('MAA_CancelHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CancelHouse');

-- CentralizedChooseHouse (org.evlaren.salemangement.choosehousemanagement.main.CentralizedChooseHouseMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CentralizedChooseHouse', 'CentralizedChooseHouse', 'CentralizedChooseHouse', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CentralizedChooseHouse', 'CentralizedChooseHouse_default', 'CentralizedChooseHouse默认方案', 1, 1, 1, 'MC_CentralizedChooseHouse');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CentralizedChooseHouse_voucherID', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CentralizedChooseHouse_voucherDate', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CentralizedChooseHouse_address', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_address', 'address', 'address', 1, 120, 3),
('MQR_CentralizedChooseHouse_backupTel', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_backupTel', 'backupTel', 'backupTel', 1, 120, 4),
('MQR_CentralizedChooseHouse_cancelDate', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_cancelDate', 'cancelDate', 'cancelDate', 1, 120, 5),
('MQR_CentralizedChooseHouse_credentialCode', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_credentialCode', 'credentialCode', 'credentialCode', 1, 120, 6),
('MQR_CentralizedChooseHouse_customerName', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_customerName', 'customerName', 'customerName', 1, 120, 7),
('MQR_CentralizedChooseHouse_customerType', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_customerType', 'customerType', 'customerType', 1, 120, 8),
('MQR_CentralizedChooseHouse_handler', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_handler', 'handler', 'handler', 1, 120, 9),
('MQR_CentralizedChooseHouse_invalidTime', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_invalidTime', 'invalidTime', 'invalidTime', 1, 120, 10),
('MQR_CentralizedChooseHouse_legalPerson', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_legalPerson', 'legalPerson', 'legalPerson', 1, 120, 11),
('MQR_CentralizedChooseHouse_license', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_license', 'license', 'license', 1, 120, 12),
('MQR_CentralizedChooseHouse_officeTel', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_officeTel', 'officeTel', 'officeTel', 1, 120, 13),
('MQR_CentralizedChooseHouse_remark', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_remark', 'remark', 'remark', 1, 120, 14),
('MQR_CentralizedChooseHouse_shouldReceivedMoney', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_shouldReceivedMoney', 'shouldReceivedMoney', 'shouldReceivedMoney', 1, 120, 15),
('MQR_CentralizedChooseHouse_srcMActivityOid', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_CentralizedChooseHouse_srcMClassOid', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_CentralizedChooseHouse_srcVoucherID', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_CentralizedChooseHouse_srcVoucherOid', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_CentralizedChooseHouse_vocherSource', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_CentralizedChooseHouse_status', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CentralizedChooseHouse_voucherID', 'MQS_CentralizedChooseHouse', 'MPR_CentralizedChooseHouse_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CentralizedChooseHouse', 'CentralizedChooseHouse', 'CentralizedChooseHouse', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_choosehousemanagement', 'MC_CentralizedChooseHouse', 'MUM_CentralizedChooseHouse', 'MQS_CentralizedChooseHouse');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CentralizedChooseHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CentralizedChooseHouse'),
('MAA_CentralizedChooseHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CentralizedChooseHouse');

-- ChooseHouseSetting (org.evlaren.salemangement.choosehousemanagement.main.ChooseHouseSettingMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChooseHouseSetting', 'ChooseHouseSetting', 'ChooseHouseSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ChooseHouseSetting', 'ChooseHouseSetting_default', 'ChooseHouseSetting默认方案', 1, 1, 1, 'MC_ChooseHouseSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ChooseHouseSetting_voucherID', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ChooseHouseSetting_voucherDate', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ChooseHouseSetting_amountReceived', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_amountReceived', 'amountReceived', 'amountReceived', 1, 120, 3),
('MQR_ChooseHouseSetting_endDate', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_endDate', 'endDate', 'endDate', 1, 120, 4),
('MQR_ChooseHouseSetting_handler', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ChooseHouseSetting_invalidTime', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_invalidTime', 'invalidTime', 'invalidTime', 1, 120, 6),
('MQR_ChooseHouseSetting_remark', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ChooseHouseSetting_srcMActivityOid', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ChooseHouseSetting_srcMClassOid', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ChooseHouseSetting_srcVoucherID', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ChooseHouseSetting_srcVoucherOid', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ChooseHouseSetting_startDate', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_startDate', 'startDate', 'startDate', 1, 120, 12),
('MQR_ChooseHouseSetting_valid', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_valid', 'valid', 'valid', 1, 120, 13),
('MQR_ChooseHouseSetting_vocherSource', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ChooseHouseSetting_building', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_building', 'building', 'building', 1, 120, 15),
('MQR_ChooseHouseSetting_gestor', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_ChooseHouseSetting_project', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_project', 'project', 'project', 1, 120, 17),
('MQR_ChooseHouseSetting_creator', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ChooseHouseSetting_company', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_company', 'company', 'company', 1, 120, 19),
('MQR_ChooseHouseSetting_status', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ChooseHouseSetting_voucherID', 'MQS_ChooseHouseSetting', 'MPR_ChooseHouseSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ChooseHouseSetting', 'ChooseHouseSetting', 'ChooseHouseSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_choosehousemanagement', 'MC_ChooseHouseSetting', 'MUM_ChooseHouseSetting', 'MQS_ChooseHouseSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ChooseHouseSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ChooseHouseSetting'),
('MAA_ChooseHouseSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ChooseHouseSetting');

-- ExternalCommissionCalc (org.evlaren.salemangement.commissionmanagement.main.ExternalCommissionCalcMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExternalCommissionCalc', 'ExternalCommissionCalc', 'ExternalCommissionCalc', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExternalCommissionCalc', 'ExternalCommissionCalc_default', 'ExternalCommissionCalc默认方案', 1, 1, 1, 'MC_ExternalCommissionCalc');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExternalCommissionCalc_voucherID', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExternalCommissionCalc_voucherDate', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ExternalCommissionCalc_calcEndDate', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_calcEndDate', 'calcEndDate', 'calcEndDate', 1, 120, 3),
('MQR_ExternalCommissionCalc_commissionPosition', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 4),
('MQR_ExternalCommissionCalc_doCalcReward', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_doCalcReward', 'doCalcReward', 'doCalcReward', 1, 120, 5),
('MQR_ExternalCommissionCalc_doneSettle', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_doneSettle', 'doneSettle', 'doneSettle', 1, 120, 6),
('MQR_ExternalCommissionCalc_handler', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ExternalCommissionCalc_planName', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_planName', 'planName', 'planName', 1, 120, 8),
('MQR_ExternalCommissionCalc_remark', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ExternalCommissionCalc_settleDate', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_settleDate', 'settleDate', 'settleDate', 1, 120, 10),
('MQR_ExternalCommissionCalc_srcMActivityOid', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ExternalCommissionCalc_srcMClassOid', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ExternalCommissionCalc_srcVoucherID', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ExternalCommissionCalc_srcVoucherOid', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ExternalCommissionCalc_totalPrecisionCalcType', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_totalPrecisionCalcType', 'totalPrecisionCalcType', 'totalPrecisionCalcType', 1, 120, 15),
('MQR_ExternalCommissionCalc_vocherSource', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ExternalCommissionCalc_department', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_department', 'department', 'department', 1, 120, 17),
('MQR_ExternalCommissionCalc_gestor', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ExternalCommissionCalc_project', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_project', 'project', 'project', 1, 120, 19),
('MQR_ExternalCommissionCalc_saleChannel', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_saleChannel', 'saleChannel', 'saleChannel', 1, 120, 20),
('MQR_ExternalCommissionCalc_status', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExternalCommissionCalc_voucherID', 'MQS_ExternalCommissionCalc', 'MPR_ExternalCommissionCalc_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExternalCommissionCalc', 'ExternalCommissionCalc', 'ExternalCommissionCalc', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_ExternalCommissionCalc', 'MUM_ExternalCommissionCalc', 'MQS_ExternalCommissionCalc');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExternalCommissionCalc_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExternalCommissionCalc'),
('MAA_ExternalCommissionCalc_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExternalCommissionCalc');

-- ExternalCommissionSettle (org.evlaren.salemangement.commissionmanagement.main.ExternalCommissionSettleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExternalCommissionSettle', 'ExternalCommissionSettle', 'ExternalCommissionSettle', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExternalCommissionSettle', 'ExternalCommissionSettle_default', 'ExternalCommissionSettle默认方案', 1, 1, 1, 'MC_ExternalCommissionSettle');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExternalCommissionSettle_voucherID', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ExternalCommissionSettle_voucherDate', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ExternalCommissionSettle_commissionPosition', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 3),
('MQR_ExternalCommissionSettle_handler', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ExternalCommissionSettle_planName', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_planName', 'planName', 'planName', 1, 120, 5),
('MQR_ExternalCommissionSettle_remark', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ExternalCommissionSettle_settleEndDate', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_settleEndDate', 'settleEndDate', 'settleEndDate', 1, 120, 7),
('MQR_ExternalCommissionSettle_srcMActivityOid', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_ExternalCommissionSettle_srcMClassOid', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_ExternalCommissionSettle_srcVoucherID', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_ExternalCommissionSettle_srcVoucherOid', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_ExternalCommissionSettle_vocherSource', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_ExternalCommissionSettle_department', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_department', 'department', 'department', 1, 120, 13),
('MQR_ExternalCommissionSettle_gestor', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ExternalCommissionSettle_project', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_project', 'project', 'project', 1, 120, 15),
('MQR_ExternalCommissionSettle_creator', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_creator', 'creator', 'creator', 1, 120, 16),
('MQR_ExternalCommissionSettle_company', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_company', 'company', 'company', 1, 120, 17),
('MQR_ExternalCommissionSettle_status', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExternalCommissionSettle_voucherID', 'MQS_ExternalCommissionSettle', 'MPR_ExternalCommissionSettle_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExternalCommissionSettle', 'ExternalCommissionSettle', 'ExternalCommissionSettle', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_ExternalCommissionSettle', 'MUM_ExternalCommissionSettle', 'MQS_ExternalCommissionSettle');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExternalCommissionSettle_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExternalCommissionSettle'),
('MAA_ExternalCommissionSettle_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExternalCommissionSettle');

-- InternalCommissionCalc (org.evlaren.salemangement.commissionmanagement.main.InternalCommissionCalcMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InternalCommissionCalc', 'InternalCommissionCalc', 'InternalCommissionCalc', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InternalCommissionCalc', 'InternalCommissionCalc_default', 'InternalCommissionCalc默认方案', 1, 1, 1, 'MC_InternalCommissionCalc');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InternalCommissionCalc_voucherID', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InternalCommissionCalc_voucherDate', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InternalCommissionCalc_calcEndDate', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_calcEndDate', 'calcEndDate', 'calcEndDate', 1, 120, 3),
('MQR_InternalCommissionCalc_commissionPosition', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 4),
('MQR_InternalCommissionCalc_doCalcReward', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_doCalcReward', 'doCalcReward', 'doCalcReward', 1, 120, 5),
('MQR_InternalCommissionCalc_doneSettle', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_doneSettle', 'doneSettle', 'doneSettle', 1, 120, 6),
('MQR_InternalCommissionCalc_handler', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_handler', 'handler', 'handler', 1, 120, 7),
('MQR_InternalCommissionCalc_planName', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_planName', 'planName', 'planName', 1, 120, 8),
('MQR_InternalCommissionCalc_remark', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_remark', 'remark', 'remark', 1, 120, 9),
('MQR_InternalCommissionCalc_settleDate', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_settleDate', 'settleDate', 'settleDate', 1, 120, 10),
('MQR_InternalCommissionCalc_srcMActivityOid', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_InternalCommissionCalc_srcMClassOid', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_InternalCommissionCalc_srcVoucherID', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_InternalCommissionCalc_srcVoucherOid', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_InternalCommissionCalc_totalPrecisionCalcType', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_totalPrecisionCalcType', 'totalPrecisionCalcType', 'totalPrecisionCalcType', 1, 120, 15),
('MQR_InternalCommissionCalc_vocherSource', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_InternalCommissionCalc_department', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_department', 'department', 'department', 1, 120, 17),
('MQR_InternalCommissionCalc_gestor', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_InternalCommissionCalc_project', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_project', 'project', 'project', 1, 120, 19),
('MQR_InternalCommissionCalc_creator', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_creator', 'creator', 'creator', 1, 120, 20),
('MQR_InternalCommissionCalc_status', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InternalCommissionCalc_voucherID', 'MQS_InternalCommissionCalc', 'MPR_InternalCommissionCalc_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InternalCommissionCalc', 'InternalCommissionCalc', 'InternalCommissionCalc', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_InternalCommissionCalc', 'MUM_InternalCommissionCalc', 'MQS_InternalCommissionCalc');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InternalCommissionCalc_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InternalCommissionCalc'),
('MAA_InternalCommissionCalc_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InternalCommissionCalc');

-- InternalCommissionPlan (org.evlaren.salemangement.commissionmanagement.main.InternalCommissionPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InternalCommissionPlan', 'InternalCommissionPlan', 'InternalCommissionPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InternalCommissionPlan', 'InternalCommissionPlan_default', 'InternalCommissionPlan默认方案', 1, 1, 1, 'MC_InternalCommissionPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InternalCommissionPlan_voucherID', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InternalCommissionPlan_code', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_code', 'code', 'code', 1, 120, 2),
('MQR_InternalCommissionPlan_name', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_name', 'name', 'name', 1, 120, 3),
('MQR_InternalCommissionPlan_voucherDate', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_InternalCommissionPlan_commissionCondition', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_commissionCondition', 'commissionCondition', 'commissionCondition', 1, 120, 5),
('MQR_InternalCommissionPlan_commissionPosition', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 6),
('MQR_InternalCommissionPlan_decimalPlaces', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_decimalPlaces', 'decimalPlaces', 'decimalPlaces', 1, 120, 7),
('MQR_InternalCommissionPlan_departMonth', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_departMonth', 'departMonth', 'departMonth', 1, 120, 8),
('MQR_InternalCommissionPlan_handler', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_handler', 'handler', 'handler', 1, 120, 9),
('MQR_InternalCommissionPlan_paymentModeStr', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_paymentModeStr', 'paymentModeStr', 'paymentModeStr', 1, 120, 10),
('MQR_InternalCommissionPlan_reachRate', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_reachRate', 'reachRate', 'reachRate', 1, 120, 11),
('MQR_InternalCommissionPlan_remark', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_remark', 'remark', 'remark', 1, 120, 12),
('MQR_InternalCommissionPlan_srcMActivityOid', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_InternalCommissionPlan_srcMClassOid', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_InternalCommissionPlan_srcVoucherID', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_InternalCommissionPlan_srcVoucherOid', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_InternalCommissionPlan_validBeginMonth', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_validBeginMonth', 'validBeginMonth', 'validBeginMonth', 1, 120, 17),
('MQR_InternalCommissionPlan_validBeginYear', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_validBeginYear', 'validBeginYear', 'validBeginYear', 1, 120, 18),
('MQR_InternalCommissionPlan_validEndMonth', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_validEndMonth', 'validEndMonth', 'validEndMonth', 1, 120, 19),
('MQR_InternalCommissionPlan_validEndYear', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_validEndYear', 'validEndYear', 'validEndYear', 1, 120, 20),
('MQR_InternalCommissionPlan_status', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InternalCommissionPlan_voucherID', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_InternalCommissionPlan_code', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_code', 'code', 'code', 8, 1, 2),
('MQC_InternalCommissionPlan_name', 'MQS_InternalCommissionPlan', 'MPR_InternalCommissionPlan_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InternalCommissionPlan', 'InternalCommissionPlan', 'InternalCommissionPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_InternalCommissionPlan', 'MUM_InternalCommissionPlan', 'MQS_InternalCommissionPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InternalCommissionPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InternalCommissionPlan'),
('MAA_InternalCommissionPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InternalCommissionPlan');

-- InternalCommissionSettle (org.evlaren.salemangement.commissionmanagement.main.InternalCommissionSettleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InternalCommissionSettle', 'InternalCommissionSettle', 'InternalCommissionSettle', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InternalCommissionSettle', 'InternalCommissionSettle_default', 'InternalCommissionSettle默认方案', 1, 1, 1, 'MC_InternalCommissionSettle');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InternalCommissionSettle_voucherID', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InternalCommissionSettle_voucherDate', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InternalCommissionSettle_commissionPosition', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 3),
('MQR_InternalCommissionSettle_handler', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_handler', 'handler', 'handler', 1, 120, 4),
('MQR_InternalCommissionSettle_planName', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_planName', 'planName', 'planName', 1, 120, 5),
('MQR_InternalCommissionSettle_remark', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_remark', 'remark', 'remark', 1, 120, 6),
('MQR_InternalCommissionSettle_settleEndDate', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_settleEndDate', 'settleEndDate', 'settleEndDate', 1, 120, 7),
('MQR_InternalCommissionSettle_srcMActivityOid', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_InternalCommissionSettle_srcMClassOid', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_InternalCommissionSettle_srcVoucherID', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_InternalCommissionSettle_srcVoucherOid', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_InternalCommissionSettle_vocherSource', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_InternalCommissionSettle_department', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_department', 'department', 'department', 1, 120, 13),
('MQR_InternalCommissionSettle_extraDiscount', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_extraDiscount', 'extraDiscount', 'extraDiscount', 1, 120, 14),
('MQR_InternalCommissionSettle_gestor', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_InternalCommissionSettle_project', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_project', 'project', 'project', 1, 120, 16),
('MQR_InternalCommissionSettle_creator', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_creator', 'creator', 'creator', 1, 120, 17),
('MQR_InternalCommissionSettle_company', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_company', 'company', 'company', 1, 120, 18),
('MQR_InternalCommissionSettle_status', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InternalCommissionSettle_voucherID', 'MQS_InternalCommissionSettle', 'MPR_InternalCommissionSettle_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InternalCommissionSettle', 'InternalCommissionSettle', 'InternalCommissionSettle', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_InternalCommissionSettle', 'MUM_InternalCommissionSettle', 'MQS_InternalCommissionSettle');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InternalCommissionSettle_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InternalCommissionSettle'),
('MAA_InternalCommissionSettle_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InternalCommissionSettle');

-- InternalRewardPlan (org.evlaren.salemangement.commissionmanagement.main.InternalRewardPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InternalRewardPlan', 'InternalRewardPlan', 'InternalRewardPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InternalRewardPlan', 'InternalRewardPlan_default', 'InternalRewardPlan默认方案', 1, 1, 1, 'MC_InternalRewardPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InternalRewardPlan_voucherID', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InternalRewardPlan_code', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_code', 'code', 'code', 1, 120, 2),
('MQR_InternalRewardPlan_name', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_name', 'name', 'name', 1, 120, 3),
('MQR_InternalRewardPlan_voucherDate', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_InternalRewardPlan_commissionCondition', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_commissionCondition', 'commissionCondition', 'commissionCondition', 1, 120, 5),
('MQR_InternalRewardPlan_commissionPosition', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_commissionPosition', 'commissionPosition', 'commissionPosition', 1, 120, 6),
('MQR_InternalRewardPlan_decimalPlaces', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_decimalPlaces', 'decimalPlaces', 'decimalPlaces', 1, 120, 7),
('MQR_InternalRewardPlan_handler', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_handler', 'handler', 'handler', 1, 120, 8),
('MQR_InternalRewardPlan_remark', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_remark', 'remark', 'remark', 1, 120, 9),
('MQR_InternalRewardPlan_srcMActivityOid', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_InternalRewardPlan_srcMClassOid', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_InternalRewardPlan_srcVoucherID', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_InternalRewardPlan_srcVoucherOid', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_InternalRewardPlan_validBeginMonth', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_validBeginMonth', 'validBeginMonth', 'validBeginMonth', 1, 120, 14),
('MQR_InternalRewardPlan_validBeginYear', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_validBeginYear', 'validBeginYear', 'validBeginYear', 1, 120, 15),
('MQR_InternalRewardPlan_validEndMonth', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_validEndMonth', 'validEndMonth', 'validEndMonth', 1, 120, 16),
('MQR_InternalRewardPlan_validEndYear', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_validEndYear', 'validEndYear', 'validEndYear', 1, 120, 17),
('MQR_InternalRewardPlan_vocherSource', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_InternalRewardPlan_department', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_department', 'department', 'department', 1, 120, 19),
('MQR_InternalRewardPlan_gestor', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_InternalRewardPlan_status', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InternalRewardPlan_voucherID', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_InternalRewardPlan_code', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_code', 'code', 'code', 8, 1, 2),
('MQC_InternalRewardPlan_name', 'MQS_InternalRewardPlan', 'MPR_InternalRewardPlan_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InternalRewardPlan', 'InternalRewardPlan', 'InternalRewardPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_InternalRewardPlan', 'MUM_InternalRewardPlan', 'MQS_InternalRewardPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InternalRewardPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InternalRewardPlan'),
('MAA_InternalRewardPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InternalRewardPlan');

-- SubscribeHandOver (org.evlaren.salemangement.commissionmanagement.main.SubscribeHandOverMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubscribeHandOver', 'SubscribeHandOver', 'SubscribeHandOver', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SubscribeHandOver', 'SubscribeHandOver_default', 'SubscribeHandOver默认方案', 1, 1, 1, 'MC_SubscribeHandOver');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SubscribeHandOver_voucherID', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SubscribeHandOver_voucherDate', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SubscribeHandOver_handler', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SubscribeHandOver_remark', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SubscribeHandOver_srcMActivityOid', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_SubscribeHandOver_srcMClassOid', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_SubscribeHandOver_srcVoucherID', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_SubscribeHandOver_srcVoucherOid', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_SubscribeHandOver_vocherSource', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_SubscribeHandOver_department', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_department', 'department', 'department', 1, 120, 10),
('MQR_SubscribeHandOver_gestor', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_SubscribeHandOver_newSale', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_newSale', 'newSale', 'newSale', 1, 120, 12),
('MQR_SubscribeHandOver_oldSale', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_oldSale', 'oldSale', 'oldSale', 1, 120, 13),
('MQR_SubscribeHandOver_project', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_project', 'project', 'project', 1, 120, 14),
('MQR_SubscribeHandOver_creator', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_creator', 'creator', 'creator', 1, 120, 15),
('MQR_SubscribeHandOver_company', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_company', 'company', 'company', 1, 120, 16),
('MQR_SubscribeHandOver_status', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SubscribeHandOver_voucherID', 'MQS_SubscribeHandOver', 'MPR_SubscribeHandOver_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubscribeHandOver', 'SubscribeHandOver', 'SubscribeHandOver', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_commissionmanagement', 'MC_SubscribeHandOver', 'MUM_SubscribeHandOver', 'MQS_SubscribeHandOver');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubscribeHandOver_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubscribeHandOver'),
('MAA_SubscribeHandOver_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubscribeHandOver');

-- CertificateCategory (org.evlaren.salemangement.financeinterface.main.CertificateCategoryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CertificateCategory', 'CertificateCategory', 'CertificateCategory', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CertificateCategory', 'CertificateCategory_default', 'CertificateCategory默认方案', 1, 1, 1, 'MC_CertificateCategory');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CertificateCategory_code', 'MQS_CertificateCategory', 'MPR_CertificateCategory_code', 'code', 'code', 1, 120, 1),
('MQR_CertificateCategory_name', 'MQS_CertificateCategory', 'MPR_CertificateCategory_name', 'name', 'name', 1, 120, 2),
('MQR_CertificateCategory_certificateType', 'MQS_CertificateCategory', 'MPR_CertificateCategory_certificateType', 'certificateType', 'certificateType', 1, 120, 3),
('MQR_CertificateCategory_remark', 'MQS_CertificateCategory', 'MPR_CertificateCategory_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CertificateCategory_creator', 'MQS_CertificateCategory', 'MPR_CertificateCategory_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CertificateCategory_company', 'MQS_CertificateCategory', 'MPR_CertificateCategory_company', 'company', 'company', 1, 120, 6),
('MQR_CertificateCategory_status', 'MQS_CertificateCategory', 'MPR_CertificateCategory_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CertificateCategory_code', 'MQS_CertificateCategory', 'MPR_CertificateCategory_code', 'code', 'code', 8, 1, 1),
('MQC_CertificateCategory_name', 'MQS_CertificateCategory', 'MPR_CertificateCategory_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CertificateCategory_code', 'MPR_CertificateCategory_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CertificateCategory', 'CertificateCategory', 'CertificateCategory', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_CertificateCategory', 'MUM_CertificateCategory', 'MQS_CertificateCategory');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CertificateCategory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CertificateCategory'),
('MAA_CertificateCategory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CertificateCategory');

-- CertificateEdit (org.evlaren.salemangement.financeinterface.main.CertificateEditMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CertificateEdit', 'CertificateEdit', 'CertificateEdit', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CertificateEdit', 'CertificateEdit_default', 'CertificateEdit默认方案', 1, 1, 1, 'MC_CertificateEdit');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CertificateEdit_voucherID', 'MQS_CertificateEdit', 'MPR_CertificateEdit_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CertificateEdit_voucherDate', 'MQS_CertificateEdit', 'MPR_CertificateEdit_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CertificateEdit_attachment', 'MQS_CertificateEdit', 'MPR_CertificateEdit_attachment', 'attachment', 'attachment', 1, 120, 3),
('MQR_CertificateEdit_autoCom', 'MQS_CertificateEdit', 'MPR_CertificateEdit_autoCom', 'autoCom', 'autoCom', 1, 120, 4),
('MQR_CertificateEdit_certiType', 'MQS_CertificateEdit', 'MPR_CertificateEdit_certiType', 'certiType', 'certiType', 1, 120, 5),
('MQR_CertificateEdit_financeStr', 'MQS_CertificateEdit', 'MPR_CertificateEdit_financeStr', 'financeStr', 'financeStr', 1, 120, 6),
('MQR_CertificateEdit_handler', 'MQS_CertificateEdit', 'MPR_CertificateEdit_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CertificateEdit_loseInfo', 'MQS_CertificateEdit', 'MPR_CertificateEdit_loseInfo', 'loseInfo', 'loseInfo', 1, 120, 8),
('MQR_CertificateEdit_outId', 'MQS_CertificateEdit', 'MPR_CertificateEdit_outId', 'outId', 'outId', 1, 120, 9),
('MQR_CertificateEdit_outVoucherDate', 'MQS_CertificateEdit', 'MPR_CertificateEdit_outVoucherDate', 'outVoucherDate', 'outVoucherDate', 1, 120, 10),
('MQR_CertificateEdit_remark', 'MQS_CertificateEdit', 'MPR_CertificateEdit_remark', 'remark', 'remark', 1, 120, 11),
('MQR_CertificateEdit_srcMActivityOid', 'MQS_CertificateEdit', 'MPR_CertificateEdit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_CertificateEdit_srcMClassOid', 'MQS_CertificateEdit', 'MPR_CertificateEdit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_CertificateEdit_srcVoucherID', 'MQS_CertificateEdit', 'MPR_CertificateEdit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_CertificateEdit_srcVoucherOid', 'MQS_CertificateEdit', 'MPR_CertificateEdit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_CertificateEdit_vocherSource', 'MQS_CertificateEdit', 'MPR_CertificateEdit_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_CertificateEdit_voucherClassCode', 'MQS_CertificateEdit', 'MPR_CertificateEdit_voucherClassCode', 'voucherClassCode', 'voucherClassCode', 1, 120, 17),
('MQR_CertificateEdit_voucherOids', 'MQS_CertificateEdit', 'MPR_CertificateEdit_voucherOids', 'voucherOids', 'voucherOids', 1, 120, 18),
('MQR_CertificateEdit_certificateCategory', 'MQS_CertificateEdit', 'MPR_CertificateEdit_certificateCategory', 'certificateCategory', 'certificateCategory', 1, 120, 19),
('MQR_CertificateEdit_financeInterface', 'MQS_CertificateEdit', 'MPR_CertificateEdit_financeInterface', 'financeInterface', 'financeInterface', 1, 120, 20),
('MQR_CertificateEdit_status', 'MQS_CertificateEdit', 'MPR_CertificateEdit_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CertificateEdit_voucherID', 'MQS_CertificateEdit', 'MPR_CertificateEdit_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CertificateEdit', 'CertificateEdit', 'CertificateEdit', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_CertificateEdit', 'MUM_CertificateEdit', 'MQS_CertificateEdit');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CertificateEdit_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CertificateEdit'),
('MAA_CertificateEdit_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CertificateEdit');

-- CertificateEditReport (org.evlaren.salemangement.financeinterface.main.CertificateEditReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CertificateEditReport', 'CertificateEditReport', 'CertificateEditReport', 0);

-- CertificateOutFileReport (org.evlaren.salemangement.financeinterface.main.CertificateOutFileReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CertificateOutFileReport', 'CertificateOutFileReport', 'CertificateOutFileReport', 0);

-- CertificateTemplate (org.evlaren.salemangement.financeinterface.main.CertificateTemplateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CertificateTemplate', 'CertificateTemplate', 'CertificateTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CertificateTemplate', 'CertificateTemplate_default', 'CertificateTemplate默认方案', 1, 1, 1, 'MC_CertificateTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CertificateTemplate_code', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_CertificateTemplate_name', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_CertificateTemplate_builtIn', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_builtIn', 'builtIn', 'builtIn', 1, 120, 3),
('MQR_CertificateTemplate_fileName', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_fileName', 'fileName', 'fileName', 1, 120, 4),
('MQR_CertificateTemplate_outputFileFormat', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_outputFileFormat', 'outputFileFormat', 'outputFileFormat', 1, 120, 5),
('MQR_CertificateTemplate_remark', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CertificateTemplate_financeSoftwareVersion', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_financeSoftwareVersion', 'financeSoftwareVersion', 'financeSoftwareVersion', 1, 120, 7),
('MQR_CertificateTemplate_creator', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_creator', 'creator', 'creator', 1, 120, 8),
('MQR_CertificateTemplate_company', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_company', 'company', 'company', 1, 120, 9),
('MQR_CertificateTemplate_status', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CertificateTemplate_code', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_CertificateTemplate_name', 'MQS_CertificateTemplate', 'MPR_CertificateTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CertificateTemplate_code', 'MPR_CertificateTemplate_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CertificateTemplate', 'CertificateTemplate', 'CertificateTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_CertificateTemplate', 'MUM_CertificateTemplate', 'MQS_CertificateTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CertificateTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CertificateTemplate'),
('MAA_CertificateTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CertificateTemplate');

-- CollectionRecord (org.evlaren.salemangement.financeinterface.main.CollectionRecordMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CollectionRecord', 'CollectionRecord', 'CollectionRecord', 0);

-- CostBillRecordReport (org.evlaren.salemangement.financeinterface.main.CostBillRecordReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostBillRecordReport', 'CostBillRecordReport', 'CostBillRecordReport', 0);

-- CredentiRuleSetting (org.evlaren.salemangement.financeinterface.main.CredentiRuleSettingMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CredentiRuleSetting', 'CredentiRuleSetting', 'CredentiRuleSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CredentiRuleSetting', 'CredentiRuleSetting_default', 'CredentiRuleSetting默认方案', 1, 1, 1, 'MC_CredentiRuleSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CredentiRuleSetting_voucherID', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CredentiRuleSetting_name', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_name', 'name', 'name', 1, 120, 2),
('MQR_CredentiRuleSetting_voucherDate', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_CredentiRuleSetting_condition', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_condition', 'condition', 'condition', 1, 120, 4),
('MQR_CredentiRuleSetting_enable', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_enable', 'enable', 'enable', 1, 120, 5),
('MQR_CredentiRuleSetting_finBusinessType', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_finBusinessType', 'finBusinessType', 'finBusinessType', 1, 120, 6),
('MQR_CredentiRuleSetting_handler', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CredentiRuleSetting_paperType', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_paperType', 'paperType', 'paperType', 1, 120, 8),
('MQR_CredentiRuleSetting_paperTypeStr', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_paperTypeStr', 'paperTypeStr', 'paperTypeStr', 1, 120, 9),
('MQR_CredentiRuleSetting_remark', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_remark', 'remark', 'remark', 1, 120, 10),
('MQR_CredentiRuleSetting_srcMActivityOid', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_CredentiRuleSetting_srcMClassOid', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_CredentiRuleSetting_srcVoucherID', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_CredentiRuleSetting_srcVoucherOid', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_CredentiRuleSetting_vocherSource', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_CredentiRuleSetting_accountBook', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_accountBook', 'accountBook', 'accountBook', 1, 120, 16),
('MQR_CredentiRuleSetting_certificateCategory', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_certificateCategory', 'certificateCategory', 'certificateCategory', 1, 120, 17),
('MQR_CredentiRuleSetting_certificateCategoryZ', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_certificateCategoryZ', 'certificateCategoryZ', 'certificateCategoryZ', 1, 120, 18),
('MQR_CredentiRuleSetting_gestor', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_CredentiRuleSetting_creator', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_creator', 'creator', 'creator', 1, 120, 20),
('MQR_CredentiRuleSetting_status', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CredentiRuleSetting_voucherID', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CredentiRuleSetting_name', 'MQS_CredentiRuleSetting', 'MPR_CredentiRuleSetting_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CredentiRuleSetting', 'CredentiRuleSetting', 'CredentiRuleSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_CredentiRuleSetting', 'MUM_CredentiRuleSetting', 'MQS_CredentiRuleSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CredentiRuleSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CredentiRuleSetting'),
('MAA_CredentiRuleSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CredentiRuleSetting');

-- CredentiRuleSettingReport (org.evlaren.salemangement.financeinterface.main.CredentiRuleSettingReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CredentiRuleSettingReport', 'CredentiRuleSettingReport', 'CredentiRuleSettingReport', 0);

-- FinanceInterfaceSetting (org.evlaren.salemangement.financeinterface.main.FinanceInterfaceSettingMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceInterfaceSetting', 'FinanceInterfaceSetting', 'FinanceInterfaceSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceInterfaceSetting', 'FinanceInterfaceSetting_default', 'FinanceInterfaceSetting默认方案', 1, 1, 1, 'MC_FinanceInterfaceSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceInterfaceSetting_code', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_code', 'code', 'code', 1, 120, 1),
('MQR_FinanceInterfaceSetting_name', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_name', 'name', 'name', 1, 120, 2),
('MQR_FinanceInterfaceSetting_certificateGenerateTime', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_certificateGenerateTime', 'certificateGenerateTime', 'certificateGenerateTime', 1, 120, 3),
('MQR_FinanceInterfaceSetting_contractScope', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_contractScope', 'contractScope', 'contractScope', 1, 120, 4),
('MQR_FinanceInterfaceSetting_correspondingFinanceAccounts', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_correspondingFinanceAccounts', 'correspondingFinanceAccounts', 'correspondingFinanceAccounts', 1, 120, 5),
('MQR_FinanceInterfaceSetting_dataCenter', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_dataCenter', 'dataCenter', 'dataCenter', 1, 120, 6),
('MQR_FinanceInterfaceSetting_databaseType', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_databaseType', 'databaseType', 'databaseType', 1, 120, 7),
('MQR_FinanceInterfaceSetting_financeCompanyName', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_financeCompanyName', 'financeCompanyName', 'financeCompanyName', 1, 120, 8),
('MQR_FinanceInterfaceSetting_interfaceMode', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_interfaceMode', 'interfaceMode', 'interfaceMode', 1, 120, 9),
('MQR_FinanceInterfaceSetting_kingdeePassword', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_kingdeePassword', 'kingdeePassword', 'kingdeePassword', 1, 120, 10),
('MQR_FinanceInterfaceSetting_kingdeeUserName', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_kingdeeUserName', 'kingdeeUserName', 'kingdeeUserName', 1, 120, 11),
('MQR_FinanceInterfaceSetting_languages', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_languages', 'languages', 'languages', 1, 120, 12),
('MQR_FinanceInterfaceSetting_leaf', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_leaf', 'leaf', 'leaf', 1, 120, 13),
('MQR_FinanceInterfaceSetting_menuOid', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_menuOid', 'menuOid', 'menuOid', 1, 120, 14),
('MQR_FinanceInterfaceSetting_posFeeProcessingMode', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_posFeeProcessingMode', 'posFeeProcessingMode', 'posFeeProcessingMode', 1, 120, 15),
('MQR_FinanceInterfaceSetting_remark', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_remark', 'remark', 'remark', 1, 120, 16),
('MQR_FinanceInterfaceSetting_settingType', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_settingType', 'settingType', 'settingType', 1, 120, 17),
('MQR_FinanceInterfaceSetting_solution', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_solution', 'solution', 'solution', 1, 120, 18),
('MQR_FinanceInterfaceSetting_sourceSystem', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_sourceSystem', 'sourceSystem', 'sourceSystem', 1, 120, 19),
('MQR_FinanceInterfaceSetting_struId', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_struId', 'struId', 'struId', 1, 120, 20),
('MQR_FinanceInterfaceSetting_status', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceInterfaceSetting_code', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_code', 'code', 'code', 8, 1, 1),
('MQC_FinanceInterfaceSetting_name', 'MQS_FinanceInterfaceSetting', 'MPR_FinanceInterfaceSetting_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FinanceInterfaceSetting_code', 'MPR_FinanceInterfaceSetting_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceInterfaceSetting', 'FinanceInterfaceSetting', 'FinanceInterfaceSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_FinanceInterfaceSetting', 'MUM_FinanceInterfaceSetting', 'MQS_FinanceInterfaceSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceInterfaceSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FinanceInterfaceSetting'),
('MAA_FinanceInterfaceSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FinanceInterfaceSetting');

-- FinanceSoftwareVersionManagement (org.evlaren.salemangement.financeinterface.main.FinanceSoftwareVersionManagementMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement_default', 'FinanceSoftwareVersionManagement默认方案', 1, 1, 1, 'MC_FinanceSoftwareVersionManagement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FinanceSoftwareVersionManagement_code', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_code', 'code', 'code', 1, 120, 1),
('MQR_FinanceSoftwareVersionManagement_name', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_name', 'name', 'name', 1, 120, 2),
('MQR_FinanceSoftwareVersionManagement_builtIn', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_builtIn', 'builtIn', 'builtIn', 1, 120, 3),
('MQR_FinanceSoftwareVersionManagement_interfaceMode', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_interfaceMode', 'interfaceMode', 'interfaceMode', 1, 120, 4),
('MQR_FinanceSoftwareVersionManagement_remark', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_remark', 'remark', 'remark', 1, 120, 5),
('MQR_FinanceSoftwareVersionManagement_softwareType', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_softwareType', 'softwareType', 'softwareType', 1, 120, 6),
('MQR_FinanceSoftwareVersionManagement_transmissionMethod', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_transmissionMethod', 'transmissionMethod', 'transmissionMethod', 1, 120, 7),
('MQR_FinanceSoftwareVersionManagement_creator', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_creator', 'creator', 'creator', 1, 120, 8),
('MQR_FinanceSoftwareVersionManagement_company', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_company', 'company', 'company', 1, 120, 9),
('MQR_FinanceSoftwareVersionManagement_status', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FinanceSoftwareVersionManagement_code', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_code', 'code', 'code', 8, 1, 1),
('MQC_FinanceSoftwareVersionManagement_name', 'MQS_FinanceSoftwareVersionManagement', 'MPR_FinanceSoftwareVersionManagement_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FinanceSoftwareVersionManagement_code', 'MPR_FinanceSoftwareVersionManagement_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financeinterface', 'MC_FinanceSoftwareVersionManagement', 'MUM_FinanceSoftwareVersionManagement', 'MQS_FinanceSoftwareVersionManagement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FinanceSoftwareVersionManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FinanceSoftwareVersionManagement'),
('MAA_FinanceSoftwareVersionManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FinanceSoftwareVersionManagement');

-- RentCollectionRecord (org.evlaren.salemangement.financeinterface.main.RentCollectionRecordMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentCollectionRecord', 'RentCollectionRecord', 'RentCollectionRecord', 0);

-- AdvancePayment (org.evlaren.salemangement.financemanagement.main.AdvancePaymentMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AdvancePayment', 'AdvancePayment', 'SaleFinanceCollectMake', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleFinanceCollectMake', 'SaleFinanceCollectMake_default', 'SaleFinanceCollectMake默认方案', 1, 1, 1, 'MC_SaleFinanceCollectMake');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleFinanceCollectMake_voucherID', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleFinanceCollectMake_voucherDate', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleFinanceCollectMake_amountSum', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_amountSum', 'amountSum', 'amountSum', 1, 120, 3),
('MQR_SaleFinanceCollectMake_saleOpporunity.customer.name', 'MQS_SaleFinanceCollectMake', 'MPR_Customer_name', 'saleOpporunity.customer.name', 'saleOpporunity.customer.name', 1, 120, 4),
('MQR_SaleFinanceCollectMake_room.name', 'MQS_SaleFinanceCollectMake', 'MPR_Room_name', 'room.name', 'room.name', 1, 120, 5),
('MQR_SaleFinanceCollectMake_billNo', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_billNo', 'billNo', 'billNo', 1, 120, 6),
('MQR_SaleFinanceCollectMake_billType', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_billType', 'billType', 'billType', 1, 120, 7),
('MQR_SaleFinanceCollectMake_certificateVoucher', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_certificateVoucher', 'certificateVoucher', 'certificateVoucher', 1, 120, 8),
('MQR_SaleFinanceCollectMake_chargeSettingOid', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_chargeSettingOid', 'chargeSettingOid', 'chargeSettingOid', 1, 120, 9),
('MQR_SaleFinanceCollectMake_collectType', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_collectType', 'collectType', 'collectType', 1, 120, 10),
('MQR_SaleFinanceCollectMake_electronicReceiptBillNumber', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_electronicReceiptBillNumber', 'electronicReceiptBillNumber', 'electronicReceiptBillNumber', 1, 120, 11),
('MQR_SaleFinanceCollectMake_electronicReceiptUrl', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_electronicReceiptUrl', 'electronicReceiptUrl', 'electronicReceiptUrl', 1, 120, 12),
('MQR_SaleFinanceCollectMake_handler', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_handler', 'handler', 'handler', 1, 120, 13),
('MQR_SaleFinanceCollectMake_noCreateCert', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_noCreateCert', 'noCreateCert', 'noCreateCert', 1, 120, 14),
('MQR_SaleFinanceCollectMake_outID', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_outID', 'outID', 'outID', 1, 120, 15),
('MQR_SaleFinanceCollectMake_payAgreementUrl', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_payAgreementUrl', 'payAgreementUrl', 'payAgreementUrl', 1, 120, 16),
('MQR_SaleFinanceCollectMake_payer', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_payer', 'payer', 'payer', 1, 120, 17),
('MQR_SaleFinanceCollectMake_posCode', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_posCode', 'posCode', 'posCode', 1, 120, 18),
('MQR_SaleFinanceCollectMake_qrCode', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_qrCode', 'qrCode', 'qrCode', 1, 120, 19),
('MQR_SaleFinanceCollectMake_remark', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_remark', 'remark', 'remark', 1, 120, 20),
('MQR_SaleFinanceCollectMake_status', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleFinanceCollectMake_voucherID', 'MQS_SaleFinanceCollectMake', 'MPR_SaleFinanceCollectMake_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AdvancePayment', 'AdvancePayment', 'SaleFinanceCollectMake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financemanagement', 'MC_SaleFinanceCollectMake', 'MUM_AdvancePayment', 'MQS_SaleFinanceCollectMake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AdvancePayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AdvancePayment'),
('MAA_AdvancePayment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AdvancePayment');

-- ChangeBillManage (org.evlaren.salemangement.financemanagement.main.ChangeBillManageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChangeBillManage', 'ChangeBillManage', 'SaleFinanceCollectMake', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ChangeBillManage', 'ChangeBillManage', 'SaleFinanceCollectMake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financemanagement', 'MC_SaleFinanceCollectMake', 'MUM_ChangeBillManage', 'MQS_SaleFinanceCollectMake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ChangeBillManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ChangeBillManage'),
('MAA_ChangeBillManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ChangeBillManage');

-- CollectFeeManage (org.evlaren.salemangement.financemanagement.main.CollectFeeManageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CollectFeeManage', 'CollectFeeManage', 'CollectFeeManage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CollectFeeManage', 'CollectFeeManage_default', 'CollectFeeManage默认方案', 1, 1, 1, 'MC_CollectFeeManage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CollectFeeManage_voucherID', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CollectFeeManage_voucherDate', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CollectFeeManage_adjustType', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_adjustType', 'adjustType', 'adjustType', 1, 120, 3),
('MQR_CollectFeeManage_calculFormula', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_calculFormula', 'calculFormula', 'calculFormula', 1, 120, 4),
('MQR_CollectFeeManage_calculFormulaName', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_calculFormulaName', 'calculFormulaName', 'calculFormulaName', 1, 120, 5),
('MQR_CollectFeeManage_handler', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_handler', 'handler', 'handler', 1, 120, 6),
('MQR_CollectFeeManage_payDate', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_payDate', 'payDate', 'payDate', 1, 120, 7),
('MQR_CollectFeeManage_remark', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_remark', 'remark', 'remark', 1, 120, 8),
('MQR_CollectFeeManage_srcMActivityOid', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_CollectFeeManage_srcMClassOid', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_CollectFeeManage_srcVoucherID', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_CollectFeeManage_srcVoucherOid', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_CollectFeeManage_vocherSource', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_CollectFeeManage_building', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_building', 'building', 'building', 1, 120, 14),
('MQR_CollectFeeManage_department', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_department', 'department', 'department', 1, 120, 15),
('MQR_CollectFeeManage_gestor', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_CollectFeeManage_moneyName', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_moneyName', 'moneyName', 'moneyName', 1, 120, 17),
('MQR_CollectFeeManage_project', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_project', 'project', 'project', 1, 120, 18),
('MQR_CollectFeeManage_creator', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_creator', 'creator', 'creator', 1, 120, 19),
('MQR_CollectFeeManage_company', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_company', 'company', 'company', 1, 120, 20),
('MQR_CollectFeeManage_status', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CollectFeeManage_voucherID', 'MQS_CollectFeeManage', 'MPR_CollectFeeManage_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CollectFeeManage', 'CollectFeeManage', 'CollectFeeManage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_fixedpricemanagement', 'MC_CollectFeeManage', 'MUM_CollectFeeManage', 'MQS_CollectFeeManage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CollectFeeManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CollectFeeManage'),
('MAA_CollectFeeManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CollectFeeManage');

-- RoomCollectManage (org.evlaren.salemangement.financemanagement.main.RoomCollectManageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomCollectManage', 'RoomCollectManage', 'SubscribeV', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomCollectManage', 'RoomCollectManage', 'SubscribeV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_sale', 'MC_SubscribeV', 'MUM_RoomCollectManage', 'MQS_SubscribeV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomCollectManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomCollectManage'),
('MAA_RoomCollectManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomCollectManage');

-- RowNumberCollectManage (org.evlaren.salemangement.financemanagement.main.RowNumberCollectManageMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RowNumberCollectManage', 'RowNumberCollectManage', 'RowNumber', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RowNumberCollectManage', 'RowNumberCollectManage', 'RowNumber', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_crm_customer', 'MC_RowNumber', 'MUM_RowNumberCollectManage', 'MQS_RowNumber');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RowNumberCollectManage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RowNumberCollectManage'),
('MAA_RowNumberCollectManage_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RowNumberCollectManage');

-- SaleCost (org.evlaren.salemangement.financemanagement.main.SaleCostMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleCost', 'SaleCost', 'SaleCost', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleCost', 'SaleCost_default', 'SaleCost默认方案', 1, 1, 1, 'MC_SaleCost');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleCost_voucherID', 'MQS_SaleCost', 'MPR_SaleCost_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleCost_voucherDate', 'MQS_SaleCost', 'MPR_SaleCost_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleCost_beginDate', 'MQS_SaleCost', 'MPR_SaleCost_beginDate', 'beginDate', 'beginDate', 1, 120, 3),
('MQR_SaleCost_contractAmount', 'MQS_SaleCost', 'MPR_SaleCost_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 4),
('MQR_SaleCost_contractCode', 'MQS_SaleCost', 'MPR_SaleCost_contractCode', 'contractCode', 'contractCode', 1, 120, 5),
('MQR_SaleCost_contractName', 'MQS_SaleCost', 'MPR_SaleCost_contractName', 'contractName', 'contractName', 1, 120, 6),
('MQR_SaleCost_contractYFName', 'MQS_SaleCost', 'MPR_SaleCost_contractYFName', 'contractYFName', 'contractYFName', 1, 120, 7),
('MQR_SaleCost_endDate', 'MQS_SaleCost', 'MPR_SaleCost_endDate', 'endDate', 'endDate', 1, 120, 8),
('MQR_SaleCost_handler', 'MQS_SaleCost', 'MPR_SaleCost_handler', 'handler', 'handler', 1, 120, 9),
('MQR_SaleCost_meetingContent', 'MQS_SaleCost', 'MPR_SaleCost_meetingContent', 'meetingContent', 'meetingContent', 1, 120, 10),
('MQR_SaleCost_payProgress', 'MQS_SaleCost', 'MPR_SaleCost_payProgress', 'payProgress', 'payProgress', 1, 120, 11),
('MQR_SaleCost_payedAmount', 'MQS_SaleCost', 'MPR_SaleCost_payedAmount', 'payedAmount', 'payedAmount', 1, 120, 12),
('MQR_SaleCost_remark', 'MQS_SaleCost', 'MPR_SaleCost_remark', 'remark', 'remark', 1, 120, 13),
('MQR_SaleCost_signDate', 'MQS_SaleCost', 'MPR_SaleCost_signDate', 'signDate', 'signDate', 1, 120, 14),
('MQR_SaleCost_srcMActivityOid', 'MQS_SaleCost', 'MPR_SaleCost_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_SaleCost_srcMClassOid', 'MQS_SaleCost', 'MPR_SaleCost_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_SaleCost_srcVoucherID', 'MQS_SaleCost', 'MPR_SaleCost_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_SaleCost_srcVoucherOid', 'MQS_SaleCost', 'MPR_SaleCost_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_SaleCost_surAmount', 'MQS_SaleCost', 'MPR_SaleCost_surAmount', 'surAmount', 'surAmount', 1, 120, 19),
('MQR_SaleCost_vocherSource', 'MQS_SaleCost', 'MPR_SaleCost_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_SaleCost_status', 'MQS_SaleCost', 'MPR_SaleCost_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleCost_voucherID', 'MQS_SaleCost', 'MPR_SaleCost_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleCost', 'SaleCost', 'SaleCost', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financemanagement', 'MC_SaleCost', 'MUM_SaleCost', 'MQS_SaleCost');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleCost_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleCost'),
('MAA_SaleCost_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleCost'),
('MAA_SaleCost_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleCost'),
('MAA_SaleCost_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleCost'),
('MAA_SaleCost_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleCost'),
('MAA_SaleCost_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleCost'),
('MAA_SaleCost_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleCost'),
('MAA_SaleCost_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleCost'),
('MAA_SaleCost_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleCost'),
('MAA_SaleCost_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleCost'),
('MAA_SaleCost_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleCost');

-- SaleFinanceCollectMake (org.evlaren.salemangement.financemanagement.main.SaleFinanceCollectMakeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleFinanceCollectMake', 'SaleFinanceCollectMake', 'SaleFinanceCollectMake', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleFinanceCollectMake', 'SaleFinanceCollectMake', 'SaleFinanceCollectMake', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financemanagement', 'MC_SaleFinanceCollectMake', 'MUM_SaleFinanceCollectMake', 'MQS_SaleFinanceCollectMake');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleFinanceCollectMake_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleFinanceCollectMake'),
('MAA_SaleFinanceCollectMake_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleFinanceCollectMake');

-- CollectionFeeSetting (org.evlaren.salemangement.fixedpricemanagement.main.CollectionFeeSettingMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CollectionFeeSetting', 'CollectionFeeSetting', 'CollectionFeeSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CollectionFeeSetting', 'CollectionFeeSetting_default', 'CollectionFeeSetting默认方案', 1, 1, 1, 'MC_CollectionFeeSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CollectionFeeSetting_voucherID', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CollectionFeeSetting_voucherDate', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CollectionFeeSetting_calculFormula', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_calculFormula', 'calculFormula', 'calculFormula', 1, 120, 3),
('MQR_CollectionFeeSetting_calculFormula_name', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_calculFormula_name', 'calculFormula_name', 'calculFormula_name', 1, 120, 4),
('MQR_CollectionFeeSetting_calculMethod', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_calculMethod', 'calculMethod', 'calculMethod', 1, 120, 5),
('MQR_CollectionFeeSetting_calculModel', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_calculModel', 'calculModel', 'calculModel', 1, 120, 6),
('MQR_CollectionFeeSetting_feeValue', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_feeValue', 'feeValue', 'feeValue', 1, 120, 7),
('MQR_CollectionFeeSetting_handler', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CollectionFeeSetting_remark', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_remark', 'remark', 'remark', 1, 120, 9),
('MQR_CollectionFeeSetting_srcMActivityOid', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_CollectionFeeSetting_srcMClassOid', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_CollectionFeeSetting_srcVoucherID', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_CollectionFeeSetting_srcVoucherOid', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_CollectionFeeSetting_vocherSource', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_CollectionFeeSetting_gestor', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_CollectionFeeSetting_moneyName', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_moneyName', 'moneyName', 'moneyName', 1, 120, 16),
('MQR_CollectionFeeSetting_project', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_project', 'project', 'project', 1, 120, 17),
('MQR_CollectionFeeSetting_creator', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_creator', 'creator', 'creator', 1, 120, 18),
('MQR_CollectionFeeSetting_company', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_company', 'company', 'company', 1, 120, 19),
('MQR_CollectionFeeSetting_status', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CollectionFeeSetting_voucherID', 'MQS_CollectionFeeSetting', 'MPR_CollectionFeeSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CollectionFeeSetting', 'CollectionFeeSetting', 'CollectionFeeSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_fixedpricemanagement', 'MC_CollectionFeeSetting', 'MUM_CollectionFeeSetting', 'MQS_CollectionFeeSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CollectionFeeSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CollectionFeeSetting'),
('MAA_CollectionFeeSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CollectionFeeSetting');

-- AdjustAreaPriceCheck (org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main.AdjustAreaPriceCheckMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AdjustAreaPriceCheck', 'AdjustAreaPriceCheck', 'RoomPriceManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomPriceManager', 'RoomPriceManager_default', 'RoomPriceManager默认方案', 1, 1, 1, 'MC_RoomPriceManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomPriceManager_voucherID', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RoomPriceManager_name', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_name', 'name', 'name', 1, 120, 2),
('MQR_RoomPriceManager_voucherDate', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_RoomPriceManager_executeDate', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_executeDate', 'executeDate', 'executeDate', 1, 120, 4),
('MQR_RoomPriceManager_handler', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_handler', 'handler', 'handler', 1, 120, 5),
('MQR_RoomPriceManager_priceAdjustType', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_priceAdjustType', 'priceAdjustType', 'priceAdjustType', 1, 120, 6),
('MQR_RoomPriceManager_remark', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_remark', 'remark', 'remark', 1, 120, 7),
('MQR_RoomPriceManager_saleRoomAdjust', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_saleRoomAdjust', 'saleRoomAdjust', 'saleRoomAdjust', 1, 120, 8),
('MQR_RoomPriceManager_srcMActivityOid', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_RoomPriceManager_srcMClassOid', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_RoomPriceManager_srcVoucherID', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_RoomPriceManager_srcVoucherOid', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_RoomPriceManager_vocherSource', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_RoomPriceManager_department', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_department', 'department', 'department', 1, 120, 14),
('MQR_RoomPriceManager_executor', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_executor', 'executor', 'executor', 1, 120, 15),
('MQR_RoomPriceManager_gestor', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_RoomPriceManager_project', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_project', 'project', 'project', 1, 120, 17),
('MQR_RoomPriceManager_creator', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_creator', 'creator', 'creator', 1, 120, 18),
('MQR_RoomPriceManager_company', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_company', 'company', 'company', 1, 120, 19),
('MQR_RoomPriceManager_status', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomPriceManager_voucherID', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_RoomPriceManager_name', 'MQS_RoomPriceManager', 'MPR_RoomPriceManager_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AdjustAreaPriceCheck', 'AdjustAreaPriceCheck', 'RoomPriceManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_fixedpricemanagement', 'MC_RoomPriceManager', 'MUM_AdjustAreaPriceCheck', 'MQS_RoomPriceManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AdjustAreaPriceCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AdjustAreaPriceCheck'),
('MAA_AdjustAreaPriceCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AdjustAreaPriceCheck');

-- OutRoomPriceCheck (org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main.OutRoomPriceCheckMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutRoomPriceCheck', 'OutRoomPriceCheck', 'RoomPriceManager', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutRoomPriceCheck', 'OutRoomPriceCheck', 'RoomPriceManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_fixedpricemanagement', 'MC_RoomPriceManager', 'MUM_OutRoomPriceCheck', 'MQS_RoomPriceManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutRoomPriceCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OutRoomPriceCheck'),
('MAA_OutRoomPriceCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OutRoomPriceCheck');

-- RoomPriceManager (org.evlaren.salemangement.fixedpricemanagement.pricemanagement.main.RoomPriceManagerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomPriceManager', 'RoomPriceManager', 'RoomPriceManager', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomPriceManager', 'RoomPriceManager', 'RoomPriceManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_fixedpricemanagement', 'MC_RoomPriceManager', 'MUM_RoomPriceManager', 'MQS_RoomPriceManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomPriceManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomPriceManager'),
('MAA_RoomPriceManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomPriceManager');

-- AdvertisingMedia (org.evlaren.salemangement.marketingpromotion.main.AdvertisingMediaMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AdvertisingMedia', 'AdvertisingMedia', 'AdvertisingMedia', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AdvertisingMedia', 'AdvertisingMedia_default', 'AdvertisingMedia默认方案', 1, 1, 1, 'MC_AdvertisingMedia');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AdvertisingMedia_code', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_code', 'code', 'code', 1, 120, 1),
('MQR_AdvertisingMedia_name', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_name', 'name', 'name', 1, 120, 2),
('MQR_AdvertisingMedia_voucherDate', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_AdvertisingMedia_deliveryMode', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_deliveryMode', 'deliveryMode', 'deliveryMode', 1, 120, 4),
('MQR_AdvertisingMedia_remark', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AdvertisingMedia_gestor', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_gestor', 'gestor', 'gestor', 1, 120, 6),
('MQR_AdvertisingMedia_creator', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_creator', 'creator', 'creator', 1, 120, 7),
('MQR_AdvertisingMedia_company', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_company', 'company', 'company', 1, 120, 8),
('MQR_AdvertisingMedia_status', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AdvertisingMedia_code', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_code', 'code', 'code', 8, 1, 1),
('MQC_AdvertisingMedia_name', 'MQS_AdvertisingMedia', 'MPR_AdvertisingMedia_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AdvertisingMedia_code', 'MPR_AdvertisingMedia_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AdvertisingMedia', 'AdvertisingMedia', 'AdvertisingMedia', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_AdvertisingMedia', 'MUM_AdvertisingMedia', 'MQS_AdvertisingMedia');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AdvertisingMedia_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AdvertisingMedia'),
('MAA_AdvertisingMedia_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AdvertisingMedia');

-- CompetitiveMarket (org.evlaren.salemangement.marketingpromotion.main.CompetitiveMarketMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompetitiveMarket', 'CompetitiveMarket', 'CompetitiveMarket', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompetitiveMarket', 'CompetitiveMarket_default', 'CompetitiveMarket默认方案', 1, 1, 1, 'MC_CompetitiveMarket');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompetitiveMarket_voucherID', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CompetitiveMarket_voucherDate', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CompetitiveMarket_address', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_address', 'address', 'address', 1, 120, 3),
('MQR_CompetitiveMarket_averagePrice', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_averagePrice', 'averagePrice', 'averagePrice', 1, 120, 4),
('MQR_CompetitiveMarket_buildingArea', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_buildingArea', 'buildingArea', 'buildingArea', 1, 120, 5),
('MQR_CompetitiveMarket_greeningRate', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_greeningRate', 'greeningRate', 'greeningRate', 1, 120, 6),
('MQR_CompetitiveMarket_groundArea', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_groundArea', 'groundArea', 'groundArea', 1, 120, 7),
('MQR_CompetitiveMarket_handler', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CompetitiveMarket_handoverDate', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_handoverDate', 'handoverDate', 'handoverDate', 1, 120, 9),
('MQR_CompetitiveMarket_highPrice', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_highPrice', 'highPrice', 'highPrice', 1, 120, 10),
('MQR_CompetitiveMarket_invest', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_invest', 'invest', 'invest', 1, 120, 11),
('MQR_CompetitiveMarket_lowerPrice', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_lowerPrice', 'lowerPrice', 'lowerPrice', 1, 120, 12),
('MQR_CompetitiveMarket_openingDate', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_openingDate', 'openingDate', 'openingDate', 1, 120, 13),
('MQR_CompetitiveMarket_parkingPrice', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_parkingPrice', 'parkingPrice', 'parkingPrice', 1, 120, 14),
('MQR_CompetitiveMarket_projectName', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_projectName', 'projectName', 'projectName', 1, 120, 15),
('MQR_CompetitiveMarket_propertyCompany', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_propertyCompany', 'propertyCompany', 'propertyCompany', 1, 120, 16),
('MQR_CompetitiveMarket_propertyFee', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_propertyFee', 'propertyFee', 'propertyFee', 1, 120, 17),
('MQR_CompetitiveMarket_remark', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_remark', 'remark', 'remark', 1, 120, 18),
('MQR_CompetitiveMarket_srcMActivityOid', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_CompetitiveMarket_srcMClassOid', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_CompetitiveMarket_status', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompetitiveMarket_voucherID', 'MQS_CompetitiveMarket', 'MPR_CompetitiveMarket_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompetitiveMarket', 'CompetitiveMarket', 'CompetitiveMarket', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_CompetitiveMarket', 'MUM_CompetitiveMarket', 'MQS_CompetitiveMarket');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompetitiveMarket_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CompetitiveMarket'),
('MAA_CompetitiveMarket_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CompetitiveMarket');

-- DiscountManager (org.evlaren.salemangement.marketingpromotion.main.DiscountManagerMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DiscountManager', 'DiscountManager', 'DiscountManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DiscountManager', 'DiscountManager_default', 'DiscountManager默认方案', 1, 1, 1, 'MC_DiscountManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DiscountManager_voucherID', 'MQS_DiscountManager', 'MPR_DiscountManager_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DiscountManager_voucherDate', 'MQS_DiscountManager', 'MPR_DiscountManager_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_DiscountManager_beginDate', 'MQS_DiscountManager', 'MPR_DiscountManager_beginDate', 'beginDate', 'beginDate', 1, 120, 3),
('MQR_DiscountManager_calculFormula', 'MQS_DiscountManager', 'MPR_DiscountManager_calculFormula', 'calculFormula', 'calculFormula', 1, 120, 4),
('MQR_DiscountManager_calculFormula_name', 'MQS_DiscountManager', 'MPR_DiscountManager_calculFormula_name', 'calculFormula_name', 'calculFormula_name', 1, 120, 5),
('MQR_DiscountManager_conditionFormula', 'MQS_DiscountManager', 'MPR_DiscountManager_conditionFormula', 'conditionFormula', 'conditionFormula', 1, 120, 6),
('MQR_DiscountManager_conditionFormula_name', 'MQS_DiscountManager', 'MPR_DiscountManager_conditionFormula_name', 'conditionFormula_name', 'conditionFormula_name', 1, 120, 7),
('MQR_DiscountManager_discountAmountType', 'MQS_DiscountManager', 'MPR_DiscountManager_discountAmountType', 'discountAmountType', 'discountAmountType', 1, 120, 8),
('MQR_DiscountManager_discountMethod', 'MQS_DiscountManager', 'MPR_DiscountManager_discountMethod', 'discountMethod', 'discountMethod', 1, 120, 9),
('MQR_DiscountManager_discountName', 'MQS_DiscountManager', 'MPR_DiscountManager_discountName', 'discountName', 'discountName', 1, 120, 10),
('MQR_DiscountManager_discountParameter', 'MQS_DiscountManager', 'MPR_DiscountManager_discountParameter', 'discountParameter', 'discountParameter', 1, 120, 11),
('MQR_DiscountManager_discountType', 'MQS_DiscountManager', 'MPR_DiscountManager_discountType', 'discountType', 'discountType', 1, 120, 12),
('MQR_DiscountManager_discountValue', 'MQS_DiscountManager', 'MPR_DiscountManager_discountValue', 'discountValue', 'discountValue', 1, 120, 13),
('MQR_DiscountManager_enable', 'MQS_DiscountManager', 'MPR_DiscountManager_enable', 'enable', 'enable', 1, 120, 14),
('MQR_DiscountManager_enableDiscountAmount', 'MQS_DiscountManager', 'MPR_DiscountManager_enableDiscountAmount', 'enableDiscountAmount', 'enableDiscountAmount', 1, 120, 15),
('MQR_DiscountManager_endDate', 'MQS_DiscountManager', 'MPR_DiscountManager_endDate', 'endDate', 'endDate', 1, 120, 16),
('MQR_DiscountManager_handler', 'MQS_DiscountManager', 'MPR_DiscountManager_handler', 'handler', 'handler', 1, 120, 17),
('MQR_DiscountManager_maxDiscountValue', 'MQS_DiscountManager', 'MPR_DiscountManager_maxDiscountValue', 'maxDiscountValue', 'maxDiscountValue', 1, 120, 18),
('MQR_DiscountManager_remark', 'MQS_DiscountManager', 'MPR_DiscountManager_remark', 'remark', 'remark', 1, 120, 19),
('MQR_DiscountManager_srcMActivityOid', 'MQS_DiscountManager', 'MPR_DiscountManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_DiscountManager_status', 'MQS_DiscountManager', 'MPR_DiscountManager_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DiscountManager_voucherID', 'MQS_DiscountManager', 'MPR_DiscountManager_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DiscountManager', 'DiscountManager', 'DiscountManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_DiscountManager', 'MUM_DiscountManager', 'MQS_DiscountManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DiscountManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DiscountManager'),
('MAA_DiscountManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DiscountManager'),
('MAA_DiscountManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DiscountManager'),
('MAA_DiscountManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DiscountManager'),
('MAA_DiscountManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DiscountManager'),
('MAA_DiscountManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DiscountManager'),
('MAA_DiscountManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DiscountManager'),
('MAA_DiscountManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DiscountManager'),
('MAA_DiscountManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DiscountManager'),
('MAA_DiscountManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DiscountManager'),
('MAA_DiscountManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DiscountManager');

-- MarketEffectReport (org.evlaren.salemangement.marketingpromotion.main.MarketEffectReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MarketEffectReport', 'MarketEffectReport', 'MarketEffectReport', 0);

-- ProjectAdvertising (org.evlaren.salemangement.marketingpromotion.main.ProjectAdvertisingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectAdvertising', 'ProjectAdvertising', 'ProjectAdvertising', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAdvertising', 'ProjectAdvertising_default', 'ProjectAdvertising默认方案', 1, 1, 1, 'MC_ProjectAdvertising');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAdvertising_voucherID', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectAdvertising_name', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectAdvertising_voucherDate', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProjectAdvertising_deliveryCost', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_deliveryCost', 'deliveryCost', 'deliveryCost', 1, 120, 4),
('MQR_ProjectAdvertising_handler', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ProjectAdvertising_putBeginDate', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_putBeginDate', 'putBeginDate', 'putBeginDate', 1, 120, 6),
('MQR_ProjectAdvertising_putEndDate', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_putEndDate', 'putEndDate', 'putEndDate', 1, 120, 7),
('MQR_ProjectAdvertising_remark', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ProjectAdvertising_srcMActivityOid', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ProjectAdvertising_srcMClassOid', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ProjectAdvertising_srcVoucherID', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ProjectAdvertising_srcVoucherOid', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ProjectAdvertising_stageIn', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_stageIn', 'stageIn', 'stageIn', 1, 120, 13),
('MQR_ProjectAdvertising_vocherSource', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_ProjectAdvertising_gestor', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_ProjectAdvertising_media', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_media', 'media', 'media', 1, 120, 16),
('MQR_ProjectAdvertising_mediaLine', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_mediaLine', 'mediaLine', 'mediaLine', 1, 120, 17),
('MQR_ProjectAdvertising_project', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_project', 'project', 'project', 1, 120, 18),
('MQR_ProjectAdvertising_creator', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_creator', 'creator', 'creator', 1, 120, 19),
('MQR_ProjectAdvertising_company', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_company', 'company', 'company', 1, 120, 20),
('MQR_ProjectAdvertising_status', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAdvertising_voucherID', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectAdvertising_name', 'MQS_ProjectAdvertising', 'MPR_ProjectAdvertising_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectAdvertising', 'ProjectAdvertising', 'ProjectAdvertising', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_ProjectAdvertising', 'MUM_ProjectAdvertising', 'MQS_ProjectAdvertising');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectAdvertising_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectAdvertising'),
('MAA_ProjectAdvertising_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectAdvertising');

-- ProjectSalePlan (org.evlaren.salemangement.marketingpromotion.main.ProjectSalePlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSalePlan', 'ProjectSalePlan', 'ProjectSalePlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectSalePlan', 'ProjectSalePlan_default', 'ProjectSalePlan默认方案', 1, 1, 1, 'MC_ProjectSalePlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectSalePlan_voucherID', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectSalePlan_voucherDate', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectSalePlan_handler', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_handler', 'handler', 'handler', 1, 120, 3),
('MQR_ProjectSalePlan_remark', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectSalePlan_srcMActivityOid', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_ProjectSalePlan_srcMClassOid', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_ProjectSalePlan_srcVoucherID', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_ProjectSalePlan_srcVoucherOid', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_ProjectSalePlan_versionName', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_versionName', 'versionName', 'versionName', 1, 120, 9),
('MQR_ProjectSalePlan_versionNo', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_versionNo', 'versionNo', 'versionNo', 1, 120, 10),
('MQR_ProjectSalePlan_vocherSource', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ProjectSalePlan_year', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_year', 'year', 'year', 1, 120, 12),
('MQR_ProjectSalePlan_gestor', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_ProjectSalePlan_project', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_project', 'project', 'project', 1, 120, 14),
('MQR_ProjectSalePlan_creator', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ProjectSalePlan_company', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_company', 'company', 'company', 1, 120, 16),
('MQR_ProjectSalePlan_status', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectSalePlan_voucherID', 'MQS_ProjectSalePlan', 'MPR_ProjectSalePlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectSalePlan', 'ProjectSalePlan', 'ProjectSalePlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_ProjectSalePlan', 'MUM_ProjectSalePlan', 'MQS_ProjectSalePlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectSalePlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectSalePlan'),
('MAA_ProjectSalePlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectSalePlan');

-- ProjectSalesBudget (org.evlaren.salemangement.marketingpromotion.main.ProjectSalesBudgetMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectSalesBudget', 'ProjectSalesBudget', 'ProjectSalesBudget', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectSalesBudget', 'ProjectSalesBudget_default', 'ProjectSalesBudget默认方案', 1, 1, 1, 'MC_ProjectSalesBudget');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectSalesBudget_voucherID', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectSalesBudget_voucherDate', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectSalesBudget_backAmount', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_backAmount', 'backAmount', 'backAmount', 1, 120, 3),
('MQR_ProjectSalesBudget_handler', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectSalesBudget_month', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_month', 'month', 'month', 1, 120, 5),
('MQR_ProjectSalesBudget_remark', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ProjectSalesBudget_salesAmount', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_salesAmount', 'salesAmount', 'salesAmount', 1, 120, 7),
('MQR_ProjectSalesBudget_salesArea', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_salesArea', 'salesArea', 'salesArea', 1, 120, 8),
('MQR_ProjectSalesBudget_salesCycle', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_salesCycle', 'salesCycle', 'salesCycle', 1, 120, 9),
('MQR_ProjectSalesBudget_srcMActivityOid', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_ProjectSalesBudget_srcMClassOid', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_ProjectSalesBudget_srcVoucherID', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_ProjectSalesBudget_srcVoucherOid', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_ProjectSalesBudget_versionName', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_versionName', 'versionName', 'versionName', 1, 120, 14),
('MQR_ProjectSalesBudget_versionNo', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_versionNo', 'versionNo', 'versionNo', 1, 120, 15),
('MQR_ProjectSalesBudget_vocherSource', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ProjectSalesBudget_year', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_year', 'year', 'year', 1, 120, 17),
('MQR_ProjectSalesBudget_gestor', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ProjectSalesBudget_project', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_project', 'project', 'project', 1, 120, 19),
('MQR_ProjectSalesBudget_creator', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ProjectSalesBudget_status', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectSalesBudget_voucherID', 'MQS_ProjectSalesBudget', 'MPR_ProjectSalesBudget_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectSalesBudget', 'ProjectSalesBudget', 'ProjectSalesBudget', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_ProjectSalesBudget', 'MUM_ProjectSalesBudget', 'MQS_ProjectSalesBudget');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectSalesBudget_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectSalesBudget'),
('MAA_ProjectSalesBudget_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectSalesBudget');

-- SaleCostType (org.evlaren.salemangement.marketingpromotion.main.SaleCostTypeMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleCostType', 'SaleCostType', 'SaleCostType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleCostType', 'SaleCostType_default', 'SaleCostType默认方案', 1, 1, 1, 'MC_SaleCostType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleCostType_code', 'MQS_SaleCostType', 'MPR_SaleCostType_code', 'code', 'code', 1, 120, 1),
('MQR_SaleCostType_name', 'MQS_SaleCostType', 'MPR_SaleCostType_name', 'name', 'name', 1, 120, 2),
('MQR_SaleCostType_remark', 'MQS_SaleCostType', 'MPR_SaleCostType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SaleCostType_creator', 'MQS_SaleCostType', 'MPR_SaleCostType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SaleCostType_company', 'MQS_SaleCostType', 'MPR_SaleCostType_company', 'company', 'company', 1, 120, 5),
('MQR_SaleCostType_status', 'MQS_SaleCostType', 'MPR_SaleCostType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleCostType_code', 'MQS_SaleCostType', 'MPR_SaleCostType_code', 'code', 'code', 8, 1, 1),
('MQC_SaleCostType_name', 'MQS_SaleCostType', 'MPR_SaleCostType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleCostType_code', 'MPR_SaleCostType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleCostType', 'SaleCostType', 'SaleCostType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_financemanagement', 'MC_SaleCostType', 'MUM_SaleCostType', 'MQS_SaleCostType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleCostType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleCostType'),
('MAA_SaleCostType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleCostType'),
('MAA_SaleCostType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleCostType'),
('MAA_SaleCostType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleCostType'),
('MAA_SaleCostType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleCostType'),
('MAA_SaleCostType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleCostType'),
('MAA_SaleCostType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleCostType'),
('MAA_SaleCostType_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleCostType'),
('MAA_SaleCostType_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleCostType'),
('MAA_SaleCostType_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleCostType'),
('MAA_SaleCostType_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleCostType');

-- SaleMarketPlan (org.evlaren.salemangement.marketingpromotion.main.SaleMarketPlanMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleMarketPlan', 'SaleMarketPlan', 'SaleMarketPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleMarketPlan', 'SaleMarketPlan_default', 'SaleMarketPlan默认方案', 1, 1, 1, 'MC_SaleMarketPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleMarketPlan_voucherID', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleMarketPlan_voucherDate', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleMarketPlan_actual', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_actual', 'actual', 'actual', 1, 120, 3),
('MQR_SaleMarketPlan_budget', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_budget', 'budget', 'budget', 1, 120, 4),
('MQR_SaleMarketPlan_handler', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SaleMarketPlan_month', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_month', 'month', 'month', 1, 120, 6),
('MQR_SaleMarketPlan_remark', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SaleMarketPlan_rete', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_rete', 'rete', 'rete', 1, 120, 8),
('MQR_SaleMarketPlan_srcMActivityOid', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SaleMarketPlan_srcMClassOid', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SaleMarketPlan_srcVoucherID', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SaleMarketPlan_srcVoucherOid', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SaleMarketPlan_vocherSource', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SaleMarketPlan_year', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_year', 'year', 'year', 1, 120, 14),
('MQR_SaleMarketPlan_department', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_department', 'department', 'department', 1, 120, 15),
('MQR_SaleMarketPlan_gestor', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_SaleMarketPlan_project', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_project', 'project', 'project', 1, 120, 17),
('MQR_SaleMarketPlan_creator', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SaleMarketPlan_company', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_company', 'company', 'company', 1, 120, 19),
('MQR_SaleMarketPlan_status', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleMarketPlan_voucherID', 'MQS_SaleMarketPlan', 'MPR_SaleMarketPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleMarketPlan', 'SaleMarketPlan', 'SaleMarketPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_SaleMarketPlan', 'MUM_SaleMarketPlan', 'MQS_SaleMarketPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleMarketPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleMarketPlan'),
('MAA_SaleMarketPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleMarketPlan');

-- SalesLogs (org.evlaren.salemangement.marketingpromotion.main.SalesLogsMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesLogs', 'SalesLogs', 'SalesLogs', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalesLogs', 'SalesLogs_default', 'SalesLogs默认方案', 1, 1, 1, 'MC_SalesLogs');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalesLogs_voucherID', 'MQS_SalesLogs', 'MPR_SalesLogs_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SalesLogs_voucherDate', 'MQS_SalesLogs', 'MPR_SalesLogs_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SalesLogs_adRemark', 'MQS_SalesLogs', 'MPR_SalesLogs_adRemark', 'adRemark', 'adRemark', 1, 120, 3),
('MQR_SalesLogs_alreadyLaunched', 'MQS_SalesLogs', 'MPR_SalesLogs_alreadyLaunched', 'alreadyLaunched', 'alreadyLaunched', 1, 120, 4),
('MQR_SalesLogs_countReserve', 'MQS_SalesLogs', 'MPR_SalesLogs_countReserve', 'countReserve', 'countReserve', 1, 120, 5),
('MQR_SalesLogs_countRowNum', 'MQS_SalesLogs', 'MPR_SalesLogs_countRowNum', 'countRowNum', 'countRowNum', 1, 120, 6),
('MQR_SalesLogs_cumulativeCall', 'MQS_SalesLogs', 'MPR_SalesLogs_cumulativeCall', 'cumulativeCall', 'cumulativeCall', 1, 120, 7),
('MQR_SalesLogs_cumulativeVisit', 'MQS_SalesLogs', 'MPR_SalesLogs_cumulativeVisit', 'cumulativeVisit', 'cumulativeVisit', 1, 120, 8),
('MQR_SalesLogs_handler', 'MQS_SalesLogs', 'MPR_SalesLogs_handler', 'handler', 'handler', 1, 120, 9),
('MQR_SalesLogs_openDate', 'MQS_SalesLogs', 'MPR_SalesLogs_openDate', 'openDate', 'openDate', 1, 120, 10),
('MQR_SalesLogs_openingDays', 'MQS_SalesLogs', 'MPR_SalesLogs_openingDays', 'openingDays', 'openingDays', 1, 120, 11),
('MQR_SalesLogs_remark', 'MQS_SalesLogs', 'MPR_SalesLogs_remark', 'remark', 'remark', 1, 120, 12),
('MQR_SalesLogs_saleContractBack', 'MQS_SalesLogs', 'MPR_SalesLogs_saleContractBack', 'saleContractBack', 'saleContractBack', 1, 120, 13),
('MQR_SalesLogs_saleContractNetSales', 'MQS_SalesLogs', 'MPR_SalesLogs_saleContractNetSales', 'saleContractNetSales', 'saleContractNetSales', 1, 120, 14),
('MQR_SalesLogs_saleContractNew', 'MQS_SalesLogs', 'MPR_SalesLogs_saleContractNew', 'saleContractNew', 'saleContractNew', 1, 120, 15),
('MQR_SalesLogs_saleCountBack', 'MQS_SalesLogs', 'MPR_SalesLogs_saleCountBack', 'saleCountBack', 'saleCountBack', 1, 120, 16),
('MQR_SalesLogs_saleCumulativeSales', 'MQS_SalesLogs', 'MPR_SalesLogs_saleCumulativeSales', 'saleCumulativeSales', 'saleCumulativeSales', 1, 120, 17),
('MQR_SalesLogs_srcMActivityOid', 'MQS_SalesLogs', 'MPR_SalesLogs_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_SalesLogs_srcMClassOid', 'MQS_SalesLogs', 'MPR_SalesLogs_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_SalesLogs_srcVoucherID', 'MQS_SalesLogs', 'MPR_SalesLogs_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_SalesLogs_status', 'MQS_SalesLogs', 'MPR_SalesLogs_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalesLogs_voucherID', 'MQS_SalesLogs', 'MPR_SalesLogs_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SalesLogs', 'SalesLogs', 'SalesLogs', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_SalesLogs', 'MUM_SalesLogs', 'MQS_SalesLogs');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SalesLogs_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SalesLogs'),
('MAA_SalesLogs_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SalesLogs'),
('MAA_SalesLogs_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SalesLogs'),
('MAA_SalesLogs_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SalesLogs'),
('MAA_SalesLogs_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SalesLogs'),
('MAA_SalesLogs_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SalesLogs'),
('MAA_SalesLogs_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SalesLogs'),
('MAA_SalesLogs_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SalesLogs'),
('MAA_SalesLogs_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SalesLogs'),
('MAA_SalesLogs_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SalesLogs'),
('MAA_SalesLogs_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SalesLogs');

-- SalesPlanReachRateCompany (org.evlaren.salemangement.marketingpromotion.main.SalesPlanReachRateCompanyMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesPlanReachRateCompany', 'SalesPlanReachRateCompany', 'SalesPlanReachRateCompany', 0);

-- SalesPlanReachRateGroup (org.evlaren.salemangement.marketingpromotion.main.SalesPlanReachRateGroupMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesPlanReachRateGroup', 'SalesPlanReachRateGroup', 'SalesPlanReachRateGroup', 0);

-- SalesPlanReachRateProject (org.evlaren.salemangement.marketingpromotion.main.SalesPlanReachRateProjectMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesPlanReachRateProject', 'SalesPlanReachRateProject', 'SalesPlanReachRateProject', 0);

-- SalesPlanReachRateStaff (org.evlaren.salemangement.marketingpromotion.main.SalesPlanReachRateStaffMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesPlanReachRateStaff', 'SalesPlanReachRateStaff', 'SalesPlanReachRateStaff', 0);

-- SalesPlanReachRateTietou (org.evlaren.salemangement.marketingpromotion.main.SalesPlanReachRateTietouMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesPlanReachRateTietou', 'SalesPlanReachRateTietou', 'SalesPlanReachRateTietou', 0);

-- SubscriptionUnsubscribe (org.evlaren.salemangement.marketingpromotion.main.SubscriptionUnsubscribeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SubscriptionUnsubscribe', 'SubscriptionUnsubscribe_default', 'SubscriptionUnsubscribe默认方案', 1, 1, 1, 'MC_SubscriptionUnsubscribe');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SubscriptionUnsubscribe_voucherID', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SubscriptionUnsubscribe_voucherDate', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SubscriptionUnsubscribe_abandonDate', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_abandonDate', 'abandonDate', 'abandonDate', 1, 120, 3),
('MQR_SubscriptionUnsubscribe_amount', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_amount', 'amount', 'amount', 1, 120, 4),
('MQR_SubscriptionUnsubscribe_buildPrice', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 5),
('MQR_SubscriptionUnsubscribe_contactNumber', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 6),
('MQR_SubscriptionUnsubscribe_countermandAmount', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_countermandAmount', 'countermandAmount', 'countermandAmount', 1, 120, 7),
('MQR_SubscriptionUnsubscribe_creditNote', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_creditNote', 'creditNote', 'creditNote', 1, 120, 8),
('MQR_SubscriptionUnsubscribe_deposit', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_deposit', 'deposit', 'deposit', 1, 120, 9),
('MQR_SubscriptionUnsubscribe_handler', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_handler', 'handler', 'handler', 1, 120, 10),
('MQR_SubscriptionUnsubscribe_innerPrice', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_innerPrice', 'innerPrice', 'innerPrice', 1, 120, 11),
('MQR_SubscriptionUnsubscribe_outID', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_outID', 'outID', 'outID', 1, 120, 12),
('MQR_SubscriptionUnsubscribe_paidAmount', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_paidAmount', 'paidAmount', 'paidAmount', 1, 120, 13),
('MQR_SubscriptionUnsubscribe_planDate', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_planDate', 'planDate', 'planDate', 1, 120, 14),
('MQR_SubscriptionUnsubscribe_remark', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_remark', 'remark', 'remark', 1, 120, 15),
('MQR_SubscriptionUnsubscribe_scheduledDate', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_scheduledDate', 'scheduledDate', 'scheduledDate', 1, 120, 16),
('MQR_SubscriptionUnsubscribe_shouldPayMent', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_shouldPayMent', 'shouldPayMent', 'shouldPayMent', 1, 120, 17),
('MQR_SubscriptionUnsubscribe_srcMActivityOid', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_SubscriptionUnsubscribe_srcMClassOid', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_SubscriptionUnsubscribe_srcVoucherID', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_SubscriptionUnsubscribe_status', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SubscriptionUnsubscribe_voucherID', 'MQS_SubscriptionUnsubscribe', 'MPR_SubscriptionUnsubscribe_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketingpromotion', 'MC_SubscriptionUnsubscribe', 'MUM_SubscriptionUnsubscribe', 'MQS_SubscriptionUnsubscribe');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubscriptionUnsubscribe_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubscriptionUnsubscribe'),
('MAA_SubscriptionUnsubscribe_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubscriptionUnsubscribe');

-- CompleteProductAnalysis (org.evlaren.salemangement.marketmanager.main.CompleteProductAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompleteProductAnalysis', 'CompleteProductAnalysis', 'CompleteProductAnalysis', 0);

-- CompleteProduct (org.evlaren.salemangement.marketmanager.main.CompleteProductMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompleteProduct', 'CompleteProduct', 'CompleteProduct', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompleteProduct', 'CompleteProduct_default', 'CompleteProduct默认方案', 1, 1, 1, 'MC_CompleteProduct');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompleteProduct_voucherID', 'MQS_CompleteProduct', 'MPR_CompleteProduct_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CompleteProduct_code', 'MQS_CompleteProduct', 'MPR_CompleteProduct_code', 'code', 'code', 1, 120, 2),
('MQR_CompleteProduct_name', 'MQS_CompleteProduct', 'MPR_CompleteProduct_name', 'name', 'name', 1, 120, 3),
('MQR_CompleteProduct_voucherDate', 'MQS_CompleteProduct', 'MPR_CompleteProduct_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_CompleteProduct_handler', 'MQS_CompleteProduct', 'MPR_CompleteProduct_handler', 'handler', 'handler', 1, 120, 5),
('MQR_CompleteProduct_remark', 'MQS_CompleteProduct', 'MPR_CompleteProduct_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CompleteProduct_srcMActivityOid', 'MQS_CompleteProduct', 'MPR_CompleteProduct_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_CompleteProduct_srcMClassOid', 'MQS_CompleteProduct', 'MPR_CompleteProduct_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_CompleteProduct_srcVoucherID', 'MQS_CompleteProduct', 'MPR_CompleteProduct_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_CompleteProduct_srcVoucherOid', 'MQS_CompleteProduct', 'MPR_CompleteProduct_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_CompleteProduct_vocherSource', 'MQS_CompleteProduct', 'MPR_CompleteProduct_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_CompleteProduct_department', 'MQS_CompleteProduct', 'MPR_CompleteProduct_department', 'department', 'department', 1, 120, 12),
('MQR_CompleteProduct_gestor', 'MQS_CompleteProduct', 'MPR_CompleteProduct_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_CompleteProduct_project', 'MQS_CompleteProduct', 'MPR_CompleteProduct_project', 'project', 'project', 1, 120, 14),
('MQR_CompleteProduct_creator', 'MQS_CompleteProduct', 'MPR_CompleteProduct_creator', 'creator', 'creator', 1, 120, 15),
('MQR_CompleteProduct_company', 'MQS_CompleteProduct', 'MPR_CompleteProduct_company', 'company', 'company', 1, 120, 16),
('MQR_CompleteProduct_status', 'MQS_CompleteProduct', 'MPR_CompleteProduct_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompleteProduct_voucherID', 'MQS_CompleteProduct', 'MPR_CompleteProduct_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CompleteProduct_code', 'MQS_CompleteProduct', 'MPR_CompleteProduct_code', 'code', 'code', 8, 1, 2),
('MQC_CompleteProduct_name', 'MQS_CompleteProduct', 'MPR_CompleteProduct_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompleteProduct', 'CompleteProduct', 'CompleteProduct', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketmanager', 'MC_CompleteProduct', 'MUM_CompleteProduct', 'MQS_CompleteProduct');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompleteProduct_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CompleteProduct'),
('MAA_CompleteProduct_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CompleteProduct');

-- CompleteProductMarket (org.evlaren.salemangement.marketmanager.main.CompleteProductMarketMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CompleteProductMarket', 'CompleteProductMarket', 'CompleteProductMarket', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompleteProductMarket', 'CompleteProductMarket_default', 'CompleteProductMarket默认方案', 1, 1, 1, 'MC_CompleteProductMarket');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CompleteProductMarket_voucherID', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CompleteProductMarket_voucherDate', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CompleteProductMarket_handler', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CompleteProductMarket_marketDate', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_marketDate', 'marketDate', 'marketDate', 1, 120, 4),
('MQR_CompleteProductMarket_remark', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CompleteProductMarket_srcMActivityOid', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_CompleteProductMarket_srcMClassOid', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_CompleteProductMarket_srcVoucherID', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_CompleteProductMarket_srcVoucherOid', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_CompleteProductMarket_vocherSource', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_CompleteProductMarket_completeProduct', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_completeProduct', 'completeProduct', 'completeProduct', 1, 120, 11),
('MQR_CompleteProductMarket_department', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_department', 'department', 'department', 1, 120, 12),
('MQR_CompleteProductMarket_gestor', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_CompleteProductMarket_project', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_project', 'project', 'project', 1, 120, 14),
('MQR_CompleteProductMarket_creator', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_creator', 'creator', 'creator', 1, 120, 15),
('MQR_CompleteProductMarket_company', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_company', 'company', 'company', 1, 120, 16),
('MQR_CompleteProductMarket_status', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CompleteProductMarket_voucherID', 'MQS_CompleteProductMarket', 'MPR_CompleteProductMarket_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CompleteProductMarket', 'CompleteProductMarket', 'CompleteProductMarket', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_marketmanager', 'MC_CompleteProductMarket', 'MUM_CompleteProductMarket', 'MQS_CompleteProductMarket');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CompleteProductMarket_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CompleteProductMarket'),
('MAA_CompleteProductMarket_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CompleteProductMarket');

-- RefundManagement (org.evlaren.salemangement.refundmanage.main.RefundManagementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RefundManagement', 'RefundManagement', 'RefundManagement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RefundManagement', 'RefundManagement_default', 'RefundManagement默认方案', 1, 1, 1, 'MC_RefundManagement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RefundManagement_voucherID', 'MQS_RefundManagement', 'MPR_RefundManagement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RefundManagement_voucherDate', 'MQS_RefundManagement', 'MPR_RefundManagement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RefundManagement_saleOpporunity.customer.name', 'MQS_RefundManagement', 'MPR_Customer_name', 'saleOpporunity.customer.name', 'saleOpporunity.customer.name', 1, 120, 3),
('MQR_RefundManagement_sumAmount', 'MQS_RefundManagement', 'MPR_RefundManagement_sumAmount', 'sumAmount', 'sumAmount', 1, 120, 4),
('MQR_RefundManagement_feeAmount', 'MQS_RefundManagement', 'MPR_RefundManagement_feeAmount', 'feeAmount', 'feeAmount', 1, 120, 5),
('MQR_RefundManagement_handler', 'MQS_RefundManagement', 'MPR_RefundManagement_handler', 'handler', 'handler', 1, 120, 6),
('MQR_RefundManagement_refundType', 'MQS_RefundManagement', 'MPR_RefundManagement_refundType', 'refundType', 'refundType', 1, 120, 7),
('MQR_RefundManagement_remark', 'MQS_RefundManagement', 'MPR_RefundManagement_remark', 'remark', 'remark', 1, 120, 8),
('MQR_RefundManagement_srcMActivityOid', 'MQS_RefundManagement', 'MPR_RefundManagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_RefundManagement_srcMClassOid', 'MQS_RefundManagement', 'MPR_RefundManagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_RefundManagement_srcVoucherID', 'MQS_RefundManagement', 'MPR_RefundManagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_RefundManagement_srcVoucherOid', 'MQS_RefundManagement', 'MPR_RefundManagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_RefundManagement_sumShouldPayAmount', 'MQS_RefundManagement', 'MPR_RefundManagement_sumShouldPayAmount', 'sumShouldPayAmount', 'sumShouldPayAmount', 1, 120, 13),
('MQR_RefundManagement_vocherSource', 'MQS_RefundManagement', 'MPR_RefundManagement_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_RefundManagement_voucherOid', 'MQS_RefundManagement', 'MPR_RefundManagement_voucherOid', 'voucherOid', 'voucherOid', 1, 120, 15),
('MQR_RefundManagement_department', 'MQS_RefundManagement', 'MPR_RefundManagement_department', 'department', 'department', 1, 120, 16),
('MQR_RefundManagement_gestor', 'MQS_RefundManagement', 'MPR_RefundManagement_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_RefundManagement_project', 'MQS_RefundManagement', 'MPR_RefundManagement_project', 'project', 'project', 1, 120, 18),
('MQR_RefundManagement_room', 'MQS_RefundManagement', 'MPR_RefundManagement_room', 'room', 'room', 1, 120, 19),
('MQR_RefundManagement_saleOpporunity', 'MQS_RefundManagement', 'MPR_RefundManagement_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 120, 20),
('MQR_RefundManagement_status', 'MQS_RefundManagement', 'MPR_RefundManagement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RefundManagement_voucherID', 'MQS_RefundManagement', 'MPR_RefundManagement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RefundManagement', 'RefundManagement', 'RefundManagement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_refundmanage', 'MC_RefundManagement', 'MUM_RefundManagement', 'MQS_RefundManagement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RefundManagement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RefundManagement'),
('MAA_RefundManagement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RefundManagement'),
('MAA_RefundManagement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RefundManagement'),
('MAA_RefundManagement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RefundManagement'),
('MAA_RefundManagement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RefundManagement'),
('MAA_RefundManagement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RefundManagement'),
('MAA_RefundManagement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RefundManagement'),
('MAA_RefundManagement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RefundManagement'),
('MAA_RefundManagement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RefundManagement'),
('MAA_RefundManagement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RefundManagement'),
('MAA_RefundManagement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RefundManagement');

-- AllowSale (org.evlaren.salemangement.resourcemanage.main.AllowSaleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AllowSale', 'AllowSale', 'AllowSale', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AllowSale', 'AllowSale_default', 'AllowSale默认方案', 1, 1, 1, 'MC_AllowSale');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AllowSale_voucherID', 'MQS_AllowSale', 'MPR_AllowSale_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AllowSale_voucherDate', 'MQS_AllowSale', 'MPR_AllowSale_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AllowSale_gestorDate', 'MQS_AllowSale', 'MPR_AllowSale_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 3),
('MQR_AllowSale_handler', 'MQS_AllowSale', 'MPR_AllowSale_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AllowSale_remark', 'MQS_AllowSale', 'MPR_AllowSale_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AllowSale_srcMActivityOid', 'MQS_AllowSale', 'MPR_AllowSale_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_AllowSale_srcMClassOid', 'MQS_AllowSale', 'MPR_AllowSale_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_AllowSale_srcVoucherID', 'MQS_AllowSale', 'MPR_AllowSale_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_AllowSale_srcVoucherOid', 'MQS_AllowSale', 'MPR_AllowSale_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_AllowSale_takeDate', 'MQS_AllowSale', 'MPR_AllowSale_takeDate', 'takeDate', 'takeDate', 1, 120, 10),
('MQR_AllowSale_vocherSource', 'MQS_AllowSale', 'MPR_AllowSale_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_AllowSale_gestor', 'MQS_AllowSale', 'MPR_AllowSale_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_AllowSale_gestorDept', 'MQS_AllowSale', 'MPR_AllowSale_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 13),
('MQR_AllowSale_project', 'MQS_AllowSale', 'MPR_AllowSale_project', 'project', 'project', 1, 120, 14),
('MQR_AllowSale_room', 'MQS_AllowSale', 'MPR_AllowSale_room', 'room', 'room', 1, 120, 15),
('MQR_AllowSale_creator', 'MQS_AllowSale', 'MPR_AllowSale_creator', 'creator', 'creator', 1, 120, 16),
('MQR_AllowSale_company', 'MQS_AllowSale', 'MPR_AllowSale_company', 'company', 'company', 1, 120, 17),
('MQR_AllowSale_status', 'MQS_AllowSale', 'MPR_AllowSale_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AllowSale_voucherID', 'MQS_AllowSale', 'MPR_AllowSale_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AllowSale', 'AllowSale', 'AllowSale', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_AllowSale', 'MUM_AllowSale', 'MQS_AllowSale');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AllowSale_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AllowSale'),
('MAA_AllowSale_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AllowSale'),
('MAA_AllowSale_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AllowSale'),
('MAA_AllowSale_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AllowSale'),
('MAA_AllowSale_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AllowSale'),
('MAA_AllowSale_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AllowSale'),
('MAA_AllowSale_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AllowSale'),
('MAA_AllowSale_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AllowSale'),
('MAA_AllowSale_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AllowSale'),
('MAA_AllowSale_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AllowSale'),
('MAA_AllowSale_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AllowSale');

-- AreaCompensation (org.evlaren.salemangement.resourcemanage.main.AreaCompensationMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AreaCompensation', 'AreaCompensation', 'AreaCompensation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AreaCompensation', 'AreaCompensation_default', 'AreaCompensation默认方案', 1, 1, 1, 'MC_AreaCompensation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AreaCompensation_voucherID', 'MQS_AreaCompensation', 'MPR_AreaCompensation_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AreaCompensation_voucherDate', 'MQS_AreaCompensation', 'MPR_AreaCompensation_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AreaCompensation_handler', 'MQS_AreaCompensation', 'MPR_AreaCompensation_handler', 'handler', 'handler', 1, 120, 3),
('MQR_AreaCompensation_remark', 'MQS_AreaCompensation', 'MPR_AreaCompensation_remark', 'remark', 'remark', 1, 120, 4),
('MQR_AreaCompensation_srcMActivityOid', 'MQS_AreaCompensation', 'MPR_AreaCompensation_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_AreaCompensation_srcMClassOid', 'MQS_AreaCompensation', 'MPR_AreaCompensation_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_AreaCompensation_srcVoucherID', 'MQS_AreaCompensation', 'MPR_AreaCompensation_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_AreaCompensation_srcVoucherOid', 'MQS_AreaCompensation', 'MPR_AreaCompensation_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_AreaCompensation_vocherSource', 'MQS_AreaCompensation', 'MPR_AreaCompensation_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_AreaCompensation_areaAdjustType', 'MQS_AreaCompensation', 'MPR_AreaCompensation_areaAdjustType', 'areaAdjustType', 'areaAdjustType', 1, 120, 10),
('MQR_AreaCompensation_areaCompensationScheme', 'MQS_AreaCompensation', 'MPR_AreaCompensation_areaCompensationScheme', 'areaCompensationScheme', 'areaCompensationScheme', 1, 120, 11),
('MQR_AreaCompensation_department', 'MQS_AreaCompensation', 'MPR_AreaCompensation_department', 'department', 'department', 1, 120, 12),
('MQR_AreaCompensation_gestor', 'MQS_AreaCompensation', 'MPR_AreaCompensation_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AreaCompensation_project', 'MQS_AreaCompensation', 'MPR_AreaCompensation_project', 'project', 'project', 1, 120, 14),
('MQR_AreaCompensation_creator', 'MQS_AreaCompensation', 'MPR_AreaCompensation_creator', 'creator', 'creator', 1, 120, 15),
('MQR_AreaCompensation_company', 'MQS_AreaCompensation', 'MPR_AreaCompensation_company', 'company', 'company', 1, 120, 16),
('MQR_AreaCompensation_status', 'MQS_AreaCompensation', 'MPR_AreaCompensation_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AreaCompensation_voucherID', 'MQS_AreaCompensation', 'MPR_AreaCompensation_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AreaCompensation', 'AreaCompensation', 'AreaCompensation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_AreaCompensation', 'MUM_AreaCompensation', 'MQS_AreaCompensation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AreaCompensation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AreaCompensation'),
('MAA_AreaCompensation_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AreaCompensation');

-- AreaCompensationQuery (org.evlaren.salemangement.resourcemanage.main.AreaCompensationQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AreaCompensationQuery', 'AreaCompensationQuery', 'AreaCompensationQuery', 0);

-- AreaCompensationScheme (org.evlaren.salemangement.resourcemanage.main.AreaCompensationSchemeMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AreaCompensationScheme', 'AreaCompensationScheme', 'AreaCompensationScheme', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AreaCompensationScheme', 'AreaCompensationScheme_default', 'AreaCompensationScheme默认方案', 1, 1, 1, 'MC_AreaCompensationScheme');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AreaCompensationScheme_voucherID', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AreaCompensationScheme_voucherDate', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AreaCompensationScheme_amountPrecision', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 3),
('MQR_AreaCompensationScheme_amountroundingType', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_amountroundingType', 'amountroundingType', 'amountroundingType', 1, 120, 4),
('MQR_AreaCompensationScheme_calFormula', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_calFormula', 'calFormula', 'calFormula', 1, 120, 5),
('MQR_AreaCompensationScheme_calFormula_name', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_calFormula_name', 'calFormula_name', 'calFormula_name', 1, 120, 6),
('MQR_AreaCompensationScheme_calculateMethod', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_calculateMethod', 'calculateMethod', 'calculateMethod', 1, 120, 7),
('MQR_AreaCompensationScheme_handleMethod', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_handleMethod', 'handleMethod', 'handleMethod', 1, 120, 8),
('MQR_AreaCompensationScheme_handler', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_handler', 'handler', 'handler', 1, 120, 9),
('MQR_AreaCompensationScheme_payPlanAdjust', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_payPlanAdjust', 'payPlanAdjust', 'payPlanAdjust', 1, 120, 10),
('MQR_AreaCompensationScheme_remark', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_remark', 'remark', 'remark', 1, 120, 11),
('MQR_AreaCompensationScheme_sideCalFormula', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_sideCalFormula', 'sideCalFormula', 'sideCalFormula', 1, 120, 12),
('MQR_AreaCompensationScheme_sideCalFormula_name', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_sideCalFormula_name', 'sideCalFormula_name', 'sideCalFormula_name', 1, 120, 13),
('MQR_AreaCompensationScheme_srcMActivityOid', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_AreaCompensationScheme_srcMClassOid', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_AreaCompensationScheme_srcVoucherID', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_AreaCompensationScheme_srcVoucherOid', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_AreaCompensationScheme_vocherSource', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_AreaCompensationScheme_areaAdjustType', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_areaAdjustType', 'areaAdjustType', 'areaAdjustType', 1, 120, 19),
('MQR_AreaCompensationScheme_gestor', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_AreaCompensationScheme_status', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AreaCompensationScheme_voucherID', 'MQS_AreaCompensationScheme', 'MPR_AreaCompensationScheme_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AreaCompensationScheme', 'AreaCompensationScheme', 'AreaCompensationScheme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_AreaCompensationScheme', 'MUM_AreaCompensationScheme', 'MQS_AreaCompensationScheme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AreaCompensationScheme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AreaCompensationScheme'),
('MAA_AreaCompensationScheme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AreaCompensationScheme');

-- BuildingCompleteRegist (org.evlaren.salemangement.resourcemanage.main.BuildingCompleteRegistMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BuildingCompleteRegist', 'BuildingCompleteRegist', 'BuildingCompleteRegist', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BuildingCompleteRegist', 'BuildingCompleteRegist_default', 'BuildingCompleteRegist默认方案', 1, 1, 1, 'MC_BuildingCompleteRegist');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BuildingCompleteRegist_voucherID', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BuildingCompleteRegist_voucherDate', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BuildingCompleteRegist_gestorDate', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 3),
('MQR_BuildingCompleteRegist_handler', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_handler', 'handler', 'handler', 1, 120, 4),
('MQR_BuildingCompleteRegist_registerDate', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_registerDate', 'registerDate', 'registerDate', 1, 120, 5),
('MQR_BuildingCompleteRegist_remark', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_remark', 'remark', 'remark', 1, 120, 6),
('MQR_BuildingCompleteRegist_srcMActivityOid', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_BuildingCompleteRegist_srcMClassOid', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_BuildingCompleteRegist_srcVoucherID', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_BuildingCompleteRegist_srcVoucherOid', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_BuildingCompleteRegist_vocherSource', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_BuildingCompleteRegist_building', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_building', 'building', 'building', 1, 120, 12),
('MQR_BuildingCompleteRegist_gestor', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_BuildingCompleteRegist_gestorDept', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 14),
('MQR_BuildingCompleteRegist_project', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_project', 'project', 'project', 1, 120, 15),
('MQR_BuildingCompleteRegist_creator', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_creator', 'creator', 'creator', 1, 120, 16),
('MQR_BuildingCompleteRegist_company', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_company', 'company', 'company', 1, 120, 17),
('MQR_BuildingCompleteRegist_status', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BuildingCompleteRegist_voucherID', 'MQS_BuildingCompleteRegist', 'MPR_BuildingCompleteRegist_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BuildingCompleteRegist', 'BuildingCompleteRegist', 'BuildingCompleteRegist', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_BuildingCompleteRegist', 'MUM_BuildingCompleteRegist', 'MQS_BuildingCompleteRegist');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BuildingCompleteRegist_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BuildingCompleteRegist'),
('MAA_BuildingCompleteRegist_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BuildingCompleteRegist');

-- BuildingValue (org.evlaren.salemangement.resourcemanage.main.BuildingValueMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BuildingValue', 'BuildingValue', 'BuildingValue', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BuildingValue', 'BuildingValue_default', 'BuildingValue默认方案', 1, 1, 1, 'MC_BuildingValue');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BuildingValue_voucherID', 'MQS_BuildingValue', 'MPR_BuildingValue_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BuildingValue_voucherDate', 'MQS_BuildingValue', 'MPR_BuildingValue_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BuildingValue_gestorDate', 'MQS_BuildingValue', 'MPR_BuildingValue_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 3),
('MQR_BuildingValue_handler', 'MQS_BuildingValue', 'MPR_BuildingValue_handler', 'handler', 'handler', 1, 120, 4),
('MQR_BuildingValue_registerDate', 'MQS_BuildingValue', 'MPR_BuildingValue_registerDate', 'registerDate', 'registerDate', 1, 120, 5),
('MQR_BuildingValue_remark', 'MQS_BuildingValue', 'MPR_BuildingValue_remark', 'remark', 'remark', 1, 120, 6),
('MQR_BuildingValue_srcMActivityOid', 'MQS_BuildingValue', 'MPR_BuildingValue_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_BuildingValue_srcMClassOid', 'MQS_BuildingValue', 'MPR_BuildingValue_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_BuildingValue_srcVoucherID', 'MQS_BuildingValue', 'MPR_BuildingValue_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_BuildingValue_srcVoucherOid', 'MQS_BuildingValue', 'MPR_BuildingValue_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_BuildingValue_vocherSource', 'MQS_BuildingValue', 'MPR_BuildingValue_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_BuildingValue_gestor', 'MQS_BuildingValue', 'MPR_BuildingValue_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_BuildingValue_gestorDept', 'MQS_BuildingValue', 'MPR_BuildingValue_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 13),
('MQR_BuildingValue_project', 'MQS_BuildingValue', 'MPR_BuildingValue_project', 'project', 'project', 1, 120, 14),
('MQR_BuildingValue_creator', 'MQS_BuildingValue', 'MPR_BuildingValue_creator', 'creator', 'creator', 1, 120, 15),
('MQR_BuildingValue_company', 'MQS_BuildingValue', 'MPR_BuildingValue_company', 'company', 'company', 1, 120, 16),
('MQR_BuildingValue_status', 'MQS_BuildingValue', 'MPR_BuildingValue_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BuildingValue_voucherID', 'MQS_BuildingValue', 'MPR_BuildingValue_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BuildingValue', 'BuildingValue', 'BuildingValue', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_BuildingValue', 'MUM_BuildingValue', 'MQS_BuildingValue');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BuildingValue_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BuildingValue'),
('MAA_BuildingValue_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BuildingValue'),
('MAA_BuildingValue_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BuildingValue'),
('MAA_BuildingValue_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BuildingValue'),
('MAA_BuildingValue_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BuildingValue'),
('MAA_BuildingValue_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BuildingValue'),
('MAA_BuildingValue_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BuildingValue'),
('MAA_BuildingValue_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BuildingValue'),
('MAA_BuildingValue_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BuildingValue'),
('MAA_BuildingValue_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BuildingValue'),
('MAA_BuildingValue_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BuildingValue');

-- BusinessDaily (org.evlaren.salemangement.resourcemanage.main.BusinessDailyMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessDaily', 'BusinessDaily', 'BusinessDaily', 0);

-- DynamicValueAnalysis (org.evlaren.salemangement.resourcemanage.main.DynamicValueAnalysisMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DynamicValueAnalysis', 'DynamicValueAnalysis', 'DynamicValueAnalysis', 0);

-- JingmaoBusinessDaily (org.evlaren.salemangement.resourcemanage.main.JingmaoBusinessDailyMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_JingmaoBusinessDaily', 'JingmaoBusinessDaily', 'JingmaoBusinessDaily', 0);

-- PreSale (org.evlaren.salemangement.resourcemanage.main.PreSaleMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PreSale', 'PreSale', 'PreSale', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PreSale', 'PreSale_default', 'PreSale默认方案', 1, 1, 1, 'MC_PreSale');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PreSale_voucherID', 'MQS_PreSale', 'MPR_PreSale_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PreSale_voucherDate', 'MQS_PreSale', 'MPR_PreSale_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PreSale_gestorDate', 'MQS_PreSale', 'MPR_PreSale_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 3),
('MQR_PreSale_handler', 'MQS_PreSale', 'MPR_PreSale_handler', 'handler', 'handler', 1, 120, 4),
('MQR_PreSale_registerDate', 'MQS_PreSale', 'MPR_PreSale_registerDate', 'registerDate', 'registerDate', 1, 120, 5),
('MQR_PreSale_remark', 'MQS_PreSale', 'MPR_PreSale_remark', 'remark', 'remark', 1, 120, 6),
('MQR_PreSale_srcMActivityOid', 'MQS_PreSale', 'MPR_PreSale_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_PreSale_srcMClassOid', 'MQS_PreSale', 'MPR_PreSale_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_PreSale_srcVoucherID', 'MQS_PreSale', 'MPR_PreSale_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_PreSale_srcVoucherOid', 'MQS_PreSale', 'MPR_PreSale_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_PreSale_vocherSource', 'MQS_PreSale', 'MPR_PreSale_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_PreSale_building', 'MQS_PreSale', 'MPR_PreSale_building', 'building', 'building', 1, 120, 12),
('MQR_PreSale_gestor', 'MQS_PreSale', 'MPR_PreSale_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_PreSale_gestorDept', 'MQS_PreSale', 'MPR_PreSale_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 14),
('MQR_PreSale_project', 'MQS_PreSale', 'MPR_PreSale_project', 'project', 'project', 1, 120, 15),
('MQR_PreSale_creator', 'MQS_PreSale', 'MPR_PreSale_creator', 'creator', 'creator', 1, 120, 16),
('MQR_PreSale_company', 'MQS_PreSale', 'MPR_PreSale_company', 'company', 'company', 1, 120, 17),
('MQR_PreSale_status', 'MQS_PreSale', 'MPR_PreSale_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PreSale_voucherID', 'MQS_PreSale', 'MPR_PreSale_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PreSale', 'PreSale', 'PreSale', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_PreSale', 'MUM_PreSale', 'MQS_PreSale');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PreSale_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PreSale'),
('MAA_PreSale_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PreSale'),
('MAA_PreSale_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PreSale'),
('MAA_PreSale_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PreSale'),
('MAA_PreSale_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PreSale'),
('MAA_PreSale_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PreSale'),
('MAA_PreSale_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PreSale'),
('MAA_PreSale_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PreSale'),
('MAA_PreSale_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PreSale'),
('MAA_PreSale_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PreSale'),
('MAA_PreSale_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PreSale');

-- ProjectValueRegist (org.evlaren.salemangement.resourcemanage.main.ProjectValueRegistMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectValueRegist', 'ProjectValueRegist', 'ProjectValueRegist', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectValueRegist', 'ProjectValueRegist_default', 'ProjectValueRegist默认方案', 1, 1, 1, 'MC_ProjectValueRegist');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectValueRegist_voucherID', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectValueRegist_voucherDate', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectValueRegist_gestorDate', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 3),
('MQR_ProjectValueRegist_handler', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectValueRegist_remark', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProjectValueRegist_srcMActivityOid', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_ProjectValueRegist_srcMClassOid', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_ProjectValueRegist_srcVoucherID', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_ProjectValueRegist_srcVoucherOid', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_ProjectValueRegist_versionNum', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_versionNum', 'versionNum', 'versionNum', 1, 120, 10),
('MQR_ProjectValueRegist_vocherSource', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ProjectValueRegist_gestor', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ProjectValueRegist_gestorDept', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_gestorDept', 'gestorDept', 'gestorDept', 1, 120, 13),
('MQR_ProjectValueRegist_project', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_project', 'project', 'project', 1, 120, 14),
('MQR_ProjectValueRegist_creator', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ProjectValueRegist_company', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_company', 'company', 'company', 1, 120, 16),
('MQR_ProjectValueRegist_status', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectValueRegist_voucherID', 'MQS_ProjectValueRegist', 'MPR_ProjectValueRegist_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectValueRegist', 'ProjectValueRegist', 'ProjectValueRegist', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_ProjectValueRegist', 'MUM_ProjectValueRegist', 'MQS_ProjectValueRegist');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectValueRegist_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectValueRegist'),
('MAA_ProjectValueRegist_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectValueRegist');

-- StartUpRegister (org.evlaren.salemangement.resourcemanage.main.StartUpRegisterMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StartUpRegister', 'StartUpRegister', 'StartUpRegister', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StartUpRegister', 'StartUpRegister_default', 'StartUpRegister默认方案', 1, 1, 1, 'MC_StartUpRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StartUpRegister_voucherID', 'MQS_StartUpRegister', 'MPR_StartUpRegister_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StartUpRegister_voucherDate', 'MQS_StartUpRegister', 'MPR_StartUpRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StartUpRegister_registerDate', 'MQS_StartUpRegister', 'MPR_StartUpRegister_registerDate', 'registerDate', 'registerDate', 1, 120, 3),
('MQR_StartUpRegister_handler', 'MQS_StartUpRegister', 'MPR_StartUpRegister_handler', 'handler', 'handler', 1, 120, 4),
('MQR_StartUpRegister_remark', 'MQS_StartUpRegister', 'MPR_StartUpRegister_remark', 'remark', 'remark', 1, 120, 5),
('MQR_StartUpRegister_srcMActivityOid', 'MQS_StartUpRegister', 'MPR_StartUpRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_StartUpRegister_srcMClassOid', 'MQS_StartUpRegister', 'MPR_StartUpRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_StartUpRegister_srcVoucherID', 'MQS_StartUpRegister', 'MPR_StartUpRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_StartUpRegister_srcVoucherOid', 'MQS_StartUpRegister', 'MPR_StartUpRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_StartUpRegister_vocherSource', 'MQS_StartUpRegister', 'MPR_StartUpRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_StartUpRegister_department', 'MQS_StartUpRegister', 'MPR_StartUpRegister_department', 'department', 'department', 1, 120, 11),
('MQR_StartUpRegister_gestor', 'MQS_StartUpRegister', 'MPR_StartUpRegister_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_StartUpRegister_project', 'MQS_StartUpRegister', 'MPR_StartUpRegister_project', 'project', 'project', 1, 120, 13),
('MQR_StartUpRegister_creator', 'MQS_StartUpRegister', 'MPR_StartUpRegister_creator', 'creator', 'creator', 1, 120, 14),
('MQR_StartUpRegister_company', 'MQS_StartUpRegister', 'MPR_StartUpRegister_company', 'company', 'company', 1, 120, 15),
('MQR_StartUpRegister_status', 'MQS_StartUpRegister', 'MPR_StartUpRegister_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StartUpRegister_voucherID', 'MQS_StartUpRegister', 'MPR_StartUpRegister_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StartUpRegister', 'StartUpRegister', 'StartUpRegister', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_resourcemanage', 'MC_StartUpRegister', 'MUM_StartUpRegister', 'MQS_StartUpRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StartUpRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StartUpRegister'),
('MAA_StartUpRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StartUpRegister');

-- SubsidiaryBinding (org.evlaren.salemangement.resourcemanage.main.SubsidiaryBindingMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubsidiaryBinding', 'SubsidiaryBinding', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SubsidiaryBinding', 'SubsidiaryBinding', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_SubsidiaryBinding', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SubsidiaryBinding_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SubsidiaryBinding'),
('MAA_SubsidiaryBinding_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SubsidiaryBinding');

-- CheckInCustomerService (org.evlaren.salemangement.saleservice.main.CheckInCustomerServiceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckInCustomerService', 'CheckInCustomerService', 'CustomerServiceForm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerServiceForm', 'CustomerServiceForm_default', 'CustomerServiceForm默认方案', 1, 1, 1, 'MC_CustomerServiceForm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerServiceForm_voucherID', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerServiceForm_voucherDate', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerServiceForm_saleVoucher.saleOpporunityDesc', 'MQS_CustomerServiceForm', 'MPR_SubscribeV_saleOpporunityDesc', 'saleVoucher.saleOpporunityDesc', 'saleVoucher.saleOpporunityDesc', 1, 120, 3),
('MQR_CustomerServiceForm_amount', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_amount', 'amount', 'amount', 1, 120, 4),
('MQR_CustomerServiceForm_endDate', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_endDate', 'endDate', 'endDate', 1, 120, 5),
('MQR_CustomerServiceForm_handler', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_handler', 'handler', 'handler', 1, 120, 6),
('MQR_CustomerServiceForm_loanType', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_loanType', 'loanType', 'loanType', 1, 120, 7),
('MQR_CustomerServiceForm_noticeSendMode', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_noticeSendMode', 'noticeSendMode', 'noticeSendMode', 1, 120, 8),
('MQR_CustomerServiceForm_number', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_number', 'number', 'number', 1, 120, 9),
('MQR_CustomerServiceForm_planFinishDate', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_planFinishDate', 'planFinishDate', 'planFinishDate', 1, 120, 10),
('MQR_CustomerServiceForm_position', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_position', 'position', 'position', 1, 120, 11),
('MQR_CustomerServiceForm_remark', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_remark', 'remark', 'remark', 1, 120, 12),
('MQR_CustomerServiceForm_serviceStatus', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_serviceStatus', 'serviceStatus', 'serviceStatus', 1, 120, 13),
('MQR_CustomerServiceForm_srcMActivityOid', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_CustomerServiceForm_srcMClassOid', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_CustomerServiceForm_srcVoucherID', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_CustomerServiceForm_srcVoucherOid', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_CustomerServiceForm_startDate', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_startDate', 'startDate', 'startDate', 1, 120, 18),
('MQR_CustomerServiceForm_vocherSource', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_CustomerServiceForm_year', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_year', 'year', 'year', 1, 120, 20),
('MQR_CustomerServiceForm_status', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerServiceForm_voucherID', 'MQS_CustomerServiceForm', 'MPR_CustomerServiceForm_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckInCustomerService', 'CheckInCustomerService', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_CheckInCustomerService', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckInCustomerService_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CheckInCustomerService'),
('MAA_CheckInCustomerService_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CheckInCustomerService');

-- ContractCancelDetailReport (org.evlaren.salemangement.saleservice.main.ContractCancelDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractCancelDetailReport', 'ContractCancelDetailReport', 'ContractCancelDetailReport', 0);

-- ContractChangeDetailReport (org.evlaren.salemangement.saleservice.main.ContractChangeDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractChangeDetailReport', 'ContractChangeDetailReport', 'ContractChangeDetailReport', 0);

-- ContractServiceProgressReport (org.evlaren.salemangement.saleservice.main.ContractServiceProgressReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContractServiceProgressReport', 'ContractServiceProgressReport', 'ContractServiceProgressReport', 0);

-- CustomerServiceValue (org.evlaren.salemangement.saleservice.main.CustomerServiceValueMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerServiceValue', 'CustomerServiceValue', 'CustomerServiceForm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerServiceValue', 'CustomerServiceValue', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_CustomerServiceValue', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerServiceValue_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CustomerServiceValue'),
('MAA_CustomerServiceValue_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CustomerServiceValue');

-- LoanCustomerService (org.evlaren.salemangement.saleservice.main.LoanCustomerServiceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LoanCustomerService', 'LoanCustomerService', 'CustomerServiceForm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LoanCustomerService', 'LoanCustomerService', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_LoanCustomerService', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanCustomerService_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LoanCustomerService'),
('MAA_LoanCustomerService_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LoanCustomerService');

-- NoticeCustomerService (org.evlaren.salemangement.saleservice.main.NoticeCustomerServiceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NoticeCustomerService', 'NoticeCustomerService', 'CustomerServiceForm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NoticeCustomerService', 'NoticeCustomerService', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_NoticeCustomerService', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NoticeCustomerService_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NoticeCustomerService'),
('MAA_NoticeCustomerService_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NoticeCustomerService');

-- PropertCustomerService (org.evlaren.salemangement.saleservice.main.PropertCustomerServiceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertCustomerService', 'PropertCustomerService', 'CustomerServiceForm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PropertCustomerService', 'PropertCustomerService', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_PropertCustomerService', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PropertCustomerService_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PropertCustomerService'),
('MAA_PropertCustomerService_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PropertCustomerService');

-- ReceiveSummaryReport (org.evlaren.salemangement.saleservice.main.ReceiveSummaryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveSummaryReport', 'ReceiveSummaryReport', 'ReceiveSummaryReport', 0);

-- RecordCustomerService (org.evlaren.salemangement.saleservice.main.RecordCustomerServiceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RecordCustomerService', 'RecordCustomerService', 'CustomerServiceForm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RecordCustomerService', 'RecordCustomerService', 'CustomerServiceForm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_salemangement_saleservice', 'MC_CustomerServiceForm', 'MUM_RecordCustomerService', 'MQS_CustomerServiceForm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RecordCustomerService_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RecordCustomerService'),
('MAA_RecordCustomerService_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RecordCustomerService');

-- SaleVoucherPriceChangeReport (org.evlaren.salemangement.saleservice.main.SaleVoucherPriceChangeReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleVoucherPriceChangeReport', 'SaleVoucherPriceChangeReport', 'SaleVoucherPriceChangeReport', 0);

-- UndueUncollectDetailReport (org.evlaren.salemangement.saleservice.main.UndueUncollectDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UndueUncollectDetailReport', 'UndueUncollectDetailReport', 'UndueUncollectDetailReport', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_004_evlaren', '004_evlaren', '客户关系与销售', '00010003', 0, 1, 3, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AccountAge', 'AccountAge', 'AccountAge', '000100030001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AccountAge', NULL),
('MENU_AdjustType', 'AdjustType', 'AdjustType', '000100030002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AdjustType', NULL),
('MENU_AgeStructure', 'AgeStructure', 'AgeStructure', '000100030003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AgeStructure', NULL),
('MENU_BackNumberReason', 'BackNumberReason', 'BackNumberReason', '000100030004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BackNumberReason', NULL),
('MENU_BankCardConfig', 'BankCardConfig', 'BankCardConfig', '000100030005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BankCardConfig', NULL),
('MENU_BatchNumber', 'BatchNumber', 'BatchNumber', '000100030006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BatchNumber', NULL),
('MENU_CardTerminal', 'CardTerminal', 'CardTerminal', '000100030007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CardTerminal', NULL),
('MENU_CompanyNature', 'CompanyNature', 'CompanyNature', '000100030008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CompanyNature', NULL),
('MENU_CustomerCategory', 'CustomerCategory', 'CustomerCategory', '000100030009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerCategory', NULL),
('MENU_CustomerCity', 'CustomerCity', 'CustomerCity', '000100030010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerCity', NULL),
('MENU_CustomerDistrict', 'CustomerDistrict', 'CustomerDistrict', '000100030011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerDistrict', NULL),
('MENU_CustomerProvince', 'CustomerProvince', 'CustomerProvince', '000100030012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerProvince', NULL),
('MENU_EducationLevel', 'EducationLevel', 'EducationLevel', '000100030013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_EducationLevel', NULL),
('MENU_EnterpriseScale', 'EnterpriseScale', 'EnterpriseScale', '000100030014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_EnterpriseScale', NULL),
('MENU_FamilyStructure', 'FamilyStructure', 'FamilyStructure', '000100030015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_FamilyStructure', NULL),
('MENU_Hobby', 'Hobby', 'Hobby', '000100030016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_Hobby', NULL),
('MENU_HousePurpose', 'HousePurpose', 'HousePurpose', '000100030017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_HousePurpose', NULL),
('MENU_IncomeLevel', 'IncomeLevel', 'IncomeLevel', '000100030018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IncomeLevel', NULL),
('MENU_Industry', 'Industry', 'Industry', '000100030019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_Industry', NULL),
('MENU_IntentionAmount', 'IntentionAmount', 'IntentionAmount', '000100030020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IntentionAmount', NULL),
('MENU_IntentionArea', 'IntentionArea', 'IntentionArea', '000100030021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IntentionArea', NULL),
('MENU_IntentionLayout', 'IntentionLayout', 'IntentionLayout', '000100030022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IntentionLayout', NULL),
('MENU_IntentionRegion', 'IntentionRegion', 'IntentionRegion', '000100030023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IntentionRegion', NULL),
('MENU_IntentionalFormat', 'IntentionalFormat', 'IntentionalFormat', '000100030024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_IntentionalFormat', NULL),
('MENU_InterestManage', 'InterestManage', 'InterestManage', '000100030025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InterestManage', NULL),
('MENU_InterestTypeManage', 'InterestTypeManage', 'InterestTypeManage', '000100030026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InterestTypeManage', NULL),
('MENU_InvestmentScope', 'InvestmentScope', 'InvestmentScope', '000100030027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InvestmentScope', NULL),
('MENU_NoticeHandleProgess', 'NoticeHandleProgess', 'NoticeHandleProgess', '000100030028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_NoticeHandleProgess', NULL),
('MENU_Poundage', 'Poundage', 'Poundage', '000100030029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_Poundage', NULL),
('MENU_ProfessionalIdentity', 'ProfessionalIdentity', 'ProfessionalIdentity', '000100030030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProfessionalIdentity', NULL),
('MENU_RoomAmountSection', 'RoomAmountSection', 'RoomAmountSection', '000100030031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomAmountSection', NULL),
('MENU_RoomAreaSection', 'RoomAreaSection', 'RoomAreaSection', '000100030032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomAreaSection', NULL),
('MENU_SaleChannel', 'SaleChannel', 'SaleChannel', '000100030033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleChannel', NULL),
('MENU_SaleVoucherChangeReason', 'SaleVoucherChangeReason', 'SaleVoucherChangeReason', '000100030034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleVoucherChangeReason', NULL),
('MENU_ServiceInformation', 'ServiceInformation', 'ServiceInformation', '000100030035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ServiceInformation', NULL),
('MENU_Transport', 'Transport', 'Transport', '000100030036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_Transport', NULL),
('MENU_A_Customer', 'A_Customer', 'Customer', '000100030037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_Customer', NULL),
('MENU_A_CustomerProjectLine', 'A_CustomerProjectLine', 'CustomerProjectLine', '000100030038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_CustomerProjectLine', NULL),
('MENU_A_SaleOpporunity', 'A_SaleOpporunity', '营销', '000100030039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleOpporunity', NULL),
('MENU_A_SaleThread', 'A_SaleThread', 'SaleThread', '000100030040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleThread', NULL),
('MENU_CustomerAssign', 'CustomerAssign', 'CustomerAssign', '000100030041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerAssign', NULL),
('MENU_CustomerMergeManager', 'CustomerMergeManager', 'CustomerMerge', '000100030042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerMergeManager', NULL),
('MENU_CustomerModifyRecord', 'CustomerModifyRecord', 'Customer', '000100030043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerModifyRecord', NULL),
('MENU_OpporunityMerge', 'OpporunityMerge', 'OpporunityMerge', '000100030044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_OpporunityMerge', NULL),
('MENU_SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', 'SaleOpporunityAdjustLevel', '000100030045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityAdjustLevel', NULL),
('MENU_SaleOpporunityByFollow', 'SaleOpporunityByFollow', 'SaleOpporunity', '000100030046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityByFollow', NULL),
('MENU_SaleOpporunityDistribute', 'SaleOpporunityDistribute', 'SaleOpporunityDistribute', '000100030047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityDistribute', NULL),
('MENU_SaleOpporunityFollowFph', 'SaleOpporunityFollowFph', 'SaleOpporunity', '000100030048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityFollowFph', NULL),
('MENU_SaleOpporunityFollowYqw', 'SaleOpporunityFollowYqw', 'SaleOpporunity', '000100030049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityFollowYqw', NULL),
('MENU_SaleOpporunityHandOver', 'SaleOpporunityHandOver', 'SaleOpporunityHandOver', '000100030050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityHandOver', NULL),
('MENU_SaleOpporunity', 'SaleOpporunity', 'SaleOpporunity', '000100030051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunity', NULL),
('MENU_SaleOpporunityToDistribute', 'SaleOpporunityToDistribute', 'SaleOpporunity', '000100030052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityToDistribute', NULL),
('MENU_SaleOpporunityTrace', 'SaleOpporunityTrace', 'SaleOpporunityTrace', '000100030053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityTrace', NULL),
('MENU_SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', 'SaleOpporunityTracePlan', '000100030054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleOpporunityTracePlan', NULL),
('MENU_A_BankGatheringV', 'A_BankGatheringV', 'BankGatheringV', '000100030055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_BankGatheringV', NULL),
('MENU_A_BookingGatheringV', 'A_BookingGatheringV', 'BookingGatheringV', '000100030056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_BookingGatheringV', NULL),
('MENU_A_ContractGatheringV', 'A_ContractGatheringV', 'ContractGatheringV', '000100030057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ContractGatheringV', NULL),
('MENU_A_LottoGatheringV', 'A_LottoGatheringV', 'LottoGatheringV', '000100030058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_LottoGatheringV', NULL),
('MENU_A_SaleBill', 'A_SaleBill', 'SaleBill', '000100030059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleBill', NULL),
('MENU_CalcCollectionFee', 'CalcCollectionFee', 'CalcCollectionFee', '000100030060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CollectionFee', 'CollectionFee', 'CollectionFee', '000100030061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerMergeDetail', 'CustomerMergeDetail', 'CustomerMergeDetail', '000100030062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerMerge', 'CustomerMerge', 'CustomerMerge', '000100030063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_FinanceAnalysis', 'FinanceAnalysis', 'FinanceAnalysis', '000100030064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ReceiveDetailReport', 'ReceiveDetailReport', 'ReceiveDetailReport', '000100030065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleArrearageDetail', 'SaleArrearageDetail', 'SaleArrearageDetail', '000100030066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleArrearageReport', 'SaleArrearageReport', 'SaleArrearageReport', '000100030067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleFunnel', 'SaleFunnel', 'SaleFunnel', '000100030068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalePayReport', 'SalePayReport', 'SalePayReport', '000100030069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleReport', 'SaleReport', 'SaleReport', '000100030070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleShouldPayReport', 'SaleShouldPayReport', 'SaleShouldPayReport', '000100030071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleSummaryTable', 'SaleSummaryTable', 'SaleSummaryTable', '000100030072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_A_AdPlan', 'A_AdPlan', 'AdPlan', '000100030073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_AdPlan', NULL),
('MENU_A_AdPlanPefrom', 'A_AdPlanPefrom', 'AdPlanPefromV', '000100030074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_AdPlanPefrom', NULL),
('MENU_A_BasePrice', 'A_BasePrice', 'BasePrice', '000100030075', 1, 1, 75, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_BasePrice', NULL),
('MENU_A_DiscountRule', 'A_DiscountRule', 'DiscountRule', '000100030076', 1, 1, 76, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_DiscountRule', NULL),
('MENU_A_MarketDocument', 'A_MarketDocument', 'MarketDocument', '000100030077', 1, 1, 77, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_MarketDocument', NULL),
('MENU_A_MarketQuestionnaire', 'A_MarketQuestionnaire', 'MarketQuestionnaire', '000100030078', 1, 1, 78, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_MarketQuestionnaire', NULL),
('MENU_A_Quotation', 'A_Quotation', 'Quotation', '000100030079', 1, 1, 79, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_Quotation', NULL),
('MENU_A_RoomPublish', 'A_RoomPublish', 'Room', '000100030080', 1, 1, 80, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_RoomPublish', NULL),
('MENU_A_SalePlan', 'A_SalePlan', 'SalePlan', '000100030081', 1, 1, 81, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SalePlan', NULL),
('MENU_A_TrialBalance', 'A_TrialBalance', 'TrialBalance', '000100030082', 1, 1, 82, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_TrialBalance', NULL),
('MENU_MatchingAnalysis', 'MatchingAnalysis', 'MatchingAnalysis', '000100030083', 1, 1, 83, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_MatchingSupply', 'MatchingSupply', 'MatchingSupply', '000100030084', 1, 1, 84, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_OpeningQuotation', 'OpeningQuotation', 'OpeningQuotation', '000100030085', 1, 1, 85, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_OpeningQuotation', NULL),
('MENU_RoomMortgage', 'RoomMortgage', 'RoomMortgage', '000100030086', 1, 1, 86, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomMortgage', NULL),
('MENU_RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', 'RoomQuotationInfoQuery', '000100030087', 1, 1, 87, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomQuotationInfoQuery', NULL),
('MENU_RoomQuotationQuery', 'RoomQuotationQuery', 'RoomQuotationQuery', '000100030088', 1, 1, 88, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomQuotationQuery', NULL),
('MENU_RoomReserve', 'RoomReserve', 'RoomReserve', '000100030089', 1, 1, 89, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomReserve', NULL),
('MENU_UnRoomMortgage', 'UnRoomMortgage', 'UnRoomMortgage', '000100030090', 1, 1, 90, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_UnRoomMortgage', NULL),
('MENU_UnRoomReserve', 'UnRoomReserve', 'UnRoomReserve', '000100030091', 1, 1, 91, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_UnRoomReserve', NULL),
('MENU_A_BookingVoucher', 'A_BookingVoucher', 'BookingVoucher', '000100030092', 1, 1, 92, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_BookingVoucher', NULL),
('MENU_A_ContractCancelV', 'A_ContractCancelV', 'ContractCancelV', '000100030093', 1, 1, 93, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ContractCancelV', NULL),
('MENU_A_ExchangeRoomV', 'A_ExchangeRoomV', 'ExchangeRoomV', '000100030094', 1, 1, 94, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ExchangeRoomV', NULL),
('MENU_A_HouseSale', 'A_HouseSale', 'Room', '000100030095', 1, 1, 95, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_HouseSale', NULL),
('MENU_A_LottoVoucher', 'A_LottoVoucher', 'LottoVoucher', '000100030096', 1, 1, 96, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_LottoVoucher', NULL),
('MENU_A_OtherSaleVoucher', 'A_OtherSaleVoucher', 'OtherSaleVoucher', '000100030097', 1, 1, 97, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_OtherSaleVoucher', NULL),
('MENU_A_ReserveVoucher', 'A_ReserveVoucher', 'ReserveVoucher', '000100030098', 1, 1, 98, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ReserveVoucher', NULL),
('MENU_A_RoomQuery', 'A_RoomQuery', 'Room', '000100030099', 1, 1, 99, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_RoomQuery', NULL),
('MENU_A_SaleContractDetail', 'A_SaleContractDetail', 'SaleContract', '000100030100', 1, 1, 100, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleContractDetail', NULL),
('MENU_A_SaleContract', 'A_SaleContract', 'SaleContract', '000100030101', 1, 1, 101, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleContract', NULL),
('MENU_A_SaleContractRenameV', 'A_SaleContractRenameV', 'SaleContractRenameV', '000100030102', 1, 1, 102, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SaleContractRenameV', NULL),
('MENU_A_SubscribeVDetail', 'A_SubscribeVDetail', 'SubscribeV', '000100030103', 1, 1, 103, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SubscribeVDetail', NULL),
('MENU_A_SubscribeV', 'A_SubscribeV', 'SubscribeV', '000100030104', 1, 1, 104, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_SubscribeV', NULL),
('MENU_AddUpSaleReport', 'AddUpSaleReport', 'AddUpSaleReport', '000100030105', 1, 1, 105, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_AdjustRoomArea', 'AdjustRoomArea', 'AdjustRoomArea', '000100030106', 1, 1, 106, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AdjustRoomArea', NULL),
('MENU_AgentSettlement', 'AgentSettlement', 'AgentSettlement', '000100030107', 1, 1, 107, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AgentSettlement', NULL),
('MENU_AnticipatedNoPayRemind', 'AnticipatedNoPayRemind', 'SubscribeVLine', '000100030108', 1, 1, 108, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AnticipatedNoPayRemind', NULL),
('MENU_AnticipatedSaleReminder', 'AnticipatedSaleReminder', 'SubscribeV', '000100030109', 1, 1, 109, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AnticipatedSaleReminder', NULL),
('MENU_AnticipatedSubReminder', 'AnticipatedSubReminder', 'SubscribeV', '000100030110', 1, 1, 110, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AnticipatedSubReminder', NULL),
('MENU_AppointmentArrangement', 'AppointmentArrangement', 'AppointmentArrangement', '000100030111', 1, 1, 111, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BackNumber', 'BackNumber', 'BackNumber', '000100030112', 1, 1, 112, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BackNumber', NULL),
('MENU_BaohuaCalculateDetailReport', 'BaohuaCalculateDetailReport', 'BaohuaCalculateDetailReport', '000100030113', 1, 1, 113, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaCalculateTotalReport', 'BaohuaCalculateTotalReport', 'BaohuaCalculateTotalReport', '000100030114', 1, 1, 114, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaCollectionScheduleReport', 'BaohuaCollectionScheduleReport', 'BaohuaCollectionScheduleReport', '000100030115', 1, 1, 115, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaCollectionTotalReport', 'BaohuaCollectionTotalReport', 'BaohuaCollectionTotalReport', '000100030116', 1, 1, 116, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaDealListDetailReport', 'BaohuaDealListDetailReport', 'BaohuaDealListDetailReport', '000100030117', 1, 1, 117, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaFinanceBookReport', 'BaohuaFinanceBookReport', 'BaohuaFinanceBookReport', '000100030118', 1, 1, 118, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaLoanDelayReport', 'BaohuaLoanDelayReport', 'BaohuaLoanDelayReport', '000100030119', 1, 1, 119, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaLoanInfoTotalReport', 'BaohuaLoanInfoTotalReport', 'BaohuaLoanInfoTotalReport', '000100030120', 1, 1, 120, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaSaleInfoTotalReport', 'BaohuaSaleInfoTotalReport', 'BaohuaSaleInfoTotalReport', '000100030121', 1, 1, 121, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaSaleSituationTotalReport', 'BaohuaSaleSituationTotalReport', 'BaohuaSaleSituationTotalReport', '000100030122', 1, 1, 122, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BaohuaUncollectDetailReport', 'BaohuaUncollectDetailReport', 'BaohuaUncollectDetailReport', '000100030123', 1, 1, 123, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_BatchLoan', 'BatchLoan', 'BatchLoan', '000100030124', 1, 1, 124, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BatchLoan', NULL),
('MENU_ChengduCustomerServiceReport', 'ChengduCustomerServiceReport', 'ChengduCustomerServiceReport', '000100030125', 1, 1, 125, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ChooseHouse', 'ChooseHouse', 'ChooseHouse', '000100030126', 1, 1, 126, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ChooseHouse', NULL),
('MENU_CompanySaleRanking', 'CompanySaleRanking', 'CompanySaleRanking', '000100030127', 1, 1, 127, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CompletedSurplusProject', 'CompletedSurplusProject', 'CompletedSurplusProject', '000100030128', 1, 1, 128, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ContinusThreeNotSubReport', 'ContinusThreeNotSubReport', 'ContinusThreeNotSubReport', '000100030129', 1, 1, 129, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ContractCommissionInfoReport', 'ContractCommissionInfoReport', 'ContractCommissionInfoReport', '000100030130', 1, 1, 130, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ContractSample', 'ContractSample', 'ContractSample', '000100030131', 1, 1, 131, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ContractSample', NULL),
('MENU_CustomSaleManagementReport', 'CustomSaleManagementReport', 'CustomSaleManagementReport', '000100030132', 1, 1, 132, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerCharacteristicsAnalysisReport', 'CustomerCharacteristicsAnalysisReport', 'CustomerCharacteristicsAnalysisReport', '000100030133', 1, 1, 133, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerSelfQuery', 'CustomerSelfQuery', 'CustomerSelfQuery', '000100030134', 1, 1, 134, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_EchartsQuery', 'EchartsQuery', 'EchartsQuery', '000100030135', 1, 1, 135, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_HexinMonthFinanceReport', 'HexinMonthFinanceReport', 'HexinMonthFinanceReport', '000100030136', 1, 1, 136, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_HuiBangFinanceAndSaleReport', 'HuiBangFinanceAndSaleReport', 'HuiBangFinanceAndSaleReport', '000100030137', 1, 1, 137, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_JingmaoCustomerTotalReport', 'JingmaoCustomerTotalReport', 'JingmaoCustomerTotalReport', '000100030138', 1, 1, 138, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_JunruiChannelInfoTotalReport', 'JunruiChannelInfoTotalReport', 'JunruiChannelInfoTotalReport', '000100030139', 1, 1, 139, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_JunruiLoanInfoDetailReport', 'JunruiLoanInfoDetailReport', 'JunruiLoanInfoDetailReport', '000100030140', 1, 1, 140, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_LeJiWeekMonthFinanceReport', 'LeJiWeekMonthFinanceReport', 'LeJiWeekMonthFinanceReport', '000100030141', 1, 1, 141, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_MonthAndYearSaleReport', 'MonthAndYearSaleReport', 'MonthAndYearSaleReport', '000100030142', 1, 1, 142, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_MonthSalePlanComReport', 'MonthSalePlanComReport', 'MonthSalePlanComReport', '000100030143', 1, 1, 143, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_NoticeRegister', 'NoticeRegister', '预告登记表', '000100030144', 1, 1, 144, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_NoticeRegister', NULL),
('MENU_NowProjectSaleAnalysisReport', 'NowProjectSaleAnalysisReport', 'NowProjectSaleAnalysisReport', '000100030145', 1, 1, 145, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_OpeningStatisReport', 'OpeningStatisReport', 'OpeningStatisReport', '000100030146', 1, 1, 146, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_OutRoomSituation', 'OutRoomSituation', 'OutRoomSituation', '000100030147', 1, 1, 147, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectBirdEye', 'ProjectBirdEye', 'ProjectBirdEye', '000100030148', 1, 1, 148, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleCollectReport', 'ProjectSaleCollectReport', 'ProjectSaleCollectReport', '000100030149', 1, 1, 149, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleDayReport', 'ProjectSaleDayReport', 'ProjectSaleDayReport', '000100030150', 1, 1, 150, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleDetailReport', 'ProjectSaleDetailReport', 'ProjectSaleDetailReport', '000100030151', 1, 1, 151, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleInfoReport', 'ProjectSaleInfoReport', 'ProjectSaleInfoReport', '000100030152', 1, 1, 152, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleMonthReport', 'ProjectSaleMonthReport', 'ProjectSaleMonthReport', '000100030153', 1, 1, 153, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleProgress', 'ProjectSaleProgress', 'ProjectSaleProgress', '000100030154', 1, 1, 154, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleRanking', 'ProjectSaleRanking', 'ProjectSaleRanking', '000100030155', 1, 1, 155, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSaleWeekReport', 'ProjectSaleWeekReport', 'ProjectSaleWeekReport', '000100030156', 1, 1, 156, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectStagesSaleInfoReport', 'ProjectStagesSaleInfoReport', 'ProjectStagesSaleInfoReport', '000100030157', 1, 1, 157, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_QuarterSalePlanComReport', 'QuarterSalePlanComReport', 'QuarterSalePlanComReport', '000100030158', 1, 1, 158, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RenMeiFinanceReport', 'RenMeiFinanceReport', 'RenMeiFinanceReport', '000100030159', 1, 1, 159, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomAndTradeReport', 'RoomAndTradeReport', 'RoomAndTradeReport', '000100030160', 1, 1, 160, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomChange', 'RoomChange', 'RoomChange', '000100030161', 1, 1, 161, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomChange', NULL),
('MENU_RoomPriceSaleTable', 'RoomPriceSaleTable', 'RoomPriceSaleTable', '000100030162', 1, 1, 162, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RowNumber', 'RowNumber', 'RowNumber', '000100030163', 1, 1, 163, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RowNumber', NULL),
('MENU_RowNumberReport', 'RowNumberReport', 'RowNumberReport', '000100030164', 1, 1, 164, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RowNumberTherm', 'RowNumberTherm', 'RowNumberTherm', '000100030165', 1, 1, 165, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengAgencyFeeUseReport', 'RunchengAgencyFeeUseReport', 'RunchengAgencyFeeUseReport', '000100030166', 1, 1, 166, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengCollectionDetailReport', 'RunchengCollectionDetailReport', 'RunchengCollectionDetailReport', '000100030167', 1, 1, 167, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengDeliverHouseCheckReport', 'RunchengDeliverHouseCheckReport', 'RunchengDeliverHouseCheckReport', '000100030168', 1, 1, 168, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengProjectSaleDetailReport', 'RunchengProjectSaleDetailReport', 'RunchengProjectSaleDetailReport', '000100030169', 1, 1, 169, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengSaleAndCollectionDetailReport', 'RunchengSaleAndCollectionDetailReport', 'RunchengSaleAndCollectionDetailReport', '000100030170', 1, 1, 170, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengSaleAndCollectionReport', 'RunchengSaleAndCollectionReport', 'RunchengSaleAndCollectionReport', '000100030171', 1, 1, 171, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RunchengSaleScheduleReport', 'RunchengSaleScheduleReport', 'RunchengSaleScheduleReport', '000100030172', 1, 1, 172, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleAccountReport', 'SaleAccountReport', 'SaleAccountReport', '000100030173', 1, 1, 173, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleAnalysisAmountReport', 'SaleAnalysisAmountReport', 'SaleAnalysisAmountReport', '000100030174', 1, 1, 174, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleAnalysisAreaReport', 'SaleAnalysisAreaReport', 'SaleAnalysisAreaReport', '000100030175', 1, 1, 175, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleAnalysisProperTypeReport', 'SaleAnalysisProperTypeReport', 'SaleAnalysisProperTypeReport', '000100030176', 1, 1, 176, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleCannelFiling', 'SaleCannelFiling', 'SaleCannelFiling', '000100030177', 1, 1, 177, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleCannelFiling', NULL),
('MENU_SaleCannelFilingReport', 'SaleCannelFilingReport', 'SaleCannelFilingReport', '000100030178', 1, 1, 178, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleDiscountApply', 'SaleDiscountApply', 'SaleDiscountApply', '000100030179', 1, 1, 179, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleDiscountApply', NULL),
('MENU_SaleHistoryReport', 'SaleHistoryReport', 'SaleHistoryReport', '000100030180', 1, 1, 180, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleInfoBriefingReport', 'SaleInfoBriefingReport', 'SaleInfoBriefingReport', '000100030181', 1, 1, 181, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleManagementNewReport', 'SaleManagementNewReport', 'SaleManagementNewReport', '000100030182', 1, 1, 182, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleManagementReport', 'SaleManagementReport', 'SaleManagementReport', '000100030183', 1, 1, 183, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalePayPlan', 'SalePayPlan', 'SalePayPlan', '000100030184', 1, 1, 184, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SalePayPlan', NULL),
('MENU_SalePlanCompleteReport', 'SalePlanCompleteReport', 'SalePlanCompleteReport', '000100030185', 1, 1, 185, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalePlanRate', 'SalePlanRate', 'SalePlanRate', '000100030186', 1, 1, 186, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleRoomCountermand', 'SaleRoomCountermand', 'SaleRoomCountermand', '000100030187', 1, 1, 187, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleRoomCountermand', NULL),
('MENU_SaleRoomReserve', 'SaleRoomReserve', 'SaleRoomReserve', '000100030188', 1, 1, 188, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleRoomReserve', NULL),
('MENU_SaleTable', 'SaleTable', 'SaleTable', '000100030189', 1, 1, 189, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleTransaction', 'SaleTransaction', 'SaleTransaction', '000100030190', 1, 1, 190, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleTransaction', NULL),
('MENU_SaleVoucherHistoryReport', 'SaleVoucherHistoryReport', 'SaleVoucherHistoryReport', '000100030191', 1, 1, 191, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesDaily', 'SalesDaily', 'SalesDaily', '000100030192', 1, 1, 192, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShouldPayRemind', 'ShouldPayRemind', 'SubscribeVLine', '000100030193', 1, 1, 193, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ShouldPayRemind', NULL),
('MENU_ShouldSaleReminder', 'ShouldSaleReminder', 'SubscribeV', '000100030194', 1, 1, 194, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ShouldSaleReminder', NULL),
('MENU_ShudaoChannelSignTotalReport', 'ShudaoChannelSignTotalReport', 'ShudaoChannelSignTotalReport', '000100030195', 1, 1, 195, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoCommissionAssiDetailReport', 'ShudaoCommissionAssiDetailReport', 'ShudaoCommissionAssiDetailReport', '000100030196', 1, 1, 196, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoCommissionPayReport', 'ShudaoCommissionPayReport', 'ShudaoCommissionPayReport', '000100030197', 1, 1, 197, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoCommissionTotalReport', 'ShudaoCommissionTotalReport', 'ShudaoCommissionTotalReport', '000100030198', 1, 1, 198, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoLeaderCommissionDetailReport', 'ShudaoLeaderCommissionDetailReport', 'ShudaoLeaderCommissionDetailReport', '000100030199', 1, 1, 199, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoProjectSaleWeeklyReport', 'ShudaoProjectSaleWeeklyReport', 'ShudaoProjectSaleWeeklyReport', '000100030200', 1, 1, 200, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleCommissionDetailReport', 'ShudaoSaleCommissionDetailReport', 'ShudaoSaleCommissionDetailReport', '000100030201', 1, 1, 201, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSalePunishReport', 'ShudaoSalePunishReport', 'ShudaoSalePunishReport', '000100030202', 1, 1, 202, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleRankingReport', 'ShudaoSaleRankingReport', 'ShudaoSaleRankingReport', '000100030203', 1, 1, 203, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleRewardReport', 'ShudaoSaleRewardReport', 'ShudaoSaleRewardReport', '000100030204', 1, 1, 204, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleSituationReport', 'ShudaoSaleSituationReport', 'ShudaoSaleSituationReport', '000100030205', 1, 1, 205, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleWeeklyForComReport', 'ShudaoSaleWeeklyForComReport', 'ShudaoSaleWeeklyForComReport', '000100030206', 1, 1, 206, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleWeeklyForLeaderReport', 'ShudaoSaleWeeklyForLeaderReport', 'ShudaoSaleWeeklyForLeaderReport', '000100030207', 1, 1, 207, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSaleWeeklyReport', 'ShudaoSaleWeeklyReport', 'ShudaoSaleWeeklyReport', '000100030208', 1, 1, 208, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSalerCommissionDetailReport', 'ShudaoSalerCommissionDetailReport', 'ShudaoSalerCommissionDetailReport', '000100030209', 1, 1, 209, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoSalerRankingReport', 'ShudaoSalerRankingReport', 'ShudaoSalerRankingReport', '000100030210', 1, 1, 210, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ShudaoTaskCheckReport', 'ShudaoTaskCheckReport', 'ShudaoTaskCheckReport', '000100030211', 1, 1, 211, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SubUnContractTotalAnalysis', 'SubUnContractTotalAnalysis', 'SubUnContractTotalAnalysis', '000100030212', 1, 1, 212, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouCommissionAssistantTotalReport', 'TietouCommissionAssistantTotalReport', 'TietouCommissionAssistantTotalReport', '000100030213', 1, 1, 213, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouCommissionLeaderDetailReport', 'TietouCommissionLeaderDetailReport', 'TietouCommissionLeaderDetailReport', '000100030214', 1, 1, 214, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouCommissionLeaderTotalReport', 'TietouCommissionLeaderTotalReport', 'TietouCommissionLeaderTotalReport', '000100030215', 1, 1, 215, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouCommissionSalerDetailReport', 'TietouCommissionSalerDetailReport', 'TietouCommissionSalerDetailReport', '000100030216', 1, 1, 216, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouCommissionSalerTotalReport', 'TietouCommissionSalerTotalReport', 'TietouCommissionSalerTotalReport', '000100030217', 1, 1, 217, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouExternalCommissionDetailReport', 'TietouExternalCommissionDetailReport', 'TietouExternalCommissionDetailReport', '000100030218', 1, 1, 218, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouExternalCommissionTotalReport', 'TietouExternalCommissionTotalReport', 'TietouExternalCommissionTotalReport', '000100030219', 1, 1, 219, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouInternalCommissionTotalReport', 'TietouInternalCommissionTotalReport', 'TietouInternalCommissionTotalReport', '000100030220', 1, 1, 220, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouLeaderCommissionSituationReport', 'TietouLeaderCommissionSituationReport', 'TietouLeaderCommissionSituationReport', '000100030221', 1, 1, 221, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouLeaderEndYearCommissionReport', 'TietouLeaderEndYearCommissionReport', 'TietouLeaderEndYearCommissionReport', '000100030222', 1, 1, 222, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouMonthSaleReport', 'TietouMonthSaleReport', 'TietouMonthSaleReport', '000100030223', 1, 1, 223, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouRewardCommissionDetailReport', 'TietouRewardCommissionDetailReport', 'TietouRewardCommissionDetailReport', '000100030224', 1, 1, 224, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouSaleSituationReport', 'TietouSaleSituationReport', 'TietouSaleSituationReport', '000100030225', 1, 1, 225, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouSaleTotalReport', 'TietouSaleTotalReport', 'TietouSaleTotalReport', '000100030226', 1, 1, 226, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_TietouSalerCommissionSituationReport', 'TietouSalerCommissionSituationReport', 'TietouSalerCommissionSituationReport', '000100030227', 1, 1, 227, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_XiongmaoCustomerDetailReport', 'XiongmaoCustomerDetailReport', 'XiongmaoCustomerDetailReport', '000100030228', 1, 1, 228, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_XiongmaoSignDetailReport', 'XiongmaoSignDetailReport', 'XiongmaoSignDetailReport', '000100030229', 1, 1, 229, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_XiongmaoSubNotSignDetailReport', 'XiongmaoSubNotSignDetailReport', 'XiongmaoSubNotSignDetailReport', '000100030230', 1, 1, 230, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaBuildingSaleReport', 'YouhuaBuildingSaleReport', 'YouhuaBuildingSaleReport', '000100030231', 1, 1, 231, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaCollectionDailyReport', 'YouhuaCollectionDailyReport', 'YouhuaCollectionDailyReport', '000100030232', 1, 1, 232, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaLoanCollectionReport', 'YouhuaLoanCollectionReport', 'YouhuaLoanCollectionReport', '000100030233', 1, 1, 233, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaSaleCarryOverReport', 'YouhuaSaleCarryOverReport', 'YouhuaSaleCarryOverReport', '000100030234', 1, 1, 234, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaSaleCollectionReport', 'YouhuaSaleCollectionReport', 'YouhuaSaleCollectionReport', '000100030235', 1, 1, 235, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaSaleSituationReport', 'YouhuaSaleSituationReport', 'YouhuaSaleSituationReport', '000100030236', 1, 1, 236, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaStagesSaleReport', 'YouhuaStagesSaleReport', 'YouhuaStagesSaleReport', '000100030237', 1, 1, 237, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_YouhuaSurplusValueReport', 'YouhuaSurplusValueReport', 'YouhuaSurplusValueReport', '000100030238', 1, 1, 238, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_A_ContractMortagage', 'A_ContractMortagage', 'ContractMortagageInfo', '000100030239', 1, 1, 239, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ContractMortagage', NULL),
('MENU_A_ContractRegisterInfo', 'A_ContractRegisterInfo', 'ContractRegisterInfo', '000100030240', 1, 1, 240, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ContractRegisterInfo', NULL),
('MENU_A_ContractRight', 'A_ContractRight', 'ContractRightInfo', '000100030241', 1, 1, 241, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ContractRight', NULL),
('MENU_A_JoinNotice', 'A_JoinNotice', 'JoinNoticeV', '000100030242', 1, 1, 242, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_JoinNotice', NULL),
('MENU_A_Measure', 'A_Measure', 'Room', '000100030243', 1, 1, 243, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_Measure', NULL),
('MENU_A_ProjectModify', 'A_ProjectModify', 'ProjectModifyV', '000100030244', 1, 1, 244, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_A_ProjectModify', NULL),
('MENU_BankMortageWeekReport', 'BankMortageWeekReport', 'BankMortageWeekReport', '000100030245', 1, 1, 245, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CashierStand', 'CashierStand', 'CashierStand', '000100030246', 1, 1, 246, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerCirculationRecord', 'CustomerCirculationRecord', 'CustomerCirculationRecord', '000100030247', 1, 1, 247, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_DaySaleAchiveTotalReport', 'DaySaleAchiveTotalReport', 'DaySaleAchiveTotalReport', '000100030248', 1, 1, 248, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_HousingDetailIedger', 'HousingDetailIedger', 'HousingDetailIedger', '000100030249', 1, 1, 249, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_HuibangCloudTotalReport', 'HuibangCloudTotalReport', 'HuibangCloudTotalReport', '000100030250', 1, 1, 250, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectSalesProgressSheet', 'ProjectSalesProgressSheet', 'ProjectSalesProgressSheet', '000100030251', 1, 1, 251, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ReceiveAgeAnalysis', 'ReceiveAgeAnalysis', 'ReceiveAgeAnalysis', '000100030252', 1, 1, 252, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ReceiveHouseSituation', 'ReceiveHouseSituation', 'ReceiveHouseSituation', '000100030253', 1, 1, 253, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RepayRateTrend', 'RepayRateTrend', 'RepayRateTrend', '000100030254', 1, 1, 254, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ResourcesAmountAnalysis', 'ResourcesAmountAnalysis', 'ResourcesAmountAnalysis', '000100030255', 1, 1, 255, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ResourcesAreaAnalysis', 'ResourcesAreaAnalysis', 'ResourcesAreaAnalysis', '000100030256', 1, 1, 256, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ResourcesPropertyAnalysis', 'ResourcesPropertyAnalysis', 'ResourcesPropertyAnalysis', '000100030257', 1, 1, 257, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ResourcesTotalAnalysis', 'ResourcesTotalAnalysis', 'ResourcesTotalAnalysis', '000100030258', 1, 1, 258, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomPriceQuery', 'RoomPriceQuery', 'RoomPriceQuery', '000100030259', 1, 1, 259, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RoomReceivedSummaryReport', 'RoomReceivedSummaryReport', 'RoomReceivedSummaryReport', '000100030260', 1, 1, 260, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleLogTotalReport', 'SaleLogTotalReport', 'SaleLogTotalReport', '000100030261', 1, 1, 261, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesTrendAnalysisReport', 'SalesTrendAnalysisReport', 'SalesTrendAnalysisReport', '000100030262', 1, 1, 262, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_UnhandleRefund', 'UnhandleRefund', 'UnhandleRefund', '000100030263', 1, 1, 263, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ValidPriceAnalysis', 'ValidPriceAnalysis', 'ValidPriceAnalysis', '000100030264', 1, 1, 264, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CommissionPay', 'CommissionPay', 'CommissionPay', '000100030265', 1, 1, 265, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CommissionPay', NULL),
('MENU_CommissionRelu', 'CommissionRelu', 'CommissionRelu', '000100030266', 1, 1, 266, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CommissionRelu', NULL),
('MENU_CommissionSettle', 'CommissionSettle', 'CommissionSettle', '000100030267', 1, 1, 267, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CommissionSettle', NULL),
('MENU_ProjectLayoutSetting', 'ProjectLayoutSetting', 'ProjectLayoutSetting', '000100030268', 1, 1, 268, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProjectLayoutSetting', NULL),
('MENU_ReportCustomerCharge', 'ReportCustomerCharge', 'ReportCustomerCharge', '000100030269', 1, 1, 269, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ReportCustomerCharge', NULL),
('MENU_ReportCustomer', 'ReportCustomer', 'ReportCustomer', '000100030270', 1, 1, 270, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ReportCustomer', NULL),
('MENU_ReportCustomerTake', 'ReportCustomerTake', 'ReportCustomerTake', '000100030271', 1, 1, 271, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ReportCustomerTake', NULL),
('MENU_SaleChannelCompany', 'SaleChannelCompany', 'SaleChannelCompany', '000100030272', 1, 1, 272, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleChannelCompany', NULL),
('MENU_SaleChannelProjectSetting', 'SaleChannelProjectSetting', 'SaleChannelProjectSetting', '000100030273', 1, 1, 273, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleChannelProjectSetting', NULL),
('MENU_SaleDistributorResultList', 'SaleDistributorResultList', 'SaleDistributorResultList', '000100030274', 1, 1, 274, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SaleDistributorResult', 'SaleDistributorResult', 'SaleDistributorResult', '000100030275', 1, 1, 275, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SupplierRole', 'SupplierRole', 'SupplierRole', '000100030276', 1, 1, 276, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SupplierRole', NULL),
('MENU_SupplierStaff', 'SupplierStaff', 'SupplierStaff', '000100030277', 1, 1, 277, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SupplierStaff', NULL),
('MENU_CancelHouse', 'CancelHouse', 'CancelHouse', '000100030278', 1, 1, 278, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CancelHouse', NULL),
('MENU_CentralizedChooseHouse', 'CentralizedChooseHouse', 'CentralizedChooseHouse', '000100030279', 1, 1, 279, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CentralizedChooseHouse', NULL),
('MENU_ChooseHouseSetting', 'ChooseHouseSetting', 'ChooseHouseSetting', '000100030280', 1, 1, 280, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ChooseHouseSetting', NULL),
('MENU_ExternalCommissionCalc', 'ExternalCommissionCalc', 'ExternalCommissionCalc', '000100030281', 1, 1, 281, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ExternalCommissionCalc', NULL),
('MENU_ExternalCommissionSettle', 'ExternalCommissionSettle', 'ExternalCommissionSettle', '000100030282', 1, 1, 282, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ExternalCommissionSettle', NULL),
('MENU_InternalCommissionCalc', 'InternalCommissionCalc', 'InternalCommissionCalc', '000100030283', 1, 1, 283, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InternalCommissionCalc', NULL),
('MENU_InternalCommissionPlan', 'InternalCommissionPlan', 'InternalCommissionPlan', '000100030284', 1, 1, 284, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InternalCommissionPlan', NULL),
('MENU_InternalCommissionSettle', 'InternalCommissionSettle', 'InternalCommissionSettle', '000100030285', 1, 1, 285, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InternalCommissionSettle', NULL),
('MENU_InternalRewardPlan', 'InternalRewardPlan', 'InternalRewardPlan', '000100030286', 1, 1, 286, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_InternalRewardPlan', NULL),
('MENU_SubscribeHandOver', 'SubscribeHandOver', 'SubscribeHandOver', '000100030287', 1, 1, 287, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SubscribeHandOver', NULL),
('MENU_CertificateCategory', 'CertificateCategory', 'CertificateCategory', '000100030288', 1, 1, 288, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CertificateCategory', NULL),
('MENU_CertificateEdit', 'CertificateEdit', 'CertificateEdit', '000100030289', 1, 1, 289, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CertificateEdit', NULL),
('MENU_CertificateEditReport', 'CertificateEditReport', 'CertificateEditReport', '000100030290', 1, 1, 290, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CertificateOutFileReport', 'CertificateOutFileReport', 'CertificateOutFileReport', '000100030291', 1, 1, 291, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CertificateTemplate', 'CertificateTemplate', 'CertificateTemplate', '000100030292', 1, 1, 292, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CertificateTemplate', NULL),
('MENU_CollectionRecord', 'CollectionRecord', 'CollectionRecord', '000100030293', 1, 1, 293, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CostBillRecordReport', 'CostBillRecordReport', 'CostBillRecordReport', '000100030294', 1, 1, 294, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CredentiRuleSetting', 'CredentiRuleSetting', 'CredentiRuleSetting', '000100030295', 1, 1, 295, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CredentiRuleSetting', NULL),
('MENU_CredentiRuleSettingReport', 'CredentiRuleSettingReport', 'CredentiRuleSettingReport', '000100030296', 1, 1, 296, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_FinanceInterfaceSetting', 'FinanceInterfaceSetting', 'FinanceInterfaceSetting', '000100030297', 1, 1, 297, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_FinanceInterfaceSetting', NULL),
('MENU_FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', 'FinanceSoftwareVersionManagement', '000100030298', 1, 1, 298, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_FinanceSoftwareVersionManagement', NULL),
('MENU_RentCollectionRecord', 'RentCollectionRecord', 'RentCollectionRecord', '000100030299', 1, 1, 299, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_AdvancePayment', 'AdvancePayment', 'SaleFinanceCollectMake', '000100030300', 1, 1, 300, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AdvancePayment', NULL),
('MENU_ChangeBillManage', 'ChangeBillManage', 'SaleFinanceCollectMake', '000100030301', 1, 1, 301, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ChangeBillManage', NULL),
('MENU_CollectFeeManage', 'CollectFeeManage', 'CollectFeeManage', '000100030302', 1, 1, 302, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CollectFeeManage', NULL),
('MENU_RoomCollectManage', 'RoomCollectManage', 'SubscribeV', '000100030303', 1, 1, 303, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomCollectManage', NULL),
('MENU_RowNumberCollectManage', 'RowNumberCollectManage', 'RowNumber', '000100030304', 1, 1, 304, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RowNumberCollectManage', NULL),
('MENU_SaleCost', 'SaleCost', 'SaleCost', '000100030305', 1, 1, 305, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleCost', NULL),
('MENU_SaleFinanceCollectMake', 'SaleFinanceCollectMake', 'SaleFinanceCollectMake', '000100030306', 1, 1, 306, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleFinanceCollectMake', NULL),
('MENU_CollectionFeeSetting', 'CollectionFeeSetting', 'CollectionFeeSetting', '000100030307', 1, 1, 307, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CollectionFeeSetting', NULL),
('MENU_AdjustAreaPriceCheck', 'AdjustAreaPriceCheck', 'RoomPriceManager', '000100030308', 1, 1, 308, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AdjustAreaPriceCheck', NULL),
('MENU_OutRoomPriceCheck', 'OutRoomPriceCheck', 'RoomPriceManager', '000100030309', 1, 1, 309, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_OutRoomPriceCheck', NULL),
('MENU_RoomPriceManager', 'RoomPriceManager', 'RoomPriceManager', '000100030310', 1, 1, 310, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RoomPriceManager', NULL),
('MENU_AdvertisingMedia', 'AdvertisingMedia', 'AdvertisingMedia', '000100030311', 1, 1, 311, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AdvertisingMedia', NULL),
('MENU_CompetitiveMarket', 'CompetitiveMarket', 'CompetitiveMarket', '000100030312', 1, 1, 312, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CompetitiveMarket', NULL),
('MENU_DiscountManager', 'DiscountManager', 'DiscountManager', '000100030313', 1, 1, 313, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_DiscountManager', NULL),
('MENU_MarketEffectReport', 'MarketEffectReport', 'MarketEffectReport', '000100030314', 1, 1, 314, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ProjectAdvertising', 'ProjectAdvertising', 'ProjectAdvertising', '000100030315', 1, 1, 315, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProjectAdvertising', NULL),
('MENU_ProjectSalePlan', 'ProjectSalePlan', 'ProjectSalePlan', '000100030316', 1, 1, 316, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProjectSalePlan', NULL),
('MENU_ProjectSalesBudget', 'ProjectSalesBudget', 'ProjectSalesBudget', '000100030317', 1, 1, 317, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProjectSalesBudget', NULL),
('MENU_SaleCostType', 'SaleCostType', 'SaleCostType', '000100030318', 1, 1, 318, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleCostType', NULL),
('MENU_SaleMarketPlan', 'SaleMarketPlan', 'SaleMarketPlan', '000100030319', 1, 1, 319, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SaleMarketPlan', NULL),
('MENU_SalesLogs', 'SalesLogs', 'SalesLogs', '000100030320', 1, 1, 320, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SalesLogs', NULL),
('MENU_SalesPlanReachRateCompany', 'SalesPlanReachRateCompany', 'SalesPlanReachRateCompany', '000100030321', 1, 1, 321, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesPlanReachRateGroup', 'SalesPlanReachRateGroup', 'SalesPlanReachRateGroup', '000100030322', 1, 1, 322, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesPlanReachRateProject', 'SalesPlanReachRateProject', 'SalesPlanReachRateProject', '000100030323', 1, 1, 323, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesPlanReachRateStaff', 'SalesPlanReachRateStaff', 'SalesPlanReachRateStaff', '000100030324', 1, 1, 324, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SalesPlanReachRateTietou', 'SalesPlanReachRateTietou', 'SalesPlanReachRateTietou', '000100030325', 1, 1, 325, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', 'SubscriptionUnsubscribe', '000100030326', 1, 1, 326, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SubscriptionUnsubscribe', NULL),
('MENU_CompleteProductAnalysis', 'CompleteProductAnalysis', 'CompleteProductAnalysis', '000100030327', 1, 1, 327, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CompleteProduct', 'CompleteProduct', 'CompleteProduct', '000100030328', 1, 1, 328, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CompleteProduct', NULL),
('MENU_CompleteProductMarket', 'CompleteProductMarket', 'CompleteProductMarket', '000100030329', 1, 1, 329, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CompleteProductMarket', NULL),
('MENU_RefundManagement', 'RefundManagement', 'RefundManagement', '000100030330', 1, 1, 330, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RefundManagement', NULL),
('MENU_AllowSale', 'AllowSale', 'AllowSale', '000100030331', 1, 1, 331, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AllowSale', NULL),
('MENU_AreaCompensation', 'AreaCompensation', 'AreaCompensation', '000100030332', 1, 1, 332, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AreaCompensation', NULL),
('MENU_AreaCompensationQuery', 'AreaCompensationQuery', 'AreaCompensationQuery', '000100030333', 1, 1, 333, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_AreaCompensationScheme', 'AreaCompensationScheme', 'AreaCompensationScheme', '000100030334', 1, 1, 334, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_AreaCompensationScheme', NULL),
('MENU_BuildingCompleteRegist', 'BuildingCompleteRegist', 'BuildingCompleteRegist', '000100030335', 1, 1, 335, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BuildingCompleteRegist', NULL),
('MENU_BuildingValue', 'BuildingValue', 'BuildingValue', '000100030336', 1, 1, 336, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_BuildingValue', NULL),
('MENU_BusinessDaily', 'BusinessDaily', 'BusinessDaily', '000100030337', 1, 1, 337, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_DynamicValueAnalysis', 'DynamicValueAnalysis', 'DynamicValueAnalysis', '000100030338', 1, 1, 338, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_JingmaoBusinessDaily', 'JingmaoBusinessDaily', 'JingmaoBusinessDaily', '000100030339', 1, 1, 339, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_PreSale', 'PreSale', 'PreSale', '000100030340', 1, 1, 340, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_PreSale', NULL),
('MENU_ProjectValueRegist', 'ProjectValueRegist', 'ProjectValueRegist', '000100030341', 1, 1, 341, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_ProjectValueRegist', NULL),
('MENU_StartUpRegister', 'StartUpRegister', 'StartUpRegister', '000100030342', 1, 1, 342, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_StartUpRegister', NULL),
('MENU_SubsidiaryBinding', 'SubsidiaryBinding', 'Room', '000100030343', 1, 1, 343, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_SubsidiaryBinding', NULL),
('MENU_CheckInCustomerService', 'CheckInCustomerService', 'CustomerServiceForm', '000100030344', 1, 1, 344, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CheckInCustomerService', NULL),
('MENU_ContractCancelDetailReport', 'ContractCancelDetailReport', 'ContractCancelDetailReport', '000100030345', 1, 1, 345, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ContractChangeDetailReport', 'ContractChangeDetailReport', 'ContractChangeDetailReport', '000100030346', 1, 1, 346, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_ContractServiceProgressReport', 'ContractServiceProgressReport', 'ContractServiceProgressReport', '000100030347', 1, 1, 347, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_CustomerServiceValue', 'CustomerServiceValue', 'CustomerServiceForm', '000100030348', 1, 1, 348, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_CustomerServiceValue', NULL),
('MENU_LoanCustomerService', 'LoanCustomerService', 'CustomerServiceForm', '000100030349', 1, 1, 349, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_LoanCustomerService', NULL),
('MENU_NoticeCustomerService', 'NoticeCustomerService', 'CustomerServiceForm', '000100030350', 1, 1, 350, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_NoticeCustomerService', NULL),
('MENU_PropertCustomerService', 'PropertCustomerService', 'CustomerServiceForm', '000100030351', 1, 1, 351, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_PropertCustomerService', NULL),
('MENU_ReceiveSummaryReport', 'ReceiveSummaryReport', 'ReceiveSummaryReport', '000100030352', 1, 1, 352, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_RecordCustomerService', 'RecordCustomerService', 'CustomerServiceForm', '000100030353', 1, 1, 353, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_RecordCustomerService', NULL),
('MENU_SaleVoucherPriceChangeReport', 'SaleVoucherPriceChangeReport', 'SaleVoucherPriceChangeReport', '000100030354', 1, 1, 354, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL),
('MENU_UndueUncollectDetailReport', 'UndueUncollectDetailReport', 'UndueUncollectDetailReport', '000100030355', 1, 1, 355, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_004_evlaren', 'MA_VirtualMain', NULL);
-- the company picker's query scheme that the reports' company conditions name (CompanyPrompt, 300 callers) and that
-- OpeningStatisReport's search lists its companies through: ReportMain.initComboboxDatas answers a scheme of the company
-- class with the user's authorizable companies.
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CompanyPrompt', 'CompanyPrompt', '公司', 0, 1, 0, 'MC_Company');

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_withdraw', 'withdraw', 'withdraw', 'withdraw', 0, 0, NULL),
('MAC_batchPublish', 'batchPublish', '批量放盘', 'batchPublish', 0, 0, NULL),
('MAC_batchRecall', 'batchRecall', '批量收回', 'batchRecall', 0, 0, NULL),
('MAC_publish', 'publish', '放盘', 'publish', 0, 0, NULL),
('MAC_publishSave', 'publishSave', 'publishSave', 'publishSave', 0, 0, NULL),
('MAC_recall', 'recall', '收回', 'recall', 0, 0, NULL),
('MAC_closeOpporunity', 'closeOpporunity', '业务机会关闭', 'closeOpporunity', 0, 0, NULL),
('MAC_displayCloseDetail', 'displayCloseDetail', 'displayCloseDetail', 'displayCloseDetail', 0, 0, NULL),
('MAC_fendan', 'fendan', '分单', 'fendan', 0, 0, NULL),
('MAC_closeThread', 'closeThread', '关闭线索', 'closeThread', 0, 0, NULL),
('MAC_transferOpporunity', 'transferOpporunity', '转为商机', 'transferOpporunity', 0, 0, NULL),
('MAC_modifyPayMentPlan', 'modifyPayMentPlan', '特殊修改', 'modifyPayMentPlan', 0, 0, NULL),
('MAC_netSign', 'netSign', '签约', 'netSign', 0, 0, NULL),
('MAC_trial', 'trial', '试算', 'trial', 0, 0, NULL),
('MAC_cancelRoom', 'cancelRoom', '作废', 'cancelRoom', 0, 0, NULL),
('MAC_discount_calculation', 'discount_calculation', '公式试算', 'discount_calculation', 0, 0, NULL),
('MAC_settle', 'settle', '结算', 'settle', 0, 0, NULL),
('MAC_copyToCompany', 'copyToCompany', 'copyToCompany', 'copyToCompany', 0, 0, NULL),
('MAC_settingRelu', 'settingRelu', 'settingRelu', 'settingRelu', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_ContractGatheringV_withdraw', 12, 0, 1, 1, 'MAC_withdraw', 'MUM_A_ContractGatheringV'),
('MAA_A_RoomPublish_batchPublish', 12, 0, 1, 1, 'MAC_batchPublish', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_batchRecall', 13, 0, 1, 1, 'MAC_batchRecall', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_publish', 14, 0, 1, 1, 'MAC_publish', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_publishSave', 15, 0, 1, 2, 'MAC_publishSave', 'MUM_A_RoomPublish'),
('MAA_A_RoomPublish_recall', 16, 0, 1, 1, 'MAC_recall', 'MUM_A_RoomPublish'),
('MAA_A_SaleOpporunity_closeOpporunity', 12, 0, 1, 1, 'MAC_closeOpporunity', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_displayCloseDetail', 13, 0, 1, 2, 'MAC_displayCloseDetail', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleOpporunity_fendan', 14, 0, 1, 1, 'MAC_fendan', 'MUM_A_SaleOpporunity'),
('MAA_A_SaleThread_closeThread', 8, 0, 1, 1, 'MAC_closeThread', 'MUM_A_SaleThread'),
('MAA_A_SaleThread_transferOpporunity', 9, 0, 1, 1, 'MAC_transferOpporunity', 'MUM_A_SaleThread'),
('MAA_A_SubscribeV_modifyPayMentPlan', 12, 0, 1, 2, 'MAC_modifyPayMentPlan', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeV_netSign', 13, 0, 1, 1, 'MAC_netSign', 'MUM_A_SubscribeV'),
('MAA_A_SubscribeVDetail_netSign', 12, 0, 1, 1, 'MAC_netSign', 'MUM_A_SubscribeVDetail'),
('MAA_A_TrialBalance_trial', 12, 0, 1, 2, 'MAC_trial', 'MUM_A_TrialBalance'),
('MAA_ChooseHouse_cancelRoom', 12, 0, 1, 1, 'MAC_cancelRoom', 'MUM_ChooseHouse'),
('MAA_DiscountManager_discount_calculation', 12, 0, 1, 2, 'MAC_discount_calculation', 'MUM_DiscountManager'),
('MAA_ExternalCommissionCalc_settle', 12, 0, 1, 1, 'MAC_settle', 'MUM_ExternalCommissionCalc'),
('MAA_FinanceInterfaceSetting_copyToCompany', 12, 0, 1, 1, 'MAC_copyToCompany', 'MUM_FinanceInterfaceSetting'),
('MAA_InternalCommissionCalc_settle', 12, 0, 1, 1, 'MAC_settle', 'MUM_InternalCommissionCalc'),
('MAA_RoomCollectManage_netSign', 12, 0, 1, 1, 'MAC_netSign', 'MUM_RoomCollectManage'),
('MAA_SaleChannelCompany_settingRelu', 12, 0, 1, 1, 'MAC_settingRelu', 'MUM_SaleChannelCompany');

-- the operations the screens' own code handles that had no control (the rest are named in the README with their reason):
-- list, form and line-frame buttons (type 1, 2, 3), the request parameters an operation reads as inputs beside its button (the
-- UI its activity action names, items named as the code reads them), and field events (a TMUIEVENT on the UI item of the field
-- it follows: the screen's edit UI's item, else an event-carrier UI's; a line field's on a UI of type 2 of the line class)
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_StatisticalAnalys', 'StatisticalAnalys', 'StatisticalAnalys', 'StatisticalAnalys', 0, 0, NULL),
('MAC_archiveInformation', 'archiveInformation', 'archiveInformation', 'archiveInformation', 0, 0, NULL),
('MAC_baseInformation', 'baseInformation', 'baseInformation', 'baseInformation', 0, 0, NULL),
('MAC_batchCheckIn', 'batchCheckIn', '批量入伙', 'batchCheckIn', 0, 0, NULL),
('MAC_bookInformation', 'bookInformation', 'bookInformation', 'bookInformation', 0, 0, NULL),
('MAC_certCustomer', 'certCustomer', 'certCustomer', 'certCustomer', 0, 0, NULL),
('MAC_changeBill', 'changeBill', '换票', 'changeBill', 0, 0, NULL),
('MAC_changeCompany', 'changeCompany', 'changeCompany', 'changeCompany', 0, 0, NULL),
('MAC_changeFs', 'changeFs', '切换是否统计多套', 'changeFs', 0, 0, NULL),
('MAC_changeParameter', 'changeParameter', '动态改变提示信息', 'changeParameter', 0, 0, NULL),
('MAC_changeProject', 'changeProject', 'changeProject', 'changeProject', 0, 0, NULL),
('MAC_changePublishCompany', 'changePublishCompany', 'changePublishCompany', 'changePublishCompany', 0, 0, NULL),
('MAC_changePublishProject', 'changePublishProject', 'changePublishProject', 'changePublishProject', 0, 0, NULL),
('MAC_changeQrCode', 'changeQrCode', '变动选取二维码信息', 'changeQrCode', 0, 0, NULL),
('MAC_changeRecallCompany', 'changeRecallCompany', 'changeRecallCompany', 'changeRecallCompany', 0, 0, NULL),
('MAC_changeRecallProject', 'changeRecallProject', 'changeRecallProject', 'changeRecallProject', 0, 0, NULL),
('MAC_changeRiskApproval', 'changeRiskApproval', '变更风控状态', 'changeRiskApproval', 0, 0, NULL),
('MAC_changeRoom', 'changeRoom', '更换房屋信息', 'changeRoom', 0, 0, NULL),
('MAC_changeRowNumberFees', 'changeRowNumberFees', 'changeRowNumberFees', 'changeRowNumberFees', 0, 0, NULL),
('MAC_changeSubscribe', 'changeSubscribe', 'changeSubscribe', 'changeSubscribe', 0, 0, NULL),
('MAC_createDidary', 'createDidary', '打开日志表单', 'createDidary', 0, 0, NULL),
('MAC_distributeList', 'distributeList', 'distributeList', 'distributeList', 0, 0, NULL),
('MAC_enableNewAreaPrice', 'enableNewAreaPrice', '按房间当前面积和价格更新单据', 'enableNewAreaPrice', 0, 0, NULL),
('MAC_generateRooms', 'generateRooms', 'generateRooms', 'generateRooms', 0, 0, NULL),
('MAC_holdInformation', 'holdInformation', 'holdInformation', 'holdInformation', 0, 0, NULL),
('MAC_initLog', 'initLog', 'initLog', 'initLog', 0, 0, NULL),
('MAC_initialForView', 'initialForView', 'initialForView', 'initialForView', 0, 0, NULL),
('MAC_initialQuestionList', 'initialQuestionList', 'initialQuestionList', 'initialQuestionList', 0, 0, NULL),
('MAC_initialTraceList', 'initialTraceList', 'initialTraceList', 'initialTraceList', 0, 0, NULL),
('MAC_moni', 'moni', '模拟', 'moni', 0, 0, NULL),
('MAC_oprSalePayPlan', 'oprSalePayPlan', 'oprSalePayPlan', 'oprSalePayPlan', 0, 0, NULL),
('MAC_otherInformation', 'otherInformation', 'otherInformation', 'otherInformation', 0, 0, NULL),
('MAC_refreshCardInfo', 'refreshCardInfo', '刷新子表和身份证信息', 'refreshCardInfo', 0, 0, NULL),
('MAC_refreshDetail', 'refreshDetail', '刷新', 'refreshDetail', 0, 0, NULL),
('MAC_refund', 'refund', '退款', 'refund', 0, 0, NULL),
('MAC_saveAdujstRoomAreaLine', 'saveAdujstRoomAreaLine', 'saveAdujstRoomAreaLine', 'saveAdujstRoomAreaLine', 0, 0, NULL),
('MAC_saveAllowSaleLine', 'saveAllowSaleLine', 'saveAllowSaleLine', 'saveAllowSaleLine', 0, 0, NULL),
('MAC_saveAttachingRoomLine', 'saveAttachingRoomLine', '保存录入的房屋附属品绑定', 'saveAttachingRoomLine', 0, 0, NULL),
('MAC_saveBasePriceLine', 'saveBasePriceLine', '房屋报价表增行', 'saveBasePriceLine', 0, 0, NULL),
('MAC_savePreSaleLine', 'savePreSaleLine', '保存选中的楼座', 'savePreSaleLine', 0, 0, NULL),
('MAC_saveQuotationLine', 'saveQuotationLine', 'saveQuotationLine', 'saveQuotationLine', 0, 0, NULL),
('MAC_saveRoomPriceManagerLine', 'saveRoomPriceManagerLine', 'saveRoomPriceManagerLine', 'saveRoomPriceManagerLine', 0, 0, NULL),
('MAC_saveSaleRoomCountermandLine', 'saveSaleRoomCountermandLine', '批量插入房屋', 'saveSaleRoomCountermandLine', 0, 0, NULL),
('MAC_saveThreadStatus', 'saveThreadStatus', 'saveThreadStatus', 'saveThreadStatus', 0, 0, NULL),
('MAC_selectCustomer', 'selectCustomer', 'selectCustomer', 'selectCustomer', 0, 0, NULL),
('MAC_setPublishRoombuildingLine', 'setPublishRoombuildingLine', 'setPublishRoombuildingLine', 'setPublishRoombuildingLine', 0, 0, NULL),
('MAC_setRecallRoombuildingLine', 'setRecallRoombuildingLine', 'setRecallRoombuildingLine', 'setRecallRoombuildingLine', 0, 0, NULL),
('MAC_showCollectRefundApplyHistory', 'showCollectRefundApplyHistory', 'showCollectRefundApplyHistory', 'showCollectRefundApplyHistory', 0, 0, NULL),
('MAC_showCollectSurplusAmountHistory', 'showCollectSurplusAmountHistory', 'showCollectSurplusAmountHistory', 'showCollectSurplusAmountHistory', 0, 0, NULL),
('MAC_showRooms', 'showRooms', 'showRooms', 'showRooms', 0, 0, NULL),
('MAC_showVoucherCollectDetail', 'showVoucherCollectDetail', '查看收款明细详细内容', 'showVoucherCollectDetail', 0, 0, NULL),
('MAC_showVoucherCollectList', 'showVoucherCollectList', '查看收款明细集合', 'showVoucherCollectList', 0, 0, NULL),
('MAC_stopBatchDetail', 'stopBatchDetail', '清除所有批录状态标记', 'stopBatchDetail', 0, 0, NULL),
('MAC_subscribeInformation', 'subscribeInformation', 'subscribeInformation', 'subscribeInformation', 0, 0, NULL),
('MAC_tarting', 'tarting', '挞定', 'tarting', 0, 0, NULL),
('MAC_transfer', 'transfer', '转款', 'transfer', 0, 0, NULL),
('MAC_viewDetail', 'viewDetail', '查看明细', 'viewDetail', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_BasePrice_saveBasePriceLine', 'A_BasePrice_saveBasePriceLine', '房屋报价表增行', 1, 0, NULL, NULL),
('MUI_A_Quotation_saveQuotationLine', 'A_Quotation_saveQuotationLine', 'saveQuotationLine', 1, 0, NULL, NULL),
('MUI_A_CustomerProjectLine_selectCustomer', 'A_CustomerProjectLine_selectCustomer', 'selectCustomer', 1, 0, NULL, NULL),
('MUI_A_HouseSale_showRooms', 'A_HouseSale_showRooms', 'showRooms', 1, 0, NULL, NULL),
('MUI_A_HouseSale_baseInformation', 'A_HouseSale_baseInformation', 'baseInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_holdInformation', 'A_HouseSale_holdInformation', 'holdInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_bookInformation', 'A_HouseSale_bookInformation', 'bookInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_subscribeInformation', 'A_HouseSale_subscribeInformation', 'subscribeInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_archiveInformation', 'A_HouseSale_archiveInformation', 'archiveInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_otherInformation', 'A_HouseSale_otherInformation', 'otherInformation', 1, 0, NULL, NULL),
('MUI_A_HouseSale_moni', 'A_HouseSale_moni', '模拟', 1, 0, NULL, NULL),
('MUI_A_RoomQuery_showRooms', 'A_RoomQuery_showRooms', 'showRooms', 1, 0, NULL, NULL),
('MUI_A_RoomQuery_moni', 'A_RoomQuery_moni', '模拟', 1, 0, NULL, NULL),
('MUI_A_RoomQuery_StatisticalAnalys', 'A_RoomQuery_StatisticalAnalys', 'StatisticalAnalys', 1, 0, NULL, NULL),
('MUI_A_RoomQuery_changeFs', 'A_RoomQuery_changeFs', '切换是否统计多套', 1, 0, NULL, NULL),
('MUI_A_SaleThread_saveThreadStatus', 'A_SaleThread_saveThreadStatus', 'saveThreadStatus', 1, 0, NULL, NULL),
('MUI_AdjustRoomArea_saveAdujstRoomAreaLine', 'AdjustRoomArea_saveAdujstRoomAreaLine', 'saveAdujstRoomAreaLine', 1, 0, NULL, NULL),
('MUI_AgentSettlement_showSupply', 'AgentSettlement_showSupply', 'showSupply', 1, 0, NULL, NULL),
('MUI_AllowSale_saveAllowSaleLine', 'AllowSale_saveAllowSaleLine', 'saveAllowSaleLine', 1, 0, NULL, NULL),
('MUI_AreaCompensationScheme_calculation', 'AreaCompensationScheme_calculation', 'calculation', 1, 0, NULL, NULL),
('MUI_BuildingValue_savePreSaleLine', 'BuildingValue_savePreSaleLine', '保存选中的楼座', 1, 0, NULL, NULL),
('MUI_CollectionFeeSetting_calculation', 'CollectionFeeSetting_calculation', 'calculation', 1, 0, NULL, NULL),
('MUI_CommissionRelu_calculation', 'CommissionRelu_calculation', 'calculation', 1, 0, NULL, NULL),
('MUI_CustomerAssign_selectCustomer', 'CustomerAssign_selectCustomer', 'selectCustomer', 1, 0, NULL, NULL),
('MUI_DiscountManager_calculation', 'DiscountManager_calculation', 'calculation', 1, 0, NULL, NULL),
('MUI_OpeningQuotation_generateRooms', 'OpeningQuotation_generateRooms', 'generateRooms', 1, 0, NULL, NULL),
('MUI_RoomPriceManager_saveRoomPriceManagerLine', 'RoomPriceManager_saveRoomPriceManagerLine', 'saveRoomPriceManagerLine', 1, 0, NULL, NULL),
('MUI_RowNumber_changeQrCode', 'RowNumber_changeQrCode', '变动选取二维码信息', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_tarting', 'SaleFinanceCollectMake_tarting', '挞定', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_changeBill', 'SaleFinanceCollectMake_changeBill', '换票', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_refund', 'SaleFinanceCollectMake_refund', '退款', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_transfer', 'SaleFinanceCollectMake_transfer', '转款', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_oprSalePayPlan', 'SaleFinanceCollectMake_oprSalePayPlan', 'oprSalePayPlan', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_showCollectRefundApplyHistory', 'SaleFinanceCollectMake_showCollectRefundApplyHistory', 'showCollectRefundApplyHistory', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_showCollectSurplusAmountHistory', 'SaleFinanceCollectMake_showCollectSurplusAmountHistory', 'showCollectSurplusAmountHistory', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_showVoucherCollectDetail', 'SaleFinanceCollectMake_showVoucherCollectDetail', '查看收款明细详细内容', 1, 0, NULL, NULL),
('MUI_SaleFinanceCollectMake_showVoucherCollectList', 'SaleFinanceCollectMake_showVoucherCollectList', '查看收款明细集合', 1, 0, NULL, NULL),
('MUI_SaleOpporunity_certCustomer', 'SaleOpporunity_certCustomer', 'certCustomer', 1, 0, NULL, NULL),
('MUI_SaleOpporunity_initialQuestionList', 'SaleOpporunity_initialQuestionList', 'initialQuestionList', 1, 0, NULL, NULL),
('MUI_SaleOpporunity_selectCustomer', 'SaleOpporunity_selectCustomer', 'selectCustomer', 1, 0, NULL, NULL),
('MUI_SaleOpporunityDistribute_distributeList', 'SaleOpporunityDistribute_distributeList', 'distributeList', 1, 0, NULL, NULL),
('MUI_SaleOpporunityTrace_changeParameter', 'SaleOpporunityTrace_changeParameter', '动态改变提示信息', 1, 0, NULL, NULL),
('MUI_SaleOpporunityTrace_initialTraceList', 'SaleOpporunityTrace_initialTraceList', 'initialTraceList', 1, 0, NULL, NULL),
('MUI_SaleRoomCountermand_saveSaleRoomCountermandLine', 'SaleRoomCountermand_saveSaleRoomCountermandLine', '批量插入房屋', 1, 0, NULL, NULL),
('MUI_SaleTransaction_changeSubscribe', 'SaleTransaction_changeSubscribe', 'changeSubscribe', 1, 0, NULL, NULL),
('MUI_SalesLogs_createDidary', 'SalesLogs_createDidary', '打开日志表单', 1, 0, NULL, NULL),
('MUI_SubsidiaryBinding_saveAttachingRoomLine', 'SubsidiaryBinding_saveAttachingRoomLine', '保存录入的房屋附属品绑定', 1, 0, NULL, NULL),
('MUI_SupplierStaff_initialForView', 'SupplierStaff_initialForView', 'initialForView', 1, 0, NULL, NULL),
('MUI_SubscriptionUnsubscribe_events', 'SubscriptionUnsubscribe_events', 'events', 1, 0, NULL, 'MUM_SubscriptionUnsubscribe'),
('MUI_CredentiRuleSetting_events', 'CredentiRuleSetting_events', 'events', 1, 0, NULL, 'MUM_CredentiRuleSetting'),
('MUI_CentralizedChooseHouse_events', 'CentralizedChooseHouse_events', 'events', 1, 0, NULL, 'MUM_CentralizedChooseHouse'),
('MUI_A_BasePrice_BasePriceLine_events', 'A_BasePrice_BasePriceLine_events', 'BasePriceLine', 2, 0, 'MC_BasePriceLine', 'MUM_A_BasePrice'),
('MUI_A_Quotation_QuotationLine_events', 'A_Quotation_QuotationLine_events', 'QuotationLine', 2, 0, 'MC_QuotationLine', 'MUM_A_Quotation');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_BasePrice_saveBasePriceLine_oids', 'oids', 1, '房屋(oids, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_A_BasePrice_saveBasePriceLine'),
('MUII_A_BasePrice_saveBasePriceLine_property', 'property', 1, '明细(property: basePriceLine)', 'property', 7, 0, 0, 'MUI_A_BasePrice_saveBasePriceLine'),
('MUII_A_Quotation_saveQuotationLine_oids', 'oids', 1, '房屋(oids, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_A_Quotation_saveQuotationLine'),
('MUII_A_Quotation_saveQuotationLine_property', 'property', 1, '明细(property: quotationLine)', 'property', 7, 0, 0, 'MUI_A_Quotation_saveQuotationLine'),
('MUII_A_CustomerProjectLine_selectCustomer_oid', 'oid', 1, '客户(oid, 逗号分隔)', 'oid', 7, 0, 0, 'MUI_A_CustomerProjectLine_selectCustomer'),
('MUII_A_HouseSale_showRooms_project', 'project', 1, '项目(project)', 'project', 7, 0, 0, 'MUI_A_HouseSale_showRooms'),
('MUII_A_HouseSale_showRooms_building', 'building', 1, '楼座(building)', 'building', 7, 0, 0, 'MUI_A_HouseSale_showRooms'),
('MUII_A_HouseSale_baseInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_baseInformation'),
('MUII_A_HouseSale_holdInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_holdInformation'),
('MUII_A_HouseSale_bookInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_bookInformation'),
('MUII_A_HouseSale_subscribeInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_subscribeInformation'),
('MUII_A_HouseSale_archiveInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_archiveInformation'),
('MUII_A_HouseSale_otherInformation_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_otherInformation'),
('MUII_A_HouseSale_moni_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_HouseSale_moni'),
('MUII_A_RoomQuery_showRooms_project', 'project', 1, '项目(project)', 'project', 7, 0, 0, 'MUI_A_RoomQuery_showRooms'),
('MUII_A_RoomQuery_showRooms_building', 'building', 1, '楼座(building)', 'building', 7, 0, 0, 'MUI_A_RoomQuery_showRooms'),
('MUII_A_RoomQuery_moni_roomOid', 'roomOid', 1, '房间(roomOid)', 'roomOid', 7, 0, 0, 'MUI_A_RoomQuery_moni'),
('MUII_A_RoomQuery_moni_plan', 'plan', 1, '付款方案(plan)', 'plan', 7, 0, 0, 'MUI_A_RoomQuery_moni'),
('MUII_A_RoomQuery_StatisticalAnalys_buildingId', 'buildingId', 1, '楼座(buildingId)', 'buildingId', 7, 0, 0, 'MUI_A_RoomQuery_StatisticalAnalys'),
('MUII_A_RoomQuery_StatisticalAnalys_isFs', 'isFs', 1, '统计多套(isFs)', 'isFs', 12, 0, 0, 'MUI_A_RoomQuery_StatisticalAnalys'),
('MUII_A_RoomQuery_StatisticalAnalys_isRent', 'isRent', 1, '租赁(isRent, 非空即租赁)', 'isRent', 7, 0, 0, 'MUI_A_RoomQuery_StatisticalAnalys'),
('MUII_A_RoomQuery_changeFs_buildingId', 'buildingId', 1, '楼座(buildingId)', 'buildingId', 7, 0, 0, 'MUI_A_RoomQuery_changeFs'),
('MUII_A_RoomQuery_changeFs_isFs', 'isFs', 1, '统计多套(isFs)', 'isFs', 12, 0, 0, 'MUI_A_RoomQuery_changeFs'),
('MUII_A_SaleThread_saveThreadStatus_threadStatus', 'threadStatus', 1, '关闭为(threadStatus: 3 无效线索, 2 已转化线索)', 'threadStatus', 7, 0, 0, 'MUI_A_SaleThread_saveThreadStatus'),
('MUII_A_SaleThread_saveThreadStatus_closedThreadStatus', 'closedThreadStatus', 1, '转化为(closedThreadStatus: 2 业务机会, 1 客户)', 'closedThreadStatus', 7, 0, 0, 'MUI_A_SaleThread_saveThreadStatus'),
('MUII_AdjustRoomArea_saveAdujstRoomAreaLine_oids', 'oids', 1, '房屋(oids, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_AdjustRoomArea_saveAdujstRoomAreaLine'),
('MUII_AdjustRoomArea_saveAdujstRoomAreaLine_property', 'property', 1, '明细(property: adjustRoomAreaLine)', 'property', 7, 0, 0, 'MUI_AdjustRoomArea_saveAdujstRoomAreaLine'),
('MUII_AgentSettlement_showSupply_agentType', 'agentType', 1, '类型(agentType: 1 退房, 其他 控存)', 'agentType', 7, 0, 0, 'MUI_AgentSettlement_showSupply'),
('MUII_AgentSettlement_showSupply_groupOid', 'groupOid', 1, '代理商(groupOid)', 'groupOid', 7, 0, 0, 'MUI_AgentSettlement_showSupply'),
('MUII_AgentSettlement_showSupply_queryWhere', 'queryWhere', 1, '条件(queryWhere: 楼座^房号^客户^结算状态1未结2已结3部分)', 'queryWhere', 7, 0, 0, 'MUI_AgentSettlement_showSupply'),
('MUII_AllowSale_saveAllowSaleLine_selOids', 'selOids', 1, '房屋(selOids, 逗号分隔)', 'selOids', 7, 0, 0, 'MUI_AllowSale_saveAllowSaleLine'),
('MUII_AreaCompensationScheme_calculation_calFormula', 'calFormula', 1, '计算公式(calFormula)', 'calFormula', 7, 0, 0, 'MUI_AreaCompensationScheme_calculation'),
('MUII_BuildingValue_savePreSaleLine_selOids', 'selOids', 1, '楼座(selOids, 逗号分隔)', 'selOids', 7, 0, 0, 'MUI_BuildingValue_savePreSaleLine'),
('MUII_CollectionFeeSetting_calculation_calculFormula', 'calculFormula', 1, '计算公式(calculFormula)', 'calculFormula', 7, 0, 0, 'MUI_CollectionFeeSetting_calculation'),
('MUII_CommissionRelu_calculation_calculFormula', 'calculFormula', 1, '计算公式(calculFormula)', 'calculFormula', 7, 0, 0, 'MUI_CommissionRelu_calculation'),
('MUII_CommissionRelu_calculation_type', 'type', 1, '公式(type: 1 节点公式, 其他 金额公式)', 'type', 7, 0, 0, 'MUI_CommissionRelu_calculation'),
('MUII_CustomerAssign_selectCustomer_oid', 'oid', 1, '客户(oid, 逗号分隔)', 'oid', 7, 0, 0, 'MUI_CustomerAssign_selectCustomer'),
('MUII_DiscountManager_calculation_calculFormula', 'calculFormula', 1, '计算公式(calculFormula)', 'calculFormula', 7, 0, 0, 'MUI_DiscountManager_calculation'),
('MUII_DiscountManager_calculation_conditionFormula', 'conditionFormula', 1, '条件公式(conditionFormula)', 'conditionFormula', 7, 0, 0, 'MUI_DiscountManager_calculation'),
('MUII_OpeningQuotation_generateRooms_buildingOid', 'buildingOid', 1, '楼座(buildingOid, 空为全部)', 'buildingOid', 7, 0, 0, 'MUI_OpeningQuotation_generateRooms'),
('MUII_RoomPriceManager_saveRoomPriceManagerLine_roomOids', 'roomOids', 1, '房屋(roomOids, 逗号分隔)', 'roomOids', 7, 0, 0, 'MUI_RoomPriceManager_saveRoomPriceManagerLine'),
('MUII_RowNumber_changeQrCode_qrcode', 'qrcode', 1, '二维码号(qrcode)', 'qrcode', 7, 0, 0, 'MUI_RowNumber_changeQrCode'),
('MUII_SaleFinanceCollectMake_tarting_opr', 'opr', 1, '操作(opr: tarting 挞定, changeBill 换票, refund 退款, transfer 转款)', 'opr', 7, 0, 0, 'MUI_SaleFinanceCollectMake_tarting'),
('MUII_SaleFinanceCollectMake_tarting_voucherOid', 'voucherOid', 1, '收款单据: 认购/排号/选房(voucherOid)', 'voucherOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_tarting'),
('MUII_SaleFinanceCollectMake_changeBill_opr', 'opr', 1, '操作(opr: tarting 挞定, changeBill 换票, refund 退款, transfer 转款)', 'opr', 7, 0, 0, 'MUI_SaleFinanceCollectMake_changeBill'),
('MUII_SaleFinanceCollectMake_changeBill_voucherOid', 'voucherOid', 1, '收款单据: 认购/排号/选房(voucherOid)', 'voucherOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_changeBill'),
('MUII_SaleFinanceCollectMake_refund_opr', 'opr', 1, '操作(opr: tarting 挞定, changeBill 换票, refund 退款, transfer 转款)', 'opr', 7, 0, 0, 'MUI_SaleFinanceCollectMake_refund'),
('MUII_SaleFinanceCollectMake_refund_voucherOid', 'voucherOid', 1, '收款单据: 认购/排号/选房(voucherOid)', 'voucherOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_refund'),
('MUII_SaleFinanceCollectMake_refund_refundApplyOid', 'refundApplyOid', 1, '退款申请(refundApplyOid)', 'refundApplyOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_refund'),
('MUII_SaleFinanceCollectMake_transfer_opr', 'opr', 1, '操作(opr: tarting 挞定, changeBill 换票, refund 退款, transfer 转款)', 'opr', 7, 0, 0, 'MUI_SaleFinanceCollectMake_transfer'),
('MUII_SaleFinanceCollectMake_transfer_voucherOid', 'voucherOid', 1, '收款单据: 认购/排号/选房(voucherOid)', 'voucherOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_transfer'),
('MUII_SaleFinanceCollectMake_transfer_saleVoucherOid', 'saleVoucherOid', 1, '转入销售单据(saleVoucherOid)', 'saleVoucherOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_transfer'),
('MUII_SaleFinanceCollectMake_oprSalePayPlan_salePayPlanOid', 'salePayPlanOid', 1, '认购单缴费明细(salePayPlanOid, 空为新增)', 'salePayPlanOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_oprSalePayPlan'),
('MUII_SaleFinanceCollectMake_showCollectRefundApplyHistory_collectLineOid', 'collectLineOid', 1, '收款明细(collectLineOid)', 'collectLineOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showCollectRefundApplyHistory'),
('MUII_SaleFinanceCollectMake_showCollectSurplusAmountHistory_collectLineOid', 'collectLineOid', 1, '收款明细(collectLineOid)', 'collectLineOid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showCollectSurplusAmountHistory'),
('MUII_SaleFinanceCollectMake_showVoucherCollectDetail_classCode', 'classCode', 1, '单据类(classCode)', 'classCode', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showVoucherCollectDetail'),
('MUII_SaleFinanceCollectMake_showVoucherCollectDetail_oid', 'oid', 1, '单据(oid)', 'oid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showVoucherCollectDetail'),
('MUII_SaleFinanceCollectMake_showVoucherCollectList_classCode', 'classCode', 1, '单据类(classCode)', 'classCode', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showVoucherCollectList'),
('MUII_SaleFinanceCollectMake_showVoucherCollectList_oid', 'oid', 1, '单据(oid)', 'oid', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showVoucherCollectList'),
('MUII_SaleFinanceCollectMake_showVoucherCollectList_time', 'time', 1, '重新载入(time, 非空即重载)', 'time', 7, 0, 0, 'MUI_SaleFinanceCollectMake_showVoucherCollectList'),
('MUII_SaleOpporunity_certCustomer_certNumber', 'certNumber', 1, '证件号码(certNumber)', 'certNumber', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_partyName', 'partyName', 1, '姓名(partyName)', 'partyName', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_certType', 'certType', 1, '证件类型(certType)', 'certType', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_gender', 'gender', 1, '性别(gender: 男/女)', 'gender', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_bornDay', 'bornDay', 1, '出生日期(bornDay: yyyyMMdd)', 'bornDay', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_certAddress', 'certAddress', 1, '证件地址(certAddress)', 'certAddress', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_certCustomer_tempID', 'tempID', 1, '临时编号(tempID)', 'tempID', 7, 0, 0, 'MUI_SaleOpporunity_certCustomer'),
('MUII_SaleOpporunity_initialQuestionList_category', 'category', 1, '客户类别(category)', 'category', 7, 0, 0, 'MUI_SaleOpporunity_initialQuestionList'),
('MUII_SaleOpporunity_initialQuestionList_obtainType', 'obtainType', 1, '获知途径(obtainType)', 'obtainType', 7, 0, 0, 'MUI_SaleOpporunity_initialQuestionList'),
('MUII_SaleOpporunity_selectCustomer_selectOid', 'selectOid', 1, '客户(selectOid)', 'selectOid', 7, 0, 0, 'MUI_SaleOpporunity_selectCustomer'),
('MUII_SaleOpporunityDistribute_distributeList_saleOpporunityOid', 'saleOpporunityOid', 1, '商机(saleOpporunityOid)', 'saleOpporunityOid', 7, 0, 0, 'MUI_SaleOpporunityDistribute_distributeList'),
('MUII_SaleOpporunityTrace_changeParameter_Num', 'Num', 1, '跟进阶段或跟进方式(Num)', 'Num', 7, 0, 0, 'MUI_SaleOpporunityTrace_changeParameter'),
('MUII_SaleOpporunityTrace_initialTraceList_saleOpporunityOid', 'saleOpporunityOid', 1, '商机(saleOpporunityOid)', 'saleOpporunityOid', 7, 0, 0, 'MUI_SaleOpporunityTrace_initialTraceList'),
('MUII_SaleRoomCountermand_saveSaleRoomCountermandLine_oids', 'oids', 1, '房屋(oids, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_SaleRoomCountermand_saveSaleRoomCountermandLine'),
('MUII_SaleRoomCountermand_saveSaleRoomCountermandLine_property', 'property', 1, '明细(property: saleRoomCountermandLine)', 'property', 7, 0, 0, 'MUI_SaleRoomCountermand_saveSaleRoomCountermandLine'),
('MUII_SaleTransaction_changeSubscribe_subsribeOid', 'subsribeOid', 1, '认购单(subsribeOid)', 'subsribeOid', 7, 0, 0, 'MUI_SaleTransaction_changeSubscribe'),
('MUII_SalesLogs_createDidary_projectOid', 'projectOid', 1, '项目(projectOid)', 'projectOid', 7, 0, 0, 'MUI_SalesLogs_createDidary'),
('MUII_SalesLogs_createDidary_sdate', 'sdate', 1, '日期(sdate)', 'sdate', 3, 0, 0, 'MUI_SalesLogs_createDidary'),
('MUII_SubsidiaryBinding_saveAttachingRoomLine_oids', 'oids', 1, '附属房屋(oids, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_SubsidiaryBinding_saveAttachingRoomLine'),
('MUII_SupplierStaff_initialForView_supplierOid', 'supplierOid', 1, '供应商(supplierOid)', 'supplierOid', 7, 0, 0, 'MUI_SupplierStaff_initialForView');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FMPROPERTY, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CentralizedChooseHouse_saleOpporuni', 'saleOpporunity', 1, 'saleOpporunity', 'oprValueObject.saleOpporunity', 7, 'MPR_CentralizedChooseHouse_saleOpporunity', 0, 0, 'MUI_CentralizedChooseHouse_events'),
('MUII_CredentiRuleSetting_paperType', 'paperType', 1, 'paperType', 'oprValueObject.paperType', 7, 'MPR_CredentiRuleSetting_paperType', 0, 0, 'MUI_CredentiRuleSetting_events'),
('MUII_SubscriptionUnsubscribe_subscriptio', 'subscription', 1, 'subscription', 'oprValueObject.subscription', 7, 'MPR_SubscriptionUnsubscribe_subscription', 0, 0, 'MUI_SubscriptionUnsubscribe_events'),
('MUII_A_BasePrice_BasePriceLine_room', 'room', 1, 'room', 'oprDetailValueObject.room', 7, 'MPR_BasePriceLine_room', 0, 0, 'MUI_A_BasePrice_BasePriceLine_events'),
('MUII_A_Quotation_QuotationLine_room', 'room', 1, 'room', 'oprDetailValueObject.room', 7, 'MPR_QuotationLine_room', 0, 0, 'MUI_A_Quotation_QuotationLine_events');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_BasePrice_refreshDetail', 31, 0, 1, 2, 'MAC_refreshDetail', 'MUM_A_BasePrice', NULL),
('MAA_A_BasePrice_saveBasePriceLine', 32, 0, 1, 2, 'MAC_saveBasePriceLine', 'MUM_A_BasePrice', 'MUI_A_BasePrice_saveBasePriceLine'),
('MAA_A_Quotation_refreshDetail', 31, 0, 1, 2, 'MAC_refreshDetail', 'MUM_A_Quotation', NULL),
('MAA_A_Quotation_saveQuotationLine', 32, 0, 1, 2, 'MAC_saveQuotationLine', 'MUM_A_Quotation', 'MUI_A_Quotation_saveQuotationLine'),
('MAA_A_Customer_refreshCardInfo', 30, 0, 1, 2, 'MAC_refreshCardInfo', 'MUM_A_Customer', NULL),
('MAA_A_CustomerProjectLine_selectCustomer', 30, 0, 1, 2, 'MAC_selectCustomer', 'MUM_A_CustomerProjectLine', 'MUI_A_CustomerProjectLine_selectCustomer'),
('MAA_A_HouseSale_showRooms', 30, 0, 1, 1, 'MAC_showRooms', 'MUM_A_HouseSale', 'MUI_A_HouseSale_showRooms'),
('MAA_A_HouseSale_baseInformation', 31, 0, 1, 1, 'MAC_baseInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_baseInformation'),
('MAA_A_HouseSale_holdInformation', 32, 0, 1, 1, 'MAC_holdInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_holdInformation'),
('MAA_A_HouseSale_bookInformation', 33, 0, 1, 1, 'MAC_bookInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_bookInformation'),
('MAA_A_HouseSale_subscribeInformation', 34, 0, 1, 1, 'MAC_subscribeInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_subscribeInformation'),
('MAA_A_HouseSale_archiveInformation', 35, 0, 1, 1, 'MAC_archiveInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_archiveInformation'),
('MAA_A_HouseSale_otherInformation', 36, 0, 1, 1, 'MAC_otherInformation', 'MUM_A_HouseSale', 'MUI_A_HouseSale_otherInformation'),
('MAA_A_HouseSale_moni', 37, 0, 1, 1, 'MAC_moni', 'MUM_A_HouseSale', 'MUI_A_HouseSale_moni'),
('MAA_A_RoomPublish_changePublishCompany', 30, 0, 1, 2, 'MAC_changePublishCompany', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomPublish_changePublishProject', 31, 0, 1, 2, 'MAC_changePublishProject', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomPublish_setPublishRoombuildingLine', 32, 0, 1, 2, 'MAC_setPublishRoombuildingLine', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomPublish_changeRecallCompany', 33, 0, 1, 2, 'MAC_changeRecallCompany', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomPublish_changeRecallProject', 34, 0, 1, 2, 'MAC_changeRecallProject', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomPublish_setRecallRoombuildingLine', 35, 0, 1, 2, 'MAC_setRecallRoombuildingLine', 'MUM_A_RoomPublish', NULL),
('MAA_A_RoomQuery_showRooms', 30, 0, 1, 1, 'MAC_showRooms', 'MUM_A_RoomQuery', 'MUI_A_RoomQuery_showRooms'),
('MAA_A_RoomQuery_moni', 31, 0, 1, 1, 'MAC_moni', 'MUM_A_RoomQuery', 'MUI_A_RoomQuery_moni'),
('MAA_A_RoomQuery_StatisticalAnalys', 32, 0, 1, 1, 'MAC_StatisticalAnalys', 'MUM_A_RoomQuery', 'MUI_A_RoomQuery_StatisticalAnalys'),
('MAA_A_RoomQuery_changeFs', 33, 0, 1, 1, 'MAC_changeFs', 'MUM_A_RoomQuery', 'MUI_A_RoomQuery_changeFs'),
('MAA_A_SaleContractDetail_viewDetail', 30, 0, 1, 1, 'MAC_viewDetail', 'MUM_A_SaleContractDetail', NULL),
('MAA_A_SaleThread_saveThreadStatus', 30, 0, 1, 2, 'MAC_saveThreadStatus', 'MUM_A_SaleThread', 'MUI_A_SaleThread_saveThreadStatus'),
('MAA_A_SubscribeV_changeRiskApproval', 30, 0, 1, 1, 'MAC_changeRiskApproval', 'MUM_A_SubscribeV', NULL),
('MAA_A_SubscribeV_enableNewAreaPrice', 31, 0, 1, 2, 'MAC_enableNewAreaPrice', 'MUM_A_SubscribeV', NULL),
('MAA_A_SubscribeV_refreshCardInfo', 32, 0, 1, 2, 'MAC_refreshCardInfo', 'MUM_A_SubscribeV', NULL),
('MAA_A_SubscribeVDetail_viewDetail', 30, 0, 1, 1, 'MAC_viewDetail', 'MUM_A_SubscribeVDetail', NULL),
('MAA_A_TrialBalance_stopBatchDetail', 30, 0, 1, 3, 'MAC_stopBatchDetail', 'MUM_A_TrialBalance', NULL),
('MAA_AdjustRoomArea_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_AdjustRoomArea', NULL),
('MAA_AdjustRoomArea_saveAdujstRoomAreaLine', 31, 0, 1, 2, 'MAC_saveAdujstRoomAreaLine', 'MUM_AdjustRoomArea', 'MUI_AdjustRoomArea_saveAdujstRoomAreaLine'),
('MAA_AgentSettlement_showSupply', 30, 0, 1, 2, 'MAC_showSupply', 'MUM_AgentSettlement', 'MUI_AgentSettlement_showSupply'),
('MAA_AllowSale_saveAllowSaleLine', 30, 0, 1, 2, 'MAC_saveAllowSaleLine', 'MUM_AllowSale', 'MUI_AllowSale_saveAllowSaleLine'),
('MAA_AreaCompensation_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_AreaCompensation', NULL),
('MAA_AreaCompensation_viewDetail', 31, 0, 1, 3, 'MAC_viewDetail', 'MUM_AreaCompensation', NULL),
('MAA_AreaCompensationScheme_calculation', 30, 0, 1, 2, 'MAC_calculation', 'MUM_AreaCompensationScheme', 'MUI_AreaCompensationScheme_calculation'),
('MAA_BuildingValue_savePreSaleLine', 30, 0, 1, 2, 'MAC_savePreSaleLine', 'MUM_BuildingValue', 'MUI_BuildingValue_savePreSaleLine'),
('MAA_CentralizedChooseHouse_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_CentralizedChooseHouse', NULL),
('MAA_CollectionFeeSetting_calculation', 30, 0, 1, 2, 'MAC_calculation', 'MUM_CollectionFeeSetting', 'MUI_CollectionFeeSetting_calculation'),
('MAA_CommissionRelu_calculation', 30, 0, 1, 2, 'MAC_calculation', 'MUM_CommissionRelu', 'MUI_CommissionRelu_calculation'),
('MAA_CustomerAssign_selectCustomer', 30, 0, 1, 2, 'MAC_selectCustomer', 'MUM_CustomerAssign', 'MUI_CustomerAssign_selectCustomer'),
('MAA_CustomerServiceValue_batchCheckIn', 30, 0, 1, 1, 'MAC_batchCheckIn', 'MUM_CustomerServiceValue', NULL),
('MAA_CustomerServiceValue_changeCompany', 31, 0, 1, 2, 'MAC_changeCompany', 'MUM_CustomerServiceValue', NULL),
('MAA_DiscountManager_calculation', 30, 0, 1, 2, 'MAC_calculation', 'MUM_DiscountManager', 'MUI_DiscountManager_calculation'),
('MAA_NoticeRegister_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_NoticeRegister', NULL),
('MAA_OpeningQuotation_generateRooms', 30, 0, 1, 2, 'MAC_generateRooms', 'MUM_OpeningQuotation', 'MUI_OpeningQuotation_generateRooms'),
('MAA_RoomPriceManager_saveRoomPriceManagerLine', 30, 0, 1, 2, 'MAC_saveRoomPriceManagerLine', 'MUM_RoomPriceManager', 'MUI_RoomPriceManager_saveRoomPriceManagerLine'),
('MAA_RoomPriceManager_viewDetail', 31, 0, 1, 3, 'MAC_viewDetail', 'MUM_RoomPriceManager', NULL),
('MAA_RowNumber_changeQrCode', 30, 0, 1, 2, 'MAC_changeQrCode', 'MUM_RowNumber', 'MUI_RowNumber_changeQrCode'),
('MAA_RowNumber_changeRoom', 31, 0, 1, 2, 'MAC_changeRoom', 'MUM_RowNumber', NULL),
('MAA_RowNumber_changeRowNumberFees', 32, 0, 1, 1, 'MAC_changeRowNumberFees', 'MUM_RowNumber', NULL),
('MAA_RowNumber_refreshCardInfo', 33, 0, 1, 2, 'MAC_refreshCardInfo', 'MUM_RowNumber', NULL),
('MAA_SaleFinanceCollectMake_tarting', 30, 0, 1, 1, 'MAC_tarting', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_tarting'),
('MAA_SaleFinanceCollectMake_changeBill', 31, 0, 1, 1, 'MAC_changeBill', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_changeBill'),
('MAA_SaleFinanceCollectMake_refund', 32, 0, 1, 1, 'MAC_refund', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_refund'),
('MAA_SaleFinanceCollectMake_transfer', 33, 0, 1, 1, 'MAC_transfer', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_transfer'),
('MAA_SaleFinanceCollectMake_oprSalePayPlan', 34, 0, 1, 2, 'MAC_oprSalePayPlan', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_oprSalePayPlan'),
('MAA_SaleFinanceCollectMake_showCollectRefundApplyHistory', 35, 0, 1, 1, 'MAC_showCollectRefundApplyHistory', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_showCollectRefundApplyHistory'),
('MAA_SaleFinanceCollectMake_showCollectSurplusAmountHistory', 36, 0, 1, 1, 'MAC_showCollectSurplusAmountHistory', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_showCollectSurplusAmountHistory'),
('MAA_SaleFinanceCollectMake_showVoucherCollectDetail', 37, 0, 1, 2, 'MAC_showVoucherCollectDetail', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_showVoucherCollectDetail'),
('MAA_SaleFinanceCollectMake_showVoucherCollectList', 38, 0, 1, 2, 'MAC_showVoucherCollectList', 'MUM_SaleFinanceCollectMake', 'MUI_SaleFinanceCollectMake_showVoucherCollectList'),
('MAA_SaleMarketPlan_changeCompany', 30, 0, 1, 2, 'MAC_changeCompany', 'MUM_SaleMarketPlan', NULL),
('MAA_SaleOpporunity_certCustomer', 30, 0, 1, 1, 'MAC_certCustomer', 'MUM_SaleOpporunity', 'MUI_SaleOpporunity_certCustomer'),
('MAA_SaleOpporunity_initialQuestionList', 31, 0, 1, 2, 'MAC_initialQuestionList', 'MUM_SaleOpporunity', 'MUI_SaleOpporunity_initialQuestionList'),
('MAA_SaleOpporunity_refreshCardInfo', 32, 0, 1, 2, 'MAC_refreshCardInfo', 'MUM_SaleOpporunity', NULL),
('MAA_SaleOpporunity_selectCustomer', 33, 0, 1, 2, 'MAC_selectCustomer', 'MUM_SaleOpporunity', 'MUI_SaleOpporunity_selectCustomer'),
('MAA_SaleOpporunityDistribute_distributeList', 30, 0, 1, 1, 'MAC_distributeList', 'MUM_SaleOpporunityDistribute', 'MUI_SaleOpporunityDistribute_distributeList'),
('MAA_SaleOpporunityTrace_changeParameter', 30, 0, 1, 2, 'MAC_changeParameter', 'MUM_SaleOpporunityTrace', 'MUI_SaleOpporunityTrace_changeParameter'),
('MAA_SaleOpporunityTrace_changeProject', 31, 0, 1, 2, 'MAC_changeProject', 'MUM_SaleOpporunityTrace', NULL),
('MAA_SaleOpporunityTrace_initialTraceList', 32, 0, 1, 1, 'MAC_initialTraceList', 'MUM_SaleOpporunityTrace', 'MUI_SaleOpporunityTrace_initialTraceList'),
('MAA_SaleRoomCountermand_saveSaleRoomCountermandLine', 30, 0, 1, 2, 'MAC_saveSaleRoomCountermandLine', 'MUM_SaleRoomCountermand', 'MUI_SaleRoomCountermand_saveSaleRoomCountermandLine'),
('MAA_SaleTransaction_changeSubscribe', 30, 0, 1, 2, 'MAC_changeSubscribe', 'MUM_SaleTransaction', 'MUI_SaleTransaction_changeSubscribe'),
('MAA_SalesLogs_createDidary', 30, 0, 1, 1, 'MAC_createDidary', 'MUM_SalesLogs', 'MUI_SalesLogs_createDidary'),
('MAA_SalesLogs_initLog', 31, 0, 1, 2, 'MAC_initLog', 'MUM_SalesLogs', NULL),
('MAA_SubsidiaryBinding_saveAttachingRoomLine', 30, 0, 1, 2, 'MAC_saveAttachingRoomLine', 'MUM_SubsidiaryBinding', 'MUI_SubsidiaryBinding_saveAttachingRoomLine'),
('MAA_SupplierStaff_initialForView', 30, 0, 1, 1, 'MAC_initialForView', 'MUM_SupplierStaff', 'MUI_SupplierStaff_initialForView');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_BookingGatheringV_bookChanged', 'bookChanged', 'bookChanged', 1),
('MUE_A_BookingVoucher_changeOpp', 'changeOpp', 'changeOpp', 1),
('MUE_A_BookingVoucher_roomChanged', 'roomChanged', 'roomChanged', 1),
('MUE_A_ContractGatheringV_changeRoom', 'changeRoom', 'changeRoom', 1),
('MUE_A_ContractMortagage_contractChanged', 'contractChanged', 'contractChanged', 1),
('MUE_A_DiscountRule_methodChange', 'methodChange', 'methodChange', 1),
('MUE_A_ExchangeRoomV_fillOldRoomAttach', 'fillOldRoomAttach', 'fillOldRoomAttach', 1),
('MUE_A_LottoGatheringV_lottoChanged', 'lottoChanged', 'lottoChanged', 1),
('MUE_A_SaleBill_roomChanged', 'roomChanged', 'roomChanged', 1),
('MUE_A_SaleContractRenameV_roomChanged', 'roomChanged', 'roomChanged', 1),
('MUE_A_SaleContractRenameV_setNewCustomer', 'setNewCustomer', 'setNewCustomer', 1),
('MUE_A_SubscribeV_changeRoom', 'changeRoom', 'changeRoom', 1),
('MUE_A_TrialBalance_changeProject', 'changeProject', 'changeProject', 1),
('MUE_AdjustRoomArea_changeProject', 'changeProject', 'changeProject', 1),
('MUE_AdjustType_changeProject', 'changeProject', 'changeProject', 1),
('MUE_AreaCompensation_changeAreaAdjustTyp', 'changeAreaAdjustType', 'changeAreaAdjustType', 1),
('MUE_AreaCompensation_changeProject', 'changeProject', 'changeProject', 1),
('MUE_AreaCompensationScheme_changeProject', 'changeProject', 'changeProject', 1),
('MUE_BackNumber_onchageRowNumber', 'onchageRowNumber', 'onchageRowNumber', 1),
('MUE_BatchLoan_changeBankName', 'changeBankName', 'changeBankName', 1),
('MUE_CancelHouse_changeChooseHouse', 'changeChooseHouse', 'changeChooseHouse', 1),
('MUE_CentralizedChooseHouse_changeProject', 'changeProject', 'changeProject', 1),
('MUE_CentralizedChooseHouse_changeSaleOpp', 'changeSaleOpporunity', 'changeSaleOpporunity', 1),
('MUE_ChooseHouse_changeRoomInfo', 'changeRoomInfo', 'changeRoomInfo', 1),
('MUE_CredentiRuleSetting_changeParper', 'changeParper', 'changeParper', 1),
('MUE_CustomerServiceValue_changeProject', 'changeProject', 'changeProject', 1),
('MUE_CustomerServiceValue_changeLoanType', 'changeLoanType', 'changeLoanType', 1),
('MUE_CustomerServiceValue_changeSubscribe', 'changeSubscribeV', 'changeSubscribeV', 1),
('MUE_DiscountManager_changeProject', 'changeProject', 'changeProject', 1),
('MUE_DiscountManager_changeRoom', 'changeRoom', 'changeRoom', 1),
('MUE_NoticeRegister_changeProject', 'changeProject', 'changeProject', 1),
('MUE_NoticeRegister_setDataBySaleContract', 'setDataBySaleContract', 'setDataBySaleContract', 1),
('MUE_RowNumber_changeCustomer', 'changeCustomer', 'changeCustomer', 1),
('MUE_SaleMarketPlan_changeProject', 'changeProject', 'changeProject', 1),
('MUE_SubscriptionUnsubscribe_changeSubscr', 'changeSubscription', 'changeSubscription', 1),
('MUE_UnRoomMortgage_changeRoomMortgage', 'changeRoomMortgage', 'changeRoomMortgage', 1),
('MUE_UnRoomReserve_changeRoomReserve', 'changeRoomReserve', 'changeRoomReserve', 1),
('MUE_A_BasePrice_changeRoom', 'changeRoom', 'changeRoom', 1),
('MUE_A_Quotation_changeRoom', 'changeRoom', 'changeRoom', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_BookingGatheringV_bookChanged_bookingV', 'MUI_A_BookingGatheringV_1_bookingV', 'MUE_A_BookingGatheringV_bookChanged'),
('MUER_A_BookingVoucher_changeOpp_saleOpporunity', 'MUI_A_BookingVoucher_1_saleOpporunity', 'MUE_A_BookingVoucher_changeOpp'),
('MUER_A_BookingVoucher_roomChanged_room', 'MUI_A_BookingVoucher_1_room', 'MUE_A_BookingVoucher_roomChanged'),
('MUER_A_ContractGatheringV_changeRoom_room', 'MUI_A_ContractGatheringV_1_room', 'MUE_A_ContractGatheringV_changeRoom'),
('MUER_A_ContractMortagage_contractChanged_contract', 'MUI_A_ContractMortagage_1_contract', 'MUE_A_ContractMortagage_contractChanged'),
('MUER_A_DiscountRule_methodChange_method', 'MUI_A_DiscountRule_1_method', 'MUE_A_DiscountRule_methodChange'),
('MUER_A_ExchangeRoomV_fillOldRoomAttach_oldRoom', 'MUI_A_ExchangeRoomV_1_oldRoom', 'MUE_A_ExchangeRoomV_fillOldRoomAttach'),
('MUER_A_LottoGatheringV_lottoChanged_lottoVoucher', 'MUI_A_LottoGatheringV_1_lottoVoucher', 'MUE_A_LottoGatheringV_lottoChanged'),
('MUER_A_SaleBill_roomChanged_room', 'MUI_A_SaleBill_1_room', 'MUE_A_SaleBill_roomChanged'),
('MUER_A_SaleContractRenameV_roomChanged_room', 'MUI_A_SaleContractRenameV_1_room', 'MUE_A_SaleContractRenameV_roomChanged'),
('MUER_A_SaleContractRenameV_setNewCustomer_newCustomer', 'MUI_A_SaleContractRenameV_1_newCustomer', 'MUE_A_SaleContractRenameV_setNewCustomer'),
('MUER_A_SubscribeV_changeRoom_room', 'MUI_A_SubscribeV_1_room', 'MUE_A_SubscribeV_changeRoom'),
('MUER_A_TrialBalance_changeProject_project', 'MUI_A_TrialBalance_1_project', 'MUE_A_TrialBalance_changeProject'),
('MUER_AdjustRoomArea_changeProject_project', 'MUI_AdjustRoomArea_1_project', 'MUE_AdjustRoomArea_changeProject'),
('MUER_AdjustType_changeProject_project', 'MUI_AdjustType_1_project', 'MUE_AdjustType_changeProject'),
('MUER_AreaCompensation_changeAreaAdjustType_areaAdjustType', 'MUI_AreaCompensation_1_areaAdjustType', 'MUE_AreaCompensation_changeAreaAdjustTyp'),
('MUER_AreaCompensation_changeProject_project', 'MUI_AreaCompensation_1_project', 'MUE_AreaCompensation_changeProject'),
('MUER_AreaCompensationScheme_changeProject_project', 'MUI_AreaCompensationScheme_1_project', 'MUE_AreaCompensationScheme_changeProject'),
('MUER_BackNumber_onchageRowNumber_rowNumber', 'MUI_BackNumber_1_rowNumber', 'MUE_BackNumber_onchageRowNumber'),
('MUER_BatchLoan_changeBankName_bankName', 'MUI_BatchLoan_1_bankName', 'MUE_BatchLoan_changeBankName'),
('MUER_CancelHouse_changeChooseHouse_chooseHouse', 'MUI_CancelHouse_1_chooseHouse', 'MUE_CancelHouse_changeChooseHouse'),
('MUER_CentralizedChooseHouse_changeProject_project', 'MUI_CentralizedChooseHouse_1_project', 'MUE_CentralizedChooseHouse_changeProject'),
('MUER_CentralizedChooseHouse_changeSaleOpporunity_saleOpporunity', 'MUII_CentralizedChooseHouse_saleOpporuni', 'MUE_CentralizedChooseHouse_changeSaleOpp'),
('MUER_ChooseHouse_changeRoomInfo_room', 'MUI_ChooseHouse_1_room', 'MUE_ChooseHouse_changeRoomInfo'),
('MUER_CredentiRuleSetting_changeParper_paperType', 'MUII_CredentiRuleSetting_paperType', 'MUE_CredentiRuleSetting_changeParper'),
('MUER_CustomerServiceValue_changeProject_project', 'MUI_CustomerServiceValue_1_project', 'MUE_CustomerServiceValue_changeProject'),
('MUER_CustomerServiceValue_changeLoanType_loanType', 'MUI_CustomerServiceValue_1_loanType', 'MUE_CustomerServiceValue_changeLoanType'),
('MUER_CustomerServiceValue_changeSubscribeV_saleVoucher', 'MUI_CustomerServiceValue_1_saleVoucher', 'MUE_CustomerServiceValue_changeSubscribe'),
('MUER_DiscountManager_changeProject_project', 'MUI_DiscountManager_1_project', 'MUE_DiscountManager_changeProject'),
('MUER_DiscountManager_changeRoom_rooms', 'MUI_DiscountManager_1_rooms', 'MUE_DiscountManager_changeRoom'),
('MUER_NoticeRegister_changeProject_project', 'MUI_NoticeRegister_1_project', 'MUE_NoticeRegister_changeProject'),
('MUER_NoticeRegister_setDataBySaleContract_salecontract', 'MUI_NoticeRegister_1_salecontract', 'MUE_NoticeRegister_setDataBySaleContract'),
('MUER_RowNumber_changeCustomer_customer', 'MUI_RowNumber_1_customer', 'MUE_RowNumber_changeCustomer'),
('MUER_SaleMarketPlan_changeProject_project', 'MUI_SaleMarketPlan_1_project', 'MUE_SaleMarketPlan_changeProject'),
('MUER_SubscriptionUnsubscribe_changeSubscription_subscription', 'MUII_SubscriptionUnsubscribe_subscriptio', 'MUE_SubscriptionUnsubscribe_changeSubscr'),
('MUER_UnRoomMortgage_changeRoomMortgage_roomMortgage', 'MUI_UnRoomMortgage_1_roomMortgage', 'MUE_UnRoomMortgage_changeRoomMortgage'),
('MUER_UnRoomReserve_changeRoomReserve_roomReserve', 'MUI_UnRoomReserve_1_roomReserve', 'MUE_UnRoomReserve_changeRoomReserve'),
('MUER_A_BasePrice_changeRoom_room', 'MUII_A_BasePrice_BasePriceLine_room', 'MUE_A_BasePrice_changeRoom'),
('MUER_A_Quotation_changeRoom_room', 'MUII_A_Quotation_QuotationLine_room', 'MUE_A_Quotation_changeRoom');
-- the data types of the columns that A_BasePrice's Excel import reads (DataTransferDomain sets a cell only on a property with a
-- data type): the sheet's number and name, whose number its lines name as their parent, and the lines' columns that
-- A_BasePriceMain.getExcelIncludeMap names (building and room are references, read by their names)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN ('MPR_BasePrice_voucherID', 'MPR_BasePrice_quotationName',
'MPR_BasePriceLine_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN ('MPR_BasePriceLine_buildArea', 'MPR_BasePriceLine_innerArea',
'MPR_BasePriceLine_buildLowPrice', 'MPR_BasePriceLine_innerLowPrice', 'MPR_BasePriceLine_roomLowPrice', 'MPR_BasePriceLine_buildUnitPrice',
'MPR_BasePriceLine_innerUnitPrice', 'MPR_BasePriceLine_amount');
-- operation parameters that take the oids of rows of a class get the generic picker of that class (a prompt box, 1, for
-- one row, a list box, 14, for several: the item's query scheme is the picker's list); a parameter whose value is fixed for the
-- page (the line property HdMain.getDetailMClass reads) is read-only and names that property: its button posts the property's code
UPDATE TMUIITEM SET FLABLE = '房屋', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Room' WHERE FOID = 'MUII_A_BasePrice_saveBasePriceLine_oids';
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_BasePrice_basePriceLine' WHERE FOID = 'MUII_A_BasePrice_saveBasePriceLine_property';
UPDATE TMUIITEM SET FLABLE = '房屋', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Room' WHERE FOID IN ('MUII_A_Quotation_saveQuotationLine_oids',
'MUII_AdjustRoomArea_saveAdujstRoomAreaLine_oids', 'MUII_AllowSale_saveAllowSaleLine_selOids', 'MUII_RoomPriceManager_saveRoomPriceManagerLine_roomOids',
'MUII_SaleRoomCountermand_saveSaleRoomCountermandLine_oids');
UPDATE TMUIITEM SET FLABLE = '附属房屋', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Room' WHERE FOID = 'MUII_SubsidiaryBinding_saveAttachingRoomLine_oids';
UPDATE TMUIITEM SET FLABLE = '楼座', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Building' WHERE FOID = 'MUII_BuildingValue_savePreSaleLine_selOids';
UPDATE TMUIITEM SET FLABLE = '客户', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Customer' WHERE FOID IN ('MUII_A_CustomerProjectLine_selectCustomer_oid',
'MUII_CustomerAssign_selectCustomer_oid');
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_Quotation_quotationLine' WHERE FOID = 'MUII_A_Quotation_saveQuotationLine_property';
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_AdjustRoomArea_adjustRoomAreaLine' WHERE FOID = 'MUII_AdjustRoomArea_saveAdujstRoomAreaLine_property';
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_SaleRoomCountermand_saleRoomCountermandLine'
WHERE FOID = 'MUII_SaleRoomCountermand_saveSaleRoomCountermandLine_property';
UPDATE TMUIITEM SET FLABLE = '房间', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Room' WHERE FOID IN ('MUII_A_HouseSale_baseInformation_roomOid',
'MUII_A_HouseSale_holdInformation_roomOid', 'MUII_A_HouseSale_bookInformation_roomOid', 'MUII_A_HouseSale_subscribeInformation_roomOid',
'MUII_A_HouseSale_archiveInformation_roomOid', 'MUII_A_HouseSale_otherInformation_roomOid', 'MUII_A_HouseSale_moni_roomOid', 'MUII_A_RoomQuery_moni_roomOid');
UPDATE TMUIITEM SET FLABLE = '项目', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID IN ('MUII_A_HouseSale_showRooms_project',
'MUII_A_RoomQuery_showRooms_project', 'MUII_SalesLogs_createDidary_projectOid');
UPDATE TMUIITEM SET FLABLE = '楼座', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Building' WHERE FOID IN ('MUII_A_HouseSale_showRooms_building',
'MUII_A_RoomQuery_showRooms_building', 'MUII_A_RoomQuery_StatisticalAnalys_buildingId', 'MUII_A_RoomQuery_changeFs_buildingId');
UPDATE TMUIITEM SET FLABLE = '楼座(空为全部)', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Building' WHERE FOID = 'MUII_OpeningQuotation_generateRooms_buildingOid';
UPDATE TMUIITEM SET FLABLE = '代理商', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ProviderDirectory' WHERE FOID = 'MUII_AgentSettlement_showSupply_groupOid';
UPDATE TMUIITEM SET FLABLE = '供应商', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ProviderDirectory' WHERE FOID = 'MUII_SupplierStaff_initialForView_supplierOid';
UPDATE TMUIITEM SET FLABLE = '收款单据', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SubscribeV' WHERE FOID IN ('MUII_SaleFinanceCollectMake_tarting_voucherOid',
'MUII_SaleFinanceCollectMake_changeBill_voucherOid', 'MUII_SaleFinanceCollectMake_refund_voucherOid', 'MUII_SaleFinanceCollectMake_transfer_voucherOid');
UPDATE TMUIITEM SET FLABLE = '转入销售单据', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SubscribeV' WHERE FOID = 'MUII_SaleFinanceCollectMake_transfer_saleVoucherOid';
UPDATE TMUIITEM SET FLABLE = '认购单', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SubscribeV' WHERE FOID = 'MUII_SaleTransaction_changeSubscribe_subsribeOid';
UPDATE TMUIITEM SET FLABLE = '退款申请', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_RefundManagement' WHERE FOID = 'MUII_SaleFinanceCollectMake_refund_refundApplyOid';
UPDATE TMUIITEM SET FLABLE = '认购单缴费明细(空为新增)', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SubscribeVLine'
WHERE FOID = 'MUII_SaleFinanceCollectMake_oprSalePayPlan_salePayPlanOid';
UPDATE TMUIITEM SET FLABLE = '收款明细', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SaleFinanceCollectMakeLine' WHERE FOID IN
('MUII_SaleFinanceCollectMake_showCollectRefundApplyHistory_collectLineOid', 'MUII_SaleFinanceCollectMake_showCollectSurplusAmountHistory_collectLineOid');
UPDATE TMUIITEM SET FLABLE = '客户', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Customer' WHERE FOID = 'MUII_SaleOpporunity_selectCustomer_selectOid';
UPDATE TMUIITEM SET FLABLE = '客户类别', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_CustomerCategory' WHERE FOID = 'MUII_SaleOpporunity_initialQuestionList_category';
UPDATE TMUIITEM SET FLABLE = '获知途径', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_FollowType' WHERE FOID = 'MUII_SaleOpporunity_initialQuestionList_obtainType';
UPDATE TMUIITEM SET FLABLE = '跟进阶段或跟进方式', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_FollowType' WHERE FOID = 'MUII_SaleOpporunityTrace_changeParameter_Num';
UPDATE TMUIITEM SET FLABLE = '商机', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_SaleOpporunity' WHERE FOID IN
('MUII_SaleOpporunityDistribute_distributeList_saleOpporunityOid', 'MUII_SaleOpporunityTrace_initialTraceList_saleOpporunityOid');
-- the collect lines (收款明细) that SaleFinanceCollectMake's histories read by collectLineOid, for their picker
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleFinanceCollectMakeLine', 'SaleFinanceCollectMakeLine_default', 'SaleFinanceCollectMakeLine默认方案', 1, 1, 1, 'MC_SaleFinanceCollectMakeLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleFinanceCollectMakeLine_parent.voucherID', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMake_voucherID', 'parent.voucherID', 'parent.voucherID', 1, 120, 1),
('MQR_SaleFinanceCollectMakeLine_index', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_index', 'index', 'index', 1, 120, 2),
('MQR_SaleFinanceCollectMakeLine_moneyName', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_moneyName', 'moneyName', 'moneyName', 1, 120, 3),
('MQR_SaleFinanceCollectMakeLine_collectionDate', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_collectionDate', 'collectionDate', 'collectionDate', 1, 120, 4),
('MQR_SaleFinanceCollectMakeLine_amount', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_amount', 'amount', 'amount', 1, 120, 5),
('MQR_SaleFinanceCollectMakeLine_lineType', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_lineType', 'lineType', 'lineType', 1, 120, 6),
('MQR_SaleFinanceCollectMakeLine_remark', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SaleFinanceCollectMakeLine_status', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMakeLine_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleFinanceCollectMakeLine_parent.voucherID', 'MQS_SaleFinanceCollectMakeLine', 'MPR_SaleFinanceCollectMake_voucherID', 'parent.voucherID', 'parent.voucherID', 8, 1, 1);
-- SaleFinanceCollectMake's 挞定, 换票, 退款 and 转款 post their own code as opr (create() gives the voucher its
-- type by it): a read-only item naming no property, which the button posts as its operation's code, no input
UPDATE TMUIITEM SET FLABLE = '操作', FREADONLY = 1 WHERE FOID IN ('MUII_SaleFinanceCollectMake_tarting_opr', 'MUII_SaleFinanceCollectMake_changeBill_opr',
'MUII_SaleFinanceCollectMake_refund_opr', 'MUII_SaleFinanceCollectMake_transfer_opr');
