-- Screens of 029_projectmanagement: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- A_AttachingRoomType (org.evlaren.projectmanagement.crm.main.A_AttachingRoomTypeMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_AttachingRoomType', 'A_AttachingRoomType', 'AttachingRoomType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttachingRoomType', 'AttachingRoomType_default', 'AttachingRoomType默认方案', 1, 1, 1, 'MC_AttachingRoomType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttachingRoomType_code', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_code', 'code', 'code', 1, 120, 1),
('MQR_AttachingRoomType_name', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_name', 'name', 'name', 1, 120, 2),
('MQR_AttachingRoomType_remark', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AttachingRoomType_project', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_project', 'project', 'project', 1, 120, 4),
('MQR_AttachingRoomType_creator', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_AttachingRoomType_company', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_company', 'company', 'company', 1, 120, 6),
('MQR_AttachingRoomType_status', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AttachingRoomType_code', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_code', 'code', 'code', 8, 1, 1),
('MQC_AttachingRoomType_name', 'MQS_AttachingRoomType', 'MPR_AttachingRoomType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AttachingRoomType_code', 'MPR_AttachingRoomType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_AttachingRoomType', 'A_AttachingRoomType', 'AttachingRoomType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_AttachingRoomType', 'MUM_A_AttachingRoomType', 'MQS_AttachingRoomType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_AttachingRoomType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_AttachingRoomType'),
('MAA_A_AttachingRoomType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_AttachingRoomType');

-- A_Building (org.evlaren.projectmanagement.crm.main.A_BuildingMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Building', 'A_Building', 'Building', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Building', 'Building_default', 'Building默认方案', 1, 1, 1, 'MC_Building');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Building_code', 'MQS_Building', 'MPR_Building_code', 'code', 'code', 1, 120, 1),
('MQR_Building_name', 'MQS_Building', 'MPR_Building_name', 'name', 'name', 1, 120, 2),
('MQR_Building_adress', 'MQS_Building', 'MPR_Building_adress', 'adress', 'adress', 1, 120, 3),
('MQR_Building_browDate', 'MQS_Building', 'MPR_Building_browDate', 'browDate', 'browDate', 1, 120, 4),
('MQR_Building_buildingArea', 'MQS_Building', 'MPR_Building_buildingArea', 'buildingArea', 'buildingArea', 1, 120, 5),
('MQR_Building_completeDate', 'MQS_Building', 'MPR_Building_completeDate', 'completeDate', 'completeDate', 1, 120, 6),
('MQR_Building_joinDate', 'MQS_Building', 'MPR_Building_joinDate', 'joinDate', 'joinDate', 1, 120, 7),
('MQR_Building_outID', 'MQS_Building', 'MPR_Building_outID', 'outID', 'outID', 1, 120, 8),
('MQR_Building_overgroundLayers', 'MQS_Building', 'MPR_Building_overgroundLayers', 'overgroundLayers', 'overgroundLayers', 1, 120, 9),
('MQR_Building_planBrowDate', 'MQS_Building', 'MPR_Building_planBrowDate', 'planBrowDate', 'planBrowDate', 1, 120, 10),
('MQR_Building_planCompleteDate', 'MQS_Building', 'MPR_Building_planCompleteDate', 'planCompleteDate', 'planCompleteDate', 1, 120, 11),
('MQR_Building_planJoinDate', 'MQS_Building', 'MPR_Building_planJoinDate', 'planJoinDate', 'planJoinDate', 1, 120, 12),
('MQR_Building_planStartDate', 'MQS_Building', 'MPR_Building_planStartDate', 'planStartDate', 'planStartDate', 1, 120, 13),
('MQR_Building_remark', 'MQS_Building', 'MPR_Building_remark', 'remark', 'remark', 1, 120, 14),
('MQR_Building_roomQuantity', 'MQS_Building', 'MPR_Building_roomQuantity', 'roomQuantity', 'roomQuantity', 1, 120, 15),
('MQR_Building_startDate', 'MQS_Building', 'MPR_Building_startDate', 'startDate', 'startDate', 1, 120, 16),
('MQR_Building_totalPrice', 'MQS_Building', 'MPR_Building_totalPrice', 'totalPrice', 'totalPrice', 1, 120, 17),
('MQR_Building_undergroundLayers', 'MQS_Building', 'MPR_Building_undergroundLayers', 'undergroundLayers', 'undergroundLayers', 1, 120, 18),
('MQR_Building_unitPrice', 'MQS_Building', 'MPR_Building_unitPrice', 'unitPrice', 'unitPrice', 1, 120, 19),
('MQR_Building_project', 'MQS_Building', 'MPR_Building_project', 'project', 'project', 1, 120, 20),
('MQR_Building_status', 'MQS_Building', 'MPR_Building_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Building_code', 'MQS_Building', 'MPR_Building_code', 'code', 'code', 8, 1, 1),
('MQC_Building_name', 'MQS_Building', 'MPR_Building_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Building_code', 'MPR_Building_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Building', 'A_Building', 'Building', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Building', 'MUM_A_Building', 'MQS_Building');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Building_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Building'),
('MAA_A_Building_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Building'),
('MAA_A_Building_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Building'),
('MAA_A_Building_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Building'),
('MAA_A_Building_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Building'),
('MAA_A_Building_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Building'),
('MAA_A_Building_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Building'),
('MAA_A_Building_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Building'),
('MAA_A_Building_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Building'),
('MAA_A_Building_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Building'),
('MAA_A_Building_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Building');

-- A_CustomerCharacter (org.evlaren.projectmanagement.crm.main.A_CustomerCharacterMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CustomerCharacter', 'A_CustomerCharacter', 'CustomerCharacter', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerCharacter', 'CustomerCharacter_default', 'CustomerCharacter默认方案', 1, 1, 1, 'MC_CustomerCharacter');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerCharacter_code', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_code', 'code', 'code', 1, 120, 1),
('MQR_CustomerCharacter_name', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_name', 'name', 'name', 1, 120, 2),
('MQR_CustomerCharacter_remark', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CustomerCharacter_type', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_type', 'type', 'type', 1, 120, 4),
('MQR_CustomerCharacter_project', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_project', 'project', 'project', 1, 120, 5),
('MQR_CustomerCharacter_creator', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_creator', 'creator', 'creator', 1, 120, 6),
('MQR_CustomerCharacter_company', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_company', 'company', 'company', 1, 120, 7),
('MQR_CustomerCharacter_status', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CustomerCharacter_code', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_code', 'code', 'code', 8, 1, 1),
('MQC_CustomerCharacter_name', 'MQS_CustomerCharacter', 'MPR_CustomerCharacter_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CustomerCharacter_code', 'MPR_CustomerCharacter_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CustomerCharacter', 'A_CustomerCharacter', 'CustomerCharacter', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_CustomerCharacter', 'MUM_A_CustomerCharacter', 'MQS_CustomerCharacter');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CustomerCharacter_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_CustomerCharacter'),
('MAA_A_CustomerCharacter_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_CustomerCharacter');

-- A_FitmentScheme (org.evlaren.projectmanagement.crm.main.A_FitmentSchemeMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_FitmentScheme', 'A_FitmentScheme', 'FitmentScheme', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FitmentScheme', 'FitmentScheme_default', 'FitmentScheme默认方案', 1, 1, 1, 'MC_FitmentScheme');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FitmentScheme_code', 'MQS_FitmentScheme', 'MPR_FitmentScheme_code', 'code', 'code', 1, 120, 1),
('MQR_FitmentScheme_name', 'MQS_FitmentScheme', 'MPR_FitmentScheme_name', 'name', 'name', 1, 120, 2),
('MQR_FitmentScheme_remark', 'MQS_FitmentScheme', 'MPR_FitmentScheme_remark', 'remark', 'remark', 1, 120, 3),
('MQR_FitmentScheme_project', 'MQS_FitmentScheme', 'MPR_FitmentScheme_project', 'project', 'project', 1, 120, 4),
('MQR_FitmentScheme_creator', 'MQS_FitmentScheme', 'MPR_FitmentScheme_creator', 'creator', 'creator', 1, 120, 5),
('MQR_FitmentScheme_company', 'MQS_FitmentScheme', 'MPR_FitmentScheme_company', 'company', 'company', 1, 120, 6),
('MQR_FitmentScheme_status', 'MQS_FitmentScheme', 'MPR_FitmentScheme_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FitmentScheme_code', 'MQS_FitmentScheme', 'MPR_FitmentScheme_code', 'code', 'code', 8, 1, 1),
('MQC_FitmentScheme_name', 'MQS_FitmentScheme', 'MPR_FitmentScheme_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FitmentScheme_code', 'MPR_FitmentScheme_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_FitmentScheme', 'A_FitmentScheme', 'FitmentScheme', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_FitmentScheme', 'MUM_A_FitmentScheme', 'MQS_FitmentScheme');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_FitmentScheme_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_FitmentScheme'),
('MAA_A_FitmentScheme_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_FitmentScheme');

-- A_FitmentStandard (org.evlaren.projectmanagement.crm.main.A_FitmentStandardMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_FitmentStandard', 'A_FitmentStandard', 'FitmentStandard', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_FitmentStandard', 'FitmentStandard_default', 'FitmentStandard默认方案', 1, 1, 1, 'MC_FitmentStandard');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_FitmentStandard_code', 'MQS_FitmentStandard', 'MPR_FitmentStandard_code', 'code', 'code', 1, 120, 1),
('MQR_FitmentStandard_name', 'MQS_FitmentStandard', 'MPR_FitmentStandard_name', 'name', 'name', 1, 120, 2),
('MQR_FitmentStandard_remark', 'MQS_FitmentStandard', 'MPR_FitmentStandard_remark', 'remark', 'remark', 1, 120, 3),
('MQR_FitmentStandard_creator', 'MQS_FitmentStandard', 'MPR_FitmentStandard_creator', 'creator', 'creator', 1, 120, 4),
('MQR_FitmentStandard_company', 'MQS_FitmentStandard', 'MPR_FitmentStandard_company', 'company', 'company', 1, 120, 5),
('MQR_FitmentStandard_status', 'MQS_FitmentStandard', 'MPR_FitmentStandard_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_FitmentStandard_code', 'MQS_FitmentStandard', 'MPR_FitmentStandard_code', 'code', 'code', 8, 1, 1),
('MQC_FitmentStandard_name', 'MQS_FitmentStandard', 'MPR_FitmentStandard_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_FitmentStandard_code', 'MPR_FitmentStandard_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_FitmentStandard', 'A_FitmentStandard', 'FitmentStandard', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_FitmentStandard', 'MUM_A_FitmentStandard', 'MQS_FitmentStandard');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_FitmentStandard_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_FitmentStandard'),
('MAA_A_FitmentStandard_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_FitmentStandard');

-- A_LottoType (org.evlaren.projectmanagement.crm.main.A_LottoTypeMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LottoType', 'A_LottoType', 'LottoType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LottoType', 'LottoType_default', 'LottoType默认方案', 1, 1, 1, 'MC_LottoType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LottoType_code', 'MQS_LottoType', 'MPR_LottoType_code', 'code', 'code', 1, 120, 1),
('MQR_LottoType_name', 'MQS_LottoType', 'MPR_LottoType_name', 'name', 'name', 1, 120, 2),
('MQR_LottoType_remark', 'MQS_LottoType', 'MPR_LottoType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LottoType_moneyName', 'MQS_LottoType', 'MPR_LottoType_moneyName', 'moneyName', 'moneyName', 1, 120, 4),
('MQR_LottoType_project', 'MQS_LottoType', 'MPR_LottoType_project', 'project', 'project', 1, 120, 5),
('MQR_LottoType_creator', 'MQS_LottoType', 'MPR_LottoType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_LottoType_company', 'MQS_LottoType', 'MPR_LottoType_company', 'company', 'company', 1, 120, 7),
('MQR_LottoType_status', 'MQS_LottoType', 'MPR_LottoType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LottoType_code', 'MQS_LottoType', 'MPR_LottoType_code', 'code', 'code', 8, 1, 1),
('MQC_LottoType_name', 'MQS_LottoType', 'MPR_LottoType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LottoType_code', 'MPR_LottoType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LottoType', 'A_LottoType', 'LottoType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_LottoType', 'MUM_A_LottoType', 'MQS_LottoType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LottoType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LottoType'),
('MAA_A_LottoType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LottoType'),
('MAA_A_LottoType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LottoType'),
('MAA_A_LottoType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LottoType'),
('MAA_A_LottoType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LottoType'),
('MAA_A_LottoType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LottoType'),
('MAA_A_LottoType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LottoType');

-- A_MortagageDocument (org.evlaren.projectmanagement.crm.main.A_MortagageDocumentMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_MortagageDocument', 'A_MortagageDocument', 'MortagageDocument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MortagageDocument', 'MortagageDocument_default', 'MortagageDocument默认方案', 1, 1, 1, 'MC_MortagageDocument');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MortagageDocument_code', 'MQS_MortagageDocument', 'MPR_MortagageDocument_code', 'code', 'code', 1, 120, 1),
('MQR_MortagageDocument_name', 'MQS_MortagageDocument', 'MPR_MortagageDocument_name', 'name', 'name', 1, 120, 2),
('MQR_MortagageDocument_remark', 'MQS_MortagageDocument', 'MPR_MortagageDocument_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MortagageDocument_project', 'MQS_MortagageDocument', 'MPR_MortagageDocument_project', 'project', 'project', 1, 120, 4),
('MQR_MortagageDocument_creator', 'MQS_MortagageDocument', 'MPR_MortagageDocument_creator', 'creator', 'creator', 1, 120, 5),
('MQR_MortagageDocument_company', 'MQS_MortagageDocument', 'MPR_MortagageDocument_company', 'company', 'company', 1, 120, 6),
('MQR_MortagageDocument_status', 'MQS_MortagageDocument', 'MPR_MortagageDocument_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MortagageDocument_code', 'MQS_MortagageDocument', 'MPR_MortagageDocument_code', 'code', 'code', 8, 1, 1),
('MQC_MortagageDocument_name', 'MQS_MortagageDocument', 'MPR_MortagageDocument_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MortagageDocument_code', 'MPR_MortagageDocument_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_MortagageDocument', 'A_MortagageDocument', 'MortagageDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_MortagageDocument', 'MUM_A_MortagageDocument', 'MQS_MortagageDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_MortagageDocument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_MortagageDocument'),
('MAA_A_MortagageDocument_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_MortagageDocument');

-- A_OpportunityArea (org.evlaren.projectmanagement.crm.main.A_OpportunityAreaMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_OpportunityArea', 'A_OpportunityArea', 'A_OpportunityArea', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_OpportunityArea', 'A_OpportunityArea', 'A_OpportunityArea', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_A_OpportunityArea', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OpportunityArea_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_find', 3, 0, 1, 1, 'MAC_find', 'MUM_A_OpportunityArea');

-- A_OpportunitySource (org.evlaren.projectmanagement.crm.main.A_OpportunitySourceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_OpportunitySource', 'A_OpportunitySource', 'OpportunitySource', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OpportunitySource', 'OpportunitySource_default', 'OpportunitySource默认方案', 1, 1, 1, 'MC_OpportunitySource');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OpportunitySource_code', 'MQS_OpportunitySource', 'MPR_OpportunitySource_code', 'code', 'code', 1, 120, 1),
('MQR_OpportunitySource_name', 'MQS_OpportunitySource', 'MPR_OpportunitySource_name', 'name', 'name', 1, 120, 2),
('MQR_OpportunitySource_remark', 'MQS_OpportunitySource', 'MPR_OpportunitySource_remark', 'remark', 'remark', 1, 120, 3),
('MQR_OpportunitySource_creator', 'MQS_OpportunitySource', 'MPR_OpportunitySource_creator', 'creator', 'creator', 1, 120, 4),
('MQR_OpportunitySource_company', 'MQS_OpportunitySource', 'MPR_OpportunitySource_company', 'company', 'company', 1, 120, 5),
('MQR_OpportunitySource_status', 'MQS_OpportunitySource', 'MPR_OpportunitySource_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OpportunitySource_code', 'MQS_OpportunitySource', 'MPR_OpportunitySource_code', 'code', 'code', 8, 1, 1),
('MQC_OpportunitySource_name', 'MQS_OpportunitySource', 'MPR_OpportunitySource_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OpportunitySource_code', 'MPR_OpportunitySource_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_OpportunitySource', 'A_OpportunitySource', 'OpportunitySource', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_OpportunitySource', 'MUM_A_OpportunitySource', 'MQS_OpportunitySource');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OpportunitySource_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_OpportunitySource'),
('MAA_A_OpportunitySource_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_OpportunitySource');

-- A_Orientation (org.evlaren.projectmanagement.crm.main.A_OrientationMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Orientation', 'A_Orientation', 'Orientation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Orientation', 'Orientation_default', 'Orientation默认方案', 1, 1, 1, 'MC_Orientation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Orientation_code', 'MQS_Orientation', 'MPR_Orientation_code', 'code', 'code', 1, 120, 1),
('MQR_Orientation_name', 'MQS_Orientation', 'MPR_Orientation_name', 'name', 'name', 1, 120, 2),
('MQR_Orientation_remark', 'MQS_Orientation', 'MPR_Orientation_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Orientation_creator', 'MQS_Orientation', 'MPR_Orientation_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Orientation_company', 'MQS_Orientation', 'MPR_Orientation_company', 'company', 'company', 1, 120, 5),
('MQR_Orientation_status', 'MQS_Orientation', 'MPR_Orientation_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Orientation_code', 'MQS_Orientation', 'MPR_Orientation_code', 'code', 'code', 8, 1, 1),
('MQC_Orientation_name', 'MQS_Orientation', 'MPR_Orientation_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Orientation_code', 'MPR_Orientation_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Orientation', 'A_Orientation', 'Orientation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Orientation', 'MUM_A_Orientation', 'MQS_Orientation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Orientation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Orientation'),
('MAA_A_Orientation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Orientation'),
('MAA_A_Orientation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Orientation'),
('MAA_A_Orientation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Orientation'),
('MAA_A_Orientation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Orientation'),
('MAA_A_Orientation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Orientation'),
('MAA_A_Orientation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Orientation');

-- A_PaymentMode (org.evlaren.projectmanagement.crm.main.A_PaymentModeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_PaymentMode', 'A_PaymentMode', 'PaymentMode', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PaymentMode', 'PaymentMode_default', 'PaymentMode默认方案', 1, 1, 1, 'MC_PaymentMode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PaymentMode_voucherID', 'MQS_PaymentMode', 'MPR_PaymentMode_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PaymentMode_name', 'MQS_PaymentMode', 'MPR_PaymentMode_name', 'name', 'name', 1, 120, 2),
('MQR_PaymentMode_voucherDate', 'MQS_PaymentMode', 'MPR_PaymentMode_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_PaymentMode_enable', 'MQS_PaymentMode', 'MPR_PaymentMode_enable', 'enable', 'enable', 1, 120, 4),
('MQR_PaymentMode_fundAccuracy', 'MQS_PaymentMode', 'MPR_PaymentMode_fundAccuracy', 'fundAccuracy', 'fundAccuracy', 1, 120, 5),
('MQR_PaymentMode_gestorDate', 'MQS_PaymentMode', 'MPR_PaymentMode_gestorDate', 'gestorDate', 'gestorDate', 1, 120, 6),
('MQR_PaymentMode_handler', 'MQS_PaymentMode', 'MPR_PaymentMode_handler', 'handler', 'handler', 1, 120, 7),
('MQR_PaymentMode_loanAccuracy', 'MQS_PaymentMode', 'MPR_PaymentMode_loanAccuracy', 'loanAccuracy', 'loanAccuracy', 1, 120, 8),
('MQR_PaymentMode_remark', 'MQS_PaymentMode', 'MPR_PaymentMode_remark', 'remark', 'remark', 1, 120, 9),
('MQR_PaymentMode_scope', 'MQS_PaymentMode', 'MPR_PaymentMode_scope', 'scope', 'scope', 1, 120, 10),
('MQR_PaymentMode_srcMActivityOid', 'MQS_PaymentMode', 'MPR_PaymentMode_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 11),
('MQR_PaymentMode_srcMClassOid', 'MQS_PaymentMode', 'MPR_PaymentMode_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 12),
('MQR_PaymentMode_srcVoucherID', 'MQS_PaymentMode', 'MPR_PaymentMode_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 13),
('MQR_PaymentMode_srcVoucherOid', 'MQS_PaymentMode', 'MPR_PaymentMode_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 14),
('MQR_PaymentMode_type', 'MQS_PaymentMode', 'MPR_PaymentMode_type', 'type', 'type', 1, 120, 15),
('MQR_PaymentMode_vocherSource', 'MQS_PaymentMode', 'MPR_PaymentMode_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_PaymentMode_buildings', 'MQS_PaymentMode', 'MPR_PaymentMode_buildings', 'buildings', 'buildings', 1, 120, 17),
('MQR_PaymentMode_fundBank', 'MQS_PaymentMode', 'MPR_PaymentMode_fundBank', 'fundBank', 'fundBank', 1, 120, 18),
('MQR_PaymentMode_gestor', 'MQS_PaymentMode', 'MPR_PaymentMode_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_PaymentMode_loanBank', 'MQS_PaymentMode', 'MPR_PaymentMode_loanBank', 'loanBank', 'loanBank', 1, 120, 20),
('MQR_PaymentMode_status', 'MQS_PaymentMode', 'MPR_PaymentMode_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PaymentMode_voucherID', 'MQS_PaymentMode', 'MPR_PaymentMode_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_PaymentMode_name', 'MQS_PaymentMode', 'MPR_PaymentMode_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_PaymentMode', 'A_PaymentMode', 'PaymentMode', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_PaymentMode', 'MUM_A_PaymentMode', 'MQS_PaymentMode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_PaymentMode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_PaymentMode'),
('MAA_A_PaymentMode_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_PaymentMode');

-- A_ProjectParamConfig (org.evlaren.projectmanagement.crm.main.A_ProjectParamConfigMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectParamConfig', 'A_ProjectParamConfig', 'ProjectParamConfig', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectParamConfig', 'ProjectParamConfig_default', 'ProjectParamConfig默认方案', 1, 1, 1, 'MC_ProjectParamConfig');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectParamConfig_code', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectParamConfig_name', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectParamConfig_accountError', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_accountError', 'accountError', 'accountError', 1, 120, 3),
('MQR_ProjectParamConfig_amountPrecision', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 4),
('MQR_ProjectParamConfig_areaSeekingPrecision', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_areaSeekingPrecision', 'areaSeekingPrecision', 'areaSeekingPrecision', 1, 120, 5),
('MQR_ProjectParamConfig_checkOutToPricing', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_checkOutToPricing', 'checkOutToPricing', 'checkOutToPricing', 1, 120, 6),
('MQR_ProjectParamConfig_contractDate', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_contractDate', 'contractDate', 'contractDate', 1, 120, 7),
('MQR_ProjectParamConfig_custNameRepeat', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_custNameRepeat', 'custNameRepeat', 'custNameRepeat', 1, 120, 8),
('MQR_ProjectParamConfig_custTelRepeat', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_custTelRepeat', 'custTelRepeat', 'custTelRepeat', 1, 120, 9),
('MQR_ProjectParamConfig_joinDate', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_joinDate', 'joinDate', 'joinDate', 1, 120, 10),
('MQR_ProjectParamConfig_loanDate', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_loanDate', 'loanDate', 'loanDate', 1, 120, 11),
('MQR_ProjectParamConfig_priceType', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_priceType', 'priceType', 'priceType', 1, 120, 12),
('MQR_ProjectParamConfig_remark', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_remark', 'remark', 'remark', 1, 120, 13),
('MQR_ProjectParamConfig_saledRoomNoPricing', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_saledRoomNoPricing', 'saledRoomNoPricing', 'saledRoomNoPricing', 1, 120, 14),
('MQR_ProjectParamConfig_unitPricePrecision', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_unitPricePrecision', 'unitPricePrecision', 'unitPricePrecision', 1, 120, 15),
('MQR_ProjectParamConfig_unitPriceType', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_unitPriceType', 'unitPriceType', 'unitPriceType', 1, 120, 16),
('MQR_ProjectParamConfig_project', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_project', 'project', 'project', 1, 120, 17),
('MQR_ProjectParamConfig_creator', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ProjectParamConfig_company', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_company', 'company', 'company', 1, 120, 19),
('MQR_ProjectParamConfig_status', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectParamConfig_code', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectParamConfig_name', 'MQS_ProjectParamConfig', 'MPR_ProjectParamConfig_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectParamConfig_code', 'MPR_ProjectParamConfig_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectParamConfig', 'A_ProjectParamConfig', 'ProjectParamConfig', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_ProjectParamConfig', 'MUM_A_ProjectParamConfig', 'MQS_ProjectParamConfig');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectParamConfig_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProjectParamConfig'),
('MAA_A_ProjectParamConfig_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProjectParamConfig');

-- A_ProjectSaleParameter (org.evlaren.projectmanagement.crm.main.A_ProjectSaleParameterMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectSaleParameter', 'A_ProjectSaleParameter', 'ProjectSaleParameter', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectSaleParameter', 'ProjectSaleParameter_default', 'ProjectSaleParameter默认方案', 1, 1, 1, 'MC_ProjectSaleParameter');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectSaleParameter_code', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectSaleParameter_name', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectSaleParameter_advanceMoney', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_advanceMoney', 'advanceMoney', 'advanceMoney', 1, 120, 3),
('MQR_ProjectSaleParameter_agentControl', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_agentControl', 'agentControl', 'agentControl', 1, 120, 4),
('MQR_ProjectSaleParameter_agentRate', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_agentRate', 'agentRate', 'agentRate', 1, 120, 5),
('MQR_ProjectSaleParameter_allowAddOpporunityWhenCustomerIsRepeat', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 'allowAddOpporunityWhenCustomerIsRepeat', 1, 120, 6),
('MQR_ProjectSaleParameter_allowInputContractAmount', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_allowInputContractAmount', 'allowInputContractAmount', 'allowInputContractAmount', 1, 120, 7),
('MQR_ProjectSaleParameter_allowModifyCustomerFirstDateOffset', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 'allowModifyCustomerFirstDateOffset', 1, 120, 8),
('MQR_ProjectSaleParameter_allowModifyDiscount', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_allowModifyDiscount', 'allowModifyDiscount', 'allowModifyDiscount', 1, 120, 9),
('MQR_ProjectSaleParameter_allowSaleMultiProject', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_allowSaleMultiProject', 'allowSaleMultiProject', 'allowSaleMultiProject', 1, 120, 10),
('MQR_ProjectSaleParameter_amountPrecision', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_amountPrecision', 'amountPrecision', 'amountPrecision', 1, 120, 11),
('MQR_ProjectSaleParameter_amountroundingType', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_amountroundingType', 'amountroundingType', 'amountroundingType', 1, 120, 12),
('MQR_ProjectSaleParameter_areaAdjustNewPrice', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_areaAdjustNewPrice', 'areaAdjustNewPrice', 'areaAdjustNewPrice', 1, 120, 13),
('MQR_ProjectSaleParameter_areaPresision', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_areaPresision', 'areaPresision', 'areaPresision', 1, 120, 14),
('MQR_ProjectSaleParameter_autoCalDiscount', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_autoCalDiscount', 'autoCalDiscount', 'autoCalDiscount', 1, 120, 15),
('MQR_ProjectSaleParameter_canNotModifyCustomer', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_canNotModifyCustomer', 'canNotModifyCustomer', 'canNotModifyCustomer', 1, 120, 16),
('MQR_ProjectSaleParameter_cannelFilingTip', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_cannelFilingTip', 'cannelFilingTip', 'cannelFilingTip', 1, 120, 17),
('MQR_ProjectSaleParameter_cashUrl', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_cashUrl', 'cashUrl', 'cashUrl', 1, 120, 18),
('MQR_ProjectSaleParameter_channelCheckContacts', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_channelCheckContacts', 'channelCheckContacts', 'channelCheckContacts', 1, 120, 19),
('MQR_ProjectSaleParameter_checkContact', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_checkContact', 'checkContact', 'checkContact', 1, 120, 20),
('MQR_ProjectSaleParameter_status', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectSaleParameter_code', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectSaleParameter_name', 'MQS_ProjectSaleParameter', 'MPR_ProjectSaleParameter_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectSaleParameter_code', 'MPR_ProjectSaleParameter_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectSaleParameter', 'A_ProjectSaleParameter', 'ProjectSaleParameter', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_ProjectSaleParameter', 'MUM_A_ProjectSaleParameter', 'MQS_ProjectSaleParameter');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectSaleParameter_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProjectSaleParameter'),
('MAA_A_ProjectSaleParameter_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProjectSaleParameter');

-- A_Room (org.evlaren.projectmanagement.crm.main.A_RoomMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Room', 'A_Room', '户室＋', 0);
UPDATE TMACTIVITY SET FMCLASS = 'MC_Room', FMUIMAIN = 'MUM_A_Room', FMQUERYSCHEME = 'MQS_Room', FMPACKAGE = 'MK_org_evlaren_projectmanagement_crm', FVISIBLE = 1 WHERE FOID = 'MA_A_Room';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Room_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Room'),
('MAA_A_Room_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Room'),
('MAA_A_Room_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Room'),
('MAA_A_Room_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Room'),
('MAA_A_Room_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Room'),
('MAA_A_Room_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Room'),
('MAA_A_Room_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Room'),
('MAA_A_Room_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Room'),
('MAA_A_Room_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Room'),
('MAA_A_Room_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Room'),
('MAA_A_Room_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Room');

-- A_RoomModelCat (org.evlaren.projectmanagement.crm.main.A_RoomModelCatMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RoomModelCat', 'A_RoomModelCat', 'RoomModelCat', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomModelCat', 'RoomModelCat_default', 'RoomModelCat默认方案', 1, 1, 1, 'MC_RoomModelCat');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomModelCat_code', 'MQS_RoomModelCat', 'MPR_RoomModelCat_code', 'code', 'code', 1, 120, 1),
('MQR_RoomModelCat_name', 'MQS_RoomModelCat', 'MPR_RoomModelCat_name', 'name', 'name', 1, 120, 2),
('MQR_RoomModelCat_remark', 'MQS_RoomModelCat', 'MPR_RoomModelCat_remark', 'remark', 'remark', 1, 120, 3),
('MQR_RoomModelCat_creator', 'MQS_RoomModelCat', 'MPR_RoomModelCat_creator', 'creator', 'creator', 1, 120, 4),
('MQR_RoomModelCat_company', 'MQS_RoomModelCat', 'MPR_RoomModelCat_company', 'company', 'company', 1, 120, 5),
('MQR_RoomModelCat_status', 'MQS_RoomModelCat', 'MPR_RoomModelCat_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomModelCat_code', 'MQS_RoomModelCat', 'MPR_RoomModelCat_code', 'code', 'code', 8, 1, 1),
('MQC_RoomModelCat_name', 'MQS_RoomModelCat', 'MPR_RoomModelCat_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RoomModelCat_code', 'MPR_RoomModelCat_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RoomModelCat', 'A_RoomModelCat', 'RoomModelCat', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_RoomModelCat', 'MUM_A_RoomModelCat', 'MQS_RoomModelCat');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RoomModelCat_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RoomModelCat'),
('MAA_A_RoomModelCat_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RoomModelCat');

-- A_RoomModel (org.evlaren.projectmanagement.crm.main.A_RoomModelMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_RoomModel', 'A_RoomModel', 'RoomModel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RoomModel', 'RoomModel_default', 'RoomModel默认方案', 1, 1, 1, 'MC_RoomModel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RoomModel_code', 'MQS_RoomModel', 'MPR_RoomModel_code', 'code', 'code', 1, 120, 1),
('MQR_RoomModel_name', 'MQS_RoomModel', 'MPR_RoomModel_name', 'name', 'name', 1, 120, 2),
('MQR_RoomModel_buildArea', 'MQS_RoomModel', 'MPR_RoomModel_buildArea', 'buildArea', 'buildArea', 1, 120, 3),
('MQR_RoomModel_image', 'MQS_RoomModel', 'MPR_RoomModel_image', 'image', 'image', 1, 120, 4),
('MQR_RoomModel_innerArea', 'MQS_RoomModel', 'MPR_RoomModel_innerArea', 'innerArea', 'innerArea', 1, 120, 5),
('MQR_RoomModel_remark', 'MQS_RoomModel', 'MPR_RoomModel_remark', 'remark', 'remark', 1, 120, 6),
('MQR_RoomModel_catalogary', 'MQS_RoomModel', 'MPR_RoomModel_catalogary', 'catalogary', 'catalogary', 1, 120, 7),
('MQR_RoomModel_fitmentStandard', 'MQS_RoomModel', 'MPR_RoomModel_fitmentStandard', 'fitmentStandard', 'fitmentStandard', 1, 120, 8),
('MQR_RoomModel_orientation', 'MQS_RoomModel', 'MPR_RoomModel_orientation', 'orientation', 'orientation', 1, 120, 9),
('MQR_RoomModel_project', 'MQS_RoomModel', 'MPR_RoomModel_project', 'project', 'project', 1, 120, 10),
('MQR_RoomModel_sight', 'MQS_RoomModel', 'MPR_RoomModel_sight', 'sight', 'sight', 1, 120, 11),
('MQR_RoomModel_creator', 'MQS_RoomModel', 'MPR_RoomModel_creator', 'creator', 'creator', 1, 120, 12),
('MQR_RoomModel_company', 'MQS_RoomModel', 'MPR_RoomModel_company', 'company', 'company', 1, 120, 13),
('MQR_RoomModel_status', 'MQS_RoomModel', 'MPR_RoomModel_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RoomModel_code', 'MQS_RoomModel', 'MPR_RoomModel_code', 'code', 'code', 8, 1, 1),
('MQC_RoomModel_name', 'MQS_RoomModel', 'MPR_RoomModel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RoomModel_code', 'MPR_RoomModel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_RoomModel', 'A_RoomModel', 'RoomModel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_RoomModel', 'MUM_A_RoomModel', 'MQS_RoomModel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_RoomModel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_RoomModel'),
('MAA_A_RoomModel_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_RoomModel');

-- A_SaleFailureReason (org.evlaren.projectmanagement.crm.main.A_SaleFailureReasonMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleFailureReason', 'A_SaleFailureReason', 'SaleFailureReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleFailureReason', 'SaleFailureReason_default', 'SaleFailureReason默认方案', 1, 1, 1, 'MC_SaleFailureReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleFailureReason_code', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_code', 'code', 'code', 1, 120, 1),
('MQR_SaleFailureReason_name', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_name', 'name', 'name', 1, 120, 2),
('MQR_SaleFailureReason_remark', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SaleFailureReason_project', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_project', 'project', 'project', 1, 120, 4),
('MQR_SaleFailureReason_creator', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SaleFailureReason_company', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_company', 'company', 'company', 1, 120, 6),
('MQR_SaleFailureReason_status', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleFailureReason_code', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_code', 'code', 'code', 8, 1, 1),
('MQC_SaleFailureReason_name', 'MQS_SaleFailureReason', 'MPR_SaleFailureReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleFailureReason_code', 'MPR_SaleFailureReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleFailureReason', 'A_SaleFailureReason', 'SaleFailureReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SaleFailureReason', 'MUM_A_SaleFailureReason', 'MQS_SaleFailureReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleFailureReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleFailureReason'),
('MAA_A_SaleFailureReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleFailureReason');

-- A_SaleFundItem (org.evlaren.projectmanagement.crm.main.A_SaleFundItemMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleFundItem', 'A_SaleFundItem', '交易款项', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleFundItem', 'SaleFundItem_default', 'SaleFundItem默认方案', 1, 1, 1, 'MC_SaleFundItem');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleFundItem_code', 'MQS_SaleFundItem', 'MPR_SaleFundItem_code', 'code', 'code', 1, 120, 1),
('MQR_SaleFundItem_name', 'MQS_SaleFundItem', 'MPR_SaleFundItem_name', 'name', 'name', 1, 120, 2),
('MQR_SaleFundItem_afterDayNum', 'MQS_SaleFundItem', 'MPR_SaleFundItem_afterDayNum', 'afterDayNum', 'afterDayNum', 1, 120, 3),
('MQR_SaleFundItem_amountMark', 'MQS_SaleFundItem', 'MPR_SaleFundItem_amountMark', 'amountMark', 'amountMark', 1, 120, 4),
('MQR_SaleFundItem_amountMarkMoney', 'MQS_SaleFundItem', 'MPR_SaleFundItem_amountMarkMoney', 'amountMarkMoney', 'amountMarkMoney', 1, 120, 5),
('MQR_SaleFundItem_amountMarkValue', 'MQS_SaleFundItem', 'MPR_SaleFundItem_amountMarkValue', 'amountMarkValue', 'amountMarkValue', 1, 120, 6),
('MQR_SaleFundItem_byStages', 'MQS_SaleFundItem', 'MPR_SaleFundItem_byStages', 'byStages', 'byStages', 1, 120, 7),
('MQR_SaleFundItem_catalogory', 'MQS_SaleFundItem', 'MPR_SaleFundItem_catalogory', 'catalogory', 'catalogory', 1, 120, 8),
('MQR_SaleFundItem_dateMark', 'MQS_SaleFundItem', 'MPR_SaleFundItem_dateMark', 'dateMark', 'dateMark', 1, 120, 9),
('MQR_SaleFundItem_dateOffset', 'MQS_SaleFundItem', 'MPR_SaleFundItem_dateOffset', 'dateOffset', 'dateOffset', 1, 120, 10),
('MQR_SaleFundItem_fund', 'MQS_SaleFundItem', 'MPR_SaleFundItem_fund', 'fund', 'fund', 1, 120, 11),
('MQR_SaleFundItem_inExpenseProperty', 'MQS_SaleFundItem', 'MPR_SaleFundItem_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 120, 12),
('MQR_SaleFundItem_inExpenseType', 'MQS_SaleFundItem', 'MPR_SaleFundItem_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 120, 13),
('MQR_SaleFundItem_jump', 'MQS_SaleFundItem', 'MPR_SaleFundItem_jump', 'jump', 'jump', 1, 120, 14),
('MQR_SaleFundItem_jumpPointBase', 'MQS_SaleFundItem', 'MPR_SaleFundItem_jumpPointBase', 'jumpPointBase', 'jumpPointBase', 1, 120, 15),
('MQR_SaleFundItem_level', 'MQS_SaleFundItem', 'MPR_SaleFundItem_level', 'level', 'level', 1, 120, 16),
('MQR_SaleFundItem_measurement', 'MQS_SaleFundItem', 'MPR_SaleFundItem_measurement', 'measurement', 'measurement', 1, 120, 17),
('MQR_SaleFundItem_mortgage', 'MQS_SaleFundItem', 'MPR_SaleFundItem_mortgage', 'mortgage', 'mortgage', 1, 120, 18),
('MQR_SaleFundItem_oneOff', 'MQS_SaleFundItem', 'MPR_SaleFundItem_oneOff', 'oneOff', 'oneOff', 1, 120, 19),
('MQR_SaleFundItem_paymentDate', 'MQS_SaleFundItem', 'MPR_SaleFundItem_paymentDate', 'paymentDate', 'paymentDate', 1, 120, 20),
('MQR_SaleFundItem_status', 'MQS_SaleFundItem', 'MPR_SaleFundItem_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleFundItem_code', 'MQS_SaleFundItem', 'MPR_SaleFundItem_code', 'code', 'code', 8, 1, 1),
('MQC_SaleFundItem_name', 'MQS_SaleFundItem', 'MPR_SaleFundItem_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleFundItem_code', 'MPR_SaleFundItem_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleFundItem', 'A_SaleFundItem', '交易款项', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SaleFundItem', 'MUM_A_SaleFundItem', 'MQS_SaleFundItem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleFundItem_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleFundItem'),
('MAA_A_SaleFundItem_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleFundItem');

-- A_SaleGroup (org.evlaren.projectmanagement.crm.main.A_SaleGroupMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleGroup', 'A_SaleGroup', 'SaleGroup', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleGroup', 'SaleGroup_default', 'SaleGroup默认方案', 1, 1, 1, 'MC_SaleGroup');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleGroup_code', 'MQS_SaleGroup', 'MPR_SaleGroup_code', 'code', 'code', 1, 120, 1),
('MQR_SaleGroup_name', 'MQS_SaleGroup', 'MPR_SaleGroup_name', 'name', 'name', 1, 120, 2),
('MQR_SaleGroup_opporunityType', 'MQS_SaleGroup', 'MPR_SaleGroup_opporunityType', 'opporunityType', 'opporunityType', 1, 120, 3),
('MQR_SaleGroup_publicGroup', 'MQS_SaleGroup', 'MPR_SaleGroup_publicGroup', 'publicGroup', 'publicGroup', 1, 120, 4),
('MQR_SaleGroup_remark', 'MQS_SaleGroup', 'MPR_SaleGroup_remark', 'remark', 'remark', 1, 120, 5),
('MQR_SaleGroup_project', 'MQS_SaleGroup', 'MPR_SaleGroup_project', 'project', 'project', 1, 120, 6),
('MQR_SaleGroup_providerDirectory', 'MQS_SaleGroup', 'MPR_SaleGroup_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 120, 7),
('MQR_SaleGroup_creator', 'MQS_SaleGroup', 'MPR_SaleGroup_creator', 'creator', 'creator', 1, 120, 8),
('MQR_SaleGroup_company', 'MQS_SaleGroup', 'MPR_SaleGroup_company', 'company', 'company', 1, 120, 9),
('MQR_SaleGroup_status', 'MQS_SaleGroup', 'MPR_SaleGroup_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleGroup_code', 'MQS_SaleGroup', 'MPR_SaleGroup_code', 'code', 'code', 8, 1, 1),
('MQC_SaleGroup_name', 'MQS_SaleGroup', 'MPR_SaleGroup_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleGroup_code', 'MPR_SaleGroup_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleGroup', 'A_SaleGroup', 'SaleGroup', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SaleGroup', 'MUM_A_SaleGroup', 'MQS_SaleGroup');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleGroup_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_SaleGroup'),
('MAA_A_SaleGroup_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_SaleGroup');

-- A_SalePlace (org.evlaren.projectmanagement.crm.main.A_SalePlaceMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SalePlace', 'A_SalePlace', 'SalePlace', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SalePlace', 'SalePlace_default', 'SalePlace默认方案', 1, 1, 1, 'MC_SalePlace');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SalePlace_code', 'MQS_SalePlace', 'MPR_SalePlace_code', 'code', 'code', 1, 120, 1),
('MQR_SalePlace_name', 'MQS_SalePlace', 'MPR_SalePlace_name', 'name', 'name', 1, 120, 2),
('MQR_SalePlace_remark', 'MQS_SalePlace', 'MPR_SalePlace_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SalePlace_project', 'MQS_SalePlace', 'MPR_SalePlace_project', 'project', 'project', 1, 120, 4),
('MQR_SalePlace_creator', 'MQS_SalePlace', 'MPR_SalePlace_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SalePlace_company', 'MQS_SalePlace', 'MPR_SalePlace_company', 'company', 'company', 1, 120, 6),
('MQR_SalePlace_status', 'MQS_SalePlace', 'MPR_SalePlace_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SalePlace_code', 'MQS_SalePlace', 'MPR_SalePlace_code', 'code', 'code', 8, 1, 1),
('MQC_SalePlace_name', 'MQS_SalePlace', 'MPR_SalePlace_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SalePlace_code', 'MPR_SalePlace_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SalePlace', 'A_SalePlace', 'SalePlace', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SalePlace', 'MUM_A_SalePlace', 'MQS_SalePlace');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SalePlace_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SalePlace'),
('MAA_A_SalePlace_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SalePlace');

-- A_SaleSucessReason (org.evlaren.projectmanagement.crm.main.A_SaleSucessReasonMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_SaleSucessReason', 'A_SaleSucessReason', '成交原因', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleSucessReason', 'SaleSucessReason_default', 'SaleSucessReason默认方案', 1, 1, 1, 'MC_SaleSucessReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleSucessReason_code', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_code', 'code', 'code', 1, 120, 1),
('MQR_SaleSucessReason_name', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_name', 'name', 'name', 1, 120, 2),
('MQR_SaleSucessReason_remark', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SaleSucessReason_project', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_project', 'project', 'project', 1, 120, 4),
('MQR_SaleSucessReason_creator', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_creator', 'creator', 'creator', 1, 120, 5),
('MQR_SaleSucessReason_company', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_company', 'company', 'company', 1, 120, 6),
('MQR_SaleSucessReason_status', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleSucessReason_code', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_code', 'code', 'code', 8, 1, 1),
('MQC_SaleSucessReason_name', 'MQS_SaleSucessReason', 'MPR_SaleSucessReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SaleSucessReason_code', 'MPR_SaleSucessReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_SaleSucessReason', 'A_SaleSucessReason', '成交原因', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SaleSucessReason', 'MUM_A_SaleSucessReason', 'MQS_SaleSucessReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_SaleSucessReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_SaleSucessReason'),
('MAA_A_SaleSucessReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_SaleSucessReason');

-- A_ServiceFlow (org.evlaren.projectmanagement.crm.main.A_ServiceFlowMain, PHdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ServiceFlow', 'A_ServiceFlow', '服务流程', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceFlow', 'ServiceFlow_default', 'ServiceFlow默认方案', 1, 1, 1, 'MC_ServiceFlow');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceFlow_code', 'MQS_ServiceFlow', 'MPR_ServiceFlow_code', 'code', 'code', 1, 120, 1),
('MQR_ServiceFlow_name', 'MQS_ServiceFlow', 'MPR_ServiceFlow_name', 'name', 'name', 1, 120, 2),
('MQR_ServiceFlow_remark', 'MQS_ServiceFlow', 'MPR_ServiceFlow_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ServiceFlow_serviceType', 'MQS_ServiceFlow', 'MPR_ServiceFlow_serviceType', 'serviceType', 'serviceType', 1, 120, 4),
('MQR_ServiceFlow_project', 'MQS_ServiceFlow', 'MPR_ServiceFlow_project', 'project', 'project', 1, 120, 5),
('MQR_ServiceFlow_creator', 'MQS_ServiceFlow', 'MPR_ServiceFlow_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ServiceFlow_company', 'MQS_ServiceFlow', 'MPR_ServiceFlow_company', 'company', 'company', 1, 120, 7),
('MQR_ServiceFlow_status', 'MQS_ServiceFlow', 'MPR_ServiceFlow_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ServiceFlow_code', 'MQS_ServiceFlow', 'MPR_ServiceFlow_code', 'code', 'code', 8, 1, 1),
('MQC_ServiceFlow_name', 'MQS_ServiceFlow', 'MPR_ServiceFlow_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ServiceFlow_code', 'MPR_ServiceFlow_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ServiceFlow', 'A_ServiceFlow', '服务流程', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_ServiceFlow', 'MUM_A_ServiceFlow', 'MQS_ServiceFlow');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ServiceFlow_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ServiceFlow'),
('MAA_A_ServiceFlow_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ServiceFlow');

-- A_Sight (org.evlaren.projectmanagement.crm.main.A_SightMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Sight', 'A_Sight', 'Sight', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Sight', 'Sight_default', 'Sight默认方案', 1, 1, 1, 'MC_Sight');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Sight_code', 'MQS_Sight', 'MPR_Sight_code', 'code', 'code', 1, 120, 1),
('MQR_Sight_name', 'MQS_Sight', 'MPR_Sight_name', 'name', 'name', 1, 120, 2),
('MQR_Sight_remark', 'MQS_Sight', 'MPR_Sight_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Sight_creator', 'MQS_Sight', 'MPR_Sight_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Sight_company', 'MQS_Sight', 'MPR_Sight_company', 'company', 'company', 1, 120, 5),
('MQR_Sight_status', 'MQS_Sight', 'MPR_Sight_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Sight_code', 'MQS_Sight', 'MPR_Sight_code', 'code', 'code', 8, 1, 1),
('MQC_Sight_name', 'MQS_Sight', 'MPR_Sight_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Sight_code', 'MPR_Sight_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Sight', 'A_Sight', 'Sight', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Sight', 'MUM_A_Sight', 'MQS_Sight');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Sight_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Sight'),
('MAA_A_Sight_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Sight'),
('MAA_A_Sight_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Sight'),
('MAA_A_Sight_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Sight'),
('MAA_A_Sight_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Sight'),
('MAA_A_Sight_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Sight'),
('MAA_A_Sight_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Sight');

-- PropertyHouse (org.evlaren.projectmanagement.crm.main.PropertyHouseMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PropertyHouse', 'PropertyHouse', '物业房屋Main实现类', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PropertyHouse', 'PropertyHouse', '物业房屋Main实现类', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_PropertyHouse', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PropertyHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PropertyHouse'),
('MAA_PropertyHouse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PropertyHouse');

-- RentHouse (org.evlaren.projectmanagement.crm.main.RentHouseMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RentHouse', 'RentHouse', '租金房屋Main实现类', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RentHouse', 'RentHouse', '租金房屋Main实现类', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_RentHouse', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RentHouse_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RentHouse'),
('MAA_RentHouse_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RentHouse'),
('MAA_RentHouse_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RentHouse'),
('MAA_RentHouse_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RentHouse'),
('MAA_RentHouse_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RentHouse'),
('MAA_RentHouse_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RentHouse'),
('MAA_RentHouse_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RentHouse'),
('MAA_RentHouse_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RentHouse'),
('MAA_RentHouse_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RentHouse'),
('MAA_RentHouse_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RentHouse'),
('MAA_RentHouse_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RentHouse');

-- RoomSuper (org.evlaren.projectmanagement.crm.main.RoomSuperMain, PHdBasicDataEditMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RoomSuper', 'RoomSuper', 'Room', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RoomSuper', 'RoomSuper', 'Room', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_Room', 'MUM_RoomSuper', 'MQS_Room');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RoomSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RoomSuper'),
('MAA_RoomSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RoomSuper'),
('MAA_RoomSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RoomSuper'),
('MAA_RoomSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RoomSuper'),
('MAA_RoomSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RoomSuper'),
('MAA_RoomSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RoomSuper'),
('MAA_RoomSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RoomSuper'),
('MAA_RoomSuper_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_RoomSuper'),
('MAA_RoomSuper_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_RoomSuper'),
('MAA_RoomSuper_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_RoomSuper'),
('MAA_RoomSuper_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_RoomSuper');

-- SaleQrCode (org.evlaren.projectmanagement.crm.main.SaleQrCodeMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SaleQrCode', 'SaleQrCode', '二维码', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SaleQrCode', 'SaleQrCode_default', 'SaleQrCode默认方案', 1, 1, 1, 'MC_SaleQrCode');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SaleQrCode_voucherID', 'MQS_SaleQrCode', 'MPR_SaleQrCode_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SaleQrCode_voucherDate', 'MQS_SaleQrCode', 'MPR_SaleQrCode_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SaleQrCode_handler', 'MQS_SaleQrCode', 'MPR_SaleQrCode_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SaleQrCode_number', 'MQS_SaleQrCode', 'MPR_SaleQrCode_number', 'number', 'number', 1, 120, 4),
('MQR_SaleQrCode_remark', 'MQS_SaleQrCode', 'MPR_SaleQrCode_remark', 'remark', 'remark', 1, 120, 5),
('MQR_SaleQrCode_srcMActivityOid', 'MQS_SaleQrCode', 'MPR_SaleQrCode_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_SaleQrCode_srcMClassOid', 'MQS_SaleQrCode', 'MPR_SaleQrCode_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_SaleQrCode_srcVoucherID', 'MQS_SaleQrCode', 'MPR_SaleQrCode_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_SaleQrCode_srcVoucherOid', 'MQS_SaleQrCode', 'MPR_SaleQrCode_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_SaleQrCode_type', 'MQS_SaleQrCode', 'MPR_SaleQrCode_type', 'type', 'type', 1, 120, 10),
('MQR_SaleQrCode_vocherSource', 'MQS_SaleQrCode', 'MPR_SaleQrCode_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_SaleQrCode_gestor', 'MQS_SaleQrCode', 'MPR_SaleQrCode_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_SaleQrCode_project', 'MQS_SaleQrCode', 'MPR_SaleQrCode_project', 'project', 'project', 1, 120, 13),
('MQR_SaleQrCode_creator', 'MQS_SaleQrCode', 'MPR_SaleQrCode_creator', 'creator', 'creator', 1, 120, 14),
('MQR_SaleQrCode_company', 'MQS_SaleQrCode', 'MPR_SaleQrCode_company', 'company', 'company', 1, 120, 15),
('MQR_SaleQrCode_status', 'MQS_SaleQrCode', 'MPR_SaleQrCode_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SaleQrCode_voucherID', 'MQS_SaleQrCode', 'MPR_SaleQrCode_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SaleQrCode', 'SaleQrCode', '二维码', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_crm', 'MC_SaleQrCode', 'MUM_SaleQrCode', 'MQS_SaleQrCode');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SaleQrCode_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SaleQrCode'),
('MAA_SaleQrCode_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SaleQrCode');

-- A_AlterationType (org.evlaren.projectmanagement.projectdata.main.A_AlterationTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_AlterationType', 'A_AlterationType', 'AlterationType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AlterationType', 'AlterationType_default', 'AlterationType默认方案', 1, 1, 1, 'MC_AlterationType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AlterationType_code', 'MQS_AlterationType', 'MPR_AlterationType_code', 'code', 'code', 1, 120, 1),
('MQR_AlterationType_name', 'MQS_AlterationType', 'MPR_AlterationType_name', 'name', 'name', 1, 120, 2),
('MQR_AlterationType_alterationReason', 'MQS_AlterationType', 'MPR_AlterationType_alterationReason', 'alterationReason', 'alterationReason', 1, 120, 3),
('MQR_AlterationType_designChange', 'MQS_AlterationType', 'MPR_AlterationType_designChange', 'designChange', 'designChange', 1, 120, 4),
('MQR_AlterationType_remark', 'MQS_AlterationType', 'MPR_AlterationType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AlterationType_sitevisa', 'MQS_AlterationType', 'MPR_AlterationType_sitevisa', 'sitevisa', 'sitevisa', 1, 120, 6),
('MQR_AlterationType_creator', 'MQS_AlterationType', 'MPR_AlterationType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_AlterationType_company', 'MQS_AlterationType', 'MPR_AlterationType_company', 'company', 'company', 1, 120, 8),
('MQR_AlterationType_status', 'MQS_AlterationType', 'MPR_AlterationType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AlterationType_code', 'MQS_AlterationType', 'MPR_AlterationType_code', 'code', 'code', 8, 1, 1),
('MQC_AlterationType_name', 'MQS_AlterationType', 'MPR_AlterationType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AlterationType_code', 'MPR_AlterationType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_AlterationType', 'A_AlterationType', 'AlterationType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_AlterationType', 'MUM_A_AlterationType', 'MQS_AlterationType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_AlterationType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_AlterationType'),
('MAA_A_AlterationType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_AlterationType');

-- A_ContractCatalog (org.evlaren.projectmanagement.projectdata.main.A_ContractCatalogMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ContractCatalog', 'A_ContractCatalog', 'ContractCatalog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContractCatalog', 'ContractCatalog_default', 'ContractCatalog默认方案', 1, 1, 1, 'MC_ContractCatalog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContractCatalog_code', 'MQS_ContractCatalog', 'MPR_ContractCatalog_code', 'code', 'code', 1, 120, 1),
('MQR_ContractCatalog_name', 'MQS_ContractCatalog', 'MPR_ContractCatalog_name', 'name', 'name', 1, 120, 2),
('MQR_ContractCatalog_leaf', 'MQS_ContractCatalog', 'MPR_ContractCatalog_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_ContractCatalog_projectContract', 'MQS_ContractCatalog', 'MPR_ContractCatalog_projectContract', 'projectContract', 'projectContract', 1, 120, 4),
('MQR_ContractCatalog_remark', 'MQS_ContractCatalog', 'MPR_ContractCatalog_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ContractCatalog_struId', 'MQS_ContractCatalog', 'MPR_ContractCatalog_struId', 'struId', 'struId', 1, 120, 6),
('MQR_ContractCatalog_purchaseDept', 'MQS_ContractCatalog', 'MPR_ContractCatalog_purchaseDept', 'purchaseDept', 'purchaseDept', 1, 120, 7),
('MQR_ContractCatalog_creator', 'MQS_ContractCatalog', 'MPR_ContractCatalog_creator', 'creator', 'creator', 1, 120, 8),
('MQR_ContractCatalog_company', 'MQS_ContractCatalog', 'MPR_ContractCatalog_company', 'company', 'company', 1, 120, 9),
('MQR_ContractCatalog_status', 'MQS_ContractCatalog', 'MPR_ContractCatalog_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContractCatalog_code', 'MQS_ContractCatalog', 'MPR_ContractCatalog_code', 'code', 'code', 8, 1, 1),
('MQC_ContractCatalog_name', 'MQS_ContractCatalog', 'MPR_ContractCatalog_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ContractCatalog', 'A_ContractCatalog', 'ContractCatalog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ContractCatalog', 'MUM_A_ContractCatalog', 'MQS_ContractCatalog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ContractCatalog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ContractCatalog'),
('MAA_A_ContractCatalog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ContractCatalog');

-- A_CounterclaimType (org.evlaren.projectmanagement.projectdata.main.A_CounterclaimTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CounterclaimType', 'A_CounterclaimType', 'CounterclaimType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CounterclaimType', 'CounterclaimType_default', 'CounterclaimType默认方案', 1, 1, 1, 'MC_CounterclaimType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CounterclaimType_code', 'MQS_CounterclaimType', 'MPR_CounterclaimType_code', 'code', 'code', 1, 120, 1),
('MQR_CounterclaimType_name', 'MQS_CounterclaimType', 'MPR_CounterclaimType_name', 'name', 'name', 1, 120, 2),
('MQR_CounterclaimType_remark', 'MQS_CounterclaimType', 'MPR_CounterclaimType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CounterclaimType_creator', 'MQS_CounterclaimType', 'MPR_CounterclaimType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CounterclaimType_company', 'MQS_CounterclaimType', 'MPR_CounterclaimType_company', 'company', 'company', 1, 120, 5),
('MQR_CounterclaimType_status', 'MQS_CounterclaimType', 'MPR_CounterclaimType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CounterclaimType_code', 'MQS_CounterclaimType', 'MPR_CounterclaimType_code', 'code', 'code', 8, 1, 1),
('MQC_CounterclaimType_name', 'MQS_CounterclaimType', 'MPR_CounterclaimType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CounterclaimType_code', 'MPR_CounterclaimType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CounterclaimType', 'A_CounterclaimType', 'CounterclaimType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_CounterclaimType', 'MUM_A_CounterclaimType', 'MQS_CounterclaimType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CounterclaimType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CounterclaimType'),
('MAA_A_CounterclaimType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CounterclaimType');

-- A_PalaverType (org.evlaren.projectmanagement.projectdata.main.A_PalaverTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_PalaverType', 'A_PalaverType', 'PalaverType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PalaverType', 'PalaverType_default', 'PalaverType默认方案', 1, 1, 1, 'MC_PalaverType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PalaverType_code', 'MQS_PalaverType', 'MPR_PalaverType_code', 'code', 'code', 1, 120, 1),
('MQR_PalaverType_name', 'MQS_PalaverType', 'MPR_PalaverType_name', 'name', 'name', 1, 120, 2),
('MQR_PalaverType_remark', 'MQS_PalaverType', 'MPR_PalaverType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PalaverType_creator', 'MQS_PalaverType', 'MPR_PalaverType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PalaverType_company', 'MQS_PalaverType', 'MPR_PalaverType_company', 'company', 'company', 1, 120, 5),
('MQR_PalaverType_status', 'MQS_PalaverType', 'MPR_PalaverType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PalaverType_code', 'MQS_PalaverType', 'MPR_PalaverType_code', 'code', 'code', 8, 1, 1),
('MQC_PalaverType_name', 'MQS_PalaverType', 'MPR_PalaverType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PalaverType_code', 'MPR_PalaverType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_PalaverType', 'A_PalaverType', 'PalaverType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_PalaverType', 'MUM_A_PalaverType', 'MQS_PalaverType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_PalaverType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_PalaverType'),
('MAA_A_PalaverType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_PalaverType');

-- A_PeccancyType (org.evlaren.projectmanagement.projectdata.main.A_PeccancyTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_PeccancyType', 'A_PeccancyType', 'PeccancyType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PeccancyType', 'PeccancyType_default', 'PeccancyType默认方案', 1, 1, 1, 'MC_PeccancyType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PeccancyType_code', 'MQS_PeccancyType', 'MPR_PeccancyType_code', 'code', 'code', 1, 120, 1),
('MQR_PeccancyType_name', 'MQS_PeccancyType', 'MPR_PeccancyType_name', 'name', 'name', 1, 120, 2),
('MQR_PeccancyType_remark', 'MQS_PeccancyType', 'MPR_PeccancyType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_PeccancyType_creator', 'MQS_PeccancyType', 'MPR_PeccancyType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_PeccancyType_company', 'MQS_PeccancyType', 'MPR_PeccancyType_company', 'company', 'company', 1, 120, 5),
('MQR_PeccancyType_status', 'MQS_PeccancyType', 'MPR_PeccancyType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PeccancyType_code', 'MQS_PeccancyType', 'MPR_PeccancyType_code', 'code', 'code', 8, 1, 1),
('MQC_PeccancyType_name', 'MQS_PeccancyType', 'MPR_PeccancyType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_PeccancyType_code', 'MPR_PeccancyType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_PeccancyType', 'A_PeccancyType', 'PeccancyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_PeccancyType', 'MUM_A_PeccancyType', 'MQS_PeccancyType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_PeccancyType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_PeccancyType'),
('MAA_A_PeccancyType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_PeccancyType');

-- ProjectAccount (org.evlaren.projectmanagement.projectdata.main.ProjectAccountMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectAccount', 'ProjectAccount', 'ProjectAccount', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAccount', 'ProjectAccount_default', 'ProjectAccount默认方案', 1, 1, 1, 'MC_ProjectAccount');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAccount_voucherID', 'MQS_ProjectAccount', 'MPR_ProjectAccount_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectAccount_name', 'MQS_ProjectAccount', 'MPR_ProjectAccount_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectAccount_voucherDate', 'MQS_ProjectAccount', 'MPR_ProjectAccount_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProjectAccount_handler', 'MQS_ProjectAccount', 'MPR_ProjectAccount_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectAccount_newVer', 'MQS_ProjectAccount', 'MPR_ProjectAccount_newVer', 'newVer', 'newVer', 1, 120, 5),
('MQR_ProjectAccount_remark', 'MQS_ProjectAccount', 'MPR_ProjectAccount_remark', 'remark', 'remark', 1, 120, 6),
('MQR_ProjectAccount_srcMActivityOid', 'MQS_ProjectAccount', 'MPR_ProjectAccount_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ProjectAccount_srcMClassOid', 'MQS_ProjectAccount', 'MPR_ProjectAccount_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ProjectAccount_srcVoucherID', 'MQS_ProjectAccount', 'MPR_ProjectAccount_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ProjectAccount_srcVoucherOid', 'MQS_ProjectAccount', 'MPR_ProjectAccount_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ProjectAccount_version', 'MQS_ProjectAccount', 'MPR_ProjectAccount_version', 'version', 'version', 1, 120, 11),
('MQR_ProjectAccount_versionNum', 'MQS_ProjectAccount', 'MPR_ProjectAccount_versionNum', 'versionNum', 'versionNum', 1, 120, 12),
('MQR_ProjectAccount_vocherSource', 'MQS_ProjectAccount', 'MPR_ProjectAccount_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_ProjectAccount_gestor', 'MQS_ProjectAccount', 'MPR_ProjectAccount_gestor', 'gestor', 'gestor', 1, 120, 14),
('MQR_ProjectAccount_project', 'MQS_ProjectAccount', 'MPR_ProjectAccount_project', 'project', 'project', 1, 120, 15),
('MQR_ProjectAccount_subject', 'MQS_ProjectAccount', 'MPR_ProjectAccount_subject', 'subject', 'subject', 1, 120, 16),
('MQR_ProjectAccount_creator', 'MQS_ProjectAccount', 'MPR_ProjectAccount_creator', 'creator', 'creator', 1, 120, 17),
('MQR_ProjectAccount_company', 'MQS_ProjectAccount', 'MPR_ProjectAccount_company', 'company', 'company', 1, 120, 18),
('MQR_ProjectAccount_status', 'MQS_ProjectAccount', 'MPR_ProjectAccount_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAccount_voucherID', 'MQS_ProjectAccount', 'MPR_ProjectAccount_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectAccount_name', 'MQS_ProjectAccount', 'MPR_ProjectAccount_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectAccount', 'ProjectAccount', 'ProjectAccount', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ProjectAccount', 'MUM_ProjectAccount', 'MQS_ProjectAccount');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectAccount_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProjectAccount'),
('MAA_ProjectAccount_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProjectAccount');

-- SubjectPrompt (org.evlaren.projectmanagement.projectdata.main.SubjectPromptMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SubjectPrompt', 'SubjectPrompt', 'SubjectPrompt', 0);

-- A_LandInformation (org.evlaren.projectmanagement.projectmanagement.main.A_LandInformationMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_LandInformation', 'A_LandInformation', 'ProjectLandInformation', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectLandInformation', 'ProjectLandInformation_default', 'ProjectLandInformation默认方案', 1, 1, 1, 'MC_ProjectLandInformation');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectLandInformation_code', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectLandInformation_name', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectLandInformation_buildDensity', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_buildDensity', 'buildDensity', 'buildDensity', 1, 120, 3),
('MQR_ProjectLandInformation_buildMax', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_buildMax', 'buildMax', 'buildMax', 1, 120, 4),
('MQR_ProjectLandInformation_businessAir', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_businessAir', 'businessAir', 'businessAir', 1, 120, 5),
('MQR_ProjectLandInformation_businessRatio', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_businessRatio', 'businessRatio', 'businessRatio', 1, 120, 6),
('MQR_ProjectLandInformation_circumBazaar', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_circumBazaar', 'circumBazaar', 'circumBazaar', 1, 120, 7),
('MQR_ProjectLandInformation_communalFacility', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_communalFacility', 'communalFacility', 'communalFacility', 1, 120, 8),
('MQR_ProjectLandInformation_contact', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_contact', 'contact', 'contact', 1, 120, 9),
('MQR_ProjectLandInformation_gathererDate', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_gathererDate', 'gathererDate', 'gathererDate', 1, 120, 10),
('MQR_ProjectLandInformation_infrastructure', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_infrastructure', 'infrastructure', 'infrastructure', 1, 120, 11),
('MQR_ProjectLandInformation_intentionPrice', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_intentionPrice', 'intentionPrice', 'intentionPrice', 1, 120, 12),
('MQR_ProjectLandInformation_introducer', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_introducer', 'introducer', 'introducer', 1, 120, 13),
('MQR_ProjectLandInformation_landAcreage', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_landAcreage', 'landAcreage', 'landAcreage', 1, 120, 14),
('MQR_ProjectLandInformation_landActuality', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_landActuality', 'landActuality', 'landActuality', 1, 120, 15),
('MQR_ProjectLandInformation_landPosition', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_landPosition', 'landPosition', 'landPosition', 1, 120, 16),
('MQR_ProjectLandInformation_landshape', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_landshape', 'landshape', 'landshape', 1, 120, 17),
('MQR_ProjectLandInformation_other', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_other', 'other', 'other', 1, 120, 18),
('MQR_ProjectLandInformation_otherDemand', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_otherDemand', 'otherDemand', 'otherDemand', 1, 120, 19),
('MQR_ProjectLandInformation_otherIndex', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_otherIndex', 'otherIndex', 'otherIndex', 1, 120, 20),
('MQR_ProjectLandInformation_status', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectLandInformation_code', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectLandInformation_name', 'MQS_ProjectLandInformation', 'MPR_ProjectLandInformation_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectLandInformation_code', 'MPR_ProjectLandInformation_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_LandInformation', 'A_LandInformation', 'ProjectLandInformation', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ProjectLandInformation', 'MUM_A_LandInformation', 'MQS_ProjectLandInformation');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_LandInformation_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_LandInformation'),
('MAA_A_LandInformation_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_LandInformation');

-- A_ProjectAnalysisReport (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectAnalysisReportMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectAnalysisReport', 'A_ProjectAnalysisReport', 'ProjectAnalysisReport', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectAnalysisReport', 'ProjectAnalysisReport_default', 'ProjectAnalysisReport默认方案', 1, 1, 1, 'MC_ProjectAnalysisReport');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectAnalysisReport_voucherID', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProjectAnalysisReport_name', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectAnalysisReport_voucherDate', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_ProjectAnalysisReport_handler', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_handler', 'handler', 'handler', 1, 120, 4),
('MQR_ProjectAnalysisReport_remark', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_remark', 'remark', 'remark', 1, 120, 5),
('MQR_ProjectAnalysisReport_remarks', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_remarks', 'remarks', 'remarks', 1, 120, 6),
('MQR_ProjectAnalysisReport_srcMActivityOid', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_ProjectAnalysisReport_srcMClassOid', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_ProjectAnalysisReport_srcVoucherID', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_ProjectAnalysisReport_srcVoucherOid', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_ProjectAnalysisReport_vocherSource', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_ProjectAnalysisReport_gestor', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_ProjectAnalysisReport_landCode', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_landCode', 'landCode', 'landCode', 1, 120, 13),
('MQR_ProjectAnalysisReport_reporter', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_reporter', 'reporter', 'reporter', 1, 120, 14),
('MQR_ProjectAnalysisReport_creator', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_creator', 'creator', 'creator', 1, 120, 15),
('MQR_ProjectAnalysisReport_company', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_company', 'company', 'company', 1, 120, 16),
('MQR_ProjectAnalysisReport_status', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_status', 'status', 'status', 1, 120, 17);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectAnalysisReport_voucherID', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ProjectAnalysisReport_name', 'MQS_ProjectAnalysisReport', 'MPR_ProjectAnalysisReport_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectAnalysisReport', 'A_ProjectAnalysisReport', 'ProjectAnalysisReport', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectdata', 'MC_ProjectAnalysisReport', 'MUM_A_ProjectAnalysisReport', 'MQS_ProjectAnalysisReport');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectAnalysisReport_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ProjectAnalysisReport'),
('MAA_A_ProjectAnalysisReport_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ProjectAnalysisReport');

-- A_ProjectBuyer (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectBuyerMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectBuyer', 'A_ProjectBuyer', 'ProjectPartner', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPartner', 'ProjectPartner_default', 'ProjectPartner默认方案', 1, 1, 1, 'MC_ProjectPartner');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPartner_code', 'MQS_ProjectPartner', 'MPR_ProjectPartner_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectPartner_name', 'MQS_ProjectPartner', 'MPR_ProjectPartner_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectPartner_address', 'MQS_ProjectPartner', 'MPR_ProjectPartner_address', 'address', 'address', 1, 120, 3),
('MQR_ProjectPartner_certificate', 'MQS_ProjectPartner', 'MPR_ProjectPartner_certificate', 'certificate', 'certificate', 1, 120, 4),
('MQR_ProjectPartner_contract', 'MQS_ProjectPartner', 'MPR_ProjectPartner_contract', 'contract', 'contract', 1, 120, 5),
('MQR_ProjectPartner_contructRole', 'MQS_ProjectPartner', 'MPR_ProjectPartner_contructRole', 'contructRole', 'contructRole', 1, 120, 6),
('MQR_ProjectPartner_email', 'MQS_ProjectPartner', 'MPR_ProjectPartner_email', 'email', 'email', 1, 120, 7),
('MQR_ProjectPartner_fax', 'MQS_ProjectPartner', 'MPR_ProjectPartner_fax', 'fax', 'fax', 1, 120, 8),
('MQR_ProjectPartner_mobile', 'MQS_ProjectPartner', 'MPR_ProjectPartner_mobile', 'mobile', 'mobile', 1, 120, 9),
('MQR_ProjectPartner_principal', 'MQS_ProjectPartner', 'MPR_ProjectPartner_principal', 'principal', 'principal', 1, 120, 10),
('MQR_ProjectPartner_remark', 'MQS_ProjectPartner', 'MPR_ProjectPartner_remark', 'remark', 'remark', 1, 120, 11),
('MQR_ProjectPartner_taxNo', 'MQS_ProjectPartner', 'MPR_ProjectPartner_taxNo', 'taxNo', 'taxNo', 1, 120, 12),
('MQR_ProjectPartner_telephone', 'MQS_ProjectPartner', 'MPR_ProjectPartner_telephone', 'telephone', 'telephone', 1, 120, 13),
('MQR_ProjectPartner_zipCode', 'MQS_ProjectPartner', 'MPR_ProjectPartner_zipCode', 'zipCode', 'zipCode', 1, 120, 14),
('MQR_ProjectPartner_aptitude', 'MQS_ProjectPartner', 'MPR_ProjectPartner_aptitude', 'aptitude', 'aptitude', 1, 120, 15),
('MQR_ProjectPartner_bookKeeper', 'MQS_ProjectPartner', 'MPR_ProjectPartner_bookKeeper', 'bookKeeper', 'bookKeeper', 1, 120, 16),
('MQR_ProjectPartner_cashier', 'MQS_ProjectPartner', 'MPR_ProjectPartner_cashier', 'cashier', 'cashier', 1, 120, 17),
('MQR_ProjectPartner_creator', 'MQS_ProjectPartner', 'MPR_ProjectPartner_creator', 'creator', 'creator', 1, 120, 18),
('MQR_ProjectPartner_company', 'MQS_ProjectPartner', 'MPR_ProjectPartner_company', 'company', 'company', 1, 120, 19),
('MQR_ProjectPartner_status', 'MQS_ProjectPartner', 'MPR_ProjectPartner_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPartner_code', 'MQS_ProjectPartner', 'MPR_ProjectPartner_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectPartner_name', 'MQS_ProjectPartner', 'MPR_ProjectPartner_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectPartner_code', 'MPR_ProjectPartner_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectBuyer', 'A_ProjectBuyer', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectBuyer', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectBuyer_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectBuyer'),
('MAA_A_ProjectBuyer_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectBuyer');

-- A_ProjectConstruction (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectConstructionMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectConstruction', 'A_ProjectConstruction', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectConstruction', 'A_ProjectConstruction', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectConstruction', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectConstruction_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectConstruction'),
('MAA_A_ProjectConstruction_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectConstruction');

-- A_ProjectDecompose (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectDecomposeMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectDecompose', 'A_ProjectDecompose', 'Project', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectDecompose', 'A_ProjectDecompose', 'Project', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_Project', 'MUM_A_ProjectDecompose', 'MQS_Project');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectDecompose_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectDecompose'),
('MAA_A_ProjectDecompose_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectDecompose');

-- A_ProjectDesigner (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectDesignerMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectDesigner', 'A_ProjectDesigner', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectDesigner', 'A_ProjectDesigner', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectDesigner', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectDesigner_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectDesigner'),
('MAA_A_ProjectDesigner_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectDesigner');

-- A_ProjectGauger (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectGaugerMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectGauger', 'A_ProjectGauger', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectGauger', 'A_ProjectGauger', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectGauger', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectGauger_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectGauger'),
('MAA_A_ProjectGauger_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectGauger');

-- A_Project (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_Project', 'A_Project', 'Project', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_Project', 'A_Project', 'Project', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_Project', 'MUM_A_Project', 'MQS_Project');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_Project_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_Project'),
('MAA_A_Project_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_Project'),
('MAA_A_Project_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_Project'),
('MAA_A_Project_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_Project'),
('MAA_A_Project_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_Project'),
('MAA_A_Project_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_Project'),
('MAA_A_Project_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_Project'),
('MAA_A_Project_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_A_Project'),
('MAA_A_Project_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_Project'),
('MAA_A_Project_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_Project'),
('MAA_A_Project_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_Project');

-- A_ProjectOtherPartner (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectOtherPartnerMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectOtherPartner', 'A_ProjectOtherPartner', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectOtherPartner', 'A_ProjectOtherPartner', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectOtherPartner', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectOtherPartner_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectOtherPartner'),
('MAA_A_ProjectOtherPartner_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectOtherPartner');

-- A_ProjectPerambulator (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectPerambulatorMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectPerambulator', 'A_ProjectPerambulator', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectPerambulator', 'A_ProjectPerambulator', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectPerambulator', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectPerambulator_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectPerambulator'),
('MAA_A_ProjectPerambulator_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectPerambulator');

-- A_ProjectStaff (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectStaffMain, PGeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectStaff', 'A_ProjectStaff', 'ProjectStaff', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectStaff', 'ProjectStaff_default', 'ProjectStaff默认方案', 1, 1, 1, 'MC_ProjectStaff');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectStaff_code', 'MQS_ProjectStaff', 'MPR_ProjectStaff_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectStaff_name', 'MQS_ProjectStaff', 'MPR_ProjectStaff_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectStaff_email', 'MQS_ProjectStaff', 'MPR_ProjectStaff_email', 'email', 'email', 1, 120, 3),
('MQR_ProjectStaff_isSales', 'MQS_ProjectStaff', 'MPR_ProjectStaff_isSales', 'isSales', 'isSales', 1, 120, 4),
('MQR_ProjectStaff_joinDate', 'MQS_ProjectStaff', 'MPR_ProjectStaff_joinDate', 'joinDate', 'joinDate', 1, 120, 5),
('MQR_ProjectStaff_leaveDate', 'MQS_ProjectStaff', 'MPR_ProjectStaff_leaveDate', 'leaveDate', 'leaveDate', 1, 120, 6),
('MQR_ProjectStaff_leaveReason', 'MQS_ProjectStaff', 'MPR_ProjectStaff_leaveReason', 'leaveReason', 'leaveReason', 1, 120, 7),
('MQR_ProjectStaff_mobile', 'MQS_ProjectStaff', 'MPR_ProjectStaff_mobile', 'mobile', 'mobile', 1, 120, 8),
('MQR_ProjectStaff_projectDept', 'MQS_ProjectStaff', 'MPR_ProjectStaff_projectDept', 'projectDept', 'projectDept', 1, 120, 9),
('MQR_ProjectStaff_projectPosition', 'MQS_ProjectStaff', 'MPR_ProjectStaff_projectPosition', 'projectPosition', 'projectPosition', 1, 120, 10),
('MQR_ProjectStaff_projectStaffStatus', 'MQS_ProjectStaff', 'MPR_ProjectStaff_projectStaffStatus', 'projectStaffStatus', 'projectStaffStatus', 1, 120, 11),
('MQR_ProjectStaff_remark', 'MQS_ProjectStaff', 'MPR_ProjectStaff_remark', 'remark', 'remark', 1, 120, 12),
('MQR_ProjectStaff_telephone', 'MQS_ProjectStaff', 'MPR_ProjectStaff_telephone', 'telephone', 'telephone', 1, 120, 13),
('MQR_ProjectStaff_project', 'MQS_ProjectStaff', 'MPR_ProjectStaff_project', 'project', 'project', 1, 120, 14),
('MQR_ProjectStaff_staff', 'MQS_ProjectStaff', 'MPR_ProjectStaff_staff', 'staff', 'staff', 1, 120, 15),
('MQR_ProjectStaff_creator', 'MQS_ProjectStaff', 'MPR_ProjectStaff_creator', 'creator', 'creator', 1, 120, 16),
('MQR_ProjectStaff_company', 'MQS_ProjectStaff', 'MPR_ProjectStaff_company', 'company', 'company', 1, 120, 17),
('MQR_ProjectStaff_status', 'MQS_ProjectStaff', 'MPR_ProjectStaff_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectStaff_code', 'MQS_ProjectStaff', 'MPR_ProjectStaff_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectStaff_name', 'MQS_ProjectStaff', 'MPR_ProjectStaff_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectStaff_code', 'MPR_ProjectStaff_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectStaff', 'A_ProjectStaff', 'ProjectStaff', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectStaff', 'MUM_A_ProjectStaff', 'MQS_ProjectStaff');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectStaff_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectStaff'),
('MAA_A_ProjectStaff_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectStaff');

-- A_ProjectSupervisory (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectSupervisoryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectSupervisory', 'A_ProjectSupervisory', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectSupervisory', 'A_ProjectSupervisory', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectSupervisory', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectSupervisory_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectSupervisory'),
('MAA_A_ProjectSupervisory_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectSupervisory');

-- A_ProjectSupplier (org.evlaren.projectmanagement.projectmanagement.main.A_ProjectSupplierMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ProjectSupplier', 'A_ProjectSupplier', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ProjectSupplier', 'A_ProjectSupplier', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_A_ProjectSupplier', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ProjectSupplier_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ProjectSupplier'),
('MAA_A_ProjectSupplier_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ProjectSupplier');

-- InvestType (org.evlaren.projectmanagement.projectmanagement.main.InvestTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InvestType', 'InvestType', 'InvestType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InvestType', 'InvestType_default', 'InvestType默认方案', 1, 1, 1, 'MC_InvestType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InvestType_code', 'MQS_InvestType', 'MPR_InvestType_code', 'code', 'code', 1, 120, 1),
('MQR_InvestType_name', 'MQS_InvestType', 'MPR_InvestType_name', 'name', 'name', 1, 120, 2),
('MQR_InvestType_remark', 'MQS_InvestType', 'MPR_InvestType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InvestType_creator', 'MQS_InvestType', 'MPR_InvestType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InvestType_company', 'MQS_InvestType', 'MPR_InvestType_company', 'company', 'company', 1, 120, 5),
('MQR_InvestType_status', 'MQS_InvestType', 'MPR_InvestType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InvestType_code', 'MQS_InvestType', 'MPR_InvestType_code', 'code', 'code', 8, 1, 1),
('MQC_InvestType_name', 'MQS_InvestType', 'MPR_InvestType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InvestType_code', 'MPR_InvestType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InvestType', 'InvestType', 'InvestType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_InvestType', 'MUM_InvestType', 'MQS_InvestType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InvestType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InvestType'),
('MAA_InvestType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InvestType'),
('MAA_InvestType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InvestType'),
('MAA_InvestType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InvestType'),
('MAA_InvestType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InvestType'),
('MAA_InvestType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InvestType'),
('MAA_InvestType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InvestType');

-- ProjectPartnerSuper (org.evlaren.projectmanagement.projectmanagement.main.ProjectPartnerSuperMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPartnerSuper', 'ProjectPartnerSuper', 'ProjectPartner', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPartnerSuper', 'ProjectPartnerSuper', 'ProjectPartner', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPartner', 'MUM_ProjectPartnerSuper', 'MQS_ProjectPartner');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPartnerSuper_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPartnerSuper'),
('MAA_ProjectPartnerSuper_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPartnerSuper');

-- ProjectPhase (org.evlaren.projectmanagement.projectmanagement.main.ProjectPhaseMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectPhase', 'ProjectPhase', 'ProjectPhase', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectPhase', 'ProjectPhase_default', 'ProjectPhase默认方案', 1, 1, 1, 'MC_ProjectPhase');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectPhase_code', 'MQS_ProjectPhase', 'MPR_ProjectPhase_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectPhase_name', 'MQS_ProjectPhase', 'MPR_ProjectPhase_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectPhase_oprProjectStatus', 'MQS_ProjectPhase', 'MPR_ProjectPhase_oprProjectStatus', 'oprProjectStatus', 'oprProjectStatus', 1, 120, 3),
('MQR_ProjectPhase_remark', 'MQS_ProjectPhase', 'MPR_ProjectPhase_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ProjectPhase_creator', 'MQS_ProjectPhase', 'MPR_ProjectPhase_creator', 'creator', 'creator', 1, 120, 5),
('MQR_ProjectPhase_company', 'MQS_ProjectPhase', 'MPR_ProjectPhase_company', 'company', 'company', 1, 120, 6),
('MQR_ProjectPhase_status', 'MQS_ProjectPhase', 'MPR_ProjectPhase_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectPhase_code', 'MQS_ProjectPhase', 'MPR_ProjectPhase_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectPhase_name', 'MQS_ProjectPhase', 'MPR_ProjectPhase_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ProjectPhase_code', 'MPR_ProjectPhase_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectPhase', 'ProjectPhase', 'ProjectPhase', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_projectmanagement', 'MC_ProjectPhase', 'MUM_ProjectPhase', 'MQS_ProjectPhase');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectPhase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectPhase'),
('MAA_ProjectPhase_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectPhase');

-- A_ComplainLevel (org.evlaren.projectmanagement.service.main.A_ComplainLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ComplainLevel', 'A_ComplainLevel', 'ComplainLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ComplainLevel', 'ComplainLevel_default', 'ComplainLevel默认方案', 1, 1, 1, 'MC_ComplainLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ComplainLevel_code', 'MQS_ComplainLevel', 'MPR_ComplainLevel_code', 'code', 'code', 1, 120, 1),
('MQR_ComplainLevel_name', 'MQS_ComplainLevel', 'MPR_ComplainLevel_name', 'name', 'name', 1, 120, 2),
('MQR_ComplainLevel_remark', 'MQS_ComplainLevel', 'MPR_ComplainLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ComplainLevel_creator', 'MQS_ComplainLevel', 'MPR_ComplainLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ComplainLevel_company', 'MQS_ComplainLevel', 'MPR_ComplainLevel_company', 'company', 'company', 1, 120, 5),
('MQR_ComplainLevel_status', 'MQS_ComplainLevel', 'MPR_ComplainLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ComplainLevel_code', 'MQS_ComplainLevel', 'MPR_ComplainLevel_code', 'code', 'code', 8, 1, 1),
('MQC_ComplainLevel_name', 'MQS_ComplainLevel', 'MPR_ComplainLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ComplainLevel_code', 'MPR_ComplainLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ComplainLevel', 'A_ComplainLevel', 'ComplainLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_service', 'MC_ComplainLevel', 'MUM_A_ComplainLevel', 'MQS_ComplainLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ComplainLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ComplainLevel'),
('MAA_A_ComplainLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ComplainLevel');

-- A_CustomerRoom (org.evlaren.projectmanagement.service.main.A_CustomerRoomMain, PGeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CustomerRoom', 'A_CustomerRoom', 'CustomerRoom', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CustomerRoom', 'CustomerRoom_default', 'CustomerRoom默认方案', 1, 1, 1, 'MC_CustomerRoom');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CustomerRoom_customerStatus', 'MQS_CustomerRoom', 'MPR_CustomerRoom_customerStatus', 'customerStatus', 'customerStatus', 1, 120, 1),
('MQR_CustomerRoom_remark', 'MQS_CustomerRoom', 'MPR_CustomerRoom_remark', 'remark', 'remark', 1, 120, 2),
('MQR_CustomerRoom_customer', 'MQS_CustomerRoom', 'MPR_CustomerRoom_customer', 'customer', 'customer', 1, 120, 3),
('MQR_CustomerRoom_project', 'MQS_CustomerRoom', 'MPR_CustomerRoom_project', 'project', 'project', 1, 120, 4),
('MQR_CustomerRoom_room', 'MQS_CustomerRoom', 'MPR_CustomerRoom_room', 'room', 'room', 1, 120, 5),
('MQR_CustomerRoom_creator', 'MQS_CustomerRoom', 'MPR_CustomerRoom_creator', 'creator', 'creator', 1, 120, 6),
('MQR_CustomerRoom_company', 'MQS_CustomerRoom', 'MPR_CustomerRoom_company', 'company', 'company', 1, 120, 7),
('MQR_CustomerRoom_status', 'MQS_CustomerRoom', 'MPR_CustomerRoom_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CustomerRoom', 'A_CustomerRoom', 'CustomerRoom', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_service', 'MC_CustomerRoom', 'MUM_A_CustomerRoom', 'MQS_CustomerRoom');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CustomerRoom_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CustomerRoom'),
('MAA_A_CustomerRoom_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CustomerRoom'),
('MAA_A_CustomerRoom_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CustomerRoom'),
('MAA_A_CustomerRoom_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CustomerRoom'),
('MAA_A_CustomerRoom_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_CustomerRoom');

-- A_ServiceCase (org.evlaren.projectmanagement.service.main.A_ServiceCaseMain, PGeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ServiceCase', 'A_ServiceCase', 'ServiceCase', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceCase', 'ServiceCase_default', 'ServiceCase默认方案', 1, 1, 1, 'MC_ServiceCase');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceCase_project', 'MQS_ServiceCase', 'MPR_ServiceCase_project', 'project', 'project', 1, 120, 1),
('MQR_ServiceCase_creator', 'MQS_ServiceCase', 'MPR_ServiceCase_creator', 'creator', 'creator', 1, 120, 2),
('MQR_ServiceCase_company', 'MQS_ServiceCase', 'MPR_ServiceCase_company', 'company', 'company', 1, 120, 3),
('MQR_ServiceCase_status', 'MQS_ServiceCase', 'MPR_ServiceCase_status', 'status', 'status', 1, 120, 4);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ServiceCase', 'A_ServiceCase', 'ServiceCase', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_service', 'MC_ServiceCase', 'MUM_A_ServiceCase', 'MQS_ServiceCase');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ServiceCase_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ServiceCase'),
('MAA_A_ServiceCase_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ServiceCase');

-- A_ServiceIssuseType (org.evlaren.projectmanagement.service.main.A_ServiceIssuseTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ServiceIssuseType', 'A_ServiceIssuseType', 'ServiceIssuseType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceIssuseType', 'ServiceIssuseType_default', 'ServiceIssuseType默认方案', 1, 1, 1, 'MC_ServiceIssuseType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceIssuseType_code', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_code', 'code', 'code', 1, 120, 1),
('MQR_ServiceIssuseType_name', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_name', 'name', 'name', 1, 120, 2),
('MQR_ServiceIssuseType_leaf', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_ServiceIssuseType_remark', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_ServiceIssuseType_struId', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_ServiceIssuseType_creator', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_ServiceIssuseType_company', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_company', 'company', 'company', 1, 120, 7),
('MQR_ServiceIssuseType_status', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ServiceIssuseType_code', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_code', 'code', 'code', 8, 1, 1),
('MQC_ServiceIssuseType_name', 'MQS_ServiceIssuseType', 'MPR_ServiceIssuseType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ServiceIssuseType', 'A_ServiceIssuseType', 'ServiceIssuseType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_service', 'MC_ServiceIssuseType', 'MUM_A_ServiceIssuseType', 'MQS_ServiceIssuseType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ServiceIssuseType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_ServiceIssuseType'),
('MAA_A_ServiceIssuseType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_ServiceIssuseType');

-- A_ServiceScope (org.evlaren.projectmanagement.service.main.A_ServiceScopeMain, PGeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_ServiceScope', 'A_ServiceScope', 'ServiceScope', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ServiceScope', 'ServiceScope_default', 'ServiceScope默认方案', 1, 1, 1, 'MC_ServiceScope');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ServiceScope_chargeMan', 'MQS_ServiceScope', 'MPR_ServiceScope_chargeMan', 'chargeMan', 'chargeMan', 1, 120, 1),
('MQR_ServiceScope_chargeManTel', 'MQS_ServiceScope', 'MPR_ServiceScope_chargeManTel', 'chargeManTel', 'chargeManTel', 1, 120, 2),
('MQR_ServiceScope_deposit', 'MQS_ServiceScope', 'MPR_ServiceScope_deposit', 'deposit', 'deposit', 1, 120, 3),
('MQR_ServiceScope_depositBalance', 'MQS_ServiceScope', 'MPR_ServiceScope_depositBalance', 'depositBalance', 'depositBalance', 1, 120, 4),
('MQR_ServiceScope_linkMan', 'MQS_ServiceScope', 'MPR_ServiceScope_linkMan', 'linkMan', 'linkMan', 1, 120, 5),
('MQR_ServiceScope_linkManTel', 'MQS_ServiceScope', 'MPR_ServiceScope_linkManTel', 'linkManTel', 'linkManTel', 1, 120, 6),
('MQR_ServiceScope_remark', 'MQS_ServiceScope', 'MPR_ServiceScope_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ServiceScope_serviceScope', 'MQS_ServiceScope', 'MPR_ServiceScope_serviceScope', 'serviceScope', 'serviceScope', 1, 120, 8),
('MQR_ServiceScope_serviceTerm', 'MQS_ServiceScope', 'MPR_ServiceScope_serviceTerm', 'serviceTerm', 'serviceTerm', 1, 120, 9),
('MQR_ServiceScope_project', 'MQS_ServiceScope', 'MPR_ServiceScope_project', 'project', 'project', 1, 120, 10),
('MQR_ServiceScope_projectPartner', 'MQS_ServiceScope', 'MPR_ServiceScope_projectPartner', 'projectPartner', 'projectPartner', 1, 120, 11),
('MQR_ServiceScope_creator', 'MQS_ServiceScope', 'MPR_ServiceScope_creator', 'creator', 'creator', 1, 120, 12),
('MQR_ServiceScope_company', 'MQS_ServiceScope', 'MPR_ServiceScope_company', 'company', 'company', 1, 120, 13),
('MQR_ServiceScope_status', 'MQS_ServiceScope', 'MPR_ServiceScope_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_ServiceScope', 'A_ServiceScope', 'ServiceScope', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_projectmanagement_service', 'MC_ServiceScope', 'MUM_A_ServiceScope', 'MQS_ServiceScope');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_ServiceScope_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_save', 5, 0, 1, 2, 'MAC_save', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_A_ServiceScope');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_029_projectmanagement', '029_projectmanagement', '项目管理', '00010026', 0, 1, 26, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_A_AttachingRoomType', 'A_AttachingRoomType', 'AttachingRoomType', '000100260001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_AttachingRoomType', NULL),
('MENU_A_Building', 'A_Building', 'Building', '000100260002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_Building', NULL),
('MENU_A_CustomerCharacter', 'A_CustomerCharacter', 'CustomerCharacter', '000100260003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_CustomerCharacter', NULL),
('MENU_A_FitmentScheme', 'A_FitmentScheme', 'FitmentScheme', '000100260004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_FitmentScheme', NULL),
('MENU_A_FitmentStandard', 'A_FitmentStandard', 'FitmentStandard', '000100260005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_FitmentStandard', NULL),
('MENU_A_LottoType', 'A_LottoType', 'LottoType', '000100260006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_LottoType', NULL),
('MENU_A_MortagageDocument', 'A_MortagageDocument', 'MortagageDocument', '000100260007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_MortagageDocument', NULL),
('MENU_A_OpportunityArea', 'A_OpportunityArea', 'A_OpportunityArea', '000100260008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_OpportunityArea', NULL),
('MENU_A_OpportunitySource', 'A_OpportunitySource', 'OpportunitySource', '000100260009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_OpportunitySource', NULL),
('MENU_A_Orientation', 'A_Orientation', 'Orientation', '000100260010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_Orientation', NULL),
('MENU_A_PaymentMode', 'A_PaymentMode', 'PaymentMode', '000100260011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_PaymentMode', NULL),
('MENU_A_ProjectParamConfig', 'A_ProjectParamConfig', 'ProjectParamConfig', '000100260012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectParamConfig', NULL),
('MENU_A_ProjectSaleParameter', 'A_ProjectSaleParameter', 'ProjectSaleParameter', '000100260013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectSaleParameter', NULL),
('MENU_A_Room', 'A_Room', '户室＋', '000100260014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_Room', NULL),
('MENU_A_RoomModelCat', 'A_RoomModelCat', 'RoomModelCat', '000100260015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_RoomModelCat', NULL),
('MENU_A_RoomModel', 'A_RoomModel', 'RoomModel', '000100260016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_RoomModel', NULL),
('MENU_A_SaleFailureReason', 'A_SaleFailureReason', 'SaleFailureReason', '000100260017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_SaleFailureReason', NULL),
('MENU_A_SaleFundItem', 'A_SaleFundItem', '交易款项', '000100260018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_SaleFundItem', NULL),
('MENU_A_SaleGroup', 'A_SaleGroup', 'SaleGroup', '000100260019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_SaleGroup', NULL),
('MENU_A_SalePlace', 'A_SalePlace', 'SalePlace', '000100260020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_SalePlace', NULL),
('MENU_A_SaleSucessReason', 'A_SaleSucessReason', '成交原因', '000100260021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_SaleSucessReason', NULL),
('MENU_A_ServiceFlow', 'A_ServiceFlow', '服务流程', '000100260022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ServiceFlow', NULL),
('MENU_A_Sight', 'A_Sight', 'Sight', '000100260023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_Sight', NULL),
('MENU_PropertyHouse', 'PropertyHouse', '物业房屋Main实现类', '000100260024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_PropertyHouse', NULL),
('MENU_RentHouse', 'RentHouse', '租金房屋Main实现类', '000100260025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_RentHouse', NULL),
('MENU_RoomSuper', 'RoomSuper', 'Room', '000100260026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_RoomSuper', NULL),
('MENU_SaleQrCode', 'SaleQrCode', '二维码', '000100260027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_SaleQrCode', NULL),
('MENU_A_AlterationType', 'A_AlterationType', 'AlterationType', '000100260028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_AlterationType', NULL),
('MENU_A_ContractCatalog', 'A_ContractCatalog', 'ContractCatalog', '000100260029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ContractCatalog', NULL),
('MENU_A_CounterclaimType', 'A_CounterclaimType', 'CounterclaimType', '000100260030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_CounterclaimType', NULL),
('MENU_A_PalaverType', 'A_PalaverType', 'PalaverType', '000100260031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_PalaverType', NULL),
('MENU_A_PeccancyType', 'A_PeccancyType', 'PeccancyType', '000100260032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_PeccancyType', NULL),
('MENU_ProjectAccount', 'ProjectAccount', 'ProjectAccount', '000100260033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_ProjectAccount', NULL),
('MENU_SubjectPrompt', 'SubjectPrompt', 'SubjectPrompt', '000100260034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_VirtualMain', NULL),
('MENU_A_LandInformation', 'A_LandInformation', 'ProjectLandInformation', '000100260035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_LandInformation', NULL),
('MENU_A_ProjectAnalysisReport', 'A_ProjectAnalysisReport', 'ProjectAnalysisReport', '000100260036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectAnalysisReport', NULL),
('MENU_A_ProjectBuyer', 'A_ProjectBuyer', 'ProjectPartner', '000100260037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectBuyer', NULL),
('MENU_A_ProjectConstruction', 'A_ProjectConstruction', 'ProjectPartner', '000100260038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectConstruction', NULL),
('MENU_A_ProjectDecompose', 'A_ProjectDecompose', 'Project', '000100260039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectDecompose', NULL),
('MENU_A_ProjectDesigner', 'A_ProjectDesigner', 'ProjectPartner', '000100260040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectDesigner', NULL),
('MENU_A_ProjectGauger', 'A_ProjectGauger', 'ProjectPartner', '000100260041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectGauger', NULL),
('MENU_A_Project', 'A_Project', 'Project', '000100260042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_Project', NULL),
('MENU_A_ProjectOtherPartner', 'A_ProjectOtherPartner', 'ProjectPartner', '000100260043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectOtherPartner', NULL),
('MENU_A_ProjectPerambulator', 'A_ProjectPerambulator', 'ProjectPartner', '000100260044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectPerambulator', NULL),
('MENU_A_ProjectStaff', 'A_ProjectStaff', 'ProjectStaff', '000100260045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectStaff', NULL),
('MENU_A_ProjectSupervisory', 'A_ProjectSupervisory', 'ProjectPartner', '000100260046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectSupervisory', NULL),
('MENU_A_ProjectSupplier', 'A_ProjectSupplier', 'ProjectPartner', '000100260047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ProjectSupplier', NULL),
('MENU_InvestType', 'InvestType', 'InvestType', '000100260048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_InvestType', NULL),
('MENU_ProjectPartnerSuper', 'ProjectPartnerSuper', 'ProjectPartner', '000100260049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_ProjectPartnerSuper', NULL),
('MENU_ProjectPhase', 'ProjectPhase', 'ProjectPhase', '000100260050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_ProjectPhase', NULL),
('MENU_A_ComplainLevel', 'A_ComplainLevel', 'ComplainLevel', '000100260051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ComplainLevel', NULL),
('MENU_A_CustomerRoom', 'A_CustomerRoom', 'CustomerRoom', '000100260052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_CustomerRoom', NULL),
('MENU_A_ServiceCase', 'A_ServiceCase', 'ServiceCase', '000100260053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ServiceCase', NULL),
('MENU_A_ServiceIssuseType', 'A_ServiceIssuseType', 'ServiceIssuseType', '000100260054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ServiceIssuseType', NULL),
('MENU_A_ServiceScope', 'A_ServiceScope', 'ServiceScope', '000100260055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_029_projectmanagement', 'MA_A_ServiceScope', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_importPayment', 'importPayment', 'importPayment', 'importPayment', 0, 0, NULL),
('MAC_closeProject', 'closeProject', '关闭项目', 'closeProject', 0, 0, NULL),
('MAC_closeProjectSave', 'closeProjectSave', 'closeProjectSave', 'closeProjectSave', 0, 0, NULL),
('MAC_projectChangeCompany', 'projectChangeCompany', 'projectChangeCompany', 'projectChangeCompany', 0, 0, NULL),
('MAC_projectChangeProject', 'projectChangeProject', 'projectChangeProject', 'projectChangeProject', 0, 0, NULL),
('MAC_serviceIssuseCheck', 'serviceIssuseCheck', 'serviceIssuseCheck', 'serviceIssuseCheck', 0, 0, NULL),
('MAC_stopSITSelect', 'stopSITSelect', 'stopSITSelect', 'stopSITSelect', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_A_PaymentMode_importPayment', 12, 0, 1, 1, 'MAC_importPayment', 'MUM_A_PaymentMode'),
('MAA_A_Project_closeProject', 12, 0, 1, 1, 'MAC_closeProject', 'MUM_A_Project'),
('MAA_A_Project_closeProjectSave', 13, 0, 1, 2, 'MAC_closeProjectSave', 'MUM_A_Project'),
('MAA_A_Project_projectChangeCompany', 14, 0, 1, 1, 'MAC_projectChangeCompany', 'MUM_A_Project'),
('MAA_A_Project_projectChangeProject', 15, 0, 1, 1, 'MAC_projectChangeProject', 'MUM_A_Project'),
('MAA_A_ServiceScope_serviceIssuseCheck', 10, 0, 1, 2, 'MAC_serviceIssuseCheck', 'MUM_A_ServiceScope'),
('MAA_A_ServiceScope_stopSITSelect', 11, 0, 1, 2, 'MAC_stopSITSelect', 'MUM_A_ServiceScope');

-- the operations of the part's screens that the block above leaves out, each with its control (the code's own model). Field
-- events (MUIEvent of the value-changed kind on the UI item of the field they follow, on an event-carrier UI of the screen's UI
-- main; ProjectAccount's on the items of its project UI MUI_ProjectAccount_1) post the form when their field changes and the
-- code answers the form as it filled it: the land's gatherer (setDepartmentByStaff: the gatherer's department), the payment
-- mode's company and project, the project's total project, develop and marketing flags, the sale parameters' company and
-- project, the project staff's staff, the service scope's project (initDataByPrj), the project account's company and project,
-- the room's building and room model (getRoomModelData: the model's areas, fitment, sight, orientation). A_PaymentMode's
-- savePaymentModeInProject (the picked payment modes copied into a project, the form of importPayment) is a form button with
-- its parameters' inputs, ProjectAccount's own exportToExcel (the edited account's lines) a form button, RoomSuper's batchRoom
-- (批量设置 of rooms) a list button with its parameters' inputs. The fetches, pickers and what the code cannot run have none.
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_savePaymentModeInProject', 'savePaymentModeInProject', 'savePaymentModeInProject', 'savePaymentModeInProject', 0, 0, NULL),
('MAC_batchRoom', 'batchRoom', '批量设置', 'batchRoom', 0, 0, NULL);
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_PaymentMode_savePaymentModeInProject', 'A_PaymentMode_savePaymentModeInProject', 'savePaymentModeInProject', 1, 0, NULL, NULL),
('MUI_RoomSuper_batchRoom', 'RoomSuper_batchRoom', '批量设置', 1, 0, NULL, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_PaymentMode_savePaymentModeInProject_pOid', 'pOid', 1, '引入项目', 'pOid', 7, 0, 0, 'MUI_A_PaymentMode_savePaymentModeInProject'),
('MUII_A_PaymentMode_savePaymentModeInProject_oid', 'oid', 1, '付款方式（oid，逗号分隔）', 'oid', 7, 0, 0, 'MUI_A_PaymentMode_savePaymentModeInProject'),
('MUII_RoomSuper_batchRoom_rooms', 'rooms', 1, '房间（oid，逗号分隔）', 'rooms', 7, 0, 0, 'MUI_RoomSuper_batchRoom'),
('MUII_RoomSuper_batchRoom_data', 'data', 1, '设置（JSON：propertyType、roomModel、fitmentStandard、sight、orientation、image）', 'data', 7, 0, 0, 'MUI_RoomSuper_batchRoom');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_A_PaymentMode_savePaymentModeInProject', 30, 0, 1, 2, 'MAC_savePaymentModeInProject', 'MUM_A_PaymentMode', 'MUI_A_PaymentMode_savePaymentModeInProject'),
('MAA_ProjectAccount_exportToExcel', 30, 0, 1, 2, 'MAC_exportToExcel', 'MUM_ProjectAccount', NULL),
('MAA_RoomSuper_batchRoom', 30, 0, 1, 1, 'MAC_batchRoom', 'MUM_RoomSuper', 'MUI_RoomSuper_batchRoom');
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FISMAINUI, FMCLASS, FMUIMAIN) KEY (FOID) VALUES
('MUI_A_LandInformation_events', 'A_LandInformation_events', 'A_LandInformation 字段事件', 1, 0, NULL, 'MUM_A_LandInformation'),
('MUI_A_PaymentMode_events', 'A_PaymentMode_events', 'A_PaymentMode 字段事件', 1, 0, NULL, 'MUM_A_PaymentMode'),
('MUI_A_Project_events', 'A_Project_events', 'A_Project 字段事件', 1, 0, NULL, 'MUM_A_Project'),
('MUI_A_ProjectSaleParameter_events', 'A_ProjectSaleParameter_events', 'A_ProjectSaleParameter 字段事件', 1, 0, NULL, 'MUM_A_ProjectSaleParameter'),
('MUI_A_ProjectStaff_events', 'A_ProjectStaff_events', 'A_ProjectStaff 字段事件', 1, 0, NULL, 'MUM_A_ProjectStaff'),
('MUI_A_ServiceScope_events', 'A_ServiceScope_events', 'A_ServiceScope 字段事件', 1, 0, NULL, 'MUM_A_ServiceScope'),
('MUI_RoomSuper_events', 'RoomSuper_events', 'RoomSuper 字段事件', 1, 0, NULL, 'MUM_RoomSuper');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMPROPERTY, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_A_LandInformation_gatherer', 'gatherer', 1, '采集人', 'oprValueObject.gatherer', 'MPR_ProjectLandInformation_gatherer', 7, 0, 0, 'MUI_A_LandInformation_events'),
('MUII_A_PaymentMode_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_PaymentMode_company', 7, 0, 0, 'MUI_A_PaymentMode_events'),
('MUII_A_PaymentMode_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_PaymentMode_project', 7, 0, 0, 'MUI_A_PaymentMode_events'),
('MUII_A_Project_totalProject', 'totalProject', 1, '总项目', 'oprValueObject.totalProject', 'MPR_Project_totalProject', 7, 0, 0, 'MUI_A_Project_events'),
('MUII_A_Project_develop', 'develop', 1, 'develop', 'oprValueObject.develop', 'MPR_Project_develop', 7, 0, 0, 'MUI_A_Project_events'),
('MUII_A_Project_marketing', 'marketing', 1, 'marketing', 'oprValueObject.marketing', 'MPR_Project_marketing', 7, 0, 0, 'MUI_A_Project_events'),
('MUII_A_ProjectSaleParameter_company', 'company', 1, '公司', 'oprValueObject.company', 'MPR_ProjectSaleParameter_company', 7, 0, 0, 'MUI_A_ProjectSaleParameter_events'),
('MUII_A_ProjectSaleParameter_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ProjectSaleParameter_project', 7, 0, 0, 'MUI_A_ProjectSaleParameter_events'),
('MUII_A_ProjectStaff_staff', 'staff', 1, '员工', 'oprValueObject.staff', 'MPR_ProjectStaff_staff', 7, 0, 0, 'MUI_A_ProjectStaff_events'),
('MUII_A_ServiceScope_project', 'project', 1, '项目', 'oprValueObject.project', 'MPR_ServiceScope_project', 7, 0, 0, 'MUI_A_ServiceScope_events'),
('MUII_ProjectAccount_company', 'company', 1, '公司', 'company', 'MPR_ProjectAccount_company', 7, 0, 0, 'MUI_ProjectAccount_1'),
('MUII_RoomSuper_building', 'building', 1, 'building', 'oprValueObject.building', 'MPR_Room_building', 7, 0, 0, 'MUI_RoomSuper_events'),
('MUII_RoomSuper_roomModel', 'roomModel', 1, '户型', 'oprValueObject.roomModel', 'MPR_Room_roomModel', 7, 0, 0, 'MUI_RoomSuper_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES
('MUE_A_LandInformation_setDeptByStaff', 'setDepartmentByStaff', 'setDepartmentByStaff', 1),
('MUE_A_PaymentMode_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_A_PaymentMode_changeProject', 'changeProject', 'changeProject', 1),
('MUE_A_Project_changeTotalProject', 'changeTotalProject', 'changeTotalProject', 1),
('MUE_A_Project_changeDevelop', 'changeDevelop', 'changeDevelop', 1),
('MUE_A_Project_changeMarketing', 'changeMarketing', 'changeMarketing', 1),
('MUE_A_ProjectSaleParameter_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_A_ProjectSaleParameter_changeProject', 'changeProject', 'changeProject', 1),
('MUE_A_ProjectStaff_staffChanged', 'staffChanged', '员工改变', 1),
('MUE_A_ServiceScope_initDataByPrj', 'initDataByPrj', 'initDataByPrj', 1),
('MUE_ProjectAccount_changeCompany', 'changeCompany', 'changeCompany', 1),
('MUE_ProjectAccount_changeProject', 'changeProject', 'changeProject', 1),
('MUE_RoomSuper_changeBuilding', 'changeBuilding', 'changeBuilding', 1),
('MUE_RoomSuper_getRoomModelData', 'getRoomModelData', 'getRoomModelData', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_A_LandInformation_setDeptByStaff_gatherer', 'MUII_A_LandInformation_gatherer', 'MUE_A_LandInformation_setDeptByStaff'),
('MUER_A_PaymentMode_changeCompany_company', 'MUII_A_PaymentMode_company', 'MUE_A_PaymentMode_changeCompany'),
('MUER_A_PaymentMode_changeProject_project', 'MUII_A_PaymentMode_project', 'MUE_A_PaymentMode_changeProject'),
('MUER_A_Project_changeTotalProject_totalProject', 'MUII_A_Project_totalProject', 'MUE_A_Project_changeTotalProject'),
('MUER_A_Project_changeDevelop_develop', 'MUII_A_Project_develop', 'MUE_A_Project_changeDevelop'),
('MUER_A_Project_changeMarketing_marketing', 'MUII_A_Project_marketing', 'MUE_A_Project_changeMarketing'),
('MUER_A_ProjectSaleParameter_changeCompany_company', 'MUII_A_ProjectSaleParameter_company', 'MUE_A_ProjectSaleParameter_changeCompany'),
('MUER_A_ProjectSaleParameter_changeProject_project', 'MUII_A_ProjectSaleParameter_project', 'MUE_A_ProjectSaleParameter_changeProject'),
('MUER_A_ProjectStaff_staffChanged_staff', 'MUII_A_ProjectStaff_staff', 'MUE_A_ProjectStaff_staffChanged'),
('MUER_A_ServiceScope_initDataByPrj_project', 'MUII_A_ServiceScope_project', 'MUE_A_ServiceScope_initDataByPrj'),
('MUER_ProjectAccount_changeCompany_company', 'MUII_ProjectAccount_company', 'MUE_ProjectAccount_changeCompany'),
('MUER_ProjectAccount_changeProject_project', 'MUII_ProjectAccount_project', 'MUE_ProjectAccount_changeProject'),
('MUER_RoomSuper_changeBuilding_building', 'MUII_RoomSuper_building', 'MUE_RoomSuper_changeBuilding'),
('MUER_RoomSuper_getRoomModelData_roomModel', 'MUII_RoomSuper_roomModel', 'MUE_RoomSuper_getRoomModelData');

-- the parameters that take oids get the generic picker of the class the code looks them up in (list box 14: several,
-- comma-joined): batchRoom's rooms (Room); savePaymentModeInProject's project pOid (Project, one) and payment modes oid (PaymentMode).
-- That operation takes pOid only among the project choices of the screen's initial data: the payment mode's project a combo box of them
UPDATE TMUIITEM SET FLABLE = '房间', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Room' WHERE FOID = 'MUII_RoomSuper_batchRoom_rooms';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_A_PaymentMode_savePaymentModeInProject_pOid';
UPDATE TMUIITEM SET FLABLE = '付款方式', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_PaymentMode' WHERE FOID = 'MUII_A_PaymentMode_savePaymentModeInProject_oid';
UPDATE TMUIITEM SET FMUICOMPONENTTYPECON = 2, FMQUERYSCHEME = 'MQS_Project' WHERE FOID = 'MUII_A_PaymentMode_project';
