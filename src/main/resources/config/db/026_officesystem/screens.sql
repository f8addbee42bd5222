-- Screens of 026_officesystem: UI mains (TMUIMain, code = xwork action), activities (TMActivity, code = action),
-- their actions (TMActivityAction -> global TMAction), default query schemes of the screens' classes
-- (TMQueryScheme/Result/Condition) and the module menu (TMMENU). See README "Metadata rows".

-- AssetsDisposal (org.evlaren.officesystem.assetsmanagement.main.AssetsDisposalMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetsDisposal', 'AssetsDisposal', 'AssetsDisposal', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AssetsDisposal', 'AssetsDisposal_default', 'AssetsDisposal默认方案', 1, 1, 1, 'MC_AssetsDisposal');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AssetsDisposal_voucherID', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_AssetsDisposal_voucherDate', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_AssetsDisposal_dealPrice', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_dealPrice', 'dealPrice', 'dealPrice', 1, 120, 3),
('MQR_AssetsDisposal_discount', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_discount', 'discount', 'discount', 1, 120, 4),
('MQR_AssetsDisposal_handler', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_handler', 'handler', 'handler', 1, 120, 5),
('MQR_AssetsDisposal_netWorth', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_netWorth', 'netWorth', 'netWorth', 1, 120, 6),
('MQR_AssetsDisposal_newStorageLocation', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_newStorageLocation', 'newStorageLocation', 'newStorageLocation', 1, 120, 7),
('MQR_AssetsDisposal_oldStorageLocation', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_oldStorageLocation', 'oldStorageLocation', 'oldStorageLocation', 1, 120, 8),
('MQR_AssetsDisposal_remark', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_remark', 'remark', 'remark', 1, 120, 9),
('MQR_AssetsDisposal_srcMActivityOid', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_AssetsDisposal_srcMClassOid', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_AssetsDisposal_srcVoucherID', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_AssetsDisposal_srcVoucherOid', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_AssetsDisposal_useStatus', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_useStatus', 'useStatus', 'useStatus', 1, 120, 14),
('MQR_AssetsDisposal_vocherSource', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_AssetsDisposal_applicant', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_applicant', 'applicant', 'applicant', 1, 120, 16),
('MQR_AssetsDisposal_approvalPeople', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_approvalPeople', 'approvalPeople', 'approvalPeople', 1, 120, 17),
('MQR_AssetsDisposal_assetsDisposal', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_assetsDisposal', 'assetsDisposal', 'assetsDisposal', 1, 120, 18),
('MQR_AssetsDisposal_assetsType', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_assetsType', 'assetsType', 'assetsType', 1, 120, 19),
('MQR_AssetsDisposal_gestor', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_AssetsDisposal_status', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AssetsDisposal_voucherID', 'MQS_AssetsDisposal', 'MPR_AssetsDisposal_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssetsDisposal', 'AssetsDisposal', 'AssetsDisposal', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_assetsmanagement', 'MC_AssetsDisposal', 'MUM_AssetsDisposal', 'MQS_AssetsDisposal');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssetsDisposal_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AssetsDisposal'),
('MAA_AssetsDisposal_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AssetsDisposal');

-- Assets (org.evlaren.officesystem.assetsmanagement.main.AssetsMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Assets', 'Assets', 'Assets', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Assets', 'Assets_default', 'Assets默认方案', 1, 1, 1, 'MC_Assets');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Assets_code', 'MQS_Assets', 'MPR_Assets_code', 'code', 'code', 1, 120, 1),
('MQR_Assets_name', 'MQS_Assets', 'MPR_Assets_name', 'name', 'name', 1, 120, 2),
('MQR_Assets_address', 'MQS_Assets', 'MPR_Assets_address', 'address', 'address', 1, 120, 3),
('MQR_Assets_amount', 'MQS_Assets', 'MPR_Assets_amount', 'amount', 'amount', 1, 120, 4),
('MQR_Assets_assetImg', 'MQS_Assets', 'MPR_Assets_assetImg', 'assetImg', 'assetImg', 1, 120, 5),
('MQR_Assets_assetsModel', 'MQS_Assets', 'MPR_Assets_assetsModel', 'assetsModel', 'assetsModel', 1, 120, 6),
('MQR_Assets_assetsPrice', 'MQS_Assets', 'MPR_Assets_assetsPrice', 'assetsPrice', 'assetsPrice', 1, 120, 7),
('MQR_Assets_buyTime', 'MQS_Assets', 'MPR_Assets_buyTime', 'buyTime', 'buyTime', 1, 120, 8),
('MQR_Assets_dealPrice', 'MQS_Assets', 'MPR_Assets_dealPrice', 'dealPrice', 'dealPrice', 1, 120, 9),
('MQR_Assets_depreciablelife', 'MQS_Assets', 'MPR_Assets_depreciablelife', 'depreciablelife', 'depreciablelife', 1, 120, 10),
('MQR_Assets_discount', 'MQS_Assets', 'MPR_Assets_discount', 'discount', 'discount', 1, 120, 11),
('MQR_Assets_leavePrice', 'MQS_Assets', 'MPR_Assets_leavePrice', 'leavePrice', 'leavePrice', 1, 120, 12),
('MQR_Assets_nowPrice', 'MQS_Assets', 'MPR_Assets_nowPrice', 'nowPrice', 'nowPrice', 1, 120, 13),
('MQR_Assets_remark', 'MQS_Assets', 'MPR_Assets_remark', 'remark', 'remark', 1, 120, 14),
('MQR_Assets_storageLocation', 'MQS_Assets', 'MPR_Assets_storageLocation', 'storageLocation', 'storageLocation', 1, 120, 15),
('MQR_Assets_useStatus', 'MQS_Assets', 'MPR_Assets_useStatus', 'useStatus', 'useStatus', 1, 120, 16),
('MQR_Assets_acceptance', 'MQS_Assets', 'MPR_Assets_acceptance', 'acceptance', 'acceptance', 1, 120, 17),
('MQR_Assets_assetSource', 'MQS_Assets', 'MPR_Assets_assetSource', 'assetSource', 'assetSource', 1, 120, 18),
('MQR_Assets_assetsType', 'MQS_Assets', 'MPR_Assets_assetsType', 'assetsType', 'assetsType', 1, 120, 19),
('MQR_Assets_custodian', 'MQS_Assets', 'MPR_Assets_custodian', 'custodian', 'custodian', 1, 120, 20),
('MQR_Assets_status', 'MQS_Assets', 'MPR_Assets_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Assets_code', 'MQS_Assets', 'MPR_Assets_code', 'code', 'code', 8, 1, 1),
('MQC_Assets_name', 'MQS_Assets', 'MPR_Assets_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Assets_code', 'MPR_Assets_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Assets', 'Assets', 'Assets', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_assetsmanagement', 'MC_Assets', 'MUM_Assets', 'MQS_Assets');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Assets_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Assets'),
('MAA_Assets_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Assets'),
('MAA_Assets_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Assets'),
('MAA_Assets_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Assets'),
('MAA_Assets_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Assets'),
('MAA_Assets_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Assets'),
('MAA_Assets_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Assets'),
('MAA_Assets_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Assets'),
('MAA_Assets_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Assets'),
('MAA_Assets_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Assets'),
('MAA_Assets_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Assets');

-- AssetsQuery (org.evlaren.officesystem.assetsmanagement.main.AssetsQueryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetsQuery', 'AssetsQuery', 'Assets', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssetsQuery', 'AssetsQuery', 'Assets', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_assetsmanagement', 'MC_Assets', 'MUM_AssetsQuery', 'MQS_Assets');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssetsQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssetsQuery'),
('MAA_AssetsQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssetsQuery');

-- DepreciationType (org.evlaren.officesystem.assetsmanagement.main.DepreciationTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DepreciationType', 'DepreciationType', 'DepreciationType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DepreciationType', 'DepreciationType_default', 'DepreciationType默认方案', 1, 1, 1, 'MC_DepreciationType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DepreciationType_code', 'MQS_DepreciationType', 'MPR_DepreciationType_code', 'code', 'code', 1, 120, 1),
('MQR_DepreciationType_name', 'MQS_DepreciationType', 'MPR_DepreciationType_name', 'name', 'name', 1, 120, 2),
('MQR_DepreciationType_remark', 'MQS_DepreciationType', 'MPR_DepreciationType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DepreciationType_creator', 'MQS_DepreciationType', 'MPR_DepreciationType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DepreciationType_company', 'MQS_DepreciationType', 'MPR_DepreciationType_company', 'company', 'company', 1, 120, 5),
('MQR_DepreciationType_status', 'MQS_DepreciationType', 'MPR_DepreciationType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DepreciationType_code', 'MQS_DepreciationType', 'MPR_DepreciationType_code', 'code', 'code', 8, 1, 1),
('MQC_DepreciationType_name', 'MQS_DepreciationType', 'MPR_DepreciationType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DepreciationType_code', 'MPR_DepreciationType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DepreciationType', 'DepreciationType', 'DepreciationType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_assetsmanagement', 'MC_DepreciationType', 'MUM_DepreciationType', 'MQS_DepreciationType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DepreciationType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DepreciationType'),
('MAA_DepreciationType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DepreciationType'),
('MAA_DepreciationType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DepreciationType'),
('MAA_DepreciationType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DepreciationType'),
('MAA_DepreciationType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DepreciationType'),
('MAA_DepreciationType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DepreciationType'),
('MAA_DepreciationType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DepreciationType');

-- AssetSource (org.evlaren.officesystem.basedata.main.AssetSourceMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AssetSource', 'AssetSource', 'AssetSource', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AssetSource', 'AssetSource_default', 'AssetSource默认方案', 1, 1, 1, 'MC_AssetSource');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AssetSource_code', 'MQS_AssetSource', 'MPR_AssetSource_code', 'code', 'code', 1, 120, 1),
('MQR_AssetSource_name', 'MQS_AssetSource', 'MPR_AssetSource_name', 'name', 'name', 1, 120, 2),
('MQR_AssetSource_remark', 'MQS_AssetSource', 'MPR_AssetSource_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AssetSource_creator', 'MQS_AssetSource', 'MPR_AssetSource_creator', 'creator', 'creator', 1, 120, 4),
('MQR_AssetSource_company', 'MQS_AssetSource', 'MPR_AssetSource_company', 'company', 'company', 1, 120, 5),
('MQR_AssetSource_status', 'MQS_AssetSource', 'MPR_AssetSource_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AssetSource_code', 'MQS_AssetSource', 'MPR_AssetSource_code', 'code', 'code', 8, 1, 1),
('MQC_AssetSource_name', 'MQS_AssetSource', 'MPR_AssetSource_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AssetSource_code', 'MPR_AssetSource_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AssetSource', 'AssetSource', 'AssetSource', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_AssetSource', 'MUM_AssetSource', 'MQS_AssetSource');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AssetSource_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AssetSource'),
('MAA_AssetSource_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AssetSource'),
('MAA_AssetSource_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AssetSource'),
('MAA_AssetSource_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AssetSource'),
('MAA_AssetSource_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AssetSource'),
('MAA_AssetSource_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AssetSource'),
('MAA_AssetSource_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AssetSource');

-- BusinessType (org.evlaren.officesystem.basedata.main.BusinessTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessType', 'BusinessType', 'BusinessType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BusinessType', 'BusinessType_default', 'BusinessType默认方案', 1, 1, 1, 'MC_BusinessType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BusinessType_code', 'MQS_BusinessType', 'MPR_BusinessType_code', 'code', 'code', 1, 120, 1),
('MQR_BusinessType_name', 'MQS_BusinessType', 'MPR_BusinessType_name', 'name', 'name', 1, 120, 2),
('MQR_BusinessType_remark', 'MQS_BusinessType', 'MPR_BusinessType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_BusinessType_creator', 'MQS_BusinessType', 'MPR_BusinessType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_BusinessType_company', 'MQS_BusinessType', 'MPR_BusinessType_company', 'company', 'company', 1, 120, 5),
('MQR_BusinessType_status', 'MQS_BusinessType', 'MPR_BusinessType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BusinessType_code', 'MQS_BusinessType', 'MPR_BusinessType_code', 'code', 'code', 8, 1, 1),
('MQC_BusinessType_name', 'MQS_BusinessType', 'MPR_BusinessType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_BusinessType_code', 'MPR_BusinessType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BusinessType', 'BusinessType', 'BusinessType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_BusinessType', 'MUM_BusinessType', 'MQS_BusinessType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BusinessType'),
('MAA_BusinessType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BusinessType'),
('MAA_BusinessType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BusinessType'),
('MAA_BusinessType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BusinessType'),
('MAA_BusinessType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BusinessType'),
('MAA_BusinessType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BusinessType'),
('MAA_BusinessType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BusinessType');

-- CapitalType (org.evlaren.officesystem.basedata.main.CapitalTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CapitalType', 'CapitalType', 'CapitalType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CapitalType', 'CapitalType_default', 'CapitalType默认方案', 1, 1, 1, 'MC_CapitalType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CapitalType_code', 'MQS_CapitalType', 'MPR_CapitalType_code', 'code', 'code', 1, 120, 1),
('MQR_CapitalType_name', 'MQS_CapitalType', 'MPR_CapitalType_name', 'name', 'name', 1, 120, 2),
('MQR_CapitalType_remark', 'MQS_CapitalType', 'MPR_CapitalType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CapitalType_creator', 'MQS_CapitalType', 'MPR_CapitalType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CapitalType_company', 'MQS_CapitalType', 'MPR_CapitalType_company', 'company', 'company', 1, 120, 5),
('MQR_CapitalType_status', 'MQS_CapitalType', 'MPR_CapitalType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CapitalType_code', 'MQS_CapitalType', 'MPR_CapitalType_code', 'code', 'code', 8, 1, 1),
('MQC_CapitalType_name', 'MQS_CapitalType', 'MPR_CapitalType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CapitalType_code', 'MPR_CapitalType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CapitalType', 'CapitalType', 'CapitalType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_CapitalType', 'MUM_CapitalType', 'MQS_CapitalType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CapitalType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CapitalType'),
('MAA_CapitalType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CapitalType'),
('MAA_CapitalType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CapitalType'),
('MAA_CapitalType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CapitalType'),
('MAA_CapitalType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CapitalType'),
('MAA_CapitalType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CapitalType'),
('MAA_CapitalType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CapitalType');

-- DisposalType (org.evlaren.officesystem.basedata.main.DisposalTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DisposalType', 'DisposalType', 'DisposalType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DisposalType', 'DisposalType_default', 'DisposalType默认方案', 1, 1, 1, 'MC_DisposalType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DisposalType_code', 'MQS_DisposalType', 'MPR_DisposalType_code', 'code', 'code', 1, 120, 1),
('MQR_DisposalType_name', 'MQS_DisposalType', 'MPR_DisposalType_name', 'name', 'name', 1, 120, 2),
('MQR_DisposalType_remark', 'MQS_DisposalType', 'MPR_DisposalType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_DisposalType_creator', 'MQS_DisposalType', 'MPR_DisposalType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_DisposalType_company', 'MQS_DisposalType', 'MPR_DisposalType_company', 'company', 'company', 1, 120, 5),
('MQR_DisposalType_status', 'MQS_DisposalType', 'MPR_DisposalType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DisposalType_code', 'MQS_DisposalType', 'MPR_DisposalType_code', 'code', 'code', 8, 1, 1),
('MQC_DisposalType_name', 'MQS_DisposalType', 'MPR_DisposalType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DisposalType_code', 'MPR_DisposalType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DisposalType', 'DisposalType', 'DisposalType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_DisposalType', 'MUM_DisposalType', 'MQS_DisposalType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DisposalType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DisposalType'),
('MAA_DisposalType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DisposalType'),
('MAA_DisposalType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DisposalType'),
('MAA_DisposalType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DisposalType'),
('MAA_DisposalType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DisposalType'),
('MAA_DisposalType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DisposalType'),
('MAA_DisposalType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DisposalType');

-- InStorageType (org.evlaren.officesystem.basedata.main.InStorageTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InStorageType', 'InStorageType', 'InStorageType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InStorageType', 'InStorageType_default', 'InStorageType默认方案', 1, 1, 1, 'MC_InStorageType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InStorageType_code', 'MQS_InStorageType', 'MPR_InStorageType_code', 'code', 'code', 1, 120, 1),
('MQR_InStorageType_name', 'MQS_InStorageType', 'MPR_InStorageType_name', 'name', 'name', 1, 120, 2),
('MQR_InStorageType_remark', 'MQS_InStorageType', 'MPR_InStorageType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InStorageType_creator', 'MQS_InStorageType', 'MPR_InStorageType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InStorageType_company', 'MQS_InStorageType', 'MPR_InStorageType_company', 'company', 'company', 1, 120, 5),
('MQR_InStorageType_status', 'MQS_InStorageType', 'MPR_InStorageType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InStorageType_code', 'MQS_InStorageType', 'MPR_InStorageType_code', 'code', 'code', 8, 1, 1),
('MQC_InStorageType_name', 'MQS_InStorageType', 'MPR_InStorageType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InStorageType_code', 'MPR_InStorageType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InStorageType', 'InStorageType', 'InStorageType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_InStorageType', 'MUM_InStorageType', 'MQS_InStorageType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InStorageType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InStorageType'),
('MAA_InStorageType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InStorageType'),
('MAA_InStorageType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InStorageType'),
('MAA_InStorageType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InStorageType'),
('MAA_InStorageType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InStorageType'),
('MAA_InStorageType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InStorageType'),
('MAA_InStorageType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InStorageType');

-- OperationType (org.evlaren.officesystem.basedata.main.OperationTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OperationType', 'OperationType', 'OperationType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OperationType', 'OperationType_default', 'OperationType默认方案', 1, 1, 1, 'MC_OperationType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OperationType_code', 'MQS_OperationType', 'MPR_OperationType_code', 'code', 'code', 1, 120, 1),
('MQR_OperationType_name', 'MQS_OperationType', 'MPR_OperationType_name', 'name', 'name', 1, 120, 2),
('MQR_OperationType_leaf', 'MQS_OperationType', 'MPR_OperationType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_OperationType_remark', 'MQS_OperationType', 'MPR_OperationType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_OperationType_struId', 'MQS_OperationType', 'MPR_OperationType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_OperationType_template', 'MQS_OperationType', 'MPR_OperationType_template', 'template', 'template', 1, 120, 6),
('MQR_OperationType_useDepartment', 'MQS_OperationType', 'MPR_OperationType_useDepartment', 'useDepartment', 'useDepartment', 1, 120, 7),
('MQR_OperationType_creator', 'MQS_OperationType', 'MPR_OperationType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_OperationType_company', 'MQS_OperationType', 'MPR_OperationType_company', 'company', 'company', 1, 120, 9),
('MQR_OperationType_status', 'MQS_OperationType', 'MPR_OperationType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OperationType_code', 'MQS_OperationType', 'MPR_OperationType_code', 'code', 'code', 8, 1, 1),
('MQC_OperationType_name', 'MQS_OperationType', 'MPR_OperationType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OperationType', 'OperationType', 'OperationType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_OperationType', 'MUM_OperationType', 'MQS_OperationType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OperationType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OperationType'),
('MAA_OperationType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OperationType'),
('MAA_OperationType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OperationType'),
('MAA_OperationType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OperationType'),
('MAA_OperationType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OperationType'),
('MAA_OperationType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OperationType'),
('MAA_OperationType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OperationType');

-- OutStorageType (org.evlaren.officesystem.basedata.main.OutStorageTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OutStorageType', 'OutStorageType', 'OutStorageType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_OutStorageType', 'OutStorageType_default', 'OutStorageType默认方案', 1, 1, 1, 'MC_OutStorageType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_OutStorageType_code', 'MQS_OutStorageType', 'MPR_OutStorageType_code', 'code', 'code', 1, 120, 1),
('MQR_OutStorageType_name', 'MQS_OutStorageType', 'MPR_OutStorageType_name', 'name', 'name', 1, 120, 2),
('MQR_OutStorageType_remark', 'MQS_OutStorageType', 'MPR_OutStorageType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_OutStorageType_creator', 'MQS_OutStorageType', 'MPR_OutStorageType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_OutStorageType_company', 'MQS_OutStorageType', 'MPR_OutStorageType_company', 'company', 'company', 1, 120, 5),
('MQR_OutStorageType_status', 'MQS_OutStorageType', 'MPR_OutStorageType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_OutStorageType_code', 'MQS_OutStorageType', 'MPR_OutStorageType_code', 'code', 'code', 8, 1, 1),
('MQC_OutStorageType_name', 'MQS_OutStorageType', 'MPR_OutStorageType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_OutStorageType_code', 'MPR_OutStorageType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OutStorageType', 'OutStorageType', 'OutStorageType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_OutStorageType', 'MUM_OutStorageType', 'MQS_OutStorageType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OutStorageType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OutStorageType'),
('MAA_OutStorageType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OutStorageType'),
('MAA_OutStorageType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OutStorageType'),
('MAA_OutStorageType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OutStorageType'),
('MAA_OutStorageType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OutStorageType'),
('MAA_OutStorageType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OutStorageType'),
('MAA_OutStorageType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OutStorageType');

-- ReceiveType (org.evlaren.officesystem.basedata.main.ReceiveTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReceiveType', 'ReceiveType', 'ReceiveType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReceiveType', 'ReceiveType_default', 'ReceiveType默认方案', 1, 1, 1, 'MC_ReceiveType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReceiveType_code', 'MQS_ReceiveType', 'MPR_ReceiveType_code', 'code', 'code', 1, 120, 1),
('MQR_ReceiveType_name', 'MQS_ReceiveType', 'MPR_ReceiveType_name', 'name', 'name', 1, 120, 2),
('MQR_ReceiveType_remark', 'MQS_ReceiveType', 'MPR_ReceiveType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_ReceiveType_creator', 'MQS_ReceiveType', 'MPR_ReceiveType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_ReceiveType_company', 'MQS_ReceiveType', 'MPR_ReceiveType_company', 'company', 'company', 1, 120, 5),
('MQR_ReceiveType_status', 'MQS_ReceiveType', 'MPR_ReceiveType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReceiveType_code', 'MQS_ReceiveType', 'MPR_ReceiveType_code', 'code', 'code', 8, 1, 1),
('MQC_ReceiveType_name', 'MQS_ReceiveType', 'MPR_ReceiveType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ReceiveType_code', 'MPR_ReceiveType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReceiveType', 'ReceiveType', 'ReceiveType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_ReceiveType', 'MUM_ReceiveType', 'MQS_ReceiveType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReceiveType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReceiveType'),
('MAA_ReceiveType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReceiveType'),
('MAA_ReceiveType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReceiveType'),
('MAA_ReceiveType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReceiveType'),
('MAA_ReceiveType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReceiveType'),
('MAA_ReceiveType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReceiveType'),
('MAA_ReceiveType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReceiveType');

-- RepairType (org.evlaren.officesystem.basedata.main.RepairTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RepairType', 'RepairType', 'RepairType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RepairType', 'RepairType_default', 'RepairType默认方案', 1, 1, 1, 'MC_RepairType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RepairType_code', 'MQS_RepairType', 'MPR_RepairType_code', 'code', 'code', 1, 120, 1),
('MQR_RepairType_name', 'MQS_RepairType', 'MPR_RepairType_name', 'name', 'name', 1, 120, 2),
('MQR_RepairType_remark', 'MQS_RepairType', 'MPR_RepairType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_RepairType_creator', 'MQS_RepairType', 'MPR_RepairType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_RepairType_company', 'MQS_RepairType', 'MPR_RepairType_company', 'company', 'company', 1, 120, 5),
('MQR_RepairType_status', 'MQS_RepairType', 'MPR_RepairType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RepairType_code', 'MQS_RepairType', 'MPR_RepairType_code', 'code', 'code', 8, 1, 1),
('MQC_RepairType_name', 'MQS_RepairType', 'MPR_RepairType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_RepairType_code', 'MPR_RepairType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RepairType', 'RepairType', 'RepairType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_RepairType', 'MUM_RepairType', 'MQS_RepairType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RepairType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RepairType'),
('MAA_RepairType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RepairType'),
('MAA_RepairType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RepairType'),
('MAA_RepairType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RepairType'),
('MAA_RepairType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RepairType'),
('MAA_RepairType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RepairType'),
('MAA_RepairType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RepairType');

-- TemplateType (org.evlaren.officesystem.basedata.main.TemplateTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TemplateType', 'TemplateType', 'TemplateType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TemplateType', 'TemplateType_default', 'TemplateType默认方案', 1, 1, 1, 'MC_TemplateType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TemplateType_code', 'MQS_TemplateType', 'MPR_TemplateType_code', 'code', 'code', 1, 120, 1),
('MQR_TemplateType_name', 'MQS_TemplateType', 'MPR_TemplateType_name', 'name', 'name', 1, 120, 2),
('MQR_TemplateType_leaf', 'MQS_TemplateType', 'MPR_TemplateType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_TemplateType_remark', 'MQS_TemplateType', 'MPR_TemplateType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_TemplateType_struId', 'MQS_TemplateType', 'MPR_TemplateType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_TemplateType_subOid', 'MQS_TemplateType', 'MPR_TemplateType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_TemplateType_creator', 'MQS_TemplateType', 'MPR_TemplateType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_TemplateType_company', 'MQS_TemplateType', 'MPR_TemplateType_company', 'company', 'company', 1, 120, 8),
('MQR_TemplateType_status', 'MQS_TemplateType', 'MPR_TemplateType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TemplateType_code', 'MQS_TemplateType', 'MPR_TemplateType_code', 'code', 'code', 8, 1, 1),
('MQC_TemplateType_name', 'MQS_TemplateType', 'MPR_TemplateType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TemplateType', 'TemplateType', 'TemplateType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_TemplateType', 'MUM_TemplateType', 'MQS_TemplateType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TemplateType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TemplateType'),
('MAA_TemplateType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TemplateType'),
('MAA_TemplateType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TemplateType'),
('MAA_TemplateType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TemplateType'),
('MAA_TemplateType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TemplateType'),
('MAA_TemplateType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TemplateType'),
('MAA_TemplateType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TemplateType');

-- UseStatus (org.evlaren.officesystem.basedata.main.UseStatusMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_UseStatus', 'UseStatus', 'UseStatus', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_UseStatus', 'UseStatus_default', 'UseStatus默认方案', 1, 1, 1, 'MC_UseStatus');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_UseStatus_code', 'MQS_UseStatus', 'MPR_UseStatus_code', 'code', 'code', 1, 120, 1),
('MQR_UseStatus_name', 'MQS_UseStatus', 'MPR_UseStatus_name', 'name', 'name', 1, 120, 2),
('MQR_UseStatus_remark', 'MQS_UseStatus', 'MPR_UseStatus_remark', 'remark', 'remark', 1, 120, 3),
('MQR_UseStatus_creator', 'MQS_UseStatus', 'MPR_UseStatus_creator', 'creator', 'creator', 1, 120, 4),
('MQR_UseStatus_company', 'MQS_UseStatus', 'MPR_UseStatus_company', 'company', 'company', 1, 120, 5),
('MQR_UseStatus_status', 'MQS_UseStatus', 'MPR_UseStatus_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_UseStatus_code', 'MQS_UseStatus', 'MPR_UseStatus_code', 'code', 'code', 8, 1, 1),
('MQC_UseStatus_name', 'MQS_UseStatus', 'MPR_UseStatus_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_UseStatus_code', 'MPR_UseStatus_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_UseStatus', 'UseStatus', 'UseStatus', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_basedata', 'MC_UseStatus', 'MUM_UseStatus', 'MQS_UseStatus');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_UseStatus_create', 1, 0, 1, 1, 'MAC_create', 'MUM_UseStatus'),
('MAA_UseStatus_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_UseStatus'),
('MAA_UseStatus_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_UseStatus'),
('MAA_UseStatus_find', 4, 0, 1, 1, 'MAC_find', 'MUM_UseStatus'),
('MAA_UseStatus_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_UseStatus'),
('MAA_UseStatus_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_UseStatus'),
('MAA_UseStatus_save', 7, 0, 1, 2, 'MAC_save', 'MUM_UseStatus');

-- BusinessWorkResult (org.evlaren.officesystem.businesssyn.main.BusinessWorkResultMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessWorkResult', 'BusinessWorkResult', 'BusinessWorkResult', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BusinessWorkResult', 'BusinessWorkResult_default', 'BusinessWorkResult默认方案', 1, 1, 1, 'MC_BusinessWorkResult');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BusinessWorkResult_voucherID', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BusinessWorkResult_voucherDate', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BusinessWorkResult_businessName', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_businessName', 'businessName', 'businessName', 1, 120, 3),
('MQR_BusinessWorkResult_handler', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_handler', 'handler', 'handler', 1, 120, 4),
('MQR_BusinessWorkResult_handlingDate', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_handlingDate', 'handlingDate', 'handlingDate', 1, 120, 5),
('MQR_BusinessWorkResult_remark', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_remark', 'remark', 'remark', 1, 120, 6),
('MQR_BusinessWorkResult_review', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_review', 'review', 'review', 1, 120, 7),
('MQR_BusinessWorkResult_reviewDate', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_reviewDate', 'reviewDate', 'reviewDate', 1, 120, 8),
('MQR_BusinessWorkResult_reviewResult', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_reviewResult', 'reviewResult', 'reviewResult', 1, 120, 9),
('MQR_BusinessWorkResult_srcMActivityOid', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 10),
('MQR_BusinessWorkResult_srcMClassOid', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 11),
('MQR_BusinessWorkResult_srcVoucherID', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 12),
('MQR_BusinessWorkResult_srcVoucherOid', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 13),
('MQR_BusinessWorkResult_submitDate', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_submitDate', 'submitDate', 'submitDate', 1, 120, 14),
('MQR_BusinessWorkResult_vocherSource', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_BusinessWorkResult_workExplain', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_workExplain', 'workExplain', 'workExplain', 1, 120, 16),
('MQR_BusinessWorkResult_businessType', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_businessType', 'businessType', 'businessType', 1, 120, 17),
('MQR_BusinessWorkResult_contract', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_contract', 'contract', 'contract', 1, 120, 18),
('MQR_BusinessWorkResult_developProcess', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_developProcess', 'developProcess', 'developProcess', 1, 120, 19),
('MQR_BusinessWorkResult_gestor', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_gestor', 'gestor', 'gestor', 1, 120, 20),
('MQR_BusinessWorkResult_status', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BusinessWorkResult_voucherID', 'MQS_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BusinessWorkResult', 'BusinessWorkResult', 'BusinessWorkResult', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_BusinessWorkResult', 'MUM_BusinessWorkResult', 'MQS_BusinessWorkResult');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessWorkResult_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BusinessWorkResult'),
('MAA_BusinessWorkResult_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BusinessWorkResult');

-- BusinessWorkReview (org.evlaren.officesystem.businesssyn.main.BusinessWorkReviewMain, PVoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BusinessWorkReview', 'BusinessWorkReview', 'BusinessWorkReview', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BusinessWorkReview', 'BusinessWorkReview_default', 'BusinessWorkReview默认方案', 1, 1, 1, 'MC_BusinessWorkReview');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BusinessWorkReview_voucherID', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_BusinessWorkReview_voucherDate', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_BusinessWorkReview_busResultOid', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_busResultOid', 'busResultOid', 'busResultOid', 1, 120, 3),
('MQR_BusinessWorkReview_externalReviewMan', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_externalReviewMan', 'externalReviewMan', 'externalReviewMan', 1, 120, 4),
('MQR_BusinessWorkReview_handingDate', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_handingDate', 'handingDate', 'handingDate', 1, 120, 5),
('MQR_BusinessWorkReview_handler', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_handler', 'handler', 'handler', 1, 120, 6),
('MQR_BusinessWorkReview_remark', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_remark', 'remark', 'remark', 1, 120, 7),
('MQR_BusinessWorkReview_reviewAddress', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_reviewAddress', 'reviewAddress', 'reviewAddress', 1, 120, 8),
('MQR_BusinessWorkReview_reviewContent', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_reviewContent', 'reviewContent', 'reviewContent', 1, 120, 9),
('MQR_BusinessWorkReview_reviewDate', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_reviewDate', 'reviewDate', 'reviewDate', 1, 120, 10),
('MQR_BusinessWorkReview_reviewResult', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_reviewResult', 'reviewResult', 'reviewResult', 1, 120, 11),
('MQR_BusinessWorkReview_srcMActivityOid', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_BusinessWorkReview_srcMClassOid', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_BusinessWorkReview_srcVoucherID', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_BusinessWorkReview_srcVoucherOid', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_BusinessWorkReview_vocherSource', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 16),
('MQR_BusinessWorkReview_developProcess', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_developProcess', 'developProcess', 'developProcess', 1, 120, 17),
('MQR_BusinessWorkReview_gestor', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_BusinessWorkReview_project', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_project', 'project', 'project', 1, 120, 19),
('MQR_BusinessWorkReview_relevanceTask', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_relevanceTask', 'relevanceTask', 'relevanceTask', 1, 120, 20),
('MQR_BusinessWorkReview_status', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_BusinessWorkReview_voucherID', 'MQS_BusinessWorkReview', 'MPR_BusinessWorkReview_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BusinessWorkReview', 'BusinessWorkReview', 'BusinessWorkReview', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_BusinessWorkReview', 'MUM_BusinessWorkReview', 'MQS_BusinessWorkReview');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BusinessWorkReview_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_save', 7, 0, 1, 2, 'MAC_save', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_BusinessWorkReview'),
('MAA_BusinessWorkReview_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_BusinessWorkReview');

-- InspectionType (org.evlaren.officesystem.businesssyn.main.InspectionTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InspectionType', 'InspectionType', 'InspectionType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InspectionType', 'InspectionType_default', 'InspectionType默认方案', 1, 1, 1, 'MC_InspectionType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InspectionType_code', 'MQS_InspectionType', 'MPR_InspectionType_code', 'code', 'code', 1, 120, 1),
('MQR_InspectionType_name', 'MQS_InspectionType', 'MPR_InspectionType_name', 'name', 'name', 1, 120, 2),
('MQR_InspectionType_remark', 'MQS_InspectionType', 'MPR_InspectionType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_InspectionType_creator', 'MQS_InspectionType', 'MPR_InspectionType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_InspectionType_company', 'MQS_InspectionType', 'MPR_InspectionType_company', 'company', 'company', 1, 120, 5),
('MQR_InspectionType_status', 'MQS_InspectionType', 'MPR_InspectionType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InspectionType_code', 'MQS_InspectionType', 'MPR_InspectionType_code', 'code', 'code', 8, 1, 1),
('MQC_InspectionType_name', 'MQS_InspectionType', 'MPR_InspectionType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_InspectionType_code', 'MPR_InspectionType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InspectionType', 'InspectionType', 'InspectionType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_InspectionType', 'MUM_InspectionType', 'MQS_InspectionType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InspectionType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InspectionType'),
('MAA_InspectionType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InspectionType'),
('MAA_InspectionType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InspectionType'),
('MAA_InspectionType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InspectionType'),
('MAA_InspectionType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InspectionType'),
('MAA_InspectionType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InspectionType'),
('MAA_InspectionType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InspectionType');

-- PatrolProblemFeedBack (org.evlaren.officesystem.businesssyn.main.PatrolProblemFeedBackMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PatrolProblemFeedBack', 'PatrolProblemFeedBack', 'PatrolProblemFeedBack', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PatrolProblemFeedBack', 'PatrolProblemFeedBack_default', 'PatrolProblemFeedBack默认方案', 1, 1, 1, 'MC_PatrolProblemFeedBack');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PatrolProblemFeedBack_voucherID', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PatrolProblemFeedBack_voucherDate', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_PatrolProblemFeedBack_browseNumber', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_browseNumber', 'browseNumber', 'browseNumber', 1, 120, 3),
('MQR_PatrolProblemFeedBack_evaluationContent', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_evaluationContent', 'evaluationContent', 'evaluationContent', 1, 120, 4),
('MQR_PatrolProblemFeedBack_evaluationDate', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_evaluationDate', 'evaluationDate', 'evaluationDate', 1, 120, 5),
('MQR_PatrolProblemFeedBack_feedbackNumber', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_feedbackNumber', 'feedbackNumber', 'feedbackNumber', 1, 120, 6),
('MQR_PatrolProblemFeedBack_files', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_files', 'files', 'files', 1, 120, 7),
('MQR_PatrolProblemFeedBack_handler', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_handler', 'handler', 'handler', 1, 120, 8),
('MQR_PatrolProblemFeedBack_index', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_index', 'index', 'index', 1, 120, 9),
('MQR_PatrolProblemFeedBack_remark', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_remark', 'remark', 'remark', 1, 120, 10),
('MQR_PatrolProblemFeedBack_replyContent', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_replyContent', 'replyContent', 'replyContent', 1, 120, 11),
('MQR_PatrolProblemFeedBack_replyDate', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_replyDate', 'replyDate', 'replyDate', 1, 120, 12),
('MQR_PatrolProblemFeedBack_srcMActivityOid', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_PatrolProblemFeedBack_srcMClassOid', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_PatrolProblemFeedBack_srcVoucherID', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_PatrolProblemFeedBack_srcVoucherOid', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_PatrolProblemFeedBack_taskStatus', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_taskStatus', 'taskStatus', 'taskStatus', 1, 120, 17),
('MQR_PatrolProblemFeedBack_usedQty', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_usedQty', 'usedQty', 'usedQty', 1, 120, 18),
('MQR_PatrolProblemFeedBack_vocherSource', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_PatrolProblemFeedBack_evaluationPerson', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_evaluationPerson', 'evaluationPerson', 'evaluationPerson', 1, 120, 20),
('MQR_PatrolProblemFeedBack_status', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PatrolProblemFeedBack_voucherID', 'MQS_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PatrolProblemFeedBack', 'PatrolProblemFeedBack', 'PatrolProblemFeedBack', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_PatrolProblemFeedBack', 'MUM_PatrolProblemFeedBack', 'MQS_PatrolProblemFeedBack');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PatrolProblemFeedBack_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PatrolProblemFeedBack'),
('MAA_PatrolProblemFeedBack_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PatrolProblemFeedBack');

-- ProblemFeedback (org.evlaren.officesystem.businesssyn.main.ProblemFeedbackMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProblemFeedback', 'ProblemFeedback', 'ProblemFeedback', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProblemFeedback', 'ProblemFeedback_default', 'ProblemFeedback默认方案', 1, 1, 1, 'MC_ProblemFeedback');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProblemFeedback_voucherID', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ProblemFeedback_voucherDate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_ProblemFeedback_buckleNumeric', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_buckleNumeric', 'buckleNumeric', 'buckleNumeric', 1, 120, 3),
('MQR_ProblemFeedback_constructionUnit', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 120, 4),
('MQR_ProblemFeedback_browseNumber', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_browseNumber', 'browseNumber', 'browseNumber', 1, 120, 5),
('MQR_ProblemFeedback_completionDate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_completionDate', 'completionDate', 'completionDate', 1, 120, 6),
('MQR_ProblemFeedback_contactNumber', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_contactNumber', 'contactNumber', 'contactNumber', 1, 120, 7),
('MQR_ProblemFeedback_contactPerson', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_contactPerson', 'contactPerson', 'contactPerson', 1, 120, 8),
('MQR_ProblemFeedback_contentRemark', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_contentRemark', 'contentRemark', 'contentRemark', 1, 120, 9),
('MQR_ProblemFeedback_difference', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_difference', 'difference', 'difference', 1, 120, 10),
('MQR_ProblemFeedback_evaluationContent', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_evaluationContent', 'evaluationContent', 'evaluationContent', 1, 120, 11),
('MQR_ProblemFeedback_evaluationRate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_evaluationRate', 'evaluationRate', 'evaluationRate', 1, 120, 12),
('MQR_ProblemFeedback_feedbackNumber', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_feedbackNumber', 'feedbackNumber', 'feedbackNumber', 1, 120, 13),
('MQR_ProblemFeedback_handler', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_handler', 'handler', 'handler', 1, 120, 14),
('MQR_ProblemFeedback_inspectionEndDate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_inspectionEndDate', 'inspectionEndDate', 'inspectionEndDate', 1, 120, 15),
('MQR_ProblemFeedback_inspectionName', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_inspectionName', 'inspectionName', 'inspectionName', 1, 120, 16),
('MQR_ProblemFeedback_inspectionStartDate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_inspectionStartDate', 'inspectionStartDate', 'inspectionStartDate', 1, 120, 17),
('MQR_ProblemFeedback_pictureAttachment', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_pictureAttachment', 'pictureAttachment', 'pictureAttachment', 1, 120, 18),
('MQR_ProblemFeedback_planEndDate', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 19),
('MQR_ProblemFeedback_rectificationType', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_rectificationType', 'rectificationType', 'rectificationType', 1, 120, 20),
('MQR_ProblemFeedback_status', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProblemFeedback_voucherID', 'MQS_ProblemFeedback', 'MPR_ProblemFeedback_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProblemFeedback', 'ProblemFeedback', 'ProblemFeedback', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_ProblemFeedback', 'MUM_ProblemFeedback', 'MQS_ProblemFeedback');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProblemFeedback_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ProblemFeedback'),
('MAA_ProblemFeedback_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ProblemFeedback');

-- WorkItemContact (org.evlaren.officesystem.businesssyn.main.WorkItemContactMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkItemContact', 'WorkItemContact', 'WorkItem', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkItem', 'WorkItem_default', 'WorkItem默认方案', 1, 1, 1, 'MC_WorkItem');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkItem_voucherID', 'MQS_WorkItem', 'MPR_WorkItem_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WorkItem_voucherDate', 'MQS_WorkItem', 'MPR_WorkItem_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WorkItem_content', 'MQS_WorkItem', 'MPR_WorkItem_content', 'content', 'content', 1, 120, 3),
('MQR_WorkItem_customWorkFlowType', 'MQS_WorkItem', 'MPR_WorkItem_customWorkFlowType', 'customWorkFlowType', 'customWorkFlowType', 1, 120, 4),
('MQR_WorkItem_handler', 'MQS_WorkItem', 'MPR_WorkItem_handler', 'handler', 'handler', 1, 120, 5),
('MQR_WorkItem_important', 'MQS_WorkItem', 'MPR_WorkItem_important', 'important', 'important', 1, 120, 6),
('MQR_WorkItem_nodeCode', 'MQS_WorkItem', 'MPR_WorkItem_nodeCode', 'nodeCode', 'nodeCode', 1, 120, 7),
('MQR_WorkItem_remark', 'MQS_WorkItem', 'MPR_WorkItem_remark', 'remark', 'remark', 1, 120, 8),
('MQR_WorkItem_srcMActivityOid', 'MQS_WorkItem', 'MPR_WorkItem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_WorkItem_srcMClassOid', 'MQS_WorkItem', 'MPR_WorkItem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_WorkItem_srcVoucherID', 'MQS_WorkItem', 'MPR_WorkItem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_WorkItem_srcVoucherOid', 'MQS_WorkItem', 'MPR_WorkItem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_WorkItem_subject', 'MQS_WorkItem', 'MPR_WorkItem_subject', 'subject', 'subject', 1, 120, 13),
('MQR_WorkItem_vocherSource', 'MQS_WorkItem', 'MPR_WorkItem_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_WorkItem_wfType', 'MQS_WorkItem', 'MPR_WorkItem_wfType', 'wfType', 'wfType', 1, 120, 15),
('MQR_WorkItem_developProcess', 'MQS_WorkItem', 'MPR_WorkItem_developProcess', 'developProcess', 'developProcess', 1, 120, 16),
('MQR_WorkItem_gestor', 'MQS_WorkItem', 'MPR_WorkItem_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_WorkItem_project', 'MQS_WorkItem', 'MPR_WorkItem_project', 'project', 'project', 1, 120, 18),
('MQR_WorkItem_template', 'MQS_WorkItem', 'MPR_WorkItem_template', 'template', 'template', 1, 120, 19),
('MQR_WorkItem_creator', 'MQS_WorkItem', 'MPR_WorkItem_creator', 'creator', 'creator', 1, 120, 20),
('MQR_WorkItem_status', 'MQS_WorkItem', 'MPR_WorkItem_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkItem_voucherID', 'MQS_WorkItem', 'MPR_WorkItem_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkItemContact', 'WorkItemContact', 'WorkItem', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_WorkItem', 'MUM_WorkItemContact', 'MQS_WorkItem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkItemContact_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkItemContact'),
('MAA_WorkItemContact_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkItemContact');

-- WorkItem (org.evlaren.officesystem.businesssyn.main.WorkItemMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkItem', 'WorkItem', 'WorkItem', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkItem', 'WorkItem', 'WorkItem', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_WorkItem', 'MUM_WorkItem', 'MQS_WorkItem');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkItem_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkItem'),
('MAA_WorkItem_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkItem'),
('MAA_WorkItem_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkItem'),
('MAA_WorkItem_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkItem'),
('MAA_WorkItem_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkItem'),
('MAA_WorkItem_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkItem'),
('MAA_WorkItem_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkItem'),
('MAA_WorkItem_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkItem'),
('MAA_WorkItem_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkItem'),
('MAA_WorkItem_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkItem'),
('MAA_WorkItem_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkItem');

-- WorkItemTemplate (org.evlaren.officesystem.businesssyn.main.WorkItemTemplateMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkItemTemplate', 'WorkItemTemplate', 'WorkItemTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkItemTemplate', 'WorkItemTemplate_default', 'WorkItemTemplate默认方案', 1, 1, 1, 'MC_WorkItemTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkItemTemplate_code', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_code', 'code', 'code', 1, 120, 1),
('MQR_WorkItemTemplate_name', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_name', 'name', 'name', 1, 120, 2),
('MQR_WorkItemTemplate_content', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_content', 'content', 'content', 1, 120, 3),
('MQR_WorkItemTemplate_customWorkFlowType', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_customWorkFlowType', 'customWorkFlowType', 'customWorkFlowType', 1, 120, 4),
('MQR_WorkItemTemplate_remark', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_remark', 'remark', 'remark', 1, 120, 5),
('MQR_WorkItemTemplate_wfType', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_wfType', 'wfType', 'wfType', 1, 120, 6),
('MQR_WorkItemTemplate_menu', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_menu', 'menu', 'menu', 1, 120, 7),
('MQR_WorkItemTemplate_templateType', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_templateType', 'templateType', 'templateType', 1, 120, 8),
('MQR_WorkItemTemplate_creator', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_creator', 'creator', 'creator', 1, 120, 9),
('MQR_WorkItemTemplate_company', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_company', 'company', 'company', 1, 120, 10),
('MQR_WorkItemTemplate_status', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkItemTemplate_code', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_code', 'code', 'code', 8, 1, 1),
('MQC_WorkItemTemplate_name', 'MQS_WorkItemTemplate', 'MPR_WorkItemTemplate_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WorkItemTemplate_code', 'MPR_WorkItemTemplate_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkItemTemplate', 'WorkItemTemplate', 'WorkItemTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_WorkItemTemplate', 'MUM_WorkItemTemplate', 'MQS_WorkItemTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkItemTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkItemTemplate'),
('MAA_WorkItemTemplate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkItemTemplate');

-- WorkItemTemplateType (org.evlaren.officesystem.businesssyn.main.WorkItemTemplateTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkItemTemplateType', 'WorkItemTemplateType', 'WorkItemTemplateType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkItemTemplateType', 'WorkItemTemplateType_default', 'WorkItemTemplateType默认方案', 1, 1, 1, 'MC_WorkItemTemplateType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkItemTemplateType_code', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_code', 'code', 'code', 1, 120, 1),
('MQR_WorkItemTemplateType_name', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_name', 'name', 'name', 1, 120, 2),
('MQR_WorkItemTemplateType_leaf', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_WorkItemTemplateType_remark', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_WorkItemTemplateType_struId', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_WorkItemTemplateType_creator', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_WorkItemTemplateType_company', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_company', 'company', 'company', 1, 120, 7),
('MQR_WorkItemTemplateType_status', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkItemTemplateType_code', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_code', 'code', 'code', 8, 1, 1),
('MQC_WorkItemTemplateType_name', 'MQS_WorkItemTemplateType', 'MPR_WorkItemTemplateType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkItemTemplateType', 'WorkItemTemplateType', 'WorkItemTemplateType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_WorkItemTemplateType', 'MUM_WorkItemTemplateType', 'MQS_WorkItemTemplateType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkItemTemplateType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkItemTemplateType'),
('MAA_WorkItemTemplateType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkItemTemplateType');

-- WorkItemTemplateTypeSimpleTree (org.evlaren.officesystem.businesssyn.main.WorkItemTemplateTypeSimpleTreeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_businesssyn', 'MC_WorkItemTemplateType', 'MUM_WorkItemTemplateTypeSimpleTree', 'MQS_WorkItemTemplateType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkItemTemplateTypeSimpleTree_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkItemTemplateTypeSimpleTree'),
('MAA_WorkItemTemplateTypeSimpleTree_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkItemTemplateTypeSimpleTree');

-- A_CarType (org.evlaren.officesystem.carsmanagement.main.A_CarTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_A_CarType', 'A_CarType', 'CarType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarType', 'CarType_default', 'CarType默认方案', 1, 1, 1, 'MC_CarType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarType_code', 'MQS_CarType', 'MPR_CarType_code', 'code', 'code', 1, 120, 1),
('MQR_CarType_name', 'MQS_CarType', 'MPR_CarType_name', 'name', 'name', 1, 120, 2),
('MQR_CarType_remark', 'MQS_CarType', 'MPR_CarType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CarType_creator', 'MQS_CarType', 'MPR_CarType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CarType_company', 'MQS_CarType', 'MPR_CarType_company', 'company', 'company', 1, 120, 5),
('MQR_CarType_status', 'MQS_CarType', 'MPR_CarType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarType_code', 'MQS_CarType', 'MPR_CarType_code', 'code', 'code', 8, 1, 1),
('MQC_CarType_name', 'MQS_CarType', 'MPR_CarType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CarType_code', 'MPR_CarType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_A_CarType', 'A_CarType', 'CarType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarType', 'MUM_A_CarType', 'MQS_CarType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_CarType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_A_CarType'),
('MAA_A_CarType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_A_CarType'),
('MAA_A_CarType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_A_CarType'),
('MAA_A_CarType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_A_CarType'),
('MAA_A_CarType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_CarType'),
('MAA_A_CarType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_CarType'),
('MAA_A_CarType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_CarType');

-- CarApply (org.evlaren.officesystem.carsmanagement.main.CarApplyMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarApply', 'CarApply', 'CarApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarApply', 'CarApply_default', 'CarApply默认方案', 1, 1, 1, 'MC_CarApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarApply_voucherID', 'MQS_CarApply', 'MPR_CarApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CarApply_code', 'MQS_CarApply', 'MPR_CarApply_code', 'code', 'code', 1, 120, 2),
('MQR_CarApply_name', 'MQS_CarApply', 'MPR_CarApply_name', 'name', 'name', 1, 120, 3),
('MQR_CarApply_voucherDate', 'MQS_CarApply', 'MPR_CarApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_CarApply_assignCarStatus', 'MQS_CarApply', 'MPR_CarApply_assignCarStatus', 'assignCarStatus', 'assignCarStatus', 1, 120, 5),
('MQR_CarApply_endTime', 'MQS_CarApply', 'MPR_CarApply_endTime', 'endTime', 'endTime', 1, 120, 6),
('MQR_CarApply_handler', 'MQS_CarApply', 'MPR_CarApply_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CarApply_handlerDate', 'MQS_CarApply', 'MPR_CarApply_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 8),
('MQR_CarApply_opinion', 'MQS_CarApply', 'MPR_CarApply_opinion', 'opinion', 'opinion', 1, 120, 9),
('MQR_CarApply_remark', 'MQS_CarApply', 'MPR_CarApply_remark', 'remark', 'remark', 1, 120, 10),
('MQR_CarApply_result', 'MQS_CarApply', 'MPR_CarApply_result', 'result', 'result', 1, 120, 11),
('MQR_CarApply_srcMActivityOid', 'MQS_CarApply', 'MPR_CarApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_CarApply_srcMClassOid', 'MQS_CarApply', 'MPR_CarApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_CarApply_srcVoucherID', 'MQS_CarApply', 'MPR_CarApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_CarApply_srcVoucherOid', 'MQS_CarApply', 'MPR_CarApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_CarApply_startTime', 'MQS_CarApply', 'MPR_CarApply_startTime', 'startTime', 'startTime', 1, 120, 16),
('MQR_CarApply_vocherSource', 'MQS_CarApply', 'MPR_CarApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_CarApply_applyMan', 'MQS_CarApply', 'MPR_CarApply_applyMan', 'applyMan', 'applyMan', 1, 120, 18),
('MQR_CarApply_applyPerson', 'MQS_CarApply', 'MPR_CarApply_applyPerson', 'applyPerson', 'applyPerson', 1, 120, 19),
('MQR_CarApply_belongDept', 'MQS_CarApply', 'MPR_CarApply_belongDept', 'belongDept', 'belongDept', 1, 120, 20),
('MQR_CarApply_status', 'MQS_CarApply', 'MPR_CarApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarApply_voucherID', 'MQS_CarApply', 'MPR_CarApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_CarApply_code', 'MQS_CarApply', 'MPR_CarApply_code', 'code', 'code', 8, 1, 2),
('MQC_CarApply_name', 'MQS_CarApply', 'MPR_CarApply_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarApply', 'CarApply', 'CarApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarApply', 'MUM_CarApply', 'MQS_CarApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarApply'),
('MAA_CarApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarApply'),
('MAA_CarApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarApply'),
('MAA_CarApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarApply'),
('MAA_CarApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarApply'),
('MAA_CarApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarApply'),
('MAA_CarApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarApply'),
('MAA_CarApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CarApply'),
('MAA_CarApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CarApply'),
('MAA_CarApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CarApply'),
('MAA_CarApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CarApply');

-- CarAssignment (org.evlaren.officesystem.carsmanagement.main.CarAssignmentMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarAssignment', 'CarAssignment', 'CarAssignment', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarAssignment', 'CarAssignment_default', 'CarAssignment默认方案', 1, 1, 1, 'MC_CarAssignment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarAssignment_voucherID', 'MQS_CarAssignment', 'MPR_CarAssignment_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CarAssignment_voucherDate', 'MQS_CarAssignment', 'MPR_CarAssignment_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CarAssignment_actualDate', 'MQS_CarAssignment', 'MPR_CarAssignment_actualDate', 'actualDate', 'actualDate', 1, 120, 3),
('MQR_CarAssignment_assignmentComment', 'MQS_CarAssignment', 'MPR_CarAssignment_assignmentComment', 'assignmentComment', 'assignmentComment', 1, 120, 4),
('MQR_CarAssignment_assignmentDate', 'MQS_CarAssignment', 'MPR_CarAssignment_assignmentDate', 'assignmentDate', 'assignmentDate', 1, 120, 5),
('MQR_CarAssignment_endTime', 'MQS_CarAssignment', 'MPR_CarAssignment_endTime', 'endTime', 'endTime', 1, 120, 6),
('MQR_CarAssignment_handler', 'MQS_CarAssignment', 'MPR_CarAssignment_handler', 'handler', 'handler', 1, 120, 7),
('MQR_CarAssignment_handlerDate', 'MQS_CarAssignment', 'MPR_CarAssignment_handlerDate', 'handlerDate', 'handlerDate', 1, 120, 8),
('MQR_CarAssignment_initMileage', 'MQS_CarAssignment', 'MPR_CarAssignment_initMileage', 'initMileage', 'initMileage', 1, 120, 9),
('MQR_CarAssignment_miles', 'MQS_CarAssignment', 'MPR_CarAssignment_miles', 'miles', 'miles', 1, 120, 10),
('MQR_CarAssignment_remark', 'MQS_CarAssignment', 'MPR_CarAssignment_remark', 'remark', 'remark', 1, 120, 11),
('MQR_CarAssignment_returnDate', 'MQS_CarAssignment', 'MPR_CarAssignment_returnDate', 'returnDate', 'returnDate', 1, 120, 12),
('MQR_CarAssignment_returnMileage', 'MQS_CarAssignment', 'MPR_CarAssignment_returnMileage', 'returnMileage', 'returnMileage', 1, 120, 13),
('MQR_CarAssignment_srcMActivityOid', 'MQS_CarAssignment', 'MPR_CarAssignment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_CarAssignment_srcMClassOid', 'MQS_CarAssignment', 'MPR_CarAssignment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_CarAssignment_srcVoucherID', 'MQS_CarAssignment', 'MPR_CarAssignment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_CarAssignment_srcVoucherOid', 'MQS_CarAssignment', 'MPR_CarAssignment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_CarAssignment_startTime', 'MQS_CarAssignment', 'MPR_CarAssignment_startTime', 'startTime', 'startTime', 1, 120, 18),
('MQR_CarAssignment_useRemark', 'MQS_CarAssignment', 'MPR_CarAssignment_useRemark', 'useRemark', 'useRemark', 1, 120, 19),
('MQR_CarAssignment_vocherSource', 'MQS_CarAssignment', 'MPR_CarAssignment_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_CarAssignment_status', 'MQS_CarAssignment', 'MPR_CarAssignment_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarAssignment_voucherID', 'MQS_CarAssignment', 'MPR_CarAssignment_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarAssignment', 'CarAssignment', 'CarAssignment', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarAssignment', 'MUM_CarAssignment', 'MQS_CarAssignment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarAssignment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarAssignment'),
('MAA_CarAssignment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarAssignment'),
('MAA_CarAssignment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarAssignment'),
('MAA_CarAssignment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarAssignment'),
('MAA_CarAssignment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarAssignment'),
('MAA_CarAssignment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarAssignment'),
('MAA_CarAssignment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarAssignment');

-- CarInfo (org.evlaren.officesystem.carsmanagement.main.CarInfoMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarInfo', 'CarInfo', 'CarsInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarsInfo', 'CarsInfo_default', 'CarsInfo默认方案', 1, 1, 1, 'MC_CarsInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarsInfo_code', 'MQS_CarsInfo', 'MPR_CarsInfo_code', 'code', 'code', 1, 120, 1),
('MQR_CarsInfo_name', 'MQS_CarsInfo', 'MPR_CarsInfo_name', 'name', 'name', 1, 120, 2),
('MQR_CarsInfo_cabFly', 'MQS_CarsInfo', 'MPR_CarsInfo_cabFly', 'cabFly', 'cabFly', 1, 120, 3),
('MQR_CarsInfo_carAddress', 'MQS_CarsInfo', 'MPR_CarsInfo_carAddress', 'carAddress', 'carAddress', 1, 120, 4),
('MQR_CarsInfo_carFrameNO', 'MQS_CarsInfo', 'MPR_CarsInfo_carFrameNO', 'carFrameNO', 'carFrameNO', 1, 120, 5),
('MQR_CarsInfo_carNumber', 'MQS_CarsInfo', 'MPR_CarsInfo_carNumber', 'carNumber', 'carNumber', 1, 120, 6),
('MQR_CarsInfo_carOwner', 'MQS_CarsInfo', 'MPR_CarsInfo_carOwner', 'carOwner', 'carOwner', 1, 120, 7),
('MQR_CarsInfo_carStatus', 'MQS_CarsInfo', 'MPR_CarsInfo_carStatus', 'carStatus', 'carStatus', 1, 120, 8),
('MQR_CarsInfo_carTypeModel', 'MQS_CarsInfo', 'MPR_CarsInfo_carTypeModel', 'carTypeModel', 'carTypeModel', 1, 120, 9),
('MQR_CarsInfo_checkTime', 'MQS_CarsInfo', 'MPR_CarsInfo_checkTime', 'checkTime', 'checkTime', 1, 120, 10),
('MQR_CarsInfo_costTime', 'MQS_CarsInfo', 'MPR_CarsInfo_costTime', 'costTime', 'costTime', 1, 120, 11),
('MQR_CarsInfo_drivingRegist', 'MQS_CarsInfo', 'MPR_CarsInfo_drivingRegist', 'drivingRegist', 'drivingRegist', 1, 120, 12),
('MQR_CarsInfo_drivingissuance', 'MQS_CarsInfo', 'MPR_CarsInfo_drivingissuance', 'drivingissuance', 'drivingissuance', 1, 120, 13),
('MQR_CarsInfo_engineNO', 'MQS_CarsInfo', 'MPR_CarsInfo_engineNO', 'engineNO', 'engineNO', 1, 120, 14),
('MQR_CarsInfo_insureTime', 'MQS_CarsInfo', 'MPR_CarsInfo_insureTime', 'insureTime', 'insureTime', 1, 120, 15),
('MQR_CarsInfo_mileage', 'MQS_CarsInfo', 'MPR_CarsInfo_mileage', 'mileage', 'mileage', 1, 120, 16),
('MQR_CarsInfo_nuclearCapacity', 'MQS_CarsInfo', 'MPR_CarsInfo_nuclearCapacity', 'nuclearCapacity', 'nuclearCapacity', 1, 120, 17),
('MQR_CarsInfo_ratifiedWeight', 'MQS_CarsInfo', 'MPR_CarsInfo_ratifiedWeight', 'ratifiedWeight', 'ratifiedWeight', 1, 120, 18),
('MQR_CarsInfo_remark', 'MQS_CarsInfo', 'MPR_CarsInfo_remark', 'remark', 'remark', 1, 120, 19),
('MQR_CarsInfo_travelTaxAmount', 'MQS_CarsInfo', 'MPR_CarsInfo_travelTaxAmount', 'travelTaxAmount', 'travelTaxAmount', 1, 120, 20),
('MQR_CarsInfo_status', 'MQS_CarsInfo', 'MPR_CarsInfo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarsInfo_code', 'MQS_CarsInfo', 'MPR_CarsInfo_code', 'code', 'code', 8, 1, 1),
('MQC_CarsInfo_name', 'MQS_CarsInfo', 'MPR_CarsInfo_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CarsInfo_code', 'MPR_CarsInfo_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarInfo', 'CarInfo', 'CarsInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarsInfo', 'MUM_CarInfo', 'MQS_CarsInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarInfo'),
('MAA_CarInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarInfo'),
('MAA_CarInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarInfo'),
('MAA_CarInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarInfo'),
('MAA_CarInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarInfo'),
('MAA_CarInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarInfo'),
('MAA_CarInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarInfo');

-- CarRepairApply (org.evlaren.officesystem.carsmanagement.main.CarRepairApplyMain, PHdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarRepairApply', 'CarRepairApply', 'CarRepairApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarRepairApply', 'CarRepairApply_default', 'CarRepairApply默认方案', 1, 1, 1, 'MC_CarRepairApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarRepairApply_voucherID', 'MQS_CarRepairApply', 'MPR_CarRepairApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CarRepairApply_voucherDate', 'MQS_CarRepairApply', 'MPR_CarRepairApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CarRepairApply_handler', 'MQS_CarRepairApply', 'MPR_CarRepairApply_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CarRepairApply_mileage', 'MQS_CarRepairApply', 'MPR_CarRepairApply_mileage', 'mileage', 'mileage', 1, 120, 4),
('MQR_CarRepairApply_remark', 'MQS_CarRepairApply', 'MPR_CarRepairApply_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CarRepairApply_repairCompany', 'MQS_CarRepairApply', 'MPR_CarRepairApply_repairCompany', 'repairCompany', 'repairCompany', 1, 120, 6),
('MQR_CarRepairApply_srcMActivityOid', 'MQS_CarRepairApply', 'MPR_CarRepairApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_CarRepairApply_srcMClassOid', 'MQS_CarRepairApply', 'MPR_CarRepairApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_CarRepairApply_srcVoucherID', 'MQS_CarRepairApply', 'MPR_CarRepairApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_CarRepairApply_srcVoucherOid', 'MQS_CarRepairApply', 'MPR_CarRepairApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_CarRepairApply_vocherSource', 'MQS_CarRepairApply', 'MPR_CarRepairApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_CarRepairApply_carID', 'MQS_CarRepairApply', 'MPR_CarRepairApply_carID', 'carID', 'carID', 1, 120, 12),
('MQR_CarRepairApply_gestor', 'MQS_CarRepairApply', 'MPR_CarRepairApply_gestor', 'gestor', 'gestor', 1, 120, 13),
('MQR_CarRepairApply_project', 'MQS_CarRepairApply', 'MPR_CarRepairApply_project', 'project', 'project', 1, 120, 14),
('MQR_CarRepairApply_sendUserID', 'MQS_CarRepairApply', 'MPR_CarRepairApply_sendUserID', 'sendUserID', 'sendUserID', 1, 120, 15),
('MQR_CarRepairApply_voucherCreater', 'MQS_CarRepairApply', 'MPR_CarRepairApply_voucherCreater', 'voucherCreater', 'voucherCreater', 1, 120, 16),
('MQR_CarRepairApply_creator', 'MQS_CarRepairApply', 'MPR_CarRepairApply_creator', 'creator', 'creator', 1, 120, 17),
('MQR_CarRepairApply_company', 'MQS_CarRepairApply', 'MPR_CarRepairApply_company', 'company', 'company', 1, 120, 18),
('MQR_CarRepairApply_status', 'MQS_CarRepairApply', 'MPR_CarRepairApply_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarRepairApply_voucherID', 'MQS_CarRepairApply', 'MPR_CarRepairApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarRepairApply', 'CarRepairApply', 'CarRepairApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarRepairApply', 'MUM_CarRepairApply', 'MQS_CarRepairApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarRepairApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CarRepairApply'),
('MAA_CarRepairApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CarRepairApply');

-- CarRepair (org.evlaren.officesystem.carsmanagement.main.CarRepairMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarRepair', 'CarRepair', 'CarRepair', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarRepair', 'CarRepair_default', 'CarRepair默认方案', 1, 1, 1, 'MC_CarRepair');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarRepair_voucherID', 'MQS_CarRepair', 'MPR_CarRepair_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CarRepair_voucherDate', 'MQS_CarRepair', 'MPR_CarRepair_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CarRepair_handler', 'MQS_CarRepair', 'MPR_CarRepair_handler', 'handler', 'handler', 1, 120, 3),
('MQR_CarRepair_proposer', 'MQS_CarRepair', 'MPR_CarRepair_proposer', 'proposer', 'proposer', 1, 120, 4),
('MQR_CarRepair_remark', 'MQS_CarRepair', 'MPR_CarRepair_remark', 'remark', 'remark', 1, 120, 5),
('MQR_CarRepair_repairFactory', 'MQS_CarRepair', 'MPR_CarRepair_repairFactory', 'repairFactory', 'repairFactory', 1, 120, 6),
('MQR_CarRepair_srcMActivityOid', 'MQS_CarRepair', 'MPR_CarRepair_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 7),
('MQR_CarRepair_srcMClassOid', 'MQS_CarRepair', 'MPR_CarRepair_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 8),
('MQR_CarRepair_srcVoucherID', 'MQS_CarRepair', 'MPR_CarRepair_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 9),
('MQR_CarRepair_srcVoucherOid', 'MQS_CarRepair', 'MPR_CarRepair_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 10),
('MQR_CarRepair_totalExpenses', 'MQS_CarRepair', 'MPR_CarRepair_totalExpenses', 'totalExpenses', 'totalExpenses', 1, 120, 11),
('MQR_CarRepair_vocherSource', 'MQS_CarRepair', 'MPR_CarRepair_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 12),
('MQR_CarRepair_car', 'MQS_CarRepair', 'MPR_CarRepair_car', 'car', 'car', 1, 120, 13),
('MQR_CarRepair_driver', 'MQS_CarRepair', 'MPR_CarRepair_driver', 'driver', 'driver', 1, 120, 14),
('MQR_CarRepair_gestor', 'MQS_CarRepair', 'MPR_CarRepair_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_CarRepair_creator', 'MQS_CarRepair', 'MPR_CarRepair_creator', 'creator', 'creator', 1, 120, 16),
('MQR_CarRepair_company', 'MQS_CarRepair', 'MPR_CarRepair_company', 'company', 'company', 1, 120, 17),
('MQR_CarRepair_status', 'MQS_CarRepair', 'MPR_CarRepair_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarRepair_voucherID', 'MQS_CarRepair', 'MPR_CarRepair_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarRepair', 'CarRepair', 'CarRepair', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarRepair', 'MUM_CarRepair', 'MQS_CarRepair');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarRepair_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarRepair'),
('MAA_CarRepair_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarRepair'),
('MAA_CarRepair_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarRepair'),
('MAA_CarRepair_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarRepair'),
('MAA_CarRepair_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarRepair'),
('MAA_CarRepair_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarRepair'),
('MAA_CarRepair_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarRepair'),
('MAA_CarRepair_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CarRepair'),
('MAA_CarRepair_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CarRepair'),
('MAA_CarRepair_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CarRepair'),
('MAA_CarRepair_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CarRepair');

-- CarRepairRecord (org.evlaren.officesystem.carsmanagement.main.CarRepairRecordMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarRepairRecord', 'CarRepairRecord', 'CarRepairRecord', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CarRepairRecord', 'CarRepairRecord_default', 'CarRepairRecord默认方案', 1, 1, 1, 'MC_CarRepairRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CarRepairRecord_voucherID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CarRepairRecord_voucherDate', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CarRepairRecord_endMileage', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_endMileage', 'endMileage', 'endMileage', 1, 120, 3),
('MQR_CarRepairRecord_fetchDate', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_fetchDate', 'fetchDate', 'fetchDate', 1, 120, 4),
('MQR_CarRepairRecord_handler', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_handler', 'handler', 'handler', 1, 120, 5),
('MQR_CarRepairRecord_remark', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_remark', 'remark', 'remark', 1, 120, 6),
('MQR_CarRepairRecord_repairCompany', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_repairCompany', 'repairCompany', 'repairCompany', 1, 120, 7),
('MQR_CarRepairRecord_sendDate', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_sendDate', 'sendDate', 'sendDate', 1, 120, 8),
('MQR_CarRepairRecord_srcMActivityOid', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_CarRepairRecord_srcMClassOid', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_CarRepairRecord_srcVoucherID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_CarRepairRecord_srcVoucherOid', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_CarRepairRecord_startMileage', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_startMileage', 'startMileage', 'startMileage', 1, 120, 13),
('MQR_CarRepairRecord_unEnsureFund', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_unEnsureFund', 'unEnsureFund', 'unEnsureFund', 1, 120, 14),
('MQR_CarRepairRecord_vocherSource', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_CarRepairRecord_applyID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_applyID', 'applyID', 'applyID', 1, 120, 16),
('MQR_CarRepairRecord_carID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_carID', 'carID', 'carID', 1, 120, 17),
('MQR_CarRepairRecord_fetchPerson', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_fetchPerson', 'fetchPerson', 'fetchPerson', 1, 120, 18),
('MQR_CarRepairRecord_gestor', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_CarRepairRecord_sendUserID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_sendUserID', 'sendUserID', 'sendUserID', 1, 120, 20),
('MQR_CarRepairRecord_status', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CarRepairRecord_voucherID', 'MQS_CarRepairRecord', 'MPR_CarRepairRecord_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarRepairRecord', 'CarRepairRecord', 'CarRepairRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarRepairRecord', 'MUM_CarRepairRecord', 'MQS_CarRepairRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarRepairRecord_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CarRepairRecord'),
('MAA_CarRepairRecord_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CarRepairRecord');

-- CarReturn (org.evlaren.officesystem.carsmanagement.main.CarReturnMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CarReturn', 'CarReturn', 'CarAssignment', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CarReturn', 'CarReturn', 'CarAssignment', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_CarAssignment', 'MUM_CarReturn', 'MQS_CarAssignment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CarReturn_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CarReturn'),
('MAA_CarReturn_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CarReturn'),
('MAA_CarReturn_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CarReturn'),
('MAA_CarReturn_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CarReturn'),
('MAA_CarReturn_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CarReturn'),
('MAA_CarReturn_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CarReturn'),
('MAA_CarReturn_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CarReturn');

-- DriverInfo (org.evlaren.officesystem.carsmanagement.main.DriverInfoMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DriverInfo', 'DriverInfo', 'DriverInfo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DriverInfo', 'DriverInfo_default', 'DriverInfo默认方案', 1, 1, 1, 'MC_DriverInfo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DriverInfo_code', 'MQS_DriverInfo', 'MPR_DriverInfo_code', 'code', 'code', 1, 120, 1),
('MQR_DriverInfo_name', 'MQS_DriverInfo', 'MPR_DriverInfo_name', 'name', 'name', 1, 120, 2),
('MQR_DriverInfo_allowCar', 'MQS_DriverInfo', 'MPR_DriverInfo_allowCar', 'allowCar', 'allowCar', 1, 120, 3),
('MQR_DriverInfo_certNumber', 'MQS_DriverInfo', 'MPR_DriverInfo_certNumber', 'certNumber', 'certNumber', 1, 120, 4),
('MQR_DriverInfo_inpectTime', 'MQS_DriverInfo', 'MPR_DriverInfo_inpectTime', 'inpectTime', 'inpectTime', 1, 120, 5),
('MQR_DriverInfo_onDate', 'MQS_DriverInfo', 'MPR_DriverInfo_onDate', 'onDate', 'onDate', 1, 120, 6),
('MQR_DriverInfo_remark', 'MQS_DriverInfo', 'MPR_DriverInfo_remark', 'remark', 'remark', 1, 120, 7),
('MQR_DriverInfo_driverName', 'MQS_DriverInfo', 'MPR_DriverInfo_driverName', 'driverName', 'driverName', 1, 120, 8),
('MQR_DriverInfo_creator', 'MQS_DriverInfo', 'MPR_DriverInfo_creator', 'creator', 'creator', 1, 120, 9),
('MQR_DriverInfo_company', 'MQS_DriverInfo', 'MPR_DriverInfo_company', 'company', 'company', 1, 120, 10),
('MQR_DriverInfo_status', 'MQS_DriverInfo', 'MPR_DriverInfo_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DriverInfo_code', 'MQS_DriverInfo', 'MPR_DriverInfo_code', 'code', 'code', 8, 1, 1),
('MQC_DriverInfo_name', 'MQS_DriverInfo', 'MPR_DriverInfo_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_DriverInfo_code', 'MPR_DriverInfo_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DriverInfo', 'DriverInfo', 'DriverInfo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_DriverInfo', 'MUM_DriverInfo', 'MQS_DriverInfo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DriverInfo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DriverInfo'),
('MAA_DriverInfo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DriverInfo'),
('MAA_DriverInfo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DriverInfo'),
('MAA_DriverInfo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DriverInfo'),
('MAA_DriverInfo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DriverInfo'),
('MAA_DriverInfo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DriverInfo'),
('MAA_DriverInfo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DriverInfo');

-- RefuelRecord (org.evlaren.officesystem.carsmanagement.main.RefuelRecordMain, GeneralVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_RefuelRecord', 'RefuelRecord', 'RefuelRecord', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_RefuelRecord', 'RefuelRecord_default', 'RefuelRecord默认方案', 1, 1, 1, 'MC_RefuelRecord');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_RefuelRecord_voucherID', 'MQS_RefuelRecord', 'MPR_RefuelRecord_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_RefuelRecord_voucherDate', 'MQS_RefuelRecord', 'MPR_RefuelRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_RefuelRecord_allMoney', 'MQS_RefuelRecord', 'MPR_RefuelRecord_allMoney', 'allMoney', 'allMoney', 1, 120, 3),
('MQR_RefuelRecord_allQuantity', 'MQS_RefuelRecord', 'MPR_RefuelRecord_allQuantity', 'allQuantity', 'allQuantity', 1, 120, 4),
('MQR_RefuelRecord_endMileage', 'MQS_RefuelRecord', 'MPR_RefuelRecord_endMileage', 'endMileage', 'endMileage', 1, 120, 5),
('MQR_RefuelRecord_handler', 'MQS_RefuelRecord', 'MPR_RefuelRecord_handler', 'handler', 'handler', 1, 120, 6),
('MQR_RefuelRecord_money', 'MQS_RefuelRecord', 'MPR_RefuelRecord_money', 'money', 'money', 1, 120, 7),
('MQR_RefuelRecord_price', 'MQS_RefuelRecord', 'MPR_RefuelRecord_price', 'price', 'price', 1, 120, 8),
('MQR_RefuelRecord_quantity', 'MQS_RefuelRecord', 'MPR_RefuelRecord_quantity', 'quantity', 'quantity', 1, 120, 9),
('MQR_RefuelRecord_recordPerson', 'MQS_RefuelRecord', 'MPR_RefuelRecord_recordPerson', 'recordPerson', 'recordPerson', 1, 120, 10),
('MQR_RefuelRecord_refuelCard', 'MQS_RefuelRecord', 'MPR_RefuelRecord_refuelCard', 'refuelCard', 'refuelCard', 1, 120, 11),
('MQR_RefuelRecord_refuelDate', 'MQS_RefuelRecord', 'MPR_RefuelRecord_refuelDate', 'refuelDate', 'refuelDate', 1, 120, 12),
('MQR_RefuelRecord_remark', 'MQS_RefuelRecord', 'MPR_RefuelRecord_remark', 'remark', 'remark', 1, 120, 13),
('MQR_RefuelRecord_srcMActivityOid', 'MQS_RefuelRecord', 'MPR_RefuelRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_RefuelRecord_srcMClassOid', 'MQS_RefuelRecord', 'MPR_RefuelRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_RefuelRecord_srcVoucherID', 'MQS_RefuelRecord', 'MPR_RefuelRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_RefuelRecord_srcVoucherOid', 'MQS_RefuelRecord', 'MPR_RefuelRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_RefuelRecord_startMileage', 'MQS_RefuelRecord', 'MPR_RefuelRecord_startMileage', 'startMileage', 'startMileage', 1, 120, 18),
('MQR_RefuelRecord_vocherSource', 'MQS_RefuelRecord', 'MPR_RefuelRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 19),
('MQR_RefuelRecord_car', 'MQS_RefuelRecord', 'MPR_RefuelRecord_car', 'car', 'car', 1, 120, 20),
('MQR_RefuelRecord_status', 'MQS_RefuelRecord', 'MPR_RefuelRecord_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_RefuelRecord_voucherID', 'MQS_RefuelRecord', 'MPR_RefuelRecord_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_RefuelRecord', 'RefuelRecord', 'RefuelRecord', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_carsmanagement', 'MC_RefuelRecord', 'MUM_RefuelRecord', 'MQS_RefuelRecord');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_RefuelRecord_create', 1, 0, 1, 1, 'MAC_create', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_find', 4, 0, 1, 1, 'MAC_find', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_RefuelRecord'),
('MAA_RefuelRecord_save', 7, 0, 1, 2, 'MAC_save', 'MUM_RefuelRecord');

-- DocumentTemplate (org.evlaren.officesystem.documentmanagement.main.DocumentTemplateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentTemplate', 'DocumentTemplate', 'DocumentTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentTemplate', 'DocumentTemplate_default', 'DocumentTemplate默认方案', 1, 1, 1, 'MC_DocumentTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentTemplate_voucherID', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DocumentTemplate_code', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_code', 'code', 'code', 1, 120, 2),
('MQR_DocumentTemplate_name', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_name', 'name', 'name', 1, 120, 3),
('MQR_DocumentTemplate_voucherDate', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_DocumentTemplate_businessType', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_businessType', 'businessType', 'businessType', 1, 120, 5),
('MQR_DocumentTemplate_handler', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_handler', 'handler', 'handler', 1, 120, 6),
('MQR_DocumentTemplate_remark', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_remark', 'remark', 'remark', 1, 120, 7),
('MQR_DocumentTemplate_srcMActivityOid', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 8),
('MQR_DocumentTemplate_srcMClassOid', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 9),
('MQR_DocumentTemplate_srcVoucherID', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 10),
('MQR_DocumentTemplate_srcVoucherOid', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 11),
('MQR_DocumentTemplate_template', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_template', 'template', 'template', 1, 120, 12),
('MQR_DocumentTemplate_vocherSource', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_DocumentTemplate_documentType', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_documentType', 'documentType', 'documentType', 1, 120, 14),
('MQR_DocumentTemplate_gestor', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_DocumentTemplate_templateType', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_templateType', 'templateType', 'templateType', 1, 120, 16),
('MQR_DocumentTemplate_creator', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_creator', 'creator', 'creator', 1, 120, 17),
('MQR_DocumentTemplate_company', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_company', 'company', 'company', 1, 120, 18),
('MQR_DocumentTemplate_status', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentTemplate_voucherID', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DocumentTemplate_code', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_code', 'code', 'code', 8, 1, 2),
('MQC_DocumentTemplate_name', 'MQS_DocumentTemplate', 'MPR_DocumentTemplate_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentTemplate', 'DocumentTemplate', 'DocumentTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DocumentTemplate', 'MUM_DocumentTemplate', 'MQS_DocumentTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentTemplate'),
('MAA_DocumentTemplate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentTemplate');

-- DocumentView (org.evlaren.officesystem.documentmanagement.main.DocumentViewMain, DraftDocumentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentView', 'DocumentView', 'DraftDocument', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DraftDocument', 'DraftDocument_default', 'DraftDocument默认方案', 1, 1, 1, 'MC_DraftDocument');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DraftDocument_voucherID', 'MQS_DraftDocument', 'MPR_DraftDocument_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DraftDocument_code', 'MQS_DraftDocument', 'MPR_DraftDocument_code', 'code', 'code', 1, 120, 2),
('MQR_DraftDocument_name', 'MQS_DraftDocument', 'MPR_DraftDocument_name', 'name', 'name', 1, 120, 3),
('MQR_DraftDocument_voucherDate', 'MQS_DraftDocument', 'MPR_DraftDocument_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_DraftDocument_applyDate', 'MQS_DraftDocument', 'MPR_DraftDocument_applyDate', 'applyDate', 'applyDate', 1, 120, 5),
('MQR_DraftDocument_draftSector', 'MQS_DraftDocument', 'MPR_DraftDocument_draftSector', 'draftSector', 'draftSector', 1, 120, 6),
('MQR_DraftDocument_enterprise', 'MQS_DraftDocument', 'MPR_DraftDocument_enterprise', 'enterprise', 'enterprise', 1, 120, 7),
('MQR_DraftDocument_filing', 'MQS_DraftDocument', 'MPR_DraftDocument_filing', 'filing', 'filing', 1, 120, 8),
('MQR_DraftDocument_handler', 'MQS_DraftDocument', 'MPR_DraftDocument_handler', 'handler', 'handler', 1, 120, 9),
('MQR_DraftDocument_issuedTitle', 'MQS_DraftDocument', 'MPR_DraftDocument_issuedTitle', 'issuedTitle', 'issuedTitle', 1, 120, 10),
('MQR_DraftDocument_keywords', 'MQS_DraftDocument', 'MPR_DraftDocument_keywords', 'keywords', 'keywords', 1, 120, 11),
('MQR_DraftDocument_lordSend', 'MQS_DraftDocument', 'MPR_DraftDocument_lordSend', 'lordSend', 'lordSend', 1, 120, 12),
('MQR_DraftDocument_opinion', 'MQS_DraftDocument', 'MPR_DraftDocument_opinion', 'opinion', 'opinion', 1, 120, 13),
('MQR_DraftDocument_outDep', 'MQS_DraftDocument', 'MPR_DraftDocument_outDep', 'outDep', 'outDep', 1, 120, 14),
('MQR_DraftDocument_printCopies', 'MQS_DraftDocument', 'MPR_DraftDocument_printCopies', 'printCopies', 'printCopies', 1, 120, 15),
('MQR_DraftDocument_receiptDate', 'MQS_DraftDocument', 'MPR_DraftDocument_receiptDate', 'receiptDate', 'receiptDate', 1, 120, 16),
('MQR_DraftDocument_recoverTime', 'MQS_DraftDocument', 'MPR_DraftDocument_recoverTime', 'recoverTime', 'recoverTime', 1, 120, 17),
('MQR_DraftDocument_referenceNumber', 'MQS_DraftDocument', 'MPR_DraftDocument_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 120, 18),
('MQR_DraftDocument_releaseDate', 'MQS_DraftDocument', 'MPR_DraftDocument_releaseDate', 'releaseDate', 'releaseDate', 1, 120, 19),
('MQR_DraftDocument_releaseStatus', 'MQS_DraftDocument', 'MPR_DraftDocument_releaseStatus', 'releaseStatus', 'releaseStatus', 1, 120, 20),
('MQR_DraftDocument_status', 'MQS_DraftDocument', 'MPR_DraftDocument_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DraftDocument_voucherID', 'MQS_DraftDocument', 'MPR_DraftDocument_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DraftDocument_code', 'MQS_DraftDocument', 'MPR_DraftDocument_code', 'code', 'code', 8, 1, 2),
('MQC_DraftDocument_name', 'MQS_DraftDocument', 'MPR_DraftDocument_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentView', 'DocumentView', 'DraftDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DraftDocument', 'MUM_DocumentView', 'MQS_DraftDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentView_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentView'),
('MAA_DocumentView_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentView'),
('MAA_DocumentView_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentView'),
('MAA_DocumentView_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentView'),
('MAA_DocumentView_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentView'),
('MAA_DocumentView_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentView'),
('MAA_DocumentView_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentView'),
('MAA_DocumentView_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentView'),
('MAA_DocumentView_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentView'),
('MAA_DocumentView_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentView'),
('MAA_DocumentView_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentView');

-- DocumentsType (org.evlaren.officesystem.documentmanagement.main.DocumentsTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentsType', 'DocumentsType', 'DocumentsType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentsType', 'DocumentsType_default', 'DocumentsType默认方案', 1, 1, 1, 'MC_DocumentsType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentsType_code', 'MQS_DocumentsType', 'MPR_DocumentsType_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentsType_name', 'MQS_DocumentsType', 'MPR_DocumentsType_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentsType_leaf', 'MQS_DocumentsType', 'MPR_DocumentsType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_DocumentsType_remark', 'MQS_DocumentsType', 'MPR_DocumentsType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DocumentsType_struId', 'MQS_DocumentsType', 'MPR_DocumentsType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_DocumentsType_subOid', 'MQS_DocumentsType', 'MPR_DocumentsType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_DocumentsType_template', 'MQS_DocumentsType', 'MPR_DocumentsType_template', 'template', 'template', 1, 120, 7),
('MQR_DocumentsType_creator', 'MQS_DocumentsType', 'MPR_DocumentsType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_DocumentsType_company', 'MQS_DocumentsType', 'MPR_DocumentsType_company', 'company', 'company', 1, 120, 9),
('MQR_DocumentsType_status', 'MQS_DocumentsType', 'MPR_DocumentsType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentsType_code', 'MQS_DocumentsType', 'MPR_DocumentsType_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentsType_name', 'MQS_DocumentsType', 'MPR_DocumentsType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentsType', 'DocumentsType', 'DocumentsType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DocumentsType', 'MUM_DocumentsType', 'MQS_DocumentsType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentsType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentsType'),
('MAA_DocumentsType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentsType'),
('MAA_DocumentsType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentsType'),
('MAA_DocumentsType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentsType'),
('MAA_DocumentsType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentsType'),
('MAA_DocumentsType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentsType'),
('MAA_DocumentsType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentsType');

-- DraftDocument (org.evlaren.officesystem.documentmanagement.main.DraftDocumentMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DraftDocument', 'DraftDocument', 'DraftDocument', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DraftDocument', 'DraftDocument', 'DraftDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DraftDocument', 'MUM_DraftDocument', 'MQS_DraftDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DraftDocument_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DraftDocument'),
('MAA_DraftDocument_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DraftDocument'),
('MAA_DraftDocument_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DraftDocument'),
('MAA_DraftDocument_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DraftDocument'),
('MAA_DraftDocument_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DraftDocument'),
('MAA_DraftDocument_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DraftDocument'),
('MAA_DraftDocument_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DraftDocument'),
('MAA_DraftDocument_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DraftDocument'),
('MAA_DraftDocument_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DraftDocument'),
('MAA_DraftDocument_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DraftDocument'),
('MAA_DraftDocument_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DraftDocument');

-- DraftDocumentPublish (org.evlaren.officesystem.documentmanagement.main.DraftDocumentPublishMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DraftDocumentPublish', 'DraftDocumentPublish', 'DraftDocument', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DraftDocumentPublish', 'DraftDocumentPublish', 'DraftDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DraftDocument', 'MUM_DraftDocumentPublish', 'MQS_DraftDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DraftDocumentPublish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DraftDocumentPublish');

-- ExtraMessageRegister (org.evlaren.officesystem.documentmanagement.main.ExtraMessageRegisterMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExtraMessageRegister', 'ExtraMessageRegister', '临时来文登记', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ExtraMessageRegister', 'ExtraMessageRegister_default', 'ExtraMessageRegister默认方案', 1, 1, 1, 'MC_ExtraMessageRegister');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ExtraMessageRegister_code', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_code', 'code', 'code', 1, 120, 1),
('MQR_ExtraMessageRegister_name', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_name', 'name', 'name', 1, 120, 2),
('MQR_ExtraMessageRegister_title', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_title', 'title', 'title', 1, 120, 3),
('MQR_ExtraMessageRegister_issuedUnit', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_issuedUnit', 'issuedUnit', 'issuedUnit', 1, 120, 4),
('MQR_ExtraMessageRegister_keywords', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_keywords', 'keywords', 'keywords', 1, 120, 5),
('MQR_ExtraMessageRegister_receiptDate', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_receiptDate', 'receiptDate', 'receiptDate', 1, 120, 6),
('MQR_ExtraMessageRegister_referenceNumber', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 120, 7),
('MQR_ExtraMessageRegister_remark', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_remark', 'remark', 'remark', 1, 120, 8),
('MQR_ExtraMessageRegister_textContent', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_textContent', 'textContent', 'textContent', 1, 120, 9),
('MQR_ExtraMessageRegister_documentType', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_documentType', 'documentType', 'documentType', 1, 120, 10),
('MQR_ExtraMessageRegister_secretLevel', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_secretLevel', 'secretLevel', 'secretLevel', 1, 120, 11),
('MQR_ExtraMessageRegister_signatory', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_signatory', 'signatory', 'signatory', 1, 120, 12),
('MQR_ExtraMessageRegister_creator', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ExtraMessageRegister_company', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_company', 'company', 'company', 1, 120, 14),
('MQR_ExtraMessageRegister_status', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ExtraMessageRegister_code', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_code', 'code', 'code', 8, 1, 1),
('MQC_ExtraMessageRegister_name', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_name', 'name', 'name', 8, 1, 2),
('MQC_ExtraMessageRegister_title', 'MQS_ExtraMessageRegister', 'MPR_ExtraMessageRegister_title', 'title', 'title', 8, 1, 3);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_ExtraMessageRegister_code', 'MPR_ExtraMessageRegister_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExtraMessageRegister', 'ExtraMessageRegister', '临时来文登记', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_ExtraMessageRegister', 'MUM_ExtraMessageRegister', 'MQS_ExtraMessageRegister');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExtraMessageRegister_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ExtraMessageRegister');

-- ManagementReceipt (org.evlaren.officesystem.documentmanagement.main.ManagementReceiptMain, DraftDocumentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ManagementReceipt', 'ManagementReceipt', 'DraftDocument', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ManagementReceipt', 'ManagementReceipt', 'DraftDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DraftDocument', 'MUM_ManagementReceipt', 'MQS_DraftDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ManagementReceipt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ManagementReceipt');

-- MessageReview (org.evlaren.officesystem.documentmanagement.main.MessageReviewMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageReview', 'MessageReview', 'MessageReview', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MessageReview', 'MessageReview_default', 'MessageReview默认方案', 1, 1, 1, 'MC_MessageReview');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MessageReview_code', 'MQS_MessageReview', 'MPR_MessageReview_code', 'code', 'code', 1, 120, 1),
('MQR_MessageReview_name', 'MQS_MessageReview', 'MPR_MessageReview_name', 'name', 'name', 1, 120, 2),
('MQR_MessageReview_title', 'MQS_MessageReview', 'MPR_MessageReview_title', 'title', 'title', 1, 120, 3),
('MQR_MessageReview_extraMessage', 'MQS_MessageReview', 'MPR_MessageReview_extraMessage', 'extraMessage', 'extraMessage', 1, 120, 4),
('MQR_MessageReview_issuedUnit', 'MQS_MessageReview', 'MPR_MessageReview_issuedUnit', 'issuedUnit', 'issuedUnit', 1, 120, 5),
('MQR_MessageReview_keywords', 'MQS_MessageReview', 'MPR_MessageReview_keywords', 'keywords', 'keywords', 1, 120, 6),
('MQR_MessageReview_receiptDate', 'MQS_MessageReview', 'MPR_MessageReview_receiptDate', 'receiptDate', 'receiptDate', 1, 120, 7),
('MQR_MessageReview_receiptPerson', 'MQS_MessageReview', 'MPR_MessageReview_receiptPerson', 'receiptPerson', 'receiptPerson', 1, 120, 8),
('MQR_MessageReview_referenceNumber', 'MQS_MessageReview', 'MPR_MessageReview_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 120, 9),
('MQR_MessageReview_remark', 'MQS_MessageReview', 'MPR_MessageReview_remark', 'remark', 'remark', 1, 120, 10),
('MQR_MessageReview_textContent', 'MQS_MessageReview', 'MPR_MessageReview_textContent', 'textContent', 'textContent', 1, 120, 11),
('MQR_MessageReview_documentType', 'MQS_MessageReview', 'MPR_MessageReview_documentType', 'documentType', 'documentType', 1, 120, 12),
('MQR_MessageReview_secretLevel', 'MQS_MessageReview', 'MPR_MessageReview_secretLevel', 'secretLevel', 'secretLevel', 1, 120, 13),
('MQR_MessageReview_creator', 'MQS_MessageReview', 'MPR_MessageReview_creator', 'creator', 'creator', 1, 120, 14),
('MQR_MessageReview_company', 'MQS_MessageReview', 'MPR_MessageReview_company', 'company', 'company', 1, 120, 15),
('MQR_MessageReview_status', 'MQS_MessageReview', 'MPR_MessageReview_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MessageReview_code', 'MQS_MessageReview', 'MPR_MessageReview_code', 'code', 'code', 8, 1, 1),
('MQC_MessageReview_name', 'MQS_MessageReview', 'MPR_MessageReview_name', 'name', 'name', 8, 1, 2),
('MQC_MessageReview_title', 'MQS_MessageReview', 'MPR_MessageReview_title', 'title', 'title', 8, 1, 3);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MessageReview_code', 'MPR_MessageReview_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageReview', 'MessageReview', 'MessageReview', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_MessageReview', 'MUM_MessageReview', 'MQS_MessageReview');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageReview_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageReview'),
('MAA_MessageReview_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageReview'),
('MAA_MessageReview_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MessageReview'),
('MAA_MessageReview_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MessageReview'),
('MAA_MessageReview_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MessageReview'),
('MAA_MessageReview_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MessageReview'),
('MAA_MessageReview_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MessageReview'),
('MAA_MessageReview_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MessageReview'),
('MAA_MessageReview_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MessageReview'),
('MAA_MessageReview_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MessageReview'),
('MAA_MessageReview_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MessageReview');

-- OfficialRelease (org.evlaren.officesystem.documentmanagement.main.OfficialReleaseMain, DraftDocumentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OfficialRelease', 'OfficialRelease', 'DraftDocument', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OfficialRelease', 'OfficialRelease', 'DraftDocument', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_DraftDocument', 'MUM_OfficialRelease', 'MQS_DraftDocument');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OfficialRelease_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_save', 7, 0, 1, 2, 'MAC_save', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_OfficialRelease');

-- SecretLevel (org.evlaren.officesystem.documentmanagement.main.SecretLevelMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SecretLevel', 'SecretLevel', 'SecretLevel', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SecretLevel', 'SecretLevel_default', 'SecretLevel默认方案', 1, 1, 1, 'MC_SecretLevel');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SecretLevel_code', 'MQS_SecretLevel', 'MPR_SecretLevel_code', 'code', 'code', 1, 120, 1),
('MQR_SecretLevel_name', 'MQS_SecretLevel', 'MPR_SecretLevel_name', 'name', 'name', 1, 120, 2),
('MQR_SecretLevel_remark', 'MQS_SecretLevel', 'MPR_SecretLevel_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SecretLevel_creator', 'MQS_SecretLevel', 'MPR_SecretLevel_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SecretLevel_company', 'MQS_SecretLevel', 'MPR_SecretLevel_company', 'company', 'company', 1, 120, 5),
('MQR_SecretLevel_status', 'MQS_SecretLevel', 'MPR_SecretLevel_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SecretLevel_code', 'MQS_SecretLevel', 'MPR_SecretLevel_code', 'code', 'code', 8, 1, 1),
('MQC_SecretLevel_name', 'MQS_SecretLevel', 'MPR_SecretLevel_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SecretLevel_code', 'MPR_SecretLevel_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SecretLevel', 'SecretLevel', 'SecretLevel', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_documentmanagement', 'MC_SecretLevel', 'MUM_SecretLevel', 'MQS_SecretLevel');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SecretLevel_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SecretLevel'),
('MAA_SecretLevel_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SecretLevel'),
('MAA_SecretLevel_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SecretLevel'),
('MAA_SecretLevel_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SecretLevel'),
('MAA_SecretLevel_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SecretLevel'),
('MAA_SecretLevel_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SecretLevel'),
('MAA_SecretLevel_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SecretLevel');

-- BbsPosting (org.evlaren.officesystem.exchange.main.BbsPostingMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BbsPosting', 'BbsPosting', 'BbsPosting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BbsPosting', 'BbsPosting_default', 'BbsPosting默认方案', 1, 1, 1, 'MC_BbsPosting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BbsPosting_content', 'MQS_BbsPosting', 'MPR_BbsPosting_content', 'content', 'content', 1, 120, 1),
('MQR_BbsPosting_subject', 'MQS_BbsPosting', 'MPR_BbsPosting_subject', 'subject', 'subject', 1, 120, 2),
('MQR_BbsPosting_gestor', 'MQS_BbsPosting', 'MPR_BbsPosting_gestor', 'gestor', 'gestor', 1, 120, 3),
('MQR_BbsPosting_topic', 'MQS_BbsPosting', 'MPR_BbsPosting_topic', 'topic', 'topic', 1, 120, 4),
('MQR_BbsPosting_creator', 'MQS_BbsPosting', 'MPR_BbsPosting_creator', 'creator', 'creator', 1, 120, 5),
('MQR_BbsPosting_company', 'MQS_BbsPosting', 'MPR_BbsPosting_company', 'company', 'company', 1, 120, 6),
('MQR_BbsPosting_status', 'MQS_BbsPosting', 'MPR_BbsPosting_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BbsPosting', 'BbsPosting', 'BbsPosting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_exchange', 'MC_BbsPosting', 'MUM_BbsPosting', 'MQS_BbsPosting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BbsPosting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BbsPosting'),
('MAA_BbsPosting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BbsPosting'),
('MAA_BbsPosting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BbsPosting'),
('MAA_BbsPosting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BbsPosting'),
('MAA_BbsPosting_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BbsPosting'),
('MAA_BbsPosting_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_BbsPosting'),
('MAA_BbsPosting_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BbsPosting'),
('MAA_BbsPosting_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_BbsPosting'),
('MAA_BbsPosting_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_BbsPosting');

-- BbsTopic (org.evlaren.officesystem.exchange.main.BbsTopicMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_BbsTopic', 'BbsTopic', 'BbsTopic', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_BbsTopic', 'BbsTopic_default', 'BbsTopic默认方案', 1, 1, 1, 'MC_BbsTopic');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_BbsTopic_click', 'MQS_BbsTopic', 'MPR_BbsTopic_click', 'click', 'click', 1, 120, 1),
('MQR_BbsTopic_gestor', 'MQS_BbsTopic', 'MPR_BbsTopic_gestor', 'gestor', 'gestor', 1, 120, 2),
('MQR_BbsTopic_creator', 'MQS_BbsTopic', 'MPR_BbsTopic_creator', 'creator', 'creator', 1, 120, 3),
('MQR_BbsTopic_company', 'MQS_BbsTopic', 'MPR_BbsTopic_company', 'company', 'company', 1, 120, 4),
('MQR_BbsTopic_status', 'MQS_BbsTopic', 'MPR_BbsTopic_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_BbsTopic', 'BbsTopic', 'BbsTopic', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_exchange', 'MC_BbsTopic', 'MUM_BbsTopic', 'MQS_BbsTopic');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_BbsTopic_create', 1, 0, 1, 1, 'MAC_create', 'MUM_BbsTopic'),
('MAA_BbsTopic_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_BbsTopic'),
('MAA_BbsTopic_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_BbsTopic'),
('MAA_BbsTopic_find', 4, 0, 1, 1, 'MAC_find', 'MUM_BbsTopic'),
('MAA_BbsTopic_save', 5, 0, 1, 2, 'MAC_save', 'MUM_BbsTopic'),
('MAA_BbsTopic_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_BbsTopic'),
('MAA_BbsTopic_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_BbsTopic'),
('MAA_BbsTopic_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_BbsTopic'),
('MAA_BbsTopic_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_BbsTopic');

-- ExternalMail (org.evlaren.officesystem.exchange.main.ExternalMailMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ExternalMail', 'ExternalMail', 'Mail', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Mail', 'Mail_default', 'Mail默认方案', 1, 1, 1, 'MC_Mail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Mail_code', 'MQS_Mail', 'MPR_Mail_code', 'code', 'code', 1, 120, 1),
('MQR_Mail_name', 'MQS_Mail', 'MPR_Mail_name', 'name', 'name', 1, 120, 2),
('MQR_Mail_content', 'MQS_Mail', 'MPR_Mail_content', 'content', 'content', 1, 120, 3),
('MQR_Mail_copyReceiver', 'MQS_Mail', 'MPR_Mail_copyReceiver', 'copyReceiver', 'copyReceiver', 1, 120, 4),
('MQR_Mail_fromUser', 'MQS_Mail', 'MPR_Mail_fromUser', 'fromUser', 'fromUser', 1, 120, 5),
('MQR_Mail_haveAttachment', 'MQS_Mail', 'MPR_Mail_haveAttachment', 'haveAttachment', 'haveAttachment', 1, 120, 6),
('MQR_Mail_mailAccount', 'MQS_Mail', 'MPR_Mail_mailAccount', 'mailAccount', 'mailAccount', 1, 120, 7),
('MQR_Mail_mailStatus', 'MQS_Mail', 'MPR_Mail_mailStatus', 'mailStatus', 'mailStatus', 1, 120, 8),
('MQR_Mail_mailType', 'MQS_Mail', 'MPR_Mail_mailType', 'mailType', 'mailType', 1, 120, 9),
('MQR_Mail_readed', 'MQS_Mail', 'MPR_Mail_readed', 'readed', 'readed', 1, 120, 10),
('MQR_Mail_receiveDate', 'MQS_Mail', 'MPR_Mail_receiveDate', 'receiveDate', 'receiveDate', 1, 120, 11),
('MQR_Mail_receiver', 'MQS_Mail', 'MPR_Mail_receiver', 'receiver', 'receiver', 1, 120, 12),
('MQR_Mail_receiverOid', 'MQS_Mail', 'MPR_Mail_receiverOid', 'receiverOid', 'receiverOid', 1, 120, 13),
('MQR_Mail_remark', 'MQS_Mail', 'MPR_Mail_remark', 'remark', 'remark', 1, 120, 14),
('MQR_Mail_sendDate', 'MQS_Mail', 'MPR_Mail_sendDate', 'sendDate', 'sendDate', 1, 120, 15),
('MQR_Mail_size', 'MQS_Mail', 'MPR_Mail_size', 'size', 'size', 1, 120, 16),
('MQR_Mail_subject', 'MQS_Mail', 'MPR_Mail_subject', 'subject', 'subject', 1, 120, 17),
('MQR_Mail_creator', 'MQS_Mail', 'MPR_Mail_creator', 'creator', 'creator', 1, 120, 18),
('MQR_Mail_company', 'MQS_Mail', 'MPR_Mail_company', 'company', 'company', 1, 120, 19),
('MQR_Mail_status', 'MQS_Mail', 'MPR_Mail_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Mail_code', 'MQS_Mail', 'MPR_Mail_code', 'code', 'code', 8, 1, 1),
('MQC_Mail_name', 'MQS_Mail', 'MPR_Mail_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Mail_code', 'MPR_Mail_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ExternalMail', 'ExternalMail', 'Mail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_mail', 'MC_Mail', 'MUM_ExternalMail', 'MQS_Mail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ExternalMail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ExternalMail'),
('MAA_ExternalMail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ExternalMail'),
('MAA_ExternalMail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ExternalMail'),
('MAA_ExternalMail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ExternalMail'),
('MAA_ExternalMail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ExternalMail'),
('MAA_ExternalMail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ExternalMail'),
('MAA_ExternalMail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ExternalMail');

-- InsideMail (org.evlaren.officesystem.exchange.main.InsideMailMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_InsideMail', 'InsideMail', 'InsideMail', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_InsideMail', 'InsideMail_default', 'InsideMail默认方案', 1, 1, 1, 'MC_InsideMail');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_InsideMail_voucherID', 'MQS_InsideMail', 'MPR_InsideMail_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_InsideMail_voucherDate', 'MQS_InsideMail', 'MPR_InsideMail_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_InsideMail_chaoSong', 'MQS_InsideMail', 'MPR_InsideMail_chaoSong', 'chaoSong', 'chaoSong', 1, 120, 3),
('MQR_InsideMail_content', 'MQS_InsideMail', 'MPR_InsideMail_content', 'content', 'content', 1, 120, 4),
('MQR_InsideMail_fromUser', 'MQS_InsideMail', 'MPR_InsideMail_fromUser', 'fromUser', 'fromUser', 1, 120, 5),
('MQR_InsideMail_handler', 'MQS_InsideMail', 'MPR_InsideMail_handler', 'handler', 'handler', 1, 120, 6),
('MQR_InsideMail_mailStatus', 'MQS_InsideMail', 'MPR_InsideMail_mailStatus', 'mailStatus', 'mailStatus', 1, 120, 7),
('MQR_InsideMail_readed', 'MQS_InsideMail', 'MPR_InsideMail_readed', 'readed', 'readed', 1, 120, 8),
('MQR_InsideMail_receiver', 'MQS_InsideMail', 'MPR_InsideMail_receiver', 'receiver', 'receiver', 1, 120, 9),
('MQR_InsideMail_remark', 'MQS_InsideMail', 'MPR_InsideMail_remark', 'remark', 'remark', 1, 120, 10),
('MQR_InsideMail_sameMailOid', 'MQS_InsideMail', 'MPR_InsideMail_sameMailOid', 'sameMailOid', 'sameMailOid', 1, 120, 11),
('MQR_InsideMail_sendDate', 'MQS_InsideMail', 'MPR_InsideMail_sendDate', 'sendDate', 'sendDate', 1, 120, 12),
('MQR_InsideMail_srcMActivityOid', 'MQS_InsideMail', 'MPR_InsideMail_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_InsideMail_srcMClassOid', 'MQS_InsideMail', 'MPR_InsideMail_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_InsideMail_srcVoucherID', 'MQS_InsideMail', 'MPR_InsideMail_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_InsideMail_srcVoucherOid', 'MQS_InsideMail', 'MPR_InsideMail_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_InsideMail_subject', 'MQS_InsideMail', 'MPR_InsideMail_subject', 'subject', 'subject', 1, 120, 17),
('MQR_InsideMail_vocherSource', 'MQS_InsideMail', 'MPR_InsideMail_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_InsideMail_gestor', 'MQS_InsideMail', 'MPR_InsideMail_gestor', 'gestor', 'gestor', 1, 120, 19),
('MQR_InsideMail_creator', 'MQS_InsideMail', 'MPR_InsideMail_creator', 'creator', 'creator', 1, 120, 20),
('MQR_InsideMail_status', 'MQS_InsideMail', 'MPR_InsideMail_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_InsideMail_voucherID', 'MQS_InsideMail', 'MPR_InsideMail_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_InsideMail', 'InsideMail', 'InsideMail', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_exchange', 'MC_InsideMail', 'MUM_InsideMail', 'MQS_InsideMail');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_InsideMail_create', 1, 0, 1, 1, 'MAC_create', 'MUM_InsideMail'),
('MAA_InsideMail_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_InsideMail'),
('MAA_InsideMail_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_InsideMail'),
('MAA_InsideMail_find', 4, 0, 1, 1, 'MAC_find', 'MUM_InsideMail'),
('MAA_InsideMail_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_InsideMail'),
('MAA_InsideMail_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_InsideMail'),
('MAA_InsideMail_save', 7, 0, 1, 2, 'MAC_save', 'MUM_InsideMail'),
('MAA_InsideMail_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_InsideMail'),
('MAA_InsideMail_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_InsideMail'),
('MAA_InsideMail_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_InsideMail'),
('MAA_InsideMail_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_InsideMail');

-- MessageTemplate (org.evlaren.officesystem.exchange.main.MessageTemplateMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MessageTemplate', 'MessageTemplate', 'MessageTemplate', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MessageTemplate', 'MessageTemplate', 'MessageTemplate', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_MessageTemplate', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MessageTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MessageTemplate'),
('MAA_MessageTemplate_find', 3, 0, 1, 1, 'MAC_find', 'MUM_MessageTemplate');

-- OfficeSms (org.evlaren.officesystem.exchange.main.OfficeSmsMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_OfficeSms', 'OfficeSms', 'SmsSendQueue', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_OfficeSms', 'OfficeSms', 'SmsSendQueue', 1, 0, 0, 1, 1, 0, 'MK_com_fennorex_sms', 'MC_SmsSendQueue', 'MUM_OfficeSms', 'MQS_SmsSendQueue');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_OfficeSms_create', 1, 0, 1, 1, 'MAC_create', 'MUM_OfficeSms'),
('MAA_OfficeSms_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_OfficeSms'),
('MAA_OfficeSms_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_OfficeSms'),
('MAA_OfficeSms_find', 4, 0, 1, 1, 'MAC_find', 'MUM_OfficeSms'),
('MAA_OfficeSms_save', 5, 0, 1, 2, 'MAC_save', 'MUM_OfficeSms');

-- SetRemind (org.evlaren.officesystem.exchange.main.SetRemindMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SetRemind', 'SetRemind', 'SetRemind', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SetRemind', 'SetRemind_default', 'SetRemind默认方案', 1, 1, 1, 'MC_SetRemind');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SetRemind_code', 'MQS_SetRemind', 'MPR_SetRemind_code', 'code', 'code', 1, 120, 1),
('MQR_SetRemind_name', 'MQS_SetRemind', 'MPR_SetRemind_name', 'name', 'name', 1, 120, 2),
('MQR_SetRemind_queryStatement', 'MQS_SetRemind', 'MPR_SetRemind_queryStatement', 'queryStatement', 'queryStatement', 1, 120, 3),
('MQR_SetRemind_remark', 'MQS_SetRemind', 'MPR_SetRemind_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SetRemind_remindParam', 'MQS_SetRemind', 'MPR_SetRemind_remindParam', 'remindParam', 'remindParam', 1, 120, 5),
('MQR_SetRemind_returnType', 'MQS_SetRemind', 'MPR_SetRemind_returnType', 'returnType', 'returnType', 1, 120, 6),
('MQR_SetRemind_creator', 'MQS_SetRemind', 'MPR_SetRemind_creator', 'creator', 'creator', 1, 120, 7),
('MQR_SetRemind_company', 'MQS_SetRemind', 'MPR_SetRemind_company', 'company', 'company', 1, 120, 8),
('MQR_SetRemind_status', 'MQS_SetRemind', 'MPR_SetRemind_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SetRemind_code', 'MQS_SetRemind', 'MPR_SetRemind_code', 'code', 'code', 8, 1, 1),
('MQC_SetRemind_name', 'MQS_SetRemind', 'MPR_SetRemind_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SetRemind_code', 'MPR_SetRemind_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SetRemind', 'SetRemind', 'SetRemind', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_exchange', 'MC_SetRemind', 'MUM_SetRemind', 'MQS_SetRemind');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SetRemind_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SetRemind'),
('MAA_SetRemind_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SetRemind'),
('MAA_SetRemind_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SetRemind'),
('MAA_SetRemind_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SetRemind'),
('MAA_SetRemind_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SetRemind'),
('MAA_SetRemind_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SetRemind'),
('MAA_SetRemind_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SetRemind');

-- Claims (org.evlaren.officesystem.financialservices.main.ClaimsMain, CostVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Claims', 'Claims', 'Claims', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Claims', 'Claims_default', 'Claims默认方案', 1, 1, 1, 'MC_Claims');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Claims_voucherID', 'MQS_Claims', 'MPR_Claims_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Claims_code', 'MQS_Claims', 'MPR_Claims_code', 'code', 'code', 1, 120, 2),
('MQR_Claims_name', 'MQS_Claims', 'MPR_Claims_name', 'name', 'name', 1, 120, 3),
('MQR_Claims_voucherDate', 'MQS_Claims', 'MPR_Claims_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_Claims_budget', 'MQS_Claims', 'MPR_Claims_budget', 'budget', 'budget', 1, 120, 5),
('MQR_Claims_expenseAmount', 'MQS_Claims', 'MPR_Claims_expenseAmount', 'expenseAmount', 'expenseAmount', 1, 120, 6),
('MQR_Claims_factAmount', 'MQS_Claims', 'MPR_Claims_factAmount', 'factAmount', 'factAmount', 1, 120, 7),
('MQR_Claims_handler', 'MQS_Claims', 'MPR_Claims_handler', 'handler', 'handler', 1, 120, 8),
('MQR_Claims_loanAmount', 'MQS_Claims', 'MPR_Claims_loanAmount', 'loanAmount', 'loanAmount', 1, 120, 9),
('MQR_Claims_loanBalance', 'MQS_Claims', 'MPR_Claims_loanBalance', 'loanBalance', 'loanBalance', 1, 120, 10),
('MQR_Claims_numberSheets', 'MQS_Claims', 'MPR_Claims_numberSheets', 'numberSheets', 'numberSheets', 1, 120, 11),
('MQR_Claims_opinion', 'MQS_Claims', 'MPR_Claims_opinion', 'opinion', 'opinion', 1, 120, 12),
('MQR_Claims_post', 'MQS_Claims', 'MPR_Claims_post', 'post', 'post', 1, 120, 13),
('MQR_Claims_realLeader', 'MQS_Claims', 'MPR_Claims_realLeader', 'realLeader', 'realLeader', 1, 120, 14),
('MQR_Claims_refundAmount', 'MQS_Claims', 'MPR_Claims_refundAmount', 'refundAmount', 'refundAmount', 1, 120, 15),
('MQR_Claims_reimbursementDate', 'MQS_Claims', 'MPR_Claims_reimbursementDate', 'reimbursementDate', 'reimbursementDate', 1, 120, 16),
('MQR_Claims_reimbursementState', 'MQS_Claims', 'MPR_Claims_reimbursementState', 'reimbursementState', 'reimbursementState', 1, 120, 17),
('MQR_Claims_remark', 'MQS_Claims', 'MPR_Claims_remark', 'remark', 'remark', 1, 120, 18),
('MQR_Claims_result', 'MQS_Claims', 'MPR_Claims_result', 'result', 'result', 1, 120, 19),
('MQR_Claims_srcMActivityOid', 'MQS_Claims', 'MPR_Claims_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 20),
('MQR_Claims_status', 'MQS_Claims', 'MPR_Claims_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Claims_voucherID', 'MQS_Claims', 'MPR_Claims_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Claims_code', 'MQS_Claims', 'MPR_Claims_code', 'code', 'code', 8, 1, 2),
('MQC_Claims_name', 'MQS_Claims', 'MPR_Claims_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Claims', 'Claims', 'Claims', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_Claims', 'MUM_Claims', 'MQS_Claims');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Claims_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Claims'),
('MAA_Claims_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Claims'),
('MAA_Claims_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Claims'),
('MAA_Claims_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Claims'),
('MAA_Claims_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Claims'),
('MAA_Claims_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Claims'),
('MAA_Claims_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Claims'),
('MAA_Claims_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Claims'),
('MAA_Claims_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Claims'),
('MAA_Claims_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Claims'),
('MAA_Claims_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Claims');

-- ClaimsPayment (org.evlaren.officesystem.financialservices.main.ClaimsPaymentMain, ClaimsMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ClaimsPayment', 'ClaimsPayment', 'Claims', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ClaimsPayment', 'ClaimsPayment', 'Claims', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_Claims', 'MUM_ClaimsPayment', 'MQS_Claims');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ClaimsPayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ClaimsPayment'),
('MAA_ClaimsPayment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ClaimsPayment');

-- CostPay (org.evlaren.officesystem.financialservices.main.CostPayMain, CostVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostPay', 'CostPay', 'CostPay', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostPay', 'CostPay_default', 'CostPay默认方案', 1, 1, 1, 'MC_CostPay');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostPay_voucherID', 'MQS_CostPay', 'MPR_CostPay_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_CostPay_voucherDate', 'MQS_CostPay', 'MPR_CostPay_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_CostPay_amount', 'MQS_CostPay', 'MPR_CostPay_amount', 'amount', 'amount', 1, 120, 3),
('MQR_CostPay_handler', 'MQS_CostPay', 'MPR_CostPay_handler', 'handler', 'handler', 1, 120, 4),
('MQR_CostPay_isShare', 'MQS_CostPay', 'MPR_CostPay_isShare', 'isShare', 'isShare', 1, 120, 5),
('MQR_CostPay_loanSumAmount', 'MQS_CostPay', 'MPR_CostPay_loanSumAmount', 'loanSumAmount', 'loanSumAmount', 1, 120, 6),
('MQR_CostPay_paidAmount', 'MQS_CostPay', 'MPR_CostPay_paidAmount', 'paidAmount', 'paidAmount', 1, 120, 7),
('MQR_CostPay_payDate', 'MQS_CostPay', 'MPR_CostPay_payDate', 'payDate', 'payDate', 1, 120, 8),
('MQR_CostPay_paySumAmount', 'MQS_CostPay', 'MPR_CostPay_paySumAmount', 'paySumAmount', 'paySumAmount', 1, 120, 9),
('MQR_CostPay_productShareAmount', 'MQS_CostPay', 'MPR_CostPay_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 120, 10),
('MQR_CostPay_productUnShareAmount', 'MQS_CostPay', 'MPR_CostPay_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 120, 11),
('MQR_CostPay_remark', 'MQS_CostPay', 'MPR_CostPay_remark', 'remark', 'remark', 1, 120, 12),
('MQR_CostPay_repayAmount', 'MQS_CostPay', 'MPR_CostPay_repayAmount', 'repayAmount', 'repayAmount', 1, 120, 13),
('MQR_CostPay_shareStatus', 'MQS_CostPay', 'MPR_CostPay_shareStatus', 'shareStatus', 'shareStatus', 1, 120, 14),
('MQR_CostPay_srcMActivityOid', 'MQS_CostPay', 'MPR_CostPay_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_CostPay_srcMClassOid', 'MQS_CostPay', 'MPR_CostPay_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_CostPay_srcVoucherID', 'MQS_CostPay', 'MPR_CostPay_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_CostPay_srcVoucherOid', 'MQS_CostPay', 'MPR_CostPay_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_CostPay_verificSumAmount', 'MQS_CostPay', 'MPR_CostPay_verificSumAmount', 'verificSumAmount', 'verificSumAmount', 1, 120, 19),
('MQR_CostPay_vocherSource', 'MQS_CostPay', 'MPR_CostPay_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_CostPay_status', 'MQS_CostPay', 'MPR_CostPay_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostPay_voucherID', 'MQS_CostPay', 'MPR_CostPay_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostPay', 'CostPay', 'CostPay', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_CostPay', 'MUM_CostPay', 'MQS_CostPay');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostPay_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostPay'),
('MAA_CostPay_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostPay'),
('MAA_CostPay_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostPay'),
('MAA_CostPay_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostPay'),
('MAA_CostPay_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostPay'),
('MAA_CostPay_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostPay'),
('MAA_CostPay_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostPay'),
('MAA_CostPay_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_CostPay'),
('MAA_CostPay_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_CostPay'),
('MAA_CostPay_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_CostPay'),
('MAA_CostPay_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_CostPay');

-- CostsType (org.evlaren.officesystem.financialservices.main.CostsTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CostsType', 'CostsType', 'CostsType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CostsType', 'CostsType_default', 'CostsType默认方案', 1, 1, 1, 'MC_CostsType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CostsType_code', 'MQS_CostsType', 'MPR_CostsType_code', 'code', 'code', 1, 120, 1),
('MQR_CostsType_name', 'MQS_CostsType', 'MPR_CostsType_name', 'name', 'name', 1, 120, 2),
('MQR_CostsType_apply', 'MQS_CostsType', 'MPR_CostsType_apply', 'apply', 'apply', 1, 120, 3),
('MQR_CostsType_categoryType', 'MQS_CostsType', 'MPR_CostsType_categoryType', 'categoryType', 'categoryType', 1, 120, 4),
('MQR_CostsType_leaf', 'MQS_CostsType', 'MPR_CostsType_leaf', 'leaf', 'leaf', 1, 120, 5),
('MQR_CostsType_reimbur', 'MQS_CostsType', 'MPR_CostsType_reimbur', 'reimbur', 'reimbur', 1, 120, 6),
('MQR_CostsType_remark', 'MQS_CostsType', 'MPR_CostsType_remark', 'remark', 'remark', 1, 120, 7),
('MQR_CostsType_struId', 'MQS_CostsType', 'MPR_CostsType_struId', 'struId', 'struId', 1, 120, 8),
('MQR_CostsType_creator', 'MQS_CostsType', 'MPR_CostsType_creator', 'creator', 'creator', 1, 120, 9),
('MQR_CostsType_company', 'MQS_CostsType', 'MPR_CostsType_company', 'company', 'company', 1, 120, 10),
('MQR_CostsType_status', 'MQS_CostsType', 'MPR_CostsType_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CostsType_code', 'MQS_CostsType', 'MPR_CostsType_code', 'code', 'code', 8, 1, 1),
('MQC_CostsType_name', 'MQS_CostsType', 'MPR_CostsType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CostsType', 'CostsType', 'CostsType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_CostsType', 'MUM_CostsType', 'MQS_CostsType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CostsType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CostsType'),
('MAA_CostsType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CostsType'),
('MAA_CostsType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CostsType'),
('MAA_CostsType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CostsType'),
('MAA_CostsType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CostsType'),
('MAA_CostsType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CostsType'),
('MAA_CostsType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CostsType');

-- LoanPayment (org.evlaren.officesystem.financialservices.main.LoanPaymentMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LoanPayment', 'LoanPayment', 'SingleBorrower', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SingleBorrower', 'SingleBorrower_default', 'SingleBorrower默认方案', 1, 1, 1, 'MC_SingleBorrower');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SingleBorrower_voucherID', 'MQS_SingleBorrower', 'MPR_SingleBorrower_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SingleBorrower_code', 'MQS_SingleBorrower', 'MPR_SingleBorrower_code', 'code', 'code', 1, 120, 2),
('MQR_SingleBorrower_name', 'MQS_SingleBorrower', 'MPR_SingleBorrower_name', 'name', 'name', 1, 120, 3),
('MQR_SingleBorrower_voucherDate', 'MQS_SingleBorrower', 'MPR_SingleBorrower_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_SingleBorrower_amountActual', 'MQS_SingleBorrower', 'MPR_SingleBorrower_amountActual', 'amountActual', 'amountActual', 1, 120, 5),
('MQR_SingleBorrower_amountSpent', 'MQS_SingleBorrower', 'MPR_SingleBorrower_amountSpent', 'amountSpent', 'amountSpent', 1, 120, 6),
('MQR_SingleBorrower_anticipatRepayment', 'MQS_SingleBorrower', 'MPR_SingleBorrower_anticipatRepayment', 'anticipatRepayment', 'anticipatRepayment', 1, 120, 7),
('MQR_SingleBorrower_borrowerStatus', 'MQS_SingleBorrower', 'MPR_SingleBorrower_borrowerStatus', 'borrowerStatus', 'borrowerStatus', 1, 120, 8),
('MQR_SingleBorrower_cumulativeRepayment', 'MQS_SingleBorrower', 'MPR_SingleBorrower_cumulativeRepayment', 'cumulativeRepayment', 'cumulativeRepayment', 1, 120, 9),
('MQR_SingleBorrower_handler', 'MQS_SingleBorrower', 'MPR_SingleBorrower_handler', 'handler', 'handler', 1, 120, 10),
('MQR_SingleBorrower_loanBalance', 'MQS_SingleBorrower', 'MPR_SingleBorrower_loanBalance', 'loanBalance', 'loanBalance', 1, 120, 11),
('MQR_SingleBorrower_opinion', 'MQS_SingleBorrower', 'MPR_SingleBorrower_opinion', 'opinion', 'opinion', 1, 120, 12),
('MQR_SingleBorrower_reason', 'MQS_SingleBorrower', 'MPR_SingleBorrower_reason', 'reason', 'reason', 1, 120, 13),
('MQR_SingleBorrower_recipientAmount', 'MQS_SingleBorrower', 'MPR_SingleBorrower_recipientAmount', 'recipientAmount', 'recipientAmount', 1, 120, 14),
('MQR_SingleBorrower_remark', 'MQS_SingleBorrower', 'MPR_SingleBorrower_remark', 'remark', 'remark', 1, 120, 15),
('MQR_SingleBorrower_repayment', 'MQS_SingleBorrower', 'MPR_SingleBorrower_repayment', 'repayment', 'repayment', 1, 120, 16),
('MQR_SingleBorrower_result', 'MQS_SingleBorrower', 'MPR_SingleBorrower_result', 'result', 'result', 1, 120, 17),
('MQR_SingleBorrower_srcMActivityOid', 'MQS_SingleBorrower', 'MPR_SingleBorrower_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 18),
('MQR_SingleBorrower_srcMClassOid', 'MQS_SingleBorrower', 'MPR_SingleBorrower_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 19),
('MQR_SingleBorrower_srcVoucherID', 'MQS_SingleBorrower', 'MPR_SingleBorrower_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 20),
('MQR_SingleBorrower_status', 'MQS_SingleBorrower', 'MPR_SingleBorrower_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SingleBorrower_voucherID', 'MQS_SingleBorrower', 'MPR_SingleBorrower_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SingleBorrower_code', 'MQS_SingleBorrower', 'MPR_SingleBorrower_code', 'code', 'code', 8, 1, 2),
('MQC_SingleBorrower_name', 'MQS_SingleBorrower', 'MPR_SingleBorrower_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LoanPayment', 'LoanPayment', 'SingleBorrower', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_SingleBorrower', 'MUM_LoanPayment', 'MQS_SingleBorrower');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanPayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LoanPayment'),
('MAA_LoanPayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LoanPayment'),
('MAA_LoanPayment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LoanPayment'),
('MAA_LoanPayment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LoanPayment'),
('MAA_LoanPayment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LoanPayment'),
('MAA_LoanPayment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LoanPayment'),
('MAA_LoanPayment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LoanPayment'),
('MAA_LoanPayment_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LoanPayment'),
('MAA_LoanPayment_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LoanPayment'),
('MAA_LoanPayment_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LoanPayment'),
('MAA_LoanPayment_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LoanPayment');

-- LoanReason (org.evlaren.officesystem.financialservices.main.LoanReasonMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LoanReason', 'LoanReason', 'LoanReason', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LoanReason', 'LoanReason_default', 'LoanReason默认方案', 1, 1, 1, 'MC_LoanReason');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LoanReason_code', 'MQS_LoanReason', 'MPR_LoanReason_code', 'code', 'code', 1, 120, 1),
('MQR_LoanReason_name', 'MQS_LoanReason', 'MPR_LoanReason_name', 'name', 'name', 1, 120, 2),
('MQR_LoanReason_remark', 'MQS_LoanReason', 'MPR_LoanReason_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LoanReason_creator', 'MQS_LoanReason', 'MPR_LoanReason_creator', 'creator', 'creator', 1, 120, 4),
('MQR_LoanReason_company', 'MQS_LoanReason', 'MPR_LoanReason_company', 'company', 'company', 1, 120, 5),
('MQR_LoanReason_status', 'MQS_LoanReason', 'MPR_LoanReason_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LoanReason_code', 'MQS_LoanReason', 'MPR_LoanReason_code', 'code', 'code', 8, 1, 1),
('MQC_LoanReason_name', 'MQS_LoanReason', 'MPR_LoanReason_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LoanReason_code', 'MPR_LoanReason_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LoanReason', 'LoanReason', 'LoanReason', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_LoanReason', 'MUM_LoanReason', 'MQS_LoanReason');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanReason_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LoanReason'),
('MAA_LoanReason_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LoanReason'),
('MAA_LoanReason_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LoanReason'),
('MAA_LoanReason_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LoanReason'),
('MAA_LoanReason_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LoanReason'),
('MAA_LoanReason_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LoanReason'),
('MAA_LoanReason_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LoanReason');

-- LoanRepayment (org.evlaren.officesystem.financialservices.main.LoanRepaymentMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LoanRepayment', 'LoanRepayment', '进行借款还款业务的录入。', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LoanRepayment', 'LoanRepayment_default', 'LoanRepayment默认方案', 1, 1, 1, 'MC_LoanRepayment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LoanRepayment_handler', 'MQS_LoanRepayment', 'MPR_LoanRepayment_handler', 'handler', 'handler', 1, 120, 1),
('MQR_LoanRepayment_index', 'MQS_LoanRepayment', 'MPR_LoanRepayment_index', 'index', 'index', 1, 120, 2),
('MQR_LoanRepayment_remark', 'MQS_LoanRepayment', 'MPR_LoanRepayment_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LoanRepayment_repayAmount', 'MQS_LoanRepayment', 'MPR_LoanRepayment_repayAmount', 'repayAmount', 'repayAmount', 1, 120, 4),
('MQR_LoanRepayment_repayDate', 'MQS_LoanRepayment', 'MPR_LoanRepayment_repayDate', 'repayDate', 'repayDate', 1, 120, 5),
('MQR_LoanRepayment_srcVoucherLineOid', 'MQS_LoanRepayment', 'MPR_LoanRepayment_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 120, 6),
('MQR_LoanRepayment_usedQty', 'MQS_LoanRepayment', 'MPR_LoanRepayment_usedQty', 'usedQty', 'usedQty', 1, 120, 7),
('MQR_LoanRepayment_parent', 'MQS_LoanRepayment', 'MPR_LoanRepayment_parent', 'parent', 'parent', 1, 120, 8),
('MQR_LoanRepayment_creator', 'MQS_LoanRepayment', 'MPR_LoanRepayment_creator', 'creator', 'creator', 1, 120, 9),
('MQR_LoanRepayment_company', 'MQS_LoanRepayment', 'MPR_LoanRepayment_company', 'company', 'company', 1, 120, 10),
('MQR_LoanRepayment_status', 'MQS_LoanRepayment', 'MPR_LoanRepayment_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LoanRepayment', 'LoanRepayment', '进行借款还款业务的录入。', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_LoanRepayment', 'MUM_LoanRepayment', 'MQS_LoanRepayment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LoanRepayment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_find', 3, 0, 1, 1, 'MAC_find', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_LoanRepayment'),
('MAA_LoanRepayment_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_LoanRepayment');

-- Payment (org.evlaren.officesystem.financialservices.main.PaymentMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Payment', 'Payment', '支付方式实现。', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Payment', 'Payment_default', 'Payment默认方案', 1, 1, 1, 'MC_Payment');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Payment_code', 'MQS_Payment', 'MPR_Payment_code', 'code', 'code', 1, 120, 1),
('MQR_Payment_name', 'MQS_Payment', 'MPR_Payment_name', 'name', 'name', 1, 120, 2),
('MQR_Payment_remark', 'MQS_Payment', 'MPR_Payment_remark', 'remark', 'remark', 1, 120, 3),
('MQR_Payment_creator', 'MQS_Payment', 'MPR_Payment_creator', 'creator', 'creator', 1, 120, 4),
('MQR_Payment_company', 'MQS_Payment', 'MPR_Payment_company', 'company', 'company', 1, 120, 5),
('MQR_Payment_status', 'MQS_Payment', 'MPR_Payment_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Payment_code', 'MQS_Payment', 'MPR_Payment_code', 'code', 'code', 8, 1, 1),
('MQC_Payment_name', 'MQS_Payment', 'MPR_Payment_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Payment_code', 'MPR_Payment_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Payment', 'Payment', '支付方式实现。', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_Payment', 'MUM_Payment', 'MQS_Payment');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Payment_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Payment'),
('MAA_Payment_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Payment'),
('MAA_Payment_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Payment'),
('MAA_Payment_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Payment'),
('MAA_Payment_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Payment'),
('MAA_Payment_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Payment'),
('MAA_Payment_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Payment');

-- ProjectCostSubject (org.evlaren.officesystem.financialservices.main.ProjectCostSubjectMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ProjectCostSubject', 'ProjectCostSubject', 'ProjectCostSubject', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectCostSubject', 'ProjectCostSubject_default', 'ProjectCostSubject默认方案', 1, 1, 1, 'MC_ProjectCostSubject');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectCostSubject_code', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_code', 'code', 'code', 1, 120, 1),
('MQR_ProjectCostSubject_name', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_name', 'name', 'name', 1, 120, 2),
('MQR_ProjectCostSubject_apply', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_apply', 'apply', 'apply', 1, 120, 3),
('MQR_ProjectCostSubject_controlAmount', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_controlAmount', 'controlAmount', 'controlAmount', 1, 120, 4),
('MQR_ProjectCostSubject_controlProport', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_controlProport', 'controlProport', 'controlProport', 1, 120, 5),
('MQR_ProjectCostSubject_controlType', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_controlType', 'controlType', 'controlType', 1, 120, 6),
('MQR_ProjectCostSubject_leaf', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_leaf', 'leaf', 'leaf', 1, 120, 7),
('MQR_ProjectCostSubject_reimbur', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_reimbur', 'reimbur', 'reimbur', 1, 120, 8),
('MQR_ProjectCostSubject_remark', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_remark', 'remark', 'remark', 1, 120, 9),
('MQR_ProjectCostSubject_struId', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_struId', 'struId', 'struId', 1, 120, 10),
('MQR_ProjectCostSubject_costSubjectP', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 120, 11),
('MQR_ProjectCostSubject_project', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_project', 'project', 'project', 1, 120, 12),
('MQR_ProjectCostSubject_creator', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_creator', 'creator', 'creator', 1, 120, 13),
('MQR_ProjectCostSubject_company', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_company', 'company', 'company', 1, 120, 14),
('MQR_ProjectCostSubject_status', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectCostSubject_code', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_code', 'code', 'code', 8, 1, 1),
('MQC_ProjectCostSubject_name', 'MQS_ProjectCostSubject', 'MPR_ProjectCostSubject_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ProjectCostSubject', 'ProjectCostSubject', 'ProjectCostSubject', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_ProjectCostSubject', 'MUM_ProjectCostSubject', 'MQS_ProjectCostSubject');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ProjectCostSubject_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ProjectCostSubject'),
('MAA_ProjectCostSubject_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ProjectCostSubject');

-- SingleBorrower (org.evlaren.officesystem.financialservices.main.SingleBorrowerMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SingleBorrower', 'SingleBorrower', '进行单笔借款申请的录入。', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SingleBorrower', 'SingleBorrower', '进行单笔借款申请的录入。', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_financialservices', 'MC_SingleBorrower', 'MUM_SingleBorrower', 'MQS_SingleBorrower');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SingleBorrower_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SingleBorrower'),
('MAA_SingleBorrower_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SingleBorrower');

-- ForInstructions (org.evlaren.officesystem.forinstructionsmanagement.main.ForInstructionsMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ForInstructions', 'ForInstructions', 'ForInstructions', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ForInstructions', 'ForInstructions_default', 'ForInstructions默认方案', 1, 1, 1, 'MC_ForInstructions');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ForInstructions_voucherID', 'MQS_ForInstructions', 'MPR_ForInstructions_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ForInstructions_code', 'MQS_ForInstructions', 'MPR_ForInstructions_code', 'code', 'code', 1, 120, 2),
('MQR_ForInstructions_name', 'MQS_ForInstructions', 'MPR_ForInstructions_name', 'name', 'name', 1, 120, 3),
('MQR_ForInstructions_voucherDate', 'MQS_ForInstructions', 'MPR_ForInstructions_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ForInstructions_handler', 'MQS_ForInstructions', 'MPR_ForInstructions_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ForInstructions_opinion', 'MQS_ForInstructions', 'MPR_ForInstructions_opinion', 'opinion', 'opinion', 1, 120, 6),
('MQR_ForInstructions_remark', 'MQS_ForInstructions', 'MPR_ForInstructions_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ForInstructions_result', 'MQS_ForInstructions', 'MPR_ForInstructions_result', 'result', 'result', 1, 120, 8),
('MQR_ForInstructions_srcMActivityOid', 'MQS_ForInstructions', 'MPR_ForInstructions_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ForInstructions_srcMClassOid', 'MQS_ForInstructions', 'MPR_ForInstructions_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ForInstructions_srcVoucherID', 'MQS_ForInstructions', 'MPR_ForInstructions_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ForInstructions_srcVoucherOid', 'MQS_ForInstructions', 'MPR_ForInstructions_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ForInstructions_taskName', 'MQS_ForInstructions', 'MPR_ForInstructions_taskName', 'taskName', 'taskName', 1, 120, 13),
('MQR_ForInstructions_taskTime', 'MQS_ForInstructions', 'MPR_ForInstructions_taskTime', 'taskTime', 'taskTime', 1, 120, 14),
('MQR_ForInstructions_vocherSource', 'MQS_ForInstructions', 'MPR_ForInstructions_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ForInstructions_applyMan', 'MQS_ForInstructions', 'MPR_ForInstructions_applyMan', 'applyMan', 'applyMan', 1, 120, 16),
('MQR_ForInstructions_department', 'MQS_ForInstructions', 'MPR_ForInstructions_department', 'department', 'department', 1, 120, 17),
('MQR_ForInstructions_gestor', 'MQS_ForInstructions', 'MPR_ForInstructions_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ForInstructions_project', 'MQS_ForInstructions', 'MPR_ForInstructions_project', 'project', 'project', 1, 120, 19),
('MQR_ForInstructions_creator', 'MQS_ForInstructions', 'MPR_ForInstructions_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ForInstructions_status', 'MQS_ForInstructions', 'MPR_ForInstructions_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ForInstructions_voucherID', 'MQS_ForInstructions', 'MPR_ForInstructions_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ForInstructions_code', 'MQS_ForInstructions', 'MPR_ForInstructions_code', 'code', 'code', 8, 1, 2),
('MQC_ForInstructions_name', 'MQS_ForInstructions', 'MPR_ForInstructions_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ForInstructions', 'ForInstructions', 'ForInstructions', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_forinstructionsmanagement', 'MC_ForInstructions', 'MUM_ForInstructions', 'MQS_ForInstructions');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ForInstructions_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ForInstructions'),
('MAA_ForInstructions_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ForInstructions'),
('MAA_ForInstructions_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ForInstructions'),
('MAA_ForInstructions_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ForInstructions'),
('MAA_ForInstructions_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ForInstructions'),
('MAA_ForInstructions_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ForInstructions'),
('MAA_ForInstructions_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ForInstructions'),
('MAA_ForInstructions_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ForInstructions'),
('MAA_ForInstructions_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ForInstructions'),
('MAA_ForInstructions_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ForInstructions'),
('MAA_ForInstructions_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ForInstructions');

-- ReportTo (org.evlaren.officesystem.forinstructionsmanagement.main.ReportToMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ReportTo', 'ReportTo', 'ReportTo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ReportTo', 'ReportTo_default', 'ReportTo默认方案', 1, 1, 1, 'MC_ReportTo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ReportTo_voucherID', 'MQS_ReportTo', 'MPR_ReportTo_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ReportTo_code', 'MQS_ReportTo', 'MPR_ReportTo_code', 'code', 'code', 1, 120, 2),
('MQR_ReportTo_name', 'MQS_ReportTo', 'MPR_ReportTo_name', 'name', 'name', 1, 120, 3),
('MQR_ReportTo_voucherDate', 'MQS_ReportTo', 'MPR_ReportTo_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ReportTo_handler', 'MQS_ReportTo', 'MPR_ReportTo_handler', 'handler', 'handler', 1, 120, 5),
('MQR_ReportTo_opinion', 'MQS_ReportTo', 'MPR_ReportTo_opinion', 'opinion', 'opinion', 1, 120, 6),
('MQR_ReportTo_remark', 'MQS_ReportTo', 'MPR_ReportTo_remark', 'remark', 'remark', 1, 120, 7),
('MQR_ReportTo_result', 'MQS_ReportTo', 'MPR_ReportTo_result', 'result', 'result', 1, 120, 8),
('MQR_ReportTo_srcMActivityOid', 'MQS_ReportTo', 'MPR_ReportTo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_ReportTo_srcMClassOid', 'MQS_ReportTo', 'MPR_ReportTo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_ReportTo_srcVoucherID', 'MQS_ReportTo', 'MPR_ReportTo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_ReportTo_srcVoucherOid', 'MQS_ReportTo', 'MPR_ReportTo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_ReportTo_taskName', 'MQS_ReportTo', 'MPR_ReportTo_taskName', 'taskName', 'taskName', 1, 120, 13),
('MQR_ReportTo_taskTime', 'MQS_ReportTo', 'MPR_ReportTo_taskTime', 'taskTime', 'taskTime', 1, 120, 14),
('MQR_ReportTo_vocherSource', 'MQS_ReportTo', 'MPR_ReportTo_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 15),
('MQR_ReportTo_applyMan', 'MQS_ReportTo', 'MPR_ReportTo_applyMan', 'applyMan', 'applyMan', 1, 120, 16),
('MQR_ReportTo_department', 'MQS_ReportTo', 'MPR_ReportTo_department', 'department', 'department', 1, 120, 17),
('MQR_ReportTo_gestor', 'MQS_ReportTo', 'MPR_ReportTo_gestor', 'gestor', 'gestor', 1, 120, 18),
('MQR_ReportTo_project', 'MQS_ReportTo', 'MPR_ReportTo_project', 'project', 'project', 1, 120, 19),
('MQR_ReportTo_creator', 'MQS_ReportTo', 'MPR_ReportTo_creator', 'creator', 'creator', 1, 120, 20),
('MQR_ReportTo_status', 'MQS_ReportTo', 'MPR_ReportTo_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ReportTo_voucherID', 'MQS_ReportTo', 'MPR_ReportTo_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ReportTo_code', 'MQS_ReportTo', 'MPR_ReportTo_code', 'code', 'code', 8, 1, 2),
('MQC_ReportTo_name', 'MQS_ReportTo', 'MPR_ReportTo_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ReportTo', 'ReportTo', 'ReportTo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_forinstructionsmanagement', 'MC_ReportTo', 'MUM_ReportTo', 'MQS_ReportTo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ReportTo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ReportTo'),
('MAA_ReportTo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ReportTo'),
('MAA_ReportTo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ReportTo'),
('MAA_ReportTo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ReportTo'),
('MAA_ReportTo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ReportTo'),
('MAA_ReportTo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ReportTo'),
('MAA_ReportTo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ReportTo'),
('MAA_ReportTo_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ReportTo'),
('MAA_ReportTo_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ReportTo'),
('MAA_ReportTo_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ReportTo'),
('MAA_ReportTo_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ReportTo');

-- GeneralActivity (org.evlaren.officesystem.generalactivitymanager.main.GeneralActivityMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralActivity', 'GeneralActivity', 'GeneralActivity', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GeneralActivity', 'GeneralActivity_default', 'GeneralActivity默认方案', 1, 1, 1, 'MC_GeneralActivity');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GeneralActivity_voucherID', 'MQS_GeneralActivity', 'MPR_GeneralActivity_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GeneralActivity_voucherDate', 'MQS_GeneralActivity', 'MPR_GeneralActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_GeneralActivity_content', 'MQS_GeneralActivity', 'MPR_GeneralActivity_content', 'content', 'content', 1, 120, 3),
('MQR_GeneralActivity_handler', 'MQS_GeneralActivity', 'MPR_GeneralActivity_handler', 'handler', 'handler', 1, 120, 4),
('MQR_GeneralActivity_remark', 'MQS_GeneralActivity', 'MPR_GeneralActivity_remark', 'remark', 'remark', 1, 120, 5),
('MQR_GeneralActivity_srcMActivityOid', 'MQS_GeneralActivity', 'MPR_GeneralActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_GeneralActivity_srcMClassOid', 'MQS_GeneralActivity', 'MPR_GeneralActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_GeneralActivity_srcVoucherID', 'MQS_GeneralActivity', 'MPR_GeneralActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_GeneralActivity_srcVoucherOid', 'MQS_GeneralActivity', 'MPR_GeneralActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_GeneralActivity_subject', 'MQS_GeneralActivity', 'MPR_GeneralActivity_subject', 'subject', 'subject', 1, 120, 10),
('MQR_GeneralActivity_vocherSource', 'MQS_GeneralActivity', 'MPR_GeneralActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 11),
('MQR_GeneralActivity_applyMan', 'MQS_GeneralActivity', 'MPR_GeneralActivity_applyMan', 'applyMan', 'applyMan', 1, 120, 12),
('MQR_GeneralActivity_department', 'MQS_GeneralActivity', 'MPR_GeneralActivity_department', 'department', 'department', 1, 120, 13),
('MQR_GeneralActivity_generalActivityTemplate', 'MQS_GeneralActivity', 'MPR_GeneralActivity_generalActivityTemplate', 'generalActivityTemplate', 'generalActivityTemplate', 1, 120, 14),
('MQR_GeneralActivity_generalActivityType', 'MQS_GeneralActivity', 'MPR_GeneralActivity_generalActivityType', 'generalActivityType', 'generalActivityType', 1, 120, 15),
('MQR_GeneralActivity_gestor', 'MQS_GeneralActivity', 'MPR_GeneralActivity_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_GeneralActivity_creator', 'MQS_GeneralActivity', 'MPR_GeneralActivity_creator', 'creator', 'creator', 1, 120, 17),
('MQR_GeneralActivity_company', 'MQS_GeneralActivity', 'MPR_GeneralActivity_company', 'company', 'company', 1, 120, 18),
('MQR_GeneralActivity_status', 'MQS_GeneralActivity', 'MPR_GeneralActivity_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GeneralActivity_voucherID', 'MQS_GeneralActivity', 'MPR_GeneralActivity_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralActivity', 'GeneralActivity', 'GeneralActivity', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_generalactivitymanager', 'MC_GeneralActivity', 'MUM_GeneralActivity', 'MQS_GeneralActivity');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralActivity_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_GeneralActivity'),
('MAA_GeneralActivity_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_GeneralActivity');

-- GeneralActivityTemplate (org.evlaren.officesystem.generalactivitymanager.main.GeneralActivityTemplateMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralActivityTemplate', 'GeneralActivityTemplate', 'GeneralActivityTemplate', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GeneralActivityTemplate', 'GeneralActivityTemplate_default', 'GeneralActivityTemplate默认方案', 1, 1, 1, 'MC_GeneralActivityTemplate');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GeneralActivityTemplate_voucherID', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_GeneralActivityTemplate_voucherDate', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_GeneralActivityTemplate_handler', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_handler', 'handler', 'handler', 1, 120, 3),
('MQR_GeneralActivityTemplate_remark', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_remark', 'remark', 'remark', 1, 120, 4),
('MQR_GeneralActivityTemplate_srcMActivityOid', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_GeneralActivityTemplate_srcMClassOid', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_GeneralActivityTemplate_srcVoucherID', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_GeneralActivityTemplate_srcVoucherOid', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_GeneralActivityTemplate_template', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_template', 'template', 'template', 1, 120, 9),
('MQR_GeneralActivityTemplate_vocherSource', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_GeneralActivityTemplate_generalActivityType', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_generalActivityType', 'generalActivityType', 'generalActivityType', 1, 120, 11),
('MQR_GeneralActivityTemplate_gestor', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_gestor', 'gestor', 'gestor', 1, 120, 12),
('MQR_GeneralActivityTemplate_creator', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_creator', 'creator', 'creator', 1, 120, 13),
('MQR_GeneralActivityTemplate_company', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_company', 'company', 'company', 1, 120, 14),
('MQR_GeneralActivityTemplate_status', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_status', 'status', 'status', 1, 120, 15);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GeneralActivityTemplate_voucherID', 'MQS_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralActivityTemplate', 'GeneralActivityTemplate', 'GeneralActivityTemplate', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_generalactivitymanager', 'MC_GeneralActivityTemplate', 'MUM_GeneralActivityTemplate', 'MQS_GeneralActivityTemplate');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralActivityTemplate_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_GeneralActivityTemplate'),
('MAA_GeneralActivityTemplate_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_GeneralActivityTemplate');

-- GeneralActivityType (org.evlaren.officesystem.generalactivitymanager.main.GeneralActivityTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GeneralActivityType', 'GeneralActivityType', 'GeneralActivityType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GeneralActivityType', 'GeneralActivityType_default', 'GeneralActivityType默认方案', 1, 1, 1, 'MC_GeneralActivityType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GeneralActivityType_code', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_code', 'code', 'code', 1, 120, 1),
('MQR_GeneralActivityType_name', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_name', 'name', 'name', 1, 120, 2),
('MQR_GeneralActivityType_leaf', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_GeneralActivityType_remark', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_GeneralActivityType_struId', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_GeneralActivityType_creator', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_GeneralActivityType_company', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_company', 'company', 'company', 1, 120, 7),
('MQR_GeneralActivityType_status', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GeneralActivityType_code', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_code', 'code', 'code', 8, 1, 1),
('MQC_GeneralActivityType_name', 'MQS_GeneralActivityType', 'MPR_GeneralActivityType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GeneralActivityType', 'GeneralActivityType', 'GeneralActivityType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_generalactivitymanager', 'MC_GeneralActivityType', 'MUM_GeneralActivityType', 'MQS_GeneralActivityType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GeneralActivityType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GeneralActivityType'),
('MAA_GeneralActivityType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GeneralActivityType');

-- Middle (org.evlaren.officesystem.home.main.MiddleMain, GeneralHdMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Middle', 'Middle', 'Middle', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Middle', 'Middle_default', 'Middle默认方案', 1, 1, 1, 'MC_Middle');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Middle_name', 'MQS_Middle', 'MPR_Middle_name', 'name', 'name', 1, 120, 1),
('MQR_Middle_display', 'MQS_Middle', 'MPR_Middle_display', 'display', 'display', 1, 120, 2),
('MQR_Middle_mactivityId', 'MQS_Middle', 'MPR_Middle_mactivityId', 'mactivityId', 'mactivityId', 1, 120, 3),
('MQR_Middle_orderX', 'MQS_Middle', 'MPR_Middle_orderX', 'orderX', 'orderX', 1, 120, 4),
('MQR_Middle_orderY', 'MQS_Middle', 'MPR_Middle_orderY', 'orderY', 'orderY', 1, 120, 5),
('MQR_Middle_remark', 'MQS_Middle', 'MPR_Middle_remark', 'remark', 'remark', 1, 120, 6),
('MQR_Middle_url', 'MQS_Middle', 'MPR_Middle_url', 'url', 'url', 1, 120, 7),
('MQR_Middle_users', 'MQS_Middle', 'MPR_Middle_users', 'users', 'users', 1, 120, 8),
('MQR_Middle_creator', 'MQS_Middle', 'MPR_Middle_creator', 'creator', 'creator', 1, 120, 9),
('MQR_Middle_company', 'MQS_Middle', 'MPR_Middle_company', 'company', 'company', 1, 120, 10),
('MQR_Middle_status', 'MQS_Middle', 'MPR_Middle_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Middle_name', 'MQS_Middle', 'MPR_Middle_name', 'name', 'name', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Middle', 'Middle', 'Middle', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_home', 'MC_Middle', 'MUM_Middle', 'MQS_Middle');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Middle_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Middle'),
('MAA_Middle_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Middle'),
('MAA_Middle_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Middle'),
('MAA_Middle_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Middle'),
('MAA_Middle_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Middle'),
('MAA_Middle_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_Middle'),
('MAA_Middle_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Middle'),
('MAA_Middle_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_Middle'),
('MAA_Middle_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_Middle');

-- AttendanceSet (org.evlaren.officesystem.humanresource.main.AttendanceSetMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AttendanceSet', 'AttendanceSet', 'AttendanceSet', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttendanceSet', 'AttendanceSet_default', 'AttendanceSet默认方案', 1, 1, 1, 'MC_AttendanceSet');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttendanceSet_code', 'MQS_AttendanceSet', 'MPR_AttendanceSet_code', 'code', 'code', 1, 120, 1),
('MQR_AttendanceSet_name', 'MQS_AttendanceSet', 'MPR_AttendanceSet_name', 'name', 'name', 1, 120, 2),
('MQR_AttendanceSet_remark', 'MQS_AttendanceSet', 'MPR_AttendanceSet_remark', 'remark', 'remark', 1, 120, 3),
('MQR_AttendanceSet_attendanceType', 'MQS_AttendanceSet', 'MPR_AttendanceSet_attendanceType', 'attendanceType', 'attendanceType', 1, 120, 4),
('MQR_AttendanceSet_staff', 'MQS_AttendanceSet', 'MPR_AttendanceSet_staff', 'staff', 'staff', 1, 120, 5),
('MQR_AttendanceSet_creator', 'MQS_AttendanceSet', 'MPR_AttendanceSet_creator', 'creator', 'creator', 1, 120, 6),
('MQR_AttendanceSet_company', 'MQS_AttendanceSet', 'MPR_AttendanceSet_company', 'company', 'company', 1, 120, 7),
('MQR_AttendanceSet_status', 'MQS_AttendanceSet', 'MPR_AttendanceSet_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AttendanceSet_code', 'MQS_AttendanceSet', 'MPR_AttendanceSet_code', 'code', 'code', 8, 1, 1),
('MQC_AttendanceSet_name', 'MQS_AttendanceSet', 'MPR_AttendanceSet_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_AttendanceSet_code', 'MPR_AttendanceSet_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AttendanceSet', 'AttendanceSet', 'AttendanceSet', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_humanresource', 'MC_AttendanceSet', 'MUM_AttendanceSet', 'MQS_AttendanceSet');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AttendanceSet_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AttendanceSet'),
('MAA_AttendanceSet_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AttendanceSet');

-- AttendanceType (org.evlaren.officesystem.humanresource.main.AttendanceTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AttendanceType', 'AttendanceType', 'AttendanceType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttendanceType', 'AttendanceType_default', 'AttendanceType默认方案', 1, 1, 1, 'MC_AttendanceType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttendanceType_code', 'MQS_AttendanceType', 'MPR_AttendanceType_code', 'code', 'code', 1, 120, 1),
('MQR_AttendanceType_name', 'MQS_AttendanceType', 'MPR_AttendanceType_name', 'name', 'name', 1, 120, 2),
('MQR_AttendanceType_endTime', 'MQS_AttendanceType', 'MPR_AttendanceType_endTime', 'endTime', 'endTime', 1, 120, 3),
('MQR_AttendanceType_ete', 'MQS_AttendanceType', 'MPR_AttendanceType_ete', 'ete', 'ete', 1, 120, 4),
('MQR_AttendanceType_ets', 'MQS_AttendanceType', 'MPR_AttendanceType_ets', 'ets', 'ets', 1, 120, 5),
('MQR_AttendanceType_leaf', 'MQS_AttendanceType', 'MPR_AttendanceType_leaf', 'leaf', 'leaf', 1, 120, 6),
('MQR_AttendanceType_remark', 'MQS_AttendanceType', 'MPR_AttendanceType_remark', 'remark', 'remark', 1, 120, 7),
('MQR_AttendanceType_startTime', 'MQS_AttendanceType', 'MPR_AttendanceType_startTime', 'startTime', 'startTime', 1, 120, 8),
('MQR_AttendanceType_ste', 'MQS_AttendanceType', 'MPR_AttendanceType_ste', 'ste', 'ste', 1, 120, 9),
('MQR_AttendanceType_struId', 'MQS_AttendanceType', 'MPR_AttendanceType_struId', 'struId', 'struId', 1, 120, 10),
('MQR_AttendanceType_sts', 'MQS_AttendanceType', 'MPR_AttendanceType_sts', 'sts', 'sts', 1, 120, 11),
('MQR_AttendanceType_creator', 'MQS_AttendanceType', 'MPR_AttendanceType_creator', 'creator', 'creator', 1, 120, 12),
('MQR_AttendanceType_company', 'MQS_AttendanceType', 'MPR_AttendanceType_company', 'company', 'company', 1, 120, 13),
('MQR_AttendanceType_status', 'MQS_AttendanceType', 'MPR_AttendanceType_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AttendanceType_code', 'MQS_AttendanceType', 'MPR_AttendanceType_code', 'code', 'code', 8, 1, 1),
('MQC_AttendanceType_name', 'MQS_AttendanceType', 'MPR_AttendanceType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AttendanceType', 'AttendanceType', 'AttendanceType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_humanresource', 'MC_AttendanceType', 'MUM_AttendanceType', 'MQS_AttendanceType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AttendanceType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AttendanceType'),
('MAA_AttendanceType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AttendanceType'),
('MAA_AttendanceType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AttendanceType'),
('MAA_AttendanceType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AttendanceType'),
('MAA_AttendanceType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AttendanceType'),
('MAA_AttendanceType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AttendanceType'),
('MAA_AttendanceType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AttendanceType');

-- EmployeeList (org.evlaren.officesystem.humanresource.main.EmployeeListMain, ReportJqMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_EmployeeList', 'EmployeeList', 'EmployeeList', 0);

-- PersonalAttendance (org.evlaren.officesystem.humanresource.main.PersonalAttendanceMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalAttendance', 'PersonalAttendance', 'AttendanceSetLine', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AttendanceSetLine', 'AttendanceSetLine_default', 'AttendanceSetLine默认方案', 1, 1, 1, 'MC_AttendanceSetLine');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AttendanceSetLine_index', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_index', 'index', 'index', 1, 120, 1),
('MQR_AttendanceSetLine_restReg', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_restReg', 'restReg', 'restReg', 1, 120, 2),
('MQR_AttendanceSetLine_workReg', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_workReg', 'workReg', 'workReg', 1, 120, 3),
('MQR_AttendanceSetLine_parent', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_parent', 'parent', 'parent', 1, 120, 4),
('MQR_AttendanceSetLine_creator', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_creator', 'creator', 'creator', 1, 120, 5),
('MQR_AttendanceSetLine_company', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_company', 'company', 'company', 1, 120, 6),
('MQR_AttendanceSetLine_status', 'MQS_AttendanceSetLine', 'MPR_AttendanceSetLine_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalAttendance', 'PersonalAttendance', 'AttendanceSetLine', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_humanresource', 'MC_AttendanceSetLine', 'MUM_PersonalAttendance', 'MQS_AttendanceSetLine');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PersonalAttendance_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_find', 3, 0, 1, 1, 'MAC_find', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_createDetail', 4, 0, 1, 3, 'MAC_createDetail', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_modifyDetail', 5, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_saveDetail', 6, 0, 1, 3, 'MAC_saveDetail', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_removeDetail', 7, 0, 1, 3, 'MAC_removeDetail', 'MUM_PersonalAttendance');

-- PersonalFile (org.evlaren.officesystem.humanresource.main.PersonalFileMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalFile', 'PersonalFile', 'PersonalFile', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PersonalFile', 'PersonalFile_default', 'PersonalFile默认方案', 1, 1, 1, 'MC_PersonalFile');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PersonalFile_voucherID', 'MQS_PersonalFile', 'MPR_PersonalFile_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_PersonalFile_name', 'MQS_PersonalFile', 'MPR_PersonalFile_name', 'name', 'name', 1, 120, 2),
('MQR_PersonalFile_voucherDate', 'MQS_PersonalFile', 'MPR_PersonalFile_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 3),
('MQR_PersonalFile_address', 'MQS_PersonalFile', 'MPR_PersonalFile_address', 'address', 'address', 1, 120, 4),
('MQR_PersonalFile_attendUnit', 'MQS_PersonalFile', 'MPR_PersonalFile_attendUnit', 'attendUnit', 'attendUnit', 1, 120, 5),
('MQR_PersonalFile_birthday', 'MQS_PersonalFile', 'MPR_PersonalFile_birthday', 'birthday', 'birthday', 1, 120, 6),
('MQR_PersonalFile_contractEnd', 'MQS_PersonalFile', 'MPR_PersonalFile_contractEnd', 'contractEnd', 'contractEnd', 1, 120, 7),
('MQR_PersonalFile_contractStart', 'MQS_PersonalFile', 'MPR_PersonalFile_contractStart', 'contractStart', 'contractStart', 1, 120, 8),
('MQR_PersonalFile_duties', 'MQS_PersonalFile', 'MPR_PersonalFile_duties', 'duties', 'duties', 1, 120, 9),
('MQR_PersonalFile_education', 'MQS_PersonalFile', 'MPR_PersonalFile_education', 'education', 'education', 1, 120, 10),
('MQR_PersonalFile_educationBg', 'MQS_PersonalFile', 'MPR_PersonalFile_educationBg', 'educationBg', 'educationBg', 1, 120, 11),
('MQR_PersonalFile_email', 'MQS_PersonalFile', 'MPR_PersonalFile_email', 'email', 'email', 1, 120, 12),
('MQR_PersonalFile_guarantRecords', 'MQS_PersonalFile', 'MPR_PersonalFile_guarantRecords', 'guarantRecords', 'guarantRecords', 1, 120, 13),
('MQR_PersonalFile_handler', 'MQS_PersonalFile', 'MPR_PersonalFile_handler', 'handler', 'handler', 1, 120, 14),
('MQR_PersonalFile_hkPlace', 'MQS_PersonalFile', 'MPR_PersonalFile_hkPlace', 'hkPlace', 'hkPlace', 1, 120, 15),
('MQR_PersonalFile_identityCard', 'MQS_PersonalFile', 'MPR_PersonalFile_identityCard', 'identityCard', 'identityCard', 1, 120, 16),
('MQR_PersonalFile_labourContract', 'MQS_PersonalFile', 'MPR_PersonalFile_labourContract', 'labourContract', 'labourContract', 1, 120, 17),
('MQR_PersonalFile_major', 'MQS_PersonalFile', 'MPR_PersonalFile_major', 'major', 'major', 1, 120, 18),
('MQR_PersonalFile_maryState', 'MQS_PersonalFile', 'MPR_PersonalFile_maryState', 'maryState', 'maryState', 1, 120, 19),
('MQR_PersonalFile_nationality', 'MQS_PersonalFile', 'MPR_PersonalFile_nationality', 'nationality', 'nationality', 1, 120, 20),
('MQR_PersonalFile_status', 'MQS_PersonalFile', 'MPR_PersonalFile_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_PersonalFile_voucherID', 'MQS_PersonalFile', 'MPR_PersonalFile_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_PersonalFile_name', 'MQS_PersonalFile', 'MPR_PersonalFile_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalFile', 'PersonalFile', 'PersonalFile', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_humanresource', 'MC_PersonalFile', 'MUM_PersonalFile', 'MQS_PersonalFile');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PersonalFile_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PersonalFile'),
('MAA_PersonalFile_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PersonalFile'),
('MAA_PersonalFile_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PersonalFile'),
('MAA_PersonalFile_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PersonalFile'),
('MAA_PersonalFile_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PersonalFile'),
('MAA_PersonalFile_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PersonalFile'),
('MAA_PersonalFile_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PersonalFile'),
('MAA_PersonalFile_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PersonalFile'),
('MAA_PersonalFile_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PersonalFile'),
('MAA_PersonalFile_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PersonalFile'),
('MAA_PersonalFile_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PersonalFile');

-- PersonalQuery (org.evlaren.officesystem.humanresource.main.PersonalQueryMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalQuery', 'PersonalQuery', 'Staff', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Staff', 'Staff_default', 'Staff默认方案', 1, 1, 1, 'MC_Staff');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Staff_code', 'MQS_Staff', 'MPR_Staff_code', 'code', 'code', 1, 120, 1),
('MQR_Staff_name', 'MQS_Staff', 'MPR_Staff_name', 'name', 'name', 1, 120, 2),
('MQR_Staff_cellphone', 'MQS_Staff', 'MPR_Staff_cellphone', 'cellphone', 'cellphone', 1, 120, 3),
('MQR_Staff_departureDate', 'MQS_Staff', 'MPR_Staff_departureDate', 'departureDate', 'departureDate', 1, 120, 4),
('MQR_Staff_email', 'MQS_Staff', 'MPR_Staff_email', 'email', 'email', 1, 120, 5),
('MQR_Staff_firmphone', 'MQS_Staff', 'MPR_Staff_firmphone', 'firmphone', 'firmphone', 1, 120, 6),
('MQR_Staff_inductionDate', 'MQS_Staff', 'MPR_Staff_inductionDate', 'inductionDate', 'inductionDate', 1, 120, 7),
('MQR_Staff_msgable', 'MQS_Staff', 'MPR_Staff_msgable', 'msgable', 'msgable', 1, 120, 8),
('MQR_Staff_outID', 'MQS_Staff', 'MPR_Staff_outID', 'outID', 'outID', 1, 120, 9),
('MQR_Staff_photo', 'MQS_Staff', 'MPR_Staff_photo', 'photo', 'photo', 1, 120, 10),
('MQR_Staff_picture', 'MQS_Staff', 'MPR_Staff_picture', 'picture', 'picture', 1, 120, 11),
('MQR_Staff_positionState', 'MQS_Staff', 'MPR_Staff_positionState', 'positionState', 'positionState', 1, 120, 12),
('MQR_Staff_pushMsg', 'MQS_Staff', 'MPR_Staff_pushMsg', 'pushMsg', 'pushMsg', 1, 120, 13),
('MQR_Staff_pushNews', 'MQS_Staff', 'MPR_Staff_pushNews', 'pushNews', 'pushNews', 1, 120, 14),
('MQR_Staff_pushNotice', 'MQS_Staff', 'MPR_Staff_pushNotice', 'pushNotice', 'pushNotice', 1, 120, 15),
('MQR_Staff_pushTag', 'MQS_Staff', 'MPR_Staff_pushTag', 'pushTag', 'pushTag', 1, 120, 16),
('MQR_Staff_pushWorkFlower', 'MQS_Staff', 'MPR_Staff_pushWorkFlower', 'pushWorkFlower', 'pushWorkFlower', 1, 120, 17),
('MQR_Staff_pushable', 'MQS_Staff', 'MPR_Staff_pushable', 'pushable', 'pushable', 1, 120, 18),
('MQR_Staff_quit', 'MQS_Staff', 'MPR_Staff_quit', 'quit', 'quit', 1, 120, 19),
('MQR_Staff_registerDate', 'MQS_Staff', 'MPR_Staff_registerDate', 'registerDate', 'registerDate', 1, 120, 20),
('MQR_Staff_status', 'MQS_Staff', 'MPR_Staff_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Staff_code', 'MQS_Staff', 'MPR_Staff_code', 'code', 'code', 8, 1, 1),
('MQC_Staff_name', 'MQS_Staff', 'MPR_Staff_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Staff_code', 'MPR_Staff_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalQuery', 'PersonalQuery', 'Staff', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Staff', 'MUM_PersonalQuery', 'MQS_Staff');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_PersonalQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_PersonalQuery'),
('MAA_PersonalQuery_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_PersonalQuery');

-- DocumentFiling (org.evlaren.officesystem.knowledgebase.main.DocumentFilingMain, DocumentManagerMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentFiling', 'DocumentFiling', 'DocumentManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentManager', 'DocumentManager_default', 'DocumentManager默认方案', 1, 1, 1, 'MC_DocumentManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentManager_voucherID', 'MQS_DocumentManager', 'MPR_DocumentManager_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_DocumentManager_code', 'MQS_DocumentManager', 'MPR_DocumentManager_code', 'code', 'code', 1, 120, 2),
('MQR_DocumentManager_name', 'MQS_DocumentManager', 'MPR_DocumentManager_name', 'name', 'name', 1, 120, 3),
('MQR_DocumentManager_voucherDate', 'MQS_DocumentManager', 'MPR_DocumentManager_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_DocumentManager_handler', 'MQS_DocumentManager', 'MPR_DocumentManager_handler', 'handler', 'handler', 1, 120, 5),
('MQR_DocumentManager_opinion', 'MQS_DocumentManager', 'MPR_DocumentManager_opinion', 'opinion', 'opinion', 1, 120, 6),
('MQR_DocumentManager_remark', 'MQS_DocumentManager', 'MPR_DocumentManager_remark', 'remark', 'remark', 1, 120, 7),
('MQR_DocumentManager_result', 'MQS_DocumentManager', 'MPR_DocumentManager_result', 'result', 'result', 1, 120, 8),
('MQR_DocumentManager_srcMActivityOid', 'MQS_DocumentManager', 'MPR_DocumentManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_DocumentManager_srcMClassOid', 'MQS_DocumentManager', 'MPR_DocumentManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_DocumentManager_srcVoucherID', 'MQS_DocumentManager', 'MPR_DocumentManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_DocumentManager_srcVoucherOid', 'MQS_DocumentManager', 'MPR_DocumentManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_DocumentManager_vocherSource', 'MQS_DocumentManager', 'MPR_DocumentManager_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_DocumentManager_applyMan', 'MQS_DocumentManager', 'MPR_DocumentManager_applyMan', 'applyMan', 'applyMan', 1, 120, 14),
('MQR_DocumentManager_department', 'MQS_DocumentManager', 'MPR_DocumentManager_department', 'department', 'department', 1, 120, 15),
('MQR_DocumentManager_documentType', 'MQS_DocumentManager', 'MPR_DocumentManager_documentType', 'documentType', 'documentType', 1, 120, 16),
('MQR_DocumentManager_gestor', 'MQS_DocumentManager', 'MPR_DocumentManager_gestor', 'gestor', 'gestor', 1, 120, 17),
('MQR_DocumentManager_project', 'MQS_DocumentManager', 'MPR_DocumentManager_project', 'project', 'project', 1, 120, 18),
('MQR_DocumentManager_creator', 'MQS_DocumentManager', 'MPR_DocumentManager_creator', 'creator', 'creator', 1, 120, 19),
('MQR_DocumentManager_company', 'MQS_DocumentManager', 'MPR_DocumentManager_company', 'company', 'company', 1, 120, 20),
('MQR_DocumentManager_status', 'MQS_DocumentManager', 'MPR_DocumentManager_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentManager_voucherID', 'MQS_DocumentManager', 'MPR_DocumentManager_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_DocumentManager_code', 'MQS_DocumentManager', 'MPR_DocumentManager_code', 'code', 'code', 8, 1, 2),
('MQC_DocumentManager_name', 'MQS_DocumentManager', 'MPR_DocumentManager_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentFiling', 'DocumentFiling', 'DocumentManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_knowledgebase', 'MC_DocumentManager', 'MUM_DocumentFiling', 'MQS_DocumentManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentFiling_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentFiling'),
('MAA_DocumentFiling_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentFiling');

-- DocumentManager (org.evlaren.officesystem.knowledgebase.main.DocumentManagerMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentManager', 'DocumentManager', 'DocumentManager', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentManager', 'DocumentManager', 'DocumentManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_knowledgebase', 'MC_DocumentManager', 'MUM_DocumentManager', 'MQS_DocumentManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentManager'),
('MAA_DocumentManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentManager'),
('MAA_DocumentManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentManager'),
('MAA_DocumentManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentManager'),
('MAA_DocumentManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentManager'),
('MAA_DocumentManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentManager'),
('MAA_DocumentManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentManager'),
('MAA_DocumentManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_DocumentManager'),
('MAA_DocumentManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_DocumentManager'),
('MAA_DocumentManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_DocumentManager'),
('MAA_DocumentManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_DocumentManager');

-- DocumentType (org.evlaren.officesystem.knowledgebase.main.DocumentTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_DocumentType', 'DocumentType', 'DocumentType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_DocumentType', 'DocumentType_default', 'DocumentType默认方案', 1, 1, 1, 'MC_DocumentType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_DocumentType_code', 'MQS_DocumentType', 'MPR_DocumentType_code', 'code', 'code', 1, 120, 1),
('MQR_DocumentType_name', 'MQS_DocumentType', 'MPR_DocumentType_name', 'name', 'name', 1, 120, 2),
('MQR_DocumentType_leaf', 'MQS_DocumentType', 'MPR_DocumentType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_DocumentType_remark', 'MQS_DocumentType', 'MPR_DocumentType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_DocumentType_struId', 'MQS_DocumentType', 'MPR_DocumentType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_DocumentType_subOid', 'MQS_DocumentType', 'MPR_DocumentType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_DocumentType_creator', 'MQS_DocumentType', 'MPR_DocumentType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_DocumentType_company', 'MQS_DocumentType', 'MPR_DocumentType_company', 'company', 'company', 1, 120, 8),
('MQR_DocumentType_status', 'MQS_DocumentType', 'MPR_DocumentType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_DocumentType_code', 'MQS_DocumentType', 'MPR_DocumentType_code', 'code', 'code', 8, 1, 1),
('MQC_DocumentType_name', 'MQS_DocumentType', 'MPR_DocumentType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_DocumentType', 'DocumentType', 'DocumentType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_knowledgebase', 'MC_DocumentType', 'MUM_DocumentType', 'MQS_DocumentType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_DocumentType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_DocumentType'),
('MAA_DocumentType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_DocumentType'),
('MAA_DocumentType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_DocumentType'),
('MAA_DocumentType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_DocumentType'),
('MAA_DocumentType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_DocumentType'),
('MAA_DocumentType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_DocumentType'),
('MAA_DocumentType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_DocumentType');

-- MeetingPlan (org.evlaren.officesystem.meetingmanagement.main.MeetingPlanMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingPlan', 'MeetingPlan', 'MeetingPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingPlan', 'MeetingPlan_default', 'MeetingPlan默认方案', 1, 1, 1, 'MC_MeetingPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingPlan_voucherID', 'MQS_MeetingPlan', 'MPR_MeetingPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeetingPlan_code', 'MQS_MeetingPlan', 'MPR_MeetingPlan_code', 'code', 'code', 1, 120, 2),
('MQR_MeetingPlan_name', 'MQS_MeetingPlan', 'MPR_MeetingPlan_name', 'name', 'name', 1, 120, 3),
('MQR_MeetingPlan_voucherDate', 'MQS_MeetingPlan', 'MPR_MeetingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_MeetingPlan_charger', 'MQS_MeetingPlan', 'MPR_MeetingPlan_charger', 'charger', 'charger', 1, 120, 5),
('MQR_MeetingPlan_content', 'MQS_MeetingPlan', 'MPR_MeetingPlan_content', 'content', 'content', 1, 120, 6),
('MQR_MeetingPlan_endTime', 'MQS_MeetingPlan', 'MPR_MeetingPlan_endTime', 'endTime', 'endTime', 1, 120, 7),
('MQR_MeetingPlan_handler', 'MQS_MeetingPlan', 'MPR_MeetingPlan_handler', 'handler', 'handler', 1, 120, 8),
('MQR_MeetingPlan_opinion', 'MQS_MeetingPlan', 'MPR_MeetingPlan_opinion', 'opinion', 'opinion', 1, 120, 9),
('MQR_MeetingPlan_participant', 'MQS_MeetingPlan', 'MPR_MeetingPlan_participant', 'participant', 'participant', 1, 120, 10),
('MQR_MeetingPlan_remark', 'MQS_MeetingPlan', 'MPR_MeetingPlan_remark', 'remark', 'remark', 1, 120, 11),
('MQR_MeetingPlan_result', 'MQS_MeetingPlan', 'MPR_MeetingPlan_result', 'result', 'result', 1, 120, 12),
('MQR_MeetingPlan_srcMActivityOid', 'MQS_MeetingPlan', 'MPR_MeetingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_MeetingPlan_srcMClassOid', 'MQS_MeetingPlan', 'MPR_MeetingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_MeetingPlan_srcVoucherID', 'MQS_MeetingPlan', 'MPR_MeetingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_MeetingPlan_srcVoucherOid', 'MQS_MeetingPlan', 'MPR_MeetingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_MeetingPlan_startTime', 'MQS_MeetingPlan', 'MPR_MeetingPlan_startTime', 'startTime', 'startTime', 1, 120, 17),
('MQR_MeetingPlan_vocherSource', 'MQS_MeetingPlan', 'MPR_MeetingPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_MeetingPlan_applyMan', 'MQS_MeetingPlan', 'MPR_MeetingPlan_applyMan', 'applyMan', 'applyMan', 1, 120, 19),
('MQR_MeetingPlan_department', 'MQS_MeetingPlan', 'MPR_MeetingPlan_department', 'department', 'department', 1, 120, 20),
('MQR_MeetingPlan_status', 'MQS_MeetingPlan', 'MPR_MeetingPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingPlan_voucherID', 'MQS_MeetingPlan', 'MPR_MeetingPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_MeetingPlan_code', 'MQS_MeetingPlan', 'MPR_MeetingPlan_code', 'code', 'code', 8, 1, 2),
('MQC_MeetingPlan_name', 'MQS_MeetingPlan', 'MPR_MeetingPlan_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingPlan', 'MeetingPlan', 'MeetingPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_meetingmanagement', 'MC_MeetingPlan', 'MUM_MeetingPlan', 'MQS_MeetingPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeetingPlan'),
('MAA_MeetingPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeetingPlan');

-- MeetingRoom (org.evlaren.officesystem.meetingmanagement.main.MeetingRoomMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingRoom', 'MeetingRoom', 'MeetingRoom', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingRoom', 'MeetingRoom_default', 'MeetingRoom默认方案', 1, 1, 1, 'MC_MeetingRoom');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingRoom_code', 'MQS_MeetingRoom', 'MPR_MeetingRoom_code', 'code', 'code', 1, 120, 1),
('MQR_MeetingRoom_name', 'MQS_MeetingRoom', 'MPR_MeetingRoom_name', 'name', 'name', 1, 120, 2),
('MQR_MeetingRoom_address', 'MQS_MeetingRoom', 'MPR_MeetingRoom_address', 'address', 'address', 1, 120, 3),
('MQR_MeetingRoom_equipment', 'MQS_MeetingRoom', 'MPR_MeetingRoom_equipment', 'equipment', 'equipment', 1, 120, 4),
('MQR_MeetingRoom_large', 'MQS_MeetingRoom', 'MPR_MeetingRoom_large', 'large', 'large', 1, 120, 5),
('MQR_MeetingRoom_meetingstatus', 'MQS_MeetingRoom', 'MPR_MeetingRoom_meetingstatus', 'meetingstatus', 'meetingstatus', 1, 120, 6),
('MQR_MeetingRoom_remark', 'MQS_MeetingRoom', 'MPR_MeetingRoom_remark', 'remark', 'remark', 1, 120, 7),
('MQR_MeetingRoom_creator', 'MQS_MeetingRoom', 'MPR_MeetingRoom_creator', 'creator', 'creator', 1, 120, 8),
('MQR_MeetingRoom_company', 'MQS_MeetingRoom', 'MPR_MeetingRoom_company', 'company', 'company', 1, 120, 9),
('MQR_MeetingRoom_status', 'MQS_MeetingRoom', 'MPR_MeetingRoom_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingRoom_code', 'MQS_MeetingRoom', 'MPR_MeetingRoom_code', 'code', 'code', 8, 1, 1),
('MQC_MeetingRoom_name', 'MQS_MeetingRoom', 'MPR_MeetingRoom_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeetingRoom_code', 'MPR_MeetingRoom_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingRoom', 'MeetingRoom', 'MeetingRoom', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_meetingmanagement', 'MC_MeetingRoom', 'MUM_MeetingRoom', 'MQS_MeetingRoom');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingRoom_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingRoom'),
('MAA_MeetingRoom_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingRoom');

-- MeetingSummary (org.evlaren.officesystem.meetingmanagement.main.MeetingSummaryMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingSummary', 'MeetingSummary', 'MeetingSummary', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingSummary', 'MeetingSummary_default', 'MeetingSummary默认方案', 1, 1, 1, 'MC_MeetingSummary');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingSummary_voucherID', 'MQS_MeetingSummary', 'MPR_MeetingSummary_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_MeetingSummary_code', 'MQS_MeetingSummary', 'MPR_MeetingSummary_code', 'code', 'code', 1, 120, 2),
('MQR_MeetingSummary_name', 'MQS_MeetingSummary', 'MPR_MeetingSummary_name', 'name', 'name', 1, 120, 3),
('MQR_MeetingSummary_voucherDate', 'MQS_MeetingSummary', 'MPR_MeetingSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_MeetingSummary_charger', 'MQS_MeetingSummary', 'MPR_MeetingSummary_charger', 'charger', 'charger', 1, 120, 5),
('MQR_MeetingSummary_endtime', 'MQS_MeetingSummary', 'MPR_MeetingSummary_endtime', 'endtime', 'endtime', 1, 120, 6),
('MQR_MeetingSummary_handler', 'MQS_MeetingSummary', 'MPR_MeetingSummary_handler', 'handler', 'handler', 1, 120, 7),
('MQR_MeetingSummary_opinion', 'MQS_MeetingSummary', 'MPR_MeetingSummary_opinion', 'opinion', 'opinion', 1, 120, 8),
('MQR_MeetingSummary_participant', 'MQS_MeetingSummary', 'MPR_MeetingSummary_participant', 'participant', 'participant', 1, 120, 9),
('MQR_MeetingSummary_remark', 'MQS_MeetingSummary', 'MPR_MeetingSummary_remark', 'remark', 'remark', 1, 120, 10),
('MQR_MeetingSummary_result', 'MQS_MeetingSummary', 'MPR_MeetingSummary_result', 'result', 'result', 1, 120, 11),
('MQR_MeetingSummary_srcMActivityOid', 'MQS_MeetingSummary', 'MPR_MeetingSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 12),
('MQR_MeetingSummary_srcMClassOid', 'MQS_MeetingSummary', 'MPR_MeetingSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 13),
('MQR_MeetingSummary_srcVoucherID', 'MQS_MeetingSummary', 'MPR_MeetingSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 14),
('MQR_MeetingSummary_srcVoucherOid', 'MQS_MeetingSummary', 'MPR_MeetingSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 15),
('MQR_MeetingSummary_starttime', 'MQS_MeetingSummary', 'MPR_MeetingSummary_starttime', 'starttime', 'starttime', 1, 120, 16),
('MQR_MeetingSummary_summary', 'MQS_MeetingSummary', 'MPR_MeetingSummary_summary', 'summary', 'summary', 1, 120, 17),
('MQR_MeetingSummary_vocherSource', 'MQS_MeetingSummary', 'MPR_MeetingSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 18),
('MQR_MeetingSummary_applyMan', 'MQS_MeetingSummary', 'MPR_MeetingSummary_applyMan', 'applyMan', 'applyMan', 1, 120, 19),
('MQR_MeetingSummary_department', 'MQS_MeetingSummary', 'MPR_MeetingSummary_department', 'department', 'department', 1, 120, 20),
('MQR_MeetingSummary_status', 'MQS_MeetingSummary', 'MPR_MeetingSummary_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingSummary_voucherID', 'MQS_MeetingSummary', 'MPR_MeetingSummary_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_MeetingSummary_code', 'MQS_MeetingSummary', 'MPR_MeetingSummary_code', 'code', 'code', 8, 1, 2),
('MQC_MeetingSummary_name', 'MQS_MeetingSummary', 'MPR_MeetingSummary_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingSummary', 'MeetingSummary', 'MeetingSummary', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_meetingmanagement', 'MC_MeetingSummary', 'MUM_MeetingSummary', 'MQS_MeetingSummary');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingSummary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_MeetingSummary'),
('MAA_MeetingSummary_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_MeetingSummary');

-- MeetingType (org.evlaren.officesystem.meetingmanagement.main.MeetingTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MeetingType', 'MeetingType', 'MeetingType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_MeetingType', 'MeetingType_default', 'MeetingType默认方案', 1, 1, 1, 'MC_MeetingType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_MeetingType_code', 'MQS_MeetingType', 'MPR_MeetingType_code', 'code', 'code', 1, 120, 1),
('MQR_MeetingType_name', 'MQS_MeetingType', 'MPR_MeetingType_name', 'name', 'name', 1, 120, 2),
('MQR_MeetingType_remark', 'MQS_MeetingType', 'MPR_MeetingType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_MeetingType_typeName', 'MQS_MeetingType', 'MPR_MeetingType_typeName', 'typeName', 'typeName', 1, 120, 4),
('MQR_MeetingType_parent', 'MQS_MeetingType', 'MPR_MeetingType_parent', 'parent', 'parent', 1, 120, 5),
('MQR_MeetingType_creator', 'MQS_MeetingType', 'MPR_MeetingType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_MeetingType_company', 'MQS_MeetingType', 'MPR_MeetingType_company', 'company', 'company', 1, 120, 7),
('MQR_MeetingType_status', 'MQS_MeetingType', 'MPR_MeetingType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_MeetingType_code', 'MQS_MeetingType', 'MPR_MeetingType_code', 'code', 'code', 8, 1, 1),
('MQC_MeetingType_name', 'MQS_MeetingType', 'MPR_MeetingType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_MeetingType_code', 'MPR_MeetingType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MeetingType', 'MeetingType', 'MeetingType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_meetingmanagement', 'MC_MeetingType', 'MUM_MeetingType', 'MQS_MeetingType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_MeetingType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_MeetingType'),
('MAA_MeetingType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_MeetingType'),
('MAA_MeetingType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_MeetingType'),
('MAA_MeetingType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_MeetingType'),
('MAA_MeetingType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_MeetingType'),
('MAA_MeetingType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_MeetingType'),
('MAA_MeetingType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_MeetingType');

-- Hdbqgl (org.evlaren.officesystem.pakpphdtb.main.HdbqglMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Hdbqgl', 'Hdbqgl', 'PortalMemo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_PortalMemo', 'PortalMemo_default', 'PortalMemo默认方案', 1, 1, 1, 'MC_PortalMemo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_PortalMemo_memo', 'MQS_PortalMemo', 'MPR_PortalMemo_memo', 'memo', 'memo', 1, 120, 1),
('MQR_PortalMemo_memoDate', 'MQS_PortalMemo', 'MPR_PortalMemo_memoDate', 'memoDate', 'memoDate', 1, 120, 2),
('MQR_PortalMemo_creator', 'MQS_PortalMemo', 'MPR_PortalMemo_creator', 'creator', 'creator', 1, 120, 3),
('MQR_PortalMemo_company', 'MQS_PortalMemo', 'MPR_PortalMemo_company', 'company', 'company', 1, 120, 4),
('MQR_PortalMemo_status', 'MQS_PortalMemo', 'MPR_PortalMemo_status', 'status', 'status', 1, 120, 5);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Hdbqgl', 'Hdbqgl', 'PortalMemo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_pakpphdtb', 'MC_PortalMemo', 'MUM_Hdbqgl', 'MQS_PortalMemo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Hdbqgl_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Hdbqgl'),
('MAA_Hdbqgl_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Hdbqgl'),
('MAA_Hdbqgl_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Hdbqgl'),
('MAA_Hdbqgl_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Hdbqgl'),
('MAA_Hdbqgl_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Hdbqgl');

-- Hdkhby (org.evlaren.officesystem.pakpphdtb.main.HdkhbyMain, GeneralDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Hdkhby', 'Hdkhby', 'Hdkhby', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Hdkhby', 'Hdkhby', 'Hdkhby', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_Hdkhby', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Hdkhby_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Hdkhby'),
('MAA_Hdkhby_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Hdkhby'),
('MAA_Hdkhby_find', 3, 0, 1, 1, 'MAC_find', 'MUM_Hdkhby');

-- AddressBookType (org.evlaren.officesystem.personaloffice.main.AddressBookTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AddressBookType', 'AddressBookType', 'AddressBookType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_AddressBookType', 'AddressBookType_default', 'AddressBookType默认方案', 1, 1, 1, 'MC_AddressBookType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_AddressBookType_code', 'MQS_AddressBookType', 'MPR_AddressBookType_code', 'code', 'code', 1, 120, 1),
('MQR_AddressBookType_name', 'MQS_AddressBookType', 'MPR_AddressBookType_name', 'name', 'name', 1, 120, 2),
('MQR_AddressBookType_isPublic', 'MQS_AddressBookType', 'MPR_AddressBookType_isPublic', 'isPublic', 'isPublic', 1, 120, 3),
('MQR_AddressBookType_leaf', 'MQS_AddressBookType', 'MPR_AddressBookType_leaf', 'leaf', 'leaf', 1, 120, 4),
('MQR_AddressBookType_remark', 'MQS_AddressBookType', 'MPR_AddressBookType_remark', 'remark', 'remark', 1, 120, 5),
('MQR_AddressBookType_struId', 'MQS_AddressBookType', 'MPR_AddressBookType_struId', 'struId', 'struId', 1, 120, 6),
('MQR_AddressBookType_subOid', 'MQS_AddressBookType', 'MPR_AddressBookType_subOid', 'subOid', 'subOid', 1, 120, 7),
('MQR_AddressBookType_creator', 'MQS_AddressBookType', 'MPR_AddressBookType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_AddressBookType_company', 'MQS_AddressBookType', 'MPR_AddressBookType_company', 'company', 'company', 1, 120, 9),
('MQR_AddressBookType_status', 'MQS_AddressBookType', 'MPR_AddressBookType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_AddressBookType_code', 'MQS_AddressBookType', 'MPR_AddressBookType_code', 'code', 'code', 8, 1, 1),
('MQC_AddressBookType_name', 'MQS_AddressBookType', 'MPR_AddressBookType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AddressBookType', 'AddressBookType', 'AddressBookType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_AddressBookType', 'MUM_AddressBookType', 'MQS_AddressBookType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AddressBookType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AddressBookType'),
('MAA_AddressBookType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AddressBookType'),
('MAA_AddressBookType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AddressBookType'),
('MAA_AddressBookType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AddressBookType'),
('MAA_AddressBookType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AddressBookType'),
('MAA_AddressBookType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AddressBookType'),
('MAA_AddressBookType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AddressBookType');

-- CommonLinks (org.evlaren.officesystem.personaloffice.main.CommonLinksMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_CommonLinks', 'CommonLinks', 'CommonLinks', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_CommonLinks', 'CommonLinks_default', 'CommonLinks默认方案', 1, 1, 1, 'MC_CommonLinks');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_CommonLinks_code', 'MQS_CommonLinks', 'MPR_CommonLinks_code', 'code', 'code', 1, 120, 1),
('MQR_CommonLinks_name', 'MQS_CommonLinks', 'MPR_CommonLinks_name', 'name', 'name', 1, 120, 2),
('MQR_CommonLinks_remark', 'MQS_CommonLinks', 'MPR_CommonLinks_remark', 'remark', 'remark', 1, 120, 3),
('MQR_CommonLinks_creator', 'MQS_CommonLinks', 'MPR_CommonLinks_creator', 'creator', 'creator', 1, 120, 4),
('MQR_CommonLinks_company', 'MQS_CommonLinks', 'MPR_CommonLinks_company', 'company', 'company', 1, 120, 5),
('MQR_CommonLinks_status', 'MQS_CommonLinks', 'MPR_CommonLinks_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_CommonLinks_code', 'MQS_CommonLinks', 'MPR_CommonLinks_code', 'code', 'code', 8, 1, 1),
('MQC_CommonLinks_name', 'MQS_CommonLinks', 'MPR_CommonLinks_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_CommonLinks_code', 'MPR_CommonLinks_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_CommonLinks', 'CommonLinks', 'CommonLinks', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_CommonLinks', 'MUM_CommonLinks', 'MQS_CommonLinks');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_CommonLinks_create', 1, 0, 1, 1, 'MAC_create', 'MUM_CommonLinks'),
('MAA_CommonLinks_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_CommonLinks'),
('MAA_CommonLinks_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_CommonLinks'),
('MAA_CommonLinks_find', 4, 0, 1, 1, 'MAC_find', 'MUM_CommonLinks'),
('MAA_CommonLinks_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_CommonLinks'),
('MAA_CommonLinks_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_CommonLinks'),
('MAA_CommonLinks_save', 7, 0, 1, 2, 'MAC_save', 'MUM_CommonLinks');

-- ContactLetter (org.evlaren.officesystem.personaloffice.main.ContactLetterMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContactLetter', 'ContactLetter', 'ContactLetter', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ContactLetter', 'ContactLetter_default', 'ContactLetter默认方案', 1, 1, 1, 'MC_ContactLetter');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ContactLetter_voucherID', 'MQS_ContactLetter', 'MPR_ContactLetter_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_ContactLetter_code', 'MQS_ContactLetter', 'MPR_ContactLetter_code', 'code', 'code', 1, 120, 2),
('MQR_ContactLetter_name', 'MQS_ContactLetter', 'MPR_ContactLetter_name', 'name', 'name', 1, 120, 3),
('MQR_ContactLetter_voucherDate', 'MQS_ContactLetter', 'MPR_ContactLetter_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_ContactLetter_content', 'MQS_ContactLetter', 'MPR_ContactLetter_content', 'content', 'content', 1, 120, 5),
('MQR_ContactLetter_copyTo', 'MQS_ContactLetter', 'MPR_ContactLetter_copyTo', 'copyTo', 'copyTo', 1, 120, 6),
('MQR_ContactLetter_handler', 'MQS_ContactLetter', 'MPR_ContactLetter_handler', 'handler', 'handler', 1, 120, 7),
('MQR_ContactLetter_lordSend', 'MQS_ContactLetter', 'MPR_ContactLetter_lordSend', 'lordSend', 'lordSend', 1, 120, 8),
('MQR_ContactLetter_opinion', 'MQS_ContactLetter', 'MPR_ContactLetter_opinion', 'opinion', 'opinion', 1, 120, 9),
('MQR_ContactLetter_remark', 'MQS_ContactLetter', 'MPR_ContactLetter_remark', 'remark', 'remark', 1, 120, 10),
('MQR_ContactLetter_result', 'MQS_ContactLetter', 'MPR_ContactLetter_result', 'result', 'result', 1, 120, 11),
('MQR_ContactLetter_signDate', 'MQS_ContactLetter', 'MPR_ContactLetter_signDate', 'signDate', 'signDate', 1, 120, 12),
('MQR_ContactLetter_signMans', 'MQS_ContactLetter', 'MPR_ContactLetter_signMans', 'signMans', 'signMans', 1, 120, 13),
('MQR_ContactLetter_srcMActivityOid', 'MQS_ContactLetter', 'MPR_ContactLetter_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 14),
('MQR_ContactLetter_srcMClassOid', 'MQS_ContactLetter', 'MPR_ContactLetter_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 15),
('MQR_ContactLetter_srcVoucherID', 'MQS_ContactLetter', 'MPR_ContactLetter_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 16),
('MQR_ContactLetter_srcVoucherOid', 'MQS_ContactLetter', 'MPR_ContactLetter_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 17),
('MQR_ContactLetter_subject', 'MQS_ContactLetter', 'MPR_ContactLetter_subject', 'subject', 'subject', 1, 120, 18),
('MQR_ContactLetter_tracking', 'MQS_ContactLetter', 'MPR_ContactLetter_tracking', 'tracking', 'tracking', 1, 120, 19),
('MQR_ContactLetter_vocherSource', 'MQS_ContactLetter', 'MPR_ContactLetter_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 20),
('MQR_ContactLetter_status', 'MQS_ContactLetter', 'MPR_ContactLetter_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ContactLetter_voucherID', 'MQS_ContactLetter', 'MPR_ContactLetter_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_ContactLetter_code', 'MQS_ContactLetter', 'MPR_ContactLetter_code', 'code', 'code', 8, 1, 2),
('MQC_ContactLetter_name', 'MQS_ContactLetter', 'MPR_ContactLetter_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContactLetter', 'ContactLetter', 'ContactLetter', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_ContactLetter', 'MUM_ContactLetter', 'MQS_ContactLetter');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContactLetter_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContactLetter'),
('MAA_ContactLetter_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContactLetter'),
('MAA_ContactLetter_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContactLetter'),
('MAA_ContactLetter_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContactLetter'),
('MAA_ContactLetter_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContactLetter'),
('MAA_ContactLetter_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContactLetter'),
('MAA_ContactLetter_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContactLetter'),
('MAA_ContactLetter_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContactLetter'),
('MAA_ContactLetter_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContactLetter'),
('MAA_ContactLetter_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContactLetter'),
('MAA_ContactLetter_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContactLetter');

-- ContactLetterSign (org.evlaren.officesystem.personaloffice.main.ContactLetterSignMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_ContactLetterSign', 'ContactLetterSign', 'ContactLetter', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_ContactLetterSign', 'ContactLetterSign', 'ContactLetter', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_ContactLetter', 'MUM_ContactLetterSign', 'MQS_ContactLetter');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_ContactLetterSign_create', 1, 0, 1, 1, 'MAC_create', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_find', 4, 0, 1, 1, 'MAC_find', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_save', 7, 0, 1, 2, 'MAC_save', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_ContactLetterSign'),
('MAA_ContactLetterSign_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_ContactLetterSign');

-- Itinerary (org.evlaren.officesystem.personaloffice.main.ItineraryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Itinerary', 'Itinerary', 'Memo', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Memo', 'Memo_default', 'Memo默认方案', 1, 1, 1, 'MC_Memo');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Memo_code', 'MQS_Memo', 'MPR_Memo_code', 'code', 'code', 1, 120, 1),
('MQR_Memo_name', 'MQS_Memo', 'MPR_Memo_name', 'name', 'name', 1, 120, 2),
('MQR_Memo_endDate', 'MQS_Memo', 'MPR_Memo_endDate', 'endDate', 'endDate', 1, 120, 3),
('MQR_Memo_endTime', 'MQS_Memo', 'MPR_Memo_endTime', 'endTime', 'endTime', 1, 120, 4),
('MQR_Memo_memoName', 'MQS_Memo', 'MPR_Memo_memoName', 'memoName', 'memoName', 1, 120, 5),
('MQR_Memo_remark', 'MQS_Memo', 'MPR_Memo_remark', 'remark', 'remark', 1, 120, 6),
('MQR_Memo_startDate', 'MQS_Memo', 'MPR_Memo_startDate', 'startDate', 'startDate', 1, 120, 7),
('MQR_Memo_startTime', 'MQS_Memo', 'MPR_Memo_startTime', 'startTime', 'startTime', 1, 120, 8),
('MQR_Memo_creator', 'MQS_Memo', 'MPR_Memo_creator', 'creator', 'creator', 1, 120, 9),
('MQR_Memo_company', 'MQS_Memo', 'MPR_Memo_company', 'company', 'company', 1, 120, 10),
('MQR_Memo_status', 'MQS_Memo', 'MPR_Memo_status', 'status', 'status', 1, 120, 11);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Memo_code', 'MQS_Memo', 'MPR_Memo_code', 'code', 'code', 8, 1, 1),
('MQC_Memo_name', 'MQS_Memo', 'MPR_Memo_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Memo_code', 'MPR_Memo_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Itinerary', 'Itinerary', 'Memo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_Memo', 'MUM_Itinerary', 'MQS_Memo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Itinerary_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Itinerary'),
('MAA_Itinerary_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Itinerary'),
('MAA_Itinerary_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Itinerary'),
('MAA_Itinerary_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Itinerary'),
('MAA_Itinerary_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Itinerary'),
('MAA_Itinerary_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Itinerary'),
('MAA_Itinerary_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Itinerary');

-- LeaderQueryList (org.evlaren.officesystem.personaloffice.main.LeaderQueryListMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LeaderQueryList', 'LeaderQueryList', 'WorkPlan', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkPlan', 'WorkPlan_default', 'WorkPlan默认方案', 1, 1, 1, 'MC_WorkPlan');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkPlan_voucherID', 'MQS_WorkPlan', 'MPR_WorkPlan_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_WorkPlan_voucherDate', 'MQS_WorkPlan', 'MPR_WorkPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_WorkPlan_completeRemark', 'MQS_WorkPlan', 'MPR_WorkPlan_completeRemark', 'completeRemark', 'completeRemark', 1, 120, 3),
('MQR_WorkPlan_handler', 'MQS_WorkPlan', 'MPR_WorkPlan_handler', 'handler', 'handler', 1, 120, 4),
('MQR_WorkPlan_implementStatus', 'MQS_WorkPlan', 'MPR_WorkPlan_implementStatus', 'implementStatus', 'implementStatus', 1, 120, 5),
('MQR_WorkPlan_participant', 'MQS_WorkPlan', 'MPR_WorkPlan_participant', 'participant', 'participant', 1, 120, 6),
('MQR_WorkPlan_planCat', 'MQS_WorkPlan', 'MPR_WorkPlan_planCat', 'planCat', 'planCat', 1, 120, 7),
('MQR_WorkPlan_planEndDate', 'MQS_WorkPlan', 'MPR_WorkPlan_planEndDate', 'planEndDate', 'planEndDate', 1, 120, 8),
('MQR_WorkPlan_planStartDate', 'MQS_WorkPlan', 'MPR_WorkPlan_planStartDate', 'planStartDate', 'planStartDate', 1, 120, 9),
('MQR_WorkPlan_prior', 'MQS_WorkPlan', 'MPR_WorkPlan_prior', 'prior', 'prior', 1, 120, 10),
('MQR_WorkPlan_process', 'MQS_WorkPlan', 'MPR_WorkPlan_process', 'process', 'process', 1, 120, 11),
('MQR_WorkPlan_realEndDate', 'MQS_WorkPlan', 'MPR_WorkPlan_realEndDate', 'realEndDate', 'realEndDate', 1, 120, 12),
('MQR_WorkPlan_realStartDate', 'MQS_WorkPlan', 'MPR_WorkPlan_realStartDate', 'realStartDate', 'realStartDate', 1, 120, 13),
('MQR_WorkPlan_remark', 'MQS_WorkPlan', 'MPR_WorkPlan_remark', 'remark', 'remark', 1, 120, 14),
('MQR_WorkPlan_srcMActivityOid', 'MQS_WorkPlan', 'MPR_WorkPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 15),
('MQR_WorkPlan_srcMClassOid', 'MQS_WorkPlan', 'MPR_WorkPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 16),
('MQR_WorkPlan_srcVoucherID', 'MQS_WorkPlan', 'MPR_WorkPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 17),
('MQR_WorkPlan_srcVoucherOid', 'MQS_WorkPlan', 'MPR_WorkPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 18),
('MQR_WorkPlan_taskCode', 'MQS_WorkPlan', 'MPR_WorkPlan_taskCode', 'taskCode', 'taskCode', 1, 120, 19),
('MQR_WorkPlan_taskName', 'MQS_WorkPlan', 'MPR_WorkPlan_taskName', 'taskName', 'taskName', 1, 120, 20),
('MQR_WorkPlan_status', 'MQS_WorkPlan', 'MPR_WorkPlan_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkPlan_voucherID', 'MQS_WorkPlan', 'MPR_WorkPlan_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LeaderQueryList', 'LeaderQueryList', 'WorkPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_WorkPlan', 'MUM_LeaderQueryList', 'MQS_WorkPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LeaderQueryList_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LeaderQueryList'),
('MAA_LeaderQueryList_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LeaderQueryList');

-- LinkType (org.evlaren.officesystem.personaloffice.main.LinkTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LinkType', 'LinkType', 'LinkType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LinkType', 'LinkType_default', 'LinkType默认方案', 1, 1, 1, 'MC_LinkType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LinkType_code', 'MQS_LinkType', 'MPR_LinkType_code', 'code', 'code', 1, 120, 1),
('MQR_LinkType_name', 'MQS_LinkType', 'MPR_LinkType_name', 'name', 'name', 1, 120, 2),
('MQR_LinkType_remark', 'MQS_LinkType', 'MPR_LinkType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_LinkType_creator', 'MQS_LinkType', 'MPR_LinkType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_LinkType_company', 'MQS_LinkType', 'MPR_LinkType_company', 'company', 'company', 1, 120, 5),
('MQR_LinkType_status', 'MQS_LinkType', 'MPR_LinkType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LinkType_code', 'MQS_LinkType', 'MPR_LinkType_code', 'code', 'code', 8, 1, 1),
('MQC_LinkType_name', 'MQS_LinkType', 'MPR_LinkType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_LinkType_code', 'MPR_LinkType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LinkType', 'LinkType', 'LinkType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_LinkType', 'MUM_LinkType', 'MQS_LinkType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LinkType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LinkType'),
('MAA_LinkType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LinkType'),
('MAA_LinkType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LinkType'),
('MAA_LinkType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LinkType'),
('MAA_LinkType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LinkType'),
('MAA_LinkType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LinkType'),
('MAA_LinkType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LinkType');

-- LogQuery (org.evlaren.officesystem.personaloffice.main.LogQueryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LogQuery', 'LogQuery', 'LogQuery', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LogQuery', 'LogQuery', 'LogQuery', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_LogQuery', NULL);
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LogQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LogQuery'),
('MAA_LogQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LogQuery'),
('MAA_LogQuery_find', 3, 0, 1, 1, 'MAC_find', 'MUM_LogQuery');

-- LogRulesSetting (org.evlaren.officesystem.personaloffice.main.LogRulesSettingMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_LogRulesSetting', 'LogRulesSetting', 'LogRulesSetting', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_LogRulesSetting', 'LogRulesSetting_default', 'LogRulesSetting默认方案', 1, 1, 1, 'MC_LogRulesSetting');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_LogRulesSetting_voucherID', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_LogRulesSetting_voucherDate', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_LogRulesSetting_handler', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_handler', 'handler', 'handler', 1, 120, 3),
('MQR_LogRulesSetting_remark', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_remark', 'remark', 'remark', 1, 120, 4),
('MQR_LogRulesSetting_shareScope', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_shareScope', 'shareScope', 'shareScope', 1, 120, 5),
('MQR_LogRulesSetting_srcMActivityOid', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 6),
('MQR_LogRulesSetting_srcMClassOid', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 7),
('MQR_LogRulesSetting_srcVoucherID', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 8),
('MQR_LogRulesSetting_srcVoucherOid', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 9),
('MQR_LogRulesSetting_vocherSource', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_LogRulesSetting_gestor', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_LogRulesSetting_creator', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_creator', 'creator', 'creator', 1, 120, 12),
('MQR_LogRulesSetting_company', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_company', 'company', 'company', 1, 120, 13),
('MQR_LogRulesSetting_status', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_LogRulesSetting_voucherID', 'MQS_LogRulesSetting', 'MPR_LogRulesSetting_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_LogRulesSetting', 'LogRulesSetting', 'LogRulesSetting', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_LogRulesSetting', 'MUM_LogRulesSetting', 'MQS_LogRulesSetting');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_LogRulesSetting_create', 1, 0, 1, 1, 'MAC_create', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_find', 4, 0, 1, 1, 'MAC_find', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_save', 7, 0, 1, 2, 'MAC_save', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_LogRulesSetting'),
('MAA_LogRulesSetting_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_LogRulesSetting');

-- Memo (org.evlaren.officesystem.personaloffice.main.MemoMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Memo', 'Memo', 'Memo', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Memo', 'Memo', 'Memo', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_Memo', 'MUM_Memo', 'MQS_Memo');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Memo_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Memo'),
('MAA_Memo_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Memo'),
('MAA_Memo_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Memo'),
('MAA_Memo_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Memo'),
('MAA_Memo_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Memo'),
('MAA_Memo_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Memo'),
('MAA_Memo_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Memo');

-- MyAssistant (org.evlaren.officesystem.personaloffice.main.MyAssistantMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_MyAssistant', 'MyAssistant', 'MyAssistant', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_MyAssistant', 'MyAssistant', 'MyAssistant', 1, 0, 0, 1, 1, 0, NULL, NULL, 'MUM_MyAssistant', NULL);

-- PersonalApply (org.evlaren.officesystem.personaloffice.main.PersonalApplyMain, SimpleProcessMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_PersonalApply', 'PersonalApply', 'WfMailParticipator', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WfMailParticipator', 'WfMailParticipator_default', 'WfMailParticipator默认方案', 1, 1, 1, 'MC_WfMailParticipator');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WfMailParticipator_id', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_id', 'id', 'id', 1, 120, 1),
('MQR_WfMailParticipator_type', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_type', 'type', 'type', 1, 120, 2),
('MQR_WfMailParticipator_parent', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_parent', 'parent', 'parent', 1, 120, 3),
('MQR_WfMailParticipator_wfMailParticipator', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_wfMailParticipator', 'wfMailParticipator', 'wfMailParticipator', 1, 120, 4),
('MQR_WfMailParticipator_creator', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_creator', 'creator', 'creator', 1, 120, 5),
('MQR_WfMailParticipator_company', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_company', 'company', 'company', 1, 120, 6),
('MQR_WfMailParticipator_status', 'MQS_WfMailParticipator', 'MPR_WfMailParticipator_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_PersonalApply', 'PersonalApply', 'WfMailParticipator', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_workflow', 'MC_WfMailParticipator', 'MUM_PersonalApply', 'MQS_WfMailParticipator');

-- TaskParticipant (org.evlaren.officesystem.personaloffice.main.TaskParticipantMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TaskParticipant', 'TaskParticipant', 'WorkPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TaskParticipant', 'TaskParticipant', 'WorkPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_WorkPlan', 'MUM_TaskParticipant', 'MQS_WorkPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TaskParticipant_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_TaskParticipant'),
('MAA_TaskParticipant_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_TaskParticipant');

-- TraceBrand (org.evlaren.officesystem.personaloffice.main.TraceBrandMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TraceBrand', 'TraceBrand', 'TraceBrand', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_TraceBrand', 'TraceBrand_default', 'TraceBrand默认方案', 1, 1, 1, 'MC_TraceBrand');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TraceBrand_code', 'MQS_TraceBrand', 'MPR_TraceBrand_code', 'code', 'code', 1, 120, 1),
('MQR_TraceBrand_name', 'MQS_TraceBrand', 'MPR_TraceBrand_name', 'name', 'name', 1, 120, 2),
('MQR_TraceBrand_backTime', 'MQS_TraceBrand', 'MPR_TraceBrand_backTime', 'backTime', 'backTime', 1, 120, 3),
('MQR_TraceBrand_contract', 'MQS_TraceBrand', 'MPR_TraceBrand_contract', 'contract', 'contract', 1, 120, 4),
('MQR_TraceBrand_offlineReason', 'MQS_TraceBrand', 'MPR_TraceBrand_offlineReason', 'offlineReason', 'offlineReason', 1, 120, 5),
('MQR_TraceBrand_offlineRemark', 'MQS_TraceBrand', 'MPR_TraceBrand_offlineRemark', 'offlineRemark', 'offlineRemark', 1, 120, 6),
('MQR_TraceBrand_remark', 'MQS_TraceBrand', 'MPR_TraceBrand_remark', 'remark', 'remark', 1, 120, 7),
('MQR_TraceBrand_startTime', 'MQS_TraceBrand', 'MPR_TraceBrand_startTime', 'startTime', 'startTime', 1, 120, 8),
('MQR_TraceBrand_userStatus', 'MQS_TraceBrand', 'MPR_TraceBrand_userStatus', 'userStatus', 'userStatus', 1, 120, 9),
('MQR_TraceBrand_staff', 'MQS_TraceBrand', 'MPR_TraceBrand_staff', 'staff', 'staff', 1, 120, 10),
('MQR_TraceBrand_creator', 'MQS_TraceBrand', 'MPR_TraceBrand_creator', 'creator', 'creator', 1, 120, 11),
('MQR_TraceBrand_company', 'MQS_TraceBrand', 'MPR_TraceBrand_company', 'company', 'company', 1, 120, 12),
('MQR_TraceBrand_status', 'MQS_TraceBrand', 'MPR_TraceBrand_status', 'status', 'status', 1, 120, 13);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_TraceBrand_code', 'MQS_TraceBrand', 'MPR_TraceBrand_code', 'code', 'code', 8, 1, 1),
('MQC_TraceBrand_name', 'MQS_TraceBrand', 'MPR_TraceBrand_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_TraceBrand_code', 'MPR_TraceBrand_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TraceBrand', 'TraceBrand', 'TraceBrand', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_TraceBrand', 'MUM_TraceBrand', 'MQS_TraceBrand');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TraceBrand_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TraceBrand'),
('MAA_TraceBrand_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TraceBrand'),
('MAA_TraceBrand_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TraceBrand'),
('MAA_TraceBrand_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TraceBrand'),
('MAA_TraceBrand_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TraceBrand'),
('MAA_TraceBrand_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TraceBrand'),
('MAA_TraceBrand_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TraceBrand');

-- TraceBrandQuery (org.evlaren.officesystem.personaloffice.main.TraceBrandQueryMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_TraceBrandQuery', 'TraceBrandQuery', 'Company', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Company', 'Company_default', 'Company默认方案', 1, 1, 1, 'MC_Company');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Company_code', 'MQS_Company', 'MPR_Company_code', 'code', 'code', 1, 120, 1),
('MQR_Company_name', 'MQS_Company', 'MPR_Company_name', 'name', 'name', 1, 120, 2),
('MQR_Company_address', 'MQS_Company', 'MPR_Company_address', 'address', 'address', 1, 120, 3),
('MQR_Company_adminPassword', 'MQS_Company', 'MPR_Company_adminPassword', 'adminPassword', 'adminPassword', 1, 120, 4),
('MQR_Company_admincode', 'MQS_Company', 'MPR_Company_admincode', 'admincode', 'admincode', 1, 120, 5),
('MQR_Company_group', 'MQS_Company', 'MPR_Company_group', 'group', 'group', 1, 120, 6),
('MQR_Company_leaf', 'MQS_Company', 'MPR_Company_leaf', 'leaf', 'leaf', 1, 120, 7),
('MQR_Company_outcomp', 'MQS_Company', 'MPR_Company_outcomp', 'outcomp', 'outcomp', 1, 120, 8),
('MQR_Company_remark', 'MQS_Company', 'MPR_Company_remark', 'remark', 'remark', 1, 120, 9),
('MQR_Company_remark1', 'MQS_Company', 'MPR_Company_remark1', 'remark1', 'remark1', 1, 120, 10),
('MQR_Company_struId', 'MQS_Company', 'MPR_Company_struId', 'struId', 'struId', 1, 120, 11),
('MQR_Company_tempCode', 'MQS_Company', 'MPR_Company_tempCode', 'tempCode', 'tempCode', 1, 120, 12),
('MQR_Company_type', 'MQS_Company', 'MPR_Company_type', 'type', 'type', 1, 120, 13),
('MQR_Company_viewCode', 'MQS_Company', 'MPR_Company_viewCode', 'viewCode', 'viewCode', 1, 120, 14),
('MQR_Company_viewExplain', 'MQS_Company', 'MPR_Company_viewExplain', 'viewExplain', 'viewExplain', 1, 120, 15),
('MQR_Company_virtual', 'MQS_Company', 'MPR_Company_virtual', 'virtual', 'virtual', 1, 120, 16),
('MQR_Company_creator', 'MQS_Company', 'MPR_Company_creator', 'creator', 'creator', 1, 120, 17),
('MQR_Company_company', 'MQS_Company', 'MPR_Company_company', 'company', 'company', 1, 120, 18),
('MQR_Company_status', 'MQS_Company', 'MPR_Company_status', 'status', 'status', 1, 120, 19);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Company_code', 'MQS_Company', 'MPR_Company_code', 'code', 'code', 8, 1, 1),
('MQC_Company_name', 'MQS_Company', 'MPR_Company_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_TraceBrandQuery', 'TraceBrandQuery', 'Company', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_system_organization', 'MC_Company', 'MUM_TraceBrandQuery', 'MQS_Company');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_TraceBrandQuery_create', 1, 0, 1, 1, 'MAC_create', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_find', 4, 0, 1, 1, 'MAC_find', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_TraceBrandQuery'),
('MAA_TraceBrandQuery_save', 7, 0, 1, 2, 'MAC_save', 'MUM_TraceBrandQuery');

-- WorkLog (org.evlaren.officesystem.personaloffice.main.WorkLogMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkLog', 'WorkLog', 'WorkLog', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkLog', 'WorkLog_default', 'WorkLog默认方案', 1, 1, 1, 'MC_WorkLog');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkLog_code', 'MQS_WorkLog', 'MPR_WorkLog_code', 'code', 'code', 1, 120, 1),
('MQR_WorkLog_name', 'MQS_WorkLog', 'MPR_WorkLog_name', 'name', 'name', 1, 120, 2),
('MQR_WorkLog_attach', 'MQS_WorkLog', 'MPR_WorkLog_attach', 'attach', 'attach', 1, 120, 3),
('MQR_WorkLog_content', 'MQS_WorkLog', 'MPR_WorkLog_content', 'content', 'content', 1, 120, 4),
('MQR_WorkLog_createdate', 'MQS_WorkLog', 'MPR_WorkLog_createdate', 'createdate', 'createdate', 1, 120, 5),
('MQR_WorkLog_diaryTitle', 'MQS_WorkLog', 'MPR_WorkLog_diaryTitle', 'diaryTitle', 'diaryTitle', 1, 120, 6),
('MQR_WorkLog_logType', 'MQS_WorkLog', 'MPR_WorkLog_logType', 'logType', 'logType', 1, 120, 7),
('MQR_WorkLog_pictures', 'MQS_WorkLog', 'MPR_WorkLog_pictures', 'pictures', 'pictures', 1, 120, 8),
('MQR_WorkLog_remark', 'MQS_WorkLog', 'MPR_WorkLog_remark', 'remark', 'remark', 1, 120, 9),
('MQR_WorkLog_shareWeChatGroup', 'MQS_WorkLog', 'MPR_WorkLog_shareWeChatGroup', 'shareWeChatGroup', 'shareWeChatGroup', 1, 120, 10),
('MQR_WorkLog_weChatGroup', 'MQS_WorkLog', 'MPR_WorkLog_weChatGroup', 'weChatGroup', 'weChatGroup', 1, 120, 11),
('MQR_WorkLog_department', 'MQS_WorkLog', 'MPR_WorkLog_department', 'department', 'department', 1, 120, 12),
('MQR_WorkLog_recorder', 'MQS_WorkLog', 'MPR_WorkLog_recorder', 'recorder', 'recorder', 1, 120, 13),
('MQR_WorkLog_creator', 'MQS_WorkLog', 'MPR_WorkLog_creator', 'creator', 'creator', 1, 120, 14),
('MQR_WorkLog_company', 'MQS_WorkLog', 'MPR_WorkLog_company', 'company', 'company', 1, 120, 15),
('MQR_WorkLog_status', 'MQS_WorkLog', 'MPR_WorkLog_status', 'status', 'status', 1, 120, 16);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkLog_code', 'MQS_WorkLog', 'MPR_WorkLog_code', 'code', 'code', 8, 1, 1),
('MQC_WorkLog_name', 'MQS_WorkLog', 'MPR_WorkLog_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WorkLog_code', 'MPR_WorkLog_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkLog', 'WorkLog', 'WorkLog', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_WorkLog', 'MUM_WorkLog', 'MQS_WorkLog');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkLog_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkLog'),
('MAA_WorkLog_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkLog'),
('MAA_WorkLog_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkLog'),
('MAA_WorkLog_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkLog'),
('MAA_WorkLog_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkLog'),
('MAA_WorkLog_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkLog'),
('MAA_WorkLog_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkLog'),
('MAA_WorkLog_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkLog'),
('MAA_WorkLog_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkLog'),
('MAA_WorkLog_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkLog'),
('MAA_WorkLog_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkLog');

-- WorkPlan (org.evlaren.officesystem.personaloffice.main.WorkPlanMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_WorkPlan', 'WorkPlan', 'WorkPlan', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_WorkPlan', 'WorkPlan', 'WorkPlan', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_WorkPlan', 'MUM_WorkPlan', 'MQS_WorkPlan');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_WorkPlan_create', 1, 0, 1, 1, 'MAC_create', 'MUM_WorkPlan'),
('MAA_WorkPlan_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_WorkPlan'),
('MAA_WorkPlan_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_WorkPlan'),
('MAA_WorkPlan_find', 4, 0, 1, 1, 'MAC_find', 'MUM_WorkPlan'),
('MAA_WorkPlan_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_WorkPlan'),
('MAA_WorkPlan_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_WorkPlan'),
('MAA_WorkPlan_save', 7, 0, 1, 2, 'MAC_save', 'MUM_WorkPlan'),
('MAA_WorkPlan_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_WorkPlan'),
('MAA_WorkPlan_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_WorkPlan'),
('MAA_WorkPlan_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_WorkPlan'),
('MAA_WorkPlan_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_WorkPlan');

-- Worktype (org.evlaren.officesystem.personaloffice.pkg_workplan.main.WorktypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Worktype', 'Worktype', 'WorkType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_WorkType', 'WorkType_default', 'WorkType默认方案', 1, 1, 1, 'MC_WorkType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_WorkType_code', 'MQS_WorkType', 'MPR_WorkType_code', 'code', 'code', 1, 120, 1),
('MQR_WorkType_name', 'MQS_WorkType', 'MPR_WorkType_name', 'name', 'name', 1, 120, 2),
('MQR_WorkType_remark', 'MQS_WorkType', 'MPR_WorkType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_WorkType_creator', 'MQS_WorkType', 'MPR_WorkType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_WorkType_company', 'MQS_WorkType', 'MPR_WorkType_company', 'company', 'company', 1, 120, 5),
('MQR_WorkType_status', 'MQS_WorkType', 'MPR_WorkType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_WorkType_code', 'MQS_WorkType', 'MPR_WorkType_code', 'code', 'code', 8, 1, 1),
('MQC_WorkType_name', 'MQS_WorkType', 'MPR_WorkType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_WorkType_code', 'MPR_WorkType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Worktype', 'Worktype', 'WorkType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_WorkType', 'MUM_Worktype', 'MQS_WorkType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Worktype_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Worktype'),
('MAA_Worktype_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Worktype'),
('MAA_Worktype_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Worktype'),
('MAA_Worktype_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Worktype'),
('MAA_Worktype_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Worktype'),
('MAA_Worktype_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Worktype'),
('MAA_Worktype_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Worktype');

-- Announcement (org.evlaren.officesystem.publicinfo.main.AnnouncementMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Announcement', 'Announcement', 'Announcement', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Announcement', 'Announcement_default', 'Announcement默认方案', 1, 1, 1, 'MC_Announcement');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Announcement_voucherID', 'MQS_Announcement', 'MPR_Announcement_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_Announcement_code', 'MQS_Announcement', 'MPR_Announcement_code', 'code', 'code', 1, 120, 2),
('MQR_Announcement_name', 'MQS_Announcement', 'MPR_Announcement_name', 'name', 'name', 1, 120, 3),
('MQR_Announcement_voucherDate', 'MQS_Announcement', 'MPR_Announcement_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_Announcement_dispatchFontSize', 'MQS_Announcement', 'MPR_Announcement_dispatchFontSize', 'dispatchFontSize', 'dispatchFontSize', 1, 120, 5),
('MQR_Announcement_endTime', 'MQS_Announcement', 'MPR_Announcement_endTime', 'endTime', 'endTime', 1, 120, 6),
('MQR_Announcement_endTopDate', 'MQS_Announcement', 'MPR_Announcement_endTopDate', 'endTopDate', 'endTopDate', 1, 120, 7),
('MQR_Announcement_handler', 'MQS_Announcement', 'MPR_Announcement_handler', 'handler', 'handler', 1, 120, 8),
('MQR_Announcement_issue', 'MQS_Announcement', 'MPR_Announcement_issue', 'issue', 'issue', 1, 120, 9),
('MQR_Announcement_issueDate', 'MQS_Announcement', 'MPR_Announcement_issueDate', 'issueDate', 'issueDate', 1, 120, 10),
('MQR_Announcement_keyword', 'MQS_Announcement', 'MPR_Announcement_keyword', 'keyword', 'keyword', 1, 120, 11),
('MQR_Announcement_ldate', 'MQS_Announcement', 'MPR_Announcement_ldate', 'ldate', 'ldate', 1, 120, 12),
('MQR_Announcement_lname', 'MQS_Announcement', 'MPR_Announcement_lname', 'lname', 'lname', 1, 120, 13),
('MQR_Announcement_noticeContent', 'MQS_Announcement', 'MPR_Announcement_noticeContent', 'noticeContent', 'noticeContent', 1, 120, 14),
('MQR_Announcement_noticeStatus', 'MQS_Announcement', 'MPR_Announcement_noticeStatus', 'noticeStatus', 'noticeStatus', 1, 120, 15),
('MQR_Announcement_noticeTitle', 'MQS_Announcement', 'MPR_Announcement_noticeTitle', 'noticeTitle', 'noticeTitle', 1, 120, 16),
('MQR_Announcement_openIssue', 'MQS_Announcement', 'MPR_Announcement_openIssue', 'openIssue', 'openIssue', 1, 120, 17),
('MQR_Announcement_opinion', 'MQS_Announcement', 'MPR_Announcement_opinion', 'opinion', 'opinion', 1, 120, 18),
('MQR_Announcement_published', 'MQS_Announcement', 'MPR_Announcement_published', 'published', 'published', 1, 120, 19),
('MQR_Announcement_release', 'MQS_Announcement', 'MPR_Announcement_release', 'release', 'release', 1, 120, 20),
('MQR_Announcement_status', 'MQS_Announcement', 'MPR_Announcement_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Announcement_voucherID', 'MQS_Announcement', 'MPR_Announcement_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_Announcement_code', 'MQS_Announcement', 'MPR_Announcement_code', 'code', 'code', 8, 1, 2),
('MQC_Announcement_name', 'MQS_Announcement', 'MPR_Announcement_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Announcement', 'Announcement', 'Announcement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_Announcement', 'MUM_Announcement', 'MQS_Announcement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Announcement_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Announcement'),
('MAA_Announcement_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Announcement'),
('MAA_Announcement_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Announcement'),
('MAA_Announcement_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Announcement'),
('MAA_Announcement_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Announcement'),
('MAA_Announcement_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Announcement'),
('MAA_Announcement_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Announcement'),
('MAA_Announcement_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_Announcement'),
('MAA_Announcement_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Announcement'),
('MAA_Announcement_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_Announcement'),
('MAA_Announcement_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_Announcement');

-- AnnouncementPublish (org.evlaren.officesystem.publicinfo.main.AnnouncementPublishMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_AnnouncementPublish', 'AnnouncementPublish', 'Announcement', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_AnnouncementPublish', 'AnnouncementPublish', 'Announcement', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_Announcement', 'MUM_AnnouncementPublish', 'MQS_Announcement');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_AnnouncementPublish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_AnnouncementPublish');

-- NewManager (org.evlaren.officesystem.publicinfo.main.NewManagerMain, HdBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NewManager', 'NewManager', 'NewManager', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NewManager', 'NewManager_default', 'NewManager默认方案', 1, 1, 1, 'MC_NewManager');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NewManager_code', 'MQS_NewManager', 'MPR_NewManager_code', 'code', 'code', 1, 120, 1),
('MQR_NewManager_name', 'MQS_NewManager', 'MPR_NewManager_name', 'name', 'name', 1, 120, 2),
('MQR_NewManager_clicks', 'MQS_NewManager', 'MPR_NewManager_clicks', 'clicks', 'clicks', 1, 120, 3),
('MQR_NewManager_keyword', 'MQS_NewManager', 'MPR_NewManager_keyword', 'keyword', 'keyword', 1, 120, 4),
('MQR_NewManager_newStatus', 'MQS_NewManager', 'MPR_NewManager_newStatus', 'newStatus', 'newStatus', 1, 120, 5),
('MQR_NewManager_newTitle', 'MQS_NewManager', 'MPR_NewManager_newTitle', 'newTitle', 'newTitle', 1, 120, 6),
('MQR_NewManager_newType', 'MQS_NewManager', 'MPR_NewManager_newType', 'newType', 'newType', 1, 120, 7),
('MQR_NewManager_publishContent', 'MQS_NewManager', 'MPR_NewManager_publishContent', 'publishContent', 'publishContent', 1, 120, 8),
('MQR_NewManager_published', 'MQS_NewManager', 'MPR_NewManager_published', 'published', 'published', 1, 120, 9),
('MQR_NewManager_releaseRange', 'MQS_NewManager', 'MPR_NewManager_releaseRange', 'releaseRange', 'releaseRange', 1, 120, 10),
('MQR_NewManager_remark', 'MQS_NewManager', 'MPR_NewManager_remark', 'remark', 'remark', 1, 120, 11),
('MQR_NewManager_creator', 'MQS_NewManager', 'MPR_NewManager_creator', 'creator', 'creator', 1, 120, 12),
('MQR_NewManager_company', 'MQS_NewManager', 'MPR_NewManager_company', 'company', 'company', 1, 120, 13),
('MQR_NewManager_status', 'MQS_NewManager', 'MPR_NewManager_status', 'status', 'status', 1, 120, 14);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NewManager_code', 'MQS_NewManager', 'MPR_NewManager_code', 'code', 'code', 8, 1, 1),
('MQC_NewManager_name', 'MQS_NewManager', 'MPR_NewManager_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_NewManager_code', 'MPR_NewManager_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NewManager', 'NewManager', 'NewManager', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_NewManager', 'MUM_NewManager', 'MQS_NewManager');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NewManager_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NewManager'),
('MAA_NewManager_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NewManager'),
('MAA_NewManager_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NewManager'),
('MAA_NewManager_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NewManager'),
('MAA_NewManager_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NewManager'),
('MAA_NewManager_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NewManager'),
('MAA_NewManager_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NewManager'),
('MAA_NewManager_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NewManager'),
('MAA_NewManager_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NewManager'),
('MAA_NewManager_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NewManager'),
('MAA_NewManager_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NewManager');

-- NewPublish (org.evlaren.officesystem.publicinfo.main.NewPublishMain, VoucherWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NewPublish', 'NewPublish', 'NewMa', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NewMa', 'NewMa_default', 'NewMa默认方案', 1, 1, 1, 'MC_NewMa');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NewMa_voucherID', 'MQS_NewMa', 'MPR_NewMa_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_NewMa_code', 'MQS_NewMa', 'MPR_NewMa_code', 'code', 'code', 1, 120, 2),
('MQR_NewMa_name', 'MQS_NewMa', 'MPR_NewMa_name', 'name', 'name', 1, 120, 3),
('MQR_NewMa_voucherDate', 'MQS_NewMa', 'MPR_NewMa_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_NewMa_clicks', 'MQS_NewMa', 'MPR_NewMa_clicks', 'clicks', 'clicks', 1, 120, 5),
('MQR_NewMa_commentObject', 'MQS_NewMa', 'MPR_NewMa_commentObject', 'commentObject', 'commentObject', 1, 120, 6),
('MQR_NewMa_editDate', 'MQS_NewMa', 'MPR_NewMa_editDate', 'editDate', 'editDate', 1, 120, 7),
('MQR_NewMa_handler', 'MQS_NewMa', 'MPR_NewMa_handler', 'handler', 'handler', 1, 120, 8),
('MQR_NewMa_issue', 'MQS_NewMa', 'MPR_NewMa_issue', 'issue', 'issue', 1, 120, 9),
('MQR_NewMa_keyword', 'MQS_NewMa', 'MPR_NewMa_keyword', 'keyword', 'keyword', 1, 120, 10),
('MQR_NewMa_newPhoto', 'MQS_NewMa', 'MPR_NewMa_newPhoto', 'newPhoto', 'newPhoto', 1, 120, 11),
('MQR_NewMa_newStatus', 'MQS_NewMa', 'MPR_NewMa_newStatus', 'newStatus', 'newStatus', 1, 120, 12),
('MQR_NewMa_newTitle', 'MQS_NewMa', 'MPR_NewMa_newTitle', 'newTitle', 'newTitle', 1, 120, 13),
('MQR_NewMa_photoNew', 'MQS_NewMa', 'MPR_NewMa_photoNew', 'photoNew', 'photoNew', 1, 120, 14),
('MQR_NewMa_portalNewPic', 'MQS_NewMa', 'MPR_NewMa_portalNewPic', 'portalNewPic', 'portalNewPic', 1, 120, 15),
('MQR_NewMa_portalPicSrc', 'MQS_NewMa', 'MPR_NewMa_portalPicSrc', 'portalPicSrc', 'portalPicSrc', 1, 120, 16),
('MQR_NewMa_publishContent', 'MQS_NewMa', 'MPR_NewMa_publishContent', 'publishContent', 'publishContent', 1, 120, 17),
('MQR_NewMa_published', 'MQS_NewMa', 'MPR_NewMa_published', 'published', 'published', 1, 120, 18),
('MQR_NewMa_release', 'MQS_NewMa', 'MPR_NewMa_release', 'release', 'release', 1, 120, 19),
('MQR_NewMa_releaseRange', 'MQS_NewMa', 'MPR_NewMa_releaseRange', 'releaseRange', 'releaseRange', 1, 120, 20),
('MQR_NewMa_status', 'MQS_NewMa', 'MPR_NewMa_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NewMa_voucherID', 'MQS_NewMa', 'MPR_NewMa_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_NewMa_code', 'MQS_NewMa', 'MPR_NewMa_code', 'code', 'code', 8, 1, 2),
('MQC_NewMa_name', 'MQS_NewMa', 'MPR_NewMa_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NewPublish', 'NewPublish', 'NewMa', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_NewMa', 'MUM_NewPublish', 'MQS_NewMa');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NewPublish_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NewPublish'),
('MAA_NewPublish_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NewPublish'),
('MAA_NewPublish_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NewPublish'),
('MAA_NewPublish_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NewPublish'),
('MAA_NewPublish_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NewPublish'),
('MAA_NewPublish_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NewPublish'),
('MAA_NewPublish_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NewPublish'),
('MAA_NewPublish_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_NewPublish'),
('MAA_NewPublish_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_NewPublish'),
('MAA_NewPublish_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_NewPublish'),
('MAA_NewPublish_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_NewPublish');

-- NewType (org.evlaren.officesystem.publicinfo.main.NewTypeMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NewType', 'NewType', 'NewType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NewType', 'NewType_default', 'NewType默认方案', 1, 1, 1, 'MC_NewType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NewType_code', 'MQS_NewType', 'MPR_NewType_code', 'code', 'code', 1, 120, 1),
('MQR_NewType_name', 'MQS_NewType', 'MPR_NewType_name', 'name', 'name', 1, 120, 2),
('MQR_NewType_leaf', 'MQS_NewType', 'MPR_NewType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_NewType_remark', 'MQS_NewType', 'MPR_NewType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_NewType_struId', 'MQS_NewType', 'MPR_NewType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_NewType_subOid', 'MQS_NewType', 'MPR_NewType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_NewType_template', 'MQS_NewType', 'MPR_NewType_template', 'template', 'template', 1, 120, 7),
('MQR_NewType_creator', 'MQS_NewType', 'MPR_NewType_creator', 'creator', 'creator', 1, 120, 8),
('MQR_NewType_company', 'MQS_NewType', 'MPR_NewType_company', 'company', 'company', 1, 120, 9),
('MQR_NewType_status', 'MQS_NewType', 'MPR_NewType_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NewType_code', 'MQS_NewType', 'MPR_NewType_code', 'code', 'code', 8, 1, 1),
('MQC_NewType_name', 'MQS_NewType', 'MPR_NewType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NewType', 'NewType', 'NewType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_NewType', 'MUM_NewType', 'MQS_NewType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NewType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NewType'),
('MAA_NewType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NewType'),
('MAA_NewType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NewType'),
('MAA_NewType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NewType'),
('MAA_NewType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NewType'),
('MAA_NewType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NewType'),
('MAA_NewType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NewType');

-- NoticeType (org.evlaren.officesystem.publicinfo.main.NoticeTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_NoticeType', 'NoticeType', 'NoticeType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_NoticeType', 'NoticeType_default', 'NoticeType默认方案', 1, 1, 1, 'MC_NoticeType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_NoticeType_code', 'MQS_NoticeType', 'MPR_NoticeType_code', 'code', 'code', 1, 120, 1),
('MQR_NoticeType_name', 'MQS_NoticeType', 'MPR_NoticeType_name', 'name', 'name', 1, 120, 2),
('MQR_NoticeType_remark', 'MQS_NoticeType', 'MPR_NoticeType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_NoticeType_template', 'MQS_NoticeType', 'MPR_NoticeType_template', 'template', 'template', 1, 120, 4),
('MQR_NoticeType_creator', 'MQS_NoticeType', 'MPR_NoticeType_creator', 'creator', 'creator', 1, 120, 5),
('MQR_NoticeType_company', 'MQS_NoticeType', 'MPR_NoticeType_company', 'company', 'company', 1, 120, 6),
('MQR_NoticeType_status', 'MQS_NoticeType', 'MPR_NoticeType_status', 'status', 'status', 1, 120, 7);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_NoticeType_code', 'MQS_NoticeType', 'MPR_NoticeType_code', 'code', 'code', 8, 1, 1),
('MQC_NoticeType_name', 'MQS_NoticeType', 'MPR_NoticeType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_NoticeType_code', 'MPR_NoticeType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_NoticeType', 'NoticeType', 'NoticeType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_publicinfo', 'MC_NoticeType', 'MUM_NoticeType', 'MQS_NoticeType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_NoticeType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_NoticeType'),
('MAA_NoticeType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_NoticeType'),
('MAA_NoticeType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_NoticeType'),
('MAA_NoticeType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_NoticeType'),
('MAA_NoticeType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_NoticeType'),
('MAA_NoticeType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_NoticeType'),
('MAA_NoticeType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_NoticeType');

-- SealApply (org.evlaren.officesystem.sealmanagement.main.SealApplyMain, OAVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SealApply', 'SealApply', 'SealApply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SealApply', 'SealApply_default', 'SealApply默认方案', 1, 1, 1, 'MC_SealApply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SealApply_voucherID', 'MQS_SealApply', 'MPR_SealApply_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SealApply_code', 'MQS_SealApply', 'MPR_SealApply_code', 'code', 'code', 1, 120, 2),
('MQR_SealApply_name', 'MQS_SealApply', 'MPR_SealApply_name', 'name', 'name', 1, 120, 3),
('MQR_SealApply_voucherDate', 'MQS_SealApply', 'MPR_SealApply_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_SealApply_amount', 'MQS_SealApply', 'MPR_SealApply_amount', 'amount', 'amount', 1, 120, 5),
('MQR_SealApply_handler', 'MQS_SealApply', 'MPR_SealApply_handler', 'handler', 'handler', 1, 120, 6),
('MQR_SealApply_opinion', 'MQS_SealApply', 'MPR_SealApply_opinion', 'opinion', 'opinion', 1, 120, 7),
('MQR_SealApply_planBorrowDate', 'MQS_SealApply', 'MPR_SealApply_planBorrowDate', 'planBorrowDate', 'planBorrowDate', 1, 120, 8),
('MQR_SealApply_planReturnDate', 'MQS_SealApply', 'MPR_SealApply_planReturnDate', 'planReturnDate', 'planReturnDate', 1, 120, 9),
('MQR_SealApply_reason', 'MQS_SealApply', 'MPR_SealApply_reason', 'reason', 'reason', 1, 120, 10),
('MQR_SealApply_remark', 'MQS_SealApply', 'MPR_SealApply_remark', 'remark', 'remark', 1, 120, 11),
('MQR_SealApply_result', 'MQS_SealApply', 'MPR_SealApply_result', 'result', 'result', 1, 120, 12),
('MQR_SealApply_srcMActivityOid', 'MQS_SealApply', 'MPR_SealApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 13),
('MQR_SealApply_srcMClassOid', 'MQS_SealApply', 'MPR_SealApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 14),
('MQR_SealApply_srcVoucherID', 'MQS_SealApply', 'MPR_SealApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 15),
('MQR_SealApply_srcVoucherOid', 'MQS_SealApply', 'MPR_SealApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 16),
('MQR_SealApply_vocherSource', 'MQS_SealApply', 'MPR_SealApply_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 17),
('MQR_SealApply_applyDept', 'MQS_SealApply', 'MPR_SealApply_applyDept', 'applyDept', 'applyDept', 1, 120, 18),
('MQR_SealApply_applyMan', 'MQS_SealApply', 'MPR_SealApply_applyMan', 'applyMan', 'applyMan', 1, 120, 19),
('MQR_SealApply_department', 'MQS_SealApply', 'MPR_SealApply_department', 'department', 'department', 1, 120, 20),
('MQR_SealApply_status', 'MQS_SealApply', 'MPR_SealApply_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SealApply_voucherID', 'MQS_SealApply', 'MPR_SealApply_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SealApply_code', 'MQS_SealApply', 'MPR_SealApply_code', 'code', 'code', 8, 1, 2),
('MQC_SealApply_name', 'MQS_SealApply', 'MPR_SealApply_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SealApply', 'SealApply', 'SealApply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_sealmanagement', 'MC_SealApply', 'MUM_SealApply', 'MQS_SealApply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SealApply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SealApply'),
('MAA_SealApply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SealApply'),
('MAA_SealApply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SealApply'),
('MAA_SealApply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SealApply'),
('MAA_SealApply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SealApply'),
('MAA_SealApply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SealApply'),
('MAA_SealApply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SealApply'),
('MAA_SealApply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SealApply'),
('MAA_SealApply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SealApply'),
('MAA_SealApply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SealApply'),
('MAA_SealApply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SealApply');

-- Seal (org.evlaren.officesystem.sealmanagement.main.SealMain, GeneralDataWithAttachmentMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Seal', 'Seal', 'Seal', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Seal', 'Seal_default', 'Seal默认方案', 1, 1, 1, 'MC_Seal');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Seal_effectiveDate', 'MQS_Seal', 'MPR_Seal_effectiveDate', 'effectiveDate', 'effectiveDate', 1, 120, 1),
('MQR_Seal_expirationDate', 'MQS_Seal', 'MPR_Seal_expirationDate', 'expirationDate', 'expirationDate', 1, 120, 2),
('MQR_Seal_handoverDate', 'MQS_Seal', 'MPR_Seal_handoverDate', 'handoverDate', 'handoverDate', 1, 120, 3),
('MQR_Seal_inspectionBeginMonth', 'MQS_Seal', 'MPR_Seal_inspectionBeginMonth', 'inspectionBeginMonth', 'inspectionBeginMonth', 1, 120, 4),
('MQR_Seal_inspectionEndMonth', 'MQS_Seal', 'MPR_Seal_inspectionEndMonth', 'inspectionEndMonth', 'inspectionEndMonth', 1, 120, 5),
('MQR_Seal_keepPlace', 'MQS_Seal', 'MPR_Seal_keepPlace', 'keepPlace', 'keepPlace', 1, 120, 6),
('MQR_Seal_recentInspectionDate', 'MQS_Seal', 'MPR_Seal_recentInspectionDate', 'recentInspectionDate', 'recentInspectionDate', 1, 120, 7),
('MQR_Seal_remark', 'MQS_Seal', 'MPR_Seal_remark', 'remark', 'remark', 1, 120, 8),
('MQR_Seal_sealCode', 'MQS_Seal', 'MPR_Seal_sealCode', 'sealCode', 'sealCode', 1, 120, 9),
('MQR_Seal_sealName', 'MQS_Seal', 'MPR_Seal_sealName', 'sealName', 'sealName', 1, 120, 10),
('MQR_Seal_grantDept', 'MQS_Seal', 'MPR_Seal_grantDept', 'grantDept', 'grantDept', 1, 120, 11),
('MQR_Seal_keeper', 'MQS_Seal', 'MPR_Seal_keeper', 'keeper', 'keeper', 1, 120, 12),
('MQR_Seal_sealType', 'MQS_Seal', 'MPR_Seal_sealType', 'sealType', 'sealType', 1, 120, 13),
('MQR_Seal_yearResponsible', 'MQS_Seal', 'MPR_Seal_yearResponsible', 'yearResponsible', 'yearResponsible', 1, 120, 14),
('MQR_Seal_yearResponsibleDepartment', 'MQS_Seal', 'MPR_Seal_yearResponsibleDepartment', 'yearResponsibleDepartment', 'yearResponsibleDepartment', 1, 120, 15),
('MQR_Seal_creator', 'MQS_Seal', 'MPR_Seal_creator', 'creator', 'creator', 1, 120, 16),
('MQR_Seal_company', 'MQS_Seal', 'MPR_Seal_company', 'company', 'company', 1, 120, 17),
('MQR_Seal_status', 'MQS_Seal', 'MPR_Seal_status', 'status', 'status', 1, 120, 18);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Seal', 'Seal', 'Seal', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_sealmanagement', 'MC_Seal', 'MUM_Seal', 'MQS_Seal');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Seal_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Seal'),
('MAA_Seal_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Seal'),
('MAA_Seal_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Seal'),
('MAA_Seal_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Seal'),
('MAA_Seal_save', 5, 0, 1, 2, 'MAC_save', 'MUM_Seal'),
('MAA_Seal_createDetail', 6, 0, 1, 3, 'MAC_createDetail', 'MUM_Seal'),
('MAA_Seal_modifyDetail', 7, 0, 1, 3, 'MAC_modifyDetail', 'MUM_Seal'),
('MAA_Seal_saveDetail', 8, 0, 1, 3, 'MAC_saveDetail', 'MUM_Seal'),
('MAA_Seal_removeDetail', 9, 0, 1, 3, 'MAC_removeDetail', 'MUM_Seal');

-- SealType (org.evlaren.officesystem.sealmanagement.main.SealTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SealType', 'SealType', 'SealType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SealType', 'SealType_default', 'SealType默认方案', 1, 1, 1, 'MC_SealType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SealType_code', 'MQS_SealType', 'MPR_SealType_code', 'code', 'code', 1, 120, 1),
('MQR_SealType_name', 'MQS_SealType', 'MPR_SealType_name', 'name', 'name', 1, 120, 2),
('MQR_SealType_promptInspection', 'MQS_SealType', 'MPR_SealType_promptInspection', 'promptInspection', 'promptInspection', 1, 120, 3),
('MQR_SealType_remark', 'MQS_SealType', 'MPR_SealType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SealType_typeName', 'MQS_SealType', 'MPR_SealType_typeName', 'typeName', 'typeName', 1, 120, 5),
('MQR_SealType_creator', 'MQS_SealType', 'MPR_SealType_creator', 'creator', 'creator', 1, 120, 6),
('MQR_SealType_company', 'MQS_SealType', 'MPR_SealType_company', 'company', 'company', 1, 120, 7),
('MQR_SealType_status', 'MQS_SealType', 'MPR_SealType_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SealType_code', 'MQS_SealType', 'MPR_SealType_code', 'code', 'code', 8, 1, 1),
('MQC_SealType_name', 'MQS_SealType', 'MPR_SealType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SealType_code', 'MPR_SealType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SealType', 'SealType', 'SealType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_sealmanagement', 'MC_SealType', 'MUM_SealType', 'MQS_SealType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SealType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SealType'),
('MAA_SealType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SealType'),
('MAA_SealType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SealType'),
('MAA_SealType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SealType'),
('MAA_SealType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SealType'),
('MAA_SealType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SealType'),
('MAA_SealType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SealType');

-- SealUseType (org.evlaren.officesystem.sealmanagement.main.SealUseTypeMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SealUseType', 'SealUseType', 'SealUseType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SealUseType', 'SealUseType_default', 'SealUseType默认方案', 1, 1, 1, 'MC_SealUseType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SealUseType_code', 'MQS_SealUseType', 'MPR_SealUseType_code', 'code', 'code', 1, 120, 1),
('MQR_SealUseType_name', 'MQS_SealUseType', 'MPR_SealUseType_name', 'name', 'name', 1, 120, 2),
('MQR_SealUseType_remark', 'MQS_SealUseType', 'MPR_SealUseType_remark', 'remark', 'remark', 1, 120, 3),
('MQR_SealUseType_creator', 'MQS_SealUseType', 'MPR_SealUseType_creator', 'creator', 'creator', 1, 120, 4),
('MQR_SealUseType_company', 'MQS_SealUseType', 'MPR_SealUseType_company', 'company', 'company', 1, 120, 5),
('MQR_SealUseType_status', 'MQS_SealUseType', 'MPR_SealUseType_status', 'status', 'status', 1, 120, 6);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SealUseType_code', 'MQS_SealUseType', 'MPR_SealUseType_code', 'code', 'code', 8, 1, 1),
('MQC_SealUseType_name', 'MQS_SealUseType', 'MPR_SealUseType_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SealUseType_code', 'MPR_SealUseType_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SealUseType', 'SealUseType', 'SealUseType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_sealmanagement', 'MC_SealUseType', 'MUM_SealUseType', 'MQS_SealUseType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SealUseType_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SealUseType'),
('MAA_SealUseType_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SealUseType'),
('MAA_SealUseType_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SealUseType'),
('MAA_SealUseType_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SealUseType'),
('MAA_SealUseType_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SealUseType'),
('MAA_SealUseType_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SealUseType'),
('MAA_SealUseType_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SealUseType');

-- GoodsStockWH (org.evlaren.officesystem.supplymanagement.main.GoodsStockWHMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_GoodsStockWH', 'GoodsStockWH', 'GoodsStock', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_GoodsStock', 'GoodsStock_default', 'GoodsStock默认方案', 1, 1, 1, 'MC_GoodsStock');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_GoodsStock_code', 'MQS_GoodsStock', 'MPR_GoodsStock_code', 'code', 'code', 1, 120, 1),
('MQR_GoodsStock_name', 'MQS_GoodsStock', 'MPR_GoodsStock_name', 'name', 'name', 1, 120, 2),
('MQR_GoodsStock_amount', 'MQS_GoodsStock', 'MPR_GoodsStock_amount', 'amount', 'amount', 1, 120, 3),
('MQR_GoodsStock_remark', 'MQS_GoodsStock', 'MPR_GoodsStock_remark', 'remark', 'remark', 1, 120, 4),
('MQR_GoodsStock_total', 'MQS_GoodsStock', 'MPR_GoodsStock_total', 'total', 'total', 1, 120, 5),
('MQR_GoodsStock_storageAddr', 'MQS_GoodsStock', 'MPR_GoodsStock_storageAddr', 'storageAddr', 'storageAddr', 1, 120, 6),
('MQR_GoodsStock_supplyName', 'MQS_GoodsStock', 'MPR_GoodsStock_supplyName', 'supplyName', 'supplyName', 1, 120, 7),
('MQR_GoodsStock_creator', 'MQS_GoodsStock', 'MPR_GoodsStock_creator', 'creator', 'creator', 1, 120, 8),
('MQR_GoodsStock_company', 'MQS_GoodsStock', 'MPR_GoodsStock_company', 'company', 'company', 1, 120, 9),
('MQR_GoodsStock_status', 'MQS_GoodsStock', 'MPR_GoodsStock_status', 'status', 'status', 1, 120, 10);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_GoodsStock_code', 'MQS_GoodsStock', 'MPR_GoodsStock_code', 'code', 'code', 8, 1, 1),
('MQC_GoodsStock_name', 'MQS_GoodsStock', 'MPR_GoodsStock_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_GoodsStock_code', 'MPR_GoodsStock_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_GoodsStockWH', 'GoodsStockWH', 'GoodsStock', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_GoodsStock', 'MUM_GoodsStockWH', 'MQS_GoodsStock');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_GoodsStockWH_create', 1, 0, 1, 1, 'MAC_create', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_find', 4, 0, 1, 1, 'MAC_find', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_GoodsStockWH'),
('MAA_GoodsStockWH_save', 7, 0, 1, 2, 'MAC_save', 'MUM_GoodsStockWH');

-- SuperSupply (org.evlaren.officesystem.supplymanagement.main.SuperSupplyMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SuperSupply', 'SuperSupply', 'SupplyIn', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyIn', 'SupplyIn_default', 'SupplyIn默认方案', 1, 1, 1, 'MC_SupplyIn');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyIn_voucherID', 'MQS_SupplyIn', 'MPR_SupplyIn_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyIn_voucherDate', 'MQS_SupplyIn', 'MPR_SupplyIn_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplyIn_amount', 'MQS_SupplyIn', 'MPR_SupplyIn_amount', 'amount', 'amount', 1, 120, 3),
('MQR_SupplyIn_handler', 'MQS_SupplyIn', 'MPR_SupplyIn_handler', 'handler', 'handler', 1, 120, 4),
('MQR_SupplyIn_price', 'MQS_SupplyIn', 'MPR_SupplyIn_price', 'price', 'price', 1, 120, 5),
('MQR_SupplyIn_purchasingApplication', 'MQS_SupplyIn', 'MPR_SupplyIn_purchasingApplication', 'purchasingApplication', 'purchasingApplication', 1, 120, 6),
('MQR_SupplyIn_remark', 'MQS_SupplyIn', 'MPR_SupplyIn_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SupplyIn_specification', 'MQS_SupplyIn', 'MPR_SupplyIn_specification', 'specification', 'specification', 1, 120, 8),
('MQR_SupplyIn_srcMActivityOid', 'MQS_SupplyIn', 'MPR_SupplyIn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SupplyIn_srcMClassOid', 'MQS_SupplyIn', 'MPR_SupplyIn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SupplyIn_srcVoucherID', 'MQS_SupplyIn', 'MPR_SupplyIn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SupplyIn_srcVoucherOid', 'MQS_SupplyIn', 'MPR_SupplyIn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SupplyIn_total', 'MQS_SupplyIn', 'MPR_SupplyIn_total', 'total', 'total', 1, 120, 13),
('MQR_SupplyIn_vocherSource', 'MQS_SupplyIn', 'MPR_SupplyIn_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 14),
('MQR_SupplyIn_gestor', 'MQS_SupplyIn', 'MPR_SupplyIn_gestor', 'gestor', 'gestor', 1, 120, 15),
('MQR_SupplyIn_inDep', 'MQS_SupplyIn', 'MPR_SupplyIn_inDep', 'inDep', 'inDep', 1, 120, 16),
('MQR_SupplyIn_inUser', 'MQS_SupplyIn', 'MPR_SupplyIn_inUser', 'inUser', 'inUser', 1, 120, 17),
('MQR_SupplyIn_measureUnit', 'MQS_SupplyIn', 'MPR_SupplyIn_measureUnit', 'measureUnit', 'measureUnit', 1, 120, 18),
('MQR_SupplyIn_purchaser', 'MQS_SupplyIn', 'MPR_SupplyIn_purchaser', 'purchaser', 'purchaser', 1, 120, 19),
('MQR_SupplyIn_purchasingDepartment', 'MQS_SupplyIn', 'MPR_SupplyIn_purchasingDepartment', 'purchasingDepartment', 'purchasingDepartment', 1, 120, 20),
('MQR_SupplyIn_status', 'MQS_SupplyIn', 'MPR_SupplyIn_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyIn_voucherID', 'MQS_SupplyIn', 'MPR_SupplyIn_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SuperSupply', 'SuperSupply', 'SupplyIn', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyIn', 'MUM_SuperSupply', 'MQS_SupplyIn');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SuperSupply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SuperSupply'),
('MAA_SuperSupply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SuperSupply'),
('MAA_SuperSupply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SuperSupply'),
('MAA_SuperSupply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SuperSupply'),
('MAA_SuperSupply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SuperSupply'),
('MAA_SuperSupply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SuperSupply'),
('MAA_SuperSupply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SuperSupply'),
('MAA_SuperSupply_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SuperSupply'),
('MAA_SuperSupply_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SuperSupply'),
('MAA_SuperSupply_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SuperSupply'),
('MAA_SuperSupply_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SuperSupply');

-- SupplyIn (org.evlaren.officesystem.supplymanagement.main.SupplyInMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyIn', 'SupplyIn', 'SupplyIn', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyIn', 'SupplyIn', 'SupplyIn', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyIn', 'MUM_SupplyIn', 'MQS_SupplyIn');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyIn_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyIn'),
('MAA_SupplyIn_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyIn'),
('MAA_SupplyIn_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyIn'),
('MAA_SupplyIn_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyIn'),
('MAA_SupplyIn_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyIn'),
('MAA_SupplyIn_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyIn'),
('MAA_SupplyIn_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyIn'),
('MAA_SupplyIn_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyIn'),
('MAA_SupplyIn_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyIn'),
('MAA_SupplyIn_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyIn'),
('MAA_SupplyIn_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyIn');

-- Supply (org.evlaren.officesystem.supplymanagement.main.SupplyMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Supply', 'Supply', 'Supply', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Supply', 'Supply_default', 'Supply默认方案', 1, 1, 1, 'MC_Supply');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Supply_code', 'MQS_Supply', 'MPR_Supply_code', 'code', 'code', 1, 120, 1),
('MQR_Supply_name', 'MQS_Supply', 'MPR_Supply_name', 'name', 'name', 1, 120, 2),
('MQR_Supply_checkPrice', 'MQS_Supply', 'MPR_Supply_checkPrice', 'checkPrice', 'checkPrice', 1, 120, 3),
('MQR_Supply_effectiveTerm', 'MQS_Supply', 'MPR_Supply_effectiveTerm', 'effectiveTerm', 'effectiveTerm', 1, 120, 4),
('MQR_Supply_origin', 'MQS_Supply', 'MPR_Supply_origin', 'origin', 'origin', 1, 120, 5),
('MQR_Supply_origins', 'MQS_Supply', 'MPR_Supply_origins', 'origins', 'origins', 1, 120, 6),
('MQR_Supply_price', 'MQS_Supply', 'MPR_Supply_price', 'price', 'price', 1, 120, 7),
('MQR_Supply_remark', 'MQS_Supply', 'MPR_Supply_remark', 'remark', 'remark', 1, 120, 8),
('MQR_Supply_specification', 'MQS_Supply', 'MPR_Supply_specification', 'specification', 'specification', 1, 120, 9),
('MQR_Supply_specifyBrand', 'MQS_Supply', 'MPR_Supply_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 120, 10),
('MQR_Supply_supplyCycle', 'MQS_Supply', 'MPR_Supply_supplyCycle', 'supplyCycle', 'supplyCycle', 1, 120, 11),
('MQR_Supply_term', 'MQS_Supply', 'MPR_Supply_term', 'term', 'term', 1, 120, 12),
('MQR_Supply_brand', 'MQS_Supply', 'MPR_Supply_brand', 'brand', 'brand', 1, 120, 13),
('MQR_Supply_measureUnits', 'MQS_Supply', 'MPR_Supply_measureUnits', 'measureUnits', 'measureUnits', 1, 120, 14),
('MQR_Supply_supplier', 'MQS_Supply', 'MPR_Supply_supplier', 'supplier', 'supplier', 1, 120, 15),
('MQR_Supply_supplyGrade', 'MQS_Supply', 'MPR_Supply_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 120, 16),
('MQR_Supply_supplyType', 'MQS_Supply', 'MPR_Supply_supplyType', 'supplyType', 'supplyType', 1, 120, 17),
('MQR_Supply_creator', 'MQS_Supply', 'MPR_Supply_creator', 'creator', 'creator', 1, 120, 18),
('MQR_Supply_company', 'MQS_Supply', 'MPR_Supply_company', 'company', 'company', 1, 120, 19),
('MQR_Supply_status', 'MQS_Supply', 'MPR_Supply_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Supply_code', 'MQS_Supply', 'MPR_Supply_code', 'code', 'code', 8, 1, 1),
('MQC_Supply_name', 'MQS_Supply', 'MPR_Supply_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Supply_code', 'MPR_Supply_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Supply', 'Supply', 'Supply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_Supply', 'MUM_Supply', 'MQS_Supply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Supply_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Supply'),
('MAA_Supply_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Supply'),
('MAA_Supply_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Supply'),
('MAA_Supply_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Supply'),
('MAA_Supply_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Supply'),
('MAA_Supply_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Supply'),
('MAA_Supply_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Supply');

-- SupplyMnt (org.evlaren.officesystem.supplymanagement.main.SupplyMntMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyMnt', 'SupplyMnt', 'Supply', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyMnt', 'SupplyMnt', 'Supply', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_Supply', 'MUM_SupplyMnt', 'MQS_Supply');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyMnt'),
('MAA_SupplyMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyMnt');

-- SupplyOut (org.evlaren.officesystem.supplymanagement.main.SupplyOutMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyOut', 'SupplyOut', 'SupplyOut', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyOut', 'SupplyOut_default', 'SupplyOut默认方案', 1, 1, 1, 'MC_SupplyOut');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyOut_voucherID', 'MQS_SupplyOut', 'MPR_SupplyOut_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyOut_code', 'MQS_SupplyOut', 'MPR_SupplyOut_code', 'code', 'code', 1, 120, 2),
('MQR_SupplyOut_name', 'MQS_SupplyOut', 'MPR_SupplyOut_name', 'name', 'name', 1, 120, 3),
('MQR_SupplyOut_voucherDate', 'MQS_SupplyOut', 'MPR_SupplyOut_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 4),
('MQR_SupplyOut_handler', 'MQS_SupplyOut', 'MPR_SupplyOut_handler', 'handler', 'handler', 1, 120, 5),
('MQR_SupplyOut_opinion', 'MQS_SupplyOut', 'MPR_SupplyOut_opinion', 'opinion', 'opinion', 1, 120, 6),
('MQR_SupplyOut_remark', 'MQS_SupplyOut', 'MPR_SupplyOut_remark', 'remark', 'remark', 1, 120, 7),
('MQR_SupplyOut_result', 'MQS_SupplyOut', 'MPR_SupplyOut_result', 'result', 'result', 1, 120, 8),
('MQR_SupplyOut_srcMActivityOid', 'MQS_SupplyOut', 'MPR_SupplyOut_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 9),
('MQR_SupplyOut_srcMClassOid', 'MQS_SupplyOut', 'MPR_SupplyOut_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 10),
('MQR_SupplyOut_srcVoucherID', 'MQS_SupplyOut', 'MPR_SupplyOut_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 11),
('MQR_SupplyOut_srcVoucherOid', 'MQS_SupplyOut', 'MPR_SupplyOut_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 12),
('MQR_SupplyOut_vocherSource', 'MQS_SupplyOut', 'MPR_SupplyOut_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 13),
('MQR_SupplyOut_applyMan', 'MQS_SupplyOut', 'MPR_SupplyOut_applyMan', 'applyMan', 'applyMan', 1, 120, 14),
('MQR_SupplyOut_department', 'MQS_SupplyOut', 'MPR_SupplyOut_department', 'department', 'department', 1, 120, 15),
('MQR_SupplyOut_gestor', 'MQS_SupplyOut', 'MPR_SupplyOut_gestor', 'gestor', 'gestor', 1, 120, 16),
('MQR_SupplyOut_outDep', 'MQS_SupplyOut', 'MPR_SupplyOut_outDep', 'outDep', 'outDep', 1, 120, 17),
('MQR_SupplyOut_outUser', 'MQS_SupplyOut', 'MPR_SupplyOut_outUser', 'outUser', 'outUser', 1, 120, 18),
('MQR_SupplyOut_project', 'MQS_SupplyOut', 'MPR_SupplyOut_project', 'project', 'project', 1, 120, 19),
('MQR_SupplyOut_receiveType', 'MQS_SupplyOut', 'MPR_SupplyOut_receiveType', 'receiveType', 'receiveType', 1, 120, 20),
('MQR_SupplyOut_status', 'MQS_SupplyOut', 'MPR_SupplyOut_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyOut_voucherID', 'MQS_SupplyOut', 'MPR_SupplyOut_voucherID', 'voucherID', 'voucherID', 8, 1, 1),
('MQC_SupplyOut_code', 'MQS_SupplyOut', 'MPR_SupplyOut_code', 'code', 'code', 8, 1, 2),
('MQC_SupplyOut_name', 'MQS_SupplyOut', 'MPR_SupplyOut_name', 'name', 'name', 8, 1, 3);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyOut', 'SupplyOut', 'SupplyOut', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyOut', 'MUM_SupplyOut', 'MQS_SupplyOut');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyOut_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyOut'),
('MAA_SupplyOut_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyOut'),
('MAA_SupplyOut_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyOut'),
('MAA_SupplyOut_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyOut'),
('MAA_SupplyOut_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyOut'),
('MAA_SupplyOut_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyOut'),
('MAA_SupplyOut_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyOut'),
('MAA_SupplyOut_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyOut'),
('MAA_SupplyOut_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyOut'),
('MAA_SupplyOut_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyOut'),
('MAA_SupplyOut_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyOut');

-- SupplyRelease (org.evlaren.officesystem.supplymanagement.main.SupplyReleaseMain, HdVoucherMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyRelease', 'SupplyRelease', 'SupplyRelease', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyRelease', 'SupplyRelease_default', 'SupplyRelease默认方案', 1, 1, 1, 'MC_SupplyRelease');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyRelease_voucherID', 'MQS_SupplyRelease', 'MPR_SupplyRelease_voucherID', 'voucherID', 'voucherID', 1, 120, 1),
('MQR_SupplyRelease_voucherDate', 'MQS_SupplyRelease', 'MPR_SupplyRelease_voucherDate', 'voucherDate', 'voucherDate', 1, 120, 2),
('MQR_SupplyRelease_handler', 'MQS_SupplyRelease', 'MPR_SupplyRelease_handler', 'handler', 'handler', 1, 120, 3),
('MQR_SupplyRelease_remark', 'MQS_SupplyRelease', 'MPR_SupplyRelease_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SupplyRelease_srcMActivityOid', 'MQS_SupplyRelease', 'MPR_SupplyRelease_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 120, 5),
('MQR_SupplyRelease_srcMClassOid', 'MQS_SupplyRelease', 'MPR_SupplyRelease_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 120, 6),
('MQR_SupplyRelease_srcVoucherID', 'MQS_SupplyRelease', 'MPR_SupplyRelease_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 120, 7),
('MQR_SupplyRelease_srcVoucherOid', 'MQS_SupplyRelease', 'MPR_SupplyRelease_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 120, 8),
('MQR_SupplyRelease_total', 'MQS_SupplyRelease', 'MPR_SupplyRelease_total', 'total', 'total', 1, 120, 9),
('MQR_SupplyRelease_vocherSource', 'MQS_SupplyRelease', 'MPR_SupplyRelease_vocherSource', 'vocherSource', 'vocherSource', 1, 120, 10),
('MQR_SupplyRelease_gestor', 'MQS_SupplyRelease', 'MPR_SupplyRelease_gestor', 'gestor', 'gestor', 1, 120, 11),
('MQR_SupplyRelease_outMan', 'MQS_SupplyRelease', 'MPR_SupplyRelease_outMan', 'outMan', 'outMan', 1, 120, 12),
('MQR_SupplyRelease_storageAddr', 'MQS_SupplyRelease', 'MPR_SupplyRelease_storageAddr', 'storageAddr', 'storageAddr', 1, 120, 13),
('MQR_SupplyRelease_supplyApplication', 'MQS_SupplyRelease', 'MPR_SupplyRelease_supplyApplication', 'supplyApplication', 'supplyApplication', 1, 120, 14),
('MQR_SupplyRelease_supplyOutType', 'MQS_SupplyRelease', 'MPR_SupplyRelease_supplyOutType', 'supplyOutType', 'supplyOutType', 1, 120, 15),
('MQR_SupplyRelease_useDepartment', 'MQS_SupplyRelease', 'MPR_SupplyRelease_useDepartment', 'useDepartment', 'useDepartment', 1, 120, 16),
('MQR_SupplyRelease_useMan', 'MQS_SupplyRelease', 'MPR_SupplyRelease_useMan', 'useMan', 'useMan', 1, 120, 17),
('MQR_SupplyRelease_creator', 'MQS_SupplyRelease', 'MPR_SupplyRelease_creator', 'creator', 'creator', 1, 120, 18),
('MQR_SupplyRelease_company', 'MQS_SupplyRelease', 'MPR_SupplyRelease_company', 'company', 'company', 1, 120, 19),
('MQR_SupplyRelease_status', 'MQS_SupplyRelease', 'MPR_SupplyRelease_status', 'status', 'status', 1, 120, 20);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyRelease_voucherID', 'MQS_SupplyRelease', 'MPR_SupplyRelease_voucherID', 'voucherID', 'voucherID', 8, 1, 1);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyRelease', 'SupplyRelease', 'SupplyRelease', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyRelease', 'MUM_SupplyRelease', 'MQS_SupplyRelease');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyRelease_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_createDetail', 8, 0, 1, 3, 'MAC_createDetail', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_modifyDetail', 9, 0, 1, 3, 'MAC_modifyDetail', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_saveDetail', 10, 0, 1, 3, 'MAC_saveDetail', 'MUM_SupplyRelease'),
('MAA_SupplyRelease_removeDetail', 11, 0, 1, 3, 'MAC_removeDetail', 'MUM_SupplyRelease');

-- SupplyStorage (org.evlaren.officesystem.supplymanagement.main.SupplyStorageMain, GeneralBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyStorage', 'SupplyStorage', 'SupplyStorage', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyStorage', 'SupplyStorage_default', 'SupplyStorage默认方案', 1, 1, 1, 'MC_SupplyStorage');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyStorage_code', 'MQS_SupplyStorage', 'MPR_SupplyStorage_code', 'code', 'code', 1, 120, 1),
('MQR_SupplyStorage_name', 'MQS_SupplyStorage', 'MPR_SupplyStorage_name', 'name', 'name', 1, 120, 2),
('MQR_SupplyStorage_address', 'MQS_SupplyStorage', 'MPR_SupplyStorage_address', 'address', 'address', 1, 120, 3),
('MQR_SupplyStorage_remark', 'MQS_SupplyStorage', 'MPR_SupplyStorage_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SupplyStorage_supervisor', 'MQS_SupplyStorage', 'MPR_SupplyStorage_supervisor', 'supervisor', 'supervisor', 1, 120, 5),
('MQR_SupplyStorage_creator', 'MQS_SupplyStorage', 'MPR_SupplyStorage_creator', 'creator', 'creator', 1, 120, 6),
('MQR_SupplyStorage_company', 'MQS_SupplyStorage', 'MPR_SupplyStorage_company', 'company', 'company', 1, 120, 7),
('MQR_SupplyStorage_status', 'MQS_SupplyStorage', 'MPR_SupplyStorage_status', 'status', 'status', 1, 120, 8);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyStorage_code', 'MQS_SupplyStorage', 'MPR_SupplyStorage_code', 'code', 'code', 8, 1, 1),
('MQC_SupplyStorage_name', 'MQS_SupplyStorage', 'MPR_SupplyStorage_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_SupplyStorage_code', 'MPR_SupplyStorage_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyStorage', 'SupplyStorage', 'SupplyStorage', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyStorage', 'MUM_SupplyStorage', 'MQS_SupplyStorage');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyStorage_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyStorage'),
('MAA_SupplyStorage_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyStorage');

-- SupplyTypeMnt (org.evlaren.officesystem.supplymanagement.main.SupplyTypeMntMain, TreeBasicDataMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyTypeMnt', 'SupplyTypeMnt', 'SupplyType', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_SupplyType', 'SupplyType_default', 'SupplyType默认方案', 1, 1, 1, 'MC_SupplyType');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_SupplyType_code', 'MQS_SupplyType', 'MPR_SupplyType_code', 'code', 'code', 1, 120, 1),
('MQR_SupplyType_name', 'MQS_SupplyType', 'MPR_SupplyType_name', 'name', 'name', 1, 120, 2),
('MQR_SupplyType_leaf', 'MQS_SupplyType', 'MPR_SupplyType_leaf', 'leaf', 'leaf', 1, 120, 3),
('MQR_SupplyType_remark', 'MQS_SupplyType', 'MPR_SupplyType_remark', 'remark', 'remark', 1, 120, 4),
('MQR_SupplyType_struId', 'MQS_SupplyType', 'MPR_SupplyType_struId', 'struId', 'struId', 1, 120, 5),
('MQR_SupplyType_subOid', 'MQS_SupplyType', 'MPR_SupplyType_subOid', 'subOid', 'subOid', 1, 120, 6),
('MQR_SupplyType_creator', 'MQS_SupplyType', 'MPR_SupplyType_creator', 'creator', 'creator', 1, 120, 7),
('MQR_SupplyType_company', 'MQS_SupplyType', 'MPR_SupplyType_company', 'company', 'company', 1, 120, 8),
('MQR_SupplyType_status', 'MQS_SupplyType', 'MPR_SupplyType_status', 'status', 'status', 1, 120, 9);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_SupplyType_code', 'MQS_SupplyType', 'MPR_SupplyType_code', 'code', 'code', 8, 1, 1),
('MQC_SupplyType_name', 'MQS_SupplyType', 'MPR_SupplyType_name', 'name', 'name', 8, 1, 2);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyTypeMnt', 'SupplyTypeMnt', 'SupplyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyType', 'MUM_SupplyTypeMnt', 'MQS_SupplyType');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_SupplyTypeMnt_create', 1, 0, 1, 1, 'MAC_create', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_SupplyTypeMnt'),
('MAA_SupplyTypeMnt_save', 7, 0, 1, 2, 'MAC_save', 'MUM_SupplyTypeMnt');

-- SupplyTypePromptIn (org.evlaren.officesystem.supplymanagement.main.SupplyTypePromptInMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyTypePromptIn', 'SupplyTypePromptIn', 'SupplyType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyTypePromptIn', 'SupplyTypePromptIn', 'SupplyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyType', 'MUM_SupplyTypePromptIn', 'MQS_SupplyType');

-- SupplyTypePrompt (org.evlaren.officesystem.supplymanagement.main.SupplyTypePromptMain, BfpMain)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_SupplyTypePrompt', 'SupplyTypePrompt', 'SupplyType', 0);
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_SupplyTypePrompt', 'SupplyTypePrompt', 'SupplyType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_supplymanagement', 'MC_SupplyType', 'MUM_SupplyTypePrompt', 'MQS_SupplyType');

-- menu of the module: one leaf per screen (reports through activity VirtualMain)
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_026_officesystem', '026_officesystem', '协同办公', '00010023', 0, 1, 23, 1, 0, 0, 0, 3, '_DefaultCompanyOId', 'MENU_ROOT', NULL, NULL),
('MENU_AssetsDisposal', 'AssetsDisposal', 'AssetsDisposal', '000100230001', 1, 1, 1, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AssetsDisposal', NULL),
('MENU_Assets', 'Assets', 'Assets', '000100230002', 1, 1, 2, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Assets', NULL),
('MENU_AssetsQuery', 'AssetsQuery', 'Assets', '000100230003', 1, 1, 3, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AssetsQuery', NULL),
('MENU_DepreciationType', 'DepreciationType', 'DepreciationType', '000100230004', 1, 1, 4, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DepreciationType', NULL),
('MENU_AssetSource', 'AssetSource', 'AssetSource', '000100230005', 1, 1, 5, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AssetSource', NULL),
('MENU_BusinessType', 'BusinessType', 'BusinessType', '000100230006', 1, 1, 6, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_BusinessType', NULL),
('MENU_CapitalType', 'CapitalType', 'CapitalType', '000100230007', 1, 1, 7, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CapitalType', NULL),
('MENU_DisposalType', 'DisposalType', 'DisposalType', '000100230008', 1, 1, 8, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DisposalType', NULL),
('MENU_InStorageType', 'InStorageType', 'InStorageType', '000100230009', 1, 1, 9, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_InStorageType', NULL),
('MENU_OperationType', 'OperationType', 'OperationType', '000100230010', 1, 1, 10, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_OperationType', NULL),
('MENU_OutStorageType', 'OutStorageType', 'OutStorageType', '000100230011', 1, 1, 11, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_OutStorageType', NULL),
('MENU_ReceiveType', 'ReceiveType', 'ReceiveType', '000100230012', 1, 1, 12, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ReceiveType', NULL),
('MENU_RepairType', 'RepairType', 'RepairType', '000100230013', 1, 1, 13, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_RepairType', NULL),
('MENU_TemplateType', 'TemplateType', 'TemplateType', '000100230014', 1, 1, 14, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_TemplateType', NULL),
('MENU_UseStatus', 'UseStatus', 'UseStatus', '000100230015', 1, 1, 15, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_UseStatus', NULL),
('MENU_BusinessWorkResult', 'BusinessWorkResult', 'BusinessWorkResult', '000100230016', 1, 1, 16, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_BusinessWorkResult', NULL),
('MENU_BusinessWorkReview', 'BusinessWorkReview', 'BusinessWorkReview', '000100230017', 1, 1, 17, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_BusinessWorkReview', NULL),
('MENU_InspectionType', 'InspectionType', 'InspectionType', '000100230018', 1, 1, 18, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_InspectionType', NULL),
('MENU_PatrolProblemFeedBack', 'PatrolProblemFeedBack', 'PatrolProblemFeedBack', '000100230019', 1, 1, 19, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_PatrolProblemFeedBack', NULL),
('MENU_ProblemFeedback', 'ProblemFeedback', 'ProblemFeedback', '000100230020', 1, 1, 20, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ProblemFeedback', NULL),
('MENU_WorkItemContact', 'WorkItemContact', 'WorkItem', '000100230021', 1, 1, 21, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkItemContact', NULL),
('MENU_WorkItem', 'WorkItem', 'WorkItem', '000100230022', 1, 1, 22, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkItem', NULL),
('MENU_WorkItemTemplate', 'WorkItemTemplate', 'WorkItemTemplate', '000100230023', 1, 1, 23, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkItemTemplate', NULL),
('MENU_WorkItemTemplateType', 'WorkItemTemplateType', 'WorkItemTemplateType', '000100230024', 1, 1, 24, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkItemTemplateType', NULL),
('MENU_WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateTypeSimpleTree', 'WorkItemTemplateType', '000100230025', 1, 1, 25, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkItemTemplateTypeSimpleTree', NULL),
('MENU_A_CarType', 'A_CarType', 'CarType', '000100230026', 1, 1, 26, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_A_CarType', NULL),
('MENU_CarApply', 'CarApply', 'CarApply', '000100230027', 1, 1, 27, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarApply', NULL),
('MENU_CarAssignment', 'CarAssignment', 'CarAssignment', '000100230028', 1, 1, 28, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarAssignment', NULL),
('MENU_CarInfo', 'CarInfo', 'CarsInfo', '000100230029', 1, 1, 29, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarInfo', NULL),
('MENU_CarRepairApply', 'CarRepairApply', 'CarRepairApply', '000100230030', 1, 1, 30, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarRepairApply', NULL),
('MENU_CarRepair', 'CarRepair', 'CarRepair', '000100230031', 1, 1, 31, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarRepair', NULL),
('MENU_CarRepairRecord', 'CarRepairRecord', 'CarRepairRecord', '000100230032', 1, 1, 32, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarRepairRecord', NULL),
('MENU_CarReturn', 'CarReturn', 'CarAssignment', '000100230033', 1, 1, 33, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CarReturn', NULL),
('MENU_DriverInfo', 'DriverInfo', 'DriverInfo', '000100230034', 1, 1, 34, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DriverInfo', NULL),
('MENU_RefuelRecord', 'RefuelRecord', 'RefuelRecord', '000100230035', 1, 1, 35, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_RefuelRecord', NULL),
('MENU_DocumentTemplate', 'DocumentTemplate', 'DocumentTemplate', '000100230036', 1, 1, 36, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentTemplate', NULL),
('MENU_DocumentView', 'DocumentView', 'DraftDocument', '000100230037', 1, 1, 37, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentView', NULL),
('MENU_DocumentsType', 'DocumentsType', 'DocumentsType', '000100230038', 1, 1, 38, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentsType', NULL),
('MENU_DraftDocument', 'DraftDocument', 'DraftDocument', '000100230039', 1, 1, 39, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DraftDocument', NULL),
('MENU_DraftDocumentPublish', 'DraftDocumentPublish', 'DraftDocument', '000100230040', 1, 1, 40, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DraftDocumentPublish', NULL),
('MENU_ExtraMessageRegister', 'ExtraMessageRegister', '临时来文登记', '000100230041', 1, 1, 41, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ExtraMessageRegister', NULL),
('MENU_ManagementReceipt', 'ManagementReceipt', 'DraftDocument', '000100230042', 1, 1, 42, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ManagementReceipt', NULL),
('MENU_MessageReview', 'MessageReview', 'MessageReview', '000100230043', 1, 1, 43, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MessageReview', NULL),
('MENU_OfficialRelease', 'OfficialRelease', 'DraftDocument', '000100230044', 1, 1, 44, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_OfficialRelease', NULL),
('MENU_SecretLevel', 'SecretLevel', 'SecretLevel', '000100230045', 1, 1, 45, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SecretLevel', NULL),
('MENU_BbsPosting', 'BbsPosting', 'BbsPosting', '000100230046', 1, 1, 46, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_BbsPosting', NULL),
('MENU_BbsTopic', 'BbsTopic', 'BbsTopic', '000100230047', 1, 1, 47, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_BbsTopic', NULL),
('MENU_ExternalMail', 'ExternalMail', 'Mail', '000100230048', 1, 1, 48, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ExternalMail', NULL),
('MENU_InsideMail', 'InsideMail', 'InsideMail', '000100230049', 1, 1, 49, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_InsideMail', NULL),
('MENU_MessageTemplate', 'MessageTemplate', 'MessageTemplate', '000100230050', 1, 1, 50, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MessageTemplate', NULL),
('MENU_OfficeSms', 'OfficeSms', 'SmsSendQueue', '000100230051', 1, 1, 51, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_OfficeSms', NULL),
('MENU_SetRemind', 'SetRemind', 'SetRemind', '000100230052', 1, 1, 52, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SetRemind', NULL),
('MENU_Claims', 'Claims', 'Claims', '000100230053', 1, 1, 53, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Claims', NULL),
('MENU_ClaimsPayment', 'ClaimsPayment', 'Claims', '000100230054', 1, 1, 54, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ClaimsPayment', NULL),
('MENU_CostPay', 'CostPay', 'CostPay', '000100230055', 1, 1, 55, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CostPay', NULL),
('MENU_CostsType', 'CostsType', 'CostsType', '000100230056', 1, 1, 56, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CostsType', NULL),
('MENU_LoanPayment', 'LoanPayment', 'SingleBorrower', '000100230057', 1, 1, 57, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LoanPayment', NULL),
('MENU_LoanReason', 'LoanReason', 'LoanReason', '000100230058', 1, 1, 58, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LoanReason', NULL),
('MENU_LoanRepayment', 'LoanRepayment', '进行借款还款业务的录入。', '000100230059', 1, 1, 59, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LoanRepayment', NULL),
('MENU_Payment', 'Payment', '支付方式实现。', '000100230060', 1, 1, 60, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Payment', NULL),
('MENU_ProjectCostSubject', 'ProjectCostSubject', 'ProjectCostSubject', '000100230061', 1, 1, 61, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ProjectCostSubject', NULL),
('MENU_SingleBorrower', 'SingleBorrower', '进行单笔借款申请的录入。', '000100230062', 1, 1, 62, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SingleBorrower', NULL),
('MENU_ForInstructions', 'ForInstructions', 'ForInstructions', '000100230063', 1, 1, 63, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ForInstructions', NULL),
('MENU_ReportTo', 'ReportTo', 'ReportTo', '000100230064', 1, 1, 64, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ReportTo', NULL),
('MENU_GeneralActivity', 'GeneralActivity', 'GeneralActivity', '000100230065', 1, 1, 65, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_GeneralActivity', NULL),
('MENU_GeneralActivityTemplate', 'GeneralActivityTemplate', 'GeneralActivityTemplate', '000100230066', 1, 1, 66, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_GeneralActivityTemplate', NULL),
('MENU_GeneralActivityType', 'GeneralActivityType', 'GeneralActivityType', '000100230067', 1, 1, 67, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_GeneralActivityType', NULL),
('MENU_Middle', 'Middle', 'Middle', '000100230068', 1, 1, 68, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Middle', NULL),
('MENU_AttendanceSet', 'AttendanceSet', 'AttendanceSet', '000100230069', 1, 1, 69, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AttendanceSet', NULL),
('MENU_AttendanceType', 'AttendanceType', 'AttendanceType', '000100230070', 1, 1, 70, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AttendanceType', NULL),
('MENU_EmployeeList', 'EmployeeList', 'EmployeeList', '000100230071', 1, 1, 71, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_VirtualMain', NULL),
('MENU_PersonalAttendance', 'PersonalAttendance', 'AttendanceSetLine', '000100230072', 1, 1, 72, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_PersonalAttendance', NULL),
('MENU_PersonalFile', 'PersonalFile', 'PersonalFile', '000100230073', 1, 1, 73, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_PersonalFile', NULL),
('MENU_PersonalQuery', 'PersonalQuery', 'Staff', '000100230074', 1, 1, 74, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_PersonalQuery', NULL),
('MENU_DocumentFiling', 'DocumentFiling', 'DocumentManager', '000100230075', 1, 1, 75, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentFiling', NULL),
('MENU_DocumentManager', 'DocumentManager', 'DocumentManager', '000100230076', 1, 1, 76, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentManager', NULL),
('MENU_DocumentType', 'DocumentType', 'DocumentType', '000100230077', 1, 1, 77, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_DocumentType', NULL),
('MENU_MeetingPlan', 'MeetingPlan', 'MeetingPlan', '000100230078', 1, 1, 78, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MeetingPlan', NULL),
('MENU_MeetingRoom', 'MeetingRoom', 'MeetingRoom', '000100230079', 1, 1, 79, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MeetingRoom', NULL),
('MENU_MeetingSummary', 'MeetingSummary', 'MeetingSummary', '000100230080', 1, 1, 80, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MeetingSummary', NULL),
('MENU_MeetingType', 'MeetingType', 'MeetingType', '000100230081', 1, 1, 81, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MeetingType', NULL),
('MENU_Hdbqgl', 'Hdbqgl', 'PortalMemo', '000100230082', 1, 1, 82, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Hdbqgl', NULL),
('MENU_Hdkhby', 'Hdkhby', 'Hdkhby', '000100230083', 1, 1, 83, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Hdkhby', NULL),
('MENU_AddressBookType', 'AddressBookType', 'AddressBookType', '000100230084', 1, 1, 84, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AddressBookType', NULL),
('MENU_CommonLinks', 'CommonLinks', 'CommonLinks', '000100230085', 1, 1, 85, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_CommonLinks', NULL),
('MENU_ContactLetter', 'ContactLetter', 'ContactLetter', '000100230086', 1, 1, 86, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ContactLetter', NULL),
('MENU_ContactLetterSign', 'ContactLetterSign', 'ContactLetter', '000100230087', 1, 1, 87, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_ContactLetterSign', NULL),
('MENU_Itinerary', 'Itinerary', 'Memo', '000100230088', 1, 1, 88, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Itinerary', NULL),
('MENU_LeaderQueryList', 'LeaderQueryList', 'WorkPlan', '000100230089', 1, 1, 89, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LeaderQueryList', NULL),
('MENU_LinkType', 'LinkType', 'LinkType', '000100230090', 1, 1, 90, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LinkType', NULL),
('MENU_LogQuery', 'LogQuery', 'LogQuery', '000100230091', 1, 1, 91, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LogQuery', NULL),
('MENU_LogRulesSetting', 'LogRulesSetting', 'LogRulesSetting', '000100230092', 1, 1, 92, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_LogRulesSetting', NULL),
('MENU_Memo', 'Memo', 'Memo', '000100230093', 1, 1, 93, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Memo', NULL),
('MENU_MyAssistant', 'MyAssistant', 'MyAssistant', '000100230094', 1, 1, 94, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_MyAssistant', NULL),
('MENU_PersonalApply', 'PersonalApply', 'WfMailParticipator', '000100230095', 1, 1, 95, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_PersonalApply', NULL),
('MENU_TaskParticipant', 'TaskParticipant', 'WorkPlan', '000100230096', 1, 1, 96, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_TaskParticipant', NULL),
('MENU_TraceBrand', 'TraceBrand', 'TraceBrand', '000100230097', 1, 1, 97, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_TraceBrand', NULL),
('MENU_TraceBrandQuery', 'TraceBrandQuery', 'Company', '000100230098', 1, 1, 98, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_TraceBrandQuery', NULL),
('MENU_WorkLog', 'WorkLog', 'WorkLog', '000100230099', 1, 1, 99, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkLog', NULL),
('MENU_WorkPlan', 'WorkPlan', 'WorkPlan', '000100230100', 1, 1, 100, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_WorkPlan', NULL),
('MENU_Worktype', 'Worktype', 'WorkType', '000100230101', 1, 1, 101, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Worktype', NULL),
('MENU_Announcement', 'Announcement', 'Announcement', '000100230102', 1, 1, 102, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Announcement', NULL),
('MENU_AnnouncementPublish', 'AnnouncementPublish', 'Announcement', '000100230103', 1, 1, 103, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_AnnouncementPublish', NULL),
('MENU_NewManager', 'NewManager', 'NewManager', '000100230104', 1, 1, 104, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_NewManager', NULL),
('MENU_NewPublish', 'NewPublish', 'NewMa', '000100230105', 1, 1, 105, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_NewPublish', NULL),
('MENU_NewType', 'NewType', 'NewType', '000100230106', 1, 1, 106, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_NewType', NULL),
('MENU_NoticeType', 'NoticeType', 'NoticeType', '000100230107', 1, 1, 107, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_NoticeType', NULL),
('MENU_SealApply', 'SealApply', 'SealApply', '000100230108', 1, 1, 108, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SealApply', NULL),
('MENU_Seal', 'Seal', 'Seal', '000100230109', 1, 1, 109, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Seal', NULL),
('MENU_SealType', 'SealType', 'SealType', '000100230110', 1, 1, 110, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SealType', NULL),
('MENU_SealUseType', 'SealUseType', 'SealUseType', '000100230111', 1, 1, 111, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SealUseType', NULL),
('MENU_GoodsStockWH', 'GoodsStockWH', 'GoodsStock', '000100230112', 1, 1, 112, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_GoodsStockWH', NULL),
('MENU_SuperSupply', 'SuperSupply', 'SupplyIn', '000100230113', 1, 1, 113, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SuperSupply', NULL),
('MENU_SupplyIn', 'SupplyIn', 'SupplyIn', '000100230114', 1, 1, 114, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyIn', NULL),
('MENU_Supply', 'Supply', 'Supply', '000100230115', 1, 1, 115, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Supply', NULL),
('MENU_SupplyMnt', 'SupplyMnt', 'Supply', '000100230116', 1, 1, 116, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyMnt', NULL),
('MENU_SupplyOut', 'SupplyOut', 'SupplyOut', '000100230117', 1, 1, 117, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyOut', NULL),
('MENU_SupplyRelease', 'SupplyRelease', 'SupplyRelease', '000100230118', 1, 1, 118, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyRelease', NULL),
('MENU_SupplyStorage', 'SupplyStorage', 'SupplyStorage', '000100230119', 1, 1, 119, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyStorage', NULL),
('MENU_SupplyTypeMnt', 'SupplyTypeMnt', 'SupplyType', '000100230120', 1, 1, 120, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyTypeMnt', NULL),
('MENU_SupplyTypePromptIn', 'SupplyTypePromptIn', 'SupplyType', '000100230121', 1, 1, 121, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyTypePromptIn', NULL),
('MENU_SupplyTypePrompt', 'SupplyTypePrompt', 'SupplyType', '000100230122', 1, 1, 122, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_SupplyTypePrompt', NULL);

-- Addressbook (org.evlaren.officesystem.personaloffice.main.AddressbookMain, GeneralBasicDataMain) on its class Addressbook;
-- 003's AddressBook is the SMS address-book popup, which makes its own activity from the calling screen's code
-- (codes compare ignoring case, so only one of the two has the activity)
INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_Addressbook', 'Addressbook', 'Addressbook', 0);
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_Addressbook', 'Addressbook_default', 'Addressbook默认方案', 1, 1, 1, 'MC_Addressbook');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_Addressbook_code', 'MQS_Addressbook', 'MPR_Addressbook_code', 'code', 'code', 1, 120, 1),
('MQR_Addressbook_name', 'MQS_Addressbook', 'MPR_Addressbook_name', 'name', 'name', 1, 120, 2),
('MQR_Addressbook_birthday', 'MQS_Addressbook', 'MPR_Addressbook_birthday', 'birthday', 'birthday', 1, 120, 3),
('MQR_Addressbook_familyAddress', 'MQS_Addressbook', 'MPR_Addressbook_familyAddress', 'familyAddress', 'familyAddress', 1, 120, 4),
('MQR_Addressbook_familyTelephone', 'MQS_Addressbook', 'MPR_Addressbook_familyTelephone', 'familyTelephone', 'familyTelephone', 1, 120, 5),
('MQR_Addressbook_familyZipCode', 'MQS_Addressbook', 'MPR_Addressbook_familyZipCode', 'familyZipCode', 'familyZipCode', 1, 120, 6),
('MQR_Addressbook_mail', 'MQS_Addressbook', 'MPR_Addressbook_mail', 'mail', 'mail', 1, 120, 7),
('MQR_Addressbook_mobile', 'MQS_Addressbook', 'MPR_Addressbook_mobile', 'mobile', 'mobile', 1, 120, 8),
('MQR_Addressbook_msn', 'MQS_Addressbook', 'MPR_Addressbook_msn', 'msn', 'msn', 1, 120, 9),
('MQR_Addressbook_post', 'MQS_Addressbook', 'MPR_Addressbook_post', 'post', 'post', 1, 120, 10),
('MQR_Addressbook_qq', 'MQS_Addressbook', 'MPR_Addressbook_qq', 'qq', 'qq', 1, 120, 11),
('MQR_Addressbook_remark', 'MQS_Addressbook', 'MPR_Addressbook_remark', 'remark', 'remark', 1, 120, 12),
('MQR_Addressbook_sex', 'MQS_Addressbook', 'MPR_Addressbook_sex', 'sex', 'sex', 1, 120, 13),
('MQR_Addressbook_unitAddress', 'MQS_Addressbook', 'MPR_Addressbook_unitAddress', 'unitAddress', 'unitAddress', 1, 120, 14),
('MQR_Addressbook_unitFex', 'MQS_Addressbook', 'MPR_Addressbook_unitFex', 'unitFex', 'unitFex', 1, 120, 15),
('MQR_Addressbook_unitName', 'MQS_Addressbook', 'MPR_Addressbook_unitName', 'unitName', 'unitName', 1, 120, 16),
('MQR_Addressbook_unitTelephone', 'MQS_Addressbook', 'MPR_Addressbook_unitTelephone', 'unitTelephone', 'unitTelephone', 1, 120, 17),
('MQR_Addressbook_unitZipCode', 'MQS_Addressbook', 'MPR_Addressbook_unitZipCode', 'unitZipCode', 'unitZipCode', 1, 120, 18),
('MQR_Addressbook_bookType', 'MQS_Addressbook', 'MPR_Addressbook_bookType', 'bookType', 'bookType', 1, 120, 19),
('MQR_Addressbook_creator', 'MQS_Addressbook', 'MPR_Addressbook_creator', 'creator', 'creator', 1, 120, 20),
('MQR_Addressbook_status', 'MQS_Addressbook', 'MPR_Addressbook_status', 'status', 'status', 1, 120, 21);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_Addressbook_code', 'MQS_Addressbook', 'MPR_Addressbook_code', 'code', 'code', 8, 1, 1),
('MQC_Addressbook_name', 'MQS_Addressbook', 'MPR_Addressbook_name', 'name', 'name', 8, 1, 2);
UPDATE TMPROPERTY SET FNULLITY = 0 WHERE FOID IN ('MPR_Addressbook_code', 'MPR_Addressbook_name');
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN, FMQUERYSCHEME) VALUES ('MA_Addressbook', 'Addressbook', 'Addressbook', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_officesystem_personaloffice', 'MC_Addressbook', 'MUM_Addressbook', 'MQS_Addressbook');
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_Addressbook_create', 1, 0, 1, 1, 'MAC_create', 'MUM_Addressbook'),
('MAA_Addressbook_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_Addressbook'),
('MAA_Addressbook_remove', 3, 0, 1, 1, 'MAC_remove', 'MUM_Addressbook'),
('MAA_Addressbook_find', 4, 0, 1, 1, 'MAC_find', 'MUM_Addressbook'),
('MAA_Addressbook_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_Addressbook'),
('MAA_Addressbook_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_Addressbook'),
('MAA_Addressbook_save', 7, 0, 1, 2, 'MAC_save', 'MUM_Addressbook');
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FSTATUS, FCOMPANYOID, FPARENT, FMACTIVITY, FURL) VALUES
('MENU_Addressbook', 'Addressbook', 'Addressbook', '000100230123', 1, 1, 123, 2, 0, 0, 1, 3, '_DefaultCompanyOId', 'MENU_026_officesystem', 'MA_Addressbook', NULL);

-- the operations the screens' own code handles by their code (execAction, getExecActionResult, the screen's interface), offered as buttons
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_Published', 'Published', '公告发布', 'Published', 0, 0, NULL),
('MAC_auditEidtFCK', 'auditEidtFCK', '公告内容编辑', 'auditEidtFCK', 0, 0, NULL),
('MAC_noticeView', 'noticeView', '公告退文查阅', 'noticeView', 0, 0, NULL),
('MAC_viewPerson', 'viewPerson', '查看已读未读的人员名单', 'viewPerson', 0, 0, NULL),
('MAC_viewShow', 'viewShow', 'viewShow', 'viewShow', 0, 0, NULL),
('MAC_print', 'print', '打印', 'print', 0, 0, NULL),
('MAC_saveAttendanceSet', 'saveAttendanceSet', '保存批量配置的考勤信息', 'saveAttendanceSet', 0, 0, NULL),
('MAC_returnCar', 'returnCar', '车辆归还', 'returnCar', 0, 0, NULL),
('MAC_payments', 'payments', '支付', 'payments', 0, 0, NULL),
('MAC_viewSrcVoucher', 'viewSrcVoucher', '查看源单据', 'viewSrcVoucher', 0, 0, NULL),
('MAC_norelease', 'norelease', '收回', 'norelease', 0, 0, NULL),
('MAC_release', 'release', '发布', 'release', 0, 0, NULL),
('MAC_AllReply', 'AllReply', 'AllReply', 'AllReply', 0, 0, NULL),
('MAC_Forward', 'Forward', '转发', 'Forward', 0, 0, NULL),
('MAC_Reply', 'Reply', '回复', 'Reply', 0, 0, NULL),
('MAC_createMail', 'createMail', 'createMail', 'createMail', 0, 0, NULL),
('MAC_Payment', 'Payment', 'Payment', 'Payment', 0, 0, NULL),
('MAC_modifyDel', 'modifyDel', 'modifyDel', 'modifyDel', 0, 0, NULL),
('MAC_addRestTime', 'addRestTime', 'addRestTime', 'addRestTime', 0, 0, NULL),
('MAC_addWorkTime', 'addWorkTime', 'addWorkTime', 'addWorkTime', 0, 0, NULL),
('MAC_showOrginsInfo', 'showOrginsInfo', 'showOrginsInfo', 'showOrginsInfo', 0, 0, NULL);
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) KEY (FOID) VALUES
('MAA_Announcement_Published', 12, 0, 1, 1, 'MAC_Published', 'MUM_Announcement'),
('MAA_Announcement_auditEidtFCK', 13, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_Announcement'),
('MAA_Announcement_noticeView', 14, 0, 1, 2, 'MAC_noticeView', 'MUM_Announcement'),
('MAA_Announcement_viewPerson', 15, 0, 1, 1, 'MAC_viewPerson', 'MUM_Announcement'),
('MAA_Announcement_viewShow', 16, 0, 1, 1, 'MAC_viewShow', 'MUM_Announcement'),
('MAA_AnnouncementPublish_noticeView', 12, 0, 1, 2, 'MAC_noticeView', 'MUM_AnnouncementPublish'),
('MAA_AnnouncementPublish_showInfo', 13, 0, 1, 1, 'MAC_showInfo', 'MUM_AnnouncementPublish'),
('MAA_Assets_print', 12, 0, 1, 1, 'MAC_print', 'MUM_Assets'),
('MAA_Assets_viewUseInfo', 13, 0, 1, 2, 'MAC_viewUseInfo', 'MUM_Assets'),
('MAA_AttendanceSet_saveAttendanceSet', 12, 0, 1, 1, 'MAC_saveAttendanceSet', 'MUM_AttendanceSet'),
('MAA_CarInfo_viewUseInfo', 8, 0, 1, 1, 'MAC_viewUseInfo', 'MUM_CarInfo'),
('MAA_CarReturn_returnCar', 8, 0, 1, 1, 'MAC_returnCar', 'MUM_CarReturn'),
('MAA_ClaimsPayment_payments', 12, 0, 1, 1, 'MAC_payments', 'MUM_ClaimsPayment'),
('MAA_DocumentFiling_viewSrcVoucher', 12, 0, 1, 2, 'MAC_viewSrcVoucher', 'MUM_DocumentFiling'),
('MAA_DocumentView_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_DocumentView'),
('MAA_DocumentView_viewPerson', 13, 0, 1, 1, 'MAC_viewPerson', 'MUM_DocumentView'),
('MAA_DraftDocument_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_DraftDocument'),
('MAA_DraftDocument_viewPerson', 13, 0, 1, 1, 'MAC_viewPerson', 'MUM_DraftDocument'),
('MAA_DraftDocumentPublish_norelease', 12, 0, 1, 1, 'MAC_norelease', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_release', 13, 0, 1, 2, 'MAC_release', 'MUM_DraftDocumentPublish'),
('MAA_DraftDocumentPublish_showInfo', 14, 0, 1, 1, 'MAC_showInfo', 'MUM_DraftDocumentPublish'),
('MAA_ExtraMessageRegister_showInfo', 12, 0, 1, 2, 'MAC_showInfo', 'MUM_ExtraMessageRegister'),
('MAA_ExtraMessageRegister_viewPerson', 13, 0, 1, 1, 'MAC_viewPerson', 'MUM_ExtraMessageRegister'),
('MAA_InsideMail_AllReply', 12, 0, 1, 1, 'MAC_AllReply', 'MUM_InsideMail'),
('MAA_InsideMail_Forward', 13, 0, 1, 1, 'MAC_Forward', 'MUM_InsideMail'),
('MAA_InsideMail_Reply', 14, 0, 1, 1, 'MAC_Reply', 'MUM_InsideMail'),
('MAA_InsideMail_createMail', 15, 0, 1, 1, 'MAC_createMail', 'MUM_InsideMail'),
('MAA_LoanPayment_Payment', 12, 0, 1, 1, 'MAC_Payment', 'MUM_LoanPayment'),
('MAA_ManagementReceipt_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_modifyDel', 13, 0, 1, 1, 'MAC_modifyDel', 'MUM_ManagementReceipt'),
('MAA_ManagementReceipt_viewPerson', 14, 0, 1, 1, 'MAC_viewPerson', 'MUM_ManagementReceipt'),
('MAA_MeetingPlan_viewUseInfo', 12, 0, 1, 1, 'MAC_viewUseInfo', 'MUM_MeetingPlan'),
('MAA_MeetingRoom_viewUseInfo', 8, 0, 1, 1, 'MAC_viewUseInfo', 'MUM_MeetingRoom'),
('MAA_OfficeSms_send', 6, 0, 1, 1, 'MAC_send', 'MUM_OfficeSms'),
('MAA_OfficeSms_startSend', 7, 0, 1, 1, 'MAC_startSend', 'MUM_OfficeSms'),
('MAA_OfficialRelease_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_OfficialRelease'),
('MAA_OfficialRelease_viewPerson', 13, 0, 1, 1, 'MAC_viewPerson', 'MUM_OfficialRelease'),
('MAA_PersonalAttendance_addRestTime', 8, 0, 1, 1, 'MAC_addRestTime', 'MUM_PersonalAttendance'),
('MAA_PersonalAttendance_addWorkTime', 9, 0, 1, 1, 'MAC_addWorkTime', 'MUM_PersonalAttendance'),
('MAA_Supply_showOrginsInfo', 8, 0, 1, 1, 'MAC_showOrginsInfo', 'MUM_Supply'),
('MAA_TraceBrand_viewShow', 8, 0, 1, 1, 'MAC_viewShow', 'MUM_TraceBrand'),
('MAA_WorkItem_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_WorkItem'),
('MAA_WorkItemContact_auditEidtFCK', 12, 0, 1, 2, 'MAC_auditEidtFCK', 'MUM_WorkItemContact');

-- the screens' own operations that no control offered (their line operations, the parameters only their own page
-- posts, their field events), read in each screen's execAction / getExecActionResult and the method it runs. List buttons
-- (type 1) act on the picked rows (oid, oids) or on none; form buttons (type 2) on the value object edited; a line button
-- (type 3) on the picked lines of its frame; an operation's own request parameters are the items of the UI its activity
-- action names, posted under the name the code reads; a field event (TMUIEvent, value changed) posts the form when the field
-- it follows changes. Claims and CostPay carry the operations of their abstract CostVoucherMain (no screen of its own).
-- OfficialRelease compares Release and noRelease, which differ only in case from release and norelease (MAC_release,
-- MAC_norelease of DraftDocumentPublish): ids compare ignoring case, so those two actions take the screen in their id.
MERGE INTO TMACTION (FOID, FCODE, FNAME, FENGLISHNAME, FISASYNCHRONISM, SHOWPICONLY, FMBUSINESSSERVICE) KEY (FOID) VALUES
('MAC_queryTopSix', 'queryTopSix', 'queryTopSix', 'queryTopSix', 0, 0, NULL),
('MAC_querySel', 'querySel', '查询', 'querySel', 0, 0, NULL),
('MAC_showAnnoIndexInfo', 'showAnnoIndexInfo', 'showAnnoIndexInfo', 'showAnnoIndexInfo', 0, 0, NULL),
('MAC_queryInPage', 'queryInPage', '分页', 'queryInPage', 0, 0, NULL),
('MAC_fabu', 'fabu', '发布', 'fabu', 0, 0, NULL),
('MAC_zhiding', 'zhiding', '置顶', 'zhiding', 0, 0, NULL),
('MAC_queryAll', 'queryAll', '查询所有', 'queryAll', 0, 0, NULL),
('MAC_internalDocuments', 'internalDocuments', '内部文档', 'internalDocuments', 0, 0, NULL),
('MAC_OfficialRelease_Release', 'Release', '发布', 'Release', 0, 0, NULL),
('MAC_OfficialRelease_noRelease', 'noRelease', 'noRelease', 'noRelease', 0, 0, NULL),
('MAC_seeCurOtherWfAudit', 'seeCurOtherWfAudit', 'seeCurOtherWfAudit', 'seeCurOtherWfAudit', 0, 0, NULL),
('MAC_setPic', 'setPic', 'setPic', 'setPic', 0, 0, NULL),
('MAC_problemFeedback', 'problemFeedback', '问题反馈', 'problemFeedback', 0, 0, NULL),
('MAC_initialList', 'initialList', '查询列表数据', 'initialList', 0, 0, NULL),
('MAC_prompt', 'prompt', '微件提醒', 'prompt', 0, 0, NULL),
('MAC_fileDownload', 'fileDownload', '文件下载', 'fileDownload', 0, 0, NULL),
('MAC_clickNode', 'clickNode', '点击树', 'clickNode', 0, 0, NULL),
('MAC_saveAssetsDisposalLine', 'saveAssetsDisposalLine', '保存', 'saveAssetsDisposalLine', 0, 0, NULL),
('MAC_CategoryFresh', 'CategoryFresh', 'CategoryFresh', 'CategoryFresh', 0, 0, NULL),
('MAC_selectVoucherOK', 'selectVoucherOK', '选定源单据', 'selectVoucherOK', 0, 0, NULL),
('MAC_downloadfile', 'downloadfile', '下载上传的日志文件', 'downloadfile', 0, 0, NULL),
('MAC_getTimeRs', 'getTimeRs', '按开始/结束时间保存会议计划', 'getTimeRs', 0, 0, NULL),
('MAC_saveEvent', 'saveEvent', '保存事件', 'saveEvent', 0, 0, NULL),
('MAC_mysub', 'mysub', 'mysub', 'mysub', 0, 0, NULL),
('MAC_getEmpINfo', 'getEmpINfo', '根据入职申请的身份证号生成员工信息', 'getEmpINfo', 0, 0, NULL),
('MAC_saveContractProductLines', 'saveContractProductLines', '添加合同物资', 'saveContractProductLines', 0, 0, NULL),
('MAC_implement', 'implement', '执行完成', 'implement', 0, 0, NULL),
('MAC_hasten', 'hasten', '催办', 'hasten', 0, 0, NULL),
('MAC_process', 'process', 'process', 'process', 0, 0, NULL),
('MAC_createDidary', 'createDidary', '打开日志表单', 'createDidary', 0, 0, NULL),
('MAC_freshCreate', 'freshCreate', '跳转到新增页面', 'freshCreate', 0, 0, NULL),
('MAC_changeSingle', 'changeSingle', 'changeSingle', 'changeSingle', 0, 0, NULL),
('MAC_filingSave', 'filingSave', '公文归档保存', 'filingSave', 0, 0, NULL),
('MAC_getDoc', 'getDoc', 'getDoc', 'getDoc', 0, 0, NULL),
('MAC_workPlanFresh', 'workPlanFresh', '刷新日程界面', 'workPlanFresh', 0, 0, NULL);
-- the UIs of the operations' own parameters (no UI main: beside their button only) and the one that binds WorkPlan's
-- fileDownload to the frames of its lines (the implementation lines, whose oid it reads)
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES
('MUI_Announcement_queryInPage', 'Announcement_queryInPage', '分页', 1, NULL, 0, NULL),
('MUI_AttendanceSet_clickNode', 'AttendanceSet_clickNode', '点击树', 1, NULL, 0, NULL),
('MUI_AssetsDisposal_saveLine', 'AssetsDisposal_saveAssetsDisposalLine', '保存', 1, 'MC_AssetsDisposalLine', 0, NULL),
('MUI_Claims_CategoryFresh', 'Claims_CategoryFresh', 'CategoryFresh', 1, NULL, 0, NULL),
('MUI_CostPay_CategoryFresh', 'CostPay_CategoryFresh', 'CategoryFresh', 1, NULL, 0, NULL),
('MUI_DocumentFiling_selectVoucherOK', 'DocumentFiling_selectVoucherOK', '选定源单据', 1, NULL, 0, NULL),
('MUI_LogQuery_downloadfile', 'LogQuery_downloadfile', '下载上传的日志文件', 1, NULL, 0, NULL),
('MUI_MeetingPlan_getTimeRs', 'MeetingPlan_getTimeRs', '按开始/结束时间保存会议计划', 1, NULL, 0, NULL),
('MUI_Memo_saveEvent', 'Memo_saveEvent', '保存事件', 1, NULL, 0, NULL),
('MUI_Middle_mysub', 'Middle_mysub', 'mysub', 1, NULL, 0, NULL),
('MUI_PersonalFile_getEmpINfo', 'PersonalFile_getEmpINfo', '根据入职申请的身份证号生成员工信息', 1, NULL, 0, NULL),
('MUI_PersonalFile_initialList', 'PersonalFile_initialList', '查询列表数据', 1, NULL, 0, NULL),
('MUI_PersonalFile_searchData', 'PersonalFile_searchData', '查询列表数据', 1, NULL, 0, NULL),
('MUI_SuperSupply_saveContractProductLines', 'SuperSupply_saveContractProductLines', '选择的商品存入商品明细', 1, NULL, 0, NULL),
('MUI_TaskParticipant_implement', 'TaskParticipant_implement', '执行完成', 1, NULL, 0, NULL),
('MUI_TaskParticipant_hasten', 'TaskParticipant_hasten', '催办', 1, NULL, 0, NULL),
('MUI_TaskParticipant_process', 'TaskParticipant_process', 'process', 1, NULL, 0, NULL),
('MUI_WorkLog_createDidary', 'WorkLog_createDidary', 'createDidary', 1, NULL, 0, NULL),
('MUI_WorkPlan_fileDownload', 'WorkPlan_fileDownload', '文件下载', 1, 'MC_WorkPlanImplementLine', 0, NULL),
('MUI_TaskParticipant_fileDownload', 'TaskParticipant_fileDownload', '文件下载', 1, 'MC_WorkPlanImplementLine', 0, NULL);
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMUI) KEY (FOID) VALUES
('MUII_Announcement_queryInPage_page', 'page', 1, '页码', 'page', 7, 0, 0, 'MUI_Announcement_queryInPage'),
('MUII_AttendanceSet_clickNode_struId', 'struId', 1, '结构码', 'struId', 7, 0, 0, 'MUI_AttendanceSet_clickNode'),
('MUII_AssetsDisposal_saveLine_select_oids', 'select_oids', 1, '资产(oid, 逗号分隔)', 'select_oids', 7, 0, 0, 'MUI_AssetsDisposal_saveLine'),
('MUII_Claims_CategoryFresh_oids', 'oids', 1, '费用类别(oid, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_Claims_CategoryFresh'),
('MUII_Claims_CategoryFresh_objectvo', 'objectvo', 1, '类别(CostsTypeVO 公司费用科目, ProjectCostSubjectVO 项目费用科目)', 'objectvo', 7, 0, 0, 'MUI_Claims_CategoryFresh'),
('MUII_CostPay_CategoryFresh_oids', 'oids', 1, '费用类别(oid, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_CostPay_CategoryFresh'),
('MUII_CostPay_CategoryFresh_objectvo', 'objectvo', 1, '类别(CostsTypeVO 公司费用科目, ProjectCostSubjectVO 项目费用科目)', 'objectvo', 7, 0, 0, 'MUI_CostPay_CategoryFresh'),
('MUII_DocumentFiling_selectVoucherOK_srcMClassOid', 'srcMClassOid', 1, '源单据类型', 'srcMClassOid', 7, 0, 0, 'MUI_DocumentFiling_selectVoucherOK'),
('MUII_DocumentFiling_selectVoucherOK_srcVoucherOid', 'srcVoucherOid', 1, '源单据', 'srcVoucherOid', 7, 0, 0, 'MUI_DocumentFiling_selectVoucherOK'),
('MUII_LogQuery_downloadfile_file', 'file', 1, '文件名', 'file', 7, 0, 0, 'MUI_LogQuery_downloadfile'),
('MUII_MeetingPlan_getTimeRs_oprTime', 'oprTime', 1, '开始时间,结束时间(yyyy-mm-dd hh:mm:ss, 0 不变)', 'oprTime', 7, 0, 0, 'MUI_MeetingPlan_getTimeRs'),
('MUII_Memo_saveEvent_beginTime', 'beginTime', 1, '开始时间', 'beginTime', 7, 0, 0, 'MUI_Memo_saveEvent'),
('MUII_Memo_saveEvent_endTime', 'endTime', 1, '结束时间', 'endTime', 7, 0, 0, 'MUI_Memo_saveEvent'),
('MUII_Memo_saveEvent_delta', 'delta', 1, '天数差', 'delta', 7, 0, 0, 'MUI_Memo_saveEvent'),
('MUII_Memo_saveEvent_saveType', 'saveType', 1, 'saveType(resize: 只移结束日期)', 'saveType', 7, 0, 0, 'MUI_Memo_saveEvent'),
('MUII_Middle_mysub_fld_str', 'fld_str', 1, '第一栏(活动oid, 逗号分隔)', 'fld_str', 7, 0, 0, 'MUI_Middle_mysub'),
('MUII_Middle_mysub_fld_str2', 'fld_str2', 1, '第二栏(活动oid, 逗号分隔)', 'fld_str2', 7, 0, 0, 'MUI_Middle_mysub'),
('MUII_PersonalFile_getEmpINfo_cardId', 'cardId', 1, '身份证号', 'cardId', 7, 0, 0, 'MUI_PersonalFile_getEmpINfo'),
('MUII_PersonalFile_initialList_struId', 'struId', 1, '结构码', 'struId', 7, 0, 0, 'MUI_PersonalFile_initialList'),
('MUII_PersonalFile_initialList_relative', 'relative', 1, 'relative(company, department)', 'relative', 7, 0, 0, 'MUI_PersonalFile_initialList'),
('MUII_PersonalFile_searchData_currentPage', 'currentPage', 1, '页码', 'currentPage', 7, 0, 0, 'MUI_PersonalFile_searchData'),
('MUII_SuperSupply_saveContractProductLines_oids', 'oids', 1, '商品(oid, 逗号分隔)', 'oids', 7, 0, 0, 'MUI_SuperSupply_saveContractProductLines'),
('MUII_TaskParticipant_implement_property', 'property', 1, '明细(workPlanImplementLine, complete, supervision)', 'property', 7, 0, 0, 'MUI_TaskParticipant_implement'),
('MUII_TaskParticipant_hasten_property', 'property', 1, '明细(workPlanImplementLine, complete, supervision)', 'property', 7, 0, 0, 'MUI_TaskParticipant_hasten'),
('MUII_TaskParticipant_process_property', 'property', 1, '明细(workPlanImplementLine, complete, supervision)', 'property', 7, 0, 0, 'MUI_TaskParticipant_process'),
('MUII_WorkLog_createDidary_sdate', 'sdate', 1, '日期', 'sdate', 3, 0, 0, 'MUI_WorkLog_createDidary'),
('MUII_WorkLog_createDidary_staff', 'staff', 1, '记录人(oid)', 'staff', 7, 0, 0, 'MUI_WorkLog_createDidary');
MERGE INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN, FMUI) KEY (FOID) VALUES
('MAA_Addressbook_queryAll', 30, 0, 1, 1, 'MAC_queryAll', 'MUM_Addressbook', NULL),
('MAA_Announcement_showInfo', 30, 0, 1, 1, 'MAC_showInfo', 'MUM_Announcement', NULL),
('MAA_Announcement_querySel', 31, 0, 1, 1, 'MAC_querySel', 'MUM_Announcement', NULL),
('MAA_Announcement_queryTopSix', 32, 0, 1, 1, 'MAC_queryTopSix', 'MUM_Announcement', NULL),
('MAA_Announcement_showAnnoIndexInfo', 34, 0, 1, 1, 'MAC_showAnnoIndexInfo', 'MUM_Announcement', NULL),
('MAA_Announcement_queryInPage', 33, 0, 1, 1, 'MAC_queryInPage', 'MUM_Announcement', 'MUI_Announcement_queryInPage'),
('MAA_AnnouncementPublish_fabu', 30, 0, 1, 1, 'MAC_fabu', 'MUM_AnnouncementPublish', NULL),
('MAA_AnnouncementPublish_zhiding', 31, 0, 1, 1, 'MAC_zhiding', 'MUM_AnnouncementPublish', NULL),
('MAA_AssetsDisposal_saveAssetsDisposalLine', 30, 0, 1, 3, 'MAC_saveAssetsDisposalLine', 'MUM_AssetsDisposal', 'MUI_AssetsDisposal_saveLine'),
('MAA_AttendanceSet_clickNode', 30, 0, 1, 1, 'MAC_clickNode', 'MUM_AttendanceSet', 'MUI_AttendanceSet_clickNode'),
('MAA_CarRepair_freshCreate', 30, 0, 1, 2, 'MAC_freshCreate', 'MUM_CarRepair', NULL),
('MAA_Claims_freshCreate', 30, 0, 1, 2, 'MAC_freshCreate', 'MUM_Claims', NULL),
('MAA_Claims_CategoryFresh', 31, 0, 1, 2, 'MAC_CategoryFresh', 'MUM_Claims', 'MUI_Claims_CategoryFresh'),
('MAA_CostPay_CategoryFresh', 30, 0, 1, 2, 'MAC_CategoryFresh', 'MUM_CostPay', 'MUI_CostPay_CategoryFresh'),
('MAA_CostPay_changeSingle', 31, 0, 1, 2, 'MAC_changeSingle', 'MUM_CostPay', NULL),
('MAA_DocumentFiling_filingSave', 30, 0, 1, 2, 'MAC_filingSave', 'MUM_DocumentFiling', NULL),
('MAA_DocumentFiling_selectVoucherOK', 31, 0, 1, 2, 'MAC_selectVoucherOK', 'MUM_DocumentFiling', 'MUI_DocumentFiling_selectVoucherOK'),
('MAA_DocumentManager_queryAll', 30, 0, 1, 1, 'MAC_queryAll', 'MUM_DocumentManager', NULL),
('MAA_DocumentTemplate_queryAll', 30, 0, 1, 1, 'MAC_queryAll', 'MUM_DocumentTemplate', NULL),
('MAA_DraftDocument_getDoc', 30, 0, 1, 2, 'MAC_getDoc', 'MUM_DraftDocument', NULL),
('MAA_LogQuery_downloadfile', 30, 0, 1, 1, 'MAC_downloadfile', 'MUM_LogQuery', 'MUI_LogQuery_downloadfile'),
('MAA_ManagementReceipt_internalDocuments', 30, 0, 1, 1, 'MAC_internalDocuments', 'MUM_ManagementReceipt', NULL),
('MAA_MeetingPlan_getTimeRs', 30, 0, 1, 2, 'MAC_getTimeRs', 'MUM_MeetingPlan', 'MUI_MeetingPlan_getTimeRs'),
('MAA_Memo_saveEvent', 30, 0, 1, 1, 'MAC_saveEvent', 'MUM_Memo', 'MUI_Memo_saveEvent'),
('MAA_Middle_mysub', 30, 0, 1, 2, 'MAC_mysub', 'MUM_Middle', 'MUI_Middle_mysub'),
('MAA_NewPublish_fabu', 30, 0, 1, 1, 'MAC_fabu', 'MUM_NewPublish', NULL),
('MAA_NewPublish_zhiding', 31, 0, 1, 1, 'MAC_zhiding', 'MUM_NewPublish', NULL),
('MAA_NewPublish_queryAll', 32, 0, 1, 1, 'MAC_queryAll', 'MUM_NewPublish', NULL),
('MAA_OfficialRelease_Release', 30, 0, 1, 1, 'MAC_OfficialRelease_Release', 'MUM_OfficialRelease', NULL),
('MAA_OfficialRelease_noRelease', 31, 0, 1, 1, 'MAC_OfficialRelease_noRelease', 'MUM_OfficialRelease', NULL),
('MAA_PersonalApply_seeCurOtherWfAudit', 30, 0, 1, 1, 'MAC_seeCurOtherWfAudit', 'MUM_PersonalApply', NULL),
('MAA_PersonalFile_initialList', 30, 0, 1, 1, 'MAC_initialList', 'MUM_PersonalFile', 'MUI_PersonalFile_initialList'),
('MAA_PersonalFile_searchData', 31, 0, 1, 1, 'MAC_searchData', 'MUM_PersonalFile', 'MUI_PersonalFile_searchData'),
('MAA_PersonalFile_getEmpINfo', 32, 0, 1, 2, 'MAC_getEmpINfo', 'MUM_PersonalFile', 'MUI_PersonalFile_getEmpINfo'),
('MAA_PersonalQuery_setPic', 30, 0, 1, 1, 'MAC_setPic', 'MUM_PersonalQuery', NULL),
('MAA_ProblemFeedback_problemFeedback', 30, 0, 1, 1, 'MAC_problemFeedback', 'MUM_ProblemFeedback', NULL),
('MAA_SuperSupply_saveContractProductLines', 30, 0, 1, 2, 'MAC_saveContractProductLines', 'MUM_SuperSupply', 'MUI_SuperSupply_saveContractProductLines'),
('MAA_SupplyMnt_queryAll', 30, 0, 1, 1, 'MAC_queryAll', 'MUM_SupplyMnt', NULL),
('MAA_TaskParticipant_implement', 30, 0, 1, 1, 'MAC_implement', 'MUM_TaskParticipant', 'MUI_TaskParticipant_implement'),
('MAA_TaskParticipant_hasten', 31, 0, 1, 1, 'MAC_hasten', 'MUM_TaskParticipant', 'MUI_TaskParticipant_hasten'),
('MAA_TaskParticipant_process', 32, 0, 1, 1, 'MAC_process', 'MUM_TaskParticipant', 'MUI_TaskParticipant_process'),
('MAA_TraceBrand_querySel', 30, 0, 1, 1, 'MAC_querySel', 'MUM_TraceBrand', NULL),
('MAA_TraceBrandQuery_querySel', 30, 0, 1, 1, 'MAC_querySel', 'MUM_TraceBrandQuery', NULL),
('MAA_WorkLog_createDidary', 30, 0, 1, 1, 'MAC_createDidary', 'MUM_WorkLog', 'MUI_WorkLog_createDidary'),
('MAA_WorkLog_initialList', 31, 0, 1, 1, 'MAC_initialList', 'MUM_WorkLog', NULL),
('MAA_WorkLog_querySel', 32, 0, 1, 1, 'MAC_querySel', 'MUM_WorkLog', NULL),
('MAA_WorkPlan_prompt', 30, 0, 1, 1, 'MAC_prompt', 'MUM_WorkPlan', NULL),
('MAA_WorkPlan_workPlanFresh', 31, 0, 1, 2, 'MAC_workPlanFresh', 'MUM_WorkPlan', NULL),
('MAA_WorkPlan_fileDownload', 32, 0, 1, 3, 'MAC_fileDownload', 'MUM_WorkPlan', 'MUI_WorkPlan_fileDownload'),
('MAA_TaskParticipant_fileDownload', 33, 0, 1, 3, 'MAC_fileDownload', 'MUM_TaskParticipant', 'MUI_TaskParticipant_fileDownload');
-- field events: the code re-renders the form (mntInput or the screen's own form result) with what it fills from the field
-- changed; on an event-carrier UI of the screen (no class: the edit UI stays the class's own), a line's on the line UI
CREATE TEMPORARY TABLE FIELDEVENT (FACTION VARCHAR(60), FCODE VARCHAR(60), FFIELD VARCHAR(60), FITEM VARCHAR(40), FPROPERTY VARCHAR(100));
INSERT INTO FIELDEVENT VALUES
('Announcement', 'getTemp', 'noticeType', NULL, 'MPR_Announcement_noticeType'),
('Announcement', 'getDoc', 'noticeTemplate', NULL, 'MPR_Announcement_noticeTemplate'),
('AnnouncementPublish', 'getTime', 'issueDate', NULL, 'MPR_Announcement_issueDate'),
('AnnouncementPublish', 'getEndTime', 'endTime', NULL, 'MPR_Announcement_endTime'),
('AssetsDisposal', 'getRelateValue', 'assetsDisposal', NULL, 'MPR_AssetsDisposal_assetsDisposal'),
('AssetsDisposal', 'getRelateValue', 'newUsePeople', NULL, 'MPR_AssetsDisposal_newUsePeople'),
('BusinessWorkReview', 'getTemplate', 'relevanceTask', NULL, 'MPR_BusinessWorkReview_relevanceTask'),
('BusinessWorkReview', 'getChange', 'reviewTemplate', NULL, 'MPR_BusinessWorkReview_reviewTemplate'),
('CarAssignment', 'getRelateInfo', 'car', NULL, 'MPR_CarAssignment_car'),
('CarAssignment', 'getApplyPerson', 'applyID', NULL, 'MPR_CarAssignment_applyID'),
('CarInfo', 'getDriverDept', 'defaultDriver', NULL, 'MPR_CarsInfo_defaultDriver'),
('CarRepairApply', 'getRelateInfo', 'carID', NULL, 'MPR_CarRepairApply_carID'),
('CarRepairRecord', 'getApplyInfo', 'applyID', NULL, 'MPR_CarRepairRecord_applyID'),
('Claims', 'changeApply', 'apply', NULL, 'MPR_Claims_apply'),
('Claims', 'changeProject', 'project', NULL, 'MPR_Claims_project'),
('CostPay', 'changeApply', 'apply', NULL, 'MPR_CostPay_apply'),
('CostPay', 'changeProject', 'project', NULL, 'MPR_CostPay_project'),
('DraftDocument', 'changeTemplate', 'documentTemplate', NULL, 'MPR_DraftDocument_documentTemplate'),
('DraftDocument', 'getTemp', 'documentType', NULL, 'MPR_DraftDocument_documentType'),
('GeneralActivity', 'changeTemplate', 'generalActivityTemplate', 'MUII_GeneralActivity_template', 'MPR_GeneralActivity_generalActivityTemplate'),
('ManagementReceipt', 'changeTemplate', 'documentTemplate', NULL, 'MPR_DraftDocument_documentTemplate'),
('MeetingSummary', 'changeMeeingName', 'meetingName', NULL, 'MPR_MeetingSummary_meetingName'),
('NewPublish', 'getTime', 'published', NULL, 'MPR_NewMa_published'),
('NewPublish', 'getEndTime', 'withdrawTime', NULL, 'MPR_NewMa_withdrawTime'),
('OfficialRelease', 'changeTemplate', 'documentTemplate', NULL, 'MPR_DraftDocument_documentTemplate'),
('PatrolProblemFeedBack', 'changeParent', 'parent', NULL, 'MPR_PatrolProblemFeedBack_parent'),
('PersonalFile', 'getDep', 'department', NULL, 'MPR_Employee_department'),
('ProjectCostSubject', 'freshProject', 'project', NULL, 'MPR_ProjectCostSubject_project'),
('RefuelRecord', 'getRelateInfo', 'car', NULL, 'MPR_RefuelRecord_car'),
('SupplyIn', 'changeInUser', 'inUser', NULL, 'MPR_SupplyIn_inUser'),
('SupplyRelease', 'getDepartmentByPerson', 'supplyApplication', NULL, 'MPR_SupplyRelease_supplyApplication');
UPDATE FIELDEVENT SET FITEM = CONCAT('MUII_', FACTION, '_', FFIELD) WHERE FITEM IS NULL;
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID)
SELECT DISTINCT CONCAT('MUI_', FACTION, '_events'), CONCAT(FACTION, '_events'), CONCAT(FACTION, '_events'), 1, NULL, 0, CONCAT('MUM_', FACTION)
FROM FIELDEVENT WHERE FPROPERTY IS NOT NULL;
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMPROPERTY, FMUI) KEY (FOID)
SELECT FITEM, FFIELD, 1, FFIELD, CONCAT('oprValueObject.', FFIELD), 7, 0, 0, FPROPERTY, CONCAT('MUI_', FACTION, '_events')
FROM FIELDEVENT WHERE FPROPERTY IS NOT NULL;
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID)
SELECT DISTINCT CONCAT('MUE_', FACTION, '_', FCODE), FCODE, FCODE, 1 FROM FIELDEVENT;
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID)
SELECT CONCAT('MUER_', FACTION, '_', FCODE, '_', FFIELD), FITEM, CONCAT('MUE_', FACTION, '_', FCODE) FROM FIELDEVENT;
DROP TABLE FIELDEVENT;
-- the line's: SupplyIn's item picked in a receipt line (its line UI MUI_SupplyInLine holds the grid's sub-class item only)
MERGE INTO TMUI (FOID, FCODE, FNAME, FMUITYPECON, FMCLASS, FISMAINUI, FMUIMAIN) KEY (FOID) VALUES
('MUI_SupplyIn_supplyInLine_events', 'SupplyIn_supplyInLine_events', 'SupplyIn_supplyInLine_events', 2, 'MC_SupplyInLine', 0, 'MUM_SupplyIn');
MERGE INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FMUICOMPONENTTYPECON, FREADONLY, FDISABLED, FMPROPERTY, FMUI) KEY (FOID) VALUES
('MUII_SupplyIn_supplyInLine_supplyName', 'supplyName', 1, 'supplyName', 'oprDetailValueObject.supplyName', 7, 0, 0, 'MPR_SupplyInLine_supplyName',
'MUI_SupplyIn_supplyInLine_events');
MERGE INTO TMUIEVENT (FOID, FCODE, FNAME, FMUIEVENTTYPECON) KEY (FOID) VALUES ('MUE_SupplyIn_changeSupply', 'changeSupply', 'changeSupply', 1);
MERGE INTO TMUIITEMEVENTREL (FOID, FUIITEMOID, FUIEVENTOID) KEY (FOID) VALUES
('MUER_SupplyIn_changeSupply_supplyName', 'MUII_SupplyIn_supplyInLine_supplyName', 'MUE_SupplyIn_changeSupply');
-- the operations' parameters that take rows' oids get the generic picker of the class their code looks them up in (a
-- prompt box, 1, for one row, a list box, 14, for several); a line property fixed for its operation is posted by its button
UPDATE TMUIITEM SET FLABLE = '资产', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Assets' WHERE FOID = 'MUII_AssetsDisposal_saveLine_select_oids';
UPDATE TMUIITEM SET FLABLE = '费用类别', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_CostsType' WHERE FOID IN ('MUII_Claims_CategoryFresh_oids', 'MUII_CostPay_CategoryFresh_oids');
UPDATE TMUIITEM SET FLABLE = '商品', FMUICOMPONENTTYPECON = 14, FMQUERYSCHEME = 'MQS_Supply' WHERE FOID = 'MUII_SuperSupply_saveContractProductLines_oids';
UPDATE TMUIITEM SET FLABLE = '记录人', FMUICOMPONENTTYPECON = 1, FMQUERYSCHEME = 'MQS_Staff' WHERE FOID = 'MUII_WorkLog_createDidary_staff';
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_WorkPlan_complete' WHERE FOID IN ('MUII_TaskParticipant_implement_property',
'MUII_TaskParticipant_process_property');
UPDATE TMUIITEM SET FLABLE = '明细', FREADONLY = 1, FMPROPERTY = 'MPR_WorkPlan_supervision' WHERE FOID = 'MUII_TaskParticipant_hasten_property';
