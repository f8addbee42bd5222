-- Screens of 018_engineeringmanaging: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AcceptanceType (org.evlaren.engineeringmanaging.basedata.main.AcceptanceTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AcceptanceType', 'AcceptanceType', 'AcceptanceType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AcceptanceType', 'AcceptanceType_default', 'AcceptanceType默认方案', 1, 1, 1, 'MC_AcceptanceType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AcceptanceType_code', 'MQS_AcceptanceType', 'MPR_AcceptanceType_code', 'code', 'code', 1, 120, 1),
('MQR_AcceptanceType_name', 'MQS_AcceptanceType', 'MPR_AcceptanceType_name', 'name', 'name', 1, 120, 2),
('MQR_AcceptanceType_accType', 'MQS_AcceptanceType', 'MPR_AcceptanceType_accType', 'accType', 'accType', 1, 120, 3),
('MQR_AcceptanceType_remark', 'MQS_AcceptanceType', 'MPR_AcceptanceType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_AcceptanceType_creator', 'MQS_AcceptanceType', 'MPR_AcceptanceType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_AcceptanceType_company', 'MQS_AcceptanceType', 'MPR_AcceptanceType_company', 'company', 'company', 1, 120, 6),
('MQR_AcceptanceType_status', 'MQS_AcceptanceType', 'MPR_AcceptanceType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AcceptanceType_code', 'MQS_AcceptanceType', 'MPR_AcceptanceType_code', 'code', 'code', 8, 1, 1),
('MQC_AcceptanceType_name', 'MQS_AcceptanceType', 'MPR_AcceptanceType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AcceptanceType_code', 'MPR_AcceptanceType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AcceptanceType', 'AcceptanceType', 'AcceptanceType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_AcceptanceType', 'MUM_AcceptanceType', 'MQS_AcceptanceType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AcceptanceType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AcceptanceType'),
('MAA_AcceptanceType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AcceptanceType');

-- AccidentType (org.evlaren.engineeringmanaging.basedata.main.AccidentTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AccidentType', 'AccidentType', 'AccidentType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccidentType', 'AccidentType_default', 'AccidentType默认方案', 1, 1, 1, 'MC_AccidentType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccidentType_code', 'MQS_AccidentType', 'MPR_AccidentType_code', 'code', 'code', 1, 120, 1),
('MQR_AccidentType_name', 'MQS_AccidentType', 'MPR_AccidentType_name', 'name', 'name', 1, 120, 2),
('MQR_AccidentType_remark', 'MQS_AccidentType', 'MPR_AccidentType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AccidentType_creator', 'MQS_AccidentType', 'MPR_AccidentType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AccidentType_company', 'MQS_AccidentType', 'MPR_AccidentType_company', 'company', 'company', 1, 120, 5),
('MQR_AccidentType_status', 'MQS_AccidentType', 'MPR_AccidentType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccidentType_code', 'MQS_AccidentType', 'MPR_AccidentType_code', 'code', 'code', 8, 1, 1),
('MQC_AccidentType_name', 'MQS_AccidentType', 'MPR_AccidentType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AccidentType_code', 'MPR_AccidentType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AccidentType', 'AccidentType', 'AccidentType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_AccidentType', 'MUM_AccidentType', 'MQS_AccidentType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AccidentType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AccidentType'),
('MAA_AccidentType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AccidentType'),
('MAA_AccidentType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AccidentType'),
('MAA_AccidentType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AccidentType'),
('MAA_AccidentType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AccidentType'),
('MAA_AccidentType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AccidentType'),
('MAA_AccidentType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AccidentType');

-- BusinessTemplate (org.evlaren.engineeringmanaging.basedata.main.BusinessTemplateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessTemplate', 'BusinessTemplate', 'BusinessTemplate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BusinessTemplate', 'BusinessTemplate', 'BusinessTemplate', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_BusinessTemplate', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BusinessTemplate'),
('MAA_BusinessTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BusinessTemplate'),
('MAA_BusinessTemplate_find', 3, 0, 1, 1, 'MAC_find', 'MUM_BusinessTemplate');

-- CheckLevel (org.evlaren.engineeringmanaging.basedata.main.CheckLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckLevel', 'CheckLevel', 'CheckLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CheckLevel', 'CheckLevel_default', 'CheckLevel默认方案', 1, 1, 1, 'MC_CheckLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CheckLevel_code', 'MQS_CheckLevel', 'MPR_CheckLevel_code', 'code', 'code', 1, 120, 1),
('MQR_CheckLevel_name', 'MQS_CheckLevel', 'MPR_CheckLevel_name', 'name', 'name', 1, 120, 2),
('MQR_CheckLevel_associatedProcess', 'MQS_CheckLevel', 'MPR_CheckLevel_associatedProcess', 'associatedProcess', 'associatedProcess', 1, 120, 3),
('MQR_CheckLevel_remark', 'MQS_CheckLevel', 'MPR_CheckLevel_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CheckLevel_creator', 'MQS_CheckLevel', 'MPR_CheckLevel_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CheckLevel_company', 'MQS_CheckLevel', 'MPR_CheckLevel_company', 'company', 'company', 1, 120, 6),
('MQR_CheckLevel_status', 'MQS_CheckLevel', 'MPR_CheckLevel_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CheckLevel_code', 'MQS_CheckLevel', 'MPR_CheckLevel_code', 'code', 'code', 8, 1, 1),
('MQC_CheckLevel_name', 'MQS_CheckLevel', 'MPR_CheckLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CheckLevel_code', 'MPR_CheckLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckLevel', 'CheckLevel', 'CheckLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_CheckLevel', 'MUM_CheckLevel', 'MQS_CheckLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckLevel'),
('MAA_CheckLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckLevel'),
('MAA_CheckLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckLevel'),
('MAA_CheckLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckLevel'),
('MAA_CheckLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckLevel'),
('MAA_CheckLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckLevel'),
('MAA_CheckLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckLevel');

-- CheckType (org.evlaren.engineeringmanaging.basedata.main.CheckTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckType', 'CheckType', 'CheckType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CheckType', 'CheckType_default', 'CheckType默认方案', 1, 1, 1, 'MC_CheckType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CheckType_code', 'MQS_CheckType', 'MPR_CheckType_code', 'code', 'code', 1, 120, 1),
('MQR_CheckType_name', 'MQS_CheckType', 'MPR_CheckType_name', 'name', 'name', 1, 120, 2),
('MQR_CheckType_remark', 'MQS_CheckType', 'MPR_CheckType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CheckType_template', 'MQS_CheckType', 'MPR_CheckType_template', 'template', 'template', 1, 120, 4),
('MQR_CheckType_creator', 'MQS_CheckType', 'MPR_CheckType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CheckType_company', 'MQS_CheckType', 'MPR_CheckType_company', 'company', 'company', 1, 120, 6),
('MQR_CheckType_status', 'MQS_CheckType', 'MPR_CheckType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CheckType_code', 'MQS_CheckType', 'MPR_CheckType_code', 'code', 'code', 8, 1, 1),
('MQC_CheckType_name', 'MQS_CheckType', 'MPR_CheckType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CheckType_code', 'MPR_CheckType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckType', 'CheckType', 'CheckType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_CheckType', 'MUM_CheckType', 'MQS_CheckType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckType'),
('MAA_CheckType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckType'),
('MAA_CheckType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckType'),
('MAA_CheckType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckType'),
('MAA_CheckType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckType'),
('MAA_CheckType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckType'),
('MAA_CheckType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckType');

-- CommandType (org.evlaren.engineeringmanaging.basedata.main.CommandTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommandType', 'CommandType', 'CommandType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommandType', 'CommandType_default', 'CommandType默认方案', 1, 1, 1, 'MC_CommandType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommandType_code', 'MQS_CommandType', 'MPR_CommandType_code', 'code', 'code', 1, 120, 1),
('MQR_CommandType_name', 'MQS_CommandType', 'MPR_CommandType_name', 'name', 'name', 1, 120, 2),
('MQR_CommandType_remark', 'MQS_CommandType', 'MPR_CommandType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CommandType_type', 'MQS_CommandType', 'MPR_CommandType_type', 'type', 'type', 1, 120, 4),
('MQR_CommandType_creator', 'MQS_CommandType', 'MPR_CommandType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CommandType_company', 'MQS_CommandType', 'MPR_CommandType_company', 'company', 'company', 1, 120, 6),
('MQR_CommandType_status', 'MQS_CommandType', 'MPR_CommandType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommandType_code', 'MQS_CommandType', 'MPR_CommandType_code', 'code', 'code', 8, 1, 1),
('MQC_CommandType_name', 'MQS_CommandType', 'MPR_CommandType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CommandType_code', 'MPR_CommandType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommandType', 'CommandType', 'CommandType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_CommandType', 'MUM_CommandType', 'MQS_CommandType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommandType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommandType'),
('MAA_CommandType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommandType'),
('MAA_CommandType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommandType'),
('MAA_CommandType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommandType'),
('MAA_CommandType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommandType'),
('MAA_CommandType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommandType'),
('MAA_CommandType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommandType');

-- ControlClassify (org.evlaren.engineeringmanaging.basedata.main.ControlClassifyMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ControlClassify', 'ControlClassify', 'ControlClassify', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ControlClassify', 'ControlClassify_default', 'ControlClassify默认方案', 1, 1, 1, 'MC_ControlClassify');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ControlClassify_code', 'MQS_ControlClassify', 'MPR_ControlClassify_code', 'code', 'code', 1, 120, 1),
('MQR_ControlClassify_name', 'MQS_ControlClassify', 'MPR_ControlClassify_name', 'name', 'name', 1, 120, 2),
('MQR_ControlClassify_remark', 'MQS_ControlClassify', 'MPR_ControlClassify_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ControlClassify_project', 'MQS_ControlClassify', 'MPR_ControlClassify_project', 'project', 'project', 1, 120, 4),
('MQR_ControlClassify_creator', 'MQS_ControlClassify', 'MPR_ControlClassify_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ControlClassify_company', 'MQS_ControlClassify', 'MPR_ControlClassify_company', 'company', 'company', 1, 120, 6),
('MQR_ControlClassify_status', 'MQS_ControlClassify', 'MPR_ControlClassify_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ControlClassify_code', 'MQS_ControlClassify', 'MPR_ControlClassify_code', 'code', 'code', 8, 1, 1),
('MQC_ControlClassify_name', 'MQS_ControlClassify', 'MPR_ControlClassify_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ControlClassify_code', 'MPR_ControlClassify_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ControlClassify', 'ControlClassify', 'ControlClassify', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_ControlClassify', 'MUM_ControlClassify', 'MQS_ControlClassify');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ControlClassify_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ControlClassify'),
('MAA_ControlClassify_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ControlClassify'),
('MAA_ControlClassify_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ControlClassify'),
('MAA_ControlClassify_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ControlClassify'),
('MAA_ControlClassify_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ControlClassify'),
('MAA_ControlClassify_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ControlClassify'),
('MAA_ControlClassify_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ControlClassify');

-- DeliveryType (org.evlaren.engineeringmanaging.basedata.main.DeliveryTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DeliveryType', 'DeliveryType', 'DeliveryType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DeliveryType', 'DeliveryType_default', 'DeliveryType默认方案', 1, 1, 1, 'MC_DeliveryType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DeliveryType_code', 'MQS_DeliveryType', 'MPR_DeliveryType_code', 'code', 'code', 1, 120, 1),
('MQR_DeliveryType_name', 'MQS_DeliveryType', 'MPR_DeliveryType_name', 'name', 'name', 1, 120, 2),
('MQR_DeliveryType_deliveryType', 'MQS_DeliveryType', 'MPR_DeliveryType_deliveryType', 'deliveryType', 'deliveryType', 1, 120, 3),
('MQR_DeliveryType_remark', 'MQS_DeliveryType', 'MPR_DeliveryType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DeliveryType_creator', 'MQS_DeliveryType', 'MPR_DeliveryType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_DeliveryType_company', 'MQS_DeliveryType', 'MPR_DeliveryType_company', 'company', 'company', 1, 120, 6),
('MQR_DeliveryType_status', 'MQS_DeliveryType', 'MPR_DeliveryType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DeliveryType_code', 'MQS_DeliveryType', 'MPR_DeliveryType_code', 'code', 'code', 8, 1, 1),
('MQC_DeliveryType_name', 'MQS_DeliveryType', 'MPR_DeliveryType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DeliveryType_code', 'MPR_DeliveryType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DeliveryType', 'DeliveryType', 'DeliveryType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_DeliveryType', 'MUM_DeliveryType', 'MQS_DeliveryType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DeliveryType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DeliveryType'),
('MAA_DeliveryType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DeliveryType'),
('MAA_DeliveryType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DeliveryType'),
('MAA_DeliveryType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DeliveryType'),
('MAA_DeliveryType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DeliveryType'),
('MAA_DeliveryType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DeliveryType'),
('MAA_DeliveryType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DeliveryType');

-- ResourceCompany (org.evlaren.engineeringmanaging.basedata.main.ResourceCompanyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ResourceCompany', 'ResourceCompany', 'ResourceCompany', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ResourceCompany', 'ResourceCompany_default', 'ResourceCompany默认方案', 1, 1, 1, 'MC_ResourceCompany');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ResourceCompany_code', 'MQS_ResourceCompany', 'MPR_ResourceCompany_code', 'code', 'code', 1, 120, 1),
('MQR_ResourceCompany_name', 'MQS_ResourceCompany', 'MPR_ResourceCompany_name', 'name', 'name', 1, 120, 2),
('MQR_ResourceCompany_remark', 'MQS_ResourceCompany', 'MPR_ResourceCompany_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ResourceCompany_type', 'MQS_ResourceCompany', 'MPR_ResourceCompany_type', 'type', 'type', 1, 120, 4),
('MQR_ResourceCompany_creator', 'MQS_ResourceCompany', 'MPR_ResourceCompany_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ResourceCompany_company', 'MQS_ResourceCompany', 'MPR_ResourceCompany_company', 'company', 'company', 1, 120, 6),
('MQR_ResourceCompany_status', 'MQS_ResourceCompany', 'MPR_ResourceCompany_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ResourceCompany_code', 'MQS_ResourceCompany', 'MPR_ResourceCompany_code', 'code', 'code', 8, 1, 1),
('MQC_ResourceCompany_name', 'MQS_ResourceCompany', 'MPR_ResourceCompany_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ResourceCompany_code', 'MPR_ResourceCompany_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ResourceCompany', 'ResourceCompany', 'ResourceCompany', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_ResourceCompany', 'MUM_ResourceCompany', 'MQS_ResourceCompany');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ResourceCompany_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ResourceCompany'),
('MAA_ResourceCompany_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ResourceCompany');

-- SolutionType (org.evlaren.engineeringmanaging.basedata.main.SolutionTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SolutionType', 'SolutionType', 'SolutionType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SolutionType', 'SolutionType_default', 'SolutionType默认方案', 1, 1, 1, 'MC_SolutionType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SolutionType_code', 'MQS_SolutionType', 'MPR_SolutionType_code', 'code', 'code', 1, 120, 1),
('MQR_SolutionType_name', 'MQS_SolutionType', 'MPR_SolutionType_name', 'name', 'name', 1, 120, 2),
('MQR_SolutionType_remark', 'MQS_SolutionType', 'MPR_SolutionType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SolutionType_creator', 'MQS_SolutionType', 'MPR_SolutionType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SolutionType_company', 'MQS_SolutionType', 'MPR_SolutionType_company', 'company', 'company', 1, 120, 5),
('MQR_SolutionType_status', 'MQS_SolutionType', 'MPR_SolutionType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SolutionType_code', 'MQS_SolutionType', 'MPR_SolutionType_code', 'code', 'code', 8, 1, 1),
('MQC_SolutionType_name', 'MQS_SolutionType', 'MPR_SolutionType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SolutionType_code', 'MPR_SolutionType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SolutionType', 'SolutionType', 'SolutionType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_SolutionType', 'MUM_SolutionType', 'MQS_SolutionType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SolutionType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SolutionType'),
('MAA_SolutionType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SolutionType'),
('MAA_SolutionType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SolutionType'),
('MAA_SolutionType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SolutionType'),
('MAA_SolutionType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SolutionType'),
('MAA_SolutionType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SolutionType'),
('MAA_SolutionType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SolutionType');

-- VisaType (org.evlaren.engineeringmanaging.basedata.main.VisaTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_VisaType', 'VisaType', 'VisaType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_VisaType', 'VisaType_default', 'VisaType默认方案', 1, 1, 1, 'MC_VisaType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_VisaType_code', 'MQS_VisaType', 'MPR_VisaType_code', 'code', 'code', 1, 120, 1),
('MQR_VisaType_name', 'MQS_VisaType', 'MPR_VisaType_name', 'name', 'name', 1, 120, 2),
('MQR_VisaType_remark', 'MQS_VisaType', 'MPR_VisaType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_VisaType_creator', 'MQS_VisaType', 'MPR_VisaType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_VisaType_company', 'MQS_VisaType', 'MPR_VisaType_company', 'company', 'company', 1, 120, 5),
('MQR_VisaType_status', 'MQS_VisaType', 'MPR_VisaType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_VisaType_code', 'MQS_VisaType', 'MPR_VisaType_code', 'code', 'code', 8, 1, 1),
('MQC_VisaType_name', 'MQS_VisaType', 'MPR_VisaType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_VisaType_code', 'MPR_VisaType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_VisaType', 'VisaType', 'VisaType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_basedata', 'MC_VisaType', 'MUM_VisaType', 'MQS_VisaType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_VisaType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_VisaType'),
('MAA_VisaType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_VisaType'),
('MAA_VisaType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_VisaType'),
('MAA_VisaType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_VisaType'),
('MAA_VisaType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_VisaType'),
('MAA_VisaType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_VisaType'),
('MAA_VisaType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_VisaType');

-- CheckManagerBook (org.evlaren.engineeringmanaging.checkmananger.main.CheckManagerBookMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckManagerBook', 'CheckManagerBook', 'ProjectCheckExamine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectCheckExamine', 'ProjectCheckExamine_default', 'ProjectCheckExamine默认方案', 1, 1, 1, 'MC_ProjectCheckExamine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectCheckExamine_voucherID', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectCheckExamine_voucherDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProjectCheckExamine_abarbeitungLimit', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 120, 3),
('MQR_ProjectCheckExamine_actualEndDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_actualEndDate', 'actualEndDate', 'actualEndDate', 1, 120, 4),
('MQR_ProjectCheckExamine_actualStartDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_actualStartDate', 'actualStartDate', 'actualStartDate', 1, 120, 5),
('MQR_ProjectCheckExamine_announce', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_announce', 'announce', 'announce', 1, 120, 6),
('MQR_ProjectCheckExamine_checkDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_checkDate', 'checkDate', 'checkDate', 1, 120, 7),
('MQR_ProjectCheckExamine_checkRemark', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_checkRemark', 'checkRemark', 'checkRemark', 1, 120, 8),
('MQR_ProjectCheckExamine_checkResult', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_checkResult', 'checkResult', 'checkResult', 1, 120, 9),
('MQR_ProjectCheckExamine_completionDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_completionDate', 'completionDate', 'completionDate', 1, 120, 10),
('MQR_ProjectCheckExamine_enginName', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_enginName', 'enginName', 'enginName', 1, 120, 11),
('MQR_ProjectCheckExamine_ensureFixDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_ensureFixDate', 'ensureFixDate', 'ensureFixDate', 1, 120, 12),
('MQR_ProjectCheckExamine_handler', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_handler', 'handler', 'handler', 1, 120, 13),
('MQR_ProjectCheckExamine_joinPerson', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_joinPerson', 'joinPerson', 'joinPerson', 1, 120, 14),
('MQR_ProjectCheckExamine_planReCheckDate', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 120, 15),
('MQR_ProjectCheckExamine_recheck', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_recheck', 'recheck', 'recheck', 1, 120, 16),
('MQR_ProjectCheckExamine_remark', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_remark', 'remark', 'remark', 1, 120, 17),
('MQR_ProjectCheckExamine_repairStatus', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_repairStatus', 'repairStatus', 'repairStatus', 1, 120, 18),
('MQR_ProjectCheckExamine_srcMActivityOid', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_ProjectCheckExamine_srcMClassOid', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_ProjectCheckExamine_status', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectCheckExamine_voucherID', 'MQS_ProjectCheckExamine', 'MPR_ProjectCheckExamine_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckManagerBook', 'CheckManagerBook', 'ProjectCheckExamine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_checkmananger', 'MC_ProjectCheckExamine', 'MUM_CheckManagerBook', 'MQS_ProjectCheckExamine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckManagerBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CheckManagerBook'),
('MAA_CheckManagerBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CheckManagerBook');

-- ProjectCheckExamine (org.evlaren.engineeringmanaging.checkmananger.main.ProjectCheckExamineMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectCheckExamine', 'ProjectCheckExamine', 'ProjectCheckExamine', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectCheckExamine', 'ProjectCheckExamine', 'ProjectCheckExamine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_checkmananger', 'MC_ProjectCheckExamine', 'MUM_ProjectCheckExamine', 'MQS_ProjectCheckExamine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectCheckExamine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectCheckExamine'),
('MAA_ProjectCheckExamine_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectCheckExamine');

-- EngineeringWarning (org.evlaren.engineeringmanaging.earlywarningmanager.main.EngineeringWarningMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EngineeringWarning', 'EngineeringWarning', 'EngineeringWarning', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EngineeringWarning', 'EngineeringWarning_default', 'EngineeringWarning默认方案', 1, 1, 1, 'MC_EngineeringWarning');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EngineeringWarning_code', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_code', 'code', 'code', 1, 120, 1),
('MQR_EngineeringWarning_name', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_name', 'name', 'name', 1, 120, 2),
('MQR_EngineeringWarning_able1', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_able1', 'able1', 'able1', 1, 120, 3),
('MQR_EngineeringWarning_able2', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_able2', 'able2', 'able2', 1, 120, 4),
('MQR_EngineeringWarning_able3', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_able3', 'able3', 'able3', 1, 120, 5),
('MQR_EngineeringWarning_color1', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_color1', 'color1', 'color1', 1, 120, 6),
('MQR_EngineeringWarning_color2', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_color2', 'color2', 'color2', 1, 120, 7),
('MQR_EngineeringWarning_color3', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_color3', 'color3', 'color3', 1, 120, 8),
('MQR_EngineeringWarning_deadLine1', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_deadLine1', 'deadLine1', 'deadLine1', 1, 120, 9),
('MQR_EngineeringWarning_deadLine2', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_deadLine2', 'deadLine2', 'deadLine2', 1, 120, 10),
('MQR_EngineeringWarning_deadLine3', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_deadLine3', 'deadLine3', 'deadLine3', 1, 120, 11),
('MQR_EngineeringWarning_remark', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_remark', 'remark', 'remark', 1, 120, 12),
('MQR_EngineeringWarning_remindDays', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_remindDays', 'remindDays', 'remindDays', 1, 120, 13),
('MQR_EngineeringWarning_project', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_project', 'project', 'project', 1, 120, 14),
('MQR_EngineeringWarning_creator', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_creator', 'creator', 'creator', 1, 120, 15),
('MQR_EngineeringWarning_company', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_company', 'company', 'company', 1, 120, 16),
('MQR_EngineeringWarning_status', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EngineeringWarning_code', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_code', 'code', 'code', 8, 1, 1),
('MQC_EngineeringWarning_name', 'MQS_EngineeringWarning', 'MPR_EngineeringWarning_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EngineeringWarning_code', 'MPR_EngineeringWarning_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EngineeringWarning', 'EngineeringWarning', 'EngineeringWarning', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_earlywarningmanager', 'MC_EngineeringWarning', 'MUM_EngineeringWarning', 'MQS_EngineeringWarning');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EngineeringWarning_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EngineeringWarning'),
('MAA_EngineeringWarning_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EngineeringWarning');

-- CommandAssign (org.evlaren.engineeringmanaging.engineeringsceneman.main.CommandAssignMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommandAssign', 'CommandAssign', 'CommandAssign', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommandAssign', 'CommandAssign_default', 'CommandAssign默认方案', 1, 1, 1, 'MC_CommandAssign');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommandAssign_voucherID', 'MQS_CommandAssign', 'MPR_CommandAssign_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CommandAssign_voucherDate', 'MQS_CommandAssign', 'MPR_CommandAssign_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CommandAssign_commandContent', 'MQS_CommandAssign', 'MPR_CommandAssign_commandContent', 'commandContent', 'commandContent', 1, 120, 3),
('MQR_CommandAssign_commandDate', 'MQS_CommandAssign', 'MPR_CommandAssign_commandDate', 'commandDate', 'commandDate', 1, 120, 4),
('MQR_CommandAssign_constructCompany', 'MQS_CommandAssign', 'MPR_CommandAssign_constructCompany', 'constructCompany', 'constructCompany', 1, 120, 5),
('MQR_CommandAssign_handler', 'MQS_CommandAssign', 'MPR_CommandAssign_handler', 'handler', 'handler', 1, 120, 6),
('MQR_CommandAssign_handlerDate', 'MQS_CommandAssign', 'MPR_CommandAssign_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 7),
('MQR_CommandAssign_remark', 'MQS_CommandAssign', 'MPR_CommandAssign_remark', 'remark', 'remark', 1, 120, 8),
('MQR_CommandAssign_srcMActivityOid', 'MQS_CommandAssign', 'MPR_CommandAssign_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_CommandAssign_srcMClassOid', 'MQS_CommandAssign', 'MPR_CommandAssign_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_CommandAssign_srcVoucherID', 'MQS_CommandAssign', 'MPR_CommandAssign_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_CommandAssign_srcVoucherOid', 'MQS_CommandAssign', 'MPR_CommandAssign_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_CommandAssign_vocherSource', 'MQS_CommandAssign', 'MPR_CommandAssign_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_CommandAssign_alteration', 'MQS_CommandAssign', 'MPR_CommandAssign_alteration', 'alteration', 'alteration', 1, 120, 14),
('MQR_CommandAssign_commandType', 'MQS_CommandAssign', 'MPR_CommandAssign_commandType', 'commandType', 'commandType', 1, 120, 15),
('MQR_CommandAssign_compactID', 'MQS_CommandAssign', 'MPR_CommandAssign_compactID', 'compactID', 'compactID', 1, 120, 16),
('MQR_CommandAssign_gestor', 'MQS_CommandAssign', 'MPR_CommandAssign_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_CommandAssign_handlerDepartment', 'MQS_CommandAssign', 'MPR_CommandAssign_handlerDepartment', 'handlerDepartment', 'handlerDepartment', 1, 120, 18),
('MQR_CommandAssign_project', 'MQS_CommandAssign', 'MPR_CommandAssign_project', 'project', 'project', 1, 120, 19),
('MQR_CommandAssign_creator', 'MQS_CommandAssign', 'MPR_CommandAssign_creator', 'creator', 'creator', 1, 120, 20),
('MQR_CommandAssign_status', 'MQS_CommandAssign', 'MPR_CommandAssign_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommandAssign_voucherID', 'MQS_CommandAssign', 'MPR_CommandAssign_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommandAssign', 'CommandAssign', 'CommandAssign', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CommandAssign', 'MUM_CommandAssign', 'MQS_CommandAssign');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommandAssign_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommandAssign'),
('MAA_CommandAssign_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommandAssign'),
('MAA_CommandAssign_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommandAssign'),
('MAA_CommandAssign_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommandAssign'),
('MAA_CommandAssign_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommandAssign'),
('MAA_CommandAssign_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommandAssign'),
('MAA_CommandAssign_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommandAssign'),
('MAA_CommandAssign_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CommandAssign'),
('MAA_CommandAssign_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CommandAssign'),
('MAA_CommandAssign_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CommandAssign'),
('MAA_CommandAssign_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CommandAssign');

-- CostConfirm (org.evlaren.engineeringmanaging.engineeringsceneman.main.CostConfirmMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostConfirm', 'CostConfirm', 'CostConfirm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostConfirm', 'CostConfirm_default', 'CostConfirm默认方案', 1, 1, 1, 'MC_CostConfirm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostConfirm_voucherID', 'MQS_CostConfirm', 'MPR_CostConfirm_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostConfirm_voucherDate', 'MQS_CostConfirm', 'MPR_CostConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostConfirm_handler', 'MQS_CostConfirm', 'MPR_CostConfirm_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CostConfirm_remark', 'MQS_CostConfirm', 'MPR_CostConfirm_remark', 'remark', 'remark', 1, 120, 4),
('MQR_CostConfirm_srcMActivityOid', 'MQS_CostConfirm', 'MPR_CostConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_CostConfirm_srcMClassOid', 'MQS_CostConfirm', 'MPR_CostConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_CostConfirm_srcVoucherID', 'MQS_CostConfirm', 'MPR_CostConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_CostConfirm_srcVoucherOid', 'MQS_CostConfirm', 'MPR_CostConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_CostConfirm_vocherSource', 'MQS_CostConfirm', 'MPR_CostConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 9),
('MQR_CostConfirm_gestor', 'MQS_CostConfirm', 'MPR_CostConfirm_gestor', 'gestor', 'gestor', 1, 120, 10),
('MQR_CostConfirm_project', 'MQS_CostConfirm', 'MPR_CostConfirm_project', 'project', 'project', 1, 120, 11),
('MQR_CostConfirm_creator', 'MQS_CostConfirm', 'MPR_CostConfirm_creator', 'creator', 'creator', 1, 120, 12),
('MQR_CostConfirm_company', 'MQS_CostConfirm', 'MPR_CostConfirm_company', 'company', 'company', 1, 120, 13),
('MQR_CostConfirm_status', 'MQS_CostConfirm', 'MPR_CostConfirm_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostConfirm_voucherID', 'MQS_CostConfirm', 'MPR_CostConfirm_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostConfirm', 'CostConfirm', 'CostConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CostConfirm', 'MUM_CostConfirm', 'MQS_CostConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostConfirm'),
('MAA_CostConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostConfirm'),
('MAA_CostConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostConfirm'),
('MAA_CostConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostConfirm'),
('MAA_CostConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostConfirm'),
('MAA_CostConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostConfirm'),
('MAA_CostConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostConfirm'),
('MAA_CostConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostConfirm'),
('MAA_CostConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostConfirm'),
('MAA_CostConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostConfirm'),
('MAA_CostConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostConfirm');

-- CostConfirmQuery (org.evlaren.engineeringmanaging.engineeringsceneman.main.CostConfirmQueryMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostConfirmQuery', 'CostConfirmQuery', 'CostConfirm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostConfirmQuery', 'CostConfirmQuery', 'CostConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CostConfirm', 'MUM_CostConfirmQuery', 'MQS_CostConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostConfirmQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostConfirmQuery'),
('MAA_CostConfirmQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostConfirmQuery');

-- CurrentCostConfirm (org.evlaren.engineeringmanaging.engineeringsceneman.main.CurrentCostConfirmMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CurrentCostConfirm', 'CurrentCostConfirm', 'CurrentCostConfirm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CurrentCostConfirm', 'CurrentCostConfirm_default', 'CurrentCostConfirm默认方案', 1, 1, 1, 'MC_CurrentCostConfirm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CurrentCostConfirm_voucherID', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CurrentCostConfirm_voucherDate', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CurrentCostConfirm_confirmDate', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 120, 3),
('MQR_CurrentCostConfirm_confirmMoney', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_confirmMoney', 'confirmMoney', 'confirmMoney', 1, 120, 4),
('MQR_CurrentCostConfirm_confirmRemark', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_confirmRemark', 'confirmRemark', 'confirmRemark', 1, 120, 5),
('MQR_CurrentCostConfirm_handler', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_handler', 'handler', 'handler', 1, 120, 6),
('MQR_CurrentCostConfirm_remark', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_remark', 'remark', 'remark', 1, 120, 7),
('MQR_CurrentCostConfirm_srcMActivityOid', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_CurrentCostConfirm_srcMClassOid', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_CurrentCostConfirm_srcVoucherID', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_CurrentCostConfirm_srcVoucherOid', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_CurrentCostConfirm_visaConfirmOid', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_visaConfirmOid', 'visaConfirmOid', 'visaConfirmOid', 1, 120, 12),
('MQR_CurrentCostConfirm_vocherSource', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_CurrentCostConfirm_confirmPerson', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 120, 14),
('MQR_CurrentCostConfirm_gestor', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_CurrentCostConfirm_project', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_project', 'project', 'project', 1, 120, 16),
('MQR_CurrentCostConfirm_creator', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_creator', 'creator', 'creator', 1, 120, 17),
('MQR_CurrentCostConfirm_company', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_company', 'company', 'company', 1, 120, 18),
('MQR_CurrentCostConfirm_status', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CurrentCostConfirm_voucherID', 'MQS_CurrentCostConfirm', 'MPR_CurrentCostConfirm_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CurrentCostConfirm', 'CurrentCostConfirm', 'CurrentCostConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CurrentCostConfirm', 'MUM_CurrentCostConfirm', 'MQS_CurrentCostConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CurrentCostConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CurrentCostConfirm'),
('MAA_CurrentCostConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CurrentCostConfirm');

-- CurrentCostConfirmQuery (org.evlaren.engineeringmanaging.engineeringsceneman.main.CurrentCostConfirmQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CurrentCostConfirmQuery', 'CurrentCostConfirmQuery', 'CurrentCostConfirm', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CurrentCostConfirmQuery', 'CurrentCostConfirmQuery', 'CurrentCostConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CurrentCostConfirm', 'MUM_CurrentCostConfirmQuery', 'MQS_CurrentCostConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CurrentCostConfirmQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CurrentCostConfirmQuery'),
('MAA_CurrentCostConfirmQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CurrentCostConfirmQuery');

-- CurrentVisaApply (org.evlaren.engineeringmanaging.engineeringsceneman.main.CurrentVisaApplyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CurrentVisaApply', 'CurrentVisaApply', 'SiteVisa', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SiteVisa', 'SiteVisa_default', 'SiteVisa默认方案', 1, 1, 1, 'MC_SiteVisa');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SiteVisa_voucherID', 'MQS_SiteVisa', 'MPR_SiteVisa_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SiteVisa_name', 'MQS_SiteVisa', 'MPR_SiteVisa_name', 'name', 'name', 1, 120, 2),
('MQR_SiteVisa_voucherDate', 'MQS_SiteVisa', 'MPR_SiteVisa_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SiteVisa_applyPersonName', 'MQS_SiteVisa', 'MPR_SiteVisa_applyPersonName', 'applyPersonName', 'applyPersonName', 1, 120, 4),
('MQR_SiteVisa_changeMoney', 'MQS_SiteVisa', 'MPR_SiteVisa_changeMoney', 'changeMoney', 'changeMoney', 1, 120, 5),
('MQR_SiteVisa_confirmDate', 'MQS_SiteVisa', 'MPR_SiteVisa_confirmDate', 'confirmDate', 'confirmDate', 1, 120, 6),
('MQR_SiteVisa_confirmRemark', 'MQS_SiteVisa', 'MPR_SiteVisa_confirmRemark', 'confirmRemark', 'confirmRemark', 1, 120, 7),
('MQR_SiteVisa_confirmStatus', 'MQS_SiteVisa', 'MPR_SiteVisa_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 120, 8),
('MQR_SiteVisa_entityMetaValue', 'MQS_SiteVisa', 'MPR_SiteVisa_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 9),
('MQR_SiteVisa_entityOId', 'MQS_SiteVisa', 'MPR_SiteVisa_entityOId', 'entityOId', 'entityOId', 1, 120, 10),
('MQR_SiteVisa_finishDate', 'MQS_SiteVisa', 'MPR_SiteVisa_finishDate', 'finishDate', 'finishDate', 1, 120, 11),
('MQR_SiteVisa_handler', 'MQS_SiteVisa', 'MPR_SiteVisa_handler', 'handler', 'handler', 1, 120, 12),
('MQR_SiteVisa_handlerDate', 'MQS_SiteVisa', 'MPR_SiteVisa_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 13),
('MQR_SiteVisa_orderDate', 'MQS_SiteVisa', 'MPR_SiteVisa_orderDate', 'orderDate', 'orderDate', 1, 120, 14),
('MQR_SiteVisa_remark', 'MQS_SiteVisa', 'MPR_SiteVisa_remark', 'remark', 'remark', 1, 120, 15),
('MQR_SiteVisa_srcMActivityOid', 'MQS_SiteVisa', 'MPR_SiteVisa_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_SiteVisa_srcMClassOid', 'MQS_SiteVisa', 'MPR_SiteVisa_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_SiteVisa_srcVoucherID', 'MQS_SiteVisa', 'MPR_SiteVisa_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_SiteVisa_srcVoucherOid', 'MQS_SiteVisa', 'MPR_SiteVisa_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_SiteVisa_visaApplyDate', 'MQS_SiteVisa', 'MPR_SiteVisa_visaApplyDate', 'visaApplyDate', 'visaApplyDate', 1, 120, 20),
('MQR_SiteVisa_status', 'MQS_SiteVisa', 'MPR_SiteVisa_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SiteVisa_voucherID', 'MQS_SiteVisa', 'MPR_SiteVisa_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SiteVisa_name', 'MQS_SiteVisa', 'MPR_SiteVisa_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CurrentVisaApply', 'CurrentVisaApply', 'SiteVisa', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SiteVisa', 'MUM_CurrentVisaApply', 'MQS_SiteVisa');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CurrentVisaApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CurrentVisaApply'),
('MAA_CurrentVisaApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CurrentVisaApply');

-- CurrentVisaConfirm (org.evlaren.engineeringmanaging.engineeringsceneman.main.CurrentVisaConfirmMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CurrentVisaConfirm', 'CurrentVisaConfirm', 'CurrentVisaConfirm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CurrentVisaConfirm', 'CurrentVisaConfirm_default', 'CurrentVisaConfirm默认方案', 1, 1, 1, 'MC_CurrentVisaConfirm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CurrentVisaConfirm_voucherID', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CurrentVisaConfirm_voucherDate', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CurrentVisaConfirm_completeDate', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_completeDate', 'completeDate', 'completeDate', 1, 120, 3),
('MQR_CurrentVisaConfirm_confirmDate', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 120, 4),
('MQR_CurrentVisaConfirm_confirmOpinion', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_confirmOpinion', 'confirmOpinion', 'confirmOpinion', 1, 120, 5),
('MQR_CurrentVisaConfirm_confirmStatus', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 120, 6),
('MQR_CurrentVisaConfirm_entityMetaValue', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 7),
('MQR_CurrentVisaConfirm_handler', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CurrentVisaConfirm_remark', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_remark', 'remark', 'remark', 1, 120, 9),
('MQR_CurrentVisaConfirm_srcMActivityOid', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_CurrentVisaConfirm_srcMClassOid', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_CurrentVisaConfirm_srcVoucherID', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_CurrentVisaConfirm_srcVoucherOid', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_CurrentVisaConfirm_targetOid', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_targetOid', 'targetOid', 'targetOid', 1, 120, 14),
('MQR_CurrentVisaConfirm_type', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_type', 'type', 'type', 1, 120, 15),
('MQR_CurrentVisaConfirm_vocherSource', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_CurrentVisaConfirm_applyID', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_applyID', 'applyID', 'applyID', 1, 120, 17),
('MQR_CurrentVisaConfirm_confirmPerson', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_confirmPerson', 'confirmPerson', 'confirmPerson', 1, 120, 18),
('MQR_CurrentVisaConfirm_currentCostConfirm', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_currentCostConfirm', 'currentCostConfirm', 'currentCostConfirm', 1, 120, 19),
('MQR_CurrentVisaConfirm_gestor', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_CurrentVisaConfirm_status', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CurrentVisaConfirm_voucherID', 'MQS_CurrentVisaConfirm', 'MPR_CurrentVisaConfirm_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CurrentVisaConfirm', 'CurrentVisaConfirm', 'CurrentVisaConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_CurrentVisaConfirm', 'MUM_CurrentVisaConfirm', 'MQS_CurrentVisaConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CurrentVisaConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CurrentVisaConfirm'),
('MAA_CurrentVisaConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CurrentVisaConfirm');

-- SuperVisaConfirm (org.evlaren.engineeringmanaging.engineeringsceneman.main.SuperVisaConfirmMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SuperVisaConfirm', 'SuperVisaConfirm', 'SiteVisaConfirm', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SiteVisaConfirm', 'SiteVisaConfirm_default', 'SiteVisaConfirm默认方案', 1, 1, 1, 'MC_SiteVisaConfirm');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SiteVisaConfirm_voucherID', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SiteVisaConfirm_voucherDate', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SiteVisaConfirm_checkDate', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_checkDate', 'checkDate', 'checkDate', 1, 120, 3),
('MQR_SiteVisaConfirm_checkMoney', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_checkMoney', 'checkMoney', 'checkMoney', 1, 120, 4),
('MQR_SiteVisaConfirm_checkRemark', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_checkRemark', 'checkRemark', 'checkRemark', 1, 120, 5),
('MQR_SiteVisaConfirm_completeDate', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_completeDate', 'completeDate', 'completeDate', 1, 120, 6),
('MQR_SiteVisaConfirm_confirmDate', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_confirmDate', 'confirmDate', 'confirmDate', 1, 120, 7),
('MQR_SiteVisaConfirm_confirmOpinion', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_confirmOpinion', 'confirmOpinion', 'confirmOpinion', 1, 120, 8),
('MQR_SiteVisaConfirm_confirmStatus', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_confirmStatus', 'confirmStatus', 'confirmStatus', 1, 120, 9),
('MQR_SiteVisaConfirm_entityMetaValue', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 10),
('MQR_SiteVisaConfirm_handler', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_handler', 'handler', 'handler', 1, 120, 11),
('MQR_SiteVisaConfirm_remark', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_remark', 'remark', 'remark', 1, 120, 12),
('MQR_SiteVisaConfirm_srcMActivityOid', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_SiteVisaConfirm_srcMClassOid', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_SiteVisaConfirm_srcVoucherID', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_SiteVisaConfirm_srcVoucherOid', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_SiteVisaConfirm_targetOid', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_targetOid', 'targetOid', 'targetOid', 1, 120, 17),
('MQR_SiteVisaConfirm_type', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_type', 'type', 'type', 1, 120, 18),
('MQR_SiteVisaConfirm_vocherSource', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_SiteVisaConfirm_applyID', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_applyID', 'applyID', 'applyID', 1, 120, 20),
('MQR_SiteVisaConfirm_status', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SiteVisaConfirm_voucherID', 'MQS_SiteVisaConfirm', 'MPR_SiteVisaConfirm_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SuperVisaConfirm', 'SuperVisaConfirm', 'SiteVisaConfirm', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SiteVisaConfirm', 'MUM_SuperVisaConfirm', 'MQS_SiteVisaConfirm');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SuperVisaConfirm_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SuperVisaConfirm'),
('MAA_SuperVisaConfirm_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SuperVisaConfirm');

-- SupplierContractASettlement (org.evlaren.engineeringmanaging.engineeringsceneman.main.SupplierContractASettlementMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierContractASettlement', 'SupplierContractASettlement', 'SupplierContractASettlement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierContractASettlement', 'SupplierContractASettlement_default', 'SupplierContractASettlement默认方案', 1, 1, 1, 'MC_SupplierContractASettlement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierContractASettlement_voucherID', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierContractASettlement_voucherDate', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplierContractASettlement_alterationName', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_alterationName', 'alterationName', 'alterationName', 1, 120, 3),
('MQR_SupplierContractASettlement_alterationVoucherID', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_alterationVoucherID', 'alterationVoucherID', 'alterationVoucherID', 1, 120, 4),
('MQR_SupplierContractASettlement_alterstionAmount', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_alterstionAmount', 'alterstionAmount', 'alterstionAmount', 1, 120, 5),
('MQR_SupplierContractASettlement_alterstionRemark', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_alterstionRemark', 'alterstionRemark', 'alterstionRemark', 1, 120, 6),
('MQR_SupplierContractASettlement_alterstionSum', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 120, 7),
('MQR_SupplierContractASettlement_applyDate', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_applyDate', 'applyDate', 'applyDate', 1, 120, 8),
('MQR_SupplierContractASettlement_contractMoney', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 9),
('MQR_SupplierContractASettlement_dutyTel', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_dutyTel', 'dutyTel', 'dutyTel', 1, 120, 10),
('MQR_SupplierContractASettlement_handler', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_handler', 'handler', 'handler', 1, 120, 11),
('MQR_SupplierContractASettlement_originalAmount', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_originalAmount', 'originalAmount', 'originalAmount', 1, 120, 12),
('MQR_SupplierContractASettlement_presenter', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_presenter', 'presenter', 'presenter', 1, 120, 13),
('MQR_SupplierContractASettlement_remark', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_remark', 'remark', 'remark', 1, 120, 14),
('MQR_SupplierContractASettlement_settlementAmount', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_settlementAmount', 'settlementAmount', 'settlementAmount', 1, 120, 15),
('MQR_SupplierContractASettlement_settlementDate', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_settlementDate', 'settlementDate', 'settlementDate', 1, 120, 16),
('MQR_SupplierContractASettlement_srcMActivityOid', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 17),
('MQR_SupplierContractASettlement_srcMClassOid', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 18),
('MQR_SupplierContractASettlement_srcVoucherID', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 19),
('MQR_SupplierContractASettlement_srcVoucherOid', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 20),
('MQR_SupplierContractASettlement_status', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierContractASettlement_voucherID', 'MQS_SupplierContractASettlement', 'MPR_SupplierContractASettlement_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierContractASettlement', 'SupplierContractASettlement', 'SupplierContractASettlement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SupplierContractASettlement', 'MUM_SupplierContractASettlement', 'MQS_SupplierContractASettlement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierContractASettlement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierContractASettlement'),
('MAA_SupplierContractASettlement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierContractASettlement');

-- SupplierContractAlterationV (org.evlaren.engineeringmanaging.engineeringsceneman.main.SupplierContractAlterationVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierContractAlterationV', 'SupplierContractAlterationV', 'SupplierContractAlterationV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierContractAlterationV', 'SupplierContractAlterationV_default', 'SupplierContractAlterationV默认方案', 1, 1, 1, 'MC_SupplierContractAlterationV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierContractAlterationV_voucherID', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierContractAlterationV_voucherDate', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplierContractAlterationV_alterationName', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_alterationName', 'alterationName', 'alterationName', 1, 120, 3),
('MQR_SupplierContractAlterationV_alterstionAmount', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_alterstionAmount', 'alterstionAmount', 'alterstionAmount', 1, 120, 4),
('MQR_SupplierContractAlterationV_alterstionSum', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 120, 5),
('MQR_SupplierContractAlterationV_applyDate', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_applyDate', 'applyDate', 'applyDate', 1, 120, 6),
('MQR_SupplierContractAlterationV_contractMoney', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 7),
('MQR_SupplierContractAlterationV_dutyTel', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_dutyTel', 'dutyTel', 'dutyTel', 1, 120, 8),
('MQR_SupplierContractAlterationV_handler', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_handler', 'handler', 'handler', 1, 120, 9),
('MQR_SupplierContractAlterationV_needSettlement', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_needSettlement', 'needSettlement', 'needSettlement', 1, 120, 10),
('MQR_SupplierContractAlterationV_originalAmount', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_originalAmount', 'originalAmount', 'originalAmount', 1, 120, 11),
('MQR_SupplierContractAlterationV_presenter', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_presenter', 'presenter', 'presenter', 1, 120, 12),
('MQR_SupplierContractAlterationV_remark', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_remark', 'remark', 'remark', 1, 120, 13),
('MQR_SupplierContractAlterationV_settlementDate', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_settlementDate', 'settlementDate', 'settlementDate', 1, 120, 14),
('MQR_SupplierContractAlterationV_srcMActivityOid', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_SupplierContractAlterationV_srcMClassOid', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_SupplierContractAlterationV_srcVoucherID', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_SupplierContractAlterationV_srcVoucherOid', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_SupplierContractAlterationV_validDate', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_validDate', 'validDate', 'validDate', 1, 120, 19),
('MQR_SupplierContractAlterationV_vocherSource', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_SupplierContractAlterationV_status', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierContractAlterationV_voucherID', 'MQS_SupplierContractAlterationV', 'MPR_SupplierContractAlterationV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierContractAlterationV', 'SupplierContractAlterationV', 'SupplierContractAlterationV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SupplierContractAlterationV', 'MUM_SupplierContractAlterationV', 'MQS_SupplierContractAlterationV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierContractAlterationV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierContractAlterationV'),
('MAA_SupplierContractAlterationV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierContractAlterationV');

-- SupplierContractPaymentPlanV (org.evlaren.engineeringmanaging.engineeringsceneman.main.SupplierContractPaymentPlanVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV_default', 'SupplierContractPaymentPlanV默认方案', 1, 1, 1, 'MC_SupplierContractPaymentPlanV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierContractPaymentPlanV_voucherID', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierContractPaymentPlanV_title', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_title', 'title', 'title', 1, 120, 2),
('MQR_SupplierContractPaymentPlanV_voucherDate', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_SupplierContractPaymentPlanV_alterstionSum', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 120, 4),
('MQR_SupplierContractPaymentPlanV_applyDate', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_applyDate', 'applyDate', 'applyDate', 1, 120, 5),
('MQR_SupplierContractPaymentPlanV_bankAccount', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_bankAccount', 'bankAccount', 'bankAccount', 1, 120, 6),
('MQR_SupplierContractPaymentPlanV_bankName', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_bankName', 'bankName', 'bankName', 1, 120, 7),
('MQR_SupplierContractPaymentPlanV_contractMoney', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 8),
('MQR_SupplierContractPaymentPlanV_dutyTel', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_dutyTel', 'dutyTel', 'dutyTel', 1, 120, 9),
('MQR_SupplierContractPaymentPlanV_handler', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_handler', 'handler', 'handler', 1, 120, 10),
('MQR_SupplierContractPaymentPlanV_paymentBank', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_paymentBank', 'paymentBank', 'paymentBank', 1, 120, 11),
('MQR_SupplierContractPaymentPlanV_paymentPlanOAmount', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_paymentPlanOAmount', 'paymentPlanOAmount', 'paymentPlanOAmount', 1, 120, 12),
('MQR_SupplierContractPaymentPlanV_presenter', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_presenter', 'presenter', 'presenter', 1, 120, 13),
('MQR_SupplierContractPaymentPlanV_remark', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_remark', 'remark', 'remark', 1, 120, 14),
('MQR_SupplierContractPaymentPlanV_srcMActivityOid', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_SupplierContractPaymentPlanV_srcMClassOid', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_SupplierContractPaymentPlanV_srcVoucherID', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_SupplierContractPaymentPlanV_srcVoucherOid', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_SupplierContractPaymentPlanV_sumPaymentPlanOAmount', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_sumPaymentPlanOAmount', 'sumPaymentPlanOAmount', 'sumPaymentPlanOAmount', 1, 120, 19),
('MQR_SupplierContractPaymentPlanV_sumRatioPayment', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_sumRatioPayment', 'sumRatioPayment', 'sumRatioPayment', 1, 120, 20),
('MQR_SupplierContractPaymentPlanV_status', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierContractPaymentPlanV_voucherID', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplierContractPaymentPlanV_title', 'MQS_SupplierContractPaymentPlanV', 'MPR_SupplierContractPaymentPlanV_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SupplierContractPaymentPlanV', 'MUM_SupplierContractPaymentPlanV', 'MQS_SupplierContractPaymentPlanV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierContractPaymentPlanV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierContractPaymentPlanV'),
('MAA_SupplierContractPaymentPlanV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierContractPaymentPlanV');

-- SupplierContractSettlementV (org.evlaren.engineeringmanaging.engineeringsceneman.main.SupplierContractSettlementVMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplierContractSettlementV', 'SupplierContractSettlementV', 'SupplierContractSettlementV', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplierContractSettlementV', 'SupplierContractSettlementV_default', 'SupplierContractSettlementV默认方案', 1, 1, 1, 'MC_SupplierContractSettlementV');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplierContractSettlementV_voucherID', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplierContractSettlementV_voucherDate', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplierContractSettlementV_alterstionSum', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_alterstionSum', 'alterstionSum', 'alterstionSum', 1, 120, 3),
('MQR_SupplierContractSettlementV_contractMoney', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 4),
('MQR_SupplierContractSettlementV_contractSettlementType', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_contractSettlementType', 'contractSettlementType', 'contractSettlementType', 1, 120, 5),
('MQR_SupplierContractSettlementV_dutyTel', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_dutyTel', 'dutyTel', 'dutyTel', 1, 120, 6),
('MQR_SupplierContractSettlementV_handler', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_handler', 'handler', 'handler', 1, 120, 7),
('MQR_SupplierContractSettlementV_presenter', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_presenter', 'presenter', 'presenter', 1, 120, 8),
('MQR_SupplierContractSettlementV_remark', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_remark', 'remark', 'remark', 1, 120, 9),
('MQR_SupplierContractSettlementV_setlementRemark', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_setlementRemark', 'setlementRemark', 'setlementRemark', 1, 120, 10),
('MQR_SupplierContractSettlementV_settlementMoney', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_settlementMoney', 'settlementMoney', 'settlementMoney', 1, 120, 11),
('MQR_SupplierContractSettlementV_srcMActivityOid', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_SupplierContractSettlementV_srcMClassOid', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_SupplierContractSettlementV_srcVoucherID', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_SupplierContractSettlementV_srcVoucherOid', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_SupplierContractSettlementV_sumcontractAlterstionAmount', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_sumcontractAlterstionAmount', 'sumcontractAlterstionAmount', 'sumcontractAlterstionAmount', 1, 120, 16),
('MQR_SupplierContractSettlementV_sumtotalPenaltyOAmount', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_sumtotalPenaltyOAmount', 'sumtotalPenaltyOAmount', 'sumtotalPenaltyOAmount', 1, 120, 17),
('MQR_SupplierContractSettlementV_vocherSource', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_SupplierContractSettlementV_contract', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_contract', 'contract', 'contract', 1, 120, 19),
('MQR_SupplierContractSettlementV_gestor', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_SupplierContractSettlementV_status', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplierContractSettlementV_voucherID', 'MQS_SupplierContractSettlementV', 'MPR_SupplierContractSettlementV_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplierContractSettlementV', 'SupplierContractSettlementV', 'SupplierContractSettlementV', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_engineeringsceneman', 'MC_SupplierContractSettlementV', 'MUM_SupplierContractSettlementV', 'MQS_SupplierContractSettlementV');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplierContractSettlementV_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplierContractSettlementV'),
('MAA_SupplierContractSettlementV_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplierContractSettlementV');

-- ConProcessView (org.evlaren.engineeringmanaging.managementcontrolsys.main.ConProcessViewMain, PGeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ConProcessView', 'ConProcessView', 'ConProcessView', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ConProcessView', 'ConProcessView_default', 'ConProcessView默认方案', 1, 1, 1, 'MC_ConProcessView');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ConProcessView_voucherID', 'MQS_ConProcessView', 'MPR_ConProcessView_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ConProcessView_voucherDate', 'MQS_ConProcessView', 'MPR_ConProcessView_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ConProcessView_chargeType', 'MQS_ConProcessView', 'MPR_ConProcessView_chargeType', 'chargeType', 'chargeType', 1, 120, 3),
('MQR_ConProcessView_checkActivity', 'MQS_ConProcessView', 'MPR_ConProcessView_checkActivity', 'checkActivity', 'checkActivity', 1, 120, 4),
('MQR_ConProcessView_checkOid', 'MQS_ConProcessView', 'MPR_ConProcessView_checkOid', 'checkOid', 'checkOid', 1, 120, 5),
('MQR_ConProcessView_completaDate', 'MQS_ConProcessView', 'MPR_ConProcessView_completaDate', 'completaDate', 'completaDate', 1, 120, 6),
('MQR_ConProcessView_handler', 'MQS_ConProcessView', 'MPR_ConProcessView_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ConProcessView_performance', 'MQS_ConProcessView', 'MPR_ConProcessView_performance', 'performance', 'performance', 1, 120, 8),
('MQR_ConProcessView_processType', 'MQS_ConProcessView', 'MPR_ConProcessView_processType', 'processType', 'processType', 1, 120, 9),
('MQR_ConProcessView_remark', 'MQS_ConProcessView', 'MPR_ConProcessView_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ConProcessView_srcMActivityOid', 'MQS_ConProcessView', 'MPR_ConProcessView_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ConProcessView_srcMClassOid', 'MQS_ConProcessView', 'MPR_ConProcessView_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ConProcessView_srcVoucherID', 'MQS_ConProcessView', 'MPR_ConProcessView_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ConProcessView_srcVoucherOid', 'MQS_ConProcessView', 'MPR_ConProcessView_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ConProcessView_vocherSource', 'MQS_ConProcessView', 'MPR_ConProcessView_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ConProcessView_controlClassify', 'MQS_ConProcessView', 'MPR_ConProcessView_controlClassify', 'controlClassify', 'controlClassify', 1, 120, 16),
('MQR_ConProcessView_controlProcess', 'MQS_ConProcessView', 'MPR_ConProcessView_controlProcess', 'controlProcess', 'controlProcess', 1, 120, 17),
('MQR_ConProcessView_engineering', 'MQS_ConProcessView', 'MPR_ConProcessView_engineering', 'engineering', 'engineering', 1, 120, 18),
('MQR_ConProcessView_gestor', 'MQS_ConProcessView', 'MPR_ConProcessView_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_ConProcessView_project', 'MQS_ConProcessView', 'MPR_ConProcessView_project', 'project', 'project', 1, 120, 20),
('MQR_ConProcessView_status', 'MQS_ConProcessView', 'MPR_ConProcessView_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ConProcessView_voucherID', 'MQS_ConProcessView', 'MPR_ConProcessView_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ConProcessView', 'ConProcessView', 'ConProcessView', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 'MC_ConProcessView', 'MUM_ConProcessView', 'MQS_ConProcessView');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ConProcessView_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ConProcessView'),
('MAA_ConProcessView_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ConProcessView'),
('MAA_ConProcessView_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ConProcessView'),
('MAA_ConProcessView_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ConProcessView'),
('MAA_ConProcessView_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ConProcessView'),
('MAA_ConProcessView_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ConProcessView'),
('MAA_ConProcessView_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ConProcessView');

-- ControlProcess (org.evlaren.engineeringmanaging.managementcontrolsys.main.ControlProcessMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ControlProcess', 'ControlProcess', 'ControlProcess', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ControlProcess', 'ControlProcess_default', 'ControlProcess默认方案', 1, 1, 1, 'MC_ControlProcess');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ControlProcess_voucherID', 'MQS_ControlProcess', 'MPR_ControlProcess_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ControlProcess_code', 'MQS_ControlProcess', 'MPR_ControlProcess_code', 'code', 'code', 1, 120, 2),
('MQR_ControlProcess_name', 'MQS_ControlProcess', 'MPR_ControlProcess_name', 'name', 'name', 1, 120, 3),
('MQR_ControlProcess_voucherDate', 'MQS_ControlProcess', 'MPR_ControlProcess_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ControlProcess_chargeType', 'MQS_ControlProcess', 'MPR_ControlProcess_chargeType', 'chargeType', 'chargeType', 1, 120, 5),
('MQR_ControlProcess_handler', 'MQS_ControlProcess', 'MPR_ControlProcess_handler', 'handler', 'handler', 1, 120, 6),
('MQR_ControlProcess_mainContent', 'MQS_ControlProcess', 'MPR_ControlProcess_mainContent', 'mainContent', 'mainContent', 1, 120, 7),
('MQR_ControlProcess_performedTogether', 'MQS_ControlProcess', 'MPR_ControlProcess_performedTogether', 'performedTogether', 'performedTogether', 1, 120, 8),
('MQR_ControlProcess_processType', 'MQS_ControlProcess', 'MPR_ControlProcess_processType', 'processType', 'processType', 1, 120, 9),
('MQR_ControlProcess_remark', 'MQS_ControlProcess', 'MPR_ControlProcess_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ControlProcess_repeatedly', 'MQS_ControlProcess', 'MPR_ControlProcess_repeatedly', 'repeatedly', 'repeatedly', 1, 120, 11),
('MQR_ControlProcess_srcMActivityOid', 'MQS_ControlProcess', 'MPR_ControlProcess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_ControlProcess_srcMClassOid', 'MQS_ControlProcess', 'MPR_ControlProcess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_ControlProcess_srcVoucherID', 'MQS_ControlProcess', 'MPR_ControlProcess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_ControlProcess_srcVoucherOid', 'MQS_ControlProcess', 'MPR_ControlProcess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_ControlProcess_vocherSource', 'MQS_ControlProcess', 'MPR_ControlProcess_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ControlProcess_controlClassify', 'MQS_ControlProcess', 'MPR_ControlProcess_controlClassify', 'controlClassify', 'controlClassify', 1, 120, 17),
('MQR_ControlProcess_gestor', 'MQS_ControlProcess', 'MPR_ControlProcess_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ControlProcess_project', 'MQS_ControlProcess', 'MPR_ControlProcess_project', 'project', 'project', 1, 120, 19),
('MQR_ControlProcess_creator', 'MQS_ControlProcess', 'MPR_ControlProcess_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ControlProcess_status', 'MQS_ControlProcess', 'MPR_ControlProcess_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ControlProcess_voucherID', 'MQS_ControlProcess', 'MPR_ControlProcess_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ControlProcess_code', 'MQS_ControlProcess', 'MPR_ControlProcess_code', 'code', 'code', 8, 1, 2),
('MQC_ControlProcess_name', 'MQS_ControlProcess', 'MPR_ControlProcess_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ControlProcess', 'ControlProcess', 'ControlProcess', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 'MC_ControlProcess', 'MUM_ControlProcess', 'MQS_ControlProcess');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ControlProcess_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ControlProcess'),
('MAA_ControlProcess_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ControlProcess'),
('MAA_ControlProcess_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ControlProcess'),
('MAA_ControlProcess_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ControlProcess'),
('MAA_ControlProcess_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ControlProcess'),
('MAA_ControlProcess_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ControlProcess'),
('MAA_ControlProcess_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ControlProcess'),
('MAA_ControlProcess_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ControlProcess'),
('MAA_ControlProcess_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ControlProcess'),
('MAA_ControlProcess_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ControlProcess'),
('MAA_ControlProcess_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ControlProcess');

-- EngineeringDecompose (org.evlaren.engineeringmanaging.managementcontrolsys.main.EngineeringDecomposeMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EngineeringDecompose', 'EngineeringDecompose', '工程分解', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_EngineeringDecompose', 'EngineeringDecompose_default', 'EngineeringDecompose默认方案', 1, 1, 1, 'MC_EngineeringDecompose');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_EngineeringDecompose_code', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_code', 'code', 'code', 1, 120, 1),
('MQR_EngineeringDecompose_name', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_name', 'name', 'name', 1, 120, 2),
('MQR_EngineeringDecompose_engineeringOid', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_engineeringOid', 'engineeringOid', 'engineeringOid', 1, 120, 3),
('MQR_EngineeringDecompose_leaf', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_leaf', 'leaf', 'leaf', 1, 120, 4),
('MQR_EngineeringDecompose_remark', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_remark', 'remark', 'remark', 1, 120, 5),
('MQR_EngineeringDecompose_struId', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_struId', 'struId', 'struId', 1, 120, 6),
('MQR_EngineeringDecompose_project', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_project', 'project', 'project', 1, 120, 7),
('MQR_EngineeringDecompose_creator', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_creator', 'creator', 'creator', 1, 120, 8),
('MQR_EngineeringDecompose_company', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_company', 'company', 'company', 1, 120, 9),
('MQR_EngineeringDecompose_status', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_EngineeringDecompose_code', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_code', 'code', 'code', 8, 1, 1),
('MQC_EngineeringDecompose_name', 'MQS_EngineeringDecompose', 'MPR_EngineeringDecompose_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_EngineeringDecompose_code', 'MPR_EngineeringDecompose_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_EngineeringDecompose', 'EngineeringDecompose', '工程分解', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_managementcontrolsys', 'MC_EngineeringDecompose', 'MUM_EngineeringDecompose', 'MQS_EngineeringDecompose');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_EngineeringDecompose_create', 1, 0, 1, 1, 'MAC_create', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_find', 4, 0, 1, 1, 'MAC_find', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_EngineeringDecompose'),
('MAA_EngineeringDecompose_save', 7, 0, 1, 2, 'MAC_save', 'MUM_EngineeringDecompose');

-- AccidentRecordDeal (org.evlaren.engineeringmanaging.qualitymanage.main.AccidentRecordDealMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AccidentRecordDeal', 'AccidentRecordDeal', 'AccidentRecordDeal', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccidentRecordDeal', 'AccidentRecordDeal_default', 'AccidentRecordDeal默认方案', 1, 1, 1, 'MC_AccidentRecordDeal');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccidentRecordDeal_voucherID', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AccidentRecordDeal_voucherDate', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AccidentRecordDeal_accidentDate', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentDate', 'accidentDate', 'accidentDate', 1, 120, 3),
('MQR_AccidentRecordDeal_accidentPlace', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentPlace', 'accidentPlace', 'accidentPlace', 1, 120, 4),
('MQR_AccidentRecordDeal_accidentRemark', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentRemark', 'accidentRemark', 'accidentRemark', 1, 120, 5),
('MQR_AccidentRecordDeal_accidentResponCompany', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentResponCompany', 'accidentResponCompany', 'accidentResponCompany', 1, 120, 6),
('MQR_AccidentRecordDeal_accidentResponPerson', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentResponPerson', 'accidentResponPerson', 'accidentResponPerson', 1, 120, 7),
('MQR_AccidentRecordDeal_dealComment', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_dealComment', 'dealComment', 'dealComment', 1, 120, 8),
('MQR_AccidentRecordDeal_dealDate', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_dealDate', 'dealDate', 'dealDate', 1, 120, 9),
('MQR_AccidentRecordDeal_handler', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_handler', 'handler', 'handler', 1, 120, 10),
('MQR_AccidentRecordDeal_reason', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_reason', 'reason', 'reason', 1, 120, 11),
('MQR_AccidentRecordDeal_registerDate', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_registerDate', 'registerDate', 'registerDate', 1, 120, 12),
('MQR_AccidentRecordDeal_remark', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_remark', 'remark', 'remark', 1, 120, 13),
('MQR_AccidentRecordDeal_repairNotice', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_repairNotice', 'repairNotice', 'repairNotice', 1, 120, 14),
('MQR_AccidentRecordDeal_srcMActivityOid', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_AccidentRecordDeal_srcMClassOid', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_AccidentRecordDeal_srcVoucherID', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_AccidentRecordDeal_srcVoucherOid', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_AccidentRecordDeal_vocherSource', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_AccidentRecordDeal_accidentType', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_accidentType', 'accidentType', 'accidentType', 1, 120, 20),
('MQR_AccidentRecordDeal_status', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccidentRecordDeal_voucherID', 'MQS_AccidentRecordDeal', 'MPR_AccidentRecordDeal_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AccidentRecordDeal', 'AccidentRecordDeal', 'AccidentRecordDeal', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_AccidentRecordDeal', 'MUM_AccidentRecordDeal', 'MQS_AccidentRecordDeal');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AccidentRecordDeal_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AccidentRecordDeal'),
('MAA_AccidentRecordDeal_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AccidentRecordDeal');

-- AccidentRecord (org.evlaren.engineeringmanaging.qualitymanage.main.AccidentRecordMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AccidentRecord', 'AccidentRecord', 'AccidentRecord', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AccidentRecord', 'AccidentRecord_default', 'AccidentRecord默认方案', 1, 1, 1, 'MC_AccidentRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AccidentRecord_voucherID', 'MQS_AccidentRecord', 'MPR_AccidentRecord_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AccidentRecord_voucherDate', 'MQS_AccidentRecord', 'MPR_AccidentRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AccidentRecord_accidentDate', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentDate', 'accidentDate', 'accidentDate', 1, 120, 3),
('MQR_AccidentRecord_accidentPlace', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentPlace', 'accidentPlace', 'accidentPlace', 1, 120, 4),
('MQR_AccidentRecord_accidentRemark', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentRemark', 'accidentRemark', 'accidentRemark', 1, 120, 5),
('MQR_AccidentRecord_accidentResponCompany', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentResponCompany', 'accidentResponCompany', 'accidentResponCompany', 1, 120, 6),
('MQR_AccidentRecord_accidentResponPerson', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentResponPerson', 'accidentResponPerson', 'accidentResponPerson', 1, 120, 7),
('MQR_AccidentRecord_dealComment', 'MQS_AccidentRecord', 'MPR_AccidentRecord_dealComment', 'dealComment', 'dealComment', 1, 120, 8),
('MQR_AccidentRecord_dealDate', 'MQS_AccidentRecord', 'MPR_AccidentRecord_dealDate', 'dealDate', 'dealDate', 1, 120, 9),
('MQR_AccidentRecord_handler', 'MQS_AccidentRecord', 'MPR_AccidentRecord_handler', 'handler', 'handler', 1, 120, 10),
('MQR_AccidentRecord_reason', 'MQS_AccidentRecord', 'MPR_AccidentRecord_reason', 'reason', 'reason', 1, 120, 11),
('MQR_AccidentRecord_registerDate', 'MQS_AccidentRecord', 'MPR_AccidentRecord_registerDate', 'registerDate', 'registerDate', 1, 120, 12),
('MQR_AccidentRecord_remark', 'MQS_AccidentRecord', 'MPR_AccidentRecord_remark', 'remark', 'remark', 1, 120, 13),
('MQR_AccidentRecord_repairNotice', 'MQS_AccidentRecord', 'MPR_AccidentRecord_repairNotice', 'repairNotice', 'repairNotice', 1, 120, 14),
('MQR_AccidentRecord_srcMActivityOid', 'MQS_AccidentRecord', 'MPR_AccidentRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_AccidentRecord_srcMClassOid', 'MQS_AccidentRecord', 'MPR_AccidentRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_AccidentRecord_srcVoucherID', 'MQS_AccidentRecord', 'MPR_AccidentRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_AccidentRecord_srcVoucherOid', 'MQS_AccidentRecord', 'MPR_AccidentRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_AccidentRecord_vocherSource', 'MQS_AccidentRecord', 'MPR_AccidentRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_AccidentRecord_accidentType', 'MQS_AccidentRecord', 'MPR_AccidentRecord_accidentType', 'accidentType', 'accidentType', 1, 120, 20),
('MQR_AccidentRecord_status', 'MQS_AccidentRecord', 'MPR_AccidentRecord_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AccidentRecord_voucherID', 'MQS_AccidentRecord', 'MPR_AccidentRecord_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AccidentRecord', 'AccidentRecord', 'AccidentRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_AccidentRecord', 'MUM_AccidentRecord', 'MQS_AccidentRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AccidentRecord_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AccidentRecord'),
('MAA_AccidentRecord_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AccidentRecord');

-- CheckTemplate (org.evlaren.engineeringmanaging.qualitymanage.main.CheckTemplateMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckTemplate', 'CheckTemplate', 'CheckTemplate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckTemplate', 'CheckTemplate', 'CheckTemplate', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_CheckTemplate', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckTemplate'),
('MAA_CheckTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckTemplate'),
('MAA_CheckTemplate_find', 3, 0, 1, 1, 'MAC_find', 'MUM_CheckTemplate');

-- ProjectQualityCheck (org.evlaren.engineeringmanaging.qualitymanage.main.ProjectQualityCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectQualityCheck', 'ProjectQualityCheck', 'ProjectQualityCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectQualityCheck', 'ProjectQualityCheck_default', 'ProjectQualityCheck默认方案', 1, 1, 1, 'MC_ProjectQualityCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectQualityCheck_voucherID', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectQualityCheck_name', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectQualityCheck_voucherDate', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProjectQualityCheck_abarbeitungClaim', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_abarbeitungClaim', 'abarbeitungClaim', 'abarbeitungClaim', 1, 120, 4),
('MQR_ProjectQualityCheck_abarbeitungLimit', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 120, 5),
('MQR_ProjectQualityCheck_abarbeitungStatus', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_abarbeitungStatus', 'abarbeitungStatus', 'abarbeitungStatus', 1, 120, 6),
('MQR_ProjectQualityCheck_announce', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_announce', 'announce', 'announce', 1, 120, 7),
('MQR_ProjectQualityCheck_bookLogo', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_bookLogo', 'bookLogo', 'bookLogo', 1, 120, 8),
('MQR_ProjectQualityCheck_checkDate', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 9),
('MQR_ProjectQualityCheck_checkGrade', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_checkGrade', 'checkGrade', 'checkGrade', 1, 120, 10),
('MQR_ProjectQualityCheck_checkRate', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_checkRate', 'checkRate', 'checkRate', 1, 120, 11),
('MQR_ProjectQualityCheck_checkRemark', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_checkRemark', 'checkRemark', 'checkRemark', 1, 120, 12),
('MQR_ProjectQualityCheck_checkResult', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_checkResult', 'checkResult', 'checkResult', 1, 120, 13),
('MQR_ProjectQualityCheck_handler', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_handler', 'handler', 'handler', 1, 120, 14),
('MQR_ProjectQualityCheck_joinPerosn', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_joinPerosn', 'joinPerosn', 'joinPerosn', 1, 120, 15),
('MQR_ProjectQualityCheck_planReCheckDate', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 120, 16),
('MQR_ProjectQualityCheck_qualityCheckContext', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_qualityCheckContext', 'qualityCheckContext', 'qualityCheckContext', 1, 120, 17),
('MQR_ProjectQualityCheck_recheck', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_recheck', 'recheck', 'recheck', 1, 120, 18),
('MQR_ProjectQualityCheck_remark', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_remark', 'remark', 'remark', 1, 120, 19),
('MQR_ProjectQualityCheck_srcMActivityOid', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_ProjectQualityCheck_status', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectQualityCheck_voucherID', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectQualityCheck_name', 'MQS_ProjectQualityCheck', 'MPR_ProjectQualityCheck_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectQualityCheck', 'ProjectQualityCheck', 'ProjectQualityCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_ProjectQualityCheck', 'MUM_ProjectQualityCheck', 'MQS_ProjectQualityCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectQualityCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectQualityCheck'),
('MAA_ProjectQualityCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectQualityCheck');

-- QualityInspectionBook (org.evlaren.engineeringmanaging.qualitymanage.main.QualityInspectionBookMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_QualityInspectionBook', 'QualityInspectionBook', 'ProjectQualityCheck', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_QualityInspectionBook', 'QualityInspectionBook', 'ProjectQualityCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_ProjectQualityCheck', 'MUM_QualityInspectionBook', 'MQS_ProjectQualityCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_QualityInspectionBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_QualityInspectionBook'),
('MAA_QualityInspectionBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_QualityInspectionBook');

-- RepairFeedback (org.evlaren.engineeringmanaging.qualitymanage.main.RepairFeedbackMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RepairFeedback', 'RepairFeedback', 'RepairFeedback', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RepairFeedback', 'RepairFeedback_default', 'RepairFeedback默认方案', 1, 1, 1, 'MC_RepairFeedback');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RepairFeedback_voucherID', 'MQS_RepairFeedback', 'MPR_RepairFeedback_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RepairFeedback_voucherDate', 'MQS_RepairFeedback', 'MPR_RepairFeedback_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RepairFeedback_handler', 'MQS_RepairFeedback', 'MPR_RepairFeedback_handler', 'handler', 'handler', 1, 120, 3),
('MQR_RepairFeedback_planRecheckDate', 'MQS_RepairFeedback', 'MPR_RepairFeedback_planRecheckDate', 'planRecheckDate', 'planRecheckDate', 1, 120, 4),
('MQR_RepairFeedback_remark', 'MQS_RepairFeedback', 'MPR_RepairFeedback_remark', 'remark', 'remark', 1, 120, 5),
('MQR_RepairFeedback_repairDate', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairDate', 'repairDate', 'repairDate', 1, 120, 6),
('MQR_RepairFeedback_repairDeadLine', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairDeadLine', 'repairDeadLine', 'repairDeadLine', 1, 120, 7),
('MQR_RepairFeedback_repairPeopleName', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairPeopleName', 'repairPeopleName', 'repairPeopleName', 1, 120, 8),
('MQR_RepairFeedback_repaired', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repaired', 'repaired', 'repaired', 1, 120, 9),
('MQR_RepairFeedback_repairedDate', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairedDate', 'repairedDate', 'repairedDate', 1, 120, 10),
('MQR_RepairFeedback_srcMActivityOid', 'MQS_RepairFeedback', 'MPR_RepairFeedback_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_RepairFeedback_srcMClassOid', 'MQS_RepairFeedback', 'MPR_RepairFeedback_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_RepairFeedback_srcVoucherID', 'MQS_RepairFeedback', 'MPR_RepairFeedback_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_RepairFeedback_srcVoucherOid', 'MQS_RepairFeedback', 'MPR_RepairFeedback_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_RepairFeedback_vocherSource', 'MQS_RepairFeedback', 'MPR_RepairFeedback_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_RepairFeedback_gestor', 'MQS_RepairFeedback', 'MPR_RepairFeedback_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_RepairFeedback_project', 'MQS_RepairFeedback', 'MPR_RepairFeedback_project', 'project', 'project', 1, 120, 17),
('MQR_RepairFeedback_repairNotice', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairNotice', 'repairNotice', 'repairNotice', 1, 120, 18),
('MQR_RepairFeedback_repairResponsibleDept', 'MQS_RepairFeedback', 'MPR_RepairFeedback_repairResponsibleDept', 'repairResponsibleDept', 'repairResponsibleDept', 1, 120, 19),
('MQR_RepairFeedback_creator', 'MQS_RepairFeedback', 'MPR_RepairFeedback_creator', 'creator', 'creator', 1, 120, 20),
('MQR_RepairFeedback_status', 'MQS_RepairFeedback', 'MPR_RepairFeedback_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RepairFeedback_voucherID', 'MQS_RepairFeedback', 'MPR_RepairFeedback_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RepairFeedback', 'RepairFeedback', 'RepairFeedback', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_RepairFeedback', 'MUM_RepairFeedback', 'MQS_RepairFeedback');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RepairFeedback_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RepairFeedback'),
('MAA_RepairFeedback_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RepairFeedback');

-- RepairNotice (org.evlaren.engineeringmanaging.qualitymanage.main.RepairNoticeMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RepairNotice', 'RepairNotice', 'RepairNotice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RepairNotice', 'RepairNotice_default', 'RepairNotice默认方案', 1, 1, 1, 'MC_RepairNotice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RepairNotice_voucherID', 'MQS_RepairNotice', 'MPR_RepairNotice_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RepairNotice_voucherDate', 'MQS_RepairNotice', 'MPR_RepairNotice_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RepairNotice_changeSupervisor', 'MQS_RepairNotice', 'MPR_RepairNotice_changeSupervisor', 'changeSupervisor', 'changeSupervisor', 1, 120, 3),
('MQR_RepairNotice_constrctFine', 'MQS_RepairNotice', 'MPR_RepairNotice_constrctFine', 'constrctFine', 'constrctFine', 1, 120, 4),
('MQR_RepairNotice_dealDate', 'MQS_RepairNotice', 'MPR_RepairNotice_dealDate', 'dealDate', 'dealDate', 1, 120, 5),
('MQR_RepairNotice_entityMetaValue', 'MQS_RepairNotice', 'MPR_RepairNotice_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 6),
('MQR_RepairNotice_entityOid', 'MQS_RepairNotice', 'MPR_RepairNotice_entityOid', 'entityOid', 'entityOid', 1, 120, 7),
('MQR_RepairNotice_feedbackRemark', 'MQS_RepairNotice', 'MPR_RepairNotice_feedbackRemark', 'feedbackRemark', 'feedbackRemark', 1, 120, 8),
('MQR_RepairNotice_handler', 'MQS_RepairNotice', 'MPR_RepairNotice_handler', 'handler', 'handler', 1, 120, 9),
('MQR_RepairNotice_noticeDate', 'MQS_RepairNotice', 'MPR_RepairNotice_noticeDate', 'noticeDate', 'noticeDate', 1, 120, 10),
('MQR_RepairNotice_overseeNum', 'MQS_RepairNotice', 'MPR_RepairNotice_overseeNum', 'overseeNum', 'overseeNum', 1, 120, 11),
('MQR_RepairNotice_planRecheckDate', 'MQS_RepairNotice', 'MPR_RepairNotice_planRecheckDate', 'planRecheckDate', 'planRecheckDate', 1, 120, 12),
('MQR_RepairNotice_remark', 'MQS_RepairNotice', 'MPR_RepairNotice_remark', 'remark', 'remark', 1, 120, 13),
('MQR_RepairNotice_repairCompleteDate', 'MQS_RepairNotice', 'MPR_RepairNotice_repairCompleteDate', 'repairCompleteDate', 'repairCompleteDate', 1, 120, 14),
('MQR_RepairNotice_repairContent', 'MQS_RepairNotice', 'MPR_RepairNotice_repairContent', 'repairContent', 'repairContent', 1, 120, 15),
('MQR_RepairNotice_repairLimitDate', 'MQS_RepairNotice', 'MPR_RepairNotice_repairLimitDate', 'repairLimitDate', 'repairLimitDate', 1, 120, 16),
('MQR_RepairNotice_repairStatus', 'MQS_RepairNotice', 'MPR_RepairNotice_repairStatus', 'repairStatus', 'repairStatus', 1, 120, 17),
('MQR_RepairNotice_repairType', 'MQS_RepairNotice', 'MPR_RepairNotice_repairType', 'repairType', 'repairType', 1, 120, 18),
('MQR_RepairNotice_srcMActivityOid', 'MQS_RepairNotice', 'MPR_RepairNotice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_RepairNotice_srcMClassOid', 'MQS_RepairNotice', 'MPR_RepairNotice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_RepairNotice_status', 'MQS_RepairNotice', 'MPR_RepairNotice_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RepairNotice_voucherID', 'MQS_RepairNotice', 'MPR_RepairNotice_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RepairNotice', 'RepairNotice', 'RepairNotice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_RepairNotice', 'MUM_RepairNotice', 'MQS_RepairNotice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RepairNotice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RepairNotice'),
('MAA_RepairNotice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RepairNotice'),
('MAA_RepairNotice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RepairNotice'),
('MAA_RepairNotice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RepairNotice'),
('MAA_RepairNotice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RepairNotice'),
('MAA_RepairNotice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RepairNotice'),
('MAA_RepairNotice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RepairNotice'),
('MAA_RepairNotice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RepairNotice'),
('MAA_RepairNotice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RepairNotice'),
('MAA_RepairNotice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RepairNotice'),
('MAA_RepairNotice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RepairNotice');

-- SafetyCheck (org.evlaren.engineeringmanaging.qualitymanage.main.SafetyCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SafetyCheck', 'SafetyCheck', 'SafetyCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SafetyCheck', 'SafetyCheck_default', 'SafetyCheck默认方案', 1, 1, 1, 'MC_SafetyCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SafetyCheck_voucherID', 'MQS_SafetyCheck', 'MPR_SafetyCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SafetyCheck_voucherDate', 'MQS_SafetyCheck', 'MPR_SafetyCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SafetyCheck_abarbeitungClaim', 'MQS_SafetyCheck', 'MPR_SafetyCheck_abarbeitungClaim', 'abarbeitungClaim', 'abarbeitungClaim', 1, 120, 3),
('MQR_SafetyCheck_abarbeitungLimit', 'MQS_SafetyCheck', 'MPR_SafetyCheck_abarbeitungLimit', 'abarbeitungLimit', 'abarbeitungLimit', 1, 120, 4),
('MQR_SafetyCheck_abarbeitungStatus', 'MQS_SafetyCheck', 'MPR_SafetyCheck_abarbeitungStatus', 'abarbeitungStatus', 'abarbeitungStatus', 1, 120, 5),
('MQR_SafetyCheck_announce', 'MQS_SafetyCheck', 'MPR_SafetyCheck_announce', 'announce', 'announce', 1, 120, 6),
('MQR_SafetyCheck_checkDate', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 7),
('MQR_SafetyCheck_checkGrade', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkGrade', 'checkGrade', 'checkGrade', 1, 120, 8),
('MQR_SafetyCheck_checkRate', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkRate', 'checkRate', 'checkRate', 1, 120, 9),
('MQR_SafetyCheck_checkRemark', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkRemark', 'checkRemark', 'checkRemark', 1, 120, 10),
('MQR_SafetyCheck_checkResult', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkResult', 'checkResult', 'checkResult', 1, 120, 11),
('MQR_SafetyCheck_checkScore', 'MQS_SafetyCheck', 'MPR_SafetyCheck_checkScore', 'checkScore', 'checkScore', 1, 120, 12),
('MQR_SafetyCheck_handler', 'MQS_SafetyCheck', 'MPR_SafetyCheck_handler', 'handler', 'handler', 1, 120, 13),
('MQR_SafetyCheck_joinPerosn', 'MQS_SafetyCheck', 'MPR_SafetyCheck_joinPerosn', 'joinPerosn', 'joinPerosn', 1, 120, 14),
('MQR_SafetyCheck_planReCheckDate', 'MQS_SafetyCheck', 'MPR_SafetyCheck_planReCheckDate', 'planReCheckDate', 'planReCheckDate', 1, 120, 15),
('MQR_SafetyCheck_recheck', 'MQS_SafetyCheck', 'MPR_SafetyCheck_recheck', 'recheck', 'recheck', 1, 120, 16),
('MQR_SafetyCheck_remark', 'MQS_SafetyCheck', 'MPR_SafetyCheck_remark', 'remark', 'remark', 1, 120, 17),
('MQR_SafetyCheck_safetyCheckContext', 'MQS_SafetyCheck', 'MPR_SafetyCheck_safetyCheckContext', 'safetyCheckContext', 'safetyCheckContext', 1, 120, 18),
('MQR_SafetyCheck_srcMActivityOid', 'MQS_SafetyCheck', 'MPR_SafetyCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 19),
('MQR_SafetyCheck_srcMClassOid', 'MQS_SafetyCheck', 'MPR_SafetyCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 20),
('MQR_SafetyCheck_status', 'MQS_SafetyCheck', 'MPR_SafetyCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SafetyCheck_voucherID', 'MQS_SafetyCheck', 'MPR_SafetyCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SafetyCheck', 'SafetyCheck', 'SafetyCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_SafetyCheck', 'MUM_SafetyCheck', 'MQS_SafetyCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SafetyCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SafetyCheck'),
('MAA_SafetyCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SafetyCheck');

-- SchemeManager (org.evlaren.engineeringmanaging.qualitymanage.main.SchemeManagerMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SchemeManager', 'SchemeManager', 'SchemeManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SchemeManager', 'SchemeManager_default', 'SchemeManager默认方案', 1, 1, 1, 'MC_SchemeManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SchemeManager_voucherID', 'MQS_SchemeManager', 'MPR_SchemeManager_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SchemeManager_voucherDate', 'MQS_SchemeManager', 'MPR_SchemeManager_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SchemeManager_handler', 'MQS_SchemeManager', 'MPR_SchemeManager_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SchemeManager_remark', 'MQS_SchemeManager', 'MPR_SchemeManager_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SchemeManager_schemeDate', 'MQS_SchemeManager', 'MPR_SchemeManager_schemeDate', 'schemeDate', 'schemeDate', 1, 120, 5),
('MQR_SchemeManager_srcMActivityOid', 'MQS_SchemeManager', 'MPR_SchemeManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_SchemeManager_srcMClassOid', 'MQS_SchemeManager', 'MPR_SchemeManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_SchemeManager_srcVoucherID', 'MQS_SchemeManager', 'MPR_SchemeManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_SchemeManager_srcVoucherOid', 'MQS_SchemeManager', 'MPR_SchemeManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_SchemeManager_vocherSource', 'MQS_SchemeManager', 'MPR_SchemeManager_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_SchemeManager_contract', 'MQS_SchemeManager', 'MPR_SchemeManager_contract', 'contract', 'contract', 1, 120, 11),
('MQR_SchemeManager_controlProcess', 'MQS_SchemeManager', 'MPR_SchemeManager_controlProcess', 'controlProcess', 'controlProcess', 1, 120, 12),
('MQR_SchemeManager_engineering', 'MQS_SchemeManager', 'MPR_SchemeManager_engineering', 'engineering', 'engineering', 1, 120, 13),
('MQR_SchemeManager_gestor', 'MQS_SchemeManager', 'MPR_SchemeManager_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_SchemeManager_partB', 'MQS_SchemeManager', 'MPR_SchemeManager_partB', 'partB', 'partB', 1, 120, 15),
('MQR_SchemeManager_project', 'MQS_SchemeManager', 'MPR_SchemeManager_project', 'project', 'project', 1, 120, 16),
('MQR_SchemeManager_responsibleDepartment', 'MQS_SchemeManager', 'MPR_SchemeManager_responsibleDepartment', 'responsibleDepartment', 'responsibleDepartment', 1, 120, 17),
('MQR_SchemeManager_responsiblePerson', 'MQS_SchemeManager', 'MPR_SchemeManager_responsiblePerson', 'responsiblePerson', 'responsiblePerson', 1, 120, 18),
('MQR_SchemeManager_creator', 'MQS_SchemeManager', 'MPR_SchemeManager_creator', 'creator', 'creator', 1, 120, 19),
('MQR_SchemeManager_company', 'MQS_SchemeManager', 'MPR_SchemeManager_company', 'company', 'company', 1, 120, 20),
('MQR_SchemeManager_status', 'MQS_SchemeManager', 'MPR_SchemeManager_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SchemeManager_voucherID', 'MQS_SchemeManager', 'MPR_SchemeManager_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SchemeManager', 'SchemeManager', 'SchemeManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_qualitymanage', 'MC_SchemeManager', 'MUM_SchemeManager', 'MQS_SchemeManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SchemeManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SchemeManager'),
('MAA_SchemeManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SchemeManager'),
('MAA_SchemeManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SchemeManager'),
('MAA_SchemeManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SchemeManager'),
('MAA_SchemeManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SchemeManager'),
('MAA_SchemeManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SchemeManager'),
('MAA_SchemeManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SchemeManager'),
('MAA_SchemeManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SchemeManager'),
('MAA_SchemeManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SchemeManager'),
('MAA_SchemeManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SchemeManager'),
('MAA_SchemeManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SchemeManager');

-- MaterAccePtanceBook (org.evlaren.engineeringmanaging.stuffdevicemanager.main.MaterAccePtanceBookMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MaterAccePtanceBook', 'MaterAccePtanceBook', 'StuffDeviceCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StuffDeviceCheck', 'StuffDeviceCheck_default', 'StuffDeviceCheck默认方案', 1, 1, 1, 'MC_StuffDeviceCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StuffDeviceCheck_voucherID', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StuffDeviceCheck_name', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_name', 'name', 'name', 1, 120, 2),
('MQR_StuffDeviceCheck_voucherDate', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_StuffDeviceCheck_arriveDate', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_arriveDate', 'arriveDate', 'arriveDate', 1, 120, 4),
('MQR_StuffDeviceCheck_bookLogo', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_bookLogo', 'bookLogo', 'bookLogo', 1, 120, 5),
('MQR_StuffDeviceCheck_checkResult', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_checkResult', 'checkResult', 'checkResult', 1, 120, 6),
('MQR_StuffDeviceCheck_deliveryPlace', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_deliveryPlace', 'deliveryPlace', 'deliveryPlace', 1, 120, 7),
('MQR_StuffDeviceCheck_firstCheck', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_firstCheck', 'firstCheck', 'firstCheck', 1, 120, 8),
('MQR_StuffDeviceCheck_handler', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_handler', 'handler', 'handler', 1, 120, 9),
('MQR_StuffDeviceCheck_money', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_money', 'money', 'money', 1, 120, 10),
('MQR_StuffDeviceCheck_outDate', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_outDate', 'outDate', 'outDate', 1, 120, 11),
('MQR_StuffDeviceCheck_participant', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_participant', 'participant', 'participant', 1, 120, 12),
('MQR_StuffDeviceCheck_purchaseWay', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 120, 13),
('MQR_StuffDeviceCheck_recheck', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_recheck', 'recheck', 'recheck', 1, 120, 14),
('MQR_StuffDeviceCheck_remark', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_remark', 'remark', 'remark', 1, 120, 15),
('MQR_StuffDeviceCheck_srcMActivityOid', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 16),
('MQR_StuffDeviceCheck_srcMClassOid', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 17),
('MQR_StuffDeviceCheck_srcVoucherID', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 18),
('MQR_StuffDeviceCheck_srcVoucherOid', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 19),
('MQR_StuffDeviceCheck_usePart', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_usePart', 'usePart', 'usePart', 1, 120, 20),
('MQR_StuffDeviceCheck_status', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StuffDeviceCheck_voucherID', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_StuffDeviceCheck_name', 'MQS_StuffDeviceCheck', 'MPR_StuffDeviceCheck_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MaterAccePtanceBook', 'MaterAccePtanceBook', 'StuffDeviceCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'MC_StuffDeviceCheck', 'MUM_MaterAccePtanceBook', 'MQS_StuffDeviceCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MaterAccePtanceBook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MaterAccePtanceBook'),
('MAA_MaterAccePtanceBook_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MaterAccePtanceBook');

-- StuffDeviceCheck (org.evlaren.engineeringmanaging.stuffdevicemanager.main.StuffDeviceCheckMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StuffDeviceCheck', 'StuffDeviceCheck', 'StuffDeviceCheck', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StuffDeviceCheck', 'StuffDeviceCheck', 'StuffDeviceCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'MC_StuffDeviceCheck', 'MUM_StuffDeviceCheck', 'MQS_StuffDeviceCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StuffDeviceCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StuffDeviceCheck'),
('MAA_StuffDeviceCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StuffDeviceCheck');

-- StuffDeviceInPlan (org.evlaren.engineeringmanaging.stuffdevicemanager.main.StuffDeviceInPlanMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StuffDeviceInPlan', 'StuffDeviceInPlan', 'StuffDeviceInPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StuffDeviceInPlan', 'StuffDeviceInPlan_default', 'StuffDeviceInPlan默认方案', 1, 1, 1, 'MC_StuffDeviceInPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StuffDeviceInPlan_voucherID', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StuffDeviceInPlan_voucherDate', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StuffDeviceInPlan_deliverDate', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_deliverDate', 'deliverDate', 'deliverDate', 1, 120, 3),
('MQR_StuffDeviceInPlan_handler', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_StuffDeviceInPlan_openDate', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_openDate', 'openDate', 'openDate', 1, 120, 5),
('MQR_StuffDeviceInPlan_planDate', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_planDate', 'planDate', 'planDate', 1, 120, 6),
('MQR_StuffDeviceInPlan_remark', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_remark', 'remark', 'remark', 1, 120, 7),
('MQR_StuffDeviceInPlan_srcMActivityOid', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_StuffDeviceInPlan_srcMClassOid', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_StuffDeviceInPlan_srcVoucherID', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_StuffDeviceInPlan_srcVoucherOid', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_StuffDeviceInPlan_startDate', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_startDate', 'startDate', 'startDate', 1, 120, 12),
('MQR_StuffDeviceInPlan_version', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_version', 'version', 'version', 1, 120, 13),
('MQR_StuffDeviceInPlan_vocherSource', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_StuffDeviceInPlan_developProcess', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_developProcess', 'developProcess', 'developProcess', 1, 120, 15),
('MQR_StuffDeviceInPlan_gestor', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_StuffDeviceInPlan_project', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_project', 'project', 'project', 1, 120, 17),
('MQR_StuffDeviceInPlan_creator', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_creator', 'creator', 'creator', 1, 120, 18),
('MQR_StuffDeviceInPlan_company', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_company', 'company', 'company', 1, 120, 19),
('MQR_StuffDeviceInPlan_status', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StuffDeviceInPlan_voucherID', 'MQS_StuffDeviceInPlan', 'MPR_StuffDeviceInPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StuffDeviceInPlan', 'StuffDeviceInPlan', 'StuffDeviceInPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'MC_StuffDeviceInPlan', 'MUM_StuffDeviceInPlan', 'MQS_StuffDeviceInPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StuffDeviceInPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StuffDeviceInPlan'),
('MAA_StuffDeviceInPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StuffDeviceInPlan');

-- StuffDeviceOrder (org.evlaren.engineeringmanaging.stuffdevicemanager.main.StuffDeviceOrderMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StuffDeviceOrder', 'StuffDeviceOrder', 'StuffDeviceOrder', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StuffDeviceOrder', 'StuffDeviceOrder_default', 'StuffDeviceOrder默认方案', 1, 1, 1, 'MC_StuffDeviceOrder');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StuffDeviceOrder_voucherID', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StuffDeviceOrder_voucherDate', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StuffDeviceOrder_constructPerson', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_constructPerson', 'constructPerson', 'constructPerson', 1, 120, 3),
('MQR_StuffDeviceOrder_handler', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_handler', 'handler', 'handler', 1, 120, 4),
('MQR_StuffDeviceOrder_orderDate', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_orderDate', 'orderDate', 'orderDate', 1, 120, 5),
('MQR_StuffDeviceOrder_orderMoney', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_orderMoney', 'orderMoney', 'orderMoney', 1, 120, 6),
('MQR_StuffDeviceOrder_purchaseWay', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_purchaseWay', 'purchaseWay', 'purchaseWay', 1, 120, 7),
('MQR_StuffDeviceOrder_remark', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_remark', 'remark', 'remark', 1, 120, 8),
('MQR_StuffDeviceOrder_requireDate', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_requireDate', 'requireDate', 'requireDate', 1, 120, 9),
('MQR_StuffDeviceOrder_srcMActivityOid', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_StuffDeviceOrder_srcMClassOid', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_StuffDeviceOrder_srcVoucherID', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_StuffDeviceOrder_srcVoucherOid', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_StuffDeviceOrder_vocherSource', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_StuffDeviceOrder_applyDepartment', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 120, 15),
('MQR_StuffDeviceOrder_applyMan', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_applyMan', 'applyMan', 'applyMan', 1, 120, 16),
('MQR_StuffDeviceOrder_compactStuffID', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_compactStuffID', 'compactStuffID', 'compactStuffID', 1, 120, 17),
('MQR_StuffDeviceOrder_dataProvider', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_dataProvider', 'dataProvider', 'dataProvider', 1, 120, 18),
('MQR_StuffDeviceOrder_developProcess', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_developProcess', 'developProcess', 'developProcess', 1, 120, 19),
('MQR_StuffDeviceOrder_gestor', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_StuffDeviceOrder_status', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StuffDeviceOrder_voucherID', 'MQS_StuffDeviceOrder', 'MPR_StuffDeviceOrder_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StuffDeviceOrder', 'StuffDeviceOrder', 'StuffDeviceOrder', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'MC_StuffDeviceOrder', 'MUM_StuffDeviceOrder', 'MQS_StuffDeviceOrder');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StuffDeviceOrder_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StuffDeviceOrder'),
('MAA_StuffDeviceOrder_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StuffDeviceOrder');

-- StuffTempletIn (org.evlaren.engineeringmanaging.stuffdevicemanager.main.StuffTempletInMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_StuffTempletIn', 'StuffTempletIn', 'StuffTempletIn', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_StuffTempletIn', 'StuffTempletIn_default', 'StuffTempletIn默认方案', 1, 1, 1, 'MC_StuffTempletIn');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_StuffTempletIn_voucherID', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_StuffTempletIn_voucherDate', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_StuffTempletIn_checkResult', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_checkResult', 'checkResult', 'checkResult', 1, 120, 3),
('MQR_StuffTempletIn_handler', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_handler', 'handler', 'handler', 1, 120, 4),
('MQR_StuffTempletIn_participant', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_participant', 'participant', 'participant', 1, 120, 5),
('MQR_StuffTempletIn_recheck', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_recheck', 'recheck', 'recheck', 1, 120, 6),
('MQR_StuffTempletIn_remark', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_remark', 'remark', 'remark', 1, 120, 7),
('MQR_StuffTempletIn_srcMActivityOid', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_StuffTempletIn_srcMClassOid', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_StuffTempletIn_srcVoucherID', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_StuffTempletIn_srcVoucherOid', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_StuffTempletIn_storageAMT', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_storageAMT', 'storageAMT', 'storageAMT', 1, 120, 12),
('MQR_StuffTempletIn_storageDate', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_storageDate', 'storageDate', 'storageDate', 1, 120, 13),
('MQR_StuffTempletIn_vocherSource', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_StuffTempletIn_checkDepartment', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_checkDepartment', 'checkDepartment', 'checkDepartment', 1, 120, 15),
('MQR_StuffTempletIn_checkPerson', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_checkPerson', 'checkPerson', 'checkPerson', 1, 120, 16),
('MQR_StuffTempletIn_compactID', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_compactID', 'compactID', 'compactID', 1, 120, 17),
('MQR_StuffTempletIn_contractB', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_contractB', 'contractB', 'contractB', 1, 120, 18),
('MQR_StuffTempletIn_contractor', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_contractor', 'contractor', 'contractor', 1, 120, 19),
('MQR_StuffTempletIn_controlProcess', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_controlProcess', 'controlProcess', 'controlProcess', 1, 120, 20),
('MQR_StuffTempletIn_status', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_StuffTempletIn_voucherID', 'MQS_StuffTempletIn', 'MPR_StuffTempletIn_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_StuffTempletIn', 'StuffTempletIn', 'StuffTempletIn', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_stuffdevicemanager', 'MC_StuffTempletIn', 'MUM_StuffTempletIn', 'MQS_StuffTempletIn');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_StuffTempletIn_create', 1, 0, 1, 1, 'MAC_create', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_find', 4, 0, 1, 1, 'MAC_find', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_save', 7, 0, 1, 2, 'MAC_save', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_StuffTempletIn'),
('MAA_StuffTempletIn_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_StuffTempletIn');

-- DivisionType (org.evlaren.engineeringmanaging.supervisemanager.main.DivisionTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DivisionType', 'DivisionType', 'DivisionType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DivisionType', 'DivisionType_default', 'DivisionType默认方案', 1, 1, 1, 'MC_DivisionType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DivisionType_code', 'MQS_DivisionType', 'MPR_DivisionType_code', 'code', 'code', 1, 120, 1),
('MQR_DivisionType_name', 'MQS_DivisionType', 'MPR_DivisionType_name', 'name', 'name', 1, 120, 2),
('MQR_DivisionType_activity', 'MQS_DivisionType', 'MPR_DivisionType_activity', 'activity', 'activity', 1, 120, 3),
('MQR_DivisionType_remark', 'MQS_DivisionType', 'MPR_DivisionType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DivisionType_creator', 'MQS_DivisionType', 'MPR_DivisionType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_DivisionType_company', 'MQS_DivisionType', 'MPR_DivisionType_company', 'company', 'company', 1, 120, 6),
('MQR_DivisionType_status', 'MQS_DivisionType', 'MPR_DivisionType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DivisionType_code', 'MQS_DivisionType', 'MPR_DivisionType_code', 'code', 'code', 8, 1, 1),
('MQC_DivisionType_name', 'MQS_DivisionType', 'MPR_DivisionType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DivisionType_code', 'MPR_DivisionType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DivisionType', 'DivisionType', 'DivisionType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_supervisemanager', 'MC_DivisionType', 'MUM_DivisionType', 'MQS_DivisionType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DivisionType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DivisionType'),
('MAA_DivisionType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DivisionType'),
('MAA_DivisionType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DivisionType'),
('MAA_DivisionType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DivisionType'),
('MAA_DivisionType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DivisionType'),
('MAA_DivisionType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DivisionType'),
('MAA_DivisionType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DivisionType');

-- TaskDivision (org.evlaren.engineeringmanaging.supervisemanager.main.TaskDivisionMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskDivision', 'TaskDivision', 'TaskDivision', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TaskDivision', 'TaskDivision_default', 'TaskDivision默认方案', 1, 1, 1, 'MC_TaskDivision');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskDivision_code', 'MQS_TaskDivision', 'MPR_TaskDivision_code', 'code', 'code', 1, 120, 1),
('MQR_TaskDivision_name', 'MQS_TaskDivision', 'MPR_TaskDivision_name', 'name', 'name', 1, 120, 2),
('MQR_TaskDivision_srcVoucherID', 'MQS_TaskDivision', 'MPR_TaskDivision_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 3),
('MQR_TaskDivision_ccPersonName', 'MQS_TaskDivision', 'MPR_TaskDivision_ccPersonName', 'ccPersonName', 'ccPersonName', 1, 120, 4),
('MQR_TaskDivision_classCode', 'MQS_TaskDivision', 'MPR_TaskDivision_classCode', 'classCode', 'classCode', 1, 120, 5),
('MQR_TaskDivision_divisionDate', 'MQS_TaskDivision', 'MPR_TaskDivision_divisionDate', 'divisionDate', 'divisionDate', 1, 120, 6),
('MQR_TaskDivision_feedBackDate', 'MQS_TaskDivision', 'MPR_TaskDivision_feedBackDate', 'feedBackDate', 'feedBackDate', 1, 120, 7),
('MQR_TaskDivision_finallyRemark', 'MQS_TaskDivision', 'MPR_TaskDivision_finallyRemark', 'finallyRemark', 'finallyRemark', 1, 120, 8),
('MQR_TaskDivision_influenceTarget', 'MQS_TaskDivision', 'MPR_TaskDivision_influenceTarget', 'influenceTarget', 'influenceTarget', 1, 120, 9),
('MQR_TaskDivision_month', 'MQS_TaskDivision', 'MPR_TaskDivision_month', 'month', 'month', 1, 120, 10),
('MQR_TaskDivision_readed', 'MQS_TaskDivision', 'MPR_TaskDivision_readed', 'readed', 'readed', 1, 120, 11),
('MQR_TaskDivision_receivePersonName', 'MQS_TaskDivision', 'MPR_TaskDivision_receivePersonName', 'receivePersonName', 'receivePersonName', 1, 120, 12),
('MQR_TaskDivision_remark', 'MQS_TaskDivision', 'MPR_TaskDivision_remark', 'remark', 'remark', 1, 120, 13),
('MQR_TaskDivision_requirementReplyTime', 'MQS_TaskDivision', 'MPR_TaskDivision_requirementReplyTime', 'requirementReplyTime', 'requirementReplyTime', 1, 120, 14),
('MQR_TaskDivision_srcMClass', 'MQS_TaskDivision', 'MPR_TaskDivision_srcMClass', 'srcMClass', 'srcMClass', 1, 120, 15),
('MQR_TaskDivision_srcOid', 'MQS_TaskDivision', 'MPR_TaskDivision_srcOid', 'srcOid', 'srcOid', 1, 120, 16),
('MQR_TaskDivision_statusName', 'MQS_TaskDivision', 'MPR_TaskDivision_statusName', 'statusName', 'statusName', 1, 120, 17),
('MQR_TaskDivision_taskName', 'MQS_TaskDivision', 'MPR_TaskDivision_taskName', 'taskName', 'taskName', 1, 120, 18),
('MQR_TaskDivision_taskSingleOid', 'MQS_TaskDivision', 'MPR_TaskDivision_taskSingleOid', 'taskSingleOid', 'taskSingleOid', 1, 120, 19),
('MQR_TaskDivision_year', 'MQS_TaskDivision', 'MPR_TaskDivision_year', 'year', 'year', 1, 120, 20),
('MQR_TaskDivision_status', 'MQS_TaskDivision', 'MPR_TaskDivision_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TaskDivision_code', 'MQS_TaskDivision', 'MPR_TaskDivision_code', 'code', 'code', 8, 1, 1),
('MQC_TaskDivision_name', 'MQS_TaskDivision', 'MPR_TaskDivision_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TaskDivision_code', 'MPR_TaskDivision_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskDivision', 'TaskDivision', 'TaskDivision', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_engineeringmanaging_supervisemanager', 'MC_TaskDivision', 'MUM_TaskDivision', 'MQS_TaskDivision');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskDivision_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskDivision'),
('MAA_TaskDivision_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskDivision'),
('MAA_TaskDivision_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaskDivision'),
('MAA_TaskDivision_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaskDivision'),
('MAA_TaskDivision_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TaskDivision'),
('MAA_TaskDivision_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TaskDivision'),
('MAA_TaskDivision_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TaskDivision'),
('MAA_TaskDivision_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TaskDivision'),
('MAA_TaskDivision_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TaskDivision'),
('MAA_TaskDivision_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TaskDivision'),
('MAA_TaskDivision_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TaskDivision');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_018_engineeringmanaging', '018_engineeringmanaging', '工程管理', '00010016', 0, 1, 16, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AcceptanceType', 'AcceptanceType', 'AcceptanceType', '000100160001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_AcceptanceType', NULL),
('MENU_AccidentType', 'AccidentType', 'AccidentType', '000100160002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_AccidentType', NULL),
('MENU_BusinessTemplate', 'BusinessTemplate', 'BusinessTemplate', '000100160003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_BusinessTemplate', NULL),
('MENU_CheckLevel', 'CheckLevel', 'CheckLevel', '000100160004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CheckLevel', NULL),
('MENU_CheckType', 'CheckType', 'CheckType', '000100160005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CheckType', NULL),
('MENU_CommandType', 'CommandType', 'CommandType', '000100160006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CommandType', NULL),
('MENU_ControlClassify', 'ControlClassify', 'ControlClassify', '000100160007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ControlClassify', NULL),
('MENU_DeliveryType', 'DeliveryType', 'DeliveryType', '000100160008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_DeliveryType', NULL),
('MENU_ResourceCompany', 'ResourceCompany', 'ResourceCompany', '000100160009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ResourceCompany', NULL),
('MENU_SolutionType', 'SolutionType', 'SolutionType', '000100160010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SolutionType', NULL),
('MENU_VisaType', 'VisaType', 'VisaType', '000100160011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_VisaType', NULL),
('MENU_CheckManagerBook', 'CheckManagerBook', 'ProjectCheckExamine', '000100160012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CheckManagerBook', NULL),
('MENU_ProjectCheckExamine', 'ProjectCheckExamine', 'ProjectCheckExamine', '000100160013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ProjectCheckExamine', NULL),
('MENU_EngineeringWarning', 'EngineeringWarning', 'EngineeringWarning', '000100160014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_EngineeringWarning', NULL),
('MENU_CommandAssign', 'CommandAssign', 'CommandAssign', '000100160015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CommandAssign', NULL),
('MENU_CostConfirm', 'CostConfirm', 'CostConfirm', '000100160016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CostConfirm', NULL),
('MENU_CostConfirmQuery', 'CostConfirmQuery', 'CostConfirm', '000100160017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CostConfirmQuery', NULL),
('MENU_CurrentCostConfirm', 'CurrentCostConfirm', 'CurrentCostConfirm', '000100160018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CurrentCostConfirm', NULL),
('MENU_CurrentCostConfirmQuery', 'CurrentCostConfirmQuery', 'CurrentCostConfirm', '000100160019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CurrentCostConfirmQuery', NULL),
('MENU_CurrentVisaApply', 'CurrentVisaApply', 'SiteVisa', '000100160020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CurrentVisaApply', NULL),
('MENU_CurrentVisaConfirm', 'CurrentVisaConfirm', 'CurrentVisaConfirm', '000100160021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CurrentVisaConfirm', NULL),
('MENU_SuperVisaConfirm', 'SuperVisaConfirm', 'SiteVisaConfirm', '000100160022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SuperVisaConfirm', NULL),
('MENU_SupplierContractASettlement', 'SupplierContractASettlement', 'SupplierContractASettlement', '000100160023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SupplierContractASettlement', NULL),
('MENU_SupplierContractAlterationV', 'SupplierContractAlterationV', 'SupplierContractAlterationV', '000100160024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SupplierContractAlterationV', NULL),
('MENU_SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', 'SupplierContractPaymentPlanV', '000100160025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SupplierContractPaymentPlanV', NULL),
('MENU_SupplierContractSettlementV', 'SupplierContractSettlementV', 'SupplierContractSettlementV', '000100160026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SupplierContractSettlementV', NULL),
('MENU_ConProcessView', 'ConProcessView', 'ConProcessView', '000100160027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ConProcessView', NULL),
('MENU_ControlProcess', 'ControlProcess', 'ControlProcess', '000100160028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ControlProcess', NULL),
('MENU_EngineeringDecompose', 'EngineeringDecompose', '工程分解', '000100160029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_EngineeringDecompose', NULL),
('MENU_AccidentRecordDeal', 'AccidentRecordDeal', 'AccidentRecordDeal', '000100160030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_AccidentRecordDeal', NULL),
('MENU_AccidentRecord', 'AccidentRecord', 'AccidentRecord', '000100160031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_AccidentRecord', NULL),
('MENU_CheckTemplate', 'CheckTemplate', 'CheckTemplate', '000100160032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_CheckTemplate', NULL),
('MENU_ProjectQualityCheck', 'ProjectQualityCheck', 'ProjectQualityCheck', '000100160033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_ProjectQualityCheck', NULL),
('MENU_QualityInspectionBook', 'QualityInspectionBook', 'ProjectQualityCheck', '000100160034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_QualityInspectionBook', NULL),
('MENU_RepairFeedback', 'RepairFeedback', 'RepairFeedback', '000100160035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_RepairFeedback', NULL),
('MENU_RepairNotice', 'RepairNotice', 'RepairNotice', '000100160036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_RepairNotice', NULL),
('MENU_SafetyCheck', 'SafetyCheck', 'SafetyCheck', '000100160037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SafetyCheck', NULL),
('MENU_SchemeManager', 'SchemeManager', 'SchemeManager', '000100160038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_SchemeManager', NULL),
('MENU_MaterAccePtanceBook', 'MaterAccePtanceBook', 'StuffDeviceCheck', '000100160039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_MaterAccePtanceBook', NULL),
('MENU_StuffDeviceCheck', 'StuffDeviceCheck', 'StuffDeviceCheck', '000100160040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_StuffDeviceCheck', NULL),
('MENU_StuffDeviceInPlan', 'StuffDeviceInPlan', 'StuffDeviceInPlan', '000100160041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_StuffDeviceInPlan', NULL),
('MENU_StuffDeviceOrder', 'StuffDeviceOrder', 'StuffDeviceOrder', '000100160042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_StuffDeviceOrder', NULL),
('MENU_StuffTempletIn', 'StuffTempletIn', 'StuffTempletIn', '000100160043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_StuffTempletIn', NULL),
('MENU_DivisionType', 'DivisionType', 'DivisionType', '000100160044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_DivisionType', NULL),
('MENU_TaskDivision', 'TaskDivision', 'TaskDivision', '000100160045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_018_engineeringmanaging', 'MA_TaskDivision', NULL);

-- the confirmation screens work on the visa and the visa confirmation (their code casts to SiteVisaVO /
-- SiteVisaConfirmVO and queries them)
UPDATE TMACTIVITY SET FMCLASS = 'MC_SiteVisa', FMQUERYSCHEME = 'MQS_SiteVisa' WHERE FOID = 'MA_CostConfirm';
UPDATE TMACTIVITY SET FMCLASS = 'MC_SiteVisaConfirm', FMQUERYSCHEME = 'MQS_SiteVisaConfirm' WHERE FOID IN ('MA_CurrentCostConfirm', 'MA_CurrentVisaConfirm');

-- the business template and check template screens on their classes: query schemes, class, remove/cancel/save
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BusinessTemplate', 'BusinessTemplate_default', 'BusinessTemplate默认方案', 1, 1, 1, 'MC_BusinessTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BusinessTemplate_code', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_BusinessTemplate_name', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_BusinessTemplate_remark', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BusinessTemplate_creator', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BusinessTemplate_company', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_company', 'company', 'company', 1, 120, 5),
('MQR_BusinessTemplate_status', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BusinessTemplate_code', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_BusinessTemplate_name', 'MQS_BusinessTemplate', 'MPR_BusinessTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BusinessTemplate_code', 'MPR_BusinessTemplate_name');
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_engineeringmanaging_basedata', FMCLASS = 'MC_BusinessTemplate', FMQUERYSCHEME = 'MQS_BusinessTemplate' WHERE FOID = 'MA_BusinessTemplate';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessTemplate_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_BusinessTemplate'),
('MAA_BusinessTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BusinessTemplate'),
('MAA_BusinessTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BusinessTemplate'),
('MAA_BusinessTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BusinessTemplate');
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CheckTemplate', 'CheckTemplate_default', 'CheckTemplate默认方案', 1, 1, 1, 'MC_CheckTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CheckTemplate_code', 'MQS_CheckTemplate', 'MPR_CheckTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_CheckTemplate_name', 'MQS_CheckTemplate', 'MPR_CheckTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_CheckTemplate_remark', 'MQS_CheckTemplate', 'MPR_CheckTemplate_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CheckTemplate_project', 'MQS_CheckTemplate', 'MPR_CheckTemplate_project', 'project', 'project', 1, 120, 4),
('MQR_CheckTemplate_creator', 'MQS_CheckTemplate', 'MPR_CheckTemplate_creator', 'creator', 'creator', 1, 120, 5),
('MQR_CheckTemplate_company', 'MQS_CheckTemplate', 'MPR_CheckTemplate_company', 'company', 'company', 1, 120, 6),
('MQR_CheckTemplate_status', 'MQS_CheckTemplate', 'MPR_CheckTemplate_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CheckTemplate_code', 'MQS_CheckTemplate', 'MPR_CheckTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_CheckTemplate_name', 'MQS_CheckTemplate', 'MPR_CheckTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CheckTemplate_code', 'MPR_CheckTemplate_name');
UPDATE TMACTIVITY SET FMPACKAGE = 'MK_org_evlaren_engineeringmanaging_qualitymanage', FMCLASS = 'MC_CheckTemplate', FMQUERYSCHEME = 'MQS_CheckTemplate' WHERE FOID = 'MA_CheckTemplate';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckTemplate_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_CheckTemplate'),
('MAA_CheckTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckTemplate'),
('MAA_CheckTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckTemplate'),
('MAA_CheckTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckTemplate');

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_viewPreviousCheckSheetsLine', 'viewPreviousCheckSheetsLine', 'viewPreviousCheckSheetsLine', 'viewPreviousCheckSheetsLine', 0, 0, NULL),
('MAC_viewPreviousProjectQualityCheckInfo', 'viewPreviousProjectQualityCheckInfo', 'viewPreviousProjectQualityCheckInfo', 'viewPreviousProjectQualityCheckInfo', 0, 0, NULL),
('MAC_feedback', 'feedback', 'feedback', 'feedback', 0, 0, NULL),
('MAC_saveFeedBack', 'saveFeedBack', 'saveFeedBack', 'saveFeedBack', 0, 0, NULL),
('MAC_viewPreviousSafetyCheckInfo', 'viewPreviousSafetyCheckInfo', 'viewPreviousSafetyCheckInfo', 'viewPreviousSafetyCheckInfo', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ProjectCheckExamine_viewPreviousCheckSheetsLine', 12, 0, 1, 1, 'MAC_viewPreviousCheckSheetsLine', 'MUM_ProjectCheckExamine'),
('MAA_ProjectQualityCheck_viewPreviousProjectQualityCheckInfo', 12, 0, 1, 1, 'MAC_viewPreviousProjectQualityCheckInfo', 'MUM_ProjectQualityCheck'),
('MAA_RepairNotice_feedback', 12, 0, 1, 1, 'MAC_feedback', 'MUM_RepairNotice'),
('MAA_RepairNotice_saveFeedBack', 13, 0, 1, 2, 'MAC_saveFeedBack', 'MUM_RepairNotice'),
('MAA_SafetyCheck_viewPreviousSafetyCheckInfo', 12, 0, 1, 1, 'MAC_viewPreviousSafetyCheckInfo', 'MUM_SafetyCheck');

-- the engineering screens' own operations that the block above leaves out, each with its control (the code's own model). Field
-- events (MUIEvent of the value-changed kind) on the item of the field they follow, in the screen's choices UI (MUI_<screen>_1,
-- the first UI of type 1 of its UI main, data.sql): the contract whose party B fills the supplier, contractor or supervising unit
-- (SchemeManager, StuffDeviceCheck, StuffDeviceOrder, StuffTempletIn, ProjectCheckExamine), the order whose lines become the
-- check's lines (StuffDeviceCheck.changeOrder), the check type and template whose content fills the check's (ProjectQualityCheck,
-- SafetyCheck), the apply document of a visa confirmation, the project of the warning settings, the repair notice of a
-- feedback, the source voucher of a repair notice, the recheck flag; each answers the form as its code filled it (mntInput).
-- Form buttons: the refreshes of the edit page (getPartB, getDetailHistory, refreshProjectQualityCheck, refreshSafetyCheck,
-- freshPage, imporFresh), clearOrder and clearCompact, QualityInspectionBook's changeOldVoucherId with the old voucher's oid it
-- reads. A list button: TaskDivision's initialForView with the task's parameters it reads. The others have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_getPartB', 'getPartB', '获取乙方后刷新', 'getPartB', 0, 0, NULL),
('MAC_getDetailHistory', 'getDetailHistory', 'getDetailHistory', 'getDetailHistory', 0, 0, NULL),
('MAC_refreshProjectQualityCheck', 'refreshProjectQualityCheck', 'refreshProjectQualityCheck', 'refreshProjectQualityCheck', 0, 0, NULL),
('MAC_refreshSafetyCheck', 'refreshSafetyCheck', 'refreshSafetyCheck', 'refreshSafetyCheck', 0, 0, NULL),
('MAC_changeOldVoucherId', 'changeOldVoucherId', 'changeOldVoucherId', 'changeOldVoucherId', 0, 0, NULL),
('MAC_clearOrder', 'clearOrder', '清除采购订单', 'clearOrder', 0, 0, NULL),
('MAC_freshPage', 'freshPage', '刷新页面', 'freshPage', 0, 0, NULL),
('MAC_clearCompact', 'clearCompact', '清空合同', 'clearCompact', 0, 0, NULL),
('MAC_imporFresh', 'imporFresh', 'imporFresh', 'imporFresh', 0, 0, NULL),
('MAC_initialForView', 'initialForView', 'initialForView', 'initialForView', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_QualityInspectionBook_changeOldVoucherId', 'QualityInspectionBook_changeOldVoucherId', 'changeOldVoucherId', 1, 0, NULL, NULL),
('MUI_TaskDivision_initialForView', 'TaskDivision_initialForView', 'initialForView', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_QualityInspectionBook_changeOldVoucherId_oid', 'oid', 1, '原检查单(oid)', 'oid', 7, 0, 0, 'MUI_QualityInspectionBook_changeOldVoucherId'),
('MUII_TaskDivision_initialForView_taskSingleOid', 'taskSingleOid', 1, '任务(taskSingleOid)', 'taskSingleOid', 7, 0, 0, 'MUI_TaskDivision_initialForView'),
('MUII_TaskDivision_initialForView_classCode', 'classCode', 1, '任务类(classCode)', 'classCode', 7, 0, 0, 'MUI_TaskDivision_initialForView'),
('MUII_TaskDivision_initialForView_year', 'year', 1, '年(year)', 'year', 7, 0, 0, 'MUI_TaskDivision_initialForView'),
('MUII_TaskDivision_initialForView_month', 'month', 1, '月(month)', 'month', 7, 0, 0, 'MUI_TaskDivision_initialForView');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_AccidentRecord_getPartB', 40, 0, 1, 2, 'MAC_getPartB', 'MUM_AccidentRecord', NULL),
('MAA_ProjectCheckExamine_getDetailHistory', 40, 0, 1, 2, 'MAC_getDetailHistory', 'MUM_ProjectCheckExamine', NULL),
('MAA_ProjectQualityCheck_refreshProjectQualityCheck', 40, 0, 1, 2, 'MAC_refreshProjectQualityCheck', 'MUM_ProjectQualityCheck', NULL),
('MAA_QualityInspectionBook_changeOldVoucherId', 40, 0, 1, 2, 'MAC_changeOldVoucherId', 'MUM_QualityInspectionBook', 'MUI_QualityInspectionBook_changeOldVoucherId'),
('MAA_SafetyCheck_refreshSafetyCheck', 40, 0, 1, 2, 'MAC_refreshSafetyCheck', 'MUM_SafetyCheck', NULL),
('MAA_StuffDeviceCheck_clearOrder', 40, 0, 1, 2, 'MAC_clearOrder', 'MUM_StuffDeviceCheck', NULL),
('MAA_StuffDeviceCheck_freshPage', 41, 0, 1, 2, 'MAC_freshPage', 'MUM_StuffDeviceCheck', NULL),
('MAA_StuffDeviceCheck_getPartB', 42, 0, 1, 2, 'MAC_getPartB', 'MUM_StuffDeviceCheck', NULL),
('MAA_StuffDeviceOrder_clearCompact', 40, 0, 1, 2, 'MAC_clearCompact', 'MUM_StuffDeviceOrder', NULL),
('MAA_StuffDeviceOrder_freshPage', 41, 0, 1, 2, 'MAC_freshPage', 'MUM_StuffDeviceOrder', NULL),
('MAA_StuffDeviceOrder_imporFresh', 42, 0, 1, 2, 'MAC_imporFresh', 'MUM_StuffDeviceOrder', NULL),
('MAA_TaskDivision_initialForView', 40, 0, 1, 1, 'MAC_initialForView', 'MUM_TaskDivision', 'MUI_TaskDivision_initialForView');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CurrentVisaConfirm_applyID', 'applyID', 1, '申请单号', 'oprValueObject.applyID', 'MPR_CurrentVisaConfirm_applyID', 7, 0, 0, 'MUI_CurrentVisaConfirm_1'),
('MUII_ProjectCheckExamine_contractID', 'contractID', 1, '合同', 'oprValueObject.contractID', 'MPR_ProjectCheckExamine_contractID', 7, 0, 0, 'MUI_ProjectCheckExamine_1'),
('MUII_ProjectCheckExamine_controlProcess', 'controlProcess', 1, '控制流程', 'oprValueObject.controlProcess', 'MPR_ProjectCheckExamine_controlProcess', 7, 0, 0, 'MUI_ProjectCheckExamine_1'),
('MUII_ProjectCheckExamine_supervisionCon', 'supervisionContract', 1, '监理合同', 'oprValueObject.supervisionContract', 'MPR_ProjectCheckExamine_supervisionContract', 7, 0, 0, 'MUI_ProjectCheckExamine_1'),
('MUII_ProjectQualityCheck_businessTemp', 'businessTemplate', 1, '检查表', 'oprValueObject.businessTemplate', 'MPR_ProjectQualityCheck_businessTemplate', 7, 0, 0, 'MUI_ProjectQualityCheck_1'),
('MUII_QualityInspectionBook_recheck', 'recheck', 1, '复查', 'oprValueObject.recheck', 'MPR_ProjectQualityCheck_recheck', 7, 0, 0, 'MUI_QualityInspectionBook_1'),
('MUII_RepairNotice_srcVoucher', 'srcVoucher', 1, '来源单据', 'oprValueObject.srcVoucher', 'MPR_RepairNotice_srcVoucher', 7, 0, 0, 'MUI_RepairNotice_1'),
('MUII_SafetyCheck_businessTemplate', 'businessTemplate', 1, '检查表', 'oprValueObject.businessTemplate', 'MPR_SafetyCheck_businessTemplate', 7, 0, 0, 'MUI_SafetyCheck_1'),
('MUII_SchemeManager_contract', 'contract', 1, '合同', 'oprValueObject.contract', 'MPR_SchemeManager_contract', 7, 0, 0, 'MUI_SchemeManager_1'),
('MUII_StuffDeviceCheck_compactID', 'compactID', 1, '合同编号', 'oprValueObject.compactID', 'MPR_StuffDeviceCheck_compactID', 7, 0, 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceCheck_contractB', 'contractB', 1, '乙方合同', 'oprValueObject.contractB', 'MPR_StuffDeviceCheck_contractB', 7, 0, 0, 'MUI_StuffDeviceCheck_1'),
('MUII_StuffDeviceOrder_compactStuffID', 'compactStuffID', 1, '合同', 'oprValueObject.compactStuffID', 'MPR_StuffDeviceOrder_compactStuffID', 7, 0, 0, 'MUI_StuffDeviceOrder_1'),
('MUII_StuffTempletIn_compactID', 'compactID', 1, '合同', 'oprValueObject.compactID', 'MPR_StuffTempletIn_compactID', 7, 0, 0, 'MUI_StuffTempletIn_1'),
('MUII_StuffTempletIn_contractB', 'contractB', 1, '乙方合同', 'oprValueObject.contractB', 'MPR_StuffTempletIn_contractB', 7, 0, 0, 'MUI_StuffTempletIn_1');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_CurrentVisaConfirm_getConfirmTarget', 'getConfirmTargetByAppID', 'getConfirmTargetByAppID', 1),
('MUE_EngineeringWarning_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ProjectCheckExamine_getDetailList', 'getDetailListByContract', 'getDetailListByContract', 1),
('MUE_ProjectCheckExamine_changeControlPro', 'changeControlProcess', 'changeControlProcess', 1),
('MUE_ProjectCheckExamine_getPartBName', 'getPartBNameByContract', 'getPartBNameByContract', 1),
('MUE_ProjectQualityCheck_getTemp', 'getTemp', 'getTemp', 1),
('MUE_ProjectQualityCheck_getCheck', 'getCheck', 'getCheck', 1),
('MUE_QualityInspectionBook_changeRecheck', 'changeRecheck', 'changeRecheck', 1),
('MUE_RepairFeedback_repairNoticeChanged', 'repairNoticeChanged', 'repairNoticeChanged', 1),
('MUE_RepairNotice_getSrcVoucherValue', 'getSrcVoucherValue', 'getSrcVoucherValue', 1),
('MUE_SafetyCheck_getCheck', 'getCheck', 'getCheck', 1),
('MUE_SafetyCheck_getTemp', 'getTemp', 'getTemp', 1),
('MUE_SchemeManager_changeContract', 'changeContract', 'changeContract', 1),
('MUE_StuffDeviceCheck_changeContract', 'changeContract', 'changeContract', 1),
('MUE_StuffDeviceCheck_changeContractB', 'changeContractB', 'changeContractB', 1),
('MUE_StuffDeviceCheck_changeOrder', 'changeOrder', 'changeOrder', 1),
('MUE_StuffDeviceOrder_changeContract', 'changeContract', 'changeContract', 1),
('MUE_StuffTempletIn_getPartB', 'getPartB', 'getPartB', 1),
('MUE_StuffTempletIn_getcontractor', 'getcontractor', 'getcontractor', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_CurrentVisaConfirm_getConfirmTargetByAppID_applyID', 'MUII_CurrentVisaConfirm_applyID', 'MUE_CurrentVisaConfirm_getConfirmTarget'),
('MUER_EngineeringWarning_changeProject_project', 'MUII_EngineeringWarning_project', 'MUE_EngineeringWarning_changeProject'),
('MUER_ProjectCheckExamine_getDetailListByContract_contractID', 'MUII_ProjectCheckExamine_contractID', 'MUE_ProjectCheckExamine_getDetailList'),
('MUER_ProjectCheckExamine_changeControlProcess_controlProcess', 'MUII_ProjectCheckExamine_controlProcess', 'MUE_ProjectCheckExamine_changeControlPro'),
('MUER_ProjectCheckExamine_getPartBNameByContract_supervisionContract', 'MUII_ProjectCheckExamine_supervisionCon', 'MUE_ProjectCheckExamine_getPartBName'),
('MUER_ProjectQualityCheck_getTemp_checkType', 'MUII_ProjectQualityCheck_checkType', 'MUE_ProjectQualityCheck_getTemp'),
('MUER_ProjectQualityCheck_getCheck_businessTemplate', 'MUII_ProjectQualityCheck_businessTemp', 'MUE_ProjectQualityCheck_getCheck'),
('MUER_QualityInspectionBook_changeRecheck_recheck', 'MUII_QualityInspectionBook_recheck', 'MUE_QualityInspectionBook_changeRecheck'),
('MUER_RepairFeedback_repairNoticeChanged_repairNotice', 'MUII_RepairFeedback_repairNotice', 'MUE_RepairFeedback_repairNoticeChanged'),
('MUER_RepairNotice_getSrcVoucherValue_srcVoucher', 'MUII_RepairNotice_srcVoucher', 'MUE_RepairNotice_getSrcVoucherValue'),
('MUER_SafetyCheck_getCheck_checkType', 'MUII_SafetyCheck_checkType', 'MUE_SafetyCheck_getCheck'),
('MUER_SafetyCheck_getTemp_businessTemplate', 'MUII_SafetyCheck_businessTemplate', 'MUE_SafetyCheck_getTemp'),
('MUER_SchemeManager_changeContract_contract', 'MUII_SchemeManager_contract', 'MUE_SchemeManager_changeContract'),
('MUER_StuffDeviceCheck_changeContract_compactID', 'MUII_StuffDeviceCheck_compactID', 'MUE_StuffDeviceCheck_changeContract'),
('MUER_StuffDeviceCheck_changeContractB_contractB', 'MUII_StuffDeviceCheck_contractB', 'MUE_StuffDeviceCheck_changeContractB'),
('MUER_StuffDeviceCheck_changeOrder_orderID', 'MUII_StuffDeviceCheck_orderID', 'MUE_StuffDeviceCheck_changeOrder'),
('MUER_StuffDeviceOrder_changeContract_compactStuffID', 'MUII_StuffDeviceOrder_compactStuffID', 'MUE_StuffDeviceOrder_changeContract'),
('MUER_StuffTempletIn_getPartB_compactID', 'MUII_StuffTempletIn_compactID', 'MUE_StuffTempletIn_getPartB'),
('MUER_StuffTempletIn_getcontractor_contractB', 'MUII_StuffTempletIn_contractB', 'MUE_StuffTempletIn_getcontractor');
-- the operation's parameter that takes a row's oid gets the generic picker of the class its code looks it up in
UPDATE TMUIITEM SET FLABLE = '原检查单', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_ProjectQualityCheck' WHERE FOID = 'MUII_QualityInspectionBook_changeOldVoucherId_oid';
