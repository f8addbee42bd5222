-- Screens of 011_businessandpropertyman: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_PropertyType (org.evlaren.businessandpropertyman.basedata.main.A_PropertyTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_PropertyType', 'A_PropertyType', 'PropertyType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PropertyType', 'PropertyType_default', 'PropertyType默认方案', 1, 1, 1, 'MC_PropertyType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PropertyType_code', 'MQS_PropertyType', 'MPR_PropertyType_code', 'code', 'code', 1, 120, 1),
('MQR_PropertyType_name', 'MQS_PropertyType', 'MPR_PropertyType_name', 'name', 'name', 1, 120, 2),
('MQR_PropertyType_houseType', 'MQS_PropertyType', 'MPR_PropertyType_houseType', 'houseType', 'houseType', 1, 120, 3),
('MQR_PropertyType_leaf', 'MQS_PropertyType', 'MPR_PropertyType_leaf', 'leaf', 'leaf', 1, 120, 4),
('MQR_PropertyType_remark', 'MQS_PropertyType', 'MPR_PropertyType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_PropertyType_selectOid', 'MQS_PropertyType', 'MPR_PropertyType_selectOid', 'selectOid', 'selectOid', 1, 120, 6),
('MQR_PropertyType_selectType', 'MQS_PropertyType', 'MPR_PropertyType_selectType', 'selectType', 'selectType', 1, 120, 7),
('MQR_PropertyType_struId', 'MQS_PropertyType', 'MPR_PropertyType_struId', 'struId', 'struId', 1, 120, 8),
('MQR_PropertyType_creator', 'MQS_PropertyType', 'MPR_PropertyType_creator', 'creator', 'creator', 1, 120, 9),
('MQR_PropertyType_company', 'MQS_PropertyType', 'MPR_PropertyType_company', 'company', 'company', 1, 120, 10),
('MQR_PropertyType_status', 'MQS_PropertyType', 'MPR_PropertyType_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PropertyType_code', 'MQS_PropertyType', 'MPR_PropertyType_code', 'code', 'code', 8, 1, 1),
('MQC_PropertyType_name', 'MQS_PropertyType', 'MPR_PropertyType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_PropertyType', 'A_PropertyType', 'PropertyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_PropertyType', 'MUM_A_PropertyType', 'MQS_PropertyType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_PropertyType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_PropertyType'),
('MAA_A_PropertyType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_PropertyType');

-- AreaNew (org.evlaren.businessandpropertyman.basedata.main.AreaNewMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AreaNew', 'AreaNew', 'AreaNew', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AreaNew', 'AreaNew_default', 'AreaNew默认方案', 1, 1, 1, 'MC_AreaNew');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AreaNew_code', 'MQS_AreaNew', 'MPR_AreaNew_code', 'code', 'code', 1, 120, 1),
('MQR_AreaNew_name', 'MQS_AreaNew', 'MPR_AreaNew_name', 'name', 'name', 1, 120, 2),
('MQR_AreaNew_remark', 'MQS_AreaNew', 'MPR_AreaNew_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AreaNew_creator', 'MQS_AreaNew', 'MPR_AreaNew_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AreaNew_company', 'MQS_AreaNew', 'MPR_AreaNew_company', 'company', 'company', 1, 120, 5),
('MQR_AreaNew_status', 'MQS_AreaNew', 'MPR_AreaNew_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AreaNew_code', 'MQS_AreaNew', 'MPR_AreaNew_code', 'code', 'code', 8, 1, 1),
('MQC_AreaNew_name', 'MQS_AreaNew', 'MPR_AreaNew_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AreaNew_code', 'MPR_AreaNew_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AreaNew', 'AreaNew', 'AreaNew', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_AreaNew', 'MUM_AreaNew', 'MQS_AreaNew');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AreaNew_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AreaNew'),
('MAA_AreaNew_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AreaNew'),
('MAA_AreaNew_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AreaNew'),
('MAA_AreaNew_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AreaNew'),
('MAA_AreaNew_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AreaNew'),
('MAA_AreaNew_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AreaNew'),
('MAA_AreaNew_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AreaNew');

-- BrandType (org.evlaren.businessandpropertyman.basedata.main.BrandTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BrandType', 'BrandType', 'BrandType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BrandType', 'BrandType_default', 'BrandType默认方案', 1, 1, 1, 'MC_BrandType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BrandType_code', 'MQS_BrandType', 'MPR_BrandType_code', 'code', 'code', 1, 120, 1),
('MQR_BrandType_name', 'MQS_BrandType', 'MPR_BrandType_name', 'name', 'name', 1, 120, 2),
('MQR_BrandType_remark', 'MQS_BrandType', 'MPR_BrandType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BrandType_creator', 'MQS_BrandType', 'MPR_BrandType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BrandType_company', 'MQS_BrandType', 'MPR_BrandType_company', 'company', 'company', 1, 120, 5),
('MQR_BrandType_status', 'MQS_BrandType', 'MPR_BrandType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BrandType_code', 'MQS_BrandType', 'MPR_BrandType_code', 'code', 'code', 8, 1, 1),
('MQC_BrandType_name', 'MQS_BrandType', 'MPR_BrandType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BrandType_code', 'MPR_BrandType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BrandType', 'BrandType', 'BrandType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_BrandType', 'MUM_BrandType', 'MQS_BrandType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BrandType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BrandType'),
('MAA_BrandType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BrandType'),
('MAA_BrandType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BrandType'),
('MAA_BrandType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BrandType'),
('MAA_BrandType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BrandType'),
('MAA_BrandType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BrandType'),
('MAA_BrandType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BrandType');

-- CheckedResonType (org.evlaren.businessandpropertyman.basedata.main.CheckedResonTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CheckedResonType', 'CheckedResonType', 'CheckedResonType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CheckedResonType', 'CheckedResonType_default', 'CheckedResonType默认方案', 1, 1, 1, 'MC_CheckedResonType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CheckedResonType_code', 'MQS_CheckedResonType', 'MPR_CheckedResonType_code', 'code', 'code', 1, 120, 1),
('MQR_CheckedResonType_name', 'MQS_CheckedResonType', 'MPR_CheckedResonType_name', 'name', 'name', 1, 120, 2),
('MQR_CheckedResonType_remark', 'MQS_CheckedResonType', 'MPR_CheckedResonType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CheckedResonType_creator', 'MQS_CheckedResonType', 'MPR_CheckedResonType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CheckedResonType_company', 'MQS_CheckedResonType', 'MPR_CheckedResonType_company', 'company', 'company', 1, 120, 5),
('MQR_CheckedResonType_status', 'MQS_CheckedResonType', 'MPR_CheckedResonType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CheckedResonType_code', 'MQS_CheckedResonType', 'MPR_CheckedResonType_code', 'code', 'code', 8, 1, 1),
('MQC_CheckedResonType_name', 'MQS_CheckedResonType', 'MPR_CheckedResonType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CheckedResonType_code', 'MPR_CheckedResonType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CheckedResonType', 'CheckedResonType', 'CheckedResonType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_CheckedResonType', 'MUM_CheckedResonType', 'MQS_CheckedResonType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CheckedResonType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CheckedResonType'),
('MAA_CheckedResonType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CheckedResonType');

-- Instrument (org.evlaren.businessandpropertyman.basedata.main.InstrumentMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Instrument', 'Instrument', 'Instrument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Instrument', 'Instrument_default', 'Instrument默认方案', 1, 1, 1, 'MC_Instrument');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Instrument_code', 'MQS_Instrument', 'MPR_Instrument_code', 'code', 'code', 1, 120, 1),
('MQR_Instrument_name', 'MQS_Instrument', 'MPR_Instrument_name', 'name', 'name', 1, 120, 2),
('MQR_Instrument_maxIndication', 'MQS_Instrument', 'MPR_Instrument_maxIndication', 'maxIndication', 'maxIndication', 1, 120, 3),
('MQR_Instrument_override', 'MQS_Instrument', 'MPR_Instrument_override', 'override', 'override', 1, 120, 4),
('MQR_Instrument_remark', 'MQS_Instrument', 'MPR_Instrument_remark', 'remark', 'remark', 1, 120, 5),
('MQR_Instrument_creator', 'MQS_Instrument', 'MPR_Instrument_creator', 'creator', 'creator', 1, 120, 6),
('MQR_Instrument_company', 'MQS_Instrument', 'MPR_Instrument_company', 'company', 'company', 1, 120, 7),
('MQR_Instrument_status', 'MQS_Instrument', 'MPR_Instrument_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Instrument_code', 'MQS_Instrument', 'MPR_Instrument_code', 'code', 'code', 8, 1, 1),
('MQC_Instrument_name', 'MQS_Instrument', 'MPR_Instrument_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Instrument_code', 'MPR_Instrument_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Instrument', 'Instrument', 'Instrument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_Instrument', 'MUM_Instrument', 'MQS_Instrument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Instrument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Instrument'),
('MAA_Instrument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Instrument'),
('MAA_Instrument_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Instrument'),
('MAA_Instrument_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Instrument'),
('MAA_Instrument_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Instrument'),
('MAA_Instrument_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Instrument'),
('MAA_Instrument_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Instrument');

-- PropertyType (org.evlaren.businessandpropertyman.basedata.main.PropertyTypeMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertyType', 'PropertyType', 'PropertyType', 0);

-- RentContractType (org.evlaren.businessandpropertyman.basedata.main.RentContractTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentContractType', 'RentContractType', 'RentContractType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentContractType', 'RentContractType_default', 'RentContractType默认方案', 1, 1, 1, 'MC_RentContractType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentContractType_code', 'MQS_RentContractType', 'MPR_RentContractType_code', 'code', 'code', 1, 120, 1),
('MQR_RentContractType_name', 'MQS_RentContractType', 'MPR_RentContractType_name', 'name', 'name', 1, 120, 2),
('MQR_RentContractType_leaf', 'MQS_RentContractType', 'MPR_RentContractType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_RentContractType_remark', 'MQS_RentContractType', 'MPR_RentContractType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_RentContractType_struId', 'MQS_RentContractType', 'MPR_RentContractType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_RentContractType_type', 'MQS_RentContractType', 'MPR_RentContractType_type', 'type', 'type', 1, 120, 6),
('MQR_RentContractType_creator', 'MQS_RentContractType', 'MPR_RentContractType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_RentContractType_company', 'MQS_RentContractType', 'MPR_RentContractType_company', 'company', 'company', 1, 120, 8),
('MQR_RentContractType_status', 'MQS_RentContractType', 'MPR_RentContractType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentContractType_code', 'MQS_RentContractType', 'MPR_RentContractType_code', 'code', 'code', 8, 1, 1),
('MQC_RentContractType_name', 'MQS_RentContractType', 'MPR_RentContractType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentContractType', 'RentContractType', 'RentContractType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_RentContractType', 'MUM_RentContractType', 'MQS_RentContractType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentContractType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentContractType'),
('MAA_RentContractType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentContractType'),
('MAA_RentContractType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentContractType'),
('MAA_RentContractType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentContractType'),
('MAA_RentContractType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentContractType'),
('MAA_RentContractType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentContractType'),
('MAA_RentContractType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentContractType');

-- RentPropertyConfig (org.evlaren.businessandpropertyman.basedata.main.RentPropertyConfigMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentPropertyConfig', 'RentPropertyConfig', 'RentPropertyConfig', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentPropertyConfig', 'RentPropertyConfig_default', 'RentPropertyConfig默认方案', 1, 1, 1, 'MC_RentPropertyConfig');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentPropertyConfig_code', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_code', 'code', 'code', 1, 120, 1),
('MQR_RentPropertyConfig_name', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_name', 'name', 'name', 1, 120, 2),
('MQR_RentPropertyConfig_allowAddOpporunityWhenCustomerIsRepeat', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 1, 120, 3),
('MQR_RentPropertyConfig_allowModifyCustomerFirstDateOffset', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 1, 120, 4),
('MQR_RentPropertyConfig_allowProjectAccrossCompany', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_allowProjectAccrossCompany', 'allowProjectAccrossCompany', 'allowProjectAccrossCompany', 1, 120, 5),
('MQR_RentPropertyConfig_beforeCloseContract', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_beforeCloseContract', 'beforeCloseContract', 'beforeCloseContract', 1, 120, 6),
('MQR_RentPropertyConfig_canNotModifyCustomer', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_canNotModifyCustomer', 'canNotModifyCustomer', 'canNotModifyCustomer', 1, 120, 7),
('MQR_RentPropertyConfig_contractExpirationDays', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_contractExpirationDays', 'contractExpirationDays', 'contractExpirationDays', 1, 120, 8),
('MQR_RentPropertyConfig_contractExpirationDaysTo', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_contractExpirationDaysTo', 'contractExpirationDaysTo', 'contractExpirationDaysTo', 1, 120, 9),
('MQR_RentPropertyConfig_dayOfMonth', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_dayOfMonth', 'dayOfMonth', 'dayOfMonth', 1, 120, 10),
('MQR_RentPropertyConfig_dayOfQuarter', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_dayOfQuarter', 'dayOfQuarter', 'dayOfQuarter', 1, 120, 11),
('MQR_RentPropertyConfig_dayOfYear', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_dayOfYear', 'dayOfYear', 'dayOfYear', 1, 120, 12),
('MQR_RentPropertyConfig_defaultLeaseTime', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_defaultLeaseTime', 'defaultLeaseTime', 'defaultLeaseTime', 1, 120, 13),
('MQR_RentPropertyConfig_defaultSaleOppor', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_defaultSaleOppor', 'defaultSaleOppor', 'defaultSaleOppor', 1, 120, 14),
('MQR_RentPropertyConfig_enableCheckIn', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_enableCheckIn', 'enableCheckIn', 'enableCheckIn', 1, 120, 15),
('MQR_RentPropertyConfig_enableCheckOut', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_enableCheckOut', 'enableCheckOut', 'enableCheckOut', 1, 120, 16),
('MQR_RentPropertyConfig_enableMobileNotModify', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_enableMobileNotModify', 'enableMobileNotModify', 'enableMobileNotModify', 1, 120, 17),
('MQR_RentPropertyConfig_enableObtainTypeNotModify', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_enableObtainTypeNotModify', 'enableObtainTypeNotModify', 'enableObtainTypeNotModify', 1, 120, 18),
('MQR_RentPropertyConfig_endDateUpdateSignning', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_endDateUpdateSignning', 'endDateUpdateSignning', 'endDateUpdateSignning', 1, 120, 19),
('MQR_RentPropertyConfig_isLeaseContract', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_isLeaseContract', 'isLeaseContract', 'isLeaseContract', 1, 120, 20),
('MQR_RentPropertyConfig_status', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentPropertyConfig_code', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_code', 'code', 'code', 8, 1, 1),
('MQC_RentPropertyConfig_name', 'MQS_RentPropertyConfig', 'MPR_RentPropertyConfig_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RentPropertyConfig_code', 'MPR_RentPropertyConfig_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentPropertyConfig', 'RentPropertyConfig', 'RentPropertyConfig', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_RentPropertyConfig', 'MUM_RentPropertyConfig', 'MQS_RentPropertyConfig');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentPropertyConfig_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentPropertyConfig'),
('MAA_RentPropertyConfig_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentPropertyConfig');

-- RentPropertyTypeList (org.evlaren.businessandpropertyman.basedata.main.RentPropertyTypeListMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentPropertyTypeList', 'RentPropertyTypeList', '租凭业态列表页面界面类', 0);

-- RentPropertyType (org.evlaren.businessandpropertyman.basedata.main.RentPropertyTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentPropertyType', 'RentPropertyType', 'RentPropertyType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentPropertyType', 'RentPropertyType_default', 'RentPropertyType默认方案', 1, 1, 1, 'MC_RentPropertyType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentPropertyType_code', 'MQS_RentPropertyType', 'MPR_RentPropertyType_code', 'code', 'code', 1, 120, 1),
('MQR_RentPropertyType_name', 'MQS_RentPropertyType', 'MPR_RentPropertyType_name', 'name', 'name', 1, 120, 2),
('MQR_RentPropertyType_allName', 'MQS_RentPropertyType', 'MPR_RentPropertyType_allName', 'allName', 'allName', 1, 120, 3),
('MQR_RentPropertyType_leaf', 'MQS_RentPropertyType', 'MPR_RentPropertyType_leaf', 'leaf', 'leaf', 1, 120, 4),
('MQR_RentPropertyType_remark', 'MQS_RentPropertyType', 'MPR_RentPropertyType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_RentPropertyType_selectOid', 'MQS_RentPropertyType', 'MPR_RentPropertyType_selectOid', 'selectOid', 'selectOid', 1, 120, 6),
('MQR_RentPropertyType_selectType', 'MQS_RentPropertyType', 'MPR_RentPropertyType_selectType', 'selectType', 'selectType', 1, 120, 7),
('MQR_RentPropertyType_struId', 'MQS_RentPropertyType', 'MPR_RentPropertyType_struId', 'struId', 'struId', 1, 120, 8),
('MQR_RentPropertyType_creator', 'MQS_RentPropertyType', 'MPR_RentPropertyType_creator', 'creator', 'creator', 1, 120, 9),
('MQR_RentPropertyType_company', 'MQS_RentPropertyType', 'MPR_RentPropertyType_company', 'company', 'company', 1, 120, 10),
('MQR_RentPropertyType_status', 'MQS_RentPropertyType', 'MPR_RentPropertyType_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentPropertyType_code', 'MQS_RentPropertyType', 'MPR_RentPropertyType_code', 'code', 'code', 8, 1, 1),
('MQC_RentPropertyType_name', 'MQS_RentPropertyType', 'MPR_RentPropertyType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentPropertyType', 'RentPropertyType', 'RentPropertyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_RentPropertyType', 'MUM_RentPropertyType', 'MQS_RentPropertyType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentPropertyType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentPropertyType'),
('MAA_RentPropertyType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentPropertyType');

-- ReturnType (org.evlaren.businessandpropertyman.basedata.main.ReturnTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReturnType', 'ReturnType', 'ReturnType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReturnType', 'ReturnType_default', 'ReturnType默认方案', 1, 1, 1, 'MC_ReturnType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReturnType_code', 'MQS_ReturnType', 'MPR_ReturnType_code', 'code', 'code', 1, 120, 1),
('MQR_ReturnType_name', 'MQS_ReturnType', 'MPR_ReturnType_name', 'name', 'name', 1, 120, 2),
('MQR_ReturnType_remark', 'MQS_ReturnType', 'MPR_ReturnType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ReturnType_creator', 'MQS_ReturnType', 'MPR_ReturnType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ReturnType_company', 'MQS_ReturnType', 'MPR_ReturnType_company', 'company', 'company', 1, 120, 5),
('MQR_ReturnType_status', 'MQS_ReturnType', 'MPR_ReturnType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReturnType_code', 'MQS_ReturnType', 'MPR_ReturnType_code', 'code', 'code', 8, 1, 1),
('MQC_ReturnType_name', 'MQS_ReturnType', 'MPR_ReturnType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ReturnType_code', 'MPR_ReturnType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReturnType', 'ReturnType', 'ReturnType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_ReturnType', 'MUM_ReturnType', 'MQS_ReturnType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReturnType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReturnType'),
('MAA_ReturnType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReturnType'),
('MAA_ReturnType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReturnType'),
('MAA_ReturnType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReturnType'),
('MAA_ReturnType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReturnType'),
('MAA_ReturnType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReturnType'),
('MAA_ReturnType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReturnType');

-- Structure (org.evlaren.businessandpropertyman.basedata.main.StructureMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Structure', 'Structure', 'Structure', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Structure', 'Structure_default', 'Structure默认方案', 1, 1, 1, 'MC_Structure');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Structure_code', 'MQS_Structure', 'MPR_Structure_code', 'code', 'code', 1, 120, 1),
('MQR_Structure_name', 'MQS_Structure', 'MPR_Structure_name', 'name', 'name', 1, 120, 2),
('MQR_Structure_remark', 'MQS_Structure', 'MPR_Structure_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Structure_creator', 'MQS_Structure', 'MPR_Structure_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Structure_company', 'MQS_Structure', 'MPR_Structure_company', 'company', 'company', 1, 120, 5),
('MQR_Structure_status', 'MQS_Structure', 'MPR_Structure_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Structure_code', 'MQS_Structure', 'MPR_Structure_code', 'code', 'code', 8, 1, 1),
('MQC_Structure_name', 'MQS_Structure', 'MPR_Structure_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Structure_code', 'MPR_Structure_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Structure', 'Structure', 'Structure', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_Structure', 'MUM_Structure', 'MQS_Structure');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Structure_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Structure'),
('MAA_Structure_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Structure'),
('MAA_Structure_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Structure'),
('MAA_Structure_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Structure'),
('MAA_Structure_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Structure'),
('MAA_Structure_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Structure'),
('MAA_Structure_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Structure');

-- VisitType (org.evlaren.businessandpropertyman.basedata.main.VisitTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_VisitType', 'VisitType', 'VisitType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_VisitType', 'VisitType_default', 'VisitType默认方案', 1, 1, 1, 'MC_VisitType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_VisitType_code', 'MQS_VisitType', 'MPR_VisitType_code', 'code', 'code', 1, 120, 1),
('MQR_VisitType_name', 'MQS_VisitType', 'MPR_VisitType_name', 'name', 'name', 1, 120, 2),
('MQR_VisitType_getOpportunityType', 'MQS_VisitType', 'MPR_VisitType_getOpportunityType', 'getOpportunityType', 'getOpportunityType', 1, 120, 3),
('MQR_VisitType_remark', 'MQS_VisitType', 'MPR_VisitType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_VisitType_creator', 'MQS_VisitType', 'MPR_VisitType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_VisitType_company', 'MQS_VisitType', 'MPR_VisitType_company', 'company', 'company', 1, 120, 6),
('MQR_VisitType_status', 'MQS_VisitType', 'MPR_VisitType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_VisitType_code', 'MQS_VisitType', 'MPR_VisitType_code', 'code', 'code', 8, 1, 1),
('MQC_VisitType_name', 'MQS_VisitType', 'MPR_VisitType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_VisitType_code', 'MPR_VisitType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_VisitType', 'VisitType', 'VisitType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata', 'MC_VisitType', 'MUM_VisitType', 'MQS_VisitType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_VisitType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_VisitType'),
('MAA_VisitType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_VisitType'),
('MAA_VisitType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_VisitType'),
('MAA_VisitType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_VisitType'),
('MAA_VisitType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_VisitType'),
('MAA_VisitType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_VisitType'),
('MAA_VisitType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_VisitType');

-- CustomerLiving (org.evlaren.businessandpropertyman.customerhousemanager.main.CustomerLivingMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerLiving', 'CustomerLiving', 'CustomerLiving', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerLiving', 'CustomerLiving_default', 'CustomerLiving默认方案', 1, 1, 1, 'MC_CustomerLiving');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerLiving_voucherID', 'MQS_CustomerLiving', 'MPR_CustomerLiving_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerLiving_voucherDate', 'MQS_CustomerLiving', 'MPR_CustomerLiving_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerLiving_countFeeDate', 'MQS_CustomerLiving', 'MPR_CustomerLiving_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 120, 3),
('MQR_CustomerLiving_dealDate', 'MQS_CustomerLiving', 'MPR_CustomerLiving_dealDate', 'dealDate', 'dealDate', 1, 120, 4),
('MQR_CustomerLiving_entityMetaValue', 'MQS_CustomerLiving', 'MPR_CustomerLiving_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 5),
('MQR_CustomerLiving_entityOId', 'MQS_CustomerLiving', 'MPR_CustomerLiving_entityOId', 'entityOId', 'entityOId', 1, 120, 6),
('MQR_CustomerLiving_familyNum', 'MQS_CustomerLiving', 'MPR_CustomerLiving_familyNum', 'familyNum', 'familyNum', 1, 120, 7),
('MQR_CustomerLiving_handler', 'MQS_CustomerLiving', 'MPR_CustomerLiving_handler', 'handler', 'handler', 1, 120, 8),
('MQR_CustomerLiving_houseOwner', 'MQS_CustomerLiving', 'MPR_CustomerLiving_houseOwner', 'houseOwner', 'houseOwner', 1, 120, 9),
('MQR_CustomerLiving_livingDate', 'MQS_CustomerLiving', 'MPR_CustomerLiving_livingDate', 'livingDate', 'livingDate', 1, 120, 10),
('MQR_CustomerLiving_livingRemark', 'MQS_CustomerLiving', 'MPR_CustomerLiving_livingRemark', 'livingRemark', 'livingRemark', 1, 120, 11),
('MQR_CustomerLiving_livingType', 'MQS_CustomerLiving', 'MPR_CustomerLiving_livingType', 'livingType', 'livingType', 1, 120, 12),
('MQR_CustomerLiving_remark', 'MQS_CustomerLiving', 'MPR_CustomerLiving_remark', 'remark', 'remark', 1, 120, 13),
('MQR_CustomerLiving_srcMActivityOid', 'MQS_CustomerLiving', 'MPR_CustomerLiving_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_CustomerLiving_srcMClassOid', 'MQS_CustomerLiving', 'MPR_CustomerLiving_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_CustomerLiving_srcVoucherID', 'MQS_CustomerLiving', 'MPR_CustomerLiving_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_CustomerLiving_srcVoucherOid', 'MQS_CustomerLiving', 'MPR_CustomerLiving_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_CustomerLiving_vocherSource', 'MQS_CustomerLiving', 'MPR_CustomerLiving_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_CustomerLiving_customer', 'MQS_CustomerLiving', 'MPR_CustomerLiving_customer', 'customer', 'customer', 1, 120, 20),
('MQR_CustomerLiving_status', 'MQS_CustomerLiving', 'MPR_CustomerLiving_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerLiving_voucherID', 'MQS_CustomerLiving', 'MPR_CustomerLiving_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerLiving', 'CustomerLiving', 'CustomerLiving', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_CustomerLiving', 'MUM_CustomerLiving', 'MQS_CustomerLiving');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerLiving_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CustomerLiving'),
('MAA_CustomerLiving_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CustomerLiving');

-- CustomerReturnHouse (org.evlaren.businessandpropertyman.customerhousemanager.main.CustomerReturnHouseMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerReturnHouse', 'CustomerReturnHouse', 'CustomerReturnHouse', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerReturnHouse', 'CustomerReturnHouse_default', 'CustomerReturnHouse默认方案', 1, 1, 1, 'MC_CustomerReturnHouse');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerReturnHouse_voucherID', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CustomerReturnHouse_voucherDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CustomerReturnHouse_connection', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_connection', 'connection', 'connection', 1, 120, 3),
('MQR_CustomerReturnHouse_contractMoney', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 4),
('MQR_CustomerReturnHouse_contractUnValidDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_contractUnValidDate', 'contractUnValidDate', 'contractUnValidDate', 1, 120, 5),
('MQR_CustomerReturnHouse_contractValidDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_contractValidDate', 'contractValidDate', 'contractValidDate', 1, 120, 6),
('MQR_CustomerReturnHouse_contractVoucherID', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_contractVoucherID', 'contractVoucherID', 'contractVoucherID', 1, 120, 7),
('MQR_CustomerReturnHouse_countDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_countDate', 'countDate', 'countDate', 1, 120, 8),
('MQR_CustomerReturnHouse_countMoney', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_countMoney', 'countMoney', 'countMoney', 1, 120, 9),
('MQR_CustomerReturnHouse_customeDealP', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_customeDealP', 'customeDealP', 'customeDealP', 1, 120, 10),
('MQR_CustomerReturnHouse_dealDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_dealDate', 'dealDate', 'dealDate', 1, 120, 11),
('MQR_CustomerReturnHouse_getMoneyTotal', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_getMoneyTotal', 'getMoneyTotal', 'getMoneyTotal', 1, 120, 12),
('MQR_CustomerReturnHouse_handler', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_handler', 'handler', 'handler', 1, 120, 13),
('MQR_CustomerReturnHouse_remark', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_remark', 'remark', 'remark', 1, 120, 14),
('MQR_CustomerReturnHouse_returnDate', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_returnDate', 'returnDate', 'returnDate', 1, 120, 15),
('MQR_CustomerReturnHouse_returnMoneyTotal', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_returnMoneyTotal', 'returnMoneyTotal', 'returnMoneyTotal', 1, 120, 16),
('MQR_CustomerReturnHouse_returnRemark', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_returnRemark', 'returnRemark', 'returnRemark', 1, 120, 17),
('MQR_CustomerReturnHouse_srcMActivityOid', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_CustomerReturnHouse_srcMClassOid', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_CustomerReturnHouse_srcVoucherID', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_CustomerReturnHouse_status', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerReturnHouse_voucherID', 'MQS_CustomerReturnHouse', 'MPR_CustomerReturnHouse_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CustomerReturnHouse', 'CustomerReturnHouse', 'CustomerReturnHouse', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_CustomerReturnHouse', 'MUM_CustomerReturnHouse', 'MQS_CustomerReturnHouse');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CustomerReturnHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CustomerReturnHouse'),
('MAA_CustomerReturnHouse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CustomerReturnHouse');

-- FeeStandardDefine (org.evlaren.businessandpropertyman.customerhousemanager.main.FeeStandardDefineMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FeeStandardDefine', 'FeeStandardDefine', 'FeeStandardDefine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FeeStandardDefine', 'FeeStandardDefine_default', 'FeeStandardDefine默认方案', 1, 1, 1, 'MC_FeeStandardDefine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FeeStandardDefine_code', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_code', 'code', 'code', 1, 120, 1),
('MQR_FeeStandardDefine_name', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_name', 'name', 'name', 1, 120, 2),
('MQR_FeeStandardDefine_agencyFund', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_agencyFund', 'agencyFund', 'agencyFund', 1, 120, 3),
('MQR_FeeStandardDefine_areaStandard', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_areaStandard', 'areaStandard', 'areaStandard', 1, 120, 4),
('MQR_FeeStandardDefine_cycleType', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_cycleType', 'cycleType', 'cycleType', 1, 120, 5),
('MQR_FeeStandardDefine_defaultPayCycle', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_defaultPayCycle', 'defaultPayCycle', 'defaultPayCycle', 1, 120, 6),
('MQR_FeeStandardDefine_feeReramk', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_feeReramk', 'feeReramk', 'feeReramk', 1, 120, 7),
('MQR_FeeStandardDefine_lessThanCycle', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_lessThanCycle', 'lessThanCycle', 'lessThanCycle', 1, 120, 8),
('MQR_FeeStandardDefine_measurement', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_measurement', 'measurement', 'measurement', 1, 120, 9),
('MQR_FeeStandardDefine_payDateNum', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_payDateNum', 'payDateNum', 'payDateNum', 1, 120, 10),
('MQR_FeeStandardDefine_payDateStandard', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_payDateStandard', 'payDateStandard', 'payDateStandard', 1, 120, 11),
('MQR_FeeStandardDefine_payDateUnit', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_payDateUnit', 'payDateUnit', 'payDateUnit', 1, 120, 12),
('MQR_FeeStandardDefine_remark', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_remark', 'remark', 'remark', 1, 120, 13),
('MQR_FeeStandardDefine_rentBySales', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_rentBySales', 'rentBySales', 'rentBySales', 1, 120, 14),
('MQR_FeeStandardDefine_roundingType', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_roundingType', 'roundingType', 'roundingType', 1, 120, 15),
('MQR_FeeStandardDefine_standard', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_standard', 'standard', 'standard', 1, 120, 16),
('MQR_FeeStandardDefine_startUse', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_startUse', 'startUse', 'startUse', 1, 120, 17),
('MQR_FeeStandardDefine_totalPriceDegree', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_totalPriceDegree', 'totalPriceDegree', 'totalPriceDegree', 1, 120, 18),
('MQR_FeeStandardDefine_unitPrice', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_unitPrice', 'unitPrice', 'unitPrice', 1, 120, 19),
('MQR_FeeStandardDefine_unitPriceDegree', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_unitPriceDegree', 'unitPriceDegree', 'unitPriceDegree', 1, 120, 20),
('MQR_FeeStandardDefine_status', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FeeStandardDefine_code', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_code', 'code', 'code', 8, 1, 1),
('MQC_FeeStandardDefine_name', 'MQS_FeeStandardDefine', 'MPR_FeeStandardDefine_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FeeStandardDefine_code', 'MPR_FeeStandardDefine_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FeeStandardDefine', 'FeeStandardDefine', 'FeeStandardDefine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_FeeStandardDefine', 'MUM_FeeStandardDefine', 'MQS_FeeStandardDefine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FeeStandardDefine_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FeeStandardDefine'),
('MAA_FeeStandardDefine_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FeeStandardDefine');

-- FeeStandardModel (org.evlaren.businessandpropertyman.customerhousemanager.main.FeeStandardModelMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_FeeStandardModel', 'FeeStandardModel', 'FeeStandardModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FeeStandardModel', 'FeeStandardModel_default', 'FeeStandardModel默认方案', 1, 1, 1, 'MC_FeeStandardModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FeeStandardModel_code', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_code', 'code', 'code', 1, 120, 1),
('MQR_FeeStandardModel_name', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_name', 'name', 'name', 1, 120, 2),
('MQR_FeeStandardModel_modelRemark', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_modelRemark', 'modelRemark', 'modelRemark', 1, 120, 3),
('MQR_FeeStandardModel_remark', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_remark', 'remark', 'remark', 1, 120, 4),
('MQR_FeeStandardModel_project', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_project', 'project', 'project', 1, 120, 5),
('MQR_FeeStandardModel_creator', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_creator', 'creator', 'creator', 1, 120, 6),
('MQR_FeeStandardModel_company', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_company', 'company', 'company', 1, 120, 7),
('MQR_FeeStandardModel_status', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FeeStandardModel_code', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_code', 'code', 'code', 8, 1, 1),
('MQC_FeeStandardModel_name', 'MQS_FeeStandardModel', 'MPR_FeeStandardModel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FeeStandardModel_code', 'MPR_FeeStandardModel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_FeeStandardModel', 'FeeStandardModel', 'FeeStandardModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_FeeStandardModel', 'MUM_FeeStandardModel', 'MQS_FeeStandardModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_FeeStandardModel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_FeeStandardModel'),
('MAA_FeeStandardModel_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_FeeStandardModel');

-- ReceivableMoney (org.evlaren.businessandpropertyman.customerhousemanager.main.ReceivableMoneyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceivableMoney', 'ReceivableMoney', 'ReceivableMoney', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReceivableMoney', 'ReceivableMoney_default', 'ReceivableMoney默认方案', 1, 1, 1, 'MC_ReceivableMoney');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceivableMoney_voucherID', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReceivableMoney_voucherDate', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReceivableMoney_applyReduceMoney', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_applyReduceMoney', 'applyReduceMoney', 'applyReduceMoney', 1, 120, 3),
('MQR_ReceivableMoney_auto', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_auto', 'auto', 'auto', 1, 120, 4),
('MQR_ReceivableMoney_beginDate', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_beginDate', 'beginDate', 'beginDate', 1, 120, 5),
('MQR_ReceivableMoney_calcReduceMoney', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_calcReduceMoney', 'calcReduceMoney', 'calcReduceMoney', 1, 120, 6),
('MQR_ReceivableMoney_calculateDate', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_calculateDate', 'calculateDate', 'calculateDate', 1, 120, 7),
('MQR_ReceivableMoney_dealDate', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_dealDate', 'dealDate', 'dealDate', 1, 120, 8),
('MQR_ReceivableMoney_endDate', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_endDate', 'endDate', 'endDate', 1, 120, 9),
('MQR_ReceivableMoney_entityMetaValue', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 120, 10),
('MQR_ReceivableMoney_entityOId', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_entityOId', 'entityOId', 'entityOId', 1, 120, 11),
('MQR_ReceivableMoney_feeStandLineOid', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_feeStandLineOid', 'feeStandLineOid', 'feeStandLineOid', 1, 120, 12),
('MQR_ReceivableMoney_handler', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_handler', 'handler', 'handler', 1, 120, 13),
('MQR_ReceivableMoney_num', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_num', 'num', 'num', 1, 120, 14),
('MQR_ReceivableMoney_outID', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_outID', 'outID', 'outID', 1, 120, 15),
('MQR_ReceivableMoney_override', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_override', 'override', 'override', 1, 120, 16),
('MQR_ReceivableMoney_recMoneyRemark', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_recMoneyRemark', 'recMoneyRemark', 'recMoneyRemark', 1, 120, 17),
('MQR_ReceivableMoney_receivableSource', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_receivableSource', 'receivableSource', 'receivableSource', 1, 120, 18),
('MQR_ReceivableMoney_receiveMonth', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_receiveMonth', 'receiveMonth', 'receiveMonth', 1, 120, 19),
('MQR_ReceivableMoney_receiveYear', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_receiveYear', 'receiveYear', 'receiveYear', 1, 120, 20),
('MQR_ReceivableMoney_status', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReceivableMoney_voucherID', 'MQS_ReceivableMoney', 'MPR_ReceivableMoney_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReceivableMoney', 'ReceivableMoney', 'ReceivableMoney', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_ReceivableMoney', 'MUM_ReceivableMoney', 'MQS_ReceivableMoney');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReceivableMoney_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ReceivableMoney'),
('MAA_ReceivableMoney_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ReceivableMoney');

-- ReduceApply (org.evlaren.businessandpropertyman.customerhousemanager.main.ReduceApplyMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReduceApply', 'ReduceApply', 'ReduceApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReduceApply', 'ReduceApply_default', 'ReduceApply默认方案', 1, 1, 1, 'MC_ReduceApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReduceApply_voucherID', 'MQS_ReduceApply', 'MPR_ReduceApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReduceApply_voucherDate', 'MQS_ReduceApply', 'MPR_ReduceApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ReduceApply_breaksType', 'MQS_ReduceApply', 'MPR_ReduceApply_breaksType', 'breaksType', 'breaksType', 1, 120, 3),
('MQR_ReduceApply_dealDate', 'MQS_ReduceApply', 'MPR_ReduceApply_dealDate', 'dealDate', 'dealDate', 1, 120, 4),
('MQR_ReduceApply_handler', 'MQS_ReduceApply', 'MPR_ReduceApply_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ReduceApply_outID', 'MQS_ReduceApply', 'MPR_ReduceApply_outID', 'outID', 'outID', 1, 120, 6),
('MQR_ReduceApply_reduceDate', 'MQS_ReduceApply', 'MPR_ReduceApply_reduceDate', 'reduceDate', 'reduceDate', 1, 120, 7),
('MQR_ReduceApply_reduceRemark', 'MQS_ReduceApply', 'MPR_ReduceApply_reduceRemark', 'reduceRemark', 'reduceRemark', 1, 120, 8),
('MQR_ReduceApply_reduceTotalMoney', 'MQS_ReduceApply', 'MPR_ReduceApply_reduceTotalMoney', 'reduceTotalMoney', 'reduceTotalMoney', 1, 120, 9),
('MQR_ReduceApply_remark', 'MQS_ReduceApply', 'MPR_ReduceApply_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ReduceApply_srcMActivityOid', 'MQS_ReduceApply', 'MPR_ReduceApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_ReduceApply_srcMClassOid', 'MQS_ReduceApply', 'MPR_ReduceApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_ReduceApply_srcVoucherID', 'MQS_ReduceApply', 'MPR_ReduceApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_ReduceApply_srcVoucherOid', 'MQS_ReduceApply', 'MPR_ReduceApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_ReduceApply_type', 'MQS_ReduceApply', 'MPR_ReduceApply_type', 'type', 'type', 1, 120, 15),
('MQR_ReduceApply_vocherSource', 'MQS_ReduceApply', 'MPR_ReduceApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_ReduceApply_businessDept', 'MQS_ReduceApply', 'MPR_ReduceApply_businessDept', 'businessDept', 'businessDept', 1, 120, 17),
('MQR_ReduceApply_complaintID', 'MQS_ReduceApply', 'MPR_ReduceApply_complaintID', 'complaintID', 'complaintID', 1, 120, 18),
('MQR_ReduceApply_customer', 'MQS_ReduceApply', 'MPR_ReduceApply_customer', 'customer', 'customer', 1, 120, 20),
('MQR_ReduceApply_status', 'MQS_ReduceApply', 'MPR_ReduceApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReduceApply_voucherID', 'MQS_ReduceApply', 'MPR_ReduceApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReduceApply', 'ReduceApply', 'ReduceApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_customerhousemanager', 'MC_ReduceApply', 'MUM_ReduceApply', 'MQS_ReduceApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReduceApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReduceApply'),
('MAA_ReduceApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReduceApply'),
('MAA_ReduceApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReduceApply'),
('MAA_ReduceApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReduceApply'),
('MAA_ReduceApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReduceApply'),
('MAA_ReduceApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReduceApply'),
('MAA_ReduceApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReduceApply'),
('MAA_ReduceApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ReduceApply'),
('MAA_ReduceApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ReduceApply'),
('MAA_ReduceApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ReduceApply'),
('MAA_ReduceApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ReduceApply');

-- PropertyCheck (org.evlaren.businessandpropertyman.propertycheck.main.PropertyCheckMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertyCheck', 'PropertyCheck', 'PropertyCheck', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PropertyCheck', 'PropertyCheck_default', 'PropertyCheck默认方案', 1, 1, 1, 'MC_PropertyCheck');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PropertyCheck_voucherID', 'MQS_PropertyCheck', 'MPR_PropertyCheck_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PropertyCheck_voucherDate', 'MQS_PropertyCheck', 'MPR_PropertyCheck_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PropertyCheck_checkAttend', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkAttend', 'checkAttend', 'checkAttend', 1, 120, 3),
('MQR_PropertyCheck_checkDate', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkDate', 'checkDate', 'checkDate', 1, 120, 4),
('MQR_PropertyCheck_checkResult', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkResult', 'checkResult', 'checkResult', 1, 120, 5),
('MQR_PropertyCheck_checkTarget', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkTarget', 'checkTarget', 'checkTarget', 1, 120, 6),
('MQR_PropertyCheck_checkType', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkType', 'checkType', 'checkType', 1, 120, 7),
('MQR_PropertyCheck_handler', 'MQS_PropertyCheck', 'MPR_PropertyCheck_handler', 'handler', 'handler', 1, 120, 8),
('MQR_PropertyCheck_reCheckDate', 'MQS_PropertyCheck', 'MPR_PropertyCheck_reCheckDate', 'reCheckDate', 'reCheckDate', 1, 120, 9),
('MQR_PropertyCheck_rectifyDeadline', 'MQS_PropertyCheck', 'MPR_PropertyCheck_rectifyDeadline', 'rectifyDeadline', 'rectifyDeadline', 1, 120, 10),
('MQR_PropertyCheck_remark', 'MQS_PropertyCheck', 'MPR_PropertyCheck_remark', 'remark', 'remark', 1, 120, 11),
('MQR_PropertyCheck_srcMActivityOid', 'MQS_PropertyCheck', 'MPR_PropertyCheck_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_PropertyCheck_srcMClassOid', 'MQS_PropertyCheck', 'MPR_PropertyCheck_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_PropertyCheck_srcVoucherID', 'MQS_PropertyCheck', 'MPR_PropertyCheck_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_PropertyCheck_srcVoucherOid', 'MQS_PropertyCheck', 'MPR_PropertyCheck_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_PropertyCheck_vocherSource', 'MQS_PropertyCheck', 'MPR_PropertyCheck_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_PropertyCheck_wholeCheck', 'MQS_PropertyCheck', 'MPR_PropertyCheck_wholeCheck', 'wholeCheck', 'wholeCheck', 1, 120, 17),
('MQR_PropertyCheck_checkDept', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkDept', 'checkDept', 'checkDept', 1, 120, 18),
('MQR_PropertyCheck_checkPerson', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkPerson', 'checkPerson', 'checkPerson', 1, 120, 19),
('MQR_PropertyCheck_checkedResonType', 'MQS_PropertyCheck', 'MPR_PropertyCheck_checkedResonType', 'checkedResonType', 'checkedResonType', 1, 120, 20),
('MQR_PropertyCheck_status', 'MQS_PropertyCheck', 'MPR_PropertyCheck_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PropertyCheck_voucherID', 'MQS_PropertyCheck', 'MPR_PropertyCheck_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PropertyCheck', 'PropertyCheck', 'PropertyCheck', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_propertycheck', 'MC_PropertyCheck', 'MUM_PropertyCheck', 'MQS_PropertyCheck');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PropertyCheck_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PropertyCheck'),
('MAA_PropertyCheck_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PropertyCheck');

-- PropertyDataTransfer (org.evlaren.businessandpropertyman.propertycheck.main.PropertyDataTransferMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertyDataTransfer', 'PropertyDataTransfer', 'PropertyDataTransfer', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PropertyDataTransfer', 'PropertyDataTransfer_default', 'PropertyDataTransfer默认方案', 1, 1, 1, 'MC_PropertyDataTransfer');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PropertyDataTransfer_voucherID', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PropertyDataTransfer_voucherDate', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PropertyDataTransfer_handler', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_handler', 'handler', 'handler', 1, 120, 3),
('MQR_PropertyDataTransfer_remark', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_remark', 'remark', 'remark', 1, 120, 4),
('MQR_PropertyDataTransfer_srcMActivityOid', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_PropertyDataTransfer_srcMClassOid', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_PropertyDataTransfer_srcVoucherID', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_PropertyDataTransfer_srcVoucherOid', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_PropertyDataTransfer_transferDate', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_transferDate', 'transferDate', 'transferDate', 1, 120, 9),
('MQR_PropertyDataTransfer_vocherSource', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_PropertyDataTransfer_wholeCheck', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_wholeCheck', 'wholeCheck', 'wholeCheck', 1, 120, 11),
('MQR_PropertyDataTransfer_developProcess', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_developProcess', 'developProcess', 'developProcess', 1, 120, 12),
('MQR_PropertyDataTransfer_gestor', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_PropertyDataTransfer_project', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_project', 'project', 'project', 1, 120, 14),
('MQR_PropertyDataTransfer_receiveDept', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_receiveDept', 'receiveDept', 'receiveDept', 1, 120, 15),
('MQR_PropertyDataTransfer_receivePerson', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_receivePerson', 'receivePerson', 'receivePerson', 1, 120, 16),
('MQR_PropertyDataTransfer_transferCom', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_transferCom', 'transferCom', 'transferCom', 1, 120, 17),
('MQR_PropertyDataTransfer_transferDept', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_transferDept', 'transferDept', 'transferDept', 1, 120, 18),
('MQR_PropertyDataTransfer_transferPerson', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_transferPerson', 'transferPerson', 'transferPerson', 1, 120, 19),
('MQR_PropertyDataTransfer_creator', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_creator', 'creator', 'creator', 1, 120, 20),
('MQR_PropertyDataTransfer_status', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PropertyDataTransfer_voucherID', 'MQS_PropertyDataTransfer', 'MPR_PropertyDataTransfer_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PropertyDataTransfer', 'PropertyDataTransfer', 'PropertyDataTransfer', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_propertycheck', 'MC_PropertyDataTransfer', 'MUM_PropertyDataTransfer', 'MQS_PropertyDataTransfer');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PropertyDataTransfer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PropertyDataTransfer'),
('MAA_PropertyDataTransfer_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PropertyDataTransfer');

-- A_RentTable (org.evlaren.businessandpropertyman.rentmanager.main.A_RentTableMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RentTable', 'A_RentTable', 'Room', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Room', 'Room_default', 'Room默认方案', 1, 1, 1, 'MC_Room');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Room_code', 'MQS_Room', 'MPR_Room_code', 'code', 'code', 1, 120, 1),
('MQR_Room_name', 'MQS_Room', 'MPR_Room_name', 'name', 'name', 1, 120, 2),
('MQR_Room_address', 'MQS_Room', 'MPR_Room_address', 'address', 'address', 1, 120, 3),
('MQR_Room_amount', 'MQS_Room', 'MPR_Room_amount', 'amount', 'amount', 1, 120, 4),
('MQR_Room_apportionArea', 'MQS_Room', 'MPR_Room_apportionArea', 'apportionArea', 'apportionArea', 1, 120, 5),
('MQR_Room_areaStatus', 'MQS_Room', 'MPR_Room_areaStatus', 'areaStatus', 'areaStatus', 1, 120, 6),
('MQR_Room_bindStatus', 'MQS_Room', 'MPR_Room_bindStatus', 'bindStatus', 'bindStatus', 1, 120, 7),
('MQR_Room_buildArea', 'MQS_Room', 'MPR_Room_buildArea', 'buildArea', 'buildArea', 1, 120, 8),
('MQR_Room_buildLowPrice', 'MQS_Room', 'MPR_Room_buildLowPrice', 'buildLowPrice', 'buildLowPrice', 1, 120, 9),
('MQR_Room_buildPrice', 'MQS_Room', 'MPR_Room_buildPrice', 'buildPrice', 'buildPrice', 1, 120, 10),
('MQR_Room_buildRecordPrice', 'MQS_Room', 'MPR_Room_buildRecordPrice', 'buildRecordPrice', 'buildRecordPrice', 1, 120, 11),
('MQR_Room_buildSidePrice', 'MQS_Room', 'MPR_Room_buildSidePrice', 'buildSidePrice', 'buildSidePrice', 1, 120, 12),
('MQR_Room_businessCircle', 'MQS_Room', 'MPR_Room_businessCircle', 'businessCircle', 'businessCircle', 1, 120, 13),
('MQR_Room_city', 'MQS_Room', 'MPR_Room_city', 'city', 'city', 1, 120, 14),
('MQR_Room_contractAmount', 'MQS_Room', 'MPR_Room_contractAmount', 'contractAmount', 'contractAmount', 1, 120, 15),
('MQR_Room_district', 'MQS_Room', 'MPR_Room_district', 'district', 'district', 1, 120, 16),
('MQR_Room_handOverDate', 'MQS_Room', 'MPR_Room_handOverDate', 'handOverDate', 'handOverDate', 1, 120, 17),
('MQR_Room_image', 'MQS_Room', 'MPR_Room_image', 'image', 'image', 1, 120, 18),
('MQR_Room_innerArea', 'MQS_Room', 'MPR_Room_innerArea', 'innerArea', 'innerArea', 1, 120, 19),
('MQR_Room_innerLowPrice', 'MQS_Room', 'MPR_Room_innerLowPrice', 'innerLowPrice', 'innerLowPrice', 1, 120, 20),
('MQR_Room_status', 'MQS_Room', 'MPR_Room_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Room_code', 'MQS_Room', 'MPR_Room_code', 'code', 'code', 8, 1, 1),
('MQC_Room_name', 'MQS_Room', 'MPR_Room_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Room_code', 'MPR_Room_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RentTable', 'A_RentTable', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_A_RentTable', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RentTable_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RentTable'),
('MAA_A_RentTable_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RentTable'),
('MAA_A_RentTable_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RentTable'),
('MAA_A_RentTable_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RentTable'),
('MAA_A_RentTable_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RentTable'),
('MAA_A_RentTable_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RentTable'),
('MAA_A_RentTable_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RentTable'),
('MAA_A_RentTable_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RentTable'),
('MAA_A_RentTable_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RentTable'),
('MAA_A_RentTable_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RentTable'),
('MAA_A_RentTable_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RentTable');

-- AgentSettlementReport (org.evlaren.businessandpropertyman.rentmanager.main.AgentSettlementReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AgentSettlementReport', 'AgentSettlementReport', 'AgentSettlementReport', 0);

-- AssetAreaRegistration (org.evlaren.businessandpropertyman.rentmanager.main.AssetAreaRegistrationMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetAreaRegistration', 'AssetAreaRegistration', 'AssetAreaRegistration', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AssetAreaRegistration', 'AssetAreaRegistration_default', 'AssetAreaRegistration默认方案', 1, 1, 1, 'MC_AssetAreaRegistration');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AssetAreaRegistration_voucherID', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AssetAreaRegistration_voucherDate', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AssetAreaRegistration_area', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_area', 'area', 'area', 1, 120, 3),
('MQR_AssetAreaRegistration_handler', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_handler', 'handler', 'handler', 1, 120, 4),
('MQR_AssetAreaRegistration_remark', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AssetAreaRegistration_srcMActivityOid', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_AssetAreaRegistration_srcMClassOid', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_AssetAreaRegistration_srcVoucherID', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_AssetAreaRegistration_srcVoucherOid', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_AssetAreaRegistration_totalSignArea', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_totalSignArea', 'totalSignArea', 'totalSignArea', 1, 120, 10),
('MQR_AssetAreaRegistration_vocherSource', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_AssetAreaRegistration_year', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_year', 'year', 'year', 1, 120, 12),
('MQR_AssetAreaRegistration_gestor', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_AssetAreaRegistration_creator', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_creator', 'creator', 'creator', 1, 120, 14),
('MQR_AssetAreaRegistration_company', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_company', 'company', 'company', 1, 120, 15),
('MQR_AssetAreaRegistration_status', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AssetAreaRegistration_voucherID', 'MQS_AssetAreaRegistration', 'MPR_AssetAreaRegistration_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssetAreaRegistration', 'AssetAreaRegistration', 'AssetAreaRegistration', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_AssetAreaRegistration', 'MUM_AssetAreaRegistration', 'MQS_AssetAreaRegistration');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssetAreaRegistration_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AssetAreaRegistration'),
('MAA_AssetAreaRegistration_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AssetAreaRegistration');

-- AssetManagementReport (org.evlaren.businessandpropertyman.rentmanager.main.AssetManagementReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetManagementReport', 'AssetManagementReport', 'AssetManagementReport', 0);

-- BusinessOpportReport (org.evlaren.businessandpropertyman.rentmanager.main.BusinessOpportReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessOpportReport', 'BusinessOpportReport', 'BusinessOpportReport', 0);

-- ChannelCustomerReport (org.evlaren.businessandpropertyman.rentmanager.main.ChannelCustomerReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ChannelCustomerReport', 'ChannelCustomerReport', 'ChannelCustomerReport', 0);

-- CustomerFollowStat (org.evlaren.businessandpropertyman.rentmanager.main.CustomerFollowStatMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CustomerFollowStat', 'CustomerFollowStat', 'CustomerFollowStat', 0);

-- HousingSalesDetailIedger (org.evlaren.businessandpropertyman.rentmanager.main.HousingSalesDetailIedgerMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_HousingSalesDetailIedger', 'HousingSalesDetailIedger', 'HousingSalesDetailIedger', 0);

-- ImportNowProjectReport (org.evlaren.businessandpropertyman.rentmanager.main.ImportNowProjectReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ImportNowProjectReport', 'ImportNowProjectReport', 'ImportNowProjectReport', 0);

-- JingmaoCustomerDetailReport (org.evlaren.businessandpropertyman.rentmanager.main.JingmaoCustomerDetailReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_JingmaoCustomerDetailReport', 'JingmaoCustomerDetailReport', 'JingmaoCustomerDetailReport', 0);

-- MoenyPrice (org.evlaren.businessandpropertyman.rentmanager.main.MoenyPriceMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MoenyPrice', 'MoenyPrice', 'MoenyPrice', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MoenyPrice', 'MoenyPrice_default', 'MoenyPrice默认方案', 1, 1, 1, 'MC_MoenyPrice');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MoenyPrice_voucherID', 'MQS_MoenyPrice', 'MPR_MoenyPrice_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MoenyPrice_name', 'MQS_MoenyPrice', 'MPR_MoenyPrice_name', 'name', 'name', 1, 120, 2),
('MQR_MoenyPrice_voucherDate', 'MQS_MoenyPrice', 'MPR_MoenyPrice_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_MoenyPrice_department', 'MQS_MoenyPrice', 'MPR_MoenyPrice_department', 'department', 'department', 1, 120, 4),
('MQR_MoenyPrice_handler', 'MQS_MoenyPrice', 'MPR_MoenyPrice_handler', 'handler', 'handler', 1, 120, 5),
('MQR_MoenyPrice_remark', 'MQS_MoenyPrice', 'MPR_MoenyPrice_remark', 'remark', 'remark', 1, 120, 6),
('MQR_MoenyPrice_srcMActivityOid', 'MQS_MoenyPrice', 'MPR_MoenyPrice_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_MoenyPrice_srcMClassOid', 'MQS_MoenyPrice', 'MPR_MoenyPrice_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_MoenyPrice_srcVoucherID', 'MQS_MoenyPrice', 'MPR_MoenyPrice_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_MoenyPrice_srcVoucherOid', 'MQS_MoenyPrice', 'MPR_MoenyPrice_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_MoenyPrice_vocherSource', 'MQS_MoenyPrice', 'MPR_MoenyPrice_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_MoenyPrice_gestor', 'MQS_MoenyPrice', 'MPR_MoenyPrice_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_MoenyPrice_project', 'MQS_MoenyPrice', 'MPR_MoenyPrice_project', 'project', 'project', 1, 120, 13),
('MQR_MoenyPrice_creator', 'MQS_MoenyPrice', 'MPR_MoenyPrice_creator', 'creator', 'creator', 1, 120, 14),
('MQR_MoenyPrice_company', 'MQS_MoenyPrice', 'MPR_MoenyPrice_company', 'company', 'company', 1, 120, 15),
('MQR_MoenyPrice_status', 'MQS_MoenyPrice', 'MPR_MoenyPrice_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MoenyPrice_voucherID', 'MQS_MoenyPrice', 'MPR_MoenyPrice_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_MoenyPrice_name', 'MQS_MoenyPrice', 'MPR_MoenyPrice_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MoenyPrice', 'MoenyPrice', 'MoenyPrice', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_MoenyPrice', 'MUM_MoenyPrice', 'MQS_MoenyPrice');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MoenyPrice_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MoenyPrice'),
('MAA_MoenyPrice_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MoenyPrice');

-- MoenyPriceManagerQuery (org.evlaren.businessandpropertyman.rentmanager.main.MoenyPriceManagerQueryMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MoenyPriceManagerQuery', 'MoenyPriceManagerQuery', 'MoenyPriceManagerQuery', 0);

-- MonthlyLeasingPerformance (org.evlaren.businessandpropertyman.rentmanager.main.MonthlyLeasingPerformanceMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MonthlyLeasingPerformance', 'MonthlyLeasingPerformance_default', 'MonthlyLeasingPerformance默认方案', 1, 1, 1, 'MC_MonthlyLeasingPerformance');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MonthlyLeasingPerformance_voucherID', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MonthlyLeasingPerformance_voucherDate', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_MonthlyLeasingPerformance_area', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_area', 'area', 'area', 1, 120, 3),
('MQR_MonthlyLeasingPerformance_handler', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_handler', 'handler', 'handler', 1, 120, 4),
('MQR_MonthlyLeasingPerformance_month', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_month', 'month', 'month', 1, 120, 5),
('MQR_MonthlyLeasingPerformance_monthSignArea', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_monthSignArea', 'monthSignArea', 'monthSignArea', 1, 120, 6),
('MQR_MonthlyLeasingPerformance_remark', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MonthlyLeasingPerformance_srcMActivityOid', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_MonthlyLeasingPerformance_srcMClassOid', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_MonthlyLeasingPerformance_srcVoucherID', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_MonthlyLeasingPerformance_srcVoucherOid', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_MonthlyLeasingPerformance_totalSignAreaArea', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_totalSignAreaArea', 'totalSignAreaArea', 'totalSignAreaArea', 1, 120, 12),
('MQR_MonthlyLeasingPerformance_vocherSource', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_MonthlyLeasingPerformance_year', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_year', 'year', 'year', 1, 120, 14),
('MQR_MonthlyLeasingPerformance_yearSaleRate', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_yearSaleRate', 'yearSaleRate', 'yearSaleRate', 1, 120, 15),
('MQR_MonthlyLeasingPerformance_gestor', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_MonthlyLeasingPerformance_creator', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_creator', 'creator', 'creator', 1, 120, 17),
('MQR_MonthlyLeasingPerformance_company', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_company', 'company', 'company', 1, 120, 18),
('MQR_MonthlyLeasingPerformance_status', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MonthlyLeasingPerformance_voucherID', 'MQS_MonthlyLeasingPerformance', 'MPR_MonthlyLeasingPerformance_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_MonthlyLeasingPerformance', 'MUM_MonthlyLeasingPerformance', 'MQS_MonthlyLeasingPerformance');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MonthlyLeasingPerformance_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MonthlyLeasingPerformance'),
('MAA_MonthlyLeasingPerformance_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MonthlyLeasingPerformance');

-- RentApportionReport (org.evlaren.businessandpropertyman.rentmanager.main.RentApportionReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentApportionReport', 'RentApportionReport', 'RentApportionReport', 0);

-- RentApportionSummaryReport (org.evlaren.businessandpropertyman.rentmanager.main.RentApportionSummaryReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentApportionSummaryReport', 'RentApportionSummaryReport', 'RentApportionSummaryReport', 0);

-- RentAssetsAccount (org.evlaren.businessandpropertyman.rentmanager.main.RentAssetsAccountMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentAssetsAccount', 'RentAssetsAccount', 'RentAssetsAccount', 0);

-- RentContractReport (org.evlaren.businessandpropertyman.rentmanager.main.RentContractReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentContractReport', 'RentContractReport', 'RentContractReport', 0);

-- RentCustomerReport (org.evlaren.businessandpropertyman.rentmanager.main.RentCustomerReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentCustomerReport', 'RentCustomerReport', 'RentCustomerReport', 0);

-- RentExpireTip (org.evlaren.businessandpropertyman.rentmanager.main.RentExpireTipMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentExpireTip', 'RentExpireTip', 'RentExpireTip', 0);

-- RentMoneyDiscountApp (org.evlaren.businessandpropertyman.rentmanager.main.RentMoneyDiscountAppMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentMoneyDiscountApp', 'RentMoneyDiscountApp', 'RentMoneyDiscountApp', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentMoneyDiscountApp', 'RentMoneyDiscountApp_default', 'RentMoneyDiscountApp默认方案', 1, 1, 1, 'MC_RentMoneyDiscountApp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentMoneyDiscountApp_voucherID', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RentMoneyDiscountApp_voucherDate', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RentMoneyDiscountApp_applyDate', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_applyDate', 'applyDate', 'applyDate', 1, 120, 3),
('MQR_RentMoneyDiscountApp_differenceTotalMoney', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_differenceTotalMoney', 'differenceTotalMoney', 'differenceTotalMoney', 1, 120, 4),
('MQR_RentMoneyDiscountApp_differenceUnitPrice', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_differenceUnitPrice', 'differenceUnitPrice', 'differenceUnitPrice', 1, 120, 5),
('MQR_RentMoneyDiscountApp_discountPrice', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_discountPrice', 'discountPrice', 'discountPrice', 1, 120, 6),
('MQR_RentMoneyDiscountApp_discountTotalMoney', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_discountTotalMoney', 'discountTotalMoney', 'discountTotalMoney', 1, 120, 7),
('MQR_RentMoneyDiscountApp_handler', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_handler', 'handler', 'handler', 1, 120, 8),
('MQR_RentMoneyDiscountApp_manageBrand', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_manageBrand', 'manageBrand', 'manageBrand', 1, 120, 9),
('MQR_RentMoneyDiscountApp_measurement', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_measurement', 'measurement', 'measurement', 1, 120, 10),
('MQR_RentMoneyDiscountApp_remark', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_remark', 'remark', 'remark', 1, 120, 11),
('MQR_RentMoneyDiscountApp_rentmeasure', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_rentmeasure', 'rentmeasure', 'rentmeasure', 1, 120, 12),
('MQR_RentMoneyDiscountApp_rentterm', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_rentterm', 'rentterm', 'rentterm', 1, 120, 13),
('MQR_RentMoneyDiscountApp_srcMActivityOid', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_RentMoneyDiscountApp_srcMClassOid', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_RentMoneyDiscountApp_srcVoucherID', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_RentMoneyDiscountApp_srcVoucherOid', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_RentMoneyDiscountApp_totalMoney', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_totalMoney', 'totalMoney', 'totalMoney', 1, 120, 18),
('MQR_RentMoneyDiscountApp_unitPrice', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_unitPrice', 'unitPrice', 'unitPrice', 1, 120, 19),
('MQR_RentMoneyDiscountApp_vocherSource', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_RentMoneyDiscountApp_status', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentMoneyDiscountApp_voucherID', 'MQS_RentMoneyDiscountApp', 'MPR_RentMoneyDiscountApp_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentMoneyDiscountApp', 'RentMoneyDiscountApp', 'RentMoneyDiscountApp', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentMoneyDiscountApp', 'MUM_RentMoneyDiscountApp', 'MQS_RentMoneyDiscountApp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentMoneyDiscountApp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentMoneyDiscountApp'),
('MAA_RentMoneyDiscountApp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentMoneyDiscountApp');

-- RentPayReport (org.evlaren.businessandpropertyman.rentmanager.main.RentPayReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentPayReport', 'RentPayReport', 'RentPayReport', 0);

-- RentProperTypeAnalysisReport (org.evlaren.businessandpropertyman.rentmanager.main.RentProperTypeAnalysisReportMain, ReportEChartsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentProperTypeAnalysisReport', 'RentProperTypeAnalysisReport', 'RentProperTypeAnalysisReport', 0);

-- RentReceivableReport (org.evlaren.businessandpropertyman.rentmanager.main.RentReceivableReportMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentReceivableReport', 'RentReceivableReport', 'RentReceivableReport', 0);

-- RentShouldPayTip (org.evlaren.businessandpropertyman.rentmanager.main.RentShouldPayTipMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentShouldPayTip', 'RentShouldPayTip', 'RentShouldPayTip', 0);

-- RentSignReverse (org.evlaren.businessandpropertyman.rentmanager.main.RentSignReverseMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSignReverse', 'RentSignReverse', 'RentSignning', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentSignning', 'RentSignning_default', 'RentSignning默认方案', 1, 1, 1, 'MC_RentSignning');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentSignning_voucherID', 'MQS_RentSignning', 'MPR_RentSignning_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RentSignning_voucherDate', 'MQS_RentSignning', 'MPR_RentSignning_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RentSignning_availableDate', 'MQS_RentSignning', 'MPR_RentSignning_availableDate', 'availableDate', 'availableDate', 1, 120, 3),
('MQR_RentSignning_bail', 'MQS_RentSignning', 'MPR_RentSignning_bail', 'bail', 'bail', 1, 120, 4),
('MQR_RentSignning_closeDate', 'MQS_RentSignning', 'MPR_RentSignning_closeDate', 'closeDate', 'closeDate', 1, 120, 5),
('MQR_RentSignning_contractMoney', 'MQS_RentSignning', 'MPR_RentSignning_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 6),
('MQR_RentSignning_countFeeDate', 'MQS_RentSignning', 'MPR_RentSignning_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 120, 7),
('MQR_RentSignning_dealDate', 'MQS_RentSignning', 'MPR_RentSignning_dealDate', 'dealDate', 'dealDate', 1, 120, 8),
('MQR_RentSignning_defaultSaleOppor', 'MQS_RentSignning', 'MPR_RentSignning_defaultSaleOppor', 'defaultSaleOppor', 'defaultSaleOppor', 1, 120, 9),
('MQR_RentSignning_freeRent', 'MQS_RentSignning', 'MPR_RentSignning_freeRent', 'freeRent', 'freeRent', 1, 120, 10),
('MQR_RentSignning_handler', 'MQS_RentSignning', 'MPR_RentSignning_handler', 'handler', 'handler', 1, 120, 11),
('MQR_RentSignning_inavailableDate', 'MQS_RentSignning', 'MPR_RentSignning_inavailableDate', 'inavailableDate', 'inavailableDate', 1, 120, 12),
('MQR_RentSignning_majorConnect', 'MQS_RentSignning', 'MPR_RentSignning_majorConnect', 'majorConnect', 'majorConnect', 1, 120, 13),
('MQR_RentSignning_majorLinkman', 'MQS_RentSignning', 'MPR_RentSignning_majorLinkman', 'majorLinkman', 'majorLinkman', 1, 120, 14),
('MQR_RentSignning_manageBrand', 'MQS_RentSignning', 'MPR_RentSignning_manageBrand', 'manageBrand', 'manageBrand', 1, 120, 15),
('MQR_RentSignning_originalData', 'MQS_RentSignning', 'MPR_RentSignning_originalData', 'originalData', 'originalData', 1, 120, 16),
('MQR_RentSignning_outID', 'MQS_RentSignning', 'MPR_RentSignning_outID', 'outID', 'outID', 1, 120, 17),
('MQR_RentSignning_overMinPrice', 'MQS_RentSignning', 'MPR_RentSignning_overMinPrice', 'overMinPrice', 'overMinPrice', 1, 120, 18),
('MQR_RentSignning_partAName', 'MQS_RentSignning', 'MPR_RentSignning_partAName', 'partAName', 'partAName', 1, 120, 19),
('MQR_RentSignning_partATel', 'MQS_RentSignning', 'MPR_RentSignning_partATel', 'partATel', 'partATel', 1, 120, 20),
('MQR_RentSignning_status', 'MQS_RentSignning', 'MPR_RentSignning_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentSignning_voucherID', 'MQS_RentSignning', 'MPR_RentSignning_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentSignReverse', 'RentSignReverse', 'RentSignning', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentSignning', 'MUM_RentSignReverse', 'MQS_RentSignning');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentSignReverse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentSignReverse'),
('MAA_RentSignReverse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentSignReverse');

-- RentSignReviseWH (org.evlaren.businessandpropertyman.rentmanager.main.RentSignReviseWHMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSignReviseWH', 'RentSignReviseWH', 'RentSignReverseWH', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentSignReverseWH', 'RentSignReverseWH_default', 'RentSignReverseWH默认方案', 1, 1, 1, 'MC_RentSignReverseWH');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentSignReverseWH_voucherID', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RentSignReverseWH_voucherDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RentSignReverseWH_availableDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_availableDate', 'availableDate', 'availableDate', 1, 120, 3),
('MQR_RentSignReverseWH_closeDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_closeDate', 'closeDate', 'closeDate', 1, 120, 4),
('MQR_RentSignReverseWH_contractMoney', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_contractMoney', 'contractMoney', 'contractMoney', 1, 120, 5),
('MQR_RentSignReverseWH_countFeeDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_countFeeDate', 'countFeeDate', 'countFeeDate', 1, 120, 6),
('MQR_RentSignReverseWH_dealDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_dealDate', 'dealDate', 'dealDate', 1, 120, 7),
('MQR_RentSignReverseWH_handler', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_handler', 'handler', 'handler', 1, 120, 8),
('MQR_RentSignReverseWH_inavailableDate', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_inavailableDate', 'inavailableDate', 'inavailableDate', 1, 120, 9),
('MQR_RentSignReverseWH_majorConnect', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_majorConnect', 'majorConnect', 'majorConnect', 1, 120, 10),
('MQR_RentSignReverseWH_majorLinkman', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_majorLinkman', 'majorLinkman', 'majorLinkman', 1, 120, 11),
('MQR_RentSignReverseWH_overMinPrice', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_overMinPrice', 'overMinPrice', 'overMinPrice', 1, 120, 12),
('MQR_RentSignReverseWH_partAName', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partAName', 'partAName', 'partAName', 1, 120, 13),
('MQR_RentSignReverseWH_partATel', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partATel', 'partATel', 'partATel', 1, 120, 14),
('MQR_RentSignReverseWH_partBAdd', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partBAdd', 'partBAdd', 'partBAdd', 1, 120, 15),
('MQR_RentSignReverseWH_partBName', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partBName', 'partBName', 'partBName', 1, 120, 16),
('MQR_RentSignReverseWH_partBTel', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partBTel', 'partBTel', 'partBTel', 1, 120, 17),
('MQR_RentSignReverseWH_partBZipCode', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partBZipCode', 'partBZipCode', 'partBZipCode', 1, 120, 18),
('MQR_RentSignReverseWH_partCName', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partCName', 'partCName', 'partCName', 1, 120, 19),
('MQR_RentSignReverseWH_partCTel', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_partCTel', 'partCTel', 'partCTel', 1, 120, 20),
('MQR_RentSignReverseWH_status', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentSignReverseWH_voucherID', 'MQS_RentSignReverseWH', 'MPR_RentSignReverseWH_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentSignReviseWH', 'RentSignReviseWH', 'RentSignReverseWH', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentSignReverseWH', 'MUM_RentSignReviseWH', 'MQS_RentSignReverseWH');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentSignReviseWH_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentSignReviseWH'),
('MAA_RentSignReviseWH_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentSignReviseWH');

-- RentSignTip (org.evlaren.businessandpropertyman.rentmanager.main.RentSignTipMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSignTip', 'RentSignTip', 'RentSignTip', 0);

-- RentSignning (org.evlaren.businessandpropertyman.rentmanager.main.RentSignningMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSignning', 'RentSignning', 'RentSignning', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentSignning', 'RentSignning', 'RentSignning', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentSignning', 'MUM_RentSignning', 'MQS_RentSignning');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentSignning_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentSignning'),
('MAA_RentSignning_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentSignning'),
('MAA_RentSignning_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentSignning'),
('MAA_RentSignning_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentSignning'),
('MAA_RentSignning_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentSignning'),
('MAA_RentSignning_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentSignning'),
('MAA_RentSignning_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentSignning'),
('MAA_RentSignning_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentSignning'),
('MAA_RentSignning_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentSignning'),
('MAA_RentSignning_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentSignning'),
('MAA_RentSignning_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentSignning');

-- RentSignningStorp (org.evlaren.businessandpropertyman.rentmanager.main.RentSignningStorpMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSignningStorp', 'RentSignningStorp', 'RentSignningStorp', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentSignningStorp', 'RentSignningStorp_default', 'RentSignningStorp默认方案', 1, 1, 1, 'MC_RentSignningStorp');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentSignningStorp_voucherID', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RentSignningStorp_voucherDate', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RentSignningStorp_remark', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_remark', 'remark', 'remark', 1, 120, 3),
('MQR_RentSignningStorp_customerNameStr', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_customerNameStr', 'customerNameStr', 'customerNameStr', 1, 120, 4),
('MQR_RentSignningStorp_handler', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_handler', 'handler', 'handler', 1, 120, 5),
('MQR_RentSignningStorp_qualRentMoney', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_qualRentMoney', 'qualRentMoney', 'qualRentMoney', 1, 120, 6),
('MQR_RentSignningStorp_reasonExplain', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_reasonExplain', 'reasonExplain', 'reasonExplain', 1, 120, 7),
('MQR_RentSignningStorp_rentDate', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_rentDate', 'rentDate', 'rentDate', 1, 120, 8),
('MQR_RentSignningStorp_roomNo', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_roomNo', 'roomNo', 'roomNo', 1, 120, 9),
('MQR_RentSignningStorp_srcMActivityOid', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_RentSignningStorp_srcMClassOid', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_RentSignningStorp_srcVoucherID', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_RentSignningStorp_srcVoucherOid', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_RentSignningStorp_stopType', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_stopType', 'stopType', 'stopType', 1, 120, 14),
('MQR_RentSignningStorp_vocherSource', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_RentSignningStorp_customerName', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_customerName', 'customerName', 'customerName', 1, 120, 16),
('MQR_RentSignningStorp_gestor', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_RentSignningStorp_project', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_project', 'project', 'project', 1, 120, 18),
('MQR_RentSignningStorp_signning', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_signning', 'signning', 'signning', 1, 120, 19),
('MQR_RentSignningStorp_creator', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_creator', 'creator', 'creator', 1, 120, 20),
('MQR_RentSignningStorp_status', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentSignningStorp_voucherID', 'MQS_RentSignningStorp', 'MPR_RentSignningStorp_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentSignningStorp', 'RentSignningStorp', 'RentSignningStorp', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentSignningStorp', 'MUM_RentSignningStorp', 'MQS_RentSignningStorp');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentSignningStorp_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentSignningStorp'),
('MAA_RentSignningStorp_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentSignningStorp');

-- RentSplitMerge (org.evlaren.businessandpropertyman.rentmanager.main.RentSplitMergeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentSplitMerge', 'RentSplitMerge', 'RentSplitMerge', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RentSplitMerge', 'RentSplitMerge_default', 'RentSplitMerge默认方案', 1, 1, 1, 'MC_RentSplitMerge');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RentSplitMerge_voucherID', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RentSplitMerge_title', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_title', 'title', 'title', 1, 120, 2),
('MQR_RentSplitMerge_voucherDate', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_RentSplitMerge_alterationGen', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_alterationGen', 'alterationGen', 'alterationGen', 1, 120, 4),
('MQR_RentSplitMerge_buildArea', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_buildArea', 'buildArea', 'buildArea', 1, 120, 5),
('MQR_RentSplitMerge_handler', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_handler', 'handler', 'handler', 1, 120, 6),
('MQR_RentSplitMerge_innerArea', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_innerArea', 'innerArea', 'innerArea', 1, 120, 7),
('MQR_RentSplitMerge_layerCode', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_layerCode', 'layerCode', 'layerCode', 1, 120, 8),
('MQR_RentSplitMerge_layerNo', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_layerNo', 'layerNo', 'layerNo', 1, 120, 9),
('MQR_RentSplitMerge_levelNo', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_levelNo', 'levelNo', 'levelNo', 1, 120, 10),
('MQR_RentSplitMerge_measurement', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_measurement', 'measurement', 'measurement', 1, 120, 11),
('MQR_RentSplitMerge_newRentArea', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_newRentArea', 'newRentArea', 'newRentArea', 1, 120, 12),
('MQR_RentSplitMerge_newRoom', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_newRoom', 'newRoom', 'newRoom', 1, 120, 13),
('MQR_RentSplitMerge_newRoomOid', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_newRoomOid', 'newRoomOid', 'newRoomOid', 1, 120, 14),
('MQR_RentSplitMerge_push', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_push', 'push', 'push', 1, 120, 15),
('MQR_RentSplitMerge_remark', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_remark', 'remark', 'remark', 1, 120, 16),
('MQR_RentSplitMerge_rentArea', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_rentArea', 'rentArea', 'rentArea', 1, 120, 17),
('MQR_RentSplitMerge_roomName', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_roomName', 'roomName', 'roomName', 1, 120, 18),
('MQR_RentSplitMerge_splitMergeType', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_splitMergeType', 'splitMergeType', 'splitMergeType', 1, 120, 19),
('MQR_RentSplitMerge_srcMActivityOid', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_RentSplitMerge_status', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RentSplitMerge_voucherID', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_RentSplitMerge_title', 'MQS_RentSplitMerge', 'MPR_RentSplitMerge_title', 'title', 'title', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentSplitMerge', 'RentSplitMerge', 'RentSplitMerge', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_rentmanager', 'MC_RentSplitMerge', 'MUM_RentSplitMerge', 'MQS_RentSplitMerge');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentSplitMerge_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentSplitMerge'),
('MAA_RentSplitMerge_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentSplitMerge');

-- RentTable (org.evlaren.businessandpropertyman.rentmanager.main.RentTableMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentTable', 'RentTable', 'RentTable', 0);

-- RentUnPayTip (org.evlaren.businessandpropertyman.rentmanager.main.RentUnPayTipMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentUnPayTip', 'RentUnPayTip', 'RentUnPayTip', 0);

-- RoomArchives (org.evlaren.businessandpropertyman.rentmanager.main.RoomArchivesMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomArchives', 'RoomArchives', 'RoomArchives', 0);

-- RoomRentPublish (org.evlaren.businessandpropertyman.rentmanager.main.RoomRentPublishMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomRentPublish', 'RoomRentPublish', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomRentPublish', 'RoomRentPublish', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_RoomRentPublish', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomRentPublish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomRentPublish');

-- SaleBuildingProjectTotal (org.evlaren.businessandpropertyman.rentmanager.main.SaleBuildingProjectTotalMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleBuildingProjectTotal', 'SaleBuildingProjectTotal', 'SaleBuildingProjectTotal', 0);

-- SalesCustomerFollowStat (org.evlaren.businessandpropertyman.rentmanager.main.SalesCustomerFollowStatMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SalesCustomerFollowStat', 'SalesCustomerFollowStat', 'SalesCustomerFollowStat', 0);

-- ServiceProfile (org.evlaren.businessandpropertyman.rentmanager.main.ServiceProfileMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ServiceProfile', 'ServiceProfile', 'ServiceProfile', 0);

-- ShopsRentGlanceList (org.evlaren.businessandpropertyman.rentmanager.main.ShopsRentGlanceListMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ShopsRentGlanceList', 'ShopsRentGlanceList', 'ShopsRentGlanceList', 0);

-- SubscribeContractSheet (org.evlaren.businessandpropertyman.rentmanager.main.SubscribeContractSheetMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubscribeContractSheet', 'SubscribeContractSheet', 'SubscribeContractSheet', 0);

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_011_businessandpropertyman', '011_businessandpropertyman', '商业与物业', '00010009', 0, 1, 9, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_PropertyType', 'A_PropertyType', 'PropertyType', '000100090001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_A_PropertyType', NULL),
('MENU_AreaNew', 'AreaNew', 'AreaNew', '000100090002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_AreaNew', NULL),
('MENU_BrandType', 'BrandType', 'BrandType', '000100090003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_BrandType', NULL),
('MENU_CheckedResonType', 'CheckedResonType', 'CheckedResonType', '000100090004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_CheckedResonType', NULL),
('MENU_Instrument', 'Instrument', 'Instrument', '000100090005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_Instrument', NULL),
('MENU_PropertyType', 'PropertyType', 'PropertyType', '000100090006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentContractType', 'RentContractType', 'RentContractType', '000100090007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentContractType', NULL),
('MENU_RentPropertyConfig', 'RentPropertyConfig', 'RentPropertyConfig', '000100090008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentPropertyConfig', NULL),
('MENU_RentPropertyTypeList', 'RentPropertyTypeList', '租凭业态列表页面界面类', '000100090009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentPropertyType', 'RentPropertyType', 'RentPropertyType', '000100090010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentPropertyType', NULL),
('MENU_ReturnType', 'ReturnType', 'ReturnType', '000100090011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_ReturnType', NULL),
('MENU_Structure', 'Structure', 'Structure', '000100090012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_Structure', NULL),
('MENU_VisitType', 'VisitType', 'VisitType', '000100090013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VisitType', NULL),
('MENU_CustomerLiving', 'CustomerLiving', 'CustomerLiving', '000100090014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_CustomerLiving', NULL),
('MENU_CustomerReturnHouse', 'CustomerReturnHouse', 'CustomerReturnHouse', '000100090015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_CustomerReturnHouse', NULL),
('MENU_FeeStandardDefine', 'FeeStandardDefine', 'FeeStandardDefine', '000100090016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_FeeStandardDefine', NULL),
('MENU_FeeStandardModel', 'FeeStandardModel', 'FeeStandardModel', '000100090017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_FeeStandardModel', NULL),
('MENU_ReceivableMoney', 'ReceivableMoney', 'ReceivableMoney', '000100090018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_ReceivableMoney', NULL),
('MENU_ReduceApply', 'ReduceApply', 'ReduceApply', '000100090019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_ReduceApply', NULL),
('MENU_PropertyCheck', 'PropertyCheck', 'PropertyCheck', '000100090020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_PropertyCheck', NULL),
('MENU_PropertyDataTransfer', 'PropertyDataTransfer', 'PropertyDataTransfer', '000100090021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_PropertyDataTransfer', NULL),
('MENU_A_RentTable', 'A_RentTable', 'Room', '000100090022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_A_RentTable', NULL),
('MENU_AgentSettlementReport', 'AgentSettlementReport', 'AgentSettlementReport', '000100090023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_AssetAreaRegistration', 'AssetAreaRegistration', 'AssetAreaRegistration', '000100090024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_AssetAreaRegistration', NULL),
('MENU_AssetManagementReport', 'AssetManagementReport', 'AssetManagementReport', '000100090025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_BusinessOpportReport', 'BusinessOpportReport', 'BusinessOpportReport', '000100090026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_ChannelCustomerReport', 'ChannelCustomerReport', 'ChannelCustomerReport', '000100090027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_CustomerFollowStat', 'CustomerFollowStat', 'CustomerFollowStat', '000100090028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_HousingSalesDetailIedger', 'HousingSalesDetailIedger', 'HousingSalesDetailIedger', '000100090029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_ImportNowProjectReport', 'ImportNowProjectReport', 'ImportNowProjectReport', '000100090030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_JingmaoCustomerDetailReport', 'JingmaoCustomerDetailReport', 'JingmaoCustomerDetailReport', '000100090031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_MoenyPrice', 'MoenyPrice', 'MoenyPrice', '000100090032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_MoenyPrice', NULL),
('MENU_MoenyPriceManagerQuery', 'MoenyPriceManagerQuery', 'MoenyPriceManagerQuery', '000100090033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', 'MonthlyLeasingPerformance', '000100090034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_MonthlyLeasingPerformance', NULL),
('MENU_RentApportionReport', 'RentApportionReport', 'RentApportionReport', '000100090035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentApportionSummaryReport', 'RentApportionSummaryReport', 'RentApportionSummaryReport', '000100090036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentAssetsAccount', 'RentAssetsAccount', 'RentAssetsAccount', '000100090037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentContractReport', 'RentContractReport', 'RentContractReport', '000100090038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentCustomerReport', 'RentCustomerReport', 'RentCustomerReport', '000100090039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentExpireTip', 'RentExpireTip', 'RentExpireTip', '000100090040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentMoneyDiscountApp', 'RentMoneyDiscountApp', 'RentMoneyDiscountApp', '000100090041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentMoneyDiscountApp', NULL),
('MENU_RentPayReport', 'RentPayReport', 'RentPayReport', '000100090042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentProperTypeAnalysisReport', 'RentProperTypeAnalysisReport', 'RentProperTypeAnalysisReport', '000100090043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentReceivableReport', 'RentReceivableReport', 'RentReceivableReport', '000100090044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentShouldPayTip', 'RentShouldPayTip', 'RentShouldPayTip', '000100090045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentSignReverse', 'RentSignReverse', 'RentSignning', '000100090046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentSignReverse', NULL),
('MENU_RentSignReviseWH', 'RentSignReviseWH', 'RentSignReverseWH', '000100090047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentSignReviseWH', NULL),
('MENU_RentSignTip', 'RentSignTip', 'RentSignTip', '000100090048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentSignning', 'RentSignning', 'RentSignning', '000100090049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentSignning', NULL),
('MENU_RentSignningStorp', 'RentSignningStorp', 'RentSignningStorp', '000100090050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentSignningStorp', NULL),
('MENU_RentSplitMerge', 'RentSplitMerge', 'RentSplitMerge', '000100090051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RentSplitMerge', NULL),
('MENU_RentTable', 'RentTable', 'RentTable', '000100090052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RentUnPayTip', 'RentUnPayTip', 'RentUnPayTip', '000100090053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RoomArchives', 'RoomArchives', 'RoomArchives', '000100090054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_RoomRentPublish', 'RoomRentPublish', 'Room', '000100090055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_RoomRentPublish', NULL),
('MENU_SaleBuildingProjectTotal', 'SaleBuildingProjectTotal', 'SaleBuildingProjectTotal', '000100090056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_SalesCustomerFollowStat', 'SalesCustomerFollowStat', 'SalesCustomerFollowStat', '000100090057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_ServiceProfile', 'ServiceProfile', 'ServiceProfile', '000100090058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_ShopsRentGlanceList', 'ShopsRentGlanceList', 'ShopsRentGlanceList', '000100090059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL),
('MENU_SubscribeContractSheet', 'SubscribeContractSheet', 'SubscribeContractSheet', '000100090060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_011_businessandpropertyman', 'MA_VirtualMain', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_calculate', 'calculate', '自动计算', 'calculate', 0, 0, NULL),
('MAC_reRent', 'reRent', '续租', 'reRent', 0, 0, NULL),
('MAC_unCloseContract', 'unCloseContract', '反终止合同', 'unCloseContract', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_ReceivableMoney_calculate', 12, 0, 1, 1, 'MAC_calculate', 'MUM_ReceivableMoney'),
('MAA_RentSignning_reRent', 12, 0, 1, 1, 'MAC_reRent', 'MUM_RentSignning'),
('MAA_RentSignning_unCloseContract', 13, 0, 1, 1, 'MAC_unCloseContract', 'MUM_RentSignning'),
('MAA_RoomRentPublish_publish', 12, 0, 1, 1, 'MAC_publish', 'MUM_RoomRentPublish'),
('MAA_RoomRentPublish_recall', 13, 0, 1, 1, 'MAC_recall', 'MUM_RoomRentPublish');

-- the operations the screens' own code handles that the block above leaves out. Field events (MUIEvent of the value-changed
-- kind on the UI item of the field they follow: the project's item of the screen's choices UI, else an item of an
-- event-carrier UI of the screen's UI main), each re-rendering the form as its code fills it; form buttons with the inputs
-- of the parameters their code reads (saveReceiveMoney's receivable, ReceivableMoney's generation page: saveCalculate's
-- calculateMethod, the buildings' or check-ins' oids selOids that setCalBuildingLine and setCalHouseLine both read, one
-- input for both), RentSignning's refreshEdit (刷新 with reRent) and its calculate on the picked lease (isoverride).
-- The others have none (README).
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_refreshEdit', 'refreshEdit', 'refreshEdit', 'refreshEdit', 0, 0, NULL),
('MAC_saveCalculate', 'saveCalculate', '生成应收款', 'saveCalculate', 0, 0, NULL),
('MAC_saveReceiveMoney', 'saveReceiveMoney', '保存应收款', 'saveReceiveMoney', 0, 0, NULL),
('MAC_setCalBuildingLine', 'setCalBuildingLine', '选择楼栋', 'setCalBuildingLine', 0, 0, NULL),
('MAC_setCalHouseLine', 'setCalHouseLine', '选择入住', 'setCalHouseLine', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CustomerLiving_saveReceiveMoney', 'CustomerLiving_saveReceiveMoney', '保存应收款', 1, 0, NULL, NULL),
('MUI_ReceivableMoney_saveCalculate', 'ReceivableMoney_saveCalculate', '生成应收款', 1, 0, NULL, NULL),
('MUI_ReceivableMoney_setCalBuildingLine', 'ReceivableMoney_setCalBuildingLine', '选择楼栋', 1, 0, NULL, NULL),
('MUI_RentSignning_calculate', 'RentSignning_calculate', 'calculate', 1, 0, NULL, NULL),
('MUI_RentSignning_refreshEdit', 'RentSignning_refreshEdit', 'refreshEdit', 1, 0, NULL, NULL),
('MUI_RentSignning_saveReceiveMoney', 'RentSignning_saveReceiveMoney', '保存应收款', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CustomerLiving_saveReceiveMoney_oid', 'oid', 1, '应收款(修改时)', 'oid', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_feeStardOid', 'feeStardOid', 1, '收费标准', 'feeStardOid', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_receivingDate', 'receivingDate', 1, '应收日期', 'receivingDate', 3, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_unitPrice', 'unitPrice', 1, '单价', 'unitPrice', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_num', 'num', 1, '数量', 'num', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_recivingMoney', 'recivingMoney', 1, '应收金额', 'recivingMoney', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_beginDate', 'beginDate', 1, '计费开始日期', 'beginDate', 3, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_endDate', 'endDate', 1, '计费结束日期', 'endDate', 3, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_remark', 'remark', 1, '备注', 'remark', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_CustomerLiving_saveReceiveMoney_calcReduceMoney', 'calcReduceMoney', 1, '减免金额', 'calcReduceMoney', 7, 0, 0, 'MUI_CustomerLiving_saveReceiveMoney'),
('MUII_ReceivableMoney_saveCalculate_calculateMethod', 'calculateMethod', 1, '生成方式(calAll 全部, calBuilding 按楼栋, calHouse 按房屋)', 'calculateMethod', 7, 0, 0, 'MUI_ReceivableMoney_saveCalculate'),
('MUII_ReceivableMoney_setCalBuildingLine_selOids', 'selOids', 1, '所选楼栋或入住(oid, 逗号分隔)', 'selOids', 7, 0, 0, 'MUI_ReceivableMoney_setCalBuildingLine'),
('MUII_RentSignning_calculate_isoverride', 'isoverride', 1, '覆盖已有应收(1)', 'isoverride', 7, 0, 0, 'MUI_RentSignning_calculate'),
('MUII_RentSignning_refreshEdit_reRent', 'reRent', 1, '续租', 'reRent', 12, 0, 0, 'MUI_RentSignning_refreshEdit'),
('MUII_RentSignning_saveReceiveMoney_oid', 'oid', 1, '应收款(修改时)', 'oid', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_feeStardOid', 'feeStardOid', 1, '收费标准', 'feeStardOid', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_receivingDate', 'receivingDate', 1, '应收日期', 'receivingDate', 3, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_unitPrice', 'unitPrice', 1, '单价', 'unitPrice', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_num', 'num', 1, '数量', 'num', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_recivingMoney', 'recivingMoney', 1, '应收金额', 'recivingMoney', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_beginDate', 'beginDate', 1, '计费开始日期', 'beginDate', 3, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_endDate', 'endDate', 1, '计费结束日期', 'endDate', 3, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_remark', 'remark', 1, '备注', 'remark', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney'),
('MUII_RentSignning_saveReceiveMoney_calcReduceMoney', 'calcReduceMoney', 1, '减免金额', 'calcReduceMoney', 7, 0, 0, 'MUI_RentSignning_saveReceiveMoney');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_CustomerLiving_saveReceiveMoney', 30, 0, 1, 2, 'MAC_saveReceiveMoney', 'MUM_CustomerLiving', 'MUI_CustomerLiving_saveReceiveMoney'),
('MAA_ReceivableMoney_saveCalculate', 30, 0, 1, 2, 'MAC_saveCalculate', 'MUM_ReceivableMoney', 'MUI_ReceivableMoney_saveCalculate'),
('MAA_ReceivableMoney_setCalBuildingLine', 31, 0, 1, 2, 'MAC_setCalBuildingLine', 'MUM_ReceivableMoney', 'MUI_ReceivableMoney_setCalBuildingLine'),
('MAA_ReceivableMoney_setCalHouseLine', 32, 0, 1, 2, 'MAC_setCalHouseLine', 'MUM_ReceivableMoney', NULL),
('MAA_RentSignning_calculate', 30, 0, 1, 1, 'MAC_calculate', 'MUM_RentSignning', 'MUI_RentSignning_calculate'),
('MAA_RentSignning_refreshEdit', 31, 0, 1, 2, 'MAC_refreshEdit', 'MUM_RentSignning', 'MUI_RentSignning_refreshEdit'),
('MAA_RentSignning_saveReceiveMoney', 32, 0, 1, 2, 'MAC_saveReceiveMoney', 'MUM_RentSignning', 'MUI_RentSignning_saveReceiveMoney');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_CustomerLiving_events', 'CustomerLiving_events', 'CustomerLiving 字段事件', 1, 0, NULL, 'MUM_CustomerLiving'),
('MUI_CustomerReturnHouse_events', 'CustomerReturnHouse_events', 'CustomerReturnHouse 字段事件', 1, 0, NULL, 'MUM_CustomerReturnHouse'),
('MUI_FeeStandardDefine_events', 'FeeStandardDefine_events', 'FeeStandardDefine 字段事件', 1, 0, NULL, 'MUM_FeeStandardDefine'),
('MUI_FeeStandardModel_events', 'FeeStandardModel_events', 'FeeStandardModel 字段事件', 1, 0, NULL, 'MUM_FeeStandardModel'),
('MUI_ReceivableMoney_events', 'ReceivableMoney_events', 'ReceivableMoney 字段事件', 1, 0, NULL, 'MUM_ReceivableMoney'),
('MUI_ReduceApply_events', 'ReduceApply_events', 'ReduceApply 字段事件', 1, 0, NULL, 'MUM_ReduceApply'),
('MUI_RentMoneyDiscountApp_events', 'RentMoneyDiscountApp_events', 'RentMoneyDiscountApp 字段事件', 1, 0, NULL, 'MUM_RentMoneyDiscountApp'),
('MUI_RentSignning_events', 'RentSignning_events', 'RentSignning 字段事件', 1, 0, NULL, 'MUM_RentSignning'),
('MUI_RentSignningStorp_events', 'RentSignningStorp_events', 'RentSignningStorp 字段事件', 1, 0, NULL, 'MUM_RentSignningStorp'),
('MUI_RentSplitMerge_events', 'RentSplitMerge_events', 'RentSplitMerge 字段事件', 1, 0, NULL, 'MUM_RentSplitMerge');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_CustomerLiving_livingType', 'livingType', 1, '租售类型', 'oprValueObject.livingType', 'MPR_CustomerLiving_livingType', 7, 0, 0, 'MUI_CustomerLiving_events'),
('MUII_CustomerLiving_contract', 'contract', 1, '合同', 'oprValueObject.contract', 'MPR_CustomerLiving_contract', 7, 0, 0, 'MUI_CustomerLiving_events'),
('MUII_CustomerLiving_customer', 'customer', 1, '客户', 'oprValueObject.customer', 'MPR_CustomerLiving_customer', 7, 0, 0, 'MUI_CustomerLiving_events'),
('MUII_CustomerLiving_housingID', 'housingID', 1, '房屋', 'oprValueObject.housingID', 'MPR_CustomerLiving_housingID', 7, 0, 0, 'MUI_CustomerLiving_events'),
('MUII_CustomerReturnHouse_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_CustomerReturnHouse_company', 7, 0, 0, 'MUI_CustomerReturnHouse_events'),
('MUII_CustomerReturnHouse_type', 'type', 1, '类型', 'oprValueObject.type', 'MPR_CustomerReturnHouse_type', 7, 0, 0, 'MUI_CustomerReturnHouse_events'),
('MUII_CustomerReturnHouse_customerLiving', 'customerLiving', 1, '入住', 'oprValueObject.customerLiving', 'MPR_CustomerReturnHouse_customerLiving', 7, 0, 0, 'MUI_CustomerReturnHouse_events'),
('MUII_CustomerReturnHouse_room', 'room', 1, '房屋', 'oprValueObject.room', 'MPR_CustomerReturnHouse_room', 7, 0, 0, 'MUI_CustomerReturnHouse_events'),
('MUII_FeeStandardDefine_feeName', 'feeName', 1, '款项名称', 'oprValueObject.feeName', 'MPR_FeeStandardDefine_feeName', 7, 0, 0, 'MUI_FeeStandardDefine_events'),
('MUII_FeeStandardModel_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_FeeStandardModel_project', 7, 0, 0, 'MUI_FeeStandardModel_events'),
('MUII_ReceivableMoney_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ReceivableMoney_company', 7, 0, 0, 'MUI_ReceivableMoney_events'),
('MUII_ReceivableMoney_type', 'type', 1, '类型', 'oprValueObject.type', 'MPR_ReceivableMoney_type', 7, 0, 0, 'MUI_ReceivableMoney_events'),
('MUII_ReceivableMoney_contract', 'contract', 1, '合同', 'oprValueObject.contract', 'MPR_ReceivableMoney_contract', 7, 0, 0, 'MUI_ReceivableMoney_events'),
('MUII_ReduceApply_type', 'type', 1, '类型', 'oprValueObject.type', 'MPR_ReduceApply_type', 7, 0, 0, 'MUI_ReduceApply_events'),
('MUII_ReduceApply_complaintID', 'complaintID', 1, '投诉', 'oprValueObject.complaintID', 'MPR_ReduceApply_complaintID', 7, 0, 0, 'MUI_ReduceApply_events'),
('MUII_ReduceApply_contractID', 'contractID', 1, '合同', 'oprValueObject.contractID', 'MPR_ReduceApply_contractID', 7, 0, 0, 'MUI_ReduceApply_events'),
('MUII_ReduceApply_customer', 'customer', 1, '客户', 'oprValueObject.customer', 'MPR_ReduceApply_customer', 7, 0, 0, 'MUI_ReduceApply_events'),
('MUII_RentMoneyDiscountApp_saleOpporunity', 'saleOpporunity', 1, '销售机会', 'oprValueObject.saleOpporunity', 'MPR_RentMoneyDiscountApp_saleOpporunity', 7, 0, 0, 'MUI_RentMoneyDiscountApp_events'),
('MUII_RentSignning_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_RentSignning_company', 7, 0, 0, 'MUI_RentSignning_events'),
('MUII_RentSignning_saleOpporunity', 'saleOpporunity', 1, '销售机会', 'oprValueObject.saleOpporunity', 'MPR_RentSignning_saleOpporunity', 7, 0, 0, 'MUI_RentSignning_events'),
('MUII_RentSignningStorp_signning', 'signning', 1, '租赁合同', 'oprValueObject.signning', 'MPR_RentSignningStorp_signning', 7, 0, 0, 'MUI_RentSignningStorp_events'),
('MUII_RentSplitMerge_building', 'building', 1, '楼栋', 'oprValueObject.building', 'MPR_RentSplitMerge_building', 7, 0, 0, 'MUI_RentSplitMerge_events'),
('MUII_RentSplitMerge_room', 'room', 1, '房屋', 'oprValueObject.room', 'MPR_RentSplitMerge_room', 7, 0, 0, 'MUI_RentSplitMerge_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_CustomerLiving_changeLivingType', 'changeLivingType', 'changeLivingType', 1),
('MUE_CustomerLiving_setDataByContract', 'setDataByContract', 'setDataByContract', 1),
('MUE_CustomerLiving_setDataByCustomer', 'setDataByCustomer', 'setDataByCustomer', 1),
('MUE_CustomerLiving_setHousingData', 'setHousingData', 'setHousingData', 1),
('MUE_CustomerReturnHouse_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_CustomerReturnHouse_changeProject', 'changeProject', 'changeProject', 1),
('MUE_CustomerReturnHouse_changeType', 'changeType', 'changeType', 1),
('MUE_CustomerReturnHouse_setByCusLiving', 'setContentByCusLiving', 'setContentByCusLiving', 1),
('MUE_CustomerReturnHouse_setContentByRoom', 'setContentByRoom', 'setContentByRoom', 1),
('MUE_FeeStandardDefine_setPageAtMeasure', 'setPageAtMeasurementFee', 'setPageAtMeasurementFee', 1),
('MUE_FeeStandardModel_changeProject', 'changeProject', 'changeProject', 1),
('MUE_PropertyDataTransfer_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ReceivableMoney_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ReceivableMoney_changeProject', 'changeProject', 'changeProject', 1),
('MUE_ReceivableMoney_changeType', 'changeType', 'changeType', 1),
('MUE_ReceivableMoney_setDataByContract', 'setDataByContract', 'setDataByContract', 1),
('MUE_ReduceApply_changeType', 'changeType', 'changeType', 1),
('MUE_ReduceApply_getCusHouseByComplaint', 'getCusHouseByComplaint', 'getCusHouseByComplaint', 1),
('MUE_ReduceApply_setDataByContract', 'setDataByContract', 'setDataByContract', 1),
('MUE_ReduceApply_setLineByCustomer', 'setLineByCustomer', 'setLineByCustomer', 1),
('MUE_RentMoneyDiscountApp_changeOpp', 'changeOpp', 'changeOpp', 1),
('MUE_RentPropertyConfig_changeProject', 'changeProject', 'changeProject', 1),
('MUE_RentSignning_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_RentSignning_changeProject', 'changeProject', 'changeProject', 1),
('MUE_RentSignning_getDataByOpport', 'getDataByOpport', 'getDataByOpport', 1),
('MUE_RentSignningStorp_changeSignning', 'changeSignning', 'changeSignning', 1),
('MUE_RentSplitMerge_changeBuilding', 'changeBuilding', 'changeBuilding', 1),
('MUE_RentSplitMerge_changeRoom', 'changeRoom', 'changeRoom', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_CustomerLiving_changeLivingType_livingType', 'MUII_CustomerLiving_livingType', 'MUE_CustomerLiving_changeLivingType'),
('MUER_CustomerLiving_setDataByContract_contract', 'MUII_CustomerLiving_contract', 'MUE_CustomerLiving_setDataByContract'),
('MUER_CustomerLiving_setDataByCustomer_customer', 'MUII_CustomerLiving_customer', 'MUE_CustomerLiving_setDataByCustomer'),
('MUER_CustomerLiving_setHousingData_housingID', 'MUII_CustomerLiving_housingID', 'MUE_CustomerLiving_setHousingData'),
('MUER_CustomerReturnHouse_changeCompany_company', 'MUII_CustomerReturnHouse_company', 'MUE_CustomerReturnHouse_changeCompany'),
('MUER_CustomerReturnHouse_changeProject_project', 'MUII_CustomerReturnHouse_project', 'MUE_CustomerReturnHouse_changeProject'),
('MUER_CustomerReturnHouse_changeType_type', 'MUII_CustomerReturnHouse_type', 'MUE_CustomerReturnHouse_changeType'),
('MUER_CustomerReturnHouse_setContentByCusLiving_customerLiving', 'MUII_CustomerReturnHouse_customerLiving', 'MUE_CustomerReturnHouse_setByCusLiving'),
('MUER_CustomerReturnHouse_setContentByRoom_room', 'MUII_CustomerReturnHouse_room', 'MUE_CustomerReturnHouse_setContentByRoom'),
('MUER_FeeStandardDefine_setPageAtMeasurementFee_feeName', 'MUII_FeeStandardDefine_feeName', 'MUE_FeeStandardDefine_setPageAtMeasure'),
('MUER_FeeStandardModel_changeProject_project', 'MUII_FeeStandardModel_project', 'MUE_FeeStandardModel_changeProject'),
('MUER_PropertyDataTransfer_changeProject_project', 'MUII_PropertyDataTransfer_project', 'MUE_PropertyDataTransfer_changeProject'),
('MUER_ReceivableMoney_changeCompany_company', 'MUII_ReceivableMoney_company', 'MUE_ReceivableMoney_changeCompany'),
('MUER_ReceivableMoney_changeProject_project', 'MUII_ReceivableMoney_project', 'MUE_ReceivableMoney_changeProject'),
('MUER_ReceivableMoney_changeType_type', 'MUII_ReceivableMoney_type', 'MUE_ReceivableMoney_changeType'),
('MUER_ReceivableMoney_setDataByContract_contract', 'MUII_ReceivableMoney_contract', 'MUE_ReceivableMoney_setDataByContract'),
('MUER_ReduceApply_changeType_type', 'MUII_ReduceApply_type', 'MUE_ReduceApply_changeType'),
('MUER_ReduceApply_getCusHouseByComplaint_complaintID', 'MUII_ReduceApply_complaintID', 'MUE_ReduceApply_getCusHouseByComplaint'),
('MUER_ReduceApply_setDataByContract_contractID', 'MUII_ReduceApply_contractID', 'MUE_ReduceApply_setDataByContract'),
('MUER_ReduceApply_setLineByCustomer_customer', 'MUII_ReduceApply_customer', 'MUE_ReduceApply_setLineByCustomer'),
('MUER_RentMoneyDiscountApp_changeOpp_saleOpporunity', 'MUII_RentMoneyDiscountApp_saleOpporunity', 'MUE_RentMoneyDiscountApp_changeOpp'),
('MUER_RentPropertyConfig_changeProject_project', 'MUII_RentPropertyConfig_project', 'MUE_RentPropertyConfig_changeProject'),
('MUER_RentSignning_changeCompany_company', 'MUII_RentSignning_company', 'MUE_RentSignning_changeCompany'),
('MUER_RentSignning_changeProject_project', 'MUII_RentSignning_project', 'MUE_RentSignning_changeProject'),
('MUER_RentSignning_getDataByOpport_saleOpporunity', 'MUII_RentSignning_saleOpporunity', 'MUE_RentSignning_getDataByOpport'),
('MUER_RentSignningStorp_changeSignning_signning', 'MUII_RentSignningStorp_signning', 'MUE_RentSignningStorp_changeSignning'),
('MUER_RentSplitMerge_changeBuilding_building', 'MUII_RentSplitMerge_building', 'MUE_RentSplitMerge_changeBuilding'),
('MUER_RentSplitMerge_changeRoom_room', 'MUII_RentSplitMerge_room', 'MUE_RentSplitMerge_changeRoom');

-- operation parameters that take oids get the generic picker of the class the code looks them up in:
-- saveReceiveMoney's fee standard (FeeStandardDefineVO), one row; setCalBuildingLine's buildings (BuildingVO), several, comma-joined
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_FeeStandardDefine' WHERE FOID IN ('MUII_CustomerLiving_saveReceiveMoney_feeStardOid', 'MUII_RentSignning_saveReceiveMoney_feeStardOid');
UPDATE TMUIITEM SET FLABLE = '楼栋', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Building' WHERE FOID = 'MUII_ReceivableMoney_setCalBuildingLine_selOids';
