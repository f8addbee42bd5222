-- Class metadata of 026_officesystem (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_officesystem', 'officesystem', 'officesystem', 'officesystem', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem', 'org.evlaren.officesystem', 'officesystem', '1021', 'MP_officesystem', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_assetsmanagement', 'org.evlaren.officesystem.assetsmanagement', 'assetsmanagement', '10210001', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_basedata', 'org.evlaren.officesystem.basedata', 'basedata', '10210002', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_businesssyn', 'org.evlaren.officesystem.businesssyn', 'businesssyn', '10210003', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_carsmanagement', 'org.evlaren.officesystem.carsmanagement', 'carsmanagement', '10210004', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_documentmanagement', 'org.evlaren.officesystem.documentmanagement', 'documentmanagement', '10210005', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_exchange', 'org.evlaren.officesystem.exchange', 'exchange', '10210006', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_financialservices', 'org.evlaren.officesystem.financialservices', 'financialservices', '10210007', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_forinstructionsmanagement', 'org.evlaren.officesystem.forinstructionsmanagement', 'forinstructionsmanagement', '10210008', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_generalactivitymanager', 'org.evlaren.officesystem.generalactivitymanager', 'generalactivitymanager', '10210009', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_home', 'org.evlaren.officesystem.home', 'home', '10210010', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_humanresource', 'org.evlaren.officesystem.humanresource', 'humanresource', '10210011', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_knowledgebase', 'org.evlaren.officesystem.knowledgebase', 'knowledgebase', '10210012', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_meetingmanagement', 'org.evlaren.officesystem.meetingmanagement', 'meetingmanagement', '10210013', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_pakpphdtb', 'org.evlaren.officesystem.pakpphdtb', 'pakpphdtb', '10210014', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_personaloffice', 'org.evlaren.officesystem.personaloffice', 'personaloffice', '10210015', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_publicinfo', 'org.evlaren.officesystem.publicinfo', 'publicinfo', '10210016', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_sealmanagement', 'org.evlaren.officesystem.sealmanagement', 'sealmanagement', '10210017', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_supplymanagement', 'org.evlaren.officesystem.supplymanagement', 'supplymanagement', '10210018', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_officesystem_utils', 'org.evlaren.officesystem.utils', 'utils', '10210019', 'MP_officesystem', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetsDisposalLine', 'AssetsDisposalLine', 'AssetsDisposalLine', 'org.evlaren.officesystem.assetsmanagement', 'TASSETSDISPOSALLINE', 'MK_org_evlaren_officesystem_assetsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetsDisposalLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_assets', 'assets', 'assets', 1, 0, 1, 0, 1, 'FASSETS', 0, 0, 'MR_AssetsDisposalLine_assets', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_assetsCode', 'assetsCode', 'assetsCode', 1, 0, 1, 0, 1, 'FASSETSCODE', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_assetsPrice', 'assetsPrice', 'assetsPrice', 1, 0, 1, 0, 1, 'FASSETSPRICE', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_dealPrice', 'dealPrice', 'dealPrice', 1, 0, 1, 0, 1, 'FDEALPRICE', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_discount', 'discount', 'discount', 1, 0, 1, 0, 1, 'FDISCOUNT', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_netWorth', 'netWorth', 'netWorth', 1, 0, 1, 0, 1, 'FNETWORTH', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_oldAcceptance', 'oldAcceptance', 'oldAcceptance', 1, 0, 1, 0, 1, 'FOLDACCEPTANCE', 0, 0, 'MR_AssetsDisposalLine_oldAcceptance', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_oldKeepPeople', 'oldKeepPeople', 'oldKeepPeople', 1, 0, 1, 0, 1, 'FOLDKEEPPEOPLE', 0, 0, 'MR_AssetsDisposalLine_oldKeepPeople', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_oldStorageLocation', 'oldStorageLocation', 'oldStorageLocation', 1, 0, 1, 0, 1, 'FOLDSTORAGELOCATION', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_oldUseDept', 'oldUseDept', 'oldUseDept', 1, 0, 1, 0, 1, 'FOLDUSEDEPT', 0, 0, 'MR_AssetsDisposalLine_oldUseDept', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_oldUsePeople', 'oldUsePeople', 'oldUsePeople', 1, 0, 1, 0, 1, 'FOLDUSEPEOPLE', 0, 0, 'MR_AssetsDisposalLine_oldUsePeople', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AssetsDisposalLine_parent', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetsDisposalLine_creator', 'MC_AssetsDisposalLine'),
('MPR_AssetsDisposalLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetsDisposalLine_company', 'MC_AssetsDisposalLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetsDisposal', 'AssetsDisposal', 'AssetsDisposal', 'org.evlaren.officesystem.assetsmanagement', 'TASSETSDISPOSAL', 'MK_org_evlaren_officesystem_assetsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetsDisposal_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_applicant', 'applicant', 'applicant', 1, 0, 1, 0, 1, 'FAPPLICANT', 0, 0, 'MR_AssetsDisposal_applicant', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_approvalPeople', 'approvalPeople', 'approvalPeople', 1, 0, 1, 0, 1, 'FAPPROVALPEOPLE', 0, 0, 'MR_AssetsDisposal_approvalPeople', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_assetsDisposal', 'assetsDisposal', 'assetsDisposal', 1, 0, 1, 0, 1, 'FASSETSDISPOSAL', 0, 0, 'MR_AssetsDisposal_assetsDisposal', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_assetsDisposalLine', 'assetsDisposalLine', 'assetsDisposalLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetsDisposal_assetsDisposalLine', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_assetsType', 'assetsType', 'assetsType', 1, 0, 1, 0, 1, 'FASSETSTYPE', 0, 0, 'MR_AssetsDisposal_assetsType', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AssetsDisposal_attachments', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_dealPrice', 'dealPrice', 'dealPrice', 1, 0, 1, 0, 1, 'FDEALPRICE', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_discount', 'discount', 'discount', 1, 0, 1, 0, 1, 'FDISCOUNT', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_AssetsDisposal_gestor', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_netWorth', 'netWorth', 'netWorth', 1, 0, 1, 0, 1, 'FNETWORTH', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_newAcceptance', 'newAcceptance', 'newAcceptance', 1, 0, 1, 0, 1, 'FNEWACCEPTANCE', 0, 0, 'MR_AssetsDisposal_newAcceptance', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_newDepartment', 'newDepartment', 'newDepartment', 1, 0, 1, 0, 1, 'FNEWDEPARTMENT', 0, 0, 'MR_AssetsDisposal_newDepartment', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_newSafekeepingPeople', 'newSafekeepingPeople', 'newSafekeepingPeople', 1, 0, 1, 0, 1, 'FNEWSAFEKEEPINGPEOPLE', 0, 0, 'MR_AssetsDisposal_newSafekeepingPeople', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_newStorageLocation', 'newStorageLocation', 'newStorageLocation', 1, 0, 1, 0, 1, 'FNEWSTORAGELOCATION', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_newUsePeople', 'newUsePeople', 'newUsePeople', 1, 0, 1, 0, 1, 'FNEWUSEPEOPLE', 0, 0, 'MR_AssetsDisposal_newUsePeople', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldAcceptance', 'oldAcceptance', 'oldAcceptance', 1, 0, 1, 0, 1, 'FOLDACCEPTANCE', 0, 0, 'MR_AssetsDisposal_oldAcceptance', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldKeepDept', 'oldKeepDept', 'oldKeepDept', 1, 0, 1, 0, 1, 'FOLDKEEPDEPT', 0, 0, 'MR_AssetsDisposal_oldKeepDept', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldKeepPeople', 'oldKeepPeople', 'oldKeepPeople', 1, 0, 1, 0, 1, 'FOLDKEEPPEOPLE', 0, 0, 'MR_AssetsDisposal_oldKeepPeople', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldStorageLocation', 'oldStorageLocation', 'oldStorageLocation', 1, 0, 1, 0, 1, 'FOLDSTORAGELOCATION', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldUseDept', 'oldUseDept', 'oldUseDept', 1, 0, 1, 0, 1, 'FOLDUSEDEPT', 0, 0, 'MR_AssetsDisposal_oldUseDept', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_oldUsePeople', 'oldUsePeople', 'oldUsePeople', 1, 0, 1, 0, 1, 'FOLDUSEPEOPLE', 0, 0, 'MR_AssetsDisposal_oldUsePeople', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_AssetsDisposal_product', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_useStatus', 'useStatus', 'useStatus', 1, 0, 1, 0, 1, 'FUSESTATUS', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetsDisposal_creator', 'MC_AssetsDisposal'),
('MPR_AssetsDisposal_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetsDisposal_company', 'MC_AssetsDisposal');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Assets', 'Assets', 'Assets', 'org.evlaren.officesystem.assetsmanagement', 'TASSETS', 'MK_org_evlaren_officesystem_assetsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Assets_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_acceptance', 'acceptance', 'acceptance', 1, 0, 1, 0, 1, 'FACCEPTANCE', 0, 0, 'MR_Assets_acceptance', 'MC_Assets'),
('MPR_Assets_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_assetImg', 'assetImg', 'assetImg', 1, 0, 1, 0, 1, 'FASSETIMG', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_assetSource', 'assetSource', 'assetSource', 1, 0, 1, 0, 1, 'FASSETSOURCE', 0, 0, 'MR_Assets_assetSource', 'MC_Assets'),
('MPR_Assets_assetsModel', 'assetsModel', 'assetsModel', 1, 0, 1, 0, 1, 'FASSETSMODEL', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_assetsPrice', 'assetsPrice', 'assetsPrice', 1, 0, 1, 0, 1, 'FASSETSPRICE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_assetsType', 'assetsType', 'assetsType', 1, 0, 1, 0, 1, 'FASSETSTYPE', 0, 0, 'MR_Assets_assetsType', 'MC_Assets'),
('MPR_Assets_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Assets_attachments', 'MC_Assets'),
('MPR_Assets_buyTime', 'buyTime', 'buyTime', 1, 0, 1, 0, 1, 'FBUYTIME', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_custodian', 'custodian', 'custodian', 1, 0, 1, 0, 1, 'FCUSTODIAN', 0, 0, 'MR_Assets_custodian', 'MC_Assets'),
('MPR_Assets_d_Attribution', 'd_Attribution', 'd_Attribution', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Assets_d_Attribution', 'MC_Assets'),
('MPR_Assets_dealPrice', 'dealPrice', 'dealPrice', 1, 0, 1, 0, 1, 'FDEALPRICE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_Assets_department', 'MC_Assets'),
('MPR_Assets_depreciablelife', 'depreciablelife', 'depreciablelife', 1, 0, 1, 0, 1, 'FDEPRECIABLELIFE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_depreciationType', 'depreciationType', 'depreciationType', 1, 0, 1, 0, 1, 'FDEPRECIATIONTYPE', 0, 0, 'MR_Assets_depreciationType', 'MC_Assets'),
('MPR_Assets_discount', 'discount', 'discount', 1, 0, 1, 0, 1, 'FDISCOUNT', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_leavePrice', 'leavePrice', 'leavePrice', 1, 0, 1, 0, 1, 'FLEAVEPRICE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_Assets_measureUnit', 'MC_Assets'),
('MPR_Assets_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_nowPrice', 'nowPrice', 'nowPrice', 1, 0, 1, 0, 1, 'FNOWPRICE', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Assets_project', 'MC_Assets'),
('MPR_Assets_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_storageLocation', 'storageLocation', 'storageLocation', 1, 0, 1, 0, 1, 'FSTORAGELOCATION', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_usePeople', 'usePeople', 'usePeople', 1, 0, 1, 0, 1, 'FUSEPEOPLE', 0, 0, 'MR_Assets_usePeople', 'MC_Assets'),
('MPR_Assets_useStatus', 'useStatus', 'useStatus', 1, 0, 1, 0, 1, 'FUSESTATUS', 0, 0, NULL, 'MC_Assets'),
('MPR_Assets_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Assets_creator', 'MC_Assets'),
('MPR_Assets_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Assets_company', 'MC_Assets');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_D_Attribution', 'D_Attribution', 'D_Attribution', 'org.evlaren.officesystem.assetsmanagement', 'TD_ATTRIBUTION', 'MK_org_evlaren_officesystem_assetsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_D_Attribution_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_depart', 'depart', 'depart', 1, 0, 1, 0, 1, 'FDEPART', 0, 0, 'MR_D_Attribution_depart', 'MC_D_Attribution'),
('MPR_D_Attribution_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_D_Attribution'),
('MPR_D_Attribution_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_D_Attribution_parent', 'MC_D_Attribution'),
('MPR_D_Attribution_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_D_Attribution_staff', 'MC_D_Attribution'),
('MPR_D_Attribution_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_D_Attribution_creator', 'MC_D_Attribution'),
('MPR_D_Attribution_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_D_Attribution_company', 'MC_D_Attribution');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DepreciationType', 'DepreciationType', 'DepreciationType', 'org.evlaren.officesystem.assetsmanagement', 'TDEPRECIATIONTYPE', 'MK_org_evlaren_officesystem_assetsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DepreciationType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DepreciationType'),
('MPR_DepreciationType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DepreciationType_creator', 'MC_DepreciationType'),
('MPR_DepreciationType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DepreciationType_company', 'MC_DepreciationType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AssetSource', 'AssetSource', 'AssetSource', 'org.evlaren.officesystem.basedata', 'TASSETSOURCE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AssetSource_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AssetSource'),
('MPR_AssetSource_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AssetSource_creator', 'MC_AssetSource'),
('MPR_AssetSource_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AssetSource_company', 'MC_AssetSource');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessType', 'BusinessType', 'BusinessType', 'org.evlaren.officesystem.basedata', 'TBUSINESSTYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessType'),
('MPR_BusinessType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessType_creator', 'MC_BusinessType'),
('MPR_BusinessType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessType_company', 'MC_BusinessType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CapitalType', 'CapitalType', 'CapitalType', 'org.evlaren.officesystem.basedata', 'TCAPITALTYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CapitalType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CapitalType'),
('MPR_CapitalType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CapitalType_creator', 'MC_CapitalType'),
('MPR_CapitalType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CapitalType_company', 'MC_CapitalType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DisposalType', 'DisposalType', 'DisposalType', 'org.evlaren.officesystem.basedata', 'TDISPOSALTYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DisposalType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DisposalType'),
('MPR_DisposalType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DisposalType_creator', 'MC_DisposalType'),
('MPR_DisposalType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DisposalType_company', 'MC_DisposalType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InStorageType', 'InStorageType', 'InStorageType', 'org.evlaren.officesystem.basedata', 'TINSTORAGETYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InStorageType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InStorageType'),
('MPR_InStorageType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InStorageType_creator', 'MC_InStorageType'),
('MPR_InStorageType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InStorageType_company', 'MC_InStorageType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OperationType', 'OperationType', 'OperationType', 'org.evlaren.officesystem.basedata', 'TOPERATIONTYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OperationType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_OperationType'),
('MPR_OperationType_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_OperationType_template', 'MC_OperationType'),
('MPR_OperationType_useDepartment', 'useDepartment', 'useDepartment', 1, 0, 1, 0, 1, 'FUSEDEPARTMENT', 0, 0, 'MR_OperationType_useDepartment', 'MC_OperationType'),
('MPR_OperationType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OperationType_creator', 'MC_OperationType'),
('MPR_OperationType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OperationType_company', 'MC_OperationType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OutStorageType', 'OutStorageType', 'OutStorageType', 'org.evlaren.officesystem.basedata', 'TOUTSTORAGETYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OutStorageType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OutStorageType'),
('MPR_OutStorageType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OutStorageType_creator', 'MC_OutStorageType'),
('MPR_OutStorageType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OutStorageType_company', 'MC_OutStorageType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceiveType', 'ReceiveType', 'ReceiveType', 'org.evlaren.officesystem.basedata', 'TRECEIVETYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceiveType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceiveType'),
('MPR_ReceiveType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceiveType_creator', 'MC_ReceiveType'),
('MPR_ReceiveType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceiveType_company', 'MC_ReceiveType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RepairType', 'RepairType', 'RepairType', 'org.evlaren.officesystem.basedata', 'TREPAIRTYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RepairType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RepairType'),
('MPR_RepairType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RepairType_creator', 'MC_RepairType'),
('MPR_RepairType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RepairType_company', 'MC_RepairType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TemplateType', 'TemplateType', 'TemplateType', 'org.evlaren.officesystem.basedata', 'TTEMPLATETYPE', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TemplateType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_TemplateType'),
('MPR_TemplateType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TemplateType_creator', 'MC_TemplateType'),
('MPR_TemplateType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TemplateType_company', 'MC_TemplateType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_UseStatus', 'UseStatus', 'UseStatus', 'org.evlaren.officesystem.basedata', 'TUSESTATUS', 'MK_org_evlaren_officesystem_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_UseStatus_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_UseStatus'),
('MPR_UseStatus_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_UseStatus_creator', 'MC_UseStatus'),
('MPR_UseStatus_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_UseStatus_company', 'MC_UseStatus');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ActualReviewMan', 'ActualReviewMan', 'ActualReviewMan', 'org.evlaren.officesystem.businesssyn', 'TACTUALREVIEWMAN', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ActualReviewMan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_actualMan', 'actualMan', 'actualMan', 1, 0, 1, 0, 1, 'FACTUALMAN', 0, 0, 'MR_ActualReviewMan_actualMan', 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ActualReviewMan_parent', 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ActualReviewMan_creator', 'MC_ActualReviewMan'),
('MPR_ActualReviewMan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ActualReviewMan_company', 'MC_ActualReviewMan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessWorkResultLine', 'BusinessWorkResultLine', 'BusinessWorkResultLine', 'org.evlaren.officesystem.businesssyn', 'TBUSINESSWORKRESULTLINE', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessWorkResultLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BusinessWorkResultLine_parent', 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_BusinessWorkResultLine_voucher', 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessWorkResultLine_creator', 'MC_BusinessWorkResultLine'),
('MPR_BusinessWorkResultLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessWorkResultLine_company', 'MC_BusinessWorkResultLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessWorkResult', 'BusinessWorkResult', 'BusinessWorkResult', 'org.evlaren.officesystem.businesssyn', 'TBUSINESSWORKRESULT', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessWorkResult_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkResult_attachments', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_businessName', 'businessName', 'businessName', 1, 0, 1, 0, 1, 'FBUSINESSNAME', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_businessType', 'businessType', 'businessType', 1, 0, 1, 0, 1, 'FBUSINESSTYPE', 0, 0, 'MR_BusinessWorkResult_businessType', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_businessWorkResultLine', 'businessWorkResultLine', 'businessWorkResultLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkResult_businessWorkResultLine', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_BusinessWorkResult_contract', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_BusinessWorkResult_developProcess', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BusinessWorkResult_gestor', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_handlingDate', 'handlingDate', 'handlingDate', 1, 0, 1, 0, 1, 'FHANDLINGDATE', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_partner', 'partner', 'partner', 1, 0, 1, 0, 1, 'FPARTNER', 0, 0, 'MR_BusinessWorkResult_partner', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BusinessWorkResult_project', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_responsibleDepartment', 'responsibleDepartment', 'responsibleDepartment', 1, 0, 1, 0, 1, 'FRESPONSIBLEDEPARTMENT', 0, 0, 'MR_BusinessWorkResult_responsibleDepartment', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_responsiblePeople', 'responsiblePeople', 'responsiblePeople', 1, 0, 1, 0, 1, 'FRESPONSIBLEPEOPLE', 0, 0, 'MR_BusinessWorkResult_responsiblePeople', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_review', 'review', 'review', 1, 0, 1, 0, 1, 'FREVIEW', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_reviewDate', 'reviewDate', 'reviewDate', 1, 0, 1, 0, 1, 'FREVIEWDATE', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_reviewMan', 'reviewMan', 'reviewMan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkResult_reviewMan', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_reviewResult', 'reviewResult', 'reviewResult', 1, 0, 1, 0, 1, 'FREVIEWRESULT', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_submitDate', 'submitDate', 'submitDate', 1, 0, 1, 0, 1, 'FSUBMITDATE', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_workExplain', 'workExplain', 'workExplain', 1, 0, 1, 0, 1, 'FWORKEXPLAIN', 0, 0, NULL, 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessWorkResult_creator', 'MC_BusinessWorkResult'),
('MPR_BusinessWorkResult_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessWorkResult_company', 'MC_BusinessWorkResult');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessWorkReviewLine', 'BusinessWorkReviewLine', 'BusinessWorkReviewLine', 'org.evlaren.officesystem.businesssyn', 'TBUSINESSWORKREVIEWLINE', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessWorkReviewLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BusinessWorkReviewLine_parent', 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_BusinessWorkReviewLine_voucher', 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessWorkReviewLine_creator', 'MC_BusinessWorkReviewLine'),
('MPR_BusinessWorkReviewLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessWorkReviewLine_company', 'MC_BusinessWorkReviewLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BusinessWorkReview', 'BusinessWorkReview', 'BusinessWorkReview', 'org.evlaren.officesystem.businesssyn', 'TBUSINESSWORKREVIEW', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessWorkReview_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_actualReviewMan', 'actualReviewMan', 'actualReviewMan', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkReview_actualReviewMan', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkReview_attachments', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_busResultOid', 'busResultOid', 'busResultOid', 1, 0, 1, 0, 1, 'FBUSRESULTOID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_businessWorkReviewLine', 'businessWorkReviewLine', 'businessWorkReviewLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkReview_businessWorkReviewLine', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_BusinessWorkReview_developProcess', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_externalReviewMan', 'externalReviewMan', 'externalReviewMan', 1, 0, 1, 0, 1, 'FEXTERNALREVIEWMAN', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BusinessWorkReview_gestor', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_handingDate', 'handingDate', 'handingDate', 1, 0, 1, 0, 1, 'FHANDINGDATE', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BusinessWorkReview_project', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_relevanceTask', 'relevanceTask', 'relevanceTask', 1, 0, 1, 0, 1, 'FRELEVANCETASK', 0, 0, 'MR_BusinessWorkReview_relevanceTask', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewAddress', 'reviewAddress', 'reviewAddress', 1, 0, 1, 0, 1, 'FREVIEWADDRESS', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewContent', 'reviewContent', 'reviewContent', 1, 0, 1, 0, 1, 'FREVIEWCONTENT', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewDate', 'reviewDate', 'reviewDate', 1, 0, 1, 0, 1, 'FREVIEWDATE', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewResult', 'reviewResult', 'reviewResult', 1, 0, 1, 0, 1, 'FREVIEWRESULT', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewTemplate', 'reviewTemplate', 'reviewTemplate', 1, 0, 1, 0, 1, 'FREVIEWTEMPLATE', 0, 0, 'MR_BusinessWorkReview_reviewTemplate', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_reviewType', 'reviewType', 'reviewType', 1, 0, 1, 0, 1, 'FREVIEWTYPE', 0, 0, 'MR_BusinessWorkReview_reviewType', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BusinessWorkReview_creator', 'MC_BusinessWorkReview'),
('MPR_BusinessWorkReview_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BusinessWorkReview_company', 'MC_BusinessWorkReview');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InspectionType', 'InspectionType', 'InspectionType', 'org.evlaren.officesystem.businesssyn', 'TINSPECTIONTYPE', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InspectionType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InspectionType'),
('MPR_InspectionType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InspectionType_creator', 'MC_InspectionType'),
('MPR_InspectionType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InspectionType_company', 'MC_InspectionType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PatrolProblemFeedBackLine', 'PatrolProblemFeedBackLine', 'PatrolProblemFeedBackLine', 'org.evlaren.officesystem.businesssyn', 'TPATROLPROBLEMFEEDBACKLINE', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PatrolProblemFeedBackLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PatrolProblemFeedBackLine_parent', 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_replyPerson', 'replyPerson', 'replyPerson', 1, 0, 1, 0, 1, 'FREPLYPERSON', 0, 0, 'MR_PatrolProblemFeedBackLine_replyPerson', 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_replyTo', 'replyTo', 'replyTo', 1, 0, 1, 0, 1, 'FREPLYTO', 0, 0, 'MR_PatrolProblemFeedBackLine_replyTo', 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PatrolProblemFeedBackLine_creator', 'MC_PatrolProblemFeedBackLine'),
('MPR_PatrolProblemFeedBackLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PatrolProblemFeedBackLine_company', 'MC_PatrolProblemFeedBackLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PatrolProblemFeedBack', 'PatrolProblemFeedBack', 'PatrolProblemFeedBack', 'org.evlaren.officesystem.businesssyn', 'TPATROLPROBLEMFEEDBACK', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PatrolProblemFeedBack_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PatrolProblemFeedBack_attachments', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_browseNumber', 'browseNumber', 'browseNumber', 1, 0, 1, 0, 1, 'FBROWSENUMBER', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_evaluationContent', 'evaluationContent', 'evaluationContent', 1, 0, 1, 0, 1, 'FEVALUATIONCONTENT', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_evaluationDate', 'evaluationDate', 'evaluationDate', 1, 0, 1, 0, 1, 'FEVALUATIONDATE', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_evaluationPerson', 'evaluationPerson', 'evaluationPerson', 1, 0, 1, 0, 1, 'FEVALUATIONPERSON', 0, 0, 'MR_PatrolProblemFeedBack_evaluationPerson', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_feedbackNumber', 'feedbackNumber', 'feedbackNumber', 1, 0, 1, 0, 1, 'FFEEDBACKNUMBER', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PatrolProblemFeedBack_gestor', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PatrolProblemFeedBack_parent', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_patrolProblemFeedBackLine', 'patrolProblemFeedBackLine', 'patrolProblemFeedBackLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PatrolProblemFeedBack_patrolProblemFeedBackLine', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_replyContent', 'replyContent', 'replyContent', 1, 0, 1, 0, 1, 'FREPLYCONTENT', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_replyDate', 'replyDate', 'replyDate', 1, 0, 1, 0, 1, 'FREPLYDATE', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_replyPerson', 'replyPerson', 'replyPerson', 1, 0, 1, 0, 1, 'FREPLYPERSON', 0, 0, 'MR_PatrolProblemFeedBack_replyPerson', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_taskStatus', 'taskStatus', 'taskStatus', 1, 0, 1, 0, 1, 'FTASKSTATUS', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PatrolProblemFeedBack_creator', 'MC_PatrolProblemFeedBack'),
('MPR_PatrolProblemFeedBack_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PatrolProblemFeedBack_company', 'MC_PatrolProblemFeedBack');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProblemFeedbackLineReply', 'ProblemFeedbackLineReply', 'ProblemFeedbackLineReply', 'org.evlaren.officesystem.businesssyn', 'TPROBLEMFEEDBACKLINEREPLY', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProblemFeedbackLineReply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProblemFeedbackLineReply_parent', 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_replyPerson', 'replyPerson', 'replyPerson', 1, 0, 1, 0, 1, 'FREPLYPERSON', 0, 0, 'MR_ProblemFeedbackLineReply_replyPerson', 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_replyTo', 'replyTo', 'replyTo', 1, 0, 1, 0, 1, 'FREPLYTO', 0, 0, 'MR_ProblemFeedbackLineReply_replyTo', 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProblemFeedbackLineReply_creator', 'MC_ProblemFeedbackLineReply'),
('MPR_ProblemFeedbackLineReply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProblemFeedbackLineReply_company', 'MC_ProblemFeedbackLineReply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProblemFeedbackLine', 'ProblemFeedbackLine', 'ProblemFeedbackLine', 'org.evlaren.officesystem.businesssyn', 'TPROBLEMFEEDBACKLINE', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProblemFeedbackLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_browseNumber', 'browseNumber', 'browseNumber', 1, 0, 1, 0, 1, 'FBROWSENUMBER', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_evaluationContent', 'evaluationContent', 'evaluationContent', 1, 0, 1, 0, 1, 'FEVALUATIONCONTENT', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_evaluationDate', 'evaluationDate', 'evaluationDate', 1, 0, 1, 0, 1, 'FEVALUATIONDATE', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_evaluationPerson', 'evaluationPerson', 'evaluationPerson', 1, 0, 1, 0, 1, 'FEVALUATIONPERSON', 0, 0, 'MR_ProblemFeedbackLine_evaluationPerson', 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_feedbackNumber', 'feedbackNumber', 'feedbackNumber', 1, 0, 1, 0, 1, 'FFEEDBACKNUMBER', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProblemFeedbackLine_parent', 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_problemFeedbackLineReply', 'problemFeedbackLineReply', 'problemFeedbackLineReply', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedbackLine_problemFeedbackLineReply', 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_replyContent', 'replyContent', 'replyContent', 1, 0, 1, 0, 1, 'FREPLYCONTENT', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_replyDate', 'replyDate', 'replyDate', 1, 0, 1, 0, 1, 'FREPLYDATE', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_replyPerson', 'replyPerson', 'replyPerson', 1, 0, 1, 0, 1, 'FREPLYPERSON', 0, 0, 'MR_ProblemFeedbackLine_replyPerson', 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_taskStatus', 'taskStatus', 'taskStatus', 1, 0, 1, 0, 1, 'FTASKSTATUS', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProblemFeedbackLine_creator', 'MC_ProblemFeedbackLine'),
('MPR_ProblemFeedbackLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProblemFeedbackLine_company', 'MC_ProblemFeedbackLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProblemFeedback', 'ProblemFeedback', 'ProblemFeedback', 'org.evlaren.officesystem.businesssyn', 'TPROBLEMFEEDBACK', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProblemFeedback_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedback_attachments', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_browseNumber', 'browseNumber', 'browseNumber', 1, 0, 1, 0, 1, 'FBROWSENUMBER', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_buckleNumeric', 'buckleNumeric', 'buckleNumeric', 1, 0, 1, 0, 1, 'FBUCKLENUMERIC', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_ccPerson', 'ccPerson', 'ccPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedback_ccPerson', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_checkPerson', 'checkPerson', 'checkPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedback_checkPerson', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_completionDate', 'completionDate', 'completionDate', 1, 0, 1, 0, 1, 'FCOMPLETIONDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_constructionUnit', 'constructionUnit', 'constructionUnit', 1, 0, 1, 0, 1, 'FCONSTRUCTIONUNIT', 0, 0, 'MR_ProblemFeedback_constructionUnit', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_contactNumber', 'contactNumber', 'contactNumber', 1, 0, 1, 0, 1, 'FCONTACTNUMBER', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_contactPerson', 'contactPerson', 'contactPerson', 1, 0, 1, 0, 1, 'FCONTACTPERSON', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_contentRemark', 'contentRemark', 'contentRemark', 1, 0, 1, 0, 1, 'FCONTENTREMARK', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ProblemFeedback_department', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_difference', 'difference', 'difference', 1, 0, 1, 0, 1, 'FDIFFERENCE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_evaluationContent', 'evaluationContent', 'evaluationContent', 1, 0, 1, 0, 1, 'FEVALUATIONCONTENT', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_evaluationRate', 'evaluationRate', 'evaluationRate', 1, 0, 1, 0, 1, 'FEVALUATIONRATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_feedbackNumber', 'feedbackNumber', 'feedbackNumber', 1, 0, 1, 0, 1, 'FFEEDBACKNUMBER', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProblemFeedback_gestor', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_inspectionEndDate', 'inspectionEndDate', 'inspectionEndDate', 1, 0, 1, 0, 1, 'FINSPECTIONENDDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_inspectionName', 'inspectionName', 'inspectionName', 1, 0, 1, 0, 1, 'FINSPECTIONNAME', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_inspectionStartDate', 'inspectionStartDate', 'inspectionStartDate', 1, 0, 1, 0, 1, 'FINSPECTIONSTARTDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_inspectionType', 'inspectionType', 'inspectionType', 1, 0, 1, 0, 1, 'FINSPECTIONTYPE', 0, 0, 'MR_ProblemFeedback_inspectionType', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_meetingPlanType', 'meetingPlanType', 'meetingPlanType', 1, 0, 1, 0, 1, 'FMEETINGPLANTYPE', 0, 0, 'MR_ProblemFeedback_meetingPlanType', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_pictureAttachment', 'pictureAttachment', 'pictureAttachment', 1, 0, 1, 0, 1, 'FPICTUREATTACHMENT', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_problemFeedbackLine', 'problemFeedbackLine', 'problemFeedbackLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedback_problemFeedbackLine', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProblemFeedback_project', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_rectificationType', 'rectificationType', 'rectificationType', 1, 0, 1, 0, 1, 'FRECTIFICATIONTYPE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_rectificationUnit', 'rectificationUnit', 'rectificationUnit', 1, 0, 1, 0, 1, 'FRECTIFICATIONUNIT', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_releaseDate', 'releaseDate', 'releaseDate', 1, 0, 1, 0, 1, 'FRELEASEDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_releasePerson', 'releasePerson', 'releasePerson', 1, 0, 1, 0, 1, 'FRELEASEPERSON', 0, 0, 'MR_ProblemFeedback_releasePerson', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_responsePeople', 'responsePeople', 'responsePeople', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProblemFeedback_responsePeople', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_responsePeopleStr', 'responsePeopleStr', 'responsePeopleStr', 1, 0, 1, 0, 1, 'FRESPONSEPEOPLESTR', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_taskStatus', 'taskStatus', 'taskStatus', 1, 0, 1, 0, 1, 'FTASKSTATUS', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProblemFeedback_creator', 'MC_ProblemFeedback'),
('MPR_ProblemFeedback_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProblemFeedback_company', 'MC_ProblemFeedback');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReviewMan', 'ReviewMan', 'ReviewMan', 'org.evlaren.officesystem.businesssyn', 'TREVIEWMAN', 'MK_org_evlaren_officesystem_businesssyn', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReviewMan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReviewMan_parent', 'MC_ReviewMan'),
('MPR_ReviewMan_reviewMan', 'reviewMan', 'reviewMan', 1, 0, 1, 0, 1, 'FREVIEWMAN', 0, 0, 'MR_ReviewMan_reviewMan', 'MC_ReviewMan'),
('MPR_ReviewMan_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ReviewMan'),
('MPR_ReviewMan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReviewMan_creator', 'MC_ReviewMan'),
('MPR_ReviewMan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReviewMan_company', 'MC_ReviewMan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkItemTemplateType', 'WorkItemTemplateType', 'WorkItemTemplateType', 'org.evlaren.officesystem.businesssyn', 'TWORKITEMTEMPLATETYPE', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkItemTemplateType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkItemTemplateType_creator', 'MC_WorkItemTemplateType'),
('MPR_WorkItemTemplateType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkItemTemplateType_company', 'MC_WorkItemTemplateType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkItemTemplate', 'WorkItemTemplate', 'WorkItemTemplate', 'org.evlaren.officesystem.businesssyn', 'TWORKITEMTEMPLATE', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkItemTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkItemTemplate_attachments', 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_customWorkFlowType', 'customWorkFlowType', 'customWorkFlowType', 1, 0, 1, 0, 1, 'FCUSTOMWORKFLOWTYPE', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_menu', 'menu', 'menu', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkItemTemplate_menu', 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_templateType', 'templateType', 'templateType', 1, 0, 1, 0, 1, 'FTEMPLATETYPE', 0, 0, 'MR_WorkItemTemplate_templateType', 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_wfCustomParticipatorTemplate', 'wfCustomParticipatorTemplate', 'wfCustomParticipatorTemplate', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkItemTemplate_wfCustomParticipatorTemplate', 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_wfType', 'wfType', 'wfType', 1, 0, 1, 0, 1, 'FWFTYPE', 0, 0, NULL, 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkItemTemplate_creator', 'MC_WorkItemTemplate'),
('MPR_WorkItemTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkItemTemplate_company', 'MC_WorkItemTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkItem', 'WorkItem', 'WorkItem', 'org.evlaren.officesystem.businesssyn', 'TWORKITEM', 'MK_org_evlaren_officesystem_businesssyn', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkItem_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkItem_attachments', 'MC_WorkItem'),
('MPR_WorkItem_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_customWorkFlowType', 'customWorkFlowType', 'customWorkFlowType', 1, 0, 1, 0, 1, 'FCUSTOMWORKFLOWTYPE', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_WorkItem_developProcess', 'MC_WorkItem'),
('MPR_WorkItem_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WorkItem_gestor', 'MC_WorkItem'),
('MPR_WorkItem_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_important', 'important', 'important', 1, 0, 1, 0, 1, 'FIMPORTANT', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_nodeCode', 'nodeCode', 'nodeCode', 1, 0, 1, 0, 1, 'FNODECODE', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_WorkItem_project', 'MC_WorkItem'),
('MPR_WorkItem_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_WorkItem_template', 'MC_WorkItem'),
('MPR_WorkItem_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_wfCustomParticipator', 'wfCustomParticipator', 'wfCustomParticipator', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkItem_wfCustomParticipator', 'MC_WorkItem'),
('MPR_WorkItem_wfType', 'wfType', 'wfType', 1, 0, 1, 0, 1, 'FWFTYPE', 0, 0, NULL, 'MC_WorkItem'),
('MPR_WorkItem_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkItem_creator', 'MC_WorkItem'),
('MPR_WorkItem_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkItem_company', 'MC_WorkItem');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarApply', 'CarApply', 'CarApply', 'org.evlaren.officesystem.carsmanagement', 'TCARAPPLY', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_CarApply_applyMan', 'MC_CarApply'),
('MPR_CarApply_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_CarApply_applyPerson', 'MC_CarApply'),
('MPR_CarApply_assignCarStatus', 'assignCarStatus', 'assignCarStatus', 1, 0, 1, 0, 1, 'FASSIGNCARSTATUS', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarApply_attachments', 'MC_CarApply'),
('MPR_CarApply_belongDept', 'belongDept', 'belongDept', 1, 0, 1, 0, 1, 'FBELONGDEPT', 0, 0, 'MR_CarApply_belongDept', 'MC_CarApply'),
('MPR_CarApply_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_CarApply_department', 'MC_CarApply'),
('MPR_CarApply_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CarApply_gestor', 'MC_CarApply'),
('MPR_CarApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CarApply_project', 'MC_CarApply'),
('MPR_CarApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CarApply'),
('MPR_CarApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarApply_creator', 'MC_CarApply'),
('MPR_CarApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarApply_company', 'MC_CarApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarAssignment', 'CarAssignment', 'CarAssignment', 'org.evlaren.officesystem.carsmanagement', 'TCARASSIGNMENT', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarAssignment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_actualDate', 'actualDate', 'actualDate', 1, 0, 1, 0, 1, 'FACTUALDATE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_actualDriver', 'actualDriver', 'actualDriver', 1, 0, 1, 0, 1, 'FACTUALDRIVER', 0, 0, 'MR_CarAssignment_actualDriver', 'MC_CarAssignment'),
('MPR_CarAssignment_applyDept', 'applyDept', 'applyDept', 1, 0, 1, 0, 1, 'FAPPLYDEPT', 0, 0, 'MR_CarAssignment_applyDept', 'MC_CarAssignment'),
('MPR_CarAssignment_applyID', 'applyID', 'applyID', 1, 0, 1, 0, 1, 'FAPPLYID', 0, 0, 'MR_CarAssignment_applyID', 'MC_CarAssignment'),
('MPR_CarAssignment_applyPerson', 'applyPerson', 'applyPerson', 1, 0, 1, 0, 1, 'FAPPLYPERSON', 0, 0, 'MR_CarAssignment_applyPerson', 'MC_CarAssignment'),
('MPR_CarAssignment_assignmentComment', 'assignmentComment', 'assignmentComment', 1, 0, 1, 0, 1, 'FASSIGNMENTCOMMENT', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_assignmentDate', 'assignmentDate', 'assignmentDate', 1, 0, 1, 0, 1, 'FASSIGNMENTDATE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_assignmentPerson', 'assignmentPerson', 'assignmentPerson', 1, 0, 1, 0, 1, 'FASSIGNMENTPERSON', 0, 0, 'MR_CarAssignment_assignmentPerson', 'MC_CarAssignment'),
('MPR_CarAssignment_car', 'car', 'car', 1, 0, 1, 0, 1, 'FCAR', 0, 0, 'MR_CarAssignment_car', 'MC_CarAssignment'),
('MPR_CarAssignment_driver', 'driver', 'driver', 1, 0, 1, 0, 1, 'FDRIVER', 0, 0, 'MR_CarAssignment_driver', 'MC_CarAssignment'),
('MPR_CarAssignment_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CarAssignment_gestor', 'MC_CarAssignment'),
('MPR_CarAssignment_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_handlerDate', 'handlerDate', 'handlerDate', 1, 0, 1, 0, 1, 'FHANDLERDATE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_initMileage', 'initMileage', 'initMileage', 1, 0, 1, 0, 1, 'FINITMILEAGE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_miles', 'miles', 'miles', 1, 0, 1, 0, 1, 'FMILES', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_returnMileage', 'returnMileage', 'returnMileage', 1, 0, 1, 0, 1, 'FRETURNMILEAGE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_useRemark', 'useRemark', 'useRemark', 1, 0, 1, 0, 1, 'FUSEREMARK', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CarAssignment'),
('MPR_CarAssignment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarAssignment_creator', 'MC_CarAssignment'),
('MPR_CarAssignment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarAssignment_company', 'MC_CarAssignment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarRepairApply', 'CarRepairApply', 'CarRepairApply', 'org.evlaren.officesystem.carsmanagement', 'TCARREPAIRAPPLY', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarRepairApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarRepairApply_attachments', 'MC_CarRepairApply'),
('MPR_CarRepairApply_carID', 'carID', 'carID', 1, 0, 1, 0, 1, 'FCARID', 0, 0, 'MR_CarRepairApply_carID', 'MC_CarRepairApply'),
('MPR_CarRepairApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CarRepairApply_gestor', 'MC_CarRepairApply'),
('MPR_CarRepairApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_mileage', 'mileage', 'mileage', 1, 0, 1, 0, 1, 'FMILEAGE', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CarRepairApply_project', 'MC_CarRepairApply'),
('MPR_CarRepairApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_repairCompany', 'repairCompany', 'repairCompany', 1, 0, 1, 0, 1, 'FREPAIRCOMPANY', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_sendUserID', 'sendUserID', 'sendUserID', 1, 0, 1, 0, 1, 'FSENDUSERID', 0, 0, 'MR_CarRepairApply_sendUserID', 'MC_CarRepairApply'),
('MPR_CarRepairApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_voucherCreater', 'voucherCreater', 'voucherCreater', 1, 0, 1, 0, 1, 'FVOUCHERCREATER', 0, 0, 'MR_CarRepairApply_voucherCreater', 'MC_CarRepairApply'),
('MPR_CarRepairApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CarRepairApply'),
('MPR_CarRepairApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarRepairApply_creator', 'MC_CarRepairApply'),
('MPR_CarRepairApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarRepairApply_company', 'MC_CarRepairApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarRepairLine', 'CarRepairLine', 'CarRepairLine', 'org.evlaren.officesystem.carsmanagement', 'TCARREPAIRLINE', 'MK_org_evlaren_officesystem_carsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarRepairLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_carType', 'carType', 'carType', 1, 0, 1, 0, 1, 'FCARTYPE', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_expenses', 'expenses', 'expenses', 1, 0, 1, 0, 1, 'FEXPENSES', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_isInsure', 'isInsure', 'isInsure', 1, 0, 1, 0, 1, 'FISINSURE', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CarRepairLine_parent', 'MC_CarRepairLine'),
('MPR_CarRepairLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CarRepairLine'),
('MPR_CarRepairLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarRepairLine_creator', 'MC_CarRepairLine'),
('MPR_CarRepairLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarRepairLine_company', 'MC_CarRepairLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarRepairRecordLine', 'CarRepairRecordLine', 'CarRepairRecordLine', 'org.evlaren.officesystem.carsmanagement', 'TCARREPAIRRECORDLINE', 'MK_org_evlaren_officesystem_carsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarRepairRecordLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_isEnsure', 'isEnsure', 'isEnsure', 1, 0, 1, 0, 1, 'FISENSURE', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CarRepairRecordLine_parent', 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_projectContent', 'projectContent', 'projectContent', 1, 0, 1, 0, 1, 'FPROJECTCONTENT', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_repairType', 'repairType', 'repairType', 1, 0, 1, 0, 1, 'FREPAIRTYPE', 0, 0, 'MR_CarRepairRecordLine_repairType', 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarRepairRecordLine_creator', 'MC_CarRepairRecordLine'),
('MPR_CarRepairRecordLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarRepairRecordLine_company', 'MC_CarRepairRecordLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarRepairRecord', 'CarRepairRecord', 'CarRepairRecord', 'org.evlaren.officesystem.carsmanagement', 'TCARREPAIRRECORD', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarRepairRecord_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_applyID', 'applyID', 'applyID', 1, 0, 1, 0, 1, 'FAPPLYID', 0, 0, 'MR_CarRepairRecord_applyID', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarRepairRecord_attachments', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_carID', 'carID', 'carID', 1, 0, 1, 0, 1, 'FCARID', 0, 0, 'MR_CarRepairRecord_carID', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_carRepairRecordLine', 'carRepairRecordLine', 'carRepairRecordLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarRepairRecord_carRepairRecordLine', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_endMileage', 'endMileage', 'endMileage', 1, 0, 1, 0, 1, 'FENDMILEAGE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_fetchDate', 'fetchDate', 'fetchDate', 1, 0, 1, 0, 1, 'FFETCHDATE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_fetchPerson', 'fetchPerson', 'fetchPerson', 1, 0, 1, 0, 1, 'FFETCHPERSON', 0, 0, 'MR_CarRepairRecord_fetchPerson', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CarRepairRecord_gestor', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_repairCompany', 'repairCompany', 'repairCompany', 1, 0, 1, 0, 1, 'FREPAIRCOMPANY', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_sendDate', 'sendDate', 'sendDate', 1, 0, 1, 0, 1, 'FSENDDATE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_sendUserID', 'sendUserID', 'sendUserID', 1, 0, 1, 0, 1, 'FSENDUSERID', 0, 0, 'MR_CarRepairRecord_sendUserID', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_startMileage', 'startMileage', 'startMileage', 1, 0, 1, 0, 1, 'FSTARTMILEAGE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_unEnsureFund', 'unEnsureFund', 'unEnsureFund', 1, 0, 1, 0, 1, 'FUNENSUREFUND', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarRepairRecord_creator', 'MC_CarRepairRecord'),
('MPR_CarRepairRecord_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarRepairRecord_company', 'MC_CarRepairRecord');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarRepair', 'CarRepair', 'CarRepair', 'org.evlaren.officesystem.carsmanagement', 'TCARREPAIR', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarRepair_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarRepair_attachments', 'MC_CarRepair'),
('MPR_CarRepair_car', 'car', 'car', 1, 0, 1, 0, 1, 'FCAR', 0, 0, 'MR_CarRepair_car', 'MC_CarRepair'),
('MPR_CarRepair_carRepairLine', 'carRepairLine', 'carRepairLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CarRepair_carRepairLine', 'MC_CarRepair'),
('MPR_CarRepair_driver', 'driver', 'driver', 1, 0, 1, 0, 1, 'FDRIVER', 0, 0, 'MR_CarRepair_driver', 'MC_CarRepair'),
('MPR_CarRepair_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CarRepair_gestor', 'MC_CarRepair'),
('MPR_CarRepair_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_proposer', 'proposer', 'proposer', 1, 0, 1, 0, 1, 'FPROPOSER', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_repairFactory', 'repairFactory', 'repairFactory', 1, 0, 1, 0, 1, 'FREPAIRFACTORY', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_totalExpenses', 'totalExpenses', 'totalExpenses', 1, 0, 1, 0, 1, 'FTOTALEXPENSES', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CarRepair'),
('MPR_CarRepair_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarRepair_creator', 'MC_CarRepair'),
('MPR_CarRepair_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarRepair_company', 'MC_CarRepair');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarType', 'CarType', 'CarType', 'org.evlaren.officesystem.carsmanagement', 'TCARTYPE', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarType'),
('MPR_CarType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarType_creator', 'MC_CarType'),
('MPR_CarType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarType_company', 'MC_CarType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CarsInfo', 'CarsInfo', 'CarsInfo', 'org.evlaren.officesystem.carsmanagement', 'TCARSINFO', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CarsInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_assetId', 'assetId', 'assetId', 1, 0, 1, 0, 1, 'FASSETID', 0, 0, 'MR_CarsInfo_assetId', 'MC_CarsInfo'),
('MPR_CarsInfo_cabFly', 'cabFly', 'cabFly', 1, 0, 1, 0, 1, 'FCABFLY', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carAddress', 'carAddress', 'carAddress', 1, 0, 1, 0, 1, 'FCARADDRESS', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carFrameNO', 'carFrameNO', 'carFrameNO', 1, 0, 1, 0, 1, 'FCARFRAMENO', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carNumber', 'carNumber', 'carNumber', 1, 0, 1, 0, 1, 'FCARNUMBER', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carOwner', 'carOwner', 'carOwner', 1, 0, 1, 0, 1, 'FCAROWNER', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carStatus', 'carStatus', 'carStatus', 1, 0, 1, 0, 1, 'FCARSTATUS', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_carType', 'carType', 'carType', 1, 0, 1, 0, 1, 'FCARTYPE', 0, 0, 'MR_CarsInfo_carType', 'MC_CarsInfo'),
('MPR_CarsInfo_carTypeModel', 'carTypeModel', 'carTypeModel', 1, 0, 1, 0, 1, 'FCARTYPEMODEL', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_checkTime', 'checkTime', 'checkTime', 1, 0, 1, 0, 1, 'FCHECKTIME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_costTime', 'costTime', 'costTime', 1, 0, 1, 0, 1, 'FCOSTTIME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_defaultDriver', 'defaultDriver', 'defaultDriver', 1, 0, 1, 0, 1, 'FDEFAULTDRIVER', 0, 0, 'MR_CarsInfo_defaultDriver', 'MC_CarsInfo'),
('MPR_CarsInfo_drivingRegist', 'drivingRegist', 'drivingRegist', 1, 0, 1, 0, 1, 'FDRIVINGREGIST', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_drivingissuance', 'drivingissuance', 'drivingissuance', 1, 0, 1, 0, 1, 'FDRIVINGISSUANCE', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_engineNO', 'engineNO', 'engineNO', 1, 0, 1, 0, 1, 'FENGINENO', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_insureTime', 'insureTime', 'insureTime', 1, 0, 1, 0, 1, 'FINSURETIME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_mileage', 'mileage', 'mileage', 1, 0, 1, 0, 1, 'FMILEAGE', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_nuclearCapacity', 'nuclearCapacity', 'nuclearCapacity', 1, 0, 1, 0, 1, 'FNUCLEARCAPACITY', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_ratifiedWeight', 'ratifiedWeight', 'ratifiedWeight', 1, 0, 1, 0, 1, 'FRATIFIEDWEIGHT', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_travelTaxAmount', 'travelTaxAmount', 'travelTaxAmount', 1, 0, 1, 0, 1, 'FTRAVELTAXAMOUNT', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_useDep', 'useDep', 'useDep', 1, 0, 1, 0, 1, 'FUSEDEP', 0, 0, 'MR_CarsInfo_useDep', 'MC_CarsInfo'),
('MPR_CarsInfo_weight', 'weight', 'weight', 1, 0, 1, 0, 1, 'FWEIGHT', 0, 0, NULL, 'MC_CarsInfo'),
('MPR_CarsInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CarsInfo_creator', 'MC_CarsInfo'),
('MPR_CarsInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CarsInfo_company', 'MC_CarsInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DriverInfo', 'DriverInfo', 'DriverInfo', 'org.evlaren.officesystem.carsmanagement', 'TDRIVERINFO', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DriverInfo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_allowCar', 'allowCar', 'allowCar', 1, 0, 1, 0, 1, 'FALLOWCAR', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_certNumber', 'certNumber', 'certNumber', 1, 0, 1, 0, 1, 'FCERTNUMBER', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_driverName', 'driverName', 'driverName', 1, 0, 1, 0, 1, 'FDRIVERNAME', 0, 0, 'MR_DriverInfo_driverName', 'MC_DriverInfo'),
('MPR_DriverInfo_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_inpectTime', 'inpectTime', 'inpectTime', 1, 0, 1, 0, 1, 'FINPECTTIME', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_onDate', 'onDate', 'onDate', 1, 0, 1, 0, 1, 'FONDATE', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DriverInfo'),
('MPR_DriverInfo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DriverInfo_creator', 'MC_DriverInfo'),
('MPR_DriverInfo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DriverInfo_company', 'MC_DriverInfo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_RefuelRecord', 'RefuelRecord', 'RefuelRecord', 'org.evlaren.officesystem.carsmanagement', 'TREFUELRECORD', 'MK_org_evlaren_officesystem_carsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_RefuelRecord_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_allMoney', 'allMoney', 'allMoney', 1, 0, 1, 0, 1, 'FALLMONEY', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_allQuantity', 'allQuantity', 'allQuantity', 1, 0, 1, 0, 1, 'FALLQUANTITY', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_car', 'car', 'car', 1, 0, 1, 0, 1, 'FCAR', 0, 0, 'MR_RefuelRecord_car', 'MC_RefuelRecord'),
('MPR_RefuelRecord_driver', 'driver', 'driver', 1, 0, 1, 0, 1, 'FDRIVER', 0, 0, 'MR_RefuelRecord_driver', 'MC_RefuelRecord'),
('MPR_RefuelRecord_endMileage', 'endMileage', 'endMileage', 1, 0, 1, 0, 1, 'FENDMILEAGE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_RefuelRecord_gestor', 'MC_RefuelRecord'),
('MPR_RefuelRecord_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_quantity', 'quantity', 'quantity', 1, 0, 1, 0, 1, 'FQUANTITY', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_recordPerson', 'recordPerson', 'recordPerson', 1, 0, 1, 0, 1, 'FRECORDPERSON', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_refuelCard', 'refuelCard', 'refuelCard', 1, 0, 1, 0, 1, 'FREFUELCARD', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_refuelDate', 'refuelDate', 'refuelDate', 1, 0, 1, 0, 1, 'FREFUELDATE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_startMileage', 'startMileage', 'startMileage', 1, 0, 1, 0, 1, 'FSTARTMILEAGE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_RefuelRecord'),
('MPR_RefuelRecord_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_RefuelRecord_creator', 'MC_RefuelRecord'),
('MPR_RefuelRecord_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_RefuelRecord_company', 'MC_RefuelRecord');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Delivery', 'Delivery', 'Delivery', 'org.evlaren.officesystem.documentmanagement', 'TDELIVERY', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Delivery_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_deptentid', 'deptentid', 'deptentid', 1, 0, 1, 0, 1, 'FDEPTENTID', 0, 0, 'MR_Delivery_deptentid', 'MC_Delivery'),
('MPR_Delivery_entitymetavalue', 'entitymetavalue', 'entitymetavalue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_entityoid', 'entityoid', 'entityoid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_fid', 'fid', 'fid', 1, 0, 1, 0, 1, 'FFID', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_Delivery_messageParticipator', 'MC_Delivery'),
('MPR_Delivery_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Delivery_parent', 'MC_Delivery'),
('MPR_Delivery_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Delivery'),
('MPR_Delivery_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Delivery_creator', 'MC_Delivery'),
('MPR_Delivery_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Delivery_company', 'MC_Delivery');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentTemplateLine', 'DocumentTemplateLine', 'DocumentTemplateLine', 'org.evlaren.officesystem.documentmanagement', 'TDOCUMENTTEMPLATELINE', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentTemplateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentTemplateLine_parent', 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DocumentTemplateLine_voucher', 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentTemplateLine_creator', 'MC_DocumentTemplateLine'),
('MPR_DocumentTemplateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentTemplateLine_company', 'MC_DocumentTemplateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentTemplate', 'DocumentTemplate', 'DocumentTemplate', 'org.evlaren.officesystem.documentmanagement', 'TDOCUMENTTEMPLATE', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentTemplate_attachments', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_businessType', 'businessType', 'businessType', 1, 0, 1, 0, 1, 'FBUSINESSTYPE', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_documentTemplateLine', 'documentTemplateLine', 'documentTemplateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentTemplate_documentTemplateLine', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_DocumentTemplate_documentType', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DocumentTemplate_gestor', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_templateType', 'templateType', 'templateType', 1, 0, 1, 0, 1, 'FTEMPLATETYPE', 0, 0, 'MR_DocumentTemplate_templateType', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentTemplate_creator', 'MC_DocumentTemplate'),
('MPR_DocumentTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentTemplate_company', 'MC_DocumentTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentsType', 'DocumentsType', 'DocumentsType', 'org.evlaren.officesystem.documentmanagement', 'TDOCUMENTSTYPE', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentsType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_DocumentsType'),
('MPR_DocumentsType_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_DocumentsType_template', 'MC_DocumentsType'),
('MPR_DocumentsType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentsType_creator', 'MC_DocumentsType'),
('MPR_DocumentsType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentsType_company', 'MC_DocumentsType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DraftDocumentLine', 'DraftDocumentLine', 'DraftDocumentLine', 'org.evlaren.officesystem.documentmanagement', 'TDRAFTDOCUMENTLINE', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DraftDocumentLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DraftDocumentLine_parent', 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DraftDocumentLine_voucher', 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DraftDocumentLine_creator', 'MC_DraftDocumentLine'),
('MPR_DraftDocumentLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DraftDocumentLine_company', 'MC_DraftDocumentLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DraftDocument', 'DraftDocument', 'DraftDocument', 'org.evlaren.officesystem.documentmanagement', 'TDRAFTDOCUMENT', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DraftDocument_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_DraftDocument_applyMan', 'MC_DraftDocument'),
('MPR_DraftDocument_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_attachments', 'MC_DraftDocument'),
('MPR_DraftDocument_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_cunit', 'cunit', 'cunit', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_cunit', 'MC_DraftDocument'),
('MPR_DraftDocument_cunits', 'cunits', 'cunits', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_cunits', 'MC_DraftDocument'),
('MPR_DraftDocument_delive', 'delive', 'delive', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_delive', 'MC_DraftDocument'),
('MPR_DraftDocument_delivery', 'delivery', 'delivery', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_delivery', 'MC_DraftDocument'),
('MPR_DraftDocument_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_DraftDocument_department', 'MC_DraftDocument'),
('MPR_DraftDocument_documentTemplate', 'documentTemplate', 'documentTemplate', 1, 0, 1, 0, 1, 'FDOCUMENTTEMPLATE', 0, 0, 'MR_DraftDocument_documentTemplate', 'MC_DraftDocument'),
('MPR_DraftDocument_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_DraftDocument_documentType', 'MC_DraftDocument'),
('MPR_DraftDocument_draftDocumentLine', 'draftDocumentLine', 'draftDocumentLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_draftDocumentLine', 'MC_DraftDocument'),
('MPR_DraftDocument_draftDocumentView', 'draftDocumentView', 'draftDocumentView', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DraftDocument_draftDocumentView', 'MC_DraftDocument'),
('MPR_DraftDocument_draftSector', 'draftSector', 'draftSector', 1, 0, 1, 0, 1, 'FDRAFTSECTOR', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_enterprise', 'enterprise', 'enterprise', 1, 0, 1, 0, 1, 'FENTERPRISE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DraftDocument_gestor', 'MC_DraftDocument'),
('MPR_DraftDocument_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_issuedTitle', 'issuedTitle', 'issuedTitle', 1, 0, 1, 0, 1, 'FISSUEDTITLE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_issuedUnit', 'issuedUnit', 'issuedUnit', 1, 0, 1, 0, 1, 'FISSUEDUNIT', 0, 0, 'MR_DraftDocument_issuedUnit', 'MC_DraftDocument'),
('MPR_DraftDocument_keywords', 'keywords', 'keywords', 1, 0, 1, 0, 1, 'FKEYWORDS', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_lordSend', 'lordSend', 'lordSend', 1, 0, 1, 0, 1, 'FLORDSEND', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_outDep', 'outDep', 'outDep', 1, 0, 1, 0, 1, 'FOUTDEP', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_printCopies', 'printCopies', 'printCopies', 1, 0, 1, 0, 1, 'FPRINTCOPIES', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DraftDocument_project', 'MC_DraftDocument'),
('MPR_DraftDocument_publish', 'publish', 'publish', 1, 0, 1, 0, 1, 'FPUBLISH', 0, 0, 'MR_DraftDocument_publish', 'MC_DraftDocument'),
('MPR_DraftDocument_receiptDate', 'receiptDate', 'receiptDate', 1, 0, 1, 0, 1, 'FRECEIPTDATE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_recoverPerson', 'recoverPerson', 'recoverPerson', 1, 0, 1, 0, 1, 'FRECOVERPERSON', 0, 0, 'MR_DraftDocument_recoverPerson', 'MC_DraftDocument'),
('MPR_DraftDocument_recoverTime', 'recoverTime', 'recoverTime', 1, 0, 1, 0, 1, 'FRECOVERTIME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 0, 1, 0, 1, 'FREFERENCENUMBER', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_releaseDate', 'releaseDate', 'releaseDate', 1, 0, 1, 0, 1, 'FRELEASEDATE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_releaseStatus', 'releaseStatus', 'releaseStatus', 1, 0, 1, 0, 1, 'FRELEASESTATUS', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_releaseTime', 'releaseTime', 'releaseTime', 1, 0, 1, 0, 1, 'FRELEASETIME', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_secretLevel', 'secretLevel', 'secretLevel', 1, 0, 1, 0, 1, 'FSECRETLEVEL', 0, 0, 'MR_DraftDocument_secretLevel', 'MC_DraftDocument'),
('MPR_DraftDocument_signatory', 'signatory', 'signatory', 1, 0, 1, 0, 1, 'FSIGNATORY', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_signthat', 'signthat', 'signthat', 1, 0, 1, 0, 1, 'FSIGNTHAT', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_textContent', 'textContent', 'textContent', 1, 0, 1, 0, 1, 'FTEXTCONTENT', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_units', 'units', 'units', 1, 0, 1, 0, 1, 'FUNITS', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DraftDocument');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DraftDocument_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DraftDocument'),
('MPR_DraftDocument_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DraftDocument_creator', 'MC_DraftDocument'),
('MPR_DraftDocument_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DraftDocument_company', 'MC_DraftDocument');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DraftDocumentView', 'DraftDocumentView', 'DraftDocumentView', 'org.evlaren.officesystem.documentmanagement', 'TDRAFTDOCUMENTVIEW', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DraftDocumentView_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_firstViewTime', 'firstViewTime', 'firstViewTime', 1, 0, 1, 0, 1, 'FFIRSTVIEWTIME', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DraftDocumentView_parent', 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_person', 'person', 'person', 1, 0, 1, 0, 1, 'FPERSON', 0, 0, 'MR_DraftDocumentView_person', 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DraftDocumentView_creator', 'MC_DraftDocumentView'),
('MPR_DraftDocumentView_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DraftDocumentView_company', 'MC_DraftDocumentView');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExtraMessageAttachment', 'ExtraMessageAttachment', 'ExtraMessageAttachment', 'org.evlaren.officesystem.documentmanagement', 'TEXTRAMESSAGEATTACHMENT', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExtraMessageAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExtraMessageAttachment_parent', 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ExtraMessageAttachment_voucher', 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExtraMessageAttachment_creator', 'MC_ExtraMessageAttachment'),
('MPR_ExtraMessageAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExtraMessageAttachment_company', 'MC_ExtraMessageAttachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExtraMessageRegister', 'ExtraMessageRegister', 'ExtraMessageRegister', 'org.evlaren.officesystem.documentmanagement', 'TEXTRAMESSAGEREGISTER', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExtraMessageRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExtraMessageRegister_attachments', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_cunits', 'cunits', 'cunits', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExtraMessageRegister_cunits', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_delivery', 'delivery', 'delivery', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExtraMessageRegister_delivery', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_ExtraMessageRegister_documentType', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_extraMessageAttachment', 'extraMessageAttachment', 'extraMessageAttachment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExtraMessageRegister_extraMessageAttachment', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_extraMessageView', 'extraMessageView', 'extraMessageView', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ExtraMessageRegister_extraMessageView', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_issuedUnit', 'issuedUnit', 'issuedUnit', 1, 0, 1, 0, 1, 'FISSUEDUNIT', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_keywords', 'keywords', 'keywords', 1, 0, 1, 0, 1, 'FKEYWORDS', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_receiptDate', 'receiptDate', 'receiptDate', 1, 0, 1, 0, 1, 'FRECEIPTDATE', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 0, 1, 0, 1, 'FREFERENCENUMBER', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_secretLevel', 'secretLevel', 'secretLevel', 1, 0, 1, 0, 1, 'FSECRETLEVEL', 0, 0, 'MR_ExtraMessageRegister_secretLevel', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_signatory', 'signatory', 'signatory', 1, 0, 1, 0, 1, 'FSIGNATORY', 0, 0, 'MR_ExtraMessageRegister_signatory', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_textContent', 'textContent', 'textContent', 1, 0, 1, 0, 1, 'FTEXTCONTENT', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExtraMessageRegister_creator', 'MC_ExtraMessageRegister'),
('MPR_ExtraMessageRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExtraMessageRegister_company', 'MC_ExtraMessageRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ExtraMessageView', 'ExtraMessageView', 'ExtraMessageView', 'org.evlaren.officesystem.documentmanagement', 'TEXTRAMESSAGEVIEW', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ExtraMessageView_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_firstViewTime', 'firstViewTime', 'firstViewTime', 1, 0, 1, 0, 1, 'FFIRSTVIEWTIME', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ExtraMessageView_parent', 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_person', 'person', 'person', 1, 0, 1, 0, 1, 'FPERSON', 0, 0, 'MR_ExtraMessageView_person', 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ExtraMessageView_creator', 'MC_ExtraMessageView'),
('MPR_ExtraMessageView_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ExtraMessageView_company', 'MC_ExtraMessageView');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageReviewLine', 'MessageReviewLine', 'MessageReviewLine', 'org.evlaren.officesystem.documentmanagement', 'TMESSAGEREVIEWLINE', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageReviewLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MessageReviewLine_parent', 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageReviewLine_creator', 'MC_MessageReviewLine'),
('MPR_MessageReviewLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageReviewLine_company', 'MC_MessageReviewLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MessageReview', 'MessageReview', 'MessageReview', 'org.evlaren.officesystem.documentmanagement', 'TMESSAGEREVIEW', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MessageReview_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MessageReview_attachments', 'MC_MessageReview'),
('MPR_MessageReview_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_MessageReview_documentType', 'MC_MessageReview'),
('MPR_MessageReview_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_extraMessage', 'extraMessage', 'extraMessage', 1, 0, 1, 0, 1, 'FEXTRAMESSAGE', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_issuedUnit', 'issuedUnit', 'issuedUnit', 1, 0, 1, 0, 1, 'FISSUEDUNIT', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_keywords', 'keywords', 'keywords', 1, 0, 1, 0, 1, 'FKEYWORDS', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_receiptDate', 'receiptDate', 'receiptDate', 1, 0, 1, 0, 1, 'FRECEIPTDATE', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_receiptPerson', 'receiptPerson', 'receiptPerson', 1, 0, 1, 0, 1, 'FRECEIPTPERSON', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_referenceNumber', 'referenceNumber', 'referenceNumber', 1, 0, 1, 0, 1, 'FREFERENCENUMBER', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_secretLevel', 'secretLevel', 'secretLevel', 1, 0, 1, 0, 1, 'FSECRETLEVEL', 0, 0, 'MR_MessageReview_secretLevel', 'MC_MessageReview'),
('MPR_MessageReview_textContent', 'textContent', 'textContent', 1, 0, 1, 0, 1, 'FTEXTCONTENT', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_title', 'title', 'title', 1, 0, 1, 0, 1, 'FTITLE', 0, 0, NULL, 'MC_MessageReview'),
('MPR_MessageReview_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MessageReview_creator', 'MC_MessageReview'),
('MPR_MessageReview_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MessageReview_company', 'MC_MessageReview');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SecretLevel', 'SecretLevel', 'SecretLevel', 'org.evlaren.officesystem.documentmanagement', 'TSECRETLEVEL', 'MK_org_evlaren_officesystem_documentmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SecretLevel_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SecretLevel'),
('MPR_SecretLevel_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SecretLevel_creator', 'MC_SecretLevel'),
('MPR_SecretLevel_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SecretLevel_company', 'MC_SecretLevel');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_cunits', 'cunits', 'cunits', 'org.evlaren.officesystem.documentmanagement', 'TCUNITS', 'MK_org_evlaren_officesystem_documentmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_cunits_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_deptentid', 'deptentid', 'deptentid', 1, 0, 1, 0, 1, 'FDEPTENTID', 0, 0, 'MR_cunits_deptentid', 'MC_cunits'),
('MPR_cunits_entitymetavalue', 'entitymetavalue', 'entitymetavalue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_entityoid', 'entityoid', 'entityoid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_fid', 'fid', 'fid', 1, 0, 1, 0, 1, 'FFID', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_cunits_messageParticipator', 'MC_cunits'),
('MPR_cunits_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_cunits_parent', 'MC_cunits'),
('MPR_cunits_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_cunits'),
('MPR_cunits_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_cunits_creator', 'MC_cunits'),
('MPR_cunits_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_cunits_company', 'MC_cunits');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BbsPosting', 'BbsPosting', 'BbsPosting', 'org.evlaren.officesystem.exchange', 'TBBSPOSTING', 'MK_org_evlaren_officesystem_exchange', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BbsPosting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BbsPosting_attachments', 'MC_BbsPosting'),
('MPR_BbsPosting_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BbsPosting_gestor', 'MC_BbsPosting'),
('MPR_BbsPosting_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_BbsPosting'),
('MPR_BbsPosting_topic', 'topic', 'topic', 1, 0, 1, 0, 1, 'FTOPIC', 0, 0, 'MR_BbsPosting_topic', 'MC_BbsPosting'),
('MPR_BbsPosting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BbsPosting_creator', 'MC_BbsPosting'),
('MPR_BbsPosting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BbsPosting_company', 'MC_BbsPosting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BbsTopic', 'BbsTopic', 'BbsTopic', 'org.evlaren.officesystem.exchange', 'TBBSTOPIC', 'MK_org_evlaren_officesystem_exchange', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BbsTopic_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BbsTopic'),
('MPR_BbsTopic_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BbsTopic'),
('MPR_BbsTopic_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BbsTopic'),
('MPR_BbsTopic_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BbsTopic'),
('MPR_BbsTopic_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BbsTopic_attachments', 'MC_BbsTopic'),
('MPR_BbsTopic_click', 'click', 'click', 1, 0, 1, 0, 1, 'FCLICK', 0, 0, NULL, 'MC_BbsTopic'),
('MPR_BbsTopic_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BbsTopic_gestor', 'MC_BbsTopic'),
('MPR_BbsTopic_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BbsTopic_creator', 'MC_BbsTopic'),
('MPR_BbsTopic_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BbsTopic_company', 'MC_BbsTopic');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_D_Recipient', 'D_Recipient', 'D_Recipient', 'org.evlaren.officesystem.exchange', 'TD_RECIPIENT', 'MK_org_evlaren_officesystem_exchange', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_D_Recipient_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_mailStatus', 'mailStatus', 'mailStatus', 1, 0, 1, 0, 1, 'FMAILSTATUS', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_D_Recipient_messageParticipator', 'MC_D_Recipient'),
('MPR_D_Recipient_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_D_Recipient_parent', 'MC_D_Recipient'),
('MPR_D_Recipient_readed', 'readed', 'readed', 1, 0, 1, 0, 1, 'FREADED', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_recipoentStatus', 'recipoentStatus', 'recipoentStatus', 1, 0, 1, 0, 1, 'FRECIPOENTSTATUS', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_D_Recipient'),
('MPR_D_Recipient_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_D_Recipient_creator', 'MC_D_Recipient'),
('MPR_D_Recipient_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_D_Recipient_company', 'MC_D_Recipient');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InsideMailLine', 'InsideMailLine', 'InsideMailLine', 'org.evlaren.officesystem.exchange', 'TINSIDEMAILLINE', 'MK_org_evlaren_officesystem_exchange', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InsideMailLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_InsideMailLine_parent', 'MC_InsideMailLine'),
('MPR_InsideMailLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_InsideMailLine_voucher', 'MC_InsideMailLine'),
('MPR_InsideMailLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_InsideMailLine'),
('MPR_InsideMailLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InsideMailLine_creator', 'MC_InsideMailLine'),
('MPR_InsideMailLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InsideMailLine_company', 'MC_InsideMailLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_InsideMail', 'InsideMail', 'InsideMail', 'org.evlaren.officesystem.exchange', 'TINSIDEMAIL', 'MK_org_evlaren_officesystem_exchange', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_InsideMail_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InsideMail_attachments', 'MC_InsideMail'),
('MPR_InsideMail_chaoSong', 'chaoSong', 'chaoSong', 1, 0, 1, 0, 1, 'FCHAOSONG', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_d_Recipient', 'd_Recipient', 'd_Recipient', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InsideMail_d_Recipient', 'MC_InsideMail'),
('MPR_InsideMail_fromUser', 'fromUser', 'fromUser', 1, 0, 1, 0, 1, 'FFROMUSER', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_InsideMail_gestor', 'MC_InsideMail'),
('MPR_InsideMail_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_insideMailLine', 'insideMailLine', 'insideMailLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_InsideMail_insideMailLine', 'MC_InsideMail'),
('MPR_InsideMail_mailStatus', 'mailStatus', 'mailStatus', 1, 0, 1, 0, 1, 'FMAILSTATUS', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_readed', 'readed', 'readed', 1, 0, 1, 0, 1, 'FREADED', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_receiver', 'receiver', 'receiver', 1, 0, 1, 0, 1, 'FRECEIVER', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_sameMailOid', 'sameMailOid', 'sameMailOid', 1, 0, 1, 0, 1, 'FSAMEMAILOID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_sendDate', 'sendDate', 'sendDate', 1, 0, 1, 0, 1, 'FSENDDATE', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_InsideMail'),
('MPR_InsideMail_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_InsideMail_creator', 'MC_InsideMail'),
('MPR_InsideMail_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_InsideMail_company', 'MC_InsideMail');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SetRemind', 'SetRemind', 'SetRemind', 'org.evlaren.officesystem.exchange', 'TSETREMIND', 'MK_org_evlaren_officesystem_exchange', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SetRemind_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_queryStatement', 'queryStatement', 'queryStatement', 1, 0, 1, 0, 1, 'FQUERYSTATEMENT', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_remindParam', 'remindParam', 'remindParam', 1, 0, 1, 0, 1, 'FREMINDPARAM', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_returnType', 'returnType', 'returnType', 1, 0, 1, 0, 1, 'FRETURNTYPE', 0, 0, NULL, 'MC_SetRemind'),
('MPR_SetRemind_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SetRemind_creator', 'MC_SetRemind'),
('MPR_SetRemind_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SetRemind_company', 'MC_SetRemind');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ClaimsLine', 'ClaimsLine', 'ClaimsLine', 'org.evlaren.officesystem.financialservices', 'TCLAIMSLINE', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ClaimsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ClaimsLine_parent', 'MC_ClaimsLine'),
('MPR_ClaimsLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ClaimsLine_voucher', 'MC_ClaimsLine'),
('MPR_ClaimsLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ClaimsLine'),
('MPR_ClaimsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ClaimsLine_creator', 'MC_ClaimsLine'),
('MPR_ClaimsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ClaimsLine_company', 'MC_ClaimsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Claims', 'Claims', 'Claims', 'org.evlaren.officesystem.financialservices', 'TCLAIMS', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Claims_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_apply', 'apply', 'apply', 1, 0, 1, 0, 1, 'FAPPLY', 0, 0, 'MR_Claims_apply', 'MC_Claims'),
('MPR_Claims_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_Claims_applyMan', 'MC_Claims'),
('MPR_Claims_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Claims_attachments', 'MC_Claims'),
('MPR_Claims_budget', 'budget', 'budget', 1, 0, 1, 0, 1, 'FBUDGET', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_claimsLine', 'claimsLine', 'claimsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Claims_claimsLine', 'MC_Claims'),
('MPR_Claims_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_Claims_department', 'MC_Claims'),
('MPR_Claims_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_expenseAmount', 'expenseAmount', 'expenseAmount', 1, 0, 1, 0, 1, 'FEXPENSEAMOUNT', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_factAmount', 'factAmount', 'factAmount', 1, 0, 1, 0, 1, 'FFACTAMOUNT', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Claims_gestor', 'MC_Claims'),
('MPR_Claims_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_loanAmount', 'loanAmount', 'loanAmount', 1, 0, 1, 0, 1, 'FLOANAMOUNT', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_loanBalance', 'loanBalance', 'loanBalance', 1, 0, 1, 0, 1, 'FLOANBALANCE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_numberSheets', 'numberSheets', 'numberSheets', 1, 0, 1, 0, 1, 'FNUMBERSHEETS', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_otherDetails', 'otherDetails', 'otherDetails', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Claims_otherDetails', 'MC_Claims'),
('MPR_Claims_payment', 'payment', 'payment', 1, 0, 1, 0, 1, 'FPAYMENT', 0, 0, 'MR_Claims_payment', 'MC_Claims'),
('MPR_Claims_post', 'post', 'post', 1, 0, 1, 0, 1, 'FPOST', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Claims_project', 'MC_Claims'),
('MPR_Claims_realLeader', 'realLeader', 'realLeader', 1, 0, 1, 0, 1, 'FREALLEADER', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_refundAmount', 'refundAmount', 'refundAmount', 1, 0, 1, 0, 1, 'FREFUNDAMOUNT', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_reimbursement', 'reimbursement', 'reimbursement', 1, 0, 1, 0, 1, 'FREIMBURSEMENT', 0, 0, 'MR_Claims_reimbursement', 'MC_Claims'),
('MPR_Claims_reimbursementDate', 'reimbursementDate', 'reimbursementDate', 1, 0, 1, 0, 1, 'FREIMBURSEMENTDATE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_reimbursementState', 'reimbursementState', 'reimbursementState', 1, 0, 1, 0, 1, 'FREIMBURSEMENTSTATE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_singleBorrowerId', 'singleBorrowerId', 'singleBorrowerId', 1, 0, 1, 0, 1, 'FSINGLEBORROWERID', 0, 0, 'MR_Claims_singleBorrowerId', 'MC_Claims'),
('MPR_Claims_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_totalOccurrence', 'totalOccurrence', 'totalOccurrence', 1, 0, 1, 0, 1, 'FTOTALOCCURRENCE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_travelDetails', 'travelDetails', 'travelDetails', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Claims_travelDetails', 'MC_Claims'),
('MPR_Claims_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Claims'),
('MPR_Claims_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Claims_creator', 'MC_Claims'),
('MPR_Claims_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Claims_company', 'MC_Claims');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostPayLine', 'CostPayLine', 'CostPayLine', 'org.evlaren.officesystem.financialservices', 'TCOSTPAYLINE', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPayLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_CostPayLine_parent', 'MC_CostPayLine'),
('MPR_CostPayLine_payAmount', 'payAmount', 'payAmount', 1, 0, 1, 0, 1, 'FPAYAMOUNT', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_paymentKind', 'paymentKind', 'paymentKind', 1, 0, 1, 0, 1, 'FPAYMENTKINDOID', 0, 0, 'MR_CostPayLine_paymentKind', 'MC_CostPayLine'),
('MPR_CostPayLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostPayLine'),
('MPR_CostPayLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostPayLine_creator', 'MC_CostPayLine'),
('MPR_CostPayLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostPayLine_company', 'MC_CostPayLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostPay', 'CostPay', 'CostPay', 'org.evlaren.officesystem.financialservices', 'TCOSTPAY', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostPay_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_apply', 'apply', 'apply', 1, 0, 1, 0, 1, 'FAPPLY', 0, 0, 'MR_CostPay_apply', 'MC_CostPay'),
('MPR_CostPay_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPay_attachments', 'MC_CostPay'),
('MPR_CostPay_claims', 'claims', 'claims', 1, 0, 1, 0, 1, 'FCLAIMS', 0, 0, 'MR_CostPay_claims', 'MC_CostPay'),
('MPR_CostPay_costPayLine', 'costPayLine', 'costPayLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPay_costPayLine', 'MC_CostPay'),
('MPR_CostPay_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_CostPay_gestor', 'MC_CostPay'),
('MPR_CostPay_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_isShare', 'isShare', 'isShare', 1, 0, 1, 0, 1, 'FISSHARE', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_loanSumAmount', 'loanSumAmount', 'loanSumAmount', 1, 0, 1, 0, 1, 'FLOANSUMAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_paidAmount', 'paidAmount', 'paidAmount', 1, 0, 1, 0, 1, 'FPAIDAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_payDate', 'payDate', 'payDate', 1, 0, 1, 0, 1, 'FPAYDATE', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_paySumAmount', 'paySumAmount', 'paySumAmount', 1, 0, 1, 0, 1, 'FPAYSUMAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_productShareAmount', 'productShareAmount', 'productShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTSHAREAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_productUnShareAmount', 'productUnShareAmount', 'productUnShareAmount', 1, 0, 1, 0, 1, 'FPRODUCTUNSHAREAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_CostPay_project', 'MC_CostPay'),
('MPR_CostPay_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_repayAmount', 'repayAmount', 'repayAmount', 1, 0, 1, 0, 1, 'FREPAYAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_shareStatus', 'shareStatus', 'shareStatus', 1, 0, 1, 0, 1, 'FSHARESTATUS', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_verificLoanLine', 'verificLoanLine', 'verificLoanLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CostPay_verificLoanLine', 'MC_CostPay'),
('MPR_CostPay_verificSumAmount', 'verificSumAmount', 'verificSumAmount', 1, 0, 1, 0, 1, 'FVERIFICSUMAMOUNT', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_CostPay'),
('MPR_CostPay_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostPay_creator', 'MC_CostPay'),
('MPR_CostPay_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostPay_company', 'MC_CostPay');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostsDetails', 'CostsDetails', 'CostsDetails', 'org.evlaren.officesystem.financialservices', 'TCOSTSDETAILS', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostsDetails_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_paymentKind', 'paymentKind', 'paymentKind', 1, 0, 1, 0, 1, 'FPAYMENTKINDOID', 0, 0, 'MR_CostsDetails_paymentKind', 'MC_CostsDetails'),
('MPR_CostsDetails_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_CostsDetails'),
('MPR_CostsDetails_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostsDetails_creator', 'MC_CostsDetails'),
('MPR_CostsDetails_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostsDetails_company', 'MC_CostsDetails');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CostsType', 'CostsType', 'CostsType', 'org.evlaren.officesystem.financialservices', 'TCOSTSTYPE', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CostsType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_apply', 'apply', 'apply', 1, 0, 1, 0, 1, 'FAPPLY', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_categoryType', 'categoryType', 'categoryType', 1, 0, 1, 0, 1, 'FCATEGORYTYPE', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_reimbur', 'reimbur', 'reimbur', 1, 0, 1, 0, 1, 'FREIMBUR', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CostsType'),
('MPR_CostsType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CostsType_creator', 'MC_CostsType'),
('MPR_CostsType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CostsType_company', 'MC_CostsType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LoanReason', 'LoanReason', 'LoanReason', 'org.evlaren.officesystem.financialservices', 'TLOANREASON', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LoanReason_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LoanReason'),
('MPR_LoanReason_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LoanReason_creator', 'MC_LoanReason'),
('MPR_LoanReason_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LoanReason_company', 'MC_LoanReason');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LoanRepayment', 'LoanRepayment', 'LoanRepayment', 'org.evlaren.officesystem.financialservices', 'TLOANREPAYMENT', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LoanRepayment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LoanRepayment_parent', 'MC_LoanRepayment'),
('MPR_LoanRepayment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_repayAmount', 'repayAmount', 'repayAmount', 1, 0, 1, 0, 1, 'FREPAYAMOUNT', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_repayDate', 'repayDate', 'repayDate', 1, 0, 1, 0, 1, 'FREPAYDATE', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_LoanRepayment'),
('MPR_LoanRepayment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LoanRepayment_creator', 'MC_LoanRepayment'),
('MPR_LoanRepayment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LoanRepayment_company', 'MC_LoanRepayment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OtherDetails', 'OtherDetails', 'OtherDetails', 'org.evlaren.officesystem.financialservices', 'TOTHERDETAILS', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OtherDetails_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_certificateNo', 'certificateNo', 'certificateNo', 1, 0, 1, 0, 1, 'FCERTIFICATENO', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_entityOid', 'entityOid', 'entityOid', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_factAmount', 'factAmount', 'factAmount', 1, 0, 1, 0, 1, 'FFACTAMOUNT', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_nonContract', 'nonContract', 'nonContract', 1, 0, 1, 0, 1, 'FNONCONTRACT', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_notes', 'notes', 'notes', 1, 0, 1, 0, 1, 'FNOTES', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_occurrenceRate', 'occurrenceRate', 'occurrenceRate', 1, 0, 1, 0, 1, 'FOCCURRENCERATE', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_overAmount', 'overAmount', 'overAmount', 1, 0, 1, 0, 1, 'FOVERAMOUNT', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_overAmountColor', 'overAmountColor', 'overAmountColor', 1, 0, 1, 0, 1, 'FOVERAMOUNTCOLOR', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_OtherDetails_parent', 'MC_OtherDetails'),
('MPR_OtherDetails_paymentAmount', 'paymentAmount', 'paymentAmount', 1, 0, 1, 0, 1, 'FPAYMENTAMOUNT', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_paymentDate', 'paymentDate', 'paymentDate', 1, 0, 1, 0, 1, 'FPAYMENTDATE', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_paymentDepart', 'paymentDepart', 'paymentDepart', 1, 0, 1, 0, 1, 'FPAYMENTDEPART', 0, 0, 'MR_OtherDetails_paymentDepart', 'MC_OtherDetails'),
('MPR_OtherDetails_paymentKind', 'paymentKind', 'paymentKind', 1, 0, 1, 0, 1, 'FPAYMENTKINDOID', 0, 0, 'MR_OtherDetails_paymentKind', 'MC_OtherDetails'),
('MPR_OtherDetails_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_summary', 'summary', 'summary', 1, 0, 1, 0, 1, 'FSUMMARY', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_OtherDetails'),
('MPR_OtherDetails_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OtherDetails_creator', 'MC_OtherDetails'),
('MPR_OtherDetails_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OtherDetails_company', 'MC_OtherDetails');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Payment', 'Payment', 'Payment', 'org.evlaren.officesystem.financialservices', 'TPAYMENT', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Payment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Payment'),
('MPR_Payment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Payment_creator', 'MC_Payment'),
('MPR_Payment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Payment_company', 'MC_Payment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectCostSubject', 'ProjectCostSubject', 'ProjectCostSubject', 'org.evlaren.officesystem.financialservices', 'TPROJECTCOSTSUBJECT', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectCostSubject_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_apply', 'apply', 'apply', 1, 0, 1, 0, 1, 'FAPPLY', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_controlAmount', 'controlAmount', 'controlAmount', 1, 0, 1, 0, 1, 'FCONTROLAMOUNT', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_controlProport', 'controlProport', 'controlProport', 1, 0, 1, 0, 1, 'FCONTROLPROPORT', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_controlType', 'controlType', 'controlType', 1, 0, 1, 0, 1, 'FCONTROLTYPE', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_costSubjectP', 'costSubjectP', 'costSubjectP', 1, 0, 1, 0, 1, 'FCOSTSUBJECTP', 0, 0, 'MR_ProjectCostSubject_costSubjectP', 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectCostSubject_project', 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_reimbur', 'reimbur', 'reimbur', 1, 0, 1, 0, 1, 'FREIMBUR', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectCostSubject_creator', 'MC_ProjectCostSubject'),
('MPR_ProjectCostSubject_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectCostSubject_company', 'MC_ProjectCostSubject');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SingleBorrowerLine', 'SingleBorrowerLine', 'SingleBorrowerLine', 'org.evlaren.officesystem.financialservices', 'TSINGLEBORROWERLINE', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SingleBorrowerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SingleBorrowerLine_parent', 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SingleBorrowerLine_voucher', 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SingleBorrowerLine_creator', 'MC_SingleBorrowerLine'),
('MPR_SingleBorrowerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SingleBorrowerLine_company', 'MC_SingleBorrowerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SingleBorrower', 'SingleBorrower', 'SingleBorrower', 'org.evlaren.officesystem.financialservices', 'TSINGLEBORROWER', 'MK_org_evlaren_officesystem_financialservices', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SingleBorrower_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_amountActual', 'amountActual', 'amountActual', 1, 0, 1, 0, 1, 'FAMOUNTACTUAL', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_amountSpent', 'amountSpent', 'amountSpent', 1, 0, 1, 0, 1, 'FAMOUNTSPENT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_anticipatRepayment', 'anticipatRepayment', 'anticipatRepayment', 1, 0, 1, 0, 1, 'FANTICIPATREPAYMENT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_applicationSector', 'applicationSector', 'applicationSector', 1, 0, 1, 0, 1, 'FAPPLICATIONSECTOR', 0, 0, 'MR_SingleBorrower_applicationSector', 'MC_SingleBorrower'),
('MPR_SingleBorrower_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SingleBorrower_applyMan', 'MC_SingleBorrower'),
('MPR_SingleBorrower_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SingleBorrower_attachments', 'MC_SingleBorrower'),
('MPR_SingleBorrower_borrowerCategory', 'borrowerCategory', 'borrowerCategory', 1, 0, 1, 0, 1, 'FBORROWERCATEGORY', 0, 0, 'MR_SingleBorrower_borrowerCategory', 'MC_SingleBorrower'),
('MPR_SingleBorrower_borrowerStatus', 'borrowerStatus', 'borrowerStatus', 1, 0, 1, 0, 1, 'FBORROWERSTATUS', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_cumulativeRepayment', 'cumulativeRepayment', 'cumulativeRepayment', 1, 0, 1, 0, 1, 'FCUMULATIVEREPAYMENT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SingleBorrower_department', 'MC_SingleBorrower'),
('MPR_SingleBorrower_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_expenditureWere', 'expenditureWere', 'expenditureWere', 1, 0, 1, 0, 1, 'FEXPENDITUREWERE', 0, 0, 'MR_SingleBorrower_expenditureWere', 'MC_SingleBorrower'),
('MPR_SingleBorrower_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SingleBorrower_gestor', 'MC_SingleBorrower'),
('MPR_SingleBorrower_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_loan', 'loan', 'loan', 1, 0, 1, 0, 1, 'FLOAN', 0, 0, 'MR_SingleBorrower_loan', 'MC_SingleBorrower'),
('MPR_SingleBorrower_loanBalance', 'loanBalance', 'loanBalance', 1, 0, 1, 0, 1, 'FLOANBALANCE', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_loanReason', 'loanReason', 'loanReason', 1, 0, 1, 0, 1, 'FLOANREASON', 0, 0, 'MR_SingleBorrower_loanReason', 'MC_SingleBorrower'),
('MPR_SingleBorrower_loanRepayment', 'loanRepayment', 'loanRepayment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SingleBorrower_loanRepayment', 'MC_SingleBorrower'),
('MPR_SingleBorrower_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SingleBorrower_project', 'MC_SingleBorrower'),
('MPR_SingleBorrower_reason', 'reason', 'reason', 1, 0, 1, 0, 1, 'FREASON', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_recipientAmount', 'recipientAmount', 'recipientAmount', 1, 0, 1, 0, 1, 'FRECIPIENTAMOUNT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_repayment', 'repayment', 'repayment', 1, 0, 1, 0, 1, 'FREPAYMENT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_singleBorrowerLine', 'singleBorrowerLine', 'singleBorrowerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SingleBorrower_singleBorrowerLine', 'MC_SingleBorrower'),
('MPR_SingleBorrower_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SingleBorrower'),
('MPR_SingleBorrower_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SingleBorrower_creator', 'MC_SingleBorrower'),
('MPR_SingleBorrower_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SingleBorrower_company', 'MC_SingleBorrower');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TravelDetails', 'TravelDetails', 'TravelDetails', 'org.evlaren.officesystem.financialservices', 'TTRAVELDETAILS', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TravelDetails_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_days', 'days', 'days', 1, 0, 1, 0, 1, 'FDAYS', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_destination', 'destination', 'destination', 1, 0, 1, 0, 1, 'FDESTINATION', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_factAmount', 'factAmount', 'factAmount', 1, 0, 1, 0, 1, 'FFACTAMOUNT', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_monDep', 'monDep', 'monDep', 1, 0, 1, 0, 1, 'FMONDEP', 0, 0, 'MR_TravelDetails_monDep', 'MC_TravelDetails'),
('MPR_TravelDetails_notes', 'notes', 'notes', 1, 0, 1, 0, 1, 'FNOTES', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_occurrenceDate', 'occurrenceDate', 'occurrenceDate', 1, 0, 1, 0, 1, 'FOCCURRENCEDATE', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_occurrenceRate', 'occurrenceRate', 'occurrenceRate', 1, 0, 1, 0, 1, 'FOCCURRENCERATE', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_origin', 'origin', 'origin', 1, 0, 1, 0, 1, 'FORIGIN', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TravelDetails_parent', 'MC_TravelDetails'),
('MPR_TravelDetails_ratesPerDay', 'ratesPerDay', 'ratesPerDay', 1, 0, 1, 0, 1, 'FRATESPERDAY', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_reimburStandards', 'reimburStandards', 'reimburStandards', 1, 0, 1, 0, 1, 'FREIMBURSTANDARDS', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_reimbursementCategory', 'reimbursementCategory', 'reimbursementCategory', 1, 0, 1, 0, 1, 'FREIMBURSEMENTCATEGORY', 0, 0, 'MR_TravelDetails_reimbursementCategory', 'MC_TravelDetails'),
('MPR_TravelDetails_roomsNum', 'roomsNum', 'roomsNum', 1, 0, 1, 0, 1, 'FROOMSNUM', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_sheetNum', 'sheetNum', 'sheetNum', 1, 0, 1, 0, 1, 'FSHEETNUM', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_statusLevel', 'statusLevel', 'statusLevel', 1, 0, 1, 0, 1, 'FSTATUSLEVEL', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TravelDetails'),
('MPR_TravelDetails_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TravelDetails_creator', 'MC_TravelDetails'),
('MPR_TravelDetails_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TravelDetails_company', 'MC_TravelDetails');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_VerificLoanLine', 'VerificLoanLine', 'VerificLoanLine', 'org.evlaren.officesystem.financialservices', 'TVERIFICLOANLINE', 'MK_org_evlaren_officesystem_financialservices', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_VerificLoanLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_loanAmount', 'loanAmount', 'loanAmount', 1, 0, 1, 0, 1, 'FLOANAMOUNT', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_VerificLoanLine_parent', 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_single', 'single', 'single', 1, 0, 1, 0, 1, 'FSINGLE', 0, 0, 'MR_VerificLoanLine_single', 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_singleDate', 'singleDate', 'singleDate', 1, 0, 1, 0, 1, 'FSINGLEDATE', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_verificAmount', 'verificAmount', 'verificAmount', 1, 0, 1, 0, 1, 'FVERIFICAMOUNT', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_verificBalance', 'verificBalance', 'verificBalance', 1, 0, 1, 0, 1, 'FVERIFICBALANCE', 0, 0, NULL, 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_VerificLoanLine_creator', 'MC_VerificLoanLine'),
('MPR_VerificLoanLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_VerificLoanLine_company', 'MC_VerificLoanLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ForInstructionsLine', 'ForInstructionsLine', 'ForInstructionsLine', 'org.evlaren.officesystem.forinstructionsmanagement', 'TFORINSTRUCTIONSLINE', 'MK_org_evlaren_officesystem_forinstructionsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ForInstructionsLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ForInstructionsLine_parent', 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ForInstructionsLine_voucher', 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ForInstructionsLine_creator', 'MC_ForInstructionsLine'),
('MPR_ForInstructionsLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ForInstructionsLine_company', 'MC_ForInstructionsLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ForInstructions', 'ForInstructions', 'ForInstructions', 'org.evlaren.officesystem.forinstructionsmanagement', 'TFORINSTRUCTIONS', 'MK_org_evlaren_officesystem_forinstructionsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ForInstructions_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ForInstructions_applyMan', 'MC_ForInstructions'),
('MPR_ForInstructions_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ForInstructions_attachments', 'MC_ForInstructions'),
('MPR_ForInstructions_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ForInstructions_department', 'MC_ForInstructions'),
('MPR_ForInstructions_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_forInstructionsLine', 'forInstructionsLine', 'forInstructionsLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ForInstructions_forInstructionsLine', 'MC_ForInstructions'),
('MPR_ForInstructions_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ForInstructions_gestor', 'MC_ForInstructions'),
('MPR_ForInstructions_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ForInstructions_project', 'MC_ForInstructions'),
('MPR_ForInstructions_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_taskTime', 'taskTime', 'taskTime', 1, 0, 1, 0, 1, 'FTASKTIME', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ForInstructions'),
('MPR_ForInstructions_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ForInstructions_creator', 'MC_ForInstructions'),
('MPR_ForInstructions_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ForInstructions_company', 'MC_ForInstructions');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReportToLine', 'ReportToLine', 'ReportToLine', 'org.evlaren.officesystem.forinstructionsmanagement', 'TREPORTTOLINE', 'MK_org_evlaren_officesystem_forinstructionsmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReportToLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReportToLine_parent', 'MC_ReportToLine'),
('MPR_ReportToLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ReportToLine_voucher', 'MC_ReportToLine'),
('MPR_ReportToLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ReportToLine'),
('MPR_ReportToLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReportToLine_creator', 'MC_ReportToLine'),
('MPR_ReportToLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReportToLine_company', 'MC_ReportToLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReportTo', 'ReportTo', 'ReportTo', 'org.evlaren.officesystem.forinstructionsmanagement', 'TREPORTTO', 'MK_org_evlaren_officesystem_forinstructionsmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReportTo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ReportTo_applyMan', 'MC_ReportTo'),
('MPR_ReportTo_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReportTo_attachments', 'MC_ReportTo'),
('MPR_ReportTo_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ReportTo_department', 'MC_ReportTo'),
('MPR_ReportTo_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReportTo_gestor', 'MC_ReportTo'),
('MPR_ReportTo_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReportTo_project', 'MC_ReportTo'),
('MPR_ReportTo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_reportToLine', 'reportToLine', 'reportToLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReportTo_reportToLine', 'MC_ReportTo'),
('MPR_ReportTo_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_taskTime', 'taskTime', 'taskTime', 1, 0, 1, 0, 1, 'FTASKTIME', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReportTo'),
('MPR_ReportTo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReportTo_creator', 'MC_ReportTo'),
('MPR_ReportTo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReportTo_company', 'MC_ReportTo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GeneralActivityLine', 'GeneralActivityLine', 'GeneralActivityLine', 'org.evlaren.officesystem.generalactivitymanager', 'TGENERALACTIVITYLINE', 'MK_org_evlaren_officesystem_generalactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GeneralActivityLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_GeneralActivityLine_parent', 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_GeneralActivityLine_voucher', 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GeneralActivityLine_creator', 'MC_GeneralActivityLine'),
('MPR_GeneralActivityLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GeneralActivityLine_company', 'MC_GeneralActivityLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GeneralActivityTemplateLine', 'GeneralActivityTemplateLine', 'GeneralActivityTemplateLine', 'org.evlaren.officesystem.generalactivitymanager', 'TGENERALACTIVITYTEMPLATELINE', 'MK_org_evlaren_officesystem_generalactivitymanager', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GeneralActivityTemplateLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_GeneralActivityTemplateLine_parent', 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_GeneralActivityTemplateLine_voucher', 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GeneralActivityTemplateLine_creator', 'MC_GeneralActivityTemplateLine'),
('MPR_GeneralActivityTemplateLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GeneralActivityTemplateLine_company', 'MC_GeneralActivityTemplateLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GeneralActivityTemplate', 'GeneralActivityTemplate', 'GeneralActivityTemplate', 'org.evlaren.officesystem.generalactivitymanager', 'TGENERALACTIVITYTEMPLATE', 'MK_org_evlaren_officesystem_generalactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GeneralActivityTemplate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GeneralActivityTemplate_attachments', 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_generalActivityTemplateLine', 'generalActivityTemplateLine', 'generalActivityTemplateLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GeneralActivityTemplate_generalActivityTemplateLine', 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_generalActivityType', 'generalActivityType', 'generalActivityType', 1, 0, 1, 0, 1, 'FGENERALACTIVITYTYPE', 0, 0, 'MR_GeneralActivityTemplate_generalActivityType', 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GeneralActivityTemplate_gestor', 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GeneralActivityTemplate_creator', 'MC_GeneralActivityTemplate'),
('MPR_GeneralActivityTemplate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GeneralActivityTemplate_company', 'MC_GeneralActivityTemplate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GeneralActivityType', 'GeneralActivityType', 'GeneralActivityType', 'org.evlaren.officesystem.generalactivitymanager', 'TGENERALACTIVITYTYPE', 'MK_org_evlaren_officesystem_generalactivitymanager', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GeneralActivityType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GeneralActivityType_creator', 'MC_GeneralActivityType'),
('MPR_GeneralActivityType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GeneralActivityType_company', 'MC_GeneralActivityType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GeneralActivity', 'GeneralActivity', 'GeneralActivity', 'org.evlaren.officesystem.generalactivitymanager', 'TGENERALACTIVITY', 'MK_org_evlaren_officesystem_generalactivitymanager', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GeneralActivity_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_GeneralActivity_applyMan', 'MC_GeneralActivity'),
('MPR_GeneralActivity_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GeneralActivity_attachments', 'MC_GeneralActivity'),
('MPR_GeneralActivity_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_GeneralActivity_department', 'MC_GeneralActivity'),
('MPR_GeneralActivity_generalActivityLine', 'generalActivityLine', 'generalActivityLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_GeneralActivity_generalActivityLine', 'MC_GeneralActivity'),
('MPR_GeneralActivity_generalActivityTemplate', 'generalActivityTemplate', 'generalActivityTemplate', 1, 0, 1, 0, 1, 'FGENERALACTIVITYTEMPLATE', 0, 0, 'MR_GeneralActivity_generalActivityTemplate', 'MC_GeneralActivity'),
('MPR_GeneralActivity_generalActivityType', 'generalActivityType', 'generalActivityType', 1, 0, 1, 0, 1, 'FGENERALACTIVITYTYPE', 0, 0, 'MR_GeneralActivity_generalActivityType', 'MC_GeneralActivity'),
('MPR_GeneralActivity_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_GeneralActivity_gestor', 'MC_GeneralActivity'),
('MPR_GeneralActivity_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_GeneralActivity_project', 'MC_GeneralActivity'),
('MPR_GeneralActivity_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_GeneralActivity'),
('MPR_GeneralActivity_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GeneralActivity_creator', 'MC_GeneralActivity'),
('MPR_GeneralActivity_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GeneralActivity_company', 'MC_GeneralActivity');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MiddleLine', 'MiddleLine', 'MiddleLine', 'org.evlaren.officesystem.home', 'TMIDDLELINE', 'MK_org_evlaren_officesystem_home', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MiddleLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MiddleLine'),
('MPR_MiddleLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MiddleLine'),
('MPR_MiddleLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MiddleLine'),
('MPR_MiddleLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MiddleLine'),
('MPR_MiddleLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MiddleLine'),
('MPR_MiddleLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MiddleLine_parent', 'MC_MiddleLine'),
('MPR_MiddleLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MiddleLine_creator', 'MC_MiddleLine'),
('MPR_MiddleLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MiddleLine_company', 'MC_MiddleLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Middle', 'Middle', 'Middle', 'org.evlaren.officesystem.home', 'TMIDDLE', 'MK_org_evlaren_officesystem_home', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Middle_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Middle_attachments', 'MC_Middle'),
('MPR_Middle_display', 'display', 'display', 1, 0, 1, 0, 1, 'FDISPLAY', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_mactivityId', 'mactivityId', 'mactivityId', 1, 0, 1, 0, 1, 'FMACTIVITYID', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_middleLine', 'middleLine', 'middleLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Middle_middleLine', 'MC_Middle'),
('MPR_Middle_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_orderX', 'orderX', 'orderX', 1, 0, 1, 0, 1, 'FORDERX', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_orderY', 'orderY', 'orderY', 1, 0, 1, 0, 1, 'FORDERY', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_url', 'url', 'url', 1, 0, 1, 0, 1, 'FURL', 0, 0, NULL, 'MC_Middle'),
('MPR_Middle_users', 'users', 'users', 1, 0, 1, 0, 1, 'FUSERS', 0, 0, 'MR_Middle_users', 'MC_Middle'),
('MPR_Middle_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Middle_creator', 'MC_Middle'),
('MPR_Middle_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Middle_company', 'MC_Middle');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttendanceSetLine', 'AttendanceSetLine', 'AttendanceSetLine', 'org.evlaren.officesystem.humanresource', 'TATTENDANCESETLINE', 'MK_org_evlaren_officesystem_humanresource', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttendanceSetLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AttendanceSetLine_parent', 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_restReg', 'restReg', 'restReg', 1, 0, 1, 0, 1, 'FRESTREG', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_workReg', 'workReg', 'workReg', 1, 0, 1, 0, 1, 'FWORKREG', 0, 0, NULL, 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttendanceSetLine_creator', 'MC_AttendanceSetLine'),
('MPR_AttendanceSetLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttendanceSetLine_company', 'MC_AttendanceSetLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttendanceSet', 'AttendanceSet', 'AttendanceSet', 'org.evlaren.officesystem.humanresource', 'TATTENDANCESET', 'MK_org_evlaren_officesystem_humanresource', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttendanceSet_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AttendanceSet_attachments', 'MC_AttendanceSet'),
('MPR_AttendanceSet_attendanceSetLine', 'attendanceSetLine', 'attendanceSetLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_AttendanceSet_attendanceSetLine', 'MC_AttendanceSet'),
('MPR_AttendanceSet_attendanceType', 'attendanceType', 'attendanceType', 1, 0, 1, 0, 1, 'FATTENDANCETYPE', 0, 0, 'MR_AttendanceSet_attendanceType', 'MC_AttendanceSet'),
('MPR_AttendanceSet_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AttendanceSet'),
('MPR_AttendanceSet_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_AttendanceSet_staff', 'MC_AttendanceSet'),
('MPR_AttendanceSet_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttendanceSet_creator', 'MC_AttendanceSet'),
('MPR_AttendanceSet_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttendanceSet_company', 'MC_AttendanceSet');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AttendanceType', 'AttendanceType', 'AttendanceType', 'org.evlaren.officesystem.humanresource', 'TATTENDANCETYPE', 'MK_org_evlaren_officesystem_humanresource', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AttendanceType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_ete', 'ete', 'ete', 1, 0, 1, 0, 1, 'FETE', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_ets', 'ets', 'ets', 1, 0, 1, 0, 1, 'FETS', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_ste', 'ste', 'ste', 1, 0, 1, 0, 1, 'FSTE', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_sts', 'sts', 'sts', 1, 0, 1, 0, 1, 'FSTS', 0, 0, NULL, 'MC_AttendanceType'),
('MPR_AttendanceType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AttendanceType_creator', 'MC_AttendanceType'),
('MPR_AttendanceType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AttendanceType_company', 'MC_AttendanceType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalFileLine', 'PersonalFileLine', 'PersonalFileLine', 'org.evlaren.officesystem.humanresource', 'TPERSONALFILELINE', 'MK_org_evlaren_officesystem_humanresource', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalFileLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_enterUnit', 'enterUnit', 'enterUnit', 1, 0, 1, 0, 1, 'FENTERUNIT', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_hkPlace', 'hkPlace', 'hkPlace', 1, 0, 1, 0, 1, 'FHKPLACE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_major', 'major', 'major', 1, 0, 1, 0, 1, 'FMAJOR', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_nativePlace', 'nativePlace', 'nativePlace', 1, 0, 1, 0, 1, 'FNATIVEPLACE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PersonalFileLine_parent', 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_politicsState', 'politicsState', 'politicsState', 1, 0, 1, 0, 1, 'FPOLITICSSTATE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_school', 'school', 'school', 1, 0, 1, 0, 1, 'FSCHOOL', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_PersonalFileLine_voucher', 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_workTime', 'workTime', 'workTime', 1, 0, 1, 0, 1, 'FWORKTIME', 0, 0, NULL, 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalFileLine_creator', 'MC_PersonalFileLine'),
('MPR_PersonalFileLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalFileLine_company', 'MC_PersonalFileLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PersonalFile', 'PersonalFile', 'PersonalFile', 'org.evlaren.officesystem.humanresource', 'TPERSONALFILE', 'MK_org_evlaren_officesystem_humanresource', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalFile_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalFile_attachments', 'MC_PersonalFile'),
('MPR_PersonalFile_attendUnit', 'attendUnit', 'attendUnit', 1, 0, 1, 0, 1, 'FATTENDUNIT', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_contractEnd', 'contractEnd', 'contractEnd', 1, 0, 1, 0, 1, 'FCONTRACTEND', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_contractStart', 'contractStart', 'contractStart', 1, 0, 1, 0, 1, 'FCONTRACTSTART', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_duties', 'duties', 'duties', 1, 0, 1, 0, 1, 'FDUTIES', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_education', 'education', 'education', 1, 0, 1, 0, 1, 'FEDUCATION', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_educationBg', 'educationBg', 'educationBg', 1, 0, 1, 0, 1, 'FEDUCATIONBG', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_email', 'email', 'email', 1, 0, 1, 0, 1, 'FEMAIL', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_PersonalFile_gestor', 'MC_PersonalFile'),
('MPR_PersonalFile_guarantRecords', 'guarantRecords', 'guarantRecords', 1, 0, 1, 0, 1, 'FGUARANTRECORDS', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_hkPlace', 'hkPlace', 'hkPlace', 1, 0, 1, 0, 1, 'FHKPLACE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_identityCard', 'identityCard', 'identityCard', 1, 0, 1, 0, 1, 'FIDENTITYCARD', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_labourContract', 'labourContract', 'labourContract', 1, 0, 1, 0, 1, 'FLABOURCONTRACT', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_major', 'major', 'major', 1, 0, 1, 0, 1, 'FMAJOR', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_maryState', 'maryState', 'maryState', 1, 0, 1, 0, 1, 'FMARYSTATE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_nationality', 'nationality', 'nationality', 1, 0, 1, 0, 1, 'FNATIONALITY', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_nativePlace', 'nativePlace', 'nativePlace', 1, 0, 1, 0, 1, 'FNATIVEPLACE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_personalFileLine', 'personalFileLine', 'personalFileLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_PersonalFile_personalFileLine', 'MC_PersonalFile'),
('MPR_PersonalFile_phone', 'phone', 'phone', 1, 0, 1, 0, 1, 'FPHONE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_photo', 'photo', 'photo', 1, 0, 1, 0, 1, 'FPHOTO', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_physicalExamin', 'physicalExamin', 'physicalExamin', 1, 0, 1, 0, 1, 'FPHYSICALEXAMIN', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_politicsState', 'politicsState', 'politicsState', 1, 0, 1, 0, 1, 'FPOLITICSSTATE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_postChange', 'postChange', 'postChange', 1, 0, 1, 0, 1, 'FPOSTCHANGE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_postion', 'postion', 'postion', 1, 0, 1, 0, 1, 'FPOSTION', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_rewardsPs', 'rewardsPs', 'rewardsPs', 1, 0, 1, 0, 1, 'FREWARDSPS', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_school', 'school', 'school', 1, 0, 1, 0, 1, 'FSCHOOL', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_socialRelation', 'socialRelation', 'socialRelation', 1, 0, 1, 0, 1, 'FSOCIALRELATION', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_socialSecurity', 'socialSecurity', 'socialSecurity', 1, 0, 1, 0, 1, 'FSOCIALSECURITY', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_trainRecords', 'trainRecords', 'trainRecords', 1, 0, 1, 0, 1, 'FTRAINRECORDS', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_workBrief', 'workBrief', 'workBrief', 1, 0, 1, 0, 1, 'FWORKBRIEF', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_workTime', 'workTime', 'workTime', 1, 0, 1, 0, 1, 'FWORKTIME', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_workersType', 'workersType', 'workersType', 1, 0, 1, 0, 1, 'FWORKERSTYPE', 0, 0, NULL, 'MC_PersonalFile'),
('MPR_PersonalFile_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PersonalFile_creator', 'MC_PersonalFile');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PersonalFile_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PersonalFile_company', 'MC_PersonalFile');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManagerLine', 'DocumentManagerLine', 'DocumentManagerLine', 'org.evlaren.officesystem.knowledgebase', 'TDOCUMENTMANAGERLINE', 'MK_org_evlaren_officesystem_knowledgebase', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManagerLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_DocumentManagerLine_parent', 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_DocumentManagerLine_voucher', 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManagerLine_creator', 'MC_DocumentManagerLine'),
('MPR_DocumentManagerLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManagerLine_company', 'MC_DocumentManagerLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentManager', 'DocumentManager', 'DocumentManager', 'org.evlaren.officesystem.knowledgebase', 'TDOCUMENTMANAGER', 'MK_org_evlaren_officesystem_knowledgebase', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentManager_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_DocumentManager_applyMan', 'MC_DocumentManager'),
('MPR_DocumentManager_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManager_attachments', 'MC_DocumentManager'),
('MPR_DocumentManager_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_DocumentManager_department', 'MC_DocumentManager'),
('MPR_DocumentManager_documentManagerLine', 'documentManagerLine', 'documentManagerLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManager_documentManagerLine', 'MC_DocumentManager'),
('MPR_DocumentManager_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, 'MR_DocumentManager_documentType', 'MC_DocumentManager'),
('MPR_DocumentManager_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_DocumentManager_gestor', 'MC_DocumentManager'),
('MPR_DocumentManager_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_mandate', 'mandate', 'mandate', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_DocumentManager_mandate', 'MC_DocumentManager'),
('MPR_DocumentManager_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_DocumentManager_project', 'MC_DocumentManager'),
('MPR_DocumentManager_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_DocumentManager'),
('MPR_DocumentManager_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentManager_creator', 'MC_DocumentManager'),
('MPR_DocumentManager_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentManager_company', 'MC_DocumentManager');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DocumentType', 'DocumentType', 'DocumentType', 'org.evlaren.officesystem.knowledgebase', 'TDOCUMENTTYPE', 'MK_org_evlaren_officesystem_knowledgebase', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DocumentType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_DocumentType'),
('MPR_DocumentType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DocumentType_creator', 'MC_DocumentType'),
('MPR_DocumentType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DocumentType_company', 'MC_DocumentType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Mandate', 'Mandate', 'Mandate', 'org.evlaren.officesystem.knowledgebase', 'TMANDATE', 'MK_org_evlaren_officesystem_knowledgebase', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Mandate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_Mandate_messageParticipator', 'MC_Mandate'),
('MPR_Mandate_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Mandate_parent', 'MC_Mandate'),
('MPR_Mandate_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Mandate'),
('MPR_Mandate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Mandate_creator', 'MC_Mandate'),
('MPR_Mandate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Mandate_company', 'MC_Mandate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingPlan', 'MeetingPlan', 'MeetingPlan', 'org.evlaren.officesystem.meetingmanagement', 'TMEETINGPLAN', 'MK_org_evlaren_officesystem_meetingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_MeetingPlan_applyMan', 'MC_MeetingPlan'),
('MPR_MeetingPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingPlan_attachments', 'MC_MeetingPlan'),
('MPR_MeetingPlan_charger', 'charger', 'charger', 1, 0, 1, 0, 1, 'FCHARGER', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_MeetingPlan_department', 'MC_MeetingPlan'),
('MPR_MeetingPlan_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeetingPlan_gestor', 'MC_MeetingPlan'),
('MPR_MeetingPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_meetingRoom', 'meetingRoom', 'meetingRoom', 1, 0, 1, 0, 1, 'FMEETINGROOM', 0, 0, 'MR_MeetingPlan_meetingRoom', 'MC_MeetingPlan'),
('MPR_MeetingPlan_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_participant', 'participant', 'participant', 1, 0, 1, 0, 1, 'FPARTICIPANT', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeetingPlan_project', 'MC_MeetingPlan'),
('MPR_MeetingPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeetingPlan'),
('MPR_MeetingPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingPlan_creator', 'MC_MeetingPlan'),
('MPR_MeetingPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingPlan_company', 'MC_MeetingPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingRoom', 'MeetingRoom', 'MeetingRoom', 'org.evlaren.officesystem.meetingmanagement', 'TMEETINGROOM', 'MK_org_evlaren_officesystem_meetingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingRoom_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_equipment', 'equipment', 'equipment', 1, 0, 1, 0, 1, 'FEQUIPMENT', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_large', 'large', 'large', 1, 0, 1, 0, 1, 'FLARGE', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_meetingstatus', 'meetingstatus', 'meetingstatus', 1, 0, 1, 0, 1, 'FMEETINGSTATUS', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingRoom'),
('MPR_MeetingRoom_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingRoom_creator', 'MC_MeetingRoom'),
('MPR_MeetingRoom_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingRoom_company', 'MC_MeetingRoom');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingSummaryLine', 'MeetingSummaryLine', 'MeetingSummaryLine', 'org.evlaren.officesystem.meetingmanagement', 'TMEETINGSUMMARYLINE', 'MK_org_evlaren_officesystem_meetingmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingSummaryLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeetingSummaryLine_parent', 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_MeetingSummaryLine_voucher', 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingSummaryLine_creator', 'MC_MeetingSummaryLine'),
('MPR_MeetingSummaryLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingSummaryLine_company', 'MC_MeetingSummaryLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingSummary', 'MeetingSummary', 'MeetingSummary', 'org.evlaren.officesystem.meetingmanagement', 'TMEETINGSUMMARY', 'MK_org_evlaren_officesystem_meetingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingSummary_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_MeetingSummary_applyMan', 'MC_MeetingSummary'),
('MPR_MeetingSummary_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingSummary_attachments', 'MC_MeetingSummary'),
('MPR_MeetingSummary_charger', 'charger', 'charger', 1, 0, 1, 0, 1, 'FCHARGER', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_MeetingSummary_department', 'MC_MeetingSummary'),
('MPR_MeetingSummary_endtime', 'endtime', 'endtime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_MeetingSummary_gestor', 'MC_MeetingSummary'),
('MPR_MeetingSummary_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_meetingName', 'meetingName', 'meetingName', 1, 0, 1, 0, 1, 'FMEETINGNAME', 0, 0, 'MR_MeetingSummary_meetingName', 'MC_MeetingSummary'),
('MPR_MeetingSummary_meetingSummaryLine', 'meetingSummaryLine', 'meetingSummaryLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_MeetingSummary_meetingSummaryLine', 'MC_MeetingSummary'),
('MPR_MeetingSummary_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_participant', 'participant', 'participant', 1, 0, 1, 0, 1, 'FPARTICIPANT', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_MeetingSummary_project', 'MC_MeetingSummary'),
('MPR_MeetingSummary_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_starttime', 'starttime', 'starttime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_summary', 'summary', 'summary', 1, 0, 1, 0, 1, 'FSUMMARY', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_MeetingSummary'),
('MPR_MeetingSummary_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingSummary_creator', 'MC_MeetingSummary'),
('MPR_MeetingSummary_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingSummary_company', 'MC_MeetingSummary');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MeetingType', 'MeetingType', 'MeetingType', 'org.evlaren.officesystem.meetingmanagement', 'TMEETINGTYPE', 'MK_org_evlaren_officesystem_meetingmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MeetingType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_MeetingType_parent', 'MC_MeetingType'),
('MPR_MeetingType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_typeName', 'typeName', 'typeName', 1, 0, 1, 0, 1, 'FTYPENAME', 0, 0, NULL, 'MC_MeetingType'),
('MPR_MeetingType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MeetingType_creator', 'MC_MeetingType'),
('MPR_MeetingType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MeetingType_company', 'MC_MeetingType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PortalMemo', 'PortalMemo', 'PortalMemo', 'org.evlaren.officesystem.pakpphdtb', 'TPORTALMEMO', 'MK_org_evlaren_officesystem_pakpphdtb', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PortalMemo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_memo', 'memo', 'memo', 1, 0, 1, 0, 1, 'FMEMO', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_memoDate', 'memoDate', 'memoDate', 1, 0, 1, 0, 1, 'FMEMODATE', 0, 0, NULL, 'MC_PortalMemo'),
('MPR_PortalMemo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PortalMemo_creator', 'MC_PortalMemo'),
('MPR_PortalMemo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PortalMemo_company', 'MC_PortalMemo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AddressBookType', 'AddressBookType', 'AddressBookType', 'org.evlaren.officesystem.personaloffice', 'TADDRESSBOOKTYPE', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AddressBookType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_isPublic', 'isPublic', 'isPublic', 1, 0, 1, 0, 1, 'FISPUBLIC', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_AddressBookType'),
('MPR_AddressBookType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AddressBookType_creator', 'MC_AddressBookType'),
('MPR_AddressBookType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AddressBookType_company', 'MC_AddressBookType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Addressbook', 'Addressbook', 'Addressbook', 'org.evlaren.officesystem.personaloffice', 'TADDRESSBOOK', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Addressbook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_birthday', 'birthday', 'birthday', 1, 0, 1, 0, 1, 'FBIRTHDAY', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_bookType', 'bookType', 'bookType', 1, 0, 1, 0, 1, 'FBOOKTYPE', 0, 0, 'MR_Addressbook_bookType', 'MC_Addressbook'),
('MPR_Addressbook_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_familyAddress', 'familyAddress', 'familyAddress', 1, 0, 1, 0, 1, 'FFAMILYADDRESS', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_familyTelephone', 'familyTelephone', 'familyTelephone', 1, 0, 1, 0, 1, 'FFAMILYTELEPHONE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_familyZipCode', 'familyZipCode', 'familyZipCode', 1, 0, 1, 0, 1, 'FFAMILYZIPCODE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_mail', 'mail', 'mail', 1, 0, 1, 0, 1, 'FMAIL', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_mobile', 'mobile', 'mobile', 1, 0, 1, 0, 1, 'FMOBILE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_msn', 'msn', 'msn', 1, 0, 1, 0, 1, 'FMSN', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_post', 'post', 'post', 1, 0, 1, 0, 1, 'FPOST', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_qq', 'qq', 'qq', 1, 0, 1, 0, 1, 'FQQ', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_sex', 'sex', 'sex', 1, 0, 1, 0, 1, 'FSEX', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_unitAddress', 'unitAddress', 'unitAddress', 1, 0, 1, 0, 1, 'FUNITADDRESS', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_unitFex', 'unitFex', 'unitFex', 1, 0, 1, 0, 1, 'FUNITFEX', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_unitName', 'unitName', 'unitName', 1, 0, 1, 0, 1, 'FUNITNAME', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_unitTelephone', 'unitTelephone', 'unitTelephone', 1, 0, 1, 0, 1, 'FUNITTELEPHONE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_unitZipCode', 'unitZipCode', 'unitZipCode', 1, 0, 1, 0, 1, 'FUNITZIPCODE', 0, 0, NULL, 'MC_Addressbook'),
('MPR_Addressbook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Addressbook_creator', 'MC_Addressbook'),
('MPR_Addressbook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Addressbook_company', 'MC_Addressbook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CommonLinks', 'CommonLinks', 'CommonLinks', 'org.evlaren.officesystem.personaloffice', 'TCOMMONLINKS', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CommonLinks_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CommonLinks'),
('MPR_CommonLinks_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CommonLinks_creator', 'MC_CommonLinks'),
('MPR_CommonLinks_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CommonLinks_company', 'MC_CommonLinks');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Complete', 'Complete', 'Complete', 'org.evlaren.officesystem.personaloffice', 'TCOMPLETE', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Complete_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_completeDate', 'completeDate', 'completeDate', 1, 0, 1, 0, 1, 'FCOMPLETEDATE', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_isLatest', 'isLatest', 'isLatest', 1, 0, 1, 0, 1, 'FISLATEST', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Complete_parent', 'MC_Complete'),
('MPR_Complete_planCat', 'planCat', 'planCat', 1, 0, 1, 0, 1, 'FPLANCAT', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_realStartDate', 'realStartDate', 'realStartDate', 1, 0, 1, 0, 1, 'FREALSTARTDATE', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_userOid', 'userOid', 'userOid', 1, 0, 1, 0, 1, 'FUSEROID', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_writer', 'writer', 'writer', 1, 0, 1, 0, 1, 'FWRITER', 0, 0, NULL, 'MC_Complete'),
('MPR_Complete_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Complete_creator', 'MC_Complete'),
('MPR_Complete_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Complete_company', 'MC_Complete');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ContactLetter', 'ContactLetter', 'ContactLetter', 'org.evlaren.officesystem.personaloffice', 'TCONTACTLETTER', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ContactLetter_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_agent', 'agent', 'agent', 1, 0, 1, 0, 1, 'FAGENT', 0, 0, 'MR_ContactLetter_agent', 'MC_ContactLetter'),
('MPR_ContactLetter_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_ContactLetter_applyMan', 'MC_ContactLetter'),
('MPR_ContactLetter_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContactLetter_attachments', 'MC_ContactLetter'),
('MPR_ContactLetter_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_copyTo', 'copyTo', 'copyTo', 1, 0, 1, 0, 1, 'FCOPYTO', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_d_attchment', 'd_attchment', 'd_attchment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ContactLetter_d_attchment', 'MC_ContactLetter'),
('MPR_ContactLetter_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_ContactLetter_department', 'MC_ContactLetter'),
('MPR_ContactLetter_deptDirector', 'deptDirector', 'deptDirector', 1, 0, 1, 0, 1, 'FDEPTDIRECTOR', 0, 0, 'MR_ContactLetter_deptDirector', 'MC_ContactLetter'),
('MPR_ContactLetter_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ContactLetter_gestor', 'MC_ContactLetter'),
('MPR_ContactLetter_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_lordSend', 'lordSend', 'lordSend', 1, 0, 1, 0, 1, 'FLORDSEND', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ContactLetter_project', 'MC_ContactLetter'),
('MPR_ContactLetter_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_sign', 'sign', 'sign', 1, 0, 1, 0, 1, 'FSIGN', 0, 0, 'MR_ContactLetter_sign', 'MC_ContactLetter'),
('MPR_ContactLetter_signDate', 'signDate', 'signDate', 1, 0, 1, 0, 1, 'FSIGNDATE', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_signMans', 'signMans', 'signMans', 1, 0, 1, 0, 1, 'FSIGNMANS', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_tracking', 'tracking', 'tracking', 1, 0, 1, 0, 1, 'FTRACKING', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ContactLetter'),
('MPR_ContactLetter_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ContactLetter_creator', 'MC_ContactLetter'),
('MPR_ContactLetter_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ContactLetter_company', 'MC_ContactLetter');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_D_attchment', 'D_attchment', 'D_attchment', 'org.evlaren.officesystem.personaloffice', 'TD_ATTCHMENT', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_D_attchment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_D_attchment_parent', 'MC_D_attchment'),
('MPR_D_attchment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_D_attchment_voucher', 'MC_D_attchment'),
('MPR_D_attchment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_D_attchment'),
('MPR_D_attchment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_D_attchment_creator', 'MC_D_attchment'),
('MPR_D_attchment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_D_attchment_company', 'MC_D_attchment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LinkType', 'LinkType', 'LinkType', 'org.evlaren.officesystem.personaloffice', 'TLINKTYPE', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LinkType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LinkType'),
('MPR_LinkType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LinkType_creator', 'MC_LinkType'),
('MPR_LinkType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LinkType_company', 'MC_LinkType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LogRulesSettingLine', 'LogRulesSettingLine', 'LogRulesSettingLine', 'org.evlaren.officesystem.personaloffice', 'TLOGRULESSETTINGLINE', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LogRulesSettingLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_LogRulesSettingLine_parent', 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LogRulesSettingLine_creator', 'MC_LogRulesSettingLine'),
('MPR_LogRulesSettingLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LogRulesSettingLine_company', 'MC_LogRulesSettingLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LogRulesSetting', 'LogRulesSetting', 'LogRulesSetting', 'org.evlaren.officesystem.personaloffice', 'TLOGRULESSETTING', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LogRulesSetting_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LogRulesSetting_attachments', 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_LogRulesSetting_gestor', 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_shareScope', 'shareScope', 'shareScope', 1, 0, 1, 0, 1, 'FSHARESCOPE', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LogRulesSetting_creator', 'MC_LogRulesSetting'),
('MPR_LogRulesSetting_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LogRulesSetting_company', 'MC_LogRulesSetting');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Memo', 'Memo', 'Memo', 'org.evlaren.officesystem.personaloffice', 'TMEMO', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Memo_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_endDate', 'endDate', 'endDate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_memoName', 'memoName', 'memoName', 1, 0, 1, 0, 1, 'FMEMONAME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_startDate', 'startDate', 'startDate', 1, 0, 1, 0, 1, 'FSTARTDATE', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_Memo'),
('MPR_Memo_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Memo_creator', 'MC_Memo'),
('MPR_Memo_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Memo_company', 'MC_Memo');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Supervision', 'Supervision', 'Supervision', 'org.evlaren.officesystem.personaloffice', 'TSUPERVISION', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Supervision_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Supervision_parent', 'MC_Supervision'),
('MPR_Supervision_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_superDate', 'superDate', 'superDate', 1, 0, 1, 0, 1, 'FSUPERDATE', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_superMan', 'superMan', 'superMan', 1, 0, 1, 0, 1, 'FSUPERMAN', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_userOid', 'userOid', 'userOid', 1, 0, 1, 0, 1, 'FUSEROID', 0, 0, NULL, 'MC_Supervision'),
('MPR_Supervision_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Supervision_creator', 'MC_Supervision'),
('MPR_Supervision_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Supervision_company', 'MC_Supervision');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TraceBrand', 'TraceBrand', 'TraceBrand', 'org.evlaren.officesystem.personaloffice', 'TTRACEBRAND', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TraceBrand_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_backTime', 'backTime', 'backTime', 1, 0, 1, 0, 1, 'FBACKTIME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_offlineReason', 'offlineReason', 'offlineReason', 1, 0, 1, 0, 1, 'FOFFLINEREASON', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_offlineRemark', 'offlineRemark', 'offlineRemark', 1, 0, 1, 0, 1, 'FOFFLINEREMARK', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, 'MR_TraceBrand_staff', 'MC_TraceBrand'),
('MPR_TraceBrand_startTime', 'startTime', 'startTime', 1, 0, 1, 0, 1, 'FSTARTTIME', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_userStatus', 'userStatus', 'userStatus', 1, 0, 1, 0, 1, 'FUSERSTATUS', 0, 0, NULL, 'MC_TraceBrand'),
('MPR_TraceBrand_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TraceBrand_creator', 'MC_TraceBrand'),
('MPR_TraceBrand_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TraceBrand_company', 'MC_TraceBrand');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkLogComment', 'WorkLogComment', 'WorkLogComment', 'org.evlaren.officesystem.personaloffice', 'TWORKLOGCOMMENT', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkLogComment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_commentDate', 'commentDate', 'commentDate', 1, 0, 1, 0, 1, 'FCOMMENTDATE', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_commentPerson', 'commentPerson', 'commentPerson', 1, 0, 1, 0, 1, 'FCOMMENTPERSON', 0, 0, 'MR_WorkLogComment_commentPerson', 'MC_WorkLogComment'),
('MPR_WorkLogComment_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkLogComment'),
('MPR_WorkLogComment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkLogComment_parent', 'MC_WorkLogComment'),
('MPR_WorkLogComment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkLogComment_creator', 'MC_WorkLogComment'),
('MPR_WorkLogComment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkLogComment_company', 'MC_WorkLogComment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkLog', 'WorkLog', 'WorkLog', 'org.evlaren.officesystem.personaloffice', 'TWORKLOG', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkLog_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_attach', 'attach', 'attach', 1, 0, 1, 0, 1, 'FATTACH', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkLog_attachments', 'MC_WorkLog'),
('MPR_WorkLog_ccPerson', 'ccPerson', 'ccPerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkLog_ccPerson', 'MC_WorkLog'),
('MPR_WorkLog_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_createdate', 'createdate', 'createdate', 1, 0, 1, 0, 1, 'FCREATEDATE', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_WorkLog_department', 'MC_WorkLog'),
('MPR_WorkLog_diaryTitle', 'diaryTitle', 'diaryTitle', 1, 0, 1, 0, 1, 'FDIARYTITLE', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_logType', 'logType', 'logType', 1, 0, 1, 0, 1, 'FLOGTYPE', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_pictures', 'pictures', 'pictures', 1, 0, 1, 0, 1, 'FPICTURES', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_recorder', 'recorder', 'recorder', 1, 0, 1, 0, 1, 'FRECORDER', 0, 0, 'MR_WorkLog_recorder', 'MC_WorkLog'),
('MPR_WorkLog_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_shareWeChatGroup', 'shareWeChatGroup', 'shareWeChatGroup', 1, 0, 1, 0, 1, 'FSHAREWECHATGROUP', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_weChatGroup', 'weChatGroup', 'weChatGroup', 1, 0, 1, 0, 1, 'FWECHATGROUP', 0, 0, NULL, 'MC_WorkLog'),
('MPR_WorkLog_workLogComment', 'workLogComment', 'workLogComment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkLog_workLogComment', 'MC_WorkLog'),
('MPR_WorkLog_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkLog_creator', 'MC_WorkLog'),
('MPR_WorkLog_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkLog_company', 'MC_WorkLog');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkPlanActor', 'WorkPlanActor', 'WorkPlanActor', 'org.evlaren.officesystem.personaloffice', 'TWORKPLANACTOR', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkPlanActor_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_actor', 'actor', 'actor', 1, 0, 1, 0, 1, 'FACTOR', 0, 0, 'MR_WorkPlanActor_actor', 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkPlanActor_parent', 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_role', 'role', 'role', 1, 0, 1, 0, 1, 'FROLE', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkPlanActor_creator', 'MC_WorkPlanActor'),
('MPR_WorkPlanActor_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkPlanActor_company', 'MC_WorkPlanActor');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkPlanAttach', 'WorkPlanAttach', 'WorkPlanAttach', 'org.evlaren.officesystem.personaloffice', 'TWORKPLANATTACH', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkPlanAttach_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_WorkPlanAttach_parent', 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_WorkPlanAttach_voucher', 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkPlanAttach_creator', 'MC_WorkPlanAttach'),
('MPR_WorkPlanAttach_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkPlanAttach_company', 'MC_WorkPlanAttach');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkPlanImplementLine', 'WorkPlanImplementLine', 'WorkPlanImplementLine', 'org.evlaren.officesystem.personaloffice', 'TWORKPLANIMPLEMENTLINE', 'MK_org_evlaren_officesystem_personaloffice', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkPlanImplementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_processDate', 'processDate', 'processDate', 1, 0, 1, 0, 1, 'FPROCESSDATE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_processMan', 'processMan', 'processMan', 1, 0, 1, 0, 1, 'FPROCESSMAN', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_userOid', 'userOid', 'userOid', 1, 0, 1, 0, 1, 'FUSEROID', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_WorkPlanImplementLine_voucher', 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkPlanImplementLine_creator', 'MC_WorkPlanImplementLine'),
('MPR_WorkPlanImplementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkPlanImplementLine_company', 'MC_WorkPlanImplementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkPlan', 'WorkPlan', 'WorkPlan', 'org.evlaren.officesystem.personaloffice', 'TWORKPLAN', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkPlan_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkPlan_attachments', 'MC_WorkPlan'),
('MPR_WorkPlan_chargeDept', 'chargeDept', 'chargeDept', 1, 0, 1, 0, 1, 'FCHARGEDEPT', 0, 0, 'MR_WorkPlan_chargeDept', 'MC_WorkPlan'),
('MPR_WorkPlan_chargeMan', 'chargeMan', 'chargeMan', 1, 0, 1, 0, 1, 'FCHARGEMAN', 0, 0, 'MR_WorkPlan_chargeMan', 'MC_WorkPlan'),
('MPR_WorkPlan_complete', 'complete', 'complete', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkPlan_complete', 'MC_WorkPlan'),
('MPR_WorkPlan_completeRemark', 'completeRemark', 'completeRemark', 1, 0, 1, 0, 1, 'FCOMPLETEREMARK', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_WorkPlan_gestor', 'MC_WorkPlan'),
('MPR_WorkPlan_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_implementStatus', 'implementStatus', 'implementStatus', 1, 0, 1, 0, 1, 'FIMPLEMENTSTATUS', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_participant', 'participant', 'participant', 1, 0, 1, 0, 1, 'FPARTICIPANT', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_planCat', 'planCat', 'planCat', 1, 0, 1, 0, 1, 'FPLANCAT', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_planEndDate', 'planEndDate', 'planEndDate', 1, 0, 1, 0, 1, 'FPLANENDDATE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_planStartDate', 'planStartDate', 'planStartDate', 1, 0, 1, 0, 1, 'FPLANSTARTDATE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_planType', 'planType', 'planType', 1, 0, 1, 0, 1, 'FPLANTYPE', 0, 0, 'MR_WorkPlan_planType', 'MC_WorkPlan'),
('MPR_WorkPlan_prior', 'prior', 'prior', 1, 0, 1, 0, 1, 'FPRIOR', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_process', 'process', 'process', 1, 0, 1, 0, 1, 'FPROCESS', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_realEndDate', 'realEndDate', 'realEndDate', 1, 0, 1, 0, 1, 'FREALENDDATE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_realStartDate', 'realStartDate', 'realStartDate', 1, 0, 1, 0, 1, 'FREALSTARTDATE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_supervision', 'supervision', 'supervision', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkPlan_supervision', 'MC_WorkPlan'),
('MPR_WorkPlan_taskCode', 'taskCode', 'taskCode', 1, 0, 1, 0, 1, 'FTASKCODE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_taskName', 'taskName', 'taskName', 1, 0, 1, 0, 1, 'FTASKNAME', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_WorkPlan'),
('MPR_WorkPlan_workPlanActor', 'workPlanActor', 'workPlanActor', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkPlan_workPlanActor', 'MC_WorkPlan'),
('MPR_WorkPlan_workPlanAttach', 'workPlanAttach', 'workPlanAttach', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_WorkPlan_workPlanAttach', 'MC_WorkPlan'),
('MPR_WorkPlan_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkPlan_creator', 'MC_WorkPlan'),
('MPR_WorkPlan_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkPlan_company', 'MC_WorkPlan');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_WorkType', 'WorkType', 'WorkType', 'org.evlaren.officesystem.personaloffice', 'TWORKTYPE', 'MK_org_evlaren_officesystem_personaloffice', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_WorkType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_WorkType'),
('MPR_WorkType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_WorkType_creator', 'MC_WorkType'),
('MPR_WorkType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_WorkType_company', 'MC_WorkType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnouncementAttach', 'AnnouncementAttach', 'AnnouncementAttach', 'org.evlaren.officesystem.publicinfo', 'TANNOUNCEMENTATTACH', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnouncementAttach_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AnnouncementAttach_parent', 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_AnnouncementAttach_voucher', 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnouncementAttach_creator', 'MC_AnnouncementAttach'),
('MPR_AnnouncementAttach_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnouncementAttach_company', 'MC_AnnouncementAttach');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnouncementLine', 'AnnouncementLine', 'AnnouncementLine', 'org.evlaren.officesystem.publicinfo', 'TANNOUNCEMENTLINE', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnouncementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_AnnouncementLine_messageParticipator', 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AnnouncementLine_parent', 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnouncementLine_creator', 'MC_AnnouncementLine'),
('MPR_AnnouncementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnouncementLine_company', 'MC_AnnouncementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Announcement', 'Announcement', 'Announcement', 'org.evlaren.officesystem.publicinfo', 'TANNOUNCEMENT', 'MK_org_evlaren_officesystem_publicinfo', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Announcement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_announcementAttach', 'announcementAttach', 'announcementAttach', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_announcementAttach', 'MC_Announcement'),
('MPR_Announcement_announcementLine', 'announcementLine', 'announcementLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_announcementLine', 'MC_Announcement'),
('MPR_Announcement_announcementView', 'announcementView', 'announcementView', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_announcementView', 'MC_Announcement'),
('MPR_Announcement_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_Announcement_applyMan', 'MC_Announcement'),
('MPR_Announcement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_attachments', 'MC_Announcement'),
('MPR_Announcement_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_Announcement_department', 'MC_Announcement'),
('MPR_Announcement_dispatchFontSize', 'dispatchFontSize', 'dispatchFontSize', 1, 0, 1, 0, 1, 'FDISPATCHFONTSIZE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_endPerson', 'endPerson', 'endPerson', 1, 0, 1, 0, 1, 'FENDPERSON', 0, 0, 'MR_Announcement_endPerson', 'MC_Announcement'),
('MPR_Announcement_endTime', 'endTime', 'endTime', 1, 0, 1, 0, 1, 'FENDTIME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_endTopDate', 'endTopDate', 'endTopDate', 1, 0, 1, 0, 1, 'FENDTOPDATE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_Announcement_gestor', 'MC_Announcement'),
('MPR_Announcement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_issue', 'issue', 'issue', 1, 0, 1, 0, 1, 'FISSUE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_issueDate', 'issueDate', 'issueDate', 1, 0, 1, 0, 1, 'FISSUEDATE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_issuePerson', 'issuePerson', 'issuePerson', 1, 0, 1, 0, 1, 'FISSUEPERSON', 0, 0, 'MR_Announcement_issuePerson', 'MC_Announcement'),
('MPR_Announcement_keyword', 'keyword', 'keyword', 1, 0, 1, 0, 1, 'FKEYWORD', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_ldate', 'ldate', 'ldate', 1, 0, 1, 0, 1, 'FLDATE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_lname', 'lname', 'lname', 1, 0, 1, 0, 1, 'FLNAME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_noticeContent', 'noticeContent', 'noticeContent', 1, 0, 1, 0, 1, 'FNOTICECONTENT', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_noticeStatus', 'noticeStatus', 'noticeStatus', 1, 0, 1, 0, 1, 'FNOTICESTATUS', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_noticeTemplate', 'noticeTemplate', 'noticeTemplate', 1, 0, 1, 0, 1, 'FNOTICETEMPLATE', 0, 0, 'MR_Announcement_noticeTemplate', 'MC_Announcement'),
('MPR_Announcement_noticeTitle', 'noticeTitle', 'noticeTitle', 1, 0, 1, 0, 1, 'FNOTICETITLE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_noticeType', 'noticeType', 'noticeType', 1, 0, 1, 0, 1, 'FNOTICETYPE', 0, 0, 'MR_Announcement_noticeType', 'MC_Announcement'),
('MPR_Announcement_openIssue', 'openIssue', 'openIssue', 1, 0, 1, 0, 1, 'FOPENISSUE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_Announcement_project', 'MC_Announcement'),
('MPR_Announcement_published', 'published', 'published', 1, 0, 1, 0, 1, 'FPUBLISHED', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_releRange', 'releRange', 'releRange', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_releRange', 'MC_Announcement'),
('MPR_Announcement_releRanges', 'releRanges', 'releRanges', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Announcement_releRanges', 'MC_Announcement'),
('MPR_Announcement_release', 'release', 'release', 1, 0, 1, 0, 1, 'FRELEASE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_releaseRange', 'releaseRange', 'releaseRange', 1, 0, 1, 0, 1, 'FRELEASERANGE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_stickEndTime', 'stickEndTime', 'stickEndTime', 1, 0, 1, 0, 1, 'FSTICKENDTIME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_stickTime', 'stickTime', 'stickTime', 1, 0, 1, 0, 1, 'FSTICKTIME', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_stickperson', 'stickperson', 'stickperson', 1, 0, 1, 0, 1, 'FSTICKPERSON', 0, 0, 'MR_Announcement_stickperson', 'MC_Announcement'),
('MPR_Announcement_textMessage', 'textMessage', 'textMessage', 1, 0, 1, 0, 1, 'FTEXTMESSAGE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_textRange', 'textRange', 'textRange', 1, 0, 1, 0, 1, 'FTEXTRANGE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_themeWord', 'themeWord', 'themeWord', 1, 0, 1, 0, 1, 'FTHEMEWORD', 0, 0, NULL, 'MC_Announcement');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Announcement_toTop', 'toTop', 'toTop', 1, 0, 1, 0, 1, 'FTOTOP', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_top', 'top', 'top', 1, 0, 1, 0, 1, 'FTOP', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_Announcement'),
('MPR_Announcement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Announcement_creator', 'MC_Announcement'),
('MPR_Announcement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Announcement_company', 'MC_Announcement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_AnnouncementView', 'AnnouncementView', 'AnnouncementView', 'org.evlaren.officesystem.publicinfo', 'TANNOUNCEMENTVIEW', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_AnnouncementView_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_firstViewTime', 'firstViewTime', 'firstViewTime', 1, 0, 1, 0, 1, 'FFIRSTVIEWTIME', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_AnnouncementView_parent', 'MC_AnnouncementView'),
('MPR_AnnouncementView_person', 'person', 'person', 1, 0, 1, 0, 1, 'FPERSON', 0, 0, 'MR_AnnouncementView_person', 'MC_AnnouncementView'),
('MPR_AnnouncementView_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_AnnouncementView'),
('MPR_AnnouncementView_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_AnnouncementView_creator', 'MC_AnnouncementView'),
('MPR_AnnouncementView_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_AnnouncementView_company', 'MC_AnnouncementView');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Comments', 'Comments', 'Comments', 'org.evlaren.officesystem.publicinfo', 'TCOMMENTS', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Comments_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_comment', 'comment', 'comment', 1, 0, 1, 0, 1, 'FCOMMENT', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Comments'),
('MPR_Comments_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Comments_parent', 'MC_Comments'),
('MPR_Comments_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Comments_creator', 'MC_Comments'),
('MPR_Comments_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Comments_company', 'MC_Comments');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewAttachment', 'NewAttachment', 'NewAttachment', 'org.evlaren.officesystem.publicinfo', 'TNEWATTACHMENT', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NewAttachment_parent', 'MC_NewAttachment'),
('MPR_NewAttachment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_NewAttachment_voucher', 'MC_NewAttachment'),
('MPR_NewAttachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_NewAttachment'),
('MPR_NewAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewAttachment_creator', 'MC_NewAttachment'),
('MPR_NewAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewAttachment_company', 'MC_NewAttachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewCommentsReply', 'NewCommentsReply', 'NewCommentsReply', 'org.evlaren.officesystem.publicinfo', 'TNEWCOMMENTSREPLY', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewCommentsReply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_content', 'content', 'content', 1, 0, 1, 0, 1, 'FCONTENT', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NewCommentsReply_parent', 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_replyPerson', 'replyPerson', 'replyPerson', 1, 0, 1, 0, 1, 'FREPLYPERSON', 0, 0, 'MR_NewCommentsReply_replyPerson', 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_replyTo', 'replyTo', 'replyTo', 1, 0, 1, 0, 1, 'FREPLYTO', 0, 0, 'MR_NewCommentsReply_replyTo', 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewCommentsReply_creator', 'MC_NewCommentsReply'),
('MPR_NewCommentsReply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewCommentsReply_company', 'MC_NewCommentsReply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewComments', 'NewComments', 'NewComments', 'org.evlaren.officesystem.publicinfo', 'TNEWCOMMENTS', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewComments_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_discussPerson', 'discussPerson', 'discussPerson', 1, 0, 1, 0, 1, 'FDISCUSSPERSON', 0, 0, 'MR_NewComments_discussPerson', 'MC_NewComments'),
('MPR_NewComments_discussText', 'discussText', 'discussText', 1, 0, 1, 0, 1, 'FDISCUSSTEXT', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_discussTime', 'discussTime', 'discussTime', 1, 0, 1, 0, 1, 'FDISCUSSTIME', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_files', 'files', 'files', 1, 0, 1, 0, 1, 'FFILES', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_newCommentsReply', 'newCommentsReply', 'newCommentsReply', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewComments_newCommentsReply', 'MC_NewComments'),
('MPR_NewComments_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NewComments_parent', 'MC_NewComments'),
('MPR_NewComments_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_NewComments'),
('MPR_NewComments_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewComments_creator', 'MC_NewComments'),
('MPR_NewComments_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewComments_company', 'MC_NewComments');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewMaLine', 'NewMaLine', 'NewMaLine', 'org.evlaren.officesystem.publicinfo', 'TNEWMALINE', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewMaLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_comment', 'comment', 'comment', 1, 0, 1, 0, 1, 'FCOMMENT', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_commentObject', 'commentObject', 'commentObject', 1, 0, 1, 0, 1, 'FCOMMENTOBJECT', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NewMaLine_parent', 'MC_NewMaLine'),
('MPR_NewMaLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_NewMaLine_voucher', 'MC_NewMaLine'),
('MPR_NewMaLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_NewMaLine'),
('MPR_NewMaLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewMaLine_creator', 'MC_NewMaLine'),
('MPR_NewMaLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewMaLine_company', 'MC_NewMaLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewMa', 'NewMa', 'NewMa', 'org.evlaren.officesystem.publicinfo', 'TNEWMA', 'MK_org_evlaren_officesystem_publicinfo', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewMa_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_attachments', 'MC_NewMa'),
('MPR_NewMa_clicks', 'clicks', 'clicks', 1, 0, 1, 0, 1, 'FCLICKS', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_commentObject', 'commentObject', 'commentObject', 1, 0, 1, 0, 1, 'FCOMMENTOBJECT', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_comments', 'comments', 'comments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_comments', 'MC_NewMa'),
('MPR_NewMa_editDate', 'editDate', 'editDate', 1, 0, 1, 0, 1, 'FEDITDATE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_NewMa_gestor', 'MC_NewMa'),
('MPR_NewMa_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_issue', 'issue', 'issue', 1, 0, 1, 0, 1, 'FISSUE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_keyword', 'keyword', 'keyword', 1, 0, 1, 0, 1, 'FKEYWORD', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_lname', 'lname', 'lname', 1, 0, 1, 0, 1, 'FLNAME', 0, 0, 'MR_NewMa_lname', 'MC_NewMa'),
('MPR_NewMa_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_newAttachment', 'newAttachment', 'newAttachment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_newAttachment', 'MC_NewMa'),
('MPR_NewMa_newComments', 'newComments', 'newComments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_newComments', 'MC_NewMa'),
('MPR_NewMa_newMaLine', 'newMaLine', 'newMaLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_newMaLine', 'MC_NewMa'),
('MPR_NewMa_newPhoto', 'newPhoto', 'newPhoto', 1, 0, 1, 0, 1, 'FNEWPHOTO', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_newStatus', 'newStatus', 'newStatus', 1, 0, 1, 0, 1, 'FNEWSTATUS', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_newTemplate', 'newTemplate', 'newTemplate', 1, 0, 1, 0, 1, 'FNEWTEMPLATE', 0, 0, 'MR_NewMa_newTemplate', 'MC_NewMa'),
('MPR_NewMa_newTitle', 'newTitle', 'newTitle', 1, 0, 1, 0, 1, 'FNEWTITLE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_newType', 'newType', 'newType', 1, 0, 1, 0, 1, 'FNEWTYPE', 0, 0, 'MR_NewMa_newType', 'MC_NewMa'),
('MPR_NewMa_newViewStaff', 'newViewStaff', 'newViewStaff', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewMa_newViewStaff', 'MC_NewMa'),
('MPR_NewMa_photoNew', 'photoNew', 'photoNew', 1, 0, 1, 0, 1, 'FPHOTONEW', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_portalNewPic', 'portalNewPic', 'portalNewPic', 1, 0, 1, 0, 1, 'FPORTALNEWPIC', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_portalPicSrc', 'portalPicSrc', 'portalPicSrc', 1, 0, 1, 0, 1, 'FPORTALPICSRC', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_publishContent', 'publishContent', 'publishContent', 1, 0, 1, 0, 1, 'FPUBLISHCONTENT', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_published', 'published', 'published', 1, 0, 1, 0, 1, 'FPUBLISHED', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_release', 'release', 'release', 1, 0, 1, 0, 1, 'FRELEASE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_releaseRange', 'releaseRange', 'releaseRange', 1, 0, 1, 0, 1, 'FRELEASERANGE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_stickEndTime', 'stickEndTime', 'stickEndTime', 1, 0, 1, 0, 1, 'FSTICKENDTIME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_stickTime', 'stickTime', 'stickTime', 1, 0, 1, 0, 1, 'FSTICKTIME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_stickperson', 'stickperson', 'stickperson', 1, 0, 1, 0, 1, 'FSTICKPERSON', 0, 0, 'MR_NewMa_stickperson', 'MC_NewMa'),
('MPR_NewMa_toTop', 'toTop', 'toTop', 1, 0, 1, 0, 1, 'FTOTOP', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_withdrawPerson', 'withdrawPerson', 'withdrawPerson', 1, 0, 1, 0, 1, 'FWITHDRAWPERSON', 0, 0, 'MR_NewMa_withdrawPerson', 'MC_NewMa'),
('MPR_NewMa_withdrawTime', 'withdrawTime', 'withdrawTime', 1, 0, 1, 0, 1, 'FWITHDRAWTIME', 0, 0, NULL, 'MC_NewMa'),
('MPR_NewMa_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewMa_creator', 'MC_NewMa'),
('MPR_NewMa_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewMa_company', 'MC_NewMa');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewManager', 'NewManager', 'NewManager', 'org.evlaren.officesystem.publicinfo', 'TNEWMANAGER', 'MK_org_evlaren_officesystem_publicinfo', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewManager_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_NewManager_attachments', 'MC_NewManager'),
('MPR_NewManager_clicks', 'clicks', 'clicks', 1, 0, 1, 0, 1, 'FCLICKS', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_keyword', 'keyword', 'keyword', 1, 0, 1, 0, 1, 'FKEYWORD', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_newStatus', 'newStatus', 'newStatus', 1, 0, 1, 0, 1, 'FNEWSTATUS', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_newTitle', 'newTitle', 'newTitle', 1, 0, 1, 0, 1, 'FNEWTITLE', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_newType', 'newType', 'newType', 1, 0, 1, 0, 1, 'FNEWTYPE', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_publishContent', 'publishContent', 'publishContent', 1, 0, 1, 0, 1, 'FPUBLISHCONTENT', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_published', 'published', 'published', 1, 0, 1, 0, 1, 'FPUBLISHED', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_releaseRange', 'releaseRange', 'releaseRange', 1, 0, 1, 0, 1, 'FRELEASERANGE', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NewManager'),
('MPR_NewManager_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewManager_creator', 'MC_NewManager'),
('MPR_NewManager_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewManager_company', 'MC_NewManager');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewType', 'NewType', 'NewType', 'org.evlaren.officesystem.publicinfo', 'TNEWTYPE', 'MK_org_evlaren_officesystem_publicinfo', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_NewType'),
('MPR_NewType_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_NewType_template', 'MC_NewType'),
('MPR_NewType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewType_creator', 'MC_NewType'),
('MPR_NewType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewType_company', 'MC_NewType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NewViewStaff', 'NewViewStaff', 'NewViewStaff', 'org.evlaren.officesystem.publicinfo', 'TNEWVIEWSTAFF', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NewViewStaff_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_firstViewTime', 'firstViewTime', 'firstViewTime', 1, 0, 1, 0, 1, 'FFIRSTVIEWTIME', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_isComments', 'isComments', 'isComments', 1, 0, 1, 0, 1, 'FISCOMMENTS', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_NewViewStaff_parent', 'MC_NewViewStaff'),
('MPR_NewViewStaff_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_staff', 'staff', 'staff', 1, 0, 1, 0, 1, 'FSTAFF', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_NewViewStaff'),
('MPR_NewViewStaff_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NewViewStaff_creator', 'MC_NewViewStaff'),
('MPR_NewViewStaff_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NewViewStaff_company', 'MC_NewViewStaff');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_NoticeType', 'NoticeType', 'NoticeType', 'org.evlaren.officesystem.publicinfo', 'TNOTICETYPE', 'MK_org_evlaren_officesystem_publicinfo', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_NoticeType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_NoticeType'),
('MPR_NoticeType_template', 'template', 'template', 1, 0, 1, 0, 1, 'FTEMPLATE', 0, 0, 'MR_NoticeType_template', 'MC_NoticeType'),
('MPR_NoticeType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_NoticeType_creator', 'MC_NoticeType'),
('MPR_NoticeType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_NoticeType_company', 'MC_NoticeType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Range', 'Range', 'Range', 'org.evlaren.officesystem.publicinfo', 'TRANGE', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Range_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Range'),
('MPR_Range_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Range'),
('MPR_Range_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Range'),
('MPR_Range_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Range'),
('MPR_Range_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_Range'),
('MPR_Range_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_Range_messageParticipator', 'MC_Range'),
('MPR_Range_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_Range_parent', 'MC_Range'),
('MPR_Range_ranges', 'ranges', 'ranges', 1, 0, 1, 0, 1, 'FRANGES', 0, 0, NULL, 'MC_Range'),
('MPR_Range_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_Range'),
('MPR_Range_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Range_creator', 'MC_Range'),
('MPR_Range_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Range_company', 'MC_Range');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReleRange', 'ReleRange', 'ReleRange', 'org.evlaren.officesystem.publicinfo', 'TRELERANGE', 'MK_org_evlaren_officesystem_publicinfo', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReleRange_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_messageParticipator', 'messageParticipator', 'messageParticipator', 1, 0, 1, 0, 1, 'FMESSAGEPARTICIPATOROID', 0, 0, 'MR_ReleRange_messageParticipator', 'MC_ReleRange'),
('MPR_ReleRange_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ReleRange_parent', 'MC_ReleRange'),
('MPR_ReleRange_ranges', 'ranges', 'ranges', 1, 0, 1, 0, 1, 'FRANGES', 0, 0, 'MR_ReleRange_ranges', 'MC_ReleRange'),
('MPR_ReleRange_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ReleRange'),
('MPR_ReleRange_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReleRange_creator', 'MC_ReleRange'),
('MPR_ReleRange_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReleRange_company', 'MC_ReleRange');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SealApplyAttachment', 'SealApplyAttachment', 'SealApplyAttachment', 'org.evlaren.officesystem.sealmanagement', 'TSEALAPPLYATTACHMENT', 'MK_org_evlaren_officesystem_sealmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SealApplyAttachment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SealApplyAttachment_parent', 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SealApplyAttachment_voucher', 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SealApplyAttachment_creator', 'MC_SealApplyAttachment'),
('MPR_SealApplyAttachment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SealApplyAttachment_company', 'MC_SealApplyAttachment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SealApply', 'SealApply', 'SealApply', 'org.evlaren.officesystem.sealmanagement', 'TSEALAPPLY', 'MK_org_evlaren_officesystem_sealmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SealApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_applyDept', 'applyDept', 'applyDept', 1, 0, 1, 0, 1, 'FAPPLYDEPT', 0, 0, 'MR_SealApply_applyDept', 'MC_SealApply'),
('MPR_SealApply_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SealApply_applyMan', 'MC_SealApply'),
('MPR_SealApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SealApply_attachments', 'MC_SealApply'),
('MPR_SealApply_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SealApply_department', 'MC_SealApply'),
('MPR_SealApply_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SealApply_gestor', 'MC_SealApply'),
('MPR_SealApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_planBorrowDate', 'planBorrowDate', 'planBorrowDate', 1, 0, 1, 0, 1, 'FPLANBORROWDATE', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_planReturnDate', 'planReturnDate', 'planReturnDate', 1, 0, 1, 0, 1, 'FPLANRETURNDATE', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SealApply_project', 'MC_SealApply'),
('MPR_SealApply_reason', 'reason', 'reason', 1, 0, 1, 0, 1, 'FREASON', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_seal', 'seal', 'seal', 1, 0, 1, 0, 1, 'FSEAL', 0, 0, 'MR_SealApply_seal', 'MC_SealApply'),
('MPR_SealApply_sealApplyAttachment', 'sealApplyAttachment', 'sealApplyAttachment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SealApply_sealApplyAttachment', 'MC_SealApply'),
('MPR_SealApply_sealType', 'sealType', 'sealType', 1, 0, 1, 0, 1, 'FSEALTYPE', 0, 0, 'MR_SealApply_sealType', 'MC_SealApply'),
('MPR_SealApply_sealUseType', 'sealUseType', 'sealUseType', 1, 0, 1, 0, 1, 'FSEALUSETYPE', 0, 0, 'MR_SealApply_sealUseType', 'MC_SealApply'),
('MPR_SealApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SealApply'),
('MPR_SealApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SealApply_creator', 'MC_SealApply'),
('MPR_SealApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SealApply_company', 'MC_SealApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SealLine', 'SealLine', 'SealLine', 'org.evlaren.officesystem.sealmanagement', 'TSEALLINE', 'MK_org_evlaren_officesystem_sealmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SealLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SealLine_parent', 'MC_SealLine'),
('MPR_SealLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_SealLine_voucher', 'MC_SealLine'),
('MPR_SealLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_SealLine'),
('MPR_SealLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SealLine_creator', 'MC_SealLine'),
('MPR_SealLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SealLine_company', 'MC_SealLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SealType', 'SealType', 'SealType', 'org.evlaren.officesystem.sealmanagement', 'TSEALTYPE', 'MK_org_evlaren_officesystem_sealmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SealType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_promptInspection', 'promptInspection', 'promptInspection', 1, 0, 1, 0, 1, 'FPROMPTINSPECTION', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_typeName', 'typeName', 'typeName', 1, 0, 1, 0, 1, 'FTYPENAME', 0, 0, NULL, 'MC_SealType'),
('MPR_SealType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SealType_creator', 'MC_SealType'),
('MPR_SealType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SealType_company', 'MC_SealType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SealUseType', 'SealUseType', 'SealUseType', 'org.evlaren.officesystem.sealmanagement', 'TSEALUSETYPE', 'MK_org_evlaren_officesystem_sealmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SealUseType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SealUseType'),
('MPR_SealUseType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SealUseType_creator', 'MC_SealUseType'),
('MPR_SealUseType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SealUseType_company', 'MC_SealUseType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Seal', 'Seal', 'Seal', 'org.evlaren.officesystem.sealmanagement', 'TSEAL', 'MK_org_evlaren_officesystem_sealmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Seal_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Seal_attachments', 'MC_Seal'),
('MPR_Seal_effectiveDate', 'effectiveDate', 'effectiveDate', 1, 0, 1, 0, 1, 'FEFFECTIVEDATE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_expirationDate', 'expirationDate', 'expirationDate', 1, 0, 1, 0, 1, 'FEXPIRATIONDATE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_grantDept', 'grantDept', 'grantDept', 1, 0, 1, 0, 1, 'FGRANTDEPT', 0, 0, 'MR_Seal_grantDept', 'MC_Seal'),
('MPR_Seal_handoverDate', 'handoverDate', 'handoverDate', 1, 0, 1, 0, 1, 'FHANDOVERDATE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_inspectionBeginMonth', 'inspectionBeginMonth', 'inspectionBeginMonth', 1, 0, 1, 0, 1, 'FINSPECTIONBEGINMONTH', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_inspectionEndMonth', 'inspectionEndMonth', 'inspectionEndMonth', 1, 0, 1, 0, 1, 'FINSPECTIONENDMONTH', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_keepPlace', 'keepPlace', 'keepPlace', 1, 0, 1, 0, 1, 'FKEEPPLACE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_keeper', 'keeper', 'keeper', 1, 0, 1, 0, 1, 'FKEEPER', 0, 0, 'MR_Seal_keeper', 'MC_Seal'),
('MPR_Seal_recentInspectionDate', 'recentInspectionDate', 'recentInspectionDate', 1, 0, 1, 0, 1, 'FRECENTINSPECTIONDATE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_sealCode', 'sealCode', 'sealCode', 1, 0, 1, 0, 1, 'FSEALCODE', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_sealLine', 'sealLine', 'sealLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_Seal_sealLine', 'MC_Seal'),
('MPR_Seal_sealName', 'sealName', 'sealName', 1, 0, 1, 0, 1, 'FSEALNAME', 0, 0, NULL, 'MC_Seal'),
('MPR_Seal_sealType', 'sealType', 'sealType', 1, 0, 1, 0, 1, 'FSEALTYPE', 0, 0, 'MR_Seal_sealType', 'MC_Seal'),
('MPR_Seal_yearResponsible', 'yearResponsible', 'yearResponsible', 1, 0, 1, 0, 1, 'FYEARRESPONSIBLE', 0, 0, 'MR_Seal_yearResponsible', 'MC_Seal'),
('MPR_Seal_yearResponsibleDepartment', 'yearResponsibleDepartment', 'yearResponsibleDepartment', 1, 0, 1, 0, 1, 'FYEARRESPONSIBLEDEPARTMENT', 0, 0, 'MR_Seal_yearResponsibleDepartment', 'MC_Seal'),
('MPR_Seal_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Seal_creator', 'MC_Seal'),
('MPR_Seal_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Seal_company', 'MC_Seal');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_GoodsStock', 'GoodsStock', 'GoodsStock', 'org.evlaren.officesystem.supplymanagement', 'TGOODSSTOCK', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_GoodsStock_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_storageAddr', 'storageAddr', 'storageAddr', 1, 0, 1, 0, 1, 'FSTORAGEADDR', 0, 0, 'MR_GoodsStock_storageAddr', 'MC_GoodsStock'),
('MPR_GoodsStock_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_GoodsStock_supplyName', 'MC_GoodsStock'),
('MPR_GoodsStock_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_GoodsStock'),
('MPR_GoodsStock_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_GoodsStock_creator', 'MC_GoodsStock'),
('MPR_GoodsStock_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_GoodsStock_company', 'MC_GoodsStock');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SuperSupplyHD', 'SuperSupplyHD', 'SuperSupplyHD', 'org.evlaren.officesystem.supplymanagement', 'TSUPERSUPPLYHD', 'MK_org_evlaren_officesystem_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SuperSupplyHD_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_goodsOrigin', 'goodsOrigin', 'goodsOrigin', 1, 0, 1, 0, 1, 'FGOODSORIGIN', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SuperSupplyHD_measureUnit', 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_SuperSupplyHD_supplyName', 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SuperSupplyHD_supplyType', 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SuperSupplyHD_creator', 'MC_SuperSupplyHD'),
('MPR_SuperSupplyHD_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SuperSupplyHD_company', 'MC_SuperSupplyHD');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyInLine', 'SupplyInLine', 'SupplyInLine', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYINLINE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyInLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_goodsOrigin', 'goodsOrigin', 'goodsOrigin', 1, 0, 1, 0, 1, 'FGOODSORIGIN', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyInLine_measureUnit', 'MC_SupplyInLine'),
('MPR_SupplyInLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyInLine_parent', 'MC_SupplyInLine'),
('MPR_SupplyInLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_SupplyInLine_supplyName', 'MC_SupplyInLine'),
('MPR_SupplyInLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyInLine_supplyType', 'MC_SupplyInLine'),
('MPR_SupplyInLine_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyInLine'),
('MPR_SupplyInLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyInLine_creator', 'MC_SupplyInLine'),
('MPR_SupplyInLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyInLine_company', 'MC_SupplyInLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyIn', 'SupplyIn', 'SupplyIn', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYIN', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyIn_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyIn_attachments', 'MC_SupplyIn'),
('MPR_SupplyIn_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyIn_gestor', 'MC_SupplyIn'),
('MPR_SupplyIn_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_inDep', 'inDep', 'inDep', 1, 0, 1, 0, 1, 'FINDEP', 0, 0, 'MR_SupplyIn_inDep', 'MC_SupplyIn'),
('MPR_SupplyIn_inUser', 'inUser', 'inUser', 1, 0, 1, 0, 1, 'FINUSER', 0, 0, 'MR_SupplyIn_inUser', 'MC_SupplyIn'),
('MPR_SupplyIn_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyIn_measureUnit', 'MC_SupplyIn'),
('MPR_SupplyIn_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_purchaser', 'purchaser', 'purchaser', 1, 0, 1, 0, 1, 'FPURCHASER', 0, 0, 'MR_SupplyIn_purchaser', 'MC_SupplyIn'),
('MPR_SupplyIn_purchasingApplication', 'purchasingApplication', 'purchasingApplication', 1, 0, 1, 0, 1, 'FPURCHASINGAPPLICATION', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_purchasingDepartment', 'purchasingDepartment', 'purchasingDepartment', 1, 0, 1, 0, 1, 'FPURCHASINGDEPARTMENT', 0, 0, 'MR_SupplyIn_purchasingDepartment', 'MC_SupplyIn'),
('MPR_SupplyIn_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_storageAddr', 'storageAddr', 'storageAddr', 1, 0, 1, 0, 1, 'FSTORAGEADDR', 0, 0, 'MR_SupplyIn_storageAddr', 'MC_SupplyIn'),
('MPR_SupplyIn_storageType', 'storageType', 'storageType', 1, 0, 1, 0, 1, 'FSTORAGETYPE', 0, 0, 'MR_SupplyIn_storageType', 'MC_SupplyIn'),
('MPR_SupplyIn_supplyInLine', 'supplyInLine', 'supplyInLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyIn_supplyInLine', 'MC_SupplyIn'),
('MPR_SupplyIn_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_SupplyIn_supplyName', 'MC_SupplyIn'),
('MPR_SupplyIn_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyIn_supplyType', 'MC_SupplyIn'),
('MPR_SupplyIn_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyIn'),
('MPR_SupplyIn_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyIn_creator', 'MC_SupplyIn'),
('MPR_SupplyIn_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyIn_company', 'MC_SupplyIn');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyOutLine', 'SupplyOutLine', 'SupplyOutLine', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYOUTLINE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyOutLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_goodsOrigin', 'goodsOrigin', 'goodsOrigin', 1, 0, 1, 0, 1, 'FGOODSORIGIN', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyOutLine_measureUnit', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyOutLine_parent', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_receiveNum', 'receiveNum', 'receiveNum', 1, 0, 1, 0, 1, 'FRECEIVENUM', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_storageAddr', 'storageAddr', 'storageAddr', 1, 0, 1, 0, 1, 'FSTORAGEADDR', 0, 0, 'MR_SupplyOutLine_storageAddr', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_SupplyOutLine_supplyName', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_supplyOutStatus', 'supplyOutStatus', 'supplyOutStatus', 1, 0, 1, 0, 1, 'FSUPPLYOUTSTATUS', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyOutLine_supplyType', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_unReceiveNum', 'unReceiveNum', 'unReceiveNum', 1, 0, 1, 0, 1, 'FUNRECEIVENUM', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_usedNum', 'usedNum', 'usedNum', 1, 0, 1, 0, 1, 'FUSEDNUM', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyOutLine_creator', 'MC_SupplyOutLine'),
('MPR_SupplyOutLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyOutLine_company', 'MC_SupplyOutLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyOut', 'SupplyOut', 'SupplyOut', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYOUT', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyOut_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_SupplyOut_applyMan', 'MC_SupplyOut'),
('MPR_SupplyOut_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyOut_attachments', 'MC_SupplyOut'),
('MPR_SupplyOut_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_SupplyOut_department', 'MC_SupplyOut'),
('MPR_SupplyOut_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyOut_gestor', 'MC_SupplyOut'),
('MPR_SupplyOut_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_outDep', 'outDep', 'outDep', 1, 0, 1, 0, 1, 'FOUTDEP', 0, 0, 'MR_SupplyOut_outDep', 'MC_SupplyOut'),
('MPR_SupplyOut_outUser', 'outUser', 'outUser', 1, 0, 1, 0, 1, 'FOUTUSER', 0, 0, 'MR_SupplyOut_outUser', 'MC_SupplyOut'),
('MPR_SupplyOut_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_SupplyOut_project', 'MC_SupplyOut'),
('MPR_SupplyOut_receiveType', 'receiveType', 'receiveType', 1, 0, 1, 0, 1, 'FRECEIVETYPE', 0, 0, 'MR_SupplyOut_receiveType', 'MC_SupplyOut'),
('MPR_SupplyOut_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_storageAddr', 'storageAddr', 'storageAddr', 1, 0, 1, 0, 1, 'FSTORAGEADDR', 0, 0, 'MR_SupplyOut_storageAddr', 'MC_SupplyOut'),
('MPR_SupplyOut_supplyOutLine', 'supplyOutLine', 'supplyOutLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyOut_supplyOutLine', 'MC_SupplyOut'),
('MPR_SupplyOut_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyOut'),
('MPR_SupplyOut_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyOut_creator', 'MC_SupplyOut'),
('MPR_SupplyOut_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyOut_company', 'MC_SupplyOut');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyReleaseLine', 'SupplyReleaseLine', 'SupplyReleaseLine', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYRELEASELINE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyReleaseLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_goodsOrigin', 'goodsOrigin', 'goodsOrigin', 1, 0, 1, 0, 1, 'FGOODSORIGIN', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_SupplyReleaseLine_measureUnit', 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_num', 'num', 'num', 1, 0, 1, 0, 1, 'FNUM', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_SupplyReleaseLine_parent', 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_residue', 'residue', 'residue', 1, 0, 1, 0, 1, 'FRESIDUE', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, 'MR_SupplyReleaseLine_supplyName', 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_SupplyReleaseLine_supplyType', 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyReleaseLine_creator', 'MC_SupplyReleaseLine'),
('MPR_SupplyReleaseLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyReleaseLine_company', 'MC_SupplyReleaseLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyRelease', 'SupplyRelease', 'SupplyRelease', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYRELEASE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyRelease_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyRelease_attachments', 'MC_SupplyRelease'),
('MPR_SupplyRelease_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_SupplyRelease_gestor', 'MC_SupplyRelease'),
('MPR_SupplyRelease_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_outMan', 'outMan', 'outMan', 1, 0, 1, 0, 1, 'FOUTMAN', 0, 0, 'MR_SupplyRelease_outMan', 'MC_SupplyRelease'),
('MPR_SupplyRelease_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_storageAddr', 'storageAddr', 'storageAddr', 1, 0, 1, 0, 1, 'FSTORAGEADDR', 0, 0, 'MR_SupplyRelease_storageAddr', 'MC_SupplyRelease'),
('MPR_SupplyRelease_supplyApplication', 'supplyApplication', 'supplyApplication', 1, 0, 1, 0, 1, 'FSUPPLYAPPLICATION', 0, 0, 'MR_SupplyRelease_supplyApplication', 'MC_SupplyRelease'),
('MPR_SupplyRelease_supplyOutType', 'supplyOutType', 'supplyOutType', 1, 0, 1, 0, 1, 'FSUPPLYOUTTYPE', 0, 0, 'MR_SupplyRelease_supplyOutType', 'MC_SupplyRelease'),
('MPR_SupplyRelease_supplyReleaseLine', 'supplyReleaseLine', 'supplyReleaseLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_SupplyRelease_supplyReleaseLine', 'MC_SupplyRelease'),
('MPR_SupplyRelease_total', 'total', 'total', 1, 0, 1, 0, 1, 'FTOTAL', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_useDepartment', 'useDepartment', 'useDepartment', 1, 0, 1, 0, 1, 'FUSEDEPARTMENT', 0, 0, 'MR_SupplyRelease_useDepartment', 'MC_SupplyRelease'),
('MPR_SupplyRelease_useMan', 'useMan', 'useMan', 1, 0, 1, 0, 1, 'FUSEMAN', 0, 0, 'MR_SupplyRelease_useMan', 'MC_SupplyRelease'),
('MPR_SupplyRelease_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_SupplyRelease'),
('MPR_SupplyRelease_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyRelease_creator', 'MC_SupplyRelease'),
('MPR_SupplyRelease_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyRelease_company', 'MC_SupplyRelease');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyStorage', 'SupplyStorage', 'SupplyStorage', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYSTORAGE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyStorage_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_address', 'address', 'address', 1, 0, 1, 0, 1, 'FADDRESS', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyStorage'),
('MPR_SupplyStorage_supervisor', 'supervisor', 'supervisor', 1, 0, 1, 0, 1, 'FSUPERVISOR', 0, 0, 'MR_SupplyStorage_supervisor', 'MC_SupplyStorage'),
('MPR_SupplyStorage_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyStorage_creator', 'MC_SupplyStorage'),
('MPR_SupplyStorage_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyStorage_company', 'MC_SupplyStorage');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_SupplyType', 'SupplyType', 'SupplyType', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLYTYPE', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 1, 0, 0, 0, 1, 2);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_SupplyType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_subOid', 'subOid', 'subOid', 1, 0, 1, 0, 1, 'FSUBOID', 0, 0, NULL, 'MC_SupplyType'),
('MPR_SupplyType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_SupplyType_creator', 'MC_SupplyType'),
('MPR_SupplyType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_SupplyType_company', 'MC_SupplyType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_Supply', 'Supply', 'Supply', 'org.evlaren.officesystem.supplymanagement', 'TSUPPLY', 'MK_org_evlaren_officesystem_supplymanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_Supply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_brand', 'brand', 'brand', 1, 0, 1, 0, 1, 'FBRAND', 0, 0, 'MR_Supply_brand', 'MC_Supply'),
('MPR_Supply_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_effectiveTerm', 'effectiveTerm', 'effectiveTerm', 1, 0, 1, 0, 1, 'FEFFECTIVETERM', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_measureUnits', 'measureUnits', 'measureUnits', 1, 0, 1, 0, 1, 'FMEASUREUNITS', 0, 0, 'MR_Supply_measureUnits', 'MC_Supply'),
('MPR_Supply_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_origin', 'origin', 'origin', 1, 0, 1, 0, 1, 'FORIGIN', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_origins', 'origins', 'origins', 1, 0, 1, 0, 1, 'FORIGINS', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_specification', 'specification', 'specification', 1, 0, 1, 0, 1, 'FSPECIFICATION', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_specifyBrand', 'specifyBrand', 'specifyBrand', 1, 0, 1, 0, 1, 'FSPECIFYBRAND', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_Supply_supplier', 'MC_Supply'),
('MPR_Supply_supplyCycle', 'supplyCycle', 'supplyCycle', 1, 0, 1, 0, 1, 'FSUPPLYCYCLE', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_supplyGrade', 'supplyGrade', 'supplyGrade', 1, 0, 1, 0, 1, 'FSUPPLYGRADE', 0, 0, 'MR_Supply_supplyGrade', 'MC_Supply'),
('MPR_Supply_supplyType', 'supplyType', 'supplyType', 1, 0, 1, 0, 1, 'FSUPPLYTYPE', 0, 0, 'MR_Supply_supplyType', 'MC_Supply'),
('MPR_Supply_term', 'term', 'term', 1, 0, 1, 0, 1, 'FTERM', 0, 0, NULL, 'MC_Supply'),
('MPR_Supply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_Supply_creator', 'MC_Supply'),
('MPR_Supply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_Supply_company', 'MC_Supply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_OAVoucher', 'OAVoucher', 'OAVoucher', 'org.evlaren.officesystem.utils', 'TOAVOUCHER', 'MK_org_evlaren_officesystem_utils', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_OAVoucher_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_applyMan', 'applyMan', 'applyMan', 1, 0, 1, 0, 1, 'FAPPLYMAN', 0, 0, 'MR_OAVoucher_applyMan', 'MC_OAVoucher'),
('MPR_OAVoucher_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_OAVoucher_attachments', 'MC_OAVoucher'),
('MPR_OAVoucher_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_department', 'department', 'department', 1, 0, 1, 0, 1, 'FDEPARTMENT', 0, 0, 'MR_OAVoucher_department', 'MC_OAVoucher'),
('MPR_OAVoucher_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_OAVoucher_gestor', 'MC_OAVoucher'),
('MPR_OAVoucher_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_opinion', 'opinion', 'opinion', 1, 0, 1, 0, 1, 'FOPINION', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_OAVoucher_project', 'MC_OAVoucher'),
('MPR_OAVoucher_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_result', 'result', 'result', 1, 0, 1, 0, 1, 'FRESULT', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_OAVoucher'),
('MPR_OAVoucher_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_OAVoucher_creator', 'MC_OAVoucher'),
('MPR_OAVoucher_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_OAVoucher_company', 'MC_OAVoucher');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_AssetsDisposal_voucherDate', 'MPR_Assets_buyTime', 'MPR_BusinessWorkResultLine_versionDate', 'MPR_BusinessWorkResult_handlingDate', 'MPR_BusinessWorkResult_reviewDate', 'MPR_BusinessWorkResult_submitDate',
'MPR_BusinessWorkResult_voucherDate', 'MPR_BusinessWorkReviewLine_versionDate', 'MPR_BusinessWorkReview_handingDate', 'MPR_BusinessWorkReview_reviewDate', 'MPR_BusinessWorkReview_voucherDate', 'MPR_PatrolProblemFeedBack_replyDate',
'MPR_PatrolProblemFeedBack_voucherDate', 'MPR_ProblemFeedbackLine_replyDate', 'MPR_ProblemFeedback_completionDate', 'MPR_ProblemFeedback_inspectionEndDate', 'MPR_ProblemFeedback_inspectionStartDate', 'MPR_ProblemFeedback_planEndDate',
'MPR_ProblemFeedback_voucherDate', 'MPR_WorkItem_voucherDate', 'MPR_CarApply_handlerDate', 'MPR_CarApply_voucherDate', 'MPR_CarAssignment_assignmentDate', 'MPR_CarAssignment_handlerDate',
'MPR_CarAssignment_voucherDate', 'MPR_CarRepairApply_voucherDate', 'MPR_CarRepairRecord_fetchDate', 'MPR_CarRepairRecord_sendDate', 'MPR_CarRepairRecord_voucherDate', 'MPR_CarRepair_voucherDate',
'MPR_CarsInfo_checkTime', 'MPR_CarsInfo_costTime', 'MPR_CarsInfo_drivingRegist', 'MPR_CarsInfo_drivingissuance', 'MPR_CarsInfo_insureTime', 'MPR_DriverInfo_inpectTime',
'MPR_DriverInfo_onDate', 'MPR_RefuelRecord_refuelDate', 'MPR_RefuelRecord_voucherDate', 'MPR_DocumentTemplateLine_versionDate', 'MPR_DocumentTemplate_voucherDate', 'MPR_DraftDocumentLine_versionDate',
'MPR_DraftDocument_applyDate', 'MPR_DraftDocument_receiptDate', 'MPR_DraftDocument_releaseDate', 'MPR_DraftDocument_voucherDate', 'MPR_ExtraMessageAttachment_versionDate', 'MPR_ExtraMessageRegister_receiptDate',
'MPR_MessageReview_receiptDate', 'MPR_InsideMailLine_versionDate', 'MPR_InsideMail_sendDate', 'MPR_InsideMail_voucherDate', 'MPR_ClaimsLine_versionDate', 'MPR_Claims_reimbursementDate',
'MPR_Claims_voucherDate', 'MPR_CostPay_payDate', 'MPR_CostPay_voucherDate', 'MPR_LoanRepayment_repayDate', 'MPR_OtherDetails_paymentDate', 'MPR_SingleBorrowerLine_versionDate',
'MPR_SingleBorrower_anticipatRepayment', 'MPR_SingleBorrower_recipientAmount', 'MPR_SingleBorrower_voucherDate', 'MPR_TravelDetails_occurrenceDate', 'MPR_VerificLoanLine_singleDate', 'MPR_ForInstructionsLine_versionDate',
'MPR_ForInstructions_voucherDate', 'MPR_ReportToLine_versionDate', 'MPR_ReportTo_voucherDate', 'MPR_GeneralActivityLine_versionDate', 'MPR_GeneralActivityTemplateLine_versionDate', 'MPR_GeneralActivityTemplate_voucherDate',
'MPR_GeneralActivity_voucherDate', 'MPR_PersonalFileLine_enterUnit', 'MPR_PersonalFileLine_versionDate', 'MPR_PersonalFileLine_workTime', 'MPR_PersonalFile_attendUnit', 'MPR_PersonalFile_birthday',
'MPR_PersonalFile_contractEnd', 'MPR_PersonalFile_contractStart', 'MPR_PersonalFile_voucherDate', 'MPR_PersonalFile_workTime', 'MPR_DocumentManagerLine_versionDate', 'MPR_DocumentManager_voucherDate',
'MPR_MeetingPlan_voucherDate', 'MPR_MeetingSummaryLine_versionDate', 'MPR_MeetingSummary_voucherDate', 'MPR_PortalMemo_memoDate', 'MPR_Addressbook_birthday', 'MPR_Complete_completeDate',
'MPR_Complete_realEndDate', 'MPR_Complete_realStartDate', 'MPR_ContactLetter_signDate', 'MPR_ContactLetter_voucherDate', 'MPR_D_attchment_versionDate', 'MPR_LogRulesSetting_voucherDate',
'MPR_Memo_endDate', 'MPR_Memo_startDate', 'MPR_Supervision_superDate', 'MPR_WorkLog_createdate', 'MPR_WorkPlanAttach_versionDate', 'MPR_WorkPlanImplementLine_processDate',
'MPR_WorkPlanImplementLine_versionDate', 'MPR_WorkPlan_planEndDate', 'MPR_WorkPlan_planStartDate', 'MPR_WorkPlan_realEndDate', 'MPR_WorkPlan_realStartDate', 'MPR_WorkPlan_voucherDate',
'MPR_AnnouncementAttach_versionDate', 'MPR_Announcement_endTopDate', 'MPR_Announcement_ldate', 'MPR_Announcement_published', 'MPR_Announcement_voucherDate', 'MPR_NewAttachment_versionDate',
'MPR_NewMaLine_versionDate', 'MPR_NewMa_editDate', 'MPR_NewMa_voucherDate', 'MPR_NewManager_published', 'MPR_SealApplyAttachment_versionDate', 'MPR_SealApply_planBorrowDate',
'MPR_SealApply_planReturnDate', 'MPR_SealApply_voucherDate', 'MPR_SealLine_versionDate', 'MPR_Seal_effectiveDate', 'MPR_Seal_expirationDate', 'MPR_Seal_handoverDate',
'MPR_Seal_recentInspectionDate', 'MPR_SupplyIn_voucherDate', 'MPR_SupplyOut_voucherDate', 'MPR_SupplyRelease_voucherDate', 'MPR_OAVoucher_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_AssetsDisposalLine_createTime', 'MPR_AssetsDisposalLine_lastUpdTime', 'MPR_AssetsDisposal_createTime', 'MPR_AssetsDisposal_lastUpdTime', 'MPR_Assets_createTime', 'MPR_Assets_lastUpdTime',
'MPR_D_Attribution_createTime', 'MPR_D_Attribution_lastUpdTime', 'MPR_DepreciationType_createTime', 'MPR_DepreciationType_lastUpdTime', 'MPR_AssetSource_createTime', 'MPR_AssetSource_lastUpdTime',
'MPR_BusinessType_createTime', 'MPR_BusinessType_lastUpdTime', 'MPR_CapitalType_createTime', 'MPR_CapitalType_lastUpdTime', 'MPR_DisposalType_createTime', 'MPR_DisposalType_lastUpdTime',
'MPR_InStorageType_createTime', 'MPR_InStorageType_lastUpdTime', 'MPR_OperationType_createTime', 'MPR_OperationType_lastUpdTime', 'MPR_OutStorageType_createTime', 'MPR_OutStorageType_lastUpdTime',
'MPR_ReceiveType_createTime', 'MPR_ReceiveType_lastUpdTime', 'MPR_RepairType_createTime', 'MPR_RepairType_lastUpdTime', 'MPR_TemplateType_createTime', 'MPR_TemplateType_lastUpdTime',
'MPR_UseStatus_createTime', 'MPR_UseStatus_lastUpdTime', 'MPR_ActualReviewMan_createTime', 'MPR_ActualReviewMan_lastUpdTime', 'MPR_BusinessWorkResultLine_createTime', 'MPR_BusinessWorkResultLine_lastUpdTime',
'MPR_BusinessWorkResultLine_completeTime', 'MPR_BusinessWorkResult_createTime', 'MPR_BusinessWorkResult_lastUpdTime', 'MPR_BusinessWorkReviewLine_createTime', 'MPR_BusinessWorkReviewLine_lastUpdTime', 'MPR_BusinessWorkReviewLine_completeTime',
'MPR_BusinessWorkReview_createTime', 'MPR_BusinessWorkReview_lastUpdTime', 'MPR_InspectionType_createTime', 'MPR_InspectionType_lastUpdTime', 'MPR_PatrolProblemFeedBackLine_createTime', 'MPR_PatrolProblemFeedBackLine_lastUpdTime',
'MPR_PatrolProblemFeedBack_createTime', 'MPR_PatrolProblemFeedBack_lastUpdTime', 'MPR_PatrolProblemFeedBack_evaluationDate', 'MPR_ProblemFeedbackLineReply_createTime', 'MPR_ProblemFeedbackLineReply_lastUpdTime', 'MPR_ProblemFeedbackLine_createTime',
'MPR_ProblemFeedbackLine_lastUpdTime', 'MPR_ProblemFeedbackLine_evaluationDate', 'MPR_ProblemFeedback_createTime', 'MPR_ProblemFeedback_lastUpdTime', 'MPR_ProblemFeedback_releaseDate', 'MPR_ReviewMan_createTime',
'MPR_ReviewMan_lastUpdTime', 'MPR_WorkItemTemplateType_createTime', 'MPR_WorkItemTemplateType_lastUpdTime', 'MPR_WorkItemTemplate_createTime', 'MPR_WorkItemTemplate_lastUpdTime', 'MPR_WorkItem_createTime',
'MPR_WorkItem_lastUpdTime', 'MPR_CarApply_createTime', 'MPR_CarApply_lastUpdTime', 'MPR_CarApply_endTime', 'MPR_CarApply_startTime', 'MPR_CarAssignment_createTime',
'MPR_CarAssignment_lastUpdTime', 'MPR_CarAssignment_actualDate', 'MPR_CarAssignment_endTime', 'MPR_CarAssignment_returnDate', 'MPR_CarAssignment_startTime', 'MPR_CarRepairApply_createTime',
'MPR_CarRepairApply_lastUpdTime', 'MPR_CarRepairLine_createTime', 'MPR_CarRepairLine_lastUpdTime', 'MPR_CarRepairRecordLine_createTime', 'MPR_CarRepairRecordLine_lastUpdTime', 'MPR_CarRepairRecord_createTime',
'MPR_CarRepairRecord_lastUpdTime', 'MPR_CarRepair_createTime', 'MPR_CarRepair_lastUpdTime', 'MPR_CarType_createTime', 'MPR_CarType_lastUpdTime', 'MPR_CarsInfo_createTime',
'MPR_CarsInfo_lastUpdTime', 'MPR_DriverInfo_createTime', 'MPR_DriverInfo_lastUpdTime', 'MPR_RefuelRecord_createTime', 'MPR_RefuelRecord_lastUpdTime', 'MPR_Delivery_createTime',
'MPR_Delivery_lastUpdTime', 'MPR_DocumentTemplateLine_createTime', 'MPR_DocumentTemplateLine_lastUpdTime', 'MPR_DocumentTemplateLine_completeTime', 'MPR_DocumentTemplate_createTime', 'MPR_DocumentTemplate_lastUpdTime',
'MPR_DocumentsType_createTime', 'MPR_DocumentsType_lastUpdTime', 'MPR_DraftDocumentLine_createTime', 'MPR_DraftDocumentLine_lastUpdTime', 'MPR_DraftDocumentLine_completeTime', 'MPR_DraftDocument_createTime',
'MPR_DraftDocument_lastUpdTime', 'MPR_DraftDocument_recoverTime', 'MPR_DraftDocument_releaseTime', 'MPR_DraftDocumentView_createTime', 'MPR_DraftDocumentView_lastUpdTime', 'MPR_DraftDocumentView_firstViewTime',
'MPR_ExtraMessageAttachment_createTime', 'MPR_ExtraMessageAttachment_lastUpdTime', 'MPR_ExtraMessageAttachment_completeTime', 'MPR_ExtraMessageRegister_createTime', 'MPR_ExtraMessageRegister_lastUpdTime', 'MPR_ExtraMessageView_createTime',
'MPR_ExtraMessageView_lastUpdTime', 'MPR_ExtraMessageView_firstViewTime', 'MPR_MessageReviewLine_createTime', 'MPR_MessageReviewLine_lastUpdTime', 'MPR_MessageReview_createTime', 'MPR_MessageReview_lastUpdTime',
'MPR_SecretLevel_createTime', 'MPR_SecretLevel_lastUpdTime', 'MPR_cunits_createTime', 'MPR_cunits_lastUpdTime', 'MPR_BbsPosting_createTime', 'MPR_BbsPosting_lastUpdTime',
'MPR_BbsTopic_createTime', 'MPR_BbsTopic_lastUpdTime', 'MPR_D_Recipient_createTime', 'MPR_D_Recipient_lastUpdTime', 'MPR_InsideMailLine_createTime', 'MPR_InsideMailLine_lastUpdTime',
'MPR_InsideMailLine_completeTime', 'MPR_InsideMail_createTime', 'MPR_InsideMail_lastUpdTime', 'MPR_SetRemind_createTime', 'MPR_SetRemind_lastUpdTime', 'MPR_ClaimsLine_createTime',
'MPR_ClaimsLine_lastUpdTime', 'MPR_ClaimsLine_completeTime', 'MPR_Claims_createTime', 'MPR_Claims_lastUpdTime', 'MPR_CostPayLine_createTime', 'MPR_CostPayLine_lastUpdTime',
'MPR_CostPay_createTime', 'MPR_CostPay_lastUpdTime', 'MPR_CostsDetails_createTime', 'MPR_CostsDetails_lastUpdTime', 'MPR_CostsType_createTime', 'MPR_CostsType_lastUpdTime',
'MPR_LoanReason_createTime', 'MPR_LoanReason_lastUpdTime', 'MPR_LoanRepayment_createTime', 'MPR_LoanRepayment_lastUpdTime', 'MPR_OtherDetails_createTime', 'MPR_OtherDetails_lastUpdTime',
'MPR_Payment_createTime', 'MPR_Payment_lastUpdTime', 'MPR_ProjectCostSubject_createTime', 'MPR_ProjectCostSubject_lastUpdTime', 'MPR_SingleBorrowerLine_createTime', 'MPR_SingleBorrowerLine_lastUpdTime',
'MPR_SingleBorrowerLine_completeTime', 'MPR_SingleBorrower_createTime', 'MPR_SingleBorrower_lastUpdTime', 'MPR_TravelDetails_createTime', 'MPR_TravelDetails_lastUpdTime', 'MPR_VerificLoanLine_createTime',
'MPR_VerificLoanLine_lastUpdTime', 'MPR_ForInstructionsLine_createTime', 'MPR_ForInstructionsLine_lastUpdTime', 'MPR_ForInstructionsLine_completeTime', 'MPR_ForInstructions_createTime', 'MPR_ForInstructions_lastUpdTime',
'MPR_ForInstructions_taskTime', 'MPR_ReportToLine_createTime', 'MPR_ReportToLine_lastUpdTime', 'MPR_ReportToLine_completeTime', 'MPR_ReportTo_createTime', 'MPR_ReportTo_lastUpdTime',
'MPR_ReportTo_taskTime', 'MPR_GeneralActivityLine_createTime', 'MPR_GeneralActivityLine_lastUpdTime', 'MPR_GeneralActivityLine_completeTime', 'MPR_GeneralActivityTemplateLine_createTime', 'MPR_GeneralActivityTemplateLine_lastUpdTime',
'MPR_GeneralActivityTemplateLine_completeTime', 'MPR_GeneralActivityTemplate_createTime', 'MPR_GeneralActivityTemplate_lastUpdTime', 'MPR_GeneralActivityType_createTime', 'MPR_GeneralActivityType_lastUpdTime', 'MPR_GeneralActivity_createTime',
'MPR_GeneralActivity_lastUpdTime', 'MPR_MiddleLine_createTime', 'MPR_MiddleLine_lastUpdTime', 'MPR_Middle_createTime', 'MPR_Middle_lastUpdTime', 'MPR_AttendanceSetLine_createTime',
'MPR_AttendanceSetLine_lastUpdTime', 'MPR_AttendanceSet_createTime', 'MPR_AttendanceSet_lastUpdTime', 'MPR_AttendanceType_createTime', 'MPR_AttendanceType_lastUpdTime', 'MPR_PersonalFileLine_createTime',
'MPR_PersonalFileLine_lastUpdTime', 'MPR_PersonalFileLine_completeTime', 'MPR_PersonalFile_createTime', 'MPR_PersonalFile_lastUpdTime', 'MPR_DocumentManagerLine_createTime', 'MPR_DocumentManagerLine_lastUpdTime',
'MPR_DocumentManagerLine_completeTime', 'MPR_DocumentManager_createTime', 'MPR_DocumentManager_lastUpdTime', 'MPR_DocumentType_createTime', 'MPR_DocumentType_lastUpdTime', 'MPR_Mandate_createTime',
'MPR_Mandate_lastUpdTime', 'MPR_MeetingPlan_createTime', 'MPR_MeetingPlan_lastUpdTime', 'MPR_MeetingPlan_endTime', 'MPR_MeetingPlan_startTime', 'MPR_MeetingRoom_createTime',
'MPR_MeetingRoom_lastUpdTime', 'MPR_MeetingSummaryLine_createTime', 'MPR_MeetingSummaryLine_lastUpdTime', 'MPR_MeetingSummaryLine_completeTime', 'MPR_MeetingSummary_createTime', 'MPR_MeetingSummary_lastUpdTime',
'MPR_MeetingType_createTime', 'MPR_MeetingType_lastUpdTime', 'MPR_PortalMemo_createTime', 'MPR_PortalMemo_lastUpdTime', 'MPR_AddressBookType_createTime', 'MPR_AddressBookType_lastUpdTime',
'MPR_Addressbook_createTime', 'MPR_Addressbook_lastUpdTime', 'MPR_CommonLinks_createTime', 'MPR_CommonLinks_lastUpdTime', 'MPR_Complete_createTime', 'MPR_Complete_lastUpdTime',
'MPR_ContactLetter_createTime', 'MPR_ContactLetter_lastUpdTime', 'MPR_D_attchment_createTime', 'MPR_D_attchment_lastUpdTime', 'MPR_D_attchment_completeTime', 'MPR_LinkType_createTime',
'MPR_LinkType_lastUpdTime', 'MPR_LogRulesSettingLine_createTime', 'MPR_LogRulesSettingLine_lastUpdTime', 'MPR_LogRulesSetting_createTime', 'MPR_LogRulesSetting_lastUpdTime', 'MPR_Memo_createTime',
'MPR_Memo_lastUpdTime', 'MPR_Supervision_createTime', 'MPR_Supervision_lastUpdTime', 'MPR_TraceBrand_createTime', 'MPR_TraceBrand_lastUpdTime', 'MPR_TraceBrand_backTime',
'MPR_TraceBrand_startTime', 'MPR_WorkLogComment_createTime', 'MPR_WorkLogComment_lastUpdTime', 'MPR_WorkLogComment_commentDate', 'MPR_WorkLog_createTime', 'MPR_WorkLog_lastUpdTime',
'MPR_WorkPlanActor_createTime', 'MPR_WorkPlanActor_lastUpdTime', 'MPR_WorkPlanAttach_createTime', 'MPR_WorkPlanAttach_lastUpdTime', 'MPR_WorkPlanAttach_completeTime', 'MPR_WorkPlanImplementLine_createTime',
'MPR_WorkPlanImplementLine_lastUpdTime', 'MPR_WorkPlanImplementLine_completeTime', 'MPR_WorkPlan_createTime', 'MPR_WorkPlan_lastUpdTime', 'MPR_WorkType_createTime', 'MPR_WorkType_lastUpdTime',
'MPR_AnnouncementAttach_createTime', 'MPR_AnnouncementAttach_lastUpdTime', 'MPR_AnnouncementAttach_completeTime', 'MPR_AnnouncementLine_createTime', 'MPR_AnnouncementLine_lastUpdTime', 'MPR_Announcement_createTime',
'MPR_Announcement_lastUpdTime', 'MPR_Announcement_endTime', 'MPR_Announcement_issueDate', 'MPR_Announcement_stickEndTime', 'MPR_Announcement_stickTime', 'MPR_AnnouncementView_createTime',
'MPR_AnnouncementView_lastUpdTime', 'MPR_AnnouncementView_firstViewTime', 'MPR_Comments_createTime', 'MPR_Comments_lastUpdTime', 'MPR_NewAttachment_createTime', 'MPR_NewAttachment_lastUpdTime',
'MPR_NewAttachment_completeTime', 'MPR_NewCommentsReply_createTime', 'MPR_NewCommentsReply_lastUpdTime', 'MPR_NewComments_createTime', 'MPR_NewComments_lastUpdTime', 'MPR_NewComments_discussTime',
'MPR_NewMaLine_createTime', 'MPR_NewMaLine_lastUpdTime', 'MPR_NewMaLine_completeTime', 'MPR_NewMa_createTime', 'MPR_NewMa_lastUpdTime', 'MPR_NewMa_published',
'MPR_NewMa_stickEndTime', 'MPR_NewMa_stickTime', 'MPR_NewMa_withdrawTime', 'MPR_NewManager_createTime', 'MPR_NewManager_lastUpdTime', 'MPR_NewType_createTime',
'MPR_NewType_lastUpdTime', 'MPR_NewViewStaff_createTime', 'MPR_NewViewStaff_lastUpdTime', 'MPR_NewViewStaff_firstViewTime', 'MPR_NoticeType_createTime', 'MPR_NoticeType_lastUpdTime',
'MPR_Range_createTime', 'MPR_Range_lastUpdTime', 'MPR_ReleRange_createTime', 'MPR_ReleRange_lastUpdTime', 'MPR_SealApplyAttachment_createTime', 'MPR_SealApplyAttachment_lastUpdTime',
'MPR_SealApplyAttachment_completeTime', 'MPR_SealApply_createTime', 'MPR_SealApply_lastUpdTime', 'MPR_SealLine_createTime', 'MPR_SealLine_lastUpdTime', 'MPR_SealLine_completeTime',
'MPR_SealType_createTime', 'MPR_SealType_lastUpdTime', 'MPR_SealUseType_createTime', 'MPR_SealUseType_lastUpdTime', 'MPR_Seal_createTime', 'MPR_Seal_lastUpdTime',
'MPR_GoodsStock_createTime', 'MPR_GoodsStock_lastUpdTime', 'MPR_SuperSupplyHD_createTime', 'MPR_SuperSupplyHD_lastUpdTime', 'MPR_SupplyInLine_createTime', 'MPR_SupplyInLine_lastUpdTime',
'MPR_SupplyIn_createTime', 'MPR_SupplyIn_lastUpdTime', 'MPR_SupplyOutLine_createTime', 'MPR_SupplyOutLine_lastUpdTime', 'MPR_SupplyOut_createTime', 'MPR_SupplyOut_lastUpdTime',
'MPR_SupplyReleaseLine_createTime', 'MPR_SupplyReleaseLine_lastUpdTime', 'MPR_SupplyRelease_createTime', 'MPR_SupplyRelease_lastUpdTime', 'MPR_SupplyStorage_createTime', 'MPR_SupplyStorage_lastUpdTime',
'MPR_SupplyType_createTime', 'MPR_SupplyType_lastUpdTime', 'MPR_Supply_createTime', 'MPR_Supply_lastUpdTime', 'MPR_OAVoucher_createTime', 'MPR_OAVoucher_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_assets', 1, 1, 'MC_Assets', 'MPR_Assets_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_oldAcceptance', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_oldKeepPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_oldUseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_oldUsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_parent', 1, 1, 'MC_AssetsDisposal', 'MPR_AssetsDisposal_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposalLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_applicant', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_approvalPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_assetsDisposal', 1, 1, 'MC_Assets', 'MPR_Assets_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_assetsDisposalLine', 2, 2, 'MC_AssetsDisposalLine', 'MPR_AssetsDisposalLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_assetsType', 1, 1, 'MC_DisposalType', 'MPR_DisposalType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_newAcceptance', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_newDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_newSafekeepingPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_newUsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_oldAcceptance', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_oldKeepDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_oldKeepPeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_oldUseDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_oldUsePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_product', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetsDisposal_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_acceptance', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_assetSource', 1, 1, 'MC_AssetSource', 'MPR_AssetSource_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_assetsType', 1, 1, 'MC_CapitalType', 'MPR_CapitalType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_custodian', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_d_Attribution', 2, 2, 'MC_D_Attribution', 'MPR_D_Attribution_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_depreciationType', 1, 1, 'MC_DepreciationType', 'MPR_DepreciationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_usePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Assets_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Attribution_depart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Attribution_parent', 1, 1, 'MC_Assets', 'MPR_Assets_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Attribution_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Attribution_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Attribution_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepreciationType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DepreciationType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetSource_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AssetSource_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CapitalType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CapitalType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DisposalType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DisposalType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InStorageType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InStorageType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationType_template', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationType_useDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OperationType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutStorageType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OutStorageType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RepairType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TemplateType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UseStatus_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_UseStatus_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ActualReviewMan_actualMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ActualReviewMan_parent', 1, 1, 'MC_BusinessWorkReview', 'MPR_BusinessWorkReview_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ActualReviewMan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ActualReviewMan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResultLine_parent', 1, 1, 'MC_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResultLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResultLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResultLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_businessType', 1, 1, 'MC_OperationType', 'MPR_OperationType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_businessWorkResultLine', 2, 2, 'MC_BusinessWorkResultLine', 'MPR_BusinessWorkResultLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_contract', 1, 1, 'MC_Contract', 'MPR_Contract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_partner', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_responsibleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_responsiblePeople', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_reviewMan', 2, 2, 'MC_ReviewMan', 'MPR_ReviewMan_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReviewLine_parent', 1, 1, 'MC_BusinessWorkReview', 'MPR_BusinessWorkReview_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReviewLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReviewLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReviewLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_actualReviewMan', 2, 2, 'MC_ActualReviewMan', 'MPR_ActualReviewMan_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_businessWorkReviewLine', 2, 2, 'MC_BusinessWorkReviewLine', 'MPR_BusinessWorkReviewLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_relevanceTask', 1, 1, 'MC_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_reviewTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_reviewType', 1, 1, 'MC_BusinessType', 'MPR_BusinessType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkReview_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InspectionType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InspectionType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBackLine_parent', 1, 1, 'MC_PatrolProblemFeedBack', 'MPR_PatrolProblemFeedBack_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBackLine_replyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBackLine_replyTo', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBackLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBackLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_evaluationPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_parent', 1, 1, 'MC_ProblemFeedback', 'MPR_ProblemFeedback_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_patrolProblemFeedBackLine', 2, 2, 'MC_PatrolProblemFeedBackLine', 'MPR_PatrolProblemFeedBackLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_replyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PatrolProblemFeedBack_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLineReply_parent', 1, 1, 'MC_ProblemFeedbackLine', 'MPR_ProblemFeedbackLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLineReply_replyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLineReply_replyTo', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLineReply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLineReply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_evaluationPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_parent', 1, 1, 'MC_ProblemFeedback', 'MPR_ProblemFeedback_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_problemFeedbackLineReply', 2, 2, 'MC_ProblemFeedbackLineReply', 'MPR_ProblemFeedbackLineReply_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_replyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedbackLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_constructionUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_inspectionType', 1, 1, 'MC_InspectionType', 'MPR_InspectionType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_meetingPlanType', 1, 1, 'MC_MeetingPlanType', 'MPR_MeetingPlanType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_problemFeedbackLine', 2, 2, 'MC_ProblemFeedbackLine', 'MPR_ProblemFeedbackLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_releasePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_ccPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_checkPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_responsePeople', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProblemFeedback_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReviewMan_parent', 1, 1, 'MC_BusinessWorkResult', 'MPR_BusinessWorkResult_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReviewMan_reviewMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReviewMan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReviewMan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplateType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplateType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_menu', 1, 2, 'MC_MENU', 'MPR_Menu_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_templateType', 1, 1, 'MC_WorkItemTemplateType', 'MPR_WorkItemTemplateType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_wfCustomParticipatorTemplate', 2, 2, 'MC_WfCustomParticipatorTemplate', 'MPR_WfCustomParticipatorTemplate_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItemTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_template', 1, 1, 'MC_WorkItemTemplate', 'MPR_WorkItemTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_wfCustomParticipator', 2, 2, 'MC_WfCustomParticipator', 'MPR_WfCustomParticipator_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkItem_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_belongDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_actualDriver', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_applyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_applyID', 1, 1, 'MC_CarApply', 'MPR_CarApply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_applyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_assignmentPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_car', 1, 1, 'MC_CarsInfo', 'MPR_CarsInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_driver', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarAssignment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_carID', 1, 1, 'MC_CarsInfo', 'MPR_CarsInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_sendUserID', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_voucherCreater', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairLine_parent', 1, 1, 'MC_CarRepair', 'MPR_CarRepair_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecordLine_parent', 1, 1, 'MC_CarRepairRecord', 'MPR_CarRepairRecord_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecordLine_repairType', 1, 1, 'MC_RepairType', 'MPR_RepairType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecordLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecordLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_applyID', 1, 1, 'MC_CarRepairApply', 'MPR_CarRepairApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_carID', 1, 1, 'MC_CarsInfo', 'MPR_CarsInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_carRepairRecordLine', 2, 2, 'MC_CarRepairRecordLine', 'MPR_CarRepairRecordLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_fetchPerson', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_sendUserID', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepairRecord_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_car', 1, 1, 'MC_CarsInfo', 'MPR_CarsInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_carRepairLine', 2, 2, 'MC_CarRepairLine', 'MPR_CarRepairLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_driver', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarRepair_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_assetId', 1, 1, 'MC_Assets', 'MPR_Assets_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_carType', 1, 1, 'MC_CarType', 'MPR_CarType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_defaultDriver', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_useDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CarsInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DriverInfo_driverName', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DriverInfo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DriverInfo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RefuelRecord_car', 1, 1, 'MC_CarsInfo', 'MPR_CarsInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RefuelRecord_driver', 1, 1, 'MC_DriverInfo', 'MPR_DriverInfo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RefuelRecord_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RefuelRecord_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_RefuelRecord_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Delivery_deptentid', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Delivery_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Delivery_parent', 1, 1, 'MC_DraftDocument', 'MPR_DraftDocument_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Delivery_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Delivery_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplateLine_parent', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_documentTemplateLine', 2, 2, 'MC_DocumentTemplateLine', 'MPR_DocumentTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_documentType', 1, 1, 'MC_DocumentsType', 'MPR_DocumentsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_templateType', 1, 1, 'MC_TemplateType', 'MPR_TemplateType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentsType_template', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentsType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentsType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentLine_parent', 1, 1, 'MC_DraftDocument', 'MPR_DraftDocument_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_cunit', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_delive', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_cunits', 2, 2, 'MC_cunits', 'MPR_cunits_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_delivery', 2, 2, 'MC_Delivery', 'MPR_Delivery_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_documentTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_documentType', 1, 1, 'MC_DocumentsType', 'MPR_DocumentsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_draftDocumentLine', 2, 2, 'MC_DraftDocumentLine', 'MPR_DraftDocumentLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_draftDocumentView', 2, 2, 'MC_DraftDocumentView', 'MPR_DraftDocumentView_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_issuedUnit', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_publish', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_recoverPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_secretLevel', 1, 1, 'MC_SecretLevel', 'MPR_SecretLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocument_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentView_parent', 1, 1, 'MC_DraftDocument', 'MPR_DraftDocument_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentView_person', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentView_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DraftDocumentView_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageAttachment_parent', 1, 1, 'MC_ExtraMessageRegister', 'MPR_ExtraMessageRegister_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageAttachment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_cunits', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_delivery', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_documentType', 1, 1, 'MC_DocumentsType', 'MPR_DocumentsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_extraMessageAttachment', 2, 2, 'MC_ExtraMessageAttachment', 'MPR_ExtraMessageAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_extraMessageView', 2, 2, 'MC_ExtraMessageView', 'MPR_ExtraMessageView_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_secretLevel', 1, 1, 'MC_SecretLevel', 'MPR_SecretLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_signatory', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageView_parent', 1, 1, 'MC_ExtraMessageRegister', 'MPR_ExtraMessageRegister_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageView_person', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageView_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ExtraMessageView_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReviewLine_parent', 1, 1, 'MC_MessageReview', 'MPR_MessageReview_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReviewLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReviewLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReview_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReview_documentType', 1, 1, 'MC_DocumentsType', 'MPR_DocumentsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReview_secretLevel', 1, 1, 'MC_SecretLevel', 'MPR_SecretLevel_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReview_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MessageReview_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SecretLevel_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SecretLevel_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_cunits_deptentid', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_cunits_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_cunits_parent', 1, 1, 'MC_DraftDocument', 'MPR_DraftDocument_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_cunits_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_cunits_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsPosting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsPosting_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsPosting_topic', 1, 1, 'MC_BbsTopic', 'MPR_BbsTopic_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsPosting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsPosting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsTopic_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsTopic_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsTopic_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BbsTopic_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Recipient_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Recipient_parent', 1, 1, 'MC_InsideMail', 'MPR_InsideMail_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Recipient_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_Recipient_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMailLine_parent', 1, 1, 'MC_InsideMail', 'MPR_InsideMail_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMailLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMailLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMailLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_d_Recipient', 2, 2, 'MC_D_Recipient', 'MPR_D_Recipient_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_insideMailLine', 2, 2, 'MC_InsideMailLine', 'MPR_InsideMailLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_InsideMail_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SetRemind_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SetRemind_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClaimsLine_parent', 1, 1, 'MC_Claims', 'MPR_Claims_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClaimsLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClaimsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ClaimsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_apply', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_claimsLine', 2, 2, 'MC_ClaimsLine', 'MPR_ClaimsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_otherDetails', 2, 2, 'MC_OtherDetails', 'MPR_OtherDetails_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_payment', 1, 1, 'MC_Payment', 'MPR_Payment_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_reimbursement', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_singleBorrowerId', 1, 1, 'MC_SingleBorrower', 'MPR_SingleBorrower_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_travelDetails', 2, 2, 'MC_TravelDetails', 'MPR_TravelDetails_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Claims_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPayLine_parent', 1, 1, 'MC_CostPay', 'MPR_CostPay_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPayLine_paymentKind', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPayLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPayLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_apply', 1, 1, 'MC_NonContractCost', 'MPR_NonContractCost_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_claims', 1, 1, 'MC_Claims', 'MPR_Claims_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_costPayLine', 2, 2, 'MC_CostPayLine', 'MPR_CostPayLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_verificLoanLine', 2, 2, 'MC_VerificLoanLine', 'MPR_VerificLoanLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostPay_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostsDetails_paymentKind', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostsDetails_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostsDetails_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostsType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CostsType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanReason_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanReason_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanRepayment_parent', 1, 1, 'MC_SingleBorrower', 'MPR_SingleBorrower_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanRepayment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanRepayment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherDetails_parent', 1, 1, 'MC_Claims', 'MPR_Claims_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherDetails_paymentDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherDetails_paymentKind', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherDetails_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OtherDetails_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Payment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Payment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostSubject_costSubjectP', 1, 1, 'MC_CostSubjectP', 'MPR_CostSubjectP_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostSubject_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostSubject_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectCostSubject_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrowerLine_parent', 1, 1, 'MC_SingleBorrower', 'MPR_SingleBorrower_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrowerLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrowerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrowerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_applicationSector', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_borrowerCategory', 1, 1, 'MC_CostsType', 'MPR_CostsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_expenditureWere', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_loan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_loanReason', 1, 1, 'MC_LoanReason', 'MPR_LoanReason_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_loanRepayment', 2, 2, 'MC_LoanRepayment', 'MPR_LoanRepayment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_singleBorrowerLine', 2, 2, 'MC_SingleBorrowerLine', 'MPR_SingleBorrowerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SingleBorrower_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TravelDetails_monDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TravelDetails_parent', 1, 1, 'MC_Claims', 'MPR_Claims_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TravelDetails_reimbursementCategory', 1, 1, 'MC_CostsType', 'MPR_CostsType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TravelDetails_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TravelDetails_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VerificLoanLine_parent', 1, 1, 'MC_CostPay', 'MPR_CostPay_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VerificLoanLine_single', 1, 1, 'MC_SingleBorrower', 'MPR_SingleBorrower_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VerificLoanLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_VerificLoanLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructionsLine_parent', 1, 1, 'MC_ForInstructions', 'MPR_ForInstructions_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructionsLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructionsLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructionsLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_forInstructionsLine', 2, 2, 'MC_ForInstructionsLine', 'MPR_ForInstructionsLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ForInstructions_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportToLine_parent', 1, 1, 'MC_ReportTo', 'MPR_ReportTo_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportToLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportToLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportToLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_reportToLine', 2, 2, 'MC_ReportToLine', 'MPR_ReportToLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReportTo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityLine_parent', 1, 1, 'MC_GeneralActivity', 'MPR_GeneralActivity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplateLine_parent', 1, 1, 'MC_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplateLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplateLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplateLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_generalActivityTemplateLine', 2, 2, 'MC_GeneralActivityTemplateLine', 'MPR_GeneralActivityTemplateLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_generalActivityType', 1, 1, 'MC_GeneralActivityType', 'MPR_GeneralActivityType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityTemplate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivityType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_generalActivityLine', 2, 2, 'MC_GeneralActivityLine', 'MPR_GeneralActivityLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_generalActivityTemplate', 1, 1, 'MC_GeneralActivityTemplate', 'MPR_GeneralActivityTemplate_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_generalActivityType', 1, 1, 'MC_GeneralActivityType', 'MPR_GeneralActivityType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GeneralActivity_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MiddleLine_parent', 1, 1, 'MC_Middle', 'MPR_Middle_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MiddleLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MiddleLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Middle_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Middle_middleLine', 2, 2, 'MC_MiddleLine', 'MPR_MiddleLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Middle_users', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Middle_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Middle_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSetLine_parent', 1, 1, 'MC_AttendanceSet', 'MPR_AttendanceSet_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSetLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSetLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_attendanceSetLine', 2, 2, 'MC_AttendanceSetLine', 'MPR_AttendanceSetLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_attendanceType', 1, 1, 'MC_AttendanceType', 'MPR_AttendanceType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceSet_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AttendanceType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFileLine_parent', 1, 1, 'MC_PersonalFile', 'MPR_PersonalFile_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFileLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFileLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFileLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFile_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFile_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFile_personalFileLine', 2, 2, 'MC_PersonalFileLine', 'MPR_PersonalFileLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFile_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PersonalFile_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerLine_parent', 1, 1, 'MC_DocumentManager', 'MPR_DocumentManager_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManagerLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_documentManagerLine', 2, 2, 'MC_DocumentManagerLine', 'MPR_DocumentManagerLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_documentType', 1, 1, 'MC_DocumentType', 'MPR_DocumentType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_mandate', 2, 2, 'MC_Mandate', 'MPR_Mandate_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentManager_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DocumentType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mandate_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mandate_parent', 1, 1, 'MC_DocumentManager', 'MPR_DocumentManager_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mandate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Mandate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_meetingRoom', 1, 1, 'MC_MeetingRoom', 'MPR_MeetingRoom_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingRoom_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingRoom_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummaryLine_parent', 1, 1, 'MC_MeetingSummary', 'MPR_MeetingSummary_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummaryLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummaryLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummaryLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_meetingName', 1, 1, 'MC_MeetingPlan', 'MPR_MeetingPlan_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_meetingSummaryLine', 2, 2, 'MC_MeetingSummaryLine', 'MPR_MeetingSummaryLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingSummary_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingType_parent', 1, 1, 'MC_MeetingType', 'MPR_MeetingType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MeetingType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalMemo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PortalMemo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddressBookType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AddressBookType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Addressbook_bookType', 1, 1, 'MC_AddressBookType', 'MPR_AddressBookType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Addressbook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Addressbook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonLinks_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CommonLinks_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Complete_parent', 1, 1, 'MC_WorkPlan', 'MPR_WorkPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Complete_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Complete_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_agent', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_d_attchment', 2, 2, 'MC_D_attchment', 'MPR_D_attchment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_deptDirector', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_sign', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ContactLetter_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_attchment_parent', 1, 1, 'MC_ContactLetter', 'MPR_ContactLetter_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_attchment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_attchment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_D_attchment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LinkType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LinkType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSettingLine_parent', 1, 1, 'MC_LogRulesSetting', 'MPR_LogRulesSetting_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSettingLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSettingLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSetting_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSetting_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSetting_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSetting_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Memo_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Memo_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supervision_parent', 1, 1, 'MC_WorkPlan', 'MPR_WorkPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supervision_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supervision_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TraceBrand_staff', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TraceBrand_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TraceBrand_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLogComment_commentPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLogComment_parent', 1, 1, 'MC_WorkLog', 'MPR_WorkLog_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLogComment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLogComment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_ccPerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_recorder', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_workLogComment', 2, 2, 'MC_WorkLogComment', 'MPR_WorkLogComment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkLog_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanActor_actor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanActor_parent', 1, 1, 'MC_WorkPlan', 'MPR_WorkPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanActor_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanActor_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanAttach_parent', 1, 1, 'MC_WorkPlan', 'MPR_WorkPlan_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanAttach_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanAttach_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanAttach_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanImplementLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanImplementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlanImplementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_chargeDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_chargeMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_complete', 2, 2, 'MC_Complete', 'MPR_Complete_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_planType', 1, 1, 'MC_WorkType', 'MPR_WorkType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_supervision', 2, 2, 'MC_Supervision', 'MPR_Supervision_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_workPlanActor', 2, 2, 'MC_WorkPlanActor', 'MPR_WorkPlanActor_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_workPlanAttach', 2, 2, 'MC_WorkPlanAttach', 'MPR_WorkPlanAttach_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkPlan_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_WorkType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementAttach_parent', 1, 1, 'MC_Announcement', 'MPR_Announcement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementAttach_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementAttach_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementAttach_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementLine_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementLine_parent', 1, 1, 'MC_Announcement', 'MPR_Announcement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_announcementAttach', 2, 2, 'MC_AnnouncementAttach', 'MPR_AnnouncementAttach_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_announcementLine', 2, 2, 'MC_AnnouncementLine', 'MPR_AnnouncementLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_announcementView', 2, 2, 'MC_AnnouncementView', 'MPR_AnnouncementView_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_endPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_issuePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_noticeTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_noticeType', 1, 1, 'MC_NoticeType', 'MPR_NoticeType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_releRange', 2, 2, 'MC_ReleRange', 'MPR_ReleRange_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_releRanges', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_stickperson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Announcement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementView_parent', 1, 1, 'MC_Announcement', 'MPR_Announcement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementView_person', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementView_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_AnnouncementView_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Comments_parent', 1, 1, 'MC_NewMa', 'MPR_NewMa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Comments_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Comments_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewAttachment_parent', 1, 1, 'MC_NewMa', 'MPR_NewMa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewAttachment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewCommentsReply_parent', 1, 1, 'MC_NewComments', 'MPR_NewComments_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewCommentsReply_replyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewCommentsReply_replyTo', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewCommentsReply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewCommentsReply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewComments_discussPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewComments_newCommentsReply', 2, 2, 'MC_NewCommentsReply', 'MPR_NewCommentsReply_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewComments_parent', 1, 1, 'MC_NewMa', 'MPR_NewMa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewComments_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewComments_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMaLine_parent', 1, 1, 'MC_NewMa', 'MPR_NewMa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMaLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMaLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMaLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_comments', 2, 2, 'MC_Comments', 'MPR_Comments_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_lname', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newAttachment', 2, 2, 'MC_NewAttachment', 'MPR_NewAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newComments', 2, 2, 'MC_NewComments', 'MPR_NewComments_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newMaLine', 2, 2, 'MC_NewMaLine', 'MPR_NewMaLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newTemplate', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newType', 1, 1, 'MC_NewType', 'MPR_NewType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_newViewStaff', 2, 2, 'MC_NewViewStaff', 'MPR_NewViewStaff_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_stickperson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_withdrawPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewMa_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewManager_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewManager_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewManager_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewType_template', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewViewStaff_parent', 1, 1, 'MC_NewMa', 'MPR_NewMa_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewViewStaff_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NewViewStaff_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NoticeType_template', 1, 1, 'MC_DocumentTemplate', 'MPR_DocumentTemplate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NoticeType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_NoticeType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Range_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Range_parent', 1, 1, 'MC_Announcement', 'MPR_Announcement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Range_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Range_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReleRange_messageParticipator', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReleRange_parent', 1, 1, 'MC_Announcement', 'MPR_Announcement_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReleRange_ranges', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReleRange_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReleRange_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApplyAttachment_parent', 1, 1, 'MC_SealApply', 'MPR_SealApply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApplyAttachment_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApplyAttachment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApplyAttachment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_applyDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_seal', 1, 1, 'MC_Seal', 'MPR_Seal_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_sealApplyAttachment', 2, 2, 'MC_SealApplyAttachment', 'MPR_SealApplyAttachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_sealType', 1, 1, 'MC_SealType', 'MPR_SealType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_sealUseType', 1, 1, 'MC_SealUseType', 'MPR_SealUseType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealLine_parent', 1, 1, 'MC_Seal', 'MPR_Seal_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealUseType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SealUseType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_grantDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_keeper', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_sealLine', 2, 2, 'MC_SealLine', 'MPR_SealLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_sealType', 1, 1, 'MC_SealType', 'MPR_SealType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_yearResponsible', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_yearResponsibleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Seal_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GoodsStock_storageAddr', 1, 1, 'MC_SupplyStorage', 'MPR_SupplyStorage_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GoodsStock_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GoodsStock_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_GoodsStock_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuperSupplyHD_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuperSupplyHD_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuperSupplyHD_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuperSupplyHD_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SuperSupplyHD_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_parent', 1, 1, 'MC_SupplyIn', 'MPR_SupplyIn_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyInLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_inDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_inUser', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_purchaser', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_purchasingDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_storageAddr', 1, 1, 'MC_SupplyStorage', 'MPR_SupplyStorage_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_storageType', 1, 1, 'MC_InStorageType', 'MPR_InStorageType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_supplyInLine', 2, 2, 'MC_SupplyInLine', 'MPR_SupplyInLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyIn_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_parent', 1, 1, 'MC_SupplyOut', 'MPR_SupplyOut_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_storageAddr', 1, 1, 'MC_SupplyStorage', 'MPR_SupplyStorage_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOutLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_outDep', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_outUser', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_receiveType', 1, 1, 'MC_ReceiveType', 'MPR_ReceiveType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_storageAddr', 1, 1, 'MC_SupplyStorage', 'MPR_SupplyStorage_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_supplyOutLine', 2, 2, 'MC_SupplyOutLine', 'MPR_SupplyOutLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyOut_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_parent', 1, 1, 'MC_SupplyRelease', 'MPR_SupplyRelease_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_supplyName', 1, 1, 'MC_Supply', 'MPR_Supply_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyReleaseLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_outMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_storageAddr', 1, 1, 'MC_SupplyStorage', 'MPR_SupplyStorage_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_supplyApplication', 1, 1, 'MC_SupplyOut', 'MPR_SupplyOut_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_supplyOutType', 1, 1, 'MC_OutStorageType', 'MPR_OutStorageType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_supplyReleaseLine', 2, 2, 'MC_SupplyReleaseLine', 'MPR_SupplyReleaseLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_useDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_useMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyRelease_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyStorage_supervisor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyStorage_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyStorage_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_SupplyType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_brand', 1, 1, 'MC_Brand', 'MPR_Brand_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_measureUnits', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_supplyGrade', 1, 1, 'MC_SupplyGrade', 'MPR_SupplyGrade_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_supplyType', 1, 1, 'MC_SupplyType', 'MPR_SupplyType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_Supply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_applyMan', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_department', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_OAVoucher_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BusinessWorkResult_person', 'person', 'person', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BusinessWorkResult_person', 'MC_BusinessWorkResult'),
('MPR_LogRulesSetting_shareStaff', 'shareStaff', 'shareStaff', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_LogRulesSetting_shareStaff', 'MC_LogRulesSetting');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BusinessWorkResult_person', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LogRulesSetting_shareStaff', 1, 2, 'MC_Staff', 'MPR_Staff_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_AddressBookType_isPublic', 'MPR_AddressBookType_leaf', 'MPR_AnnouncementAttach_filing', 'MPR_AnnouncementAttach_upload',
'MPR_Announcement_issue', 'MPR_Announcement_openIssue', 'MPR_Announcement_textMessage', 'MPR_Announcement_toTop',
'MPR_Announcement_top', 'MPR_AttendanceType_leaf', 'MPR_BusinessWorkResultLine_filing', 'MPR_BusinessWorkResultLine_upload',
'MPR_BusinessWorkResult_review', 'MPR_BusinessWorkReviewLine_filing', 'MPR_BusinessWorkReviewLine_upload',
'MPR_CarRepairLine_isInsure', 'MPR_ClaimsLine_filing', 'MPR_ClaimsLine_upload', 'MPR_Claims_budget', 'MPR_Complete_isLatest',
'MPR_CostPay_isShare', 'MPR_CostsType_apply', 'MPR_CostsType_leaf', 'MPR_CostsType_reimbur', 'MPR_D_Recipient_readed',
'MPR_D_attchment_filing', 'MPR_D_attchment_upload', 'MPR_DocumentManagerLine_filing', 'MPR_DocumentManagerLine_upload',
'MPR_DocumentTemplateLine_filing', 'MPR_DocumentTemplateLine_upload', 'MPR_DocumentType_leaf', 'MPR_DocumentsType_leaf',
'MPR_DraftDocumentLine_filing', 'MPR_DraftDocumentLine_upload', 'MPR_DraftDocument_filing', 'MPR_ExtraMessageAttachment_filing',
'MPR_ExtraMessageAttachment_upload', 'MPR_ForInstructionsLine_filing', 'MPR_ForInstructionsLine_upload',
'MPR_GeneralActivityLine_filing', 'MPR_GeneralActivityLine_upload', 'MPR_GeneralActivityTemplateLine_filing',
'MPR_GeneralActivityTemplateLine_upload', 'MPR_GeneralActivityType_leaf', 'MPR_InsideMailLine_filing',
'MPR_InsideMailLine_upload', 'MPR_InsideMail_readed', 'MPR_MeetingSummaryLine_filing', 'MPR_MeetingSummaryLine_upload',
'MPR_MessageReview_extraMessage', 'MPR_Middle_display', 'MPR_NewAttachment_filing', 'MPR_NewAttachment_upload',
'MPR_NewMaLine_filing', 'MPR_NewMaLine_upload', 'MPR_NewMa_issue', 'MPR_NewMa_photoNew', 'MPR_NewType_leaf',
'MPR_NewViewStaff_isComments', 'MPR_OperationType_leaf', 'MPR_PersonalFileLine_filing', 'MPR_PersonalFileLine_upload',
'MPR_ProjectCostSubject_apply', 'MPR_ProjectCostSubject_leaf', 'MPR_ProjectCostSubject_reimbur', 'MPR_ReportToLine_filing',
'MPR_ReportToLine_upload', 'MPR_SealApplyAttachment_filing', 'MPR_SealApplyAttachment_upload', 'MPR_SealLine_filing',
'MPR_SealLine_upload', 'MPR_SealType_promptInspection', 'MPR_SingleBorrowerLine_filing', 'MPR_SingleBorrowerLine_upload',
'MPR_SupplyType_leaf', 'MPR_Supply_checkPrice', 'MPR_Supply_specifyBrand', 'MPR_TemplateType_leaf',
'MPR_WorkItemTemplateType_leaf', 'MPR_WorkLog_shareWeChatGroup', 'MPR_WorkPlanAttach_filing', 'MPR_WorkPlanAttach_upload',
'MPR_WorkPlanImplementLine_filing', 'MPR_WorkPlanImplementLine_upload');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_ActualReviewMan_usedQty', 'MPR_AnnouncementView_usedQty', 'MPR_AssetsDisposalLine_assetsPrice',
'MPR_AssetsDisposalLine_dealPrice', 'MPR_AssetsDisposalLine_discount', 'MPR_AssetsDisposalLine_netWorth',
'MPR_AssetsDisposalLine_usedQty', 'MPR_AssetsDisposal_dealPrice', 'MPR_AssetsDisposal_discount', 'MPR_AssetsDisposal_netWorth',
'MPR_Assets_assetsPrice', 'MPR_Assets_dealPrice', 'MPR_Assets_discount', 'MPR_Assets_leavePrice', 'MPR_Assets_nowPrice',
'MPR_CarAssignment_initMileage', 'MPR_CarAssignment_miles', 'MPR_CarAssignment_returnMileage', 'MPR_CarRepairApply_mileage',
'MPR_CarRepairLine_expenses', 'MPR_CarRepairLine_usedQty', 'MPR_CarRepairRecordLine_money', 'MPR_CarRepairRecordLine_usedQty',
'MPR_CarRepairRecord_endMileage', 'MPR_CarRepairRecord_startMileage', 'MPR_CarRepairRecord_unEnsureFund',
'MPR_CarRepair_totalExpenses', 'MPR_CarsInfo_cabFly', 'MPR_CarsInfo_mileage', 'MPR_CarsInfo_nuclearCapacity',
'MPR_CarsInfo_ratifiedWeight', 'MPR_CarsInfo_travelTaxAmount', 'MPR_CarsInfo_weight', 'MPR_Claims_expenseAmount',
'MPR_Claims_factAmount', 'MPR_Claims_loanAmount', 'MPR_Claims_loanBalance', 'MPR_Claims_realLeader', 'MPR_Claims_refundAmount',
'MPR_Claims_totalOccurrence', 'MPR_Complete_process', 'MPR_Complete_usedQty', 'MPR_CostPayLine_payAmount',
'MPR_CostPayLine_paymentAmount', 'MPR_CostPayLine_usedQty', 'MPR_CostPay_amount', 'MPR_CostPay_loanSumAmount',
'MPR_CostPay_paidAmount', 'MPR_CostPay_paySumAmount', 'MPR_CostPay_productShareAmount', 'MPR_CostPay_productUnShareAmount',
'MPR_CostPay_repayAmount', 'MPR_CostPay_verificSumAmount', 'MPR_CostsDetails_usedQty', 'MPR_D_Recipient_usedQty',
'MPR_Delivery_usedQty', 'MPR_DraftDocumentView_usedQty', 'MPR_GoodsStock_amount', 'MPR_GoodsStock_total',
'MPR_LoanRepayment_repayAmount', 'MPR_LoanRepayment_usedQty', 'MPR_LogRulesSettingLine_usedQty', 'MPR_Mandate_usedQty',
'MPR_NewCommentsReply_usedQty', 'MPR_NewComments_usedQty', 'MPR_NewViewStaff_usedQty', 'MPR_OtherDetails_factAmount',
'MPR_OtherDetails_nonContract', 'MPR_OtherDetails_occurrenceRate', 'MPR_OtherDetails_overAmount',
'MPR_OtherDetails_paymentAmount', 'MPR_OtherDetails_usedQty', 'MPR_PatrolProblemFeedBackLine_usedQty',
'MPR_PatrolProblemFeedBack_usedQty', 'MPR_ProblemFeedbackLineReply_usedQty', 'MPR_ProblemFeedbackLine_usedQty',
'MPR_ProblemFeedback_buckleNumeric', 'MPR_ProblemFeedback_evaluationRate', 'MPR_ProjectCostSubject_controlAmount',
'MPR_ProjectCostSubject_controlProport', 'MPR_RefuelRecord_allMoney', 'MPR_RefuelRecord_allQuantity',
'MPR_RefuelRecord_endMileage', 'MPR_RefuelRecord_money', 'MPR_RefuelRecord_price', 'MPR_RefuelRecord_quantity',
'MPR_RefuelRecord_startMileage', 'MPR_ReviewMan_usedQty', 'MPR_SealApply_amount', 'MPR_SingleBorrower_amountActual',
'MPR_SingleBorrower_amountSpent', 'MPR_SingleBorrower_cumulativeRepayment', 'MPR_SingleBorrower_loanBalance',
'MPR_SingleBorrower_repayment', 'MPR_SuperSupplyHD_usedQty', 'MPR_Supervision_usedQty', 'MPR_SupplyInLine_amount',
'MPR_SupplyInLine_price', 'MPR_SupplyInLine_total', 'MPR_SupplyInLine_usedQty', 'MPR_SupplyIn_price', 'MPR_SupplyIn_total',
'MPR_SupplyOutLine_amount', 'MPR_SupplyOutLine_receiveNum', 'MPR_SupplyOutLine_unReceiveNum', 'MPR_SupplyOutLine_usedNum',
'MPR_SupplyOutLine_usedQty', 'MPR_SupplyReleaseLine_num', 'MPR_SupplyReleaseLine_residue', 'MPR_SupplyReleaseLine_total',
'MPR_SupplyReleaseLine_usedQty', 'MPR_SupplyRelease_total', 'MPR_Supply_price', 'MPR_TravelDetails_factAmount',
'MPR_TravelDetails_occurrenceRate', 'MPR_TravelDetails_ratesPerDay', 'MPR_TravelDetails_usedQty',
'MPR_VerificLoanLine_loanAmount', 'MPR_VerificLoanLine_usedQty', 'MPR_VerificLoanLine_verificAmount',
'MPR_VerificLoanLine_verificBalance', 'MPR_WorkPlanActor_usedQty', 'MPR_WorkPlan_process', 'MPR_cunits_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_ActualReviewMan_index', 'MPR_ActualReviewMan_status', 'MPR_AddressBookType_status', 'MPR_Addressbook_sex',
'MPR_Addressbook_status', 'MPR_AnnouncementAttach_fileSize', 'MPR_AnnouncementAttach_index', 'MPR_AnnouncementAttach_status',
'MPR_AnnouncementAttach_voucherCode', 'MPR_AnnouncementLine_index', 'MPR_AnnouncementLine_status', 'MPR_AnnouncementView_index',
'MPR_AnnouncementView_status', 'MPR_Announcement_noticeStatus', 'MPR_Announcement_result', 'MPR_Announcement_status',
'MPR_Announcement_vocherSource', 'MPR_AssetSource_status', 'MPR_AssetsDisposalLine_index', 'MPR_AssetsDisposalLine_status',
'MPR_AssetsDisposal_status', 'MPR_AssetsDisposal_useStatus', 'MPR_AssetsDisposal_vocherSource', 'MPR_Assets_amount',
'MPR_Assets_depreciablelife', 'MPR_Assets_status', 'MPR_Assets_useStatus', 'MPR_AttendanceSetLine_index',
'MPR_AttendanceSetLine_status', 'MPR_AttendanceSet_status', 'MPR_AttendanceType_ete', 'MPR_AttendanceType_ets',
'MPR_AttendanceType_status', 'MPR_AttendanceType_ste', 'MPR_AttendanceType_sts', 'MPR_BbsPosting_status', 'MPR_BbsTopic_click',
'MPR_BbsTopic_status', 'MPR_BusinessType_status', 'MPR_BusinessWorkResultLine_fileSize', 'MPR_BusinessWorkResultLine_index',
'MPR_BusinessWorkResultLine_status', 'MPR_BusinessWorkResultLine_voucherCode', 'MPR_BusinessWorkResult_reviewResult',
'MPR_BusinessWorkResult_status', 'MPR_BusinessWorkResult_vocherSource', 'MPR_BusinessWorkReviewLine_fileSize',
'MPR_BusinessWorkReviewLine_index', 'MPR_BusinessWorkReviewLine_status', 'MPR_BusinessWorkReviewLine_voucherCode',
'MPR_BusinessWorkReview_reviewResult', 'MPR_BusinessWorkReview_status', 'MPR_BusinessWorkReview_vocherSource',
'MPR_CapitalType_status', 'MPR_CarApply_assignCarStatus', 'MPR_CarApply_result', 'MPR_CarApply_status',
'MPR_CarApply_vocherSource', 'MPR_CarAssignment_status', 'MPR_CarAssignment_vocherSource', 'MPR_CarRepairApply_status',
'MPR_CarRepairApply_vocherSource', 'MPR_CarRepairLine_index', 'MPR_CarRepairLine_status', 'MPR_CarRepairRecordLine_index',
'MPR_CarRepairRecordLine_isEnsure', 'MPR_CarRepairRecordLine_status', 'MPR_CarRepairRecord_status',
'MPR_CarRepairRecord_vocherSource', 'MPR_CarRepair_status', 'MPR_CarRepair_vocherSource', 'MPR_CarType_status',
'MPR_CarsInfo_carStatus', 'MPR_CarsInfo_status', 'MPR_ClaimsLine_fileSize', 'MPR_ClaimsLine_index', 'MPR_ClaimsLine_status',
'MPR_ClaimsLine_voucherCode', 'MPR_Claims_numberSheets', 'MPR_Claims_reimbursementState', 'MPR_Claims_result',
'MPR_Claims_status', 'MPR_Claims_vocherSource', 'MPR_Comments_index', 'MPR_Comments_status', 'MPR_CommonLinks_status',
'MPR_Complete_index', 'MPR_Complete_planCat', 'MPR_Complete_status', 'MPR_ContactLetter_result', 'MPR_ContactLetter_status',
'MPR_ContactLetter_vocherSource', 'MPR_CostPayLine_index', 'MPR_CostPayLine_status', 'MPR_CostPay_shareStatus',
'MPR_CostPay_status', 'MPR_CostPay_vocherSource', 'MPR_CostsDetails_index', 'MPR_CostsDetails_status',
'MPR_CostsType_categoryType', 'MPR_CostsType_status', 'MPR_D_Attribution_index', 'MPR_D_Attribution_status',
'MPR_D_Recipient_index', 'MPR_D_Recipient_mailStatus', 'MPR_D_Recipient_recipoentStatus', 'MPR_D_Recipient_status',
'MPR_D_attchment_fileSize', 'MPR_D_attchment_index', 'MPR_D_attchment_status', 'MPR_D_attchment_voucherCode', 'MPR_Delivery_fid',
'MPR_Delivery_index', 'MPR_Delivery_status', 'MPR_Delivery_type', 'MPR_DepreciationType_status', 'MPR_DisposalType_status',
'MPR_DocumentManagerLine_fileSize', 'MPR_DocumentManagerLine_index', 'MPR_DocumentManagerLine_status',
'MPR_DocumentManagerLine_voucherCode', 'MPR_DocumentManager_result', 'MPR_DocumentManager_status',
'MPR_DocumentManager_vocherSource', 'MPR_DocumentTemplateLine_fileSize', 'MPR_DocumentTemplateLine_index',
'MPR_DocumentTemplateLine_status', 'MPR_DocumentTemplateLine_voucherCode', 'MPR_DocumentTemplate_businessType',
'MPR_DocumentTemplate_status', 'MPR_DocumentTemplate_vocherSource', 'MPR_DocumentType_status', 'MPR_DocumentsType_status',
'MPR_DraftDocumentLine_fileSize', 'MPR_DraftDocumentLine_index', 'MPR_DraftDocumentLine_status',
'MPR_DraftDocumentLine_voucherCode', 'MPR_DraftDocumentView_index', 'MPR_DraftDocumentView_status',
'MPR_DraftDocument_printCopies', 'MPR_DraftDocument_releaseStatus', 'MPR_DraftDocument_result', 'MPR_DraftDocument_status',
'MPR_DraftDocument_vocherSource', 'MPR_DriverInfo_status', 'MPR_ExtraMessageAttachment_fileSize',
'MPR_ExtraMessageAttachment_index', 'MPR_ExtraMessageAttachment_status', 'MPR_ExtraMessageAttachment_voucherCode',
'MPR_ExtraMessageRegister_status', 'MPR_ExtraMessageView_index', 'MPR_ExtraMessageView_status',
'MPR_ForInstructionsLine_fileSize', 'MPR_ForInstructionsLine_index', 'MPR_ForInstructionsLine_status',
'MPR_ForInstructionsLine_voucherCode', 'MPR_ForInstructions_result', 'MPR_ForInstructions_status',
'MPR_ForInstructions_vocherSource', 'MPR_GeneralActivityLine_fileSize', 'MPR_GeneralActivityLine_index',
'MPR_GeneralActivityLine_status', 'MPR_GeneralActivityLine_voucherCode', 'MPR_GeneralActivityTemplateLine_fileSize',
'MPR_GeneralActivityTemplateLine_index', 'MPR_GeneralActivityTemplateLine_status', 'MPR_GeneralActivityTemplateLine_voucherCode',
'MPR_GeneralActivityTemplate_status', 'MPR_GeneralActivityTemplate_vocherSource', 'MPR_GeneralActivityType_status',
'MPR_GeneralActivity_result', 'MPR_GeneralActivity_status', 'MPR_GeneralActivity_vocherSource', 'MPR_GoodsStock_status',
'MPR_InStorageType_status', 'MPR_InsideMailLine_fileSize', 'MPR_InsideMailLine_index', 'MPR_InsideMailLine_status',
'MPR_InsideMailLine_voucherCode', 'MPR_InsideMail_mailStatus', 'MPR_InsideMail_status', 'MPR_InsideMail_vocherSource',
'MPR_InspectionType_status', 'MPR_LinkType_status', 'MPR_LoanReason_status', 'MPR_LoanRepayment_index',
'MPR_LoanRepayment_status', 'MPR_LogRulesSettingLine_index', 'MPR_LogRulesSettingLine_status', 'MPR_LogRulesSetting_status',
'MPR_LogRulesSetting_vocherSource', 'MPR_Mandate_index', 'MPR_Mandate_status', 'MPR_Mandate_type', 'MPR_MeetingPlan_result',
'MPR_MeetingPlan_status', 'MPR_MeetingPlan_vocherSource', 'MPR_MeetingRoom_meetingstatus', 'MPR_MeetingRoom_status',
'MPR_MeetingSummaryLine_fileSize', 'MPR_MeetingSummaryLine_index', 'MPR_MeetingSummaryLine_status',
'MPR_MeetingSummaryLine_voucherCode', 'MPR_MeetingSummary_result', 'MPR_MeetingSummary_status',
'MPR_MeetingSummary_vocherSource', 'MPR_MeetingType_status', 'MPR_Memo_status', 'MPR_MessageReviewLine_index',
'MPR_MessageReviewLine_status', 'MPR_MessageReview_status', 'MPR_MiddleLine_index', 'MPR_MiddleLine_status', 'MPR_Middle_orderX',
'MPR_Middle_orderY', 'MPR_Middle_status', 'MPR_NewAttachment_fileSize', 'MPR_NewAttachment_index', 'MPR_NewAttachment_status',
'MPR_NewAttachment_voucherCode', 'MPR_NewCommentsReply_index', 'MPR_NewCommentsReply_status', 'MPR_NewComments_index',
'MPR_NewComments_status', 'MPR_NewMaLine_fileSize', 'MPR_NewMaLine_index', 'MPR_NewMaLine_status', 'MPR_NewMaLine_voucherCode',
'MPR_NewMa_clicks', 'MPR_NewMa_newStatus', 'MPR_NewMa_status', 'MPR_NewMa_toTop', 'MPR_NewMa_vocherSource',
'MPR_NewManager_clicks', 'MPR_NewManager_newStatus', 'MPR_NewManager_newType', 'MPR_NewManager_status', 'MPR_NewType_status',
'MPR_NewViewStaff_index', 'MPR_NewViewStaff_status', 'MPR_NoticeType_status', 'MPR_OAVoucher_result', 'MPR_OAVoucher_status',
'MPR_OAVoucher_vocherSource', 'MPR_OperationType_status', 'MPR_OtherDetails_certificateNo', 'MPR_OtherDetails_index',
'MPR_OtherDetails_status', 'MPR_OutStorageType_status', 'MPR_PatrolProblemFeedBackLine_index',
'MPR_PatrolProblemFeedBackLine_status', 'MPR_PatrolProblemFeedBack_browseNumber', 'MPR_PatrolProblemFeedBack_feedbackNumber',
'MPR_PatrolProblemFeedBack_index', 'MPR_PatrolProblemFeedBack_status', 'MPR_PatrolProblemFeedBack_taskStatus',
'MPR_PatrolProblemFeedBack_vocherSource', 'MPR_Payment_status', 'MPR_PersonalFileLine_education',
'MPR_PersonalFileLine_fileSize', 'MPR_PersonalFileLine_index', 'MPR_PersonalFileLine_politicsState',
'MPR_PersonalFileLine_status', 'MPR_PersonalFileLine_voucherCode', 'MPR_PersonalFile_education', 'MPR_PersonalFile_maryState',
'MPR_PersonalFile_nationality', 'MPR_PersonalFile_politicsState', 'MPR_PersonalFile_sex', 'MPR_PersonalFile_status',
'MPR_PersonalFile_vocherSource', 'MPR_PersonalFile_workersType', 'MPR_PortalMemo_status', 'MPR_ProblemFeedbackLineReply_index',
'MPR_ProblemFeedbackLineReply_status', 'MPR_ProblemFeedbackLine_browseNumber', 'MPR_ProblemFeedbackLine_feedbackNumber',
'MPR_ProblemFeedbackLine_index', 'MPR_ProblemFeedbackLine_status', 'MPR_ProblemFeedbackLine_taskStatus',
'MPR_ProblemFeedbackLine_vocherSource', 'MPR_ProblemFeedback_browseNumber', 'MPR_ProblemFeedback_difference',
'MPR_ProblemFeedback_feedbackNumber', 'MPR_ProblemFeedback_rectificationType', 'MPR_ProblemFeedback_status',
'MPR_ProblemFeedback_taskStatus', 'MPR_ProblemFeedback_vocherSource', 'MPR_ProjectCostSubject_controlType',
'MPR_ProjectCostSubject_status', 'MPR_Range_index', 'MPR_Range_status', 'MPR_Range_type', 'MPR_ReceiveType_status',
'MPR_RefuelRecord_status', 'MPR_RefuelRecord_vocherSource', 'MPR_ReleRange_index', 'MPR_ReleRange_status', 'MPR_ReleRange_type',
'MPR_RepairType_status', 'MPR_ReportToLine_fileSize', 'MPR_ReportToLine_index', 'MPR_ReportToLine_status',
'MPR_ReportToLine_voucherCode', 'MPR_ReportTo_result', 'MPR_ReportTo_status', 'MPR_ReportTo_vocherSource', 'MPR_ReviewMan_index',
'MPR_ReviewMan_status', 'MPR_SealApplyAttachment_fileSize', 'MPR_SealApplyAttachment_index', 'MPR_SealApplyAttachment_status',
'MPR_SealApplyAttachment_voucherCode', 'MPR_SealApply_result', 'MPR_SealApply_status', 'MPR_SealApply_vocherSource',
'MPR_SealLine_fileSize', 'MPR_SealLine_index', 'MPR_SealLine_status', 'MPR_SealLine_voucherCode', 'MPR_SealType_status',
'MPR_SealUseType_status', 'MPR_Seal_inspectionBeginMonth', 'MPR_Seal_inspectionEndMonth', 'MPR_Seal_status',
'MPR_SecretLevel_status', 'MPR_SetRemind_status', 'MPR_SingleBorrowerLine_fileSize', 'MPR_SingleBorrowerLine_index',
'MPR_SingleBorrowerLine_status', 'MPR_SingleBorrowerLine_voucherCode', 'MPR_SingleBorrower_borrowerStatus',
'MPR_SingleBorrower_result', 'MPR_SingleBorrower_status', 'MPR_SingleBorrower_vocherSource', 'MPR_SuperSupplyHD_index',
'MPR_SuperSupplyHD_status', 'MPR_Supervision_index', 'MPR_Supervision_status', 'MPR_SupplyInLine_index',
'MPR_SupplyInLine_status', 'MPR_SupplyIn_amount', 'MPR_SupplyIn_status', 'MPR_SupplyIn_vocherSource', 'MPR_SupplyOutLine_index',
'MPR_SupplyOutLine_status', 'MPR_SupplyOutLine_supplyOutStatus', 'MPR_SupplyOut_result', 'MPR_SupplyOut_status',
'MPR_SupplyOut_vocherSource', 'MPR_SupplyReleaseLine_index', 'MPR_SupplyReleaseLine_status', 'MPR_SupplyRelease_status',
'MPR_SupplyRelease_vocherSource', 'MPR_SupplyStorage_status', 'MPR_SupplyType_status', 'MPR_Supply_effectiveTerm',
'MPR_Supply_origins', 'MPR_Supply_status', 'MPR_Supply_supplyCycle', 'MPR_Supply_term', 'MPR_TemplateType_status',
'MPR_TraceBrand_offlineReason', 'MPR_TraceBrand_status', 'MPR_TraceBrand_userStatus', 'MPR_TravelDetails_days',
'MPR_TravelDetails_index', 'MPR_TravelDetails_roomsNum', 'MPR_TravelDetails_sheetNum', 'MPR_TravelDetails_status',
'MPR_UseStatus_status', 'MPR_VerificLoanLine_index', 'MPR_VerificLoanLine_status', 'MPR_WorkItemTemplateType_status',
'MPR_WorkItemTemplate_customWorkFlowType', 'MPR_WorkItemTemplate_status', 'MPR_WorkItemTemplate_wfType',
'MPR_WorkItem_customWorkFlowType', 'MPR_WorkItem_important', 'MPR_WorkItem_status', 'MPR_WorkItem_vocherSource',
'MPR_WorkItem_wfType', 'MPR_WorkLogComment_index', 'MPR_WorkLogComment_status', 'MPR_WorkLog_logType', 'MPR_WorkLog_status',
'MPR_WorkPlanActor_index', 'MPR_WorkPlanActor_status', 'MPR_WorkPlanAttach_fileSize', 'MPR_WorkPlanAttach_index',
'MPR_WorkPlanAttach_status', 'MPR_WorkPlanAttach_voucherCode', 'MPR_WorkPlanImplementLine_fileSize',
'MPR_WorkPlanImplementLine_index', 'MPR_WorkPlanImplementLine_status', 'MPR_WorkPlanImplementLine_voucherCode',
'MPR_WorkPlan_implementStatus', 'MPR_WorkPlan_planCat', 'MPR_WorkPlan_prior', 'MPR_WorkPlan_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_WorkPlan_vocherSource', 'MPR_WorkType_status', 'MPR_cunits_fid', 'MPR_cunits_index', 'MPR_cunits_status', 'MPR_cunits_type');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_ActualReviewMan_srcVoucherLineOid', 'MPR_AddressBookType_code', 'MPR_AddressBookType_englishName',
'MPR_AddressBookType_name', 'MPR_AddressBookType_remark', 'MPR_AddressBookType_struId', 'MPR_AddressBookType_subOid',
'MPR_Addressbook_code', 'MPR_Addressbook_englishName', 'MPR_Addressbook_familyAddress', 'MPR_Addressbook_familyTelephone',
'MPR_Addressbook_familyZipCode', 'MPR_Addressbook_mail', 'MPR_Addressbook_mobile', 'MPR_Addressbook_msn', 'MPR_Addressbook_name',
'MPR_Addressbook_post', 'MPR_Addressbook_qq', 'MPR_Addressbook_remark', 'MPR_Addressbook_unitAddress', 'MPR_Addressbook_unitFex',
'MPR_Addressbook_unitName', 'MPR_Addressbook_unitTelephone', 'MPR_Addressbook_unitZipCode',
'MPR_AnnouncementAttach_activitycode', 'MPR_AnnouncementAttach_auditMan', 'MPR_AnnouncementAttach_auditOrg',
'MPR_AnnouncementAttach_directory', 'MPR_AnnouncementAttach_documentCode', 'MPR_AnnouncementAttach_documentGrade',
'MPR_AnnouncementAttach_documentType', 'MPR_AnnouncementAttach_editOrg', 'MPR_AnnouncementAttach_fileExt',
'MPR_AnnouncementAttach_fileName', 'MPR_AnnouncementAttach_ftp', 'MPR_AnnouncementAttach_gestorName',
'MPR_AnnouncementAttach_md5', 'MPR_AnnouncementAttach_realName', 'MPR_AnnouncementAttach_relClassCode',
'MPR_AnnouncementAttach_relOid', 'MPR_AnnouncementAttach_remark', 'MPR_AnnouncementAttach_source',
'MPR_AnnouncementAttach_srcDoc', 'MPR_AnnouncementAttach_stockTime', 'MPR_AnnouncementAttach_tabName',
'MPR_AnnouncementLine_type', 'MPR_AnnouncementView_srcVoucherLineOid', 'MPR_Announcement_code',
'MPR_Announcement_dispatchFontSize', 'MPR_Announcement_englishName', 'MPR_Announcement_handler', 'MPR_Announcement_keyword',
'MPR_Announcement_lname', 'MPR_Announcement_name', 'MPR_Announcement_noticeTitle', 'MPR_Announcement_release',
'MPR_Announcement_releaseRange', 'MPR_Announcement_remark', 'MPR_Announcement_srcMActivityOid', 'MPR_Announcement_srcMClassOid',
'MPR_Announcement_srcVoucherID', 'MPR_Announcement_srcVoucherOid', 'MPR_Announcement_textRange', 'MPR_Announcement_themeWord',
'MPR_Announcement_voucherID', 'MPR_AssetSource_code', 'MPR_AssetSource_englishName', 'MPR_AssetSource_name',
'MPR_AssetSource_remark', 'MPR_AssetsDisposalLine_assetsCode', 'MPR_AssetsDisposalLine_oldStorageLocation',
'MPR_AssetsDisposalLine_srcVoucherLineOid', 'MPR_AssetsDisposal_handler', 'MPR_AssetsDisposal_newStorageLocation',
'MPR_AssetsDisposal_oldStorageLocation', 'MPR_AssetsDisposal_remark', 'MPR_AssetsDisposal_srcMActivityOid',
'MPR_AssetsDisposal_srcMClassOid', 'MPR_AssetsDisposal_srcVoucherID', 'MPR_AssetsDisposal_srcVoucherOid',
'MPR_AssetsDisposal_voucherID', 'MPR_Assets_address', 'MPR_Assets_assetImg', 'MPR_Assets_assetsModel', 'MPR_Assets_code',
'MPR_Assets_englishName', 'MPR_Assets_name', 'MPR_Assets_remark', 'MPR_Assets_storageLocation', 'MPR_AttendanceSetLine_restReg',
'MPR_AttendanceSetLine_workReg', 'MPR_AttendanceSet_code', 'MPR_AttendanceSet_englishName', 'MPR_AttendanceSet_name',
'MPR_AttendanceSet_remark', 'MPR_AttendanceType_code', 'MPR_AttendanceType_endTime', 'MPR_AttendanceType_englishName',
'MPR_AttendanceType_name', 'MPR_AttendanceType_remark', 'MPR_AttendanceType_startTime', 'MPR_AttendanceType_struId',
'MPR_BbsPosting_subject', 'MPR_BusinessType_code', 'MPR_BusinessType_englishName', 'MPR_BusinessType_name',
'MPR_BusinessType_remark', 'MPR_BusinessWorkResultLine_activitycode', 'MPR_BusinessWorkResultLine_auditMan',
'MPR_BusinessWorkResultLine_auditOrg', 'MPR_BusinessWorkResultLine_directory', 'MPR_BusinessWorkResultLine_documentCode',
'MPR_BusinessWorkResultLine_documentGrade', 'MPR_BusinessWorkResultLine_documentType', 'MPR_BusinessWorkResultLine_editOrg',
'MPR_BusinessWorkResultLine_fileExt', 'MPR_BusinessWorkResultLine_fileName', 'MPR_BusinessWorkResultLine_ftp',
'MPR_BusinessWorkResultLine_gestorName', 'MPR_BusinessWorkResultLine_md5', 'MPR_BusinessWorkResultLine_realName',
'MPR_BusinessWorkResultLine_relClassCode', 'MPR_BusinessWorkResultLine_relOid', 'MPR_BusinessWorkResultLine_remark',
'MPR_BusinessWorkResultLine_source', 'MPR_BusinessWorkResultLine_srcDoc', 'MPR_BusinessWorkResultLine_stockTime',
'MPR_BusinessWorkResultLine_tabName', 'MPR_BusinessWorkResult_businessName', 'MPR_BusinessWorkResult_handler',
'MPR_BusinessWorkResult_remark', 'MPR_BusinessWorkResult_srcMActivityOid', 'MPR_BusinessWorkResult_srcMClassOid',
'MPR_BusinessWorkResult_srcVoucherID', 'MPR_BusinessWorkResult_srcVoucherOid', 'MPR_BusinessWorkResult_voucherID',
'MPR_BusinessWorkReviewLine_activitycode', 'MPR_BusinessWorkReviewLine_auditMan', 'MPR_BusinessWorkReviewLine_auditOrg',
'MPR_BusinessWorkReviewLine_directory', 'MPR_BusinessWorkReviewLine_documentCode', 'MPR_BusinessWorkReviewLine_documentGrade',
'MPR_BusinessWorkReviewLine_documentType', 'MPR_BusinessWorkReviewLine_editOrg', 'MPR_BusinessWorkReviewLine_fileExt',
'MPR_BusinessWorkReviewLine_fileName', 'MPR_BusinessWorkReviewLine_ftp', 'MPR_BusinessWorkReviewLine_gestorName',
'MPR_BusinessWorkReviewLine_md5', 'MPR_BusinessWorkReviewLine_realName', 'MPR_BusinessWorkReviewLine_relClassCode',
'MPR_BusinessWorkReviewLine_relOid', 'MPR_BusinessWorkReviewLine_remark', 'MPR_BusinessWorkReviewLine_source',
'MPR_BusinessWorkReviewLine_srcDoc', 'MPR_BusinessWorkReviewLine_stockTime', 'MPR_BusinessWorkReviewLine_tabName',
'MPR_BusinessWorkReview_busResultOid', 'MPR_BusinessWorkReview_externalReviewMan', 'MPR_BusinessWorkReview_handler',
'MPR_BusinessWorkReview_remark', 'MPR_BusinessWorkReview_reviewAddress', 'MPR_BusinessWorkReview_srcMActivityOid',
'MPR_BusinessWorkReview_srcMClassOid', 'MPR_BusinessWorkReview_srcVoucherID', 'MPR_BusinessWorkReview_srcVoucherOid',
'MPR_BusinessWorkReview_voucherID', 'MPR_CapitalType_code', 'MPR_CapitalType_englishName', 'MPR_CapitalType_name',
'MPR_CapitalType_remark', 'MPR_CarApply_code', 'MPR_CarApply_englishName', 'MPR_CarApply_handler', 'MPR_CarApply_name',
'MPR_CarApply_remark', 'MPR_CarApply_srcMActivityOid', 'MPR_CarApply_srcMClassOid', 'MPR_CarApply_srcVoucherID',
'MPR_CarApply_srcVoucherOid', 'MPR_CarApply_voucherID', 'MPR_CarAssignment_assignmentComment', 'MPR_CarAssignment_handler',
'MPR_CarAssignment_remark', 'MPR_CarAssignment_srcMActivityOid', 'MPR_CarAssignment_srcMClassOid',
'MPR_CarAssignment_srcVoucherID', 'MPR_CarAssignment_srcVoucherOid', 'MPR_CarAssignment_useRemark',
'MPR_CarAssignment_voucherID', 'MPR_CarRepairApply_handler', 'MPR_CarRepairApply_remark', 'MPR_CarRepairApply_repairCompany',
'MPR_CarRepairApply_srcMActivityOid', 'MPR_CarRepairApply_srcMClassOid', 'MPR_CarRepairApply_srcVoucherID',
'MPR_CarRepairApply_srcVoucherOid', 'MPR_CarRepairApply_voucherID', 'MPR_CarRepairLine_carType', 'MPR_CarRepairLine_remark',
'MPR_CarRepairLine_srcVoucherLineOid', 'MPR_CarRepairRecordLine_srcVoucherLineOid', 'MPR_CarRepairRecord_handler',
'MPR_CarRepairRecord_remark', 'MPR_CarRepairRecord_repairCompany', 'MPR_CarRepairRecord_srcMActivityOid',
'MPR_CarRepairRecord_srcMClassOid', 'MPR_CarRepairRecord_srcVoucherID', 'MPR_CarRepairRecord_srcVoucherOid',
'MPR_CarRepairRecord_voucherID', 'MPR_CarRepair_handler', 'MPR_CarRepair_proposer', 'MPR_CarRepair_remark',
'MPR_CarRepair_repairFactory', 'MPR_CarRepair_srcMActivityOid', 'MPR_CarRepair_srcMClassOid', 'MPR_CarRepair_srcVoucherID',
'MPR_CarRepair_srcVoucherOid', 'MPR_CarRepair_voucherID', 'MPR_CarType_code', 'MPR_CarType_englishName', 'MPR_CarType_name',
'MPR_CarType_remark', 'MPR_CarsInfo_carAddress', 'MPR_CarsInfo_carFrameNO', 'MPR_CarsInfo_carNumber', 'MPR_CarsInfo_carOwner',
'MPR_CarsInfo_carTypeModel', 'MPR_CarsInfo_code', 'MPR_CarsInfo_engineNO', 'MPR_CarsInfo_englishName', 'MPR_CarsInfo_name',
'MPR_CarsInfo_remark', 'MPR_ClaimsLine_activitycode', 'MPR_ClaimsLine_auditMan', 'MPR_ClaimsLine_auditOrg',
'MPR_ClaimsLine_directory', 'MPR_ClaimsLine_documentCode', 'MPR_ClaimsLine_documentGrade', 'MPR_ClaimsLine_documentType',
'MPR_ClaimsLine_editOrg', 'MPR_ClaimsLine_fileExt', 'MPR_ClaimsLine_fileName', 'MPR_ClaimsLine_ftp', 'MPR_ClaimsLine_gestorName',
'MPR_ClaimsLine_md5', 'MPR_ClaimsLine_realName', 'MPR_ClaimsLine_relClassCode', 'MPR_ClaimsLine_relOid', 'MPR_ClaimsLine_remark',
'MPR_ClaimsLine_source', 'MPR_ClaimsLine_srcDoc', 'MPR_ClaimsLine_stockTime', 'MPR_ClaimsLine_tabName', 'MPR_Claims_code',
'MPR_Claims_englishName', 'MPR_Claims_handler', 'MPR_Claims_name', 'MPR_Claims_post', 'MPR_Claims_remark',
'MPR_Claims_srcMActivityOid', 'MPR_Claims_srcMClassOid', 'MPR_Claims_srcVoucherID', 'MPR_Claims_srcVoucherOid',
'MPR_Claims_voucherID', 'MPR_Comments_comment', 'MPR_CommonLinks_code', 'MPR_CommonLinks_englishName', 'MPR_CommonLinks_name',
'MPR_CommonLinks_remark', 'MPR_Complete_remark', 'MPR_Complete_srcVoucherLineOid', 'MPR_Complete_userOid', 'MPR_Complete_writer',
'MPR_ContactLetter_code', 'MPR_ContactLetter_copyTo', 'MPR_ContactLetter_englishName', 'MPR_ContactLetter_handler',
'MPR_ContactLetter_lordSend', 'MPR_ContactLetter_name', 'MPR_ContactLetter_remark', 'MPR_ContactLetter_signMans',
'MPR_ContactLetter_srcMActivityOid', 'MPR_ContactLetter_srcMClassOid', 'MPR_ContactLetter_srcVoucherID',
'MPR_ContactLetter_srcVoucherOid', 'MPR_ContactLetter_subject', 'MPR_ContactLetter_tracking', 'MPR_ContactLetter_voucherID',
'MPR_CostPayLine_entityMetaValue', 'MPR_CostPayLine_entityOid', 'MPR_CostPayLine_remark', 'MPR_CostPayLine_srcVoucherLineOid',
'MPR_CostPay_handler', 'MPR_CostPay_remark', 'MPR_CostPay_srcMActivityOid', 'MPR_CostPay_srcMClassOid',
'MPR_CostPay_srcVoucherID', 'MPR_CostPay_srcVoucherOid', 'MPR_CostPay_voucherID', 'MPR_CostsDetails_entityMetaValue',
'MPR_CostsDetails_entityOid', 'MPR_CostsDetails_srcVoucherLineOid', 'MPR_CostsType_code', 'MPR_CostsType_englishName',
'MPR_CostsType_name', 'MPR_CostsType_remark', 'MPR_CostsType_struId', 'MPR_D_Attribution_address',
'MPR_D_Recipient_entityMetaValue', 'MPR_D_Recipient_entityOid', 'MPR_D_Recipient_srcVoucherLineOid',
'MPR_D_attchment_activitycode', 'MPR_D_attchment_auditMan', 'MPR_D_attchment_auditOrg', 'MPR_D_attchment_directory',
'MPR_D_attchment_documentCode', 'MPR_D_attchment_documentGrade', 'MPR_D_attchment_documentType', 'MPR_D_attchment_editOrg',
'MPR_D_attchment_fileExt', 'MPR_D_attchment_fileName', 'MPR_D_attchment_ftp', 'MPR_D_attchment_gestorName',
'MPR_D_attchment_md5', 'MPR_D_attchment_realName', 'MPR_D_attchment_relClassCode', 'MPR_D_attchment_relOid',
'MPR_D_attchment_remark', 'MPR_D_attchment_source', 'MPR_D_attchment_srcDoc', 'MPR_D_attchment_stockTime',
'MPR_D_attchment_tabName', 'MPR_Delivery_entitymetavalue', 'MPR_Delivery_entityoid', 'MPR_Delivery_srcVoucherLineOid',
'MPR_DepreciationType_code', 'MPR_DepreciationType_englishName', 'MPR_DepreciationType_name', 'MPR_DepreciationType_remark',
'MPR_DisposalType_code', 'MPR_DisposalType_englishName', 'MPR_DisposalType_name', 'MPR_DisposalType_remark',
'MPR_DocumentManagerLine_activitycode', 'MPR_DocumentManagerLine_auditMan', 'MPR_DocumentManagerLine_auditOrg',
'MPR_DocumentManagerLine_directory', 'MPR_DocumentManagerLine_documentCode', 'MPR_DocumentManagerLine_documentGrade',
'MPR_DocumentManagerLine_documentType', 'MPR_DocumentManagerLine_editOrg', 'MPR_DocumentManagerLine_fileExt',
'MPR_DocumentManagerLine_fileName', 'MPR_DocumentManagerLine_ftp', 'MPR_DocumentManagerLine_gestorName',
'MPR_DocumentManagerLine_md5', 'MPR_DocumentManagerLine_realName', 'MPR_DocumentManagerLine_relClassCode',
'MPR_DocumentManagerLine_relOid', 'MPR_DocumentManagerLine_remark', 'MPR_DocumentManagerLine_source',
'MPR_DocumentManagerLine_srcDoc', 'MPR_DocumentManagerLine_stockTime', 'MPR_DocumentManagerLine_tabName',
'MPR_DocumentManager_code', 'MPR_DocumentManager_englishName', 'MPR_DocumentManager_handler', 'MPR_DocumentManager_name',
'MPR_DocumentManager_remark', 'MPR_DocumentManager_srcMActivityOid', 'MPR_DocumentManager_srcMClassOid',
'MPR_DocumentManager_srcVoucherID', 'MPR_DocumentManager_srcVoucherOid', 'MPR_DocumentManager_voucherID',
'MPR_DocumentTemplateLine_activitycode', 'MPR_DocumentTemplateLine_auditMan', 'MPR_DocumentTemplateLine_auditOrg',
'MPR_DocumentTemplateLine_directory', 'MPR_DocumentTemplateLine_documentCode', 'MPR_DocumentTemplateLine_documentGrade',
'MPR_DocumentTemplateLine_documentType', 'MPR_DocumentTemplateLine_editOrg', 'MPR_DocumentTemplateLine_fileExt',
'MPR_DocumentTemplateLine_fileName', 'MPR_DocumentTemplateLine_ftp', 'MPR_DocumentTemplateLine_gestorName',
'MPR_DocumentTemplateLine_md5', 'MPR_DocumentTemplateLine_realName', 'MPR_DocumentTemplateLine_relClassCode',
'MPR_DocumentTemplateLine_relOid', 'MPR_DocumentTemplateLine_remark', 'MPR_DocumentTemplateLine_source',
'MPR_DocumentTemplateLine_srcDoc', 'MPR_DocumentTemplateLine_stockTime', 'MPR_DocumentTemplateLine_tabName',
'MPR_DocumentTemplate_code', 'MPR_DocumentTemplate_handler', 'MPR_DocumentTemplate_name', 'MPR_DocumentTemplate_remark');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_DocumentTemplate_srcMActivityOid', 'MPR_DocumentTemplate_srcMClassOid', 'MPR_DocumentTemplate_srcVoucherID',
'MPR_DocumentTemplate_srcVoucherOid', 'MPR_DocumentTemplate_template', 'MPR_DocumentTemplate_voucherID', 'MPR_DocumentType_code',
'MPR_DocumentType_englishName', 'MPR_DocumentType_name', 'MPR_DocumentType_remark', 'MPR_DocumentType_struId',
'MPR_DocumentType_subOid', 'MPR_DocumentsType_code', 'MPR_DocumentsType_englishName', 'MPR_DocumentsType_name',
'MPR_DocumentsType_remark', 'MPR_DocumentsType_struId', 'MPR_DocumentsType_subOid', 'MPR_DraftDocumentLine_activitycode',
'MPR_DraftDocumentLine_auditMan', 'MPR_DraftDocumentLine_auditOrg', 'MPR_DraftDocumentLine_directory',
'MPR_DraftDocumentLine_documentCode', 'MPR_DraftDocumentLine_documentGrade', 'MPR_DraftDocumentLine_documentType',
'MPR_DraftDocumentLine_editOrg', 'MPR_DraftDocumentLine_fileExt', 'MPR_DraftDocumentLine_fileName', 'MPR_DraftDocumentLine_ftp',
'MPR_DraftDocumentLine_gestorName', 'MPR_DraftDocumentLine_md5', 'MPR_DraftDocumentLine_realName',
'MPR_DraftDocumentLine_relClassCode', 'MPR_DraftDocumentLine_relOid', 'MPR_DraftDocumentLine_remark',
'MPR_DraftDocumentLine_source', 'MPR_DraftDocumentLine_srcDoc', 'MPR_DraftDocumentLine_stockTime',
'MPR_DraftDocumentLine_tabName', 'MPR_DraftDocumentView_srcVoucherLineOid', 'MPR_DraftDocument_code',
'MPR_DraftDocument_draftSector', 'MPR_DraftDocument_englishName', 'MPR_DraftDocument_enterprise', 'MPR_DraftDocument_handler',
'MPR_DraftDocument_issuedTitle', 'MPR_DraftDocument_keywords', 'MPR_DraftDocument_lordSend', 'MPR_DraftDocument_name',
'MPR_DraftDocument_outDep', 'MPR_DraftDocument_referenceNumber', 'MPR_DraftDocument_remark', 'MPR_DraftDocument_signatory',
'MPR_DraftDocument_signthat', 'MPR_DraftDocument_srcMActivityOid', 'MPR_DraftDocument_srcMClassOid',
'MPR_DraftDocument_srcVoucherID', 'MPR_DraftDocument_srcVoucherOid', 'MPR_DraftDocument_units', 'MPR_DraftDocument_voucherID',
'MPR_DriverInfo_allowCar', 'MPR_DriverInfo_certNumber', 'MPR_DriverInfo_code', 'MPR_DriverInfo_englishName',
'MPR_DriverInfo_name', 'MPR_DriverInfo_remark', 'MPR_ExtraMessageAttachment_activitycode', 'MPR_ExtraMessageAttachment_auditMan',
'MPR_ExtraMessageAttachment_auditOrg', 'MPR_ExtraMessageAttachment_directory', 'MPR_ExtraMessageAttachment_documentCode',
'MPR_ExtraMessageAttachment_documentGrade', 'MPR_ExtraMessageAttachment_documentType', 'MPR_ExtraMessageAttachment_editOrg',
'MPR_ExtraMessageAttachment_fileExt', 'MPR_ExtraMessageAttachment_fileName', 'MPR_ExtraMessageAttachment_ftp',
'MPR_ExtraMessageAttachment_gestorName', 'MPR_ExtraMessageAttachment_md5', 'MPR_ExtraMessageAttachment_realName',
'MPR_ExtraMessageAttachment_relClassCode', 'MPR_ExtraMessageAttachment_relOid', 'MPR_ExtraMessageAttachment_remark',
'MPR_ExtraMessageAttachment_source', 'MPR_ExtraMessageAttachment_srcDoc', 'MPR_ExtraMessageAttachment_stockTime',
'MPR_ExtraMessageAttachment_tabName', 'MPR_ExtraMessageRegister_code', 'MPR_ExtraMessageRegister_englishName',
'MPR_ExtraMessageRegister_issuedUnit', 'MPR_ExtraMessageRegister_keywords', 'MPR_ExtraMessageRegister_name',
'MPR_ExtraMessageRegister_referenceNumber', 'MPR_ExtraMessageRegister_remark', 'MPR_ExtraMessageRegister_title',
'MPR_ForInstructionsLine_activitycode', 'MPR_ForInstructionsLine_auditMan', 'MPR_ForInstructionsLine_auditOrg',
'MPR_ForInstructionsLine_directory', 'MPR_ForInstructionsLine_documentCode', 'MPR_ForInstructionsLine_documentGrade',
'MPR_ForInstructionsLine_documentType', 'MPR_ForInstructionsLine_editOrg', 'MPR_ForInstructionsLine_fileExt',
'MPR_ForInstructionsLine_fileName', 'MPR_ForInstructionsLine_ftp', 'MPR_ForInstructionsLine_gestorName',
'MPR_ForInstructionsLine_md5', 'MPR_ForInstructionsLine_realName', 'MPR_ForInstructionsLine_relClassCode',
'MPR_ForInstructionsLine_relOid', 'MPR_ForInstructionsLine_remark', 'MPR_ForInstructionsLine_source',
'MPR_ForInstructionsLine_srcDoc', 'MPR_ForInstructionsLine_stockTime', 'MPR_ForInstructionsLine_tabName',
'MPR_ForInstructions_code', 'MPR_ForInstructions_englishName', 'MPR_ForInstructions_handler', 'MPR_ForInstructions_name',
'MPR_ForInstructions_remark', 'MPR_ForInstructions_srcMActivityOid', 'MPR_ForInstructions_srcMClassOid',
'MPR_ForInstructions_srcVoucherID', 'MPR_ForInstructions_srcVoucherOid', 'MPR_ForInstructions_taskName',
'MPR_ForInstructions_voucherID', 'MPR_GeneralActivityLine_activitycode', 'MPR_GeneralActivityLine_auditMan',
'MPR_GeneralActivityLine_auditOrg', 'MPR_GeneralActivityLine_directory', 'MPR_GeneralActivityLine_documentCode',
'MPR_GeneralActivityLine_documentGrade', 'MPR_GeneralActivityLine_documentType', 'MPR_GeneralActivityLine_editOrg',
'MPR_GeneralActivityLine_fileExt', 'MPR_GeneralActivityLine_fileName', 'MPR_GeneralActivityLine_ftp',
'MPR_GeneralActivityLine_gestorName', 'MPR_GeneralActivityLine_md5', 'MPR_GeneralActivityLine_realName',
'MPR_GeneralActivityLine_relClassCode', 'MPR_GeneralActivityLine_relOid', 'MPR_GeneralActivityLine_remark',
'MPR_GeneralActivityLine_source', 'MPR_GeneralActivityLine_srcDoc', 'MPR_GeneralActivityLine_stockTime',
'MPR_GeneralActivityLine_tabName', 'MPR_GeneralActivityTemplateLine_activitycode', 'MPR_GeneralActivityTemplateLine_auditMan',
'MPR_GeneralActivityTemplateLine_auditOrg', 'MPR_GeneralActivityTemplateLine_directory',
'MPR_GeneralActivityTemplateLine_documentCode', 'MPR_GeneralActivityTemplateLine_documentGrade',
'MPR_GeneralActivityTemplateLine_documentType', 'MPR_GeneralActivityTemplateLine_editOrg',
'MPR_GeneralActivityTemplateLine_fileExt', 'MPR_GeneralActivityTemplateLine_fileName', 'MPR_GeneralActivityTemplateLine_ftp',
'MPR_GeneralActivityTemplateLine_gestorName', 'MPR_GeneralActivityTemplateLine_md5', 'MPR_GeneralActivityTemplateLine_realName',
'MPR_GeneralActivityTemplateLine_relClassCode', 'MPR_GeneralActivityTemplateLine_relOid',
'MPR_GeneralActivityTemplateLine_remark', 'MPR_GeneralActivityTemplateLine_source', 'MPR_GeneralActivityTemplateLine_srcDoc',
'MPR_GeneralActivityTemplateLine_stockTime', 'MPR_GeneralActivityTemplateLine_tabName', 'MPR_GeneralActivityTemplate_handler',
'MPR_GeneralActivityTemplate_remark', 'MPR_GeneralActivityTemplate_srcMActivityOid', 'MPR_GeneralActivityTemplate_srcMClassOid',
'MPR_GeneralActivityTemplate_srcVoucherID', 'MPR_GeneralActivityTemplate_srcVoucherOid', 'MPR_GeneralActivityTemplate_template',
'MPR_GeneralActivityTemplate_voucherID', 'MPR_GeneralActivityType_code', 'MPR_GeneralActivityType_englishName',
'MPR_GeneralActivityType_name', 'MPR_GeneralActivityType_remark', 'MPR_GeneralActivityType_struId', 'MPR_GeneralActivity_code',
'MPR_GeneralActivity_englishName', 'MPR_GeneralActivity_handler', 'MPR_GeneralActivity_name', 'MPR_GeneralActivity_opinion',
'MPR_GeneralActivity_remark', 'MPR_GeneralActivity_srcMActivityOid', 'MPR_GeneralActivity_srcMClassOid',
'MPR_GeneralActivity_srcVoucherID', 'MPR_GeneralActivity_srcVoucherOid', 'MPR_GeneralActivity_subject',
'MPR_GeneralActivity_voucherID', 'MPR_GoodsStock_code', 'MPR_GoodsStock_englishName', 'MPR_GoodsStock_name',
'MPR_GoodsStock_remark', 'MPR_InStorageType_code', 'MPR_InStorageType_englishName', 'MPR_InStorageType_name',
'MPR_InStorageType_remark', 'MPR_InsideMailLine_activitycode', 'MPR_InsideMailLine_auditMan', 'MPR_InsideMailLine_auditOrg',
'MPR_InsideMailLine_directory', 'MPR_InsideMailLine_documentCode', 'MPR_InsideMailLine_documentGrade',
'MPR_InsideMailLine_documentType', 'MPR_InsideMailLine_editOrg', 'MPR_InsideMailLine_fileExt', 'MPR_InsideMailLine_fileName',
'MPR_InsideMailLine_ftp', 'MPR_InsideMailLine_gestorName', 'MPR_InsideMailLine_md5', 'MPR_InsideMailLine_realName',
'MPR_InsideMailLine_relClassCode', 'MPR_InsideMailLine_relOid', 'MPR_InsideMailLine_remark', 'MPR_InsideMailLine_source',
'MPR_InsideMailLine_srcDoc', 'MPR_InsideMailLine_stockTime', 'MPR_InsideMailLine_tabName', 'MPR_InsideMail_chaoSong',
'MPR_InsideMail_fromUser', 'MPR_InsideMail_handler', 'MPR_InsideMail_receiver', 'MPR_InsideMail_remark',
'MPR_InsideMail_sameMailOid', 'MPR_InsideMail_srcMActivityOid', 'MPR_InsideMail_srcMClassOid', 'MPR_InsideMail_srcVoucherID',
'MPR_InsideMail_srcVoucherOid', 'MPR_InsideMail_subject', 'MPR_InsideMail_voucherID', 'MPR_InspectionType_code',
'MPR_InspectionType_englishName', 'MPR_InspectionType_name', 'MPR_InspectionType_remark', 'MPR_LinkType_code',
'MPR_LinkType_englishName', 'MPR_LinkType_name', 'MPR_LinkType_remark', 'MPR_LoanReason_code', 'MPR_LoanReason_englishName',
'MPR_LoanReason_name', 'MPR_LoanReason_remark', 'MPR_LoanRepayment_handler', 'MPR_LoanRepayment_remark',
'MPR_LoanRepayment_srcVoucherLineOid', 'MPR_LogRulesSettingLine_srcVoucherLineOid', 'MPR_LogRulesSetting_handler',
'MPR_LogRulesSetting_remark', 'MPR_LogRulesSetting_shareScope', 'MPR_LogRulesSetting_srcMActivityOid',
'MPR_LogRulesSetting_srcMClassOid', 'MPR_LogRulesSetting_srcVoucherID', 'MPR_LogRulesSetting_srcVoucherOid',
'MPR_LogRulesSetting_voucherID', 'MPR_Mandate_srcVoucherLineOid', 'MPR_MeetingPlan_charger', 'MPR_MeetingPlan_code',
'MPR_MeetingPlan_englishName', 'MPR_MeetingPlan_handler', 'MPR_MeetingPlan_name', 'MPR_MeetingPlan_participant',
'MPR_MeetingPlan_remark', 'MPR_MeetingPlan_srcMActivityOid', 'MPR_MeetingPlan_srcMClassOid', 'MPR_MeetingPlan_srcVoucherID',
'MPR_MeetingPlan_srcVoucherOid', 'MPR_MeetingPlan_voucherID', 'MPR_MeetingRoom_address', 'MPR_MeetingRoom_code',
'MPR_MeetingRoom_englishName', 'MPR_MeetingRoom_equipment', 'MPR_MeetingRoom_large', 'MPR_MeetingRoom_name',
'MPR_MeetingRoom_remark', 'MPR_MeetingSummaryLine_activitycode', 'MPR_MeetingSummaryLine_auditMan',
'MPR_MeetingSummaryLine_auditOrg', 'MPR_MeetingSummaryLine_directory', 'MPR_MeetingSummaryLine_documentCode',
'MPR_MeetingSummaryLine_documentGrade', 'MPR_MeetingSummaryLine_documentType', 'MPR_MeetingSummaryLine_editOrg',
'MPR_MeetingSummaryLine_fileExt', 'MPR_MeetingSummaryLine_fileName', 'MPR_MeetingSummaryLine_ftp',
'MPR_MeetingSummaryLine_gestorName', 'MPR_MeetingSummaryLine_md5', 'MPR_MeetingSummaryLine_realName',
'MPR_MeetingSummaryLine_relClassCode', 'MPR_MeetingSummaryLine_relOid', 'MPR_MeetingSummaryLine_remark',
'MPR_MeetingSummaryLine_source', 'MPR_MeetingSummaryLine_srcDoc', 'MPR_MeetingSummaryLine_stockTime',
'MPR_MeetingSummaryLine_tabName', 'MPR_MeetingSummary_charger', 'MPR_MeetingSummary_code', 'MPR_MeetingSummary_endtime',
'MPR_MeetingSummary_englishName', 'MPR_MeetingSummary_handler', 'MPR_MeetingSummary_name', 'MPR_MeetingSummary_participant',
'MPR_MeetingSummary_remark', 'MPR_MeetingSummary_srcMActivityOid', 'MPR_MeetingSummary_srcMClassOid',
'MPR_MeetingSummary_srcVoucherID', 'MPR_MeetingSummary_srcVoucherOid', 'MPR_MeetingSummary_starttime',
'MPR_MeetingSummary_voucherID', 'MPR_MeetingType_code', 'MPR_MeetingType_englishName', 'MPR_MeetingType_name',
'MPR_MeetingType_remark', 'MPR_MeetingType_typeName', 'MPR_Memo_code', 'MPR_Memo_endTime', 'MPR_Memo_englishName',
'MPR_Memo_memoName', 'MPR_Memo_name', 'MPR_Memo_remark', 'MPR_Memo_startTime', 'MPR_MessageReview_code',
'MPR_MessageReview_englishName', 'MPR_MessageReview_issuedUnit', 'MPR_MessageReview_keywords', 'MPR_MessageReview_name',
'MPR_MessageReview_receiptPerson', 'MPR_MessageReview_referenceNumber', 'MPR_MessageReview_remark', 'MPR_MessageReview_title',
'MPR_Middle_name', 'MPR_Middle_remark', 'MPR_NewAttachment_activitycode', 'MPR_NewAttachment_auditMan',
'MPR_NewAttachment_auditOrg', 'MPR_NewAttachment_directory', 'MPR_NewAttachment_documentCode', 'MPR_NewAttachment_documentGrade',
'MPR_NewAttachment_documentType', 'MPR_NewAttachment_editOrg', 'MPR_NewAttachment_fileExt', 'MPR_NewAttachment_fileName',
'MPR_NewAttachment_ftp', 'MPR_NewAttachment_gestorName', 'MPR_NewAttachment_md5', 'MPR_NewAttachment_realName',
'MPR_NewAttachment_relClassCode', 'MPR_NewAttachment_relOid', 'MPR_NewAttachment_remark', 'MPR_NewAttachment_source',
'MPR_NewAttachment_srcDoc', 'MPR_NewAttachment_stockTime', 'MPR_NewAttachment_tabName', 'MPR_NewCommentsReply_files',
'MPR_NewCommentsReply_srcVoucherLineOid', 'MPR_NewComments_files', 'MPR_NewComments_srcVoucherLineOid',
'MPR_NewMaLine_activitycode', 'MPR_NewMaLine_auditMan', 'MPR_NewMaLine_auditOrg', 'MPR_NewMaLine_comment',
'MPR_NewMaLine_commentObject', 'MPR_NewMaLine_directory', 'MPR_NewMaLine_documentCode', 'MPR_NewMaLine_documentGrade',
'MPR_NewMaLine_documentType', 'MPR_NewMaLine_editOrg', 'MPR_NewMaLine_fileExt', 'MPR_NewMaLine_fileName', 'MPR_NewMaLine_ftp',
'MPR_NewMaLine_gestorName', 'MPR_NewMaLine_md5', 'MPR_NewMaLine_realName', 'MPR_NewMaLine_relClassCode', 'MPR_NewMaLine_relOid',
'MPR_NewMaLine_remark', 'MPR_NewMaLine_source', 'MPR_NewMaLine_srcDoc', 'MPR_NewMaLine_stockTime', 'MPR_NewMaLine_tabName',
'MPR_NewMa_code', 'MPR_NewMa_commentObject', 'MPR_NewMa_handler', 'MPR_NewMa_keyword', 'MPR_NewMa_name', 'MPR_NewMa_newTitle',
'MPR_NewMa_portalPicSrc', 'MPR_NewMa_release', 'MPR_NewMa_releaseRange', 'MPR_NewMa_remark', 'MPR_NewMa_srcMActivityOid',
'MPR_NewMa_srcMClassOid', 'MPR_NewMa_srcVoucherID', 'MPR_NewMa_srcVoucherOid', 'MPR_NewMa_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_NewManager_code', 'MPR_NewManager_englishName', 'MPR_NewManager_keyword', 'MPR_NewManager_name', 'MPR_NewManager_newTitle',
'MPR_NewManager_releaseRange', 'MPR_NewManager_remark', 'MPR_NewType_code', 'MPR_NewType_englishName', 'MPR_NewType_name',
'MPR_NewType_remark', 'MPR_NewType_struId', 'MPR_NewType_subOid', 'MPR_NewViewStaff_srcVoucherLineOid', 'MPR_NewViewStaff_staff',
'MPR_NoticeType_code', 'MPR_NoticeType_englishName', 'MPR_NoticeType_name', 'MPR_NoticeType_remark', 'MPR_OAVoucher_code',
'MPR_OAVoucher_englishName', 'MPR_OAVoucher_handler', 'MPR_OAVoucher_name', 'MPR_OAVoucher_remark',
'MPR_OAVoucher_srcMActivityOid', 'MPR_OAVoucher_srcMClassOid', 'MPR_OAVoucher_srcVoucherID', 'MPR_OAVoucher_srcVoucherOid',
'MPR_OAVoucher_voucherID', 'MPR_OperationType_code', 'MPR_OperationType_englishName', 'MPR_OperationType_name',
'MPR_OperationType_remark', 'MPR_OperationType_struId', 'MPR_OtherDetails_entityMetaValue', 'MPR_OtherDetails_entityOid',
'MPR_OtherDetails_notes', 'MPR_OtherDetails_overAmountColor', 'MPR_OtherDetails_srcVoucherLineOid', 'MPR_OutStorageType_code',
'MPR_OutStorageType_englishName', 'MPR_OutStorageType_name', 'MPR_OutStorageType_remark', 'MPR_PatrolProblemFeedBackLine_files',
'MPR_PatrolProblemFeedBackLine_srcVoucherLineOid', 'MPR_PatrolProblemFeedBack_files', 'MPR_PatrolProblemFeedBack_handler',
'MPR_PatrolProblemFeedBack_remark', 'MPR_PatrolProblemFeedBack_srcMActivityOid', 'MPR_PatrolProblemFeedBack_srcMClassOid',
'MPR_PatrolProblemFeedBack_srcVoucherID', 'MPR_PatrolProblemFeedBack_srcVoucherOid', 'MPR_PatrolProblemFeedBack_voucherID',
'MPR_Payment_code', 'MPR_Payment_englishName', 'MPR_Payment_name', 'MPR_Payment_remark', 'MPR_PersonalFileLine_activitycode',
'MPR_PersonalFileLine_auditMan', 'MPR_PersonalFileLine_auditOrg', 'MPR_PersonalFileLine_directory',
'MPR_PersonalFileLine_documentCode', 'MPR_PersonalFileLine_documentGrade', 'MPR_PersonalFileLine_documentType',
'MPR_PersonalFileLine_editOrg', 'MPR_PersonalFileLine_fileExt', 'MPR_PersonalFileLine_fileName', 'MPR_PersonalFileLine_ftp',
'MPR_PersonalFileLine_gestorName', 'MPR_PersonalFileLine_hkPlace', 'MPR_PersonalFileLine_major', 'MPR_PersonalFileLine_md5',
'MPR_PersonalFileLine_nativePlace', 'MPR_PersonalFileLine_realName', 'MPR_PersonalFileLine_relClassCode',
'MPR_PersonalFileLine_relOid', 'MPR_PersonalFileLine_remark', 'MPR_PersonalFileLine_school', 'MPR_PersonalFileLine_source',
'MPR_PersonalFileLine_srcDoc', 'MPR_PersonalFileLine_stockTime', 'MPR_PersonalFileLine_tabName', 'MPR_PersonalFile_address',
'MPR_PersonalFile_duties', 'MPR_PersonalFile_educationBg', 'MPR_PersonalFile_email', 'MPR_PersonalFile_guarantRecords',
'MPR_PersonalFile_handler', 'MPR_PersonalFile_hkPlace', 'MPR_PersonalFile_identityCard', 'MPR_PersonalFile_labourContract',
'MPR_PersonalFile_major', 'MPR_PersonalFile_name', 'MPR_PersonalFile_nativePlace', 'MPR_PersonalFile_phone',
'MPR_PersonalFile_photo', 'MPR_PersonalFile_physicalExamin', 'MPR_PersonalFile_postChange', 'MPR_PersonalFile_postion',
'MPR_PersonalFile_remark', 'MPR_PersonalFile_rewardsPs', 'MPR_PersonalFile_school', 'MPR_PersonalFile_socialRelation',
'MPR_PersonalFile_socialSecurity', 'MPR_PersonalFile_srcMActivityOid', 'MPR_PersonalFile_srcMClassOid',
'MPR_PersonalFile_srcVoucherID', 'MPR_PersonalFile_srcVoucherOid', 'MPR_PersonalFile_trainRecords', 'MPR_PersonalFile_voucherID',
'MPR_PersonalFile_workBrief', 'MPR_ProblemFeedbackLineReply_files', 'MPR_ProblemFeedbackLineReply_srcVoucherLineOid',
'MPR_ProblemFeedbackLine_files', 'MPR_ProblemFeedbackLine_srcVoucherLineOid', 'MPR_ProblemFeedback_contactNumber',
'MPR_ProblemFeedback_contactPerson', 'MPR_ProblemFeedback_contentRemark', 'MPR_ProblemFeedback_handler',
'MPR_ProblemFeedback_inspectionName', 'MPR_ProblemFeedback_pictureAttachment', 'MPR_ProblemFeedback_rectificationUnit',
'MPR_ProblemFeedback_remark', 'MPR_ProblemFeedback_responsePeopleStr', 'MPR_ProblemFeedback_srcMActivityOid',
'MPR_ProblemFeedback_srcMClassOid', 'MPR_ProblemFeedback_srcVoucherID', 'MPR_ProblemFeedback_srcVoucherOid',
'MPR_ProblemFeedback_taskName', 'MPR_ProblemFeedback_voucherID', 'MPR_ProjectCostSubject_code',
'MPR_ProjectCostSubject_englishName', 'MPR_ProjectCostSubject_name', 'MPR_ProjectCostSubject_remark',
'MPR_ProjectCostSubject_struId', 'MPR_Range_ranges', 'MPR_ReceiveType_code', 'MPR_ReceiveType_englishName',
'MPR_ReceiveType_name', 'MPR_ReceiveType_remark', 'MPR_RefuelRecord_handler', 'MPR_RefuelRecord_recordPerson',
'MPR_RefuelRecord_refuelCard', 'MPR_RefuelRecord_remark', 'MPR_RefuelRecord_srcMActivityOid', 'MPR_RefuelRecord_srcMClassOid',
'MPR_RefuelRecord_srcVoucherID', 'MPR_RefuelRecord_srcVoucherOid', 'MPR_RefuelRecord_voucherID', 'MPR_RepairType_code',
'MPR_RepairType_englishName', 'MPR_RepairType_name', 'MPR_RepairType_remark', 'MPR_ReportToLine_activitycode',
'MPR_ReportToLine_auditMan', 'MPR_ReportToLine_auditOrg', 'MPR_ReportToLine_directory', 'MPR_ReportToLine_documentCode',
'MPR_ReportToLine_documentGrade', 'MPR_ReportToLine_documentType', 'MPR_ReportToLine_editOrg', 'MPR_ReportToLine_fileExt',
'MPR_ReportToLine_fileName', 'MPR_ReportToLine_ftp', 'MPR_ReportToLine_gestorName', 'MPR_ReportToLine_md5',
'MPR_ReportToLine_realName', 'MPR_ReportToLine_relClassCode', 'MPR_ReportToLine_relOid', 'MPR_ReportToLine_remark',
'MPR_ReportToLine_source', 'MPR_ReportToLine_srcDoc', 'MPR_ReportToLine_stockTime', 'MPR_ReportToLine_tabName',
'MPR_ReportTo_code', 'MPR_ReportTo_englishName', 'MPR_ReportTo_handler', 'MPR_ReportTo_name', 'MPR_ReportTo_remark',
'MPR_ReportTo_srcMActivityOid', 'MPR_ReportTo_srcMClassOid', 'MPR_ReportTo_srcVoucherID', 'MPR_ReportTo_srcVoucherOid',
'MPR_ReportTo_taskName', 'MPR_ReportTo_voucherID', 'MPR_ReviewMan_srcVoucherLineOid', 'MPR_SealApplyAttachment_activitycode',
'MPR_SealApplyAttachment_auditMan', 'MPR_SealApplyAttachment_auditOrg', 'MPR_SealApplyAttachment_directory',
'MPR_SealApplyAttachment_documentCode', 'MPR_SealApplyAttachment_documentGrade', 'MPR_SealApplyAttachment_documentType',
'MPR_SealApplyAttachment_editOrg', 'MPR_SealApplyAttachment_fileExt', 'MPR_SealApplyAttachment_fileName',
'MPR_SealApplyAttachment_ftp', 'MPR_SealApplyAttachment_gestorName', 'MPR_SealApplyAttachment_md5',
'MPR_SealApplyAttachment_realName', 'MPR_SealApplyAttachment_relClassCode', 'MPR_SealApplyAttachment_relOid',
'MPR_SealApplyAttachment_remark', 'MPR_SealApplyAttachment_source', 'MPR_SealApplyAttachment_srcDoc',
'MPR_SealApplyAttachment_stockTime', 'MPR_SealApplyAttachment_tabName', 'MPR_SealApply_code', 'MPR_SealApply_englishName',
'MPR_SealApply_handler', 'MPR_SealApply_name', 'MPR_SealApply_reason', 'MPR_SealApply_remark', 'MPR_SealApply_srcMActivityOid',
'MPR_SealApply_srcMClassOid', 'MPR_SealApply_srcVoucherID', 'MPR_SealApply_srcVoucherOid', 'MPR_SealApply_voucherID',
'MPR_SealLine_activitycode', 'MPR_SealLine_auditMan', 'MPR_SealLine_auditOrg', 'MPR_SealLine_directory',
'MPR_SealLine_documentCode', 'MPR_SealLine_documentGrade', 'MPR_SealLine_documentType', 'MPR_SealLine_editOrg',
'MPR_SealLine_fileExt', 'MPR_SealLine_fileName', 'MPR_SealLine_ftp', 'MPR_SealLine_gestorName', 'MPR_SealLine_md5',
'MPR_SealLine_realName', 'MPR_SealLine_relClassCode', 'MPR_SealLine_relOid', 'MPR_SealLine_remark', 'MPR_SealLine_source',
'MPR_SealLine_srcDoc', 'MPR_SealLine_stockTime', 'MPR_SealLine_tabName', 'MPR_SealType_code', 'MPR_SealType_englishName',
'MPR_SealType_name', 'MPR_SealType_remark', 'MPR_SealType_typeName', 'MPR_SealUseType_code', 'MPR_SealUseType_englishName',
'MPR_SealUseType_name', 'MPR_SealUseType_remark', 'MPR_Seal_keepPlace', 'MPR_Seal_remark', 'MPR_Seal_sealCode',
'MPR_Seal_sealName', 'MPR_SecretLevel_code', 'MPR_SecretLevel_englishName', 'MPR_SecretLevel_name', 'MPR_SecretLevel_remark',
'MPR_SetRemind_code', 'MPR_SetRemind_englishName', 'MPR_SetRemind_name', 'MPR_SetRemind_queryStatement', 'MPR_SetRemind_remark',
'MPR_SetRemind_remindParam', 'MPR_SetRemind_returnType', 'MPR_SingleBorrowerLine_activitycode',
'MPR_SingleBorrowerLine_auditMan', 'MPR_SingleBorrowerLine_auditOrg', 'MPR_SingleBorrowerLine_directory',
'MPR_SingleBorrowerLine_documentCode', 'MPR_SingleBorrowerLine_documentGrade', 'MPR_SingleBorrowerLine_documentType',
'MPR_SingleBorrowerLine_editOrg', 'MPR_SingleBorrowerLine_fileExt', 'MPR_SingleBorrowerLine_fileName',
'MPR_SingleBorrowerLine_ftp', 'MPR_SingleBorrowerLine_gestorName', 'MPR_SingleBorrowerLine_md5',
'MPR_SingleBorrowerLine_realName', 'MPR_SingleBorrowerLine_relClassCode', 'MPR_SingleBorrowerLine_relOid',
'MPR_SingleBorrowerLine_remark', 'MPR_SingleBorrowerLine_source', 'MPR_SingleBorrowerLine_srcDoc',
'MPR_SingleBorrowerLine_stockTime', 'MPR_SingleBorrowerLine_tabName', 'MPR_SingleBorrower_code',
'MPR_SingleBorrower_englishName', 'MPR_SingleBorrower_handler', 'MPR_SingleBorrower_name', 'MPR_SingleBorrower_reason',
'MPR_SingleBorrower_remark', 'MPR_SingleBorrower_srcMActivityOid', 'MPR_SingleBorrower_srcMClassOid',
'MPR_SingleBorrower_srcVoucherID', 'MPR_SingleBorrower_srcVoucherOid', 'MPR_SingleBorrower_voucherID',
'MPR_SuperSupplyHD_goodsOrigin', 'MPR_SuperSupplyHD_specification', 'MPR_SuperSupplyHD_srcVoucherLineOid',
'MPR_Supervision_remark', 'MPR_Supervision_srcVoucherLineOid', 'MPR_Supervision_superMan', 'MPR_Supervision_userOid',
'MPR_SupplyInLine_goodsOrigin', 'MPR_SupplyInLine_specification', 'MPR_SupplyInLine_srcVoucherLineOid', 'MPR_SupplyIn_handler',
'MPR_SupplyIn_purchasingApplication', 'MPR_SupplyIn_remark', 'MPR_SupplyIn_specification', 'MPR_SupplyIn_srcMActivityOid',
'MPR_SupplyIn_srcMClassOid', 'MPR_SupplyIn_srcVoucherID', 'MPR_SupplyIn_srcVoucherOid', 'MPR_SupplyIn_voucherID',
'MPR_SupplyOutLine_goodsOrigin', 'MPR_SupplyOutLine_specification', 'MPR_SupplyOutLine_srcVoucherLineOid', 'MPR_SupplyOut_code',
'MPR_SupplyOut_englishName', 'MPR_SupplyOut_handler', 'MPR_SupplyOut_name', 'MPR_SupplyOut_remark',
'MPR_SupplyOut_srcMActivityOid', 'MPR_SupplyOut_srcMClassOid', 'MPR_SupplyOut_srcVoucherID', 'MPR_SupplyOut_srcVoucherOid',
'MPR_SupplyOut_voucherID', 'MPR_SupplyReleaseLine_goodsOrigin', 'MPR_SupplyReleaseLine_specification',
'MPR_SupplyReleaseLine_srcVoucherLineOid', 'MPR_SupplyRelease_handler', 'MPR_SupplyRelease_remark',
'MPR_SupplyRelease_srcMActivityOid', 'MPR_SupplyRelease_srcMClassOid', 'MPR_SupplyRelease_srcVoucherID',
'MPR_SupplyRelease_srcVoucherOid', 'MPR_SupplyRelease_voucherID', 'MPR_SupplyStorage_address', 'MPR_SupplyStorage_code',
'MPR_SupplyStorage_englishName', 'MPR_SupplyStorage_name', 'MPR_SupplyStorage_remark', 'MPR_SupplyType_code',
'MPR_SupplyType_englishName', 'MPR_SupplyType_name', 'MPR_SupplyType_remark', 'MPR_SupplyType_struId', 'MPR_SupplyType_subOid',
'MPR_Supply_code', 'MPR_Supply_englishName', 'MPR_Supply_name', 'MPR_Supply_origin', 'MPR_Supply_remark',
'MPR_Supply_specification', 'MPR_TemplateType_code', 'MPR_TemplateType_englishName', 'MPR_TemplateType_name',
'MPR_TemplateType_remark', 'MPR_TemplateType_struId', 'MPR_TemplateType_subOid', 'MPR_TraceBrand_code',
'MPR_TraceBrand_contract', 'MPR_TraceBrand_englishName', 'MPR_TraceBrand_name', 'MPR_TraceBrand_offlineRemark',
'MPR_TraceBrand_remark', 'MPR_TravelDetails_destination', 'MPR_TravelDetails_notes', 'MPR_TravelDetails_origin',
'MPR_TravelDetails_reimburStandards', 'MPR_TravelDetails_srcVoucherLineOid', 'MPR_TravelDetails_statusLevel',
'MPR_UseStatus_code', 'MPR_UseStatus_englishName', 'MPR_UseStatus_name', 'MPR_UseStatus_remark', 'MPR_VerificLoanLine_remark',
'MPR_VerificLoanLine_srcVoucherLineOid', 'MPR_WorkItemTemplateType_code', 'MPR_WorkItemTemplateType_englishName',
'MPR_WorkItemTemplateType_name', 'MPR_WorkItemTemplateType_remark', 'MPR_WorkItemTemplateType_struId',
'MPR_WorkItemTemplate_code', 'MPR_WorkItemTemplate_englishName', 'MPR_WorkItemTemplate_name', 'MPR_WorkItemTemplate_remark',
'MPR_WorkItem_handler', 'MPR_WorkItem_nodeCode', 'MPR_WorkItem_remark', 'MPR_WorkItem_srcMActivityOid',
'MPR_WorkItem_srcMClassOid', 'MPR_WorkItem_srcVoucherID', 'MPR_WorkItem_srcVoucherOid', 'MPR_WorkItem_subject',
'MPR_WorkItem_voucherID', 'MPR_WorkLog_attach', 'MPR_WorkLog_code', 'MPR_WorkLog_diaryTitle', 'MPR_WorkLog_englishName');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_WorkLog_name', 'MPR_WorkLog_pictures', 'MPR_WorkLog_remark', 'MPR_WorkLog_weChatGroup', 'MPR_WorkPlanActor_remark',
'MPR_WorkPlanActor_role', 'MPR_WorkPlanActor_srcVoucherLineOid', 'MPR_WorkPlanAttach_activitycode',
'MPR_WorkPlanAttach_auditMan', 'MPR_WorkPlanAttach_auditOrg', 'MPR_WorkPlanAttach_directory', 'MPR_WorkPlanAttach_documentCode',
'MPR_WorkPlanAttach_documentGrade', 'MPR_WorkPlanAttach_documentType', 'MPR_WorkPlanAttach_editOrg',
'MPR_WorkPlanAttach_fileExt', 'MPR_WorkPlanAttach_fileName', 'MPR_WorkPlanAttach_ftp', 'MPR_WorkPlanAttach_gestorName',
'MPR_WorkPlanAttach_md5', 'MPR_WorkPlanAttach_realName', 'MPR_WorkPlanAttach_relClassCode', 'MPR_WorkPlanAttach_relOid',
'MPR_WorkPlanAttach_remark', 'MPR_WorkPlanAttach_source', 'MPR_WorkPlanAttach_srcDoc', 'MPR_WorkPlanAttach_stockTime',
'MPR_WorkPlanAttach_tabName', 'MPR_WorkPlanImplementLine_activitycode', 'MPR_WorkPlanImplementLine_auditMan',
'MPR_WorkPlanImplementLine_auditOrg', 'MPR_WorkPlanImplementLine_directory', 'MPR_WorkPlanImplementLine_documentCode',
'MPR_WorkPlanImplementLine_documentGrade', 'MPR_WorkPlanImplementLine_documentType', 'MPR_WorkPlanImplementLine_editOrg',
'MPR_WorkPlanImplementLine_fileExt', 'MPR_WorkPlanImplementLine_fileName', 'MPR_WorkPlanImplementLine_ftp',
'MPR_WorkPlanImplementLine_gestorName', 'MPR_WorkPlanImplementLine_md5', 'MPR_WorkPlanImplementLine_processMan',
'MPR_WorkPlanImplementLine_realName', 'MPR_WorkPlanImplementLine_relClassCode', 'MPR_WorkPlanImplementLine_relOid',
'MPR_WorkPlanImplementLine_remark', 'MPR_WorkPlanImplementLine_source', 'MPR_WorkPlanImplementLine_srcDoc',
'MPR_WorkPlanImplementLine_stockTime', 'MPR_WorkPlanImplementLine_tabName', 'MPR_WorkPlanImplementLine_userOid',
'MPR_WorkPlan_completeRemark', 'MPR_WorkPlan_handler', 'MPR_WorkPlan_participant', 'MPR_WorkPlan_remark',
'MPR_WorkPlan_srcMActivityOid', 'MPR_WorkPlan_srcMClassOid', 'MPR_WorkPlan_srcVoucherID', 'MPR_WorkPlan_srcVoucherOid',
'MPR_WorkPlan_taskCode', 'MPR_WorkPlan_taskName', 'MPR_WorkPlan_voucherID', 'MPR_WorkType_code', 'MPR_WorkType_englishName',
'MPR_WorkType_name', 'MPR_WorkType_remark', 'MPR_cunits_entitymetavalue', 'MPR_cunits_entityoid', 'MPR_cunits_srcVoucherLineOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_AnnouncementAttach_info', 'MPR_AnnouncementAttach_path', 'MPR_Announcement_noticeContent', 'MPR_Announcement_opinion',
'MPR_BbsPosting_content', 'MPR_BusinessWorkResultLine_info', 'MPR_BusinessWorkResultLine_path',
'MPR_BusinessWorkResult_workExplain', 'MPR_BusinessWorkReviewLine_info', 'MPR_BusinessWorkReviewLine_path',
'MPR_BusinessWorkReview_reviewContent', 'MPR_CarApply_opinion', 'MPR_CarRepairRecordLine_projectContent', 'MPR_ClaimsLine_info',
'MPR_ClaimsLine_path', 'MPR_Claims_opinion', 'MPR_ContactLetter_content', 'MPR_ContactLetter_opinion', 'MPR_D_attchment_info',
'MPR_D_attchment_path', 'MPR_DocumentManagerLine_info', 'MPR_DocumentManagerLine_path', 'MPR_DocumentManager_opinion',
'MPR_DocumentTemplateLine_info', 'MPR_DocumentTemplateLine_path', 'MPR_DraftDocumentLine_info', 'MPR_DraftDocumentLine_path',
'MPR_DraftDocument_opinion', 'MPR_DraftDocument_textContent', 'MPR_ExtraMessageAttachment_info',
'MPR_ExtraMessageAttachment_path', 'MPR_ExtraMessageRegister_textContent', 'MPR_ForInstructionsLine_info',
'MPR_ForInstructionsLine_path', 'MPR_ForInstructions_opinion', 'MPR_GeneralActivityLine_info', 'MPR_GeneralActivityLine_path',
'MPR_GeneralActivityTemplateLine_info', 'MPR_GeneralActivityTemplateLine_path', 'MPR_GeneralActivity_content',
'MPR_InsideMailLine_info', 'MPR_InsideMailLine_path', 'MPR_InsideMail_content', 'MPR_MeetingPlan_content',
'MPR_MeetingPlan_opinion', 'MPR_MeetingSummaryLine_info', 'MPR_MeetingSummaryLine_path', 'MPR_MeetingSummary_opinion',
'MPR_MeetingSummary_summary', 'MPR_MessageReview_textContent', 'MPR_Middle_url', 'MPR_NewAttachment_info',
'MPR_NewAttachment_path', 'MPR_NewCommentsReply_content', 'MPR_NewComments_discussText', 'MPR_NewMaLine_info',
'MPR_NewMaLine_path', 'MPR_NewMa_publishContent', 'MPR_NewManager_publishContent', 'MPR_OAVoucher_opinion',
'MPR_OtherDetails_summary', 'MPR_PatrolProblemFeedBackLine_content', 'MPR_PatrolProblemFeedBack_evaluationContent',
'MPR_PatrolProblemFeedBack_replyContent', 'MPR_PersonalFileLine_info', 'MPR_PersonalFileLine_path', 'MPR_PortalMemo_memo',
'MPR_ProblemFeedbackLineReply_content', 'MPR_ProblemFeedbackLine_evaluationContent', 'MPR_ProblemFeedbackLine_replyContent',
'MPR_ProblemFeedback_evaluationContent', 'MPR_ReportToLine_info', 'MPR_ReportToLine_path', 'MPR_ReportTo_opinion',
'MPR_SealApplyAttachment_info', 'MPR_SealApplyAttachment_path', 'MPR_SealApply_opinion', 'MPR_SealLine_info',
'MPR_SealLine_path', 'MPR_SingleBorrowerLine_info', 'MPR_SingleBorrowerLine_path', 'MPR_SingleBorrower_opinion',
'MPR_SupplyOut_opinion', 'MPR_WorkItemTemplate_content', 'MPR_WorkItem_content', 'MPR_WorkLogComment_content',
'MPR_WorkLog_content', 'MPR_WorkPlanAttach_info', 'MPR_WorkPlanAttach_path', 'MPR_WorkPlanImplementLine_info',
'MPR_WorkPlanImplementLine_path');
