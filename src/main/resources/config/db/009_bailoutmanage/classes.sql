-- Class metadata of 009_bailoutmanage (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_bailoutmanage', 'bailoutmanage', 'bailoutmanage', 'bailoutmanage', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_bailoutmanage', 'org.evlaren.bailoutmanage', 'bailoutmanage', '1002', 'MP_bailoutmanage', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'dg_bailoutmanage', '10020001', 'MP_bailoutmanage', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutBackCapital', 'BailoutBackCapital', 'BailoutBackCapital', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTBACKCAPITAL', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutBackCapital_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutBackCapital_attachments', 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_backDate', 'backDate', 'backDate', 1, 0, 1, 0, 1, 'FBACKDATE', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 0, 1, 0, 1, 'FBAILOUTCONTRACT', 0, 0, 'MR_BailoutBackCapital_bailoutContract', 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BailoutBackCapital_bank', 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutBackCapital_gestor', 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutBackCapital_creator', 'MC_BailoutBackCapital'),
('MPR_BailoutBackCapital_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutBackCapital_company', 'MC_BailoutBackCapital');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutContract', 'BailoutContract', 'BailoutContract', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTCONTRACT', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutContract_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutContract_attachments', 'MC_BailoutContract'),
('MPR_BailoutContract_bailoutType', 'bailoutType', 'bailoutType', 1, 0, 1, 0, 1, 'FBAILOUTTYPE', 0, 0, 'MR_BailoutContract_bailoutType', 'MC_BailoutContract'),
('MPR_BailoutContract_bankInformation', 'bankInformation', 'bankInformation', 1, 0, 1, 0, 1, 'FBANKINFORMATION', 0, 0, 'MR_BailoutContract_bankInformation', 'MC_BailoutContract'),
('MPR_BailoutContract_borrowInterest', 'borrowInterest', 'borrowInterest', 1, 0, 1, 0, 1, 'FBORROWINTEREST', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_contactWay', 'contactWay', 'contactWay', 1, 0, 1, 0, 1, 'FCONTACTWAY', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_creditAmount', 'creditAmount', 'creditAmount', 1, 0, 1, 0, 1, 'FCREDITAMOUNT', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_creditTimeLimit', 'creditTimeLimit', 'creditTimeLimit', 1, 0, 1, 0, 1, 'FCREDITTIMELIMIT', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_creditTimeLimitEnd', 'creditTimeLimitEnd', 'creditTimeLimitEnd', 1, 0, 1, 0, 1, 'FCREDITTIMELIMITEND', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_floatScale', 'floatScale', 'floatScale', 1, 0, 1, 0, 1, 'FFLOATSCALE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutContract_gestor', 'MC_BailoutContract'),
('MPR_BailoutContract_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_handleDepartment', 'handleDepartment', 'handleDepartment', 1, 0, 1, 0, 1, 'FHANDLEDEPARTMENT', 0, 0, 'MR_BailoutContract_handleDepartment', 'MC_BailoutContract'),
('MPR_BailoutContract_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_interestRateType', 'interestRateType', 'interestRateType', 1, 0, 1, 0, 1, 'FINTERESTRATETYPE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_lending', 'lending', 'lending', 1, 0, 1, 0, 1, 'FLENDING', 0, 0, 'MR_BailoutContract_lending', 'MC_BailoutContract'),
('MPR_BailoutContract_mortgagedAssets', 'mortgagedAssets', 'mortgagedAssets', 1, 0, 1, 0, 1, 'FMORTGAGEDASSETS', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_partyUnits', 'partyUnits', 'partyUnits', 1, 0, 1, 0, 1, 'FPARTYUNITS', 0, 0, 'MR_BailoutContract_partyUnits', 'MC_BailoutContract'),
('MPR_BailoutContract_planRepayment', 'planRepayment', 'planRepayment', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutContract_planRepayment', 'MC_BailoutContract'),
('MPR_BailoutContract_planToParagraph', 'planToParagraph', 'planToParagraph', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutContract_planToParagraph', 'MC_BailoutContract'),
('MPR_BailoutContract_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BailoutContract_project', 'MC_BailoutContract'),
('MPR_BailoutContract_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_returnPeriod', 'returnPeriod', 'returnPeriod', 1, 0, 1, 0, 1, 'FRETURNPERIOD', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_securityUnit', 'securityUnit', 'securityUnit', 1, 0, 1, 0, 1, 'FSECURITYUNIT', 0, 0, 'MR_BailoutContract_securityUnit', 'MC_BailoutContract'),
('MPR_BailoutContract_securityUnitTel', 'securityUnitTel', 'securityUnitTel', 1, 0, 1, 0, 1, 'FSECURITYUNITTEL', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_serviceFee', 'serviceFee', 'serviceFee', 1, 0, 1, 0, 1, 'FSERVICEFEE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_serviceFeeDescription', 'serviceFeeDescription', 'serviceFeeDescription', 1, 0, 1, 0, 1, 'FSERVICEFEEDESCRIPTION', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_signDate', 'signDate', 'signDate', 1, 0, 1, 0, 1, 'FSIGNDATE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutContract'),
('MPR_BailoutContract_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutContract_creator', 'MC_BailoutContract'),
('MPR_BailoutContract_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutContract_company', 'MC_BailoutContract');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutInterestLine', 'BailoutInterestLine', 'BailoutInterestLine', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTINTERESTLINE', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutInterestLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BailoutInterestLine_parent', 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_planRepayAmount', 'planRepayAmount', 'planRepayAmount', 1, 0, 1, 0, 1, 'FPLANREPAYAMOUNT', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_planRepayDate', 'planRepayDate', 'planRepayDate', 1, 0, 1, 0, 1, 'FPLANREPAYDATE', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutInterestLine_creator', 'MC_BailoutInterestLine'),
('MPR_BailoutInterestLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutInterestLine_company', 'MC_BailoutInterestLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutInterest', 'BailoutInterest', 'BailoutInterest', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTINTEREST', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutInterest_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_actualToDate', 'actualToDate', 'actualToDate', 1, 0, 1, 0, 1, 'FACTUALTODATE', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutInterest_attachments', 'MC_BailoutInterest'),
('MPR_BailoutInterest_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 0, 1, 0, 1, 'FBAILOUTCONTRACT', 0, 0, 'MR_BailoutInterest_bailoutContract', 'MC_BailoutInterest'),
('MPR_BailoutInterest_bailoutInterestLine', 'bailoutInterestLine', 'bailoutInterestLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutInterest_bailoutInterestLine', 'MC_BailoutInterest'),
('MPR_BailoutInterest_bailoutTo', 'bailoutTo', 'bailoutTo', 1, 0, 1, 0, 1, 'FBAILOUTTO', 0, 0, 'MR_BailoutInterest_bailoutTo', 'MC_BailoutInterest'),
('MPR_BailoutInterest_conditions', 'conditions', 'conditions', 1, 0, 1, 0, 1, 'FCONDITIONS', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutInterest_gestor', 'MC_BailoutInterest'),
('MPR_BailoutInterest_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_planToAmount', 'planToAmount', 'planToAmount', 1, 0, 1, 0, 1, 'FPLANTOAMOUNT', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_planToDate', 'planToDate', 'planToDate', 1, 0, 1, 0, 1, 'FPLANTODATE', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutInterest'),
('MPR_BailoutInterest_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutInterest_creator', 'MC_BailoutInterest'),
('MPR_BailoutInterest_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutInterest_company', 'MC_BailoutInterest');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutPayInterestLine', 'BailoutPayInterestLine', 'BailoutPayInterestLine', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTPAYINTERESTLINE', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutPayInterestLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_bailoutInterest', 'bailoutInterest', 'bailoutInterest', 1, 0, 1, 0, 1, 'FBAILOUTINTEREST', 0, 0, 'MR_BailoutPayInterestLine_bailoutInterest', 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_paragraphDate', 'paragraphDate', 'paragraphDate', 1, 0, 1, 0, 1, 'FPARAGRAPHDATE', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_paragraphID', 'paragraphID', 'paragraphID', 1, 0, 1, 0, 1, 'FPARAGRAPHID', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_BailoutPayInterestLine_parent', 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_planDate', 'planDate', 'planDate', 1, 0, 1, 0, 1, 'FPLANDATE', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_thisPay', 'thisPay', 'thisPay', 1, 0, 1, 0, 1, 'FTHISPAY', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutPayInterestLine_creator', 'MC_BailoutPayInterestLine'),
('MPR_BailoutPayInterestLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutPayInterestLine_company', 'MC_BailoutPayInterestLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutPayInterest', 'BailoutPayInterest', 'BailoutPayInterest', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTPAYINTEREST', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutPayInterest_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutPayInterest_attachments', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 0, 1, 0, 1, 'FBAILOUTCONTRACT', 0, 0, 'MR_BailoutPayInterest_bailoutContract', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_bailoutPayInterestLine', 'bailoutPayInterestLine', 'bailoutPayInterestLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutPayInterest_bailoutPayInterestLine', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BailoutPayInterest_bank', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutPayInterest_gestor', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_payAmount', 'payAmount', 'payAmount', 1, 0, 1, 0, 1, 'FPAYAMOUNT', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_payDate', 'payDate', 'payDate', 1, 0, 1, 0, 1, 'FPAYDATE', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutPayInterest_creator', 'MC_BailoutPayInterest'),
('MPR_BailoutPayInterest_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutPayInterest_company', 'MC_BailoutPayInterest');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutToParagraph', 'BailoutToParagraph', 'BailoutToParagraph', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTTOPARAGRAPH', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutToParagraph_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_BailoutToParagraph_attachments', 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_backAmount', 'backAmount', 'backAmount', 1, 0, 1, 0, 1, 'FBACKAMOUNT', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_backDate', 'backDate', 'backDate', 1, 0, 1, 0, 1, 'FBACKDATE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_bailoutContract', 'bailoutContract', 'bailoutContract', 1, 0, 1, 0, 1, 'FBAILOUTCONTRACT', 0, 0, 'MR_BailoutToParagraph_bailoutContract', 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BailoutToParagraph_bank', 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_date', 'date', 'date', 1, 0, 1, 0, 1, 'FDATE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BailoutToParagraph_gestor', 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_interestBearDate', 'interestBearDate', 'interestBearDate', 1, 0, 1, 0, 1, 'FINTERESTBEARDATE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_registerDate', 'registerDate', 'registerDate', 1, 0, 1, 0, 1, 'FREGISTERDATE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutToParagraph_creator', 'MC_BailoutToParagraph'),
('MPR_BailoutToParagraph_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutToParagraph_company', 'MC_BailoutToParagraph');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BailoutType', 'BailoutType', 'BailoutType', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBAILOUTTYPE', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BailoutType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_financingType', 'financingType', 'financingType', 1, 0, 1, 0, 1, 'FFINANCINGTYPE', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_projectLoan', 'projectLoan', 'projectLoan', 1, 0, 1, 0, 1, 'FPROJECTLOAN', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BailoutType'),
('MPR_BailoutType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BailoutType_creator', 'MC_BailoutType'),
('MPR_BailoutType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BailoutType_company', 'MC_BailoutType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BankInformation', 'BankInformation', 'BankInformation', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TBANKINFORMATION', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BankInformation_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BankInformation'),
('MPR_BankInformation_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BankInformation_creator', 'MC_BankInformation'),
('MPR_BankInformation_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BankInformation_company', 'MC_BankInformation');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_LoanStandardInterest', 'LoanStandardInterest', 'LoanStandardInterest', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TLOANSTANDARDINTEREST', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_LoanStandardInterest_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_creditTimeLimit', 'creditTimeLimit', 'creditTimeLimit', 1, 0, 1, 0, 1, 'FCREDITTIMELIMIT', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_loanDate', 'loanDate', 'loanDate', 1, 0, 1, 0, 1, 'FLOANDATE', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_loanStandard', 'loanStandard', 'loanStandard', 1, 0, 1, 0, 1, 'FLOANSTANDARD', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_LoanStandardInterest_creator', 'MC_LoanStandardInterest'),
('MPR_LoanStandardInterest_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_LoanStandardInterest_company', 'MC_LoanStandardInterest');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanRepayment', 'PlanRepayment', 'PlanRepayment', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TPLANREPAYMENT', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanRepayment_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_actualAmount', 'actualAmount', 'actualAmount', 1, 0, 1, 0, 1, 'FACTUALAMOUNT', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_actualDate', 'actualDate', 'actualDate', 1, 0, 1, 0, 1, 'FACTUALDATE', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanRepayment_parent', 'MC_PlanRepayment'),
('MPR_PlanRepayment_planRepayAmount', 'planRepayAmount', 'planRepayAmount', 1, 0, 1, 0, 1, 'FPLANREPAYAMOUNT', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_planRepayDate', 'planRepayDate', 'planRepayDate', 1, 0, 1, 0, 1, 'FPLANREPAYDATE', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanRepayment'),
('MPR_PlanRepayment_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanRepayment_creator', 'MC_PlanRepayment'),
('MPR_PlanRepayment_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanRepayment_company', 'MC_PlanRepayment');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PlanToParagraph', 'PlanToParagraph', 'PlanToParagraph', 'org.evlaren.bailoutmanage.dg_bailoutmanage', 'TPLANTOPARAGRAPH', 'MK_org_evlaren_bailoutmanage_dg_bailoutmanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PlanToParagraph_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_actualToAmount', 'actualToAmount', 'actualToAmount', 1, 0, 1, 0, 1, 'FACTUALTOAMOUNT', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_actualToDate', 'actualToDate', 'actualToDate', 1, 0, 1, 0, 1, 'FACTUALTODATE', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_conditions', 'conditions', 'conditions', 1, 0, 1, 0, 1, 'FCONDITIONS', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PlanToParagraph_parent', 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_planToAmount', 'planToAmount', 'planToAmount', 1, 0, 1, 0, 1, 'FPLANTOAMOUNT', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_planToDate', 'planToDate', 'planToDate', 1, 0, 1, 0, 1, 'FPLANTODATE', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PlanToParagraph_creator', 'MC_PlanToParagraph'),
('MPR_PlanToParagraph_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PlanToParagraph_company', 'MC_PlanToParagraph');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_BailoutBackCapital_backDate', 'MPR_BailoutBackCapital_registerDate', 'MPR_BailoutBackCapital_voucherDate', 'MPR_BailoutContract_creditTimeLimit', 'MPR_BailoutContract_creditTimeLimitEnd', 'MPR_BailoutContract_handleDate',
'MPR_BailoutContract_signDate', 'MPR_BailoutContract_voucherDate', 'MPR_BailoutInterest_planToDate', 'MPR_BailoutInterest_voucherDate', 'MPR_BailoutPayInterestLine_paragraphDate', 'MPR_BailoutPayInterestLine_planDate',
'MPR_BailoutPayInterest_payDate', 'MPR_BailoutPayInterest_registerDate', 'MPR_BailoutPayInterest_voucherDate', 'MPR_BailoutToParagraph_backDate', 'MPR_BailoutToParagraph_date', 'MPR_BailoutToParagraph_interestBearDate',
'MPR_BailoutToParagraph_registerDate', 'MPR_BailoutToParagraph_voucherDate', 'MPR_LoanStandardInterest_loanDate', 'MPR_PlanRepayment_actualDate', 'MPR_PlanRepayment_planRepayDate', 'MPR_PlanToParagraph_actualToDate',
'MPR_PlanToParagraph_planToDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_BailoutBackCapital_createTime', 'MPR_BailoutBackCapital_lastUpdTime', 'MPR_BailoutContract_createTime', 'MPR_BailoutContract_lastUpdTime', 'MPR_BailoutInterestLine_createTime', 'MPR_BailoutInterestLine_lastUpdTime',
'MPR_BailoutInterest_createTime', 'MPR_BailoutInterest_lastUpdTime', 'MPR_BailoutPayInterestLine_createTime', 'MPR_BailoutPayInterestLine_lastUpdTime', 'MPR_BailoutPayInterest_createTime', 'MPR_BailoutPayInterest_lastUpdTime',
'MPR_BailoutToParagraph_createTime', 'MPR_BailoutToParagraph_lastUpdTime', 'MPR_BailoutType_createTime', 'MPR_BailoutType_lastUpdTime', 'MPR_BankInformation_createTime', 'MPR_BankInformation_lastUpdTime',
'MPR_LoanStandardInterest_createTime', 'MPR_LoanStandardInterest_lastUpdTime', 'MPR_PlanRepayment_createTime', 'MPR_PlanRepayment_lastUpdTime', 'MPR_PlanToParagraph_createTime', 'MPR_PlanToParagraph_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_bailoutContract', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutBackCapital_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_bailoutType', 1, 1, 'MC_BailoutType', 'MPR_BailoutType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_bankInformation', 1, 1, 'MC_BankInformation', 'MPR_BankInformation_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_handleDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_lending', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_partyUnits', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_planRepayment', 2, 2, 'MC_PlanRepayment', 'MPR_PlanRepayment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_planToParagraph', 2, 2, 'MC_PlanToParagraph', 'MPR_PlanToParagraph_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_securityUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutContract_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterestLine_parent', 1, 1, 'MC_BailoutInterest', 'MPR_BailoutInterest_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterestLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterestLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_bailoutContract', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_bailoutInterestLine', 2, 2, 'MC_BailoutInterestLine', 'MPR_BailoutInterestLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_bailoutTo', 1, 1, 'MC_BailoutToParagraph', 'MPR_BailoutToParagraph_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutInterest_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterestLine_bailoutInterest', 1, 1, 'MC_BailoutInterest', 'MPR_BailoutInterest_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterestLine_parent', 1, 1, 'MC_BailoutPayInterest', 'MPR_BailoutPayInterest_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterestLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterestLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_bailoutContract', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_bailoutPayInterestLine', 2, 2, 'MC_BailoutPayInterestLine', 'MPR_BailoutPayInterestLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutPayInterest_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_bailoutContract', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutToParagraph_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BailoutType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankInformation_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankInformation_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanStandardInterest_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_LoanStandardInterest_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanRepayment_parent', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanRepayment_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanRepayment_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanToParagraph_parent', 1, 1, 'MC_BailoutContract', 'MPR_BailoutContract_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanToParagraph_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PlanToParagraph_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_BailoutInterest_actualToDate', 'MPR_BailoutType_projectLoan');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_BailoutBackCapital_amount', 'MPR_BailoutContract_borrowInterest', 'MPR_BailoutContract_creditAmount',
'MPR_BailoutContract_floatScale', 'MPR_BailoutContract_serviceFee', 'MPR_BailoutInterestLine_planRepayAmount',
'MPR_BailoutInterestLine_usedQty', 'MPR_BailoutInterest_planToAmount', 'MPR_BailoutPayInterestLine_amount',
'MPR_BailoutPayInterestLine_balance', 'MPR_BailoutPayInterestLine_planAmount', 'MPR_BailoutPayInterestLine_usedQty',
'MPR_BailoutPayInterest_payAmount', 'MPR_BailoutToParagraph_amount', 'MPR_BailoutToParagraph_backAmount',
'MPR_LoanStandardInterest_loanStandard', 'MPR_PlanRepayment_actualAmount', 'MPR_PlanRepayment_planRepayAmount',
'MPR_PlanRepayment_usedQty', 'MPR_PlanToParagraph_actualToAmount', 'MPR_PlanToParagraph_planToAmount',
'MPR_PlanToParagraph_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_BailoutBackCapital_status', 'MPR_BailoutBackCapital_vocherSource', 'MPR_BailoutContract_interestRateType',
'MPR_BailoutContract_returnPeriod', 'MPR_BailoutContract_status', 'MPR_BailoutContract_vocherSource',
'MPR_BailoutInterestLine_index', 'MPR_BailoutInterestLine_status', 'MPR_BailoutInterest_status',
'MPR_BailoutInterest_vocherSource', 'MPR_BailoutPayInterestLine_index', 'MPR_BailoutPayInterestLine_status',
'MPR_BailoutPayInterest_status', 'MPR_BailoutPayInterest_vocherSource', 'MPR_BailoutToParagraph_status',
'MPR_BailoutToParagraph_vocherSource', 'MPR_BailoutType_financingType', 'MPR_BailoutType_status', 'MPR_BankInformation_status',
'MPR_LoanStandardInterest_creditTimeLimit', 'MPR_LoanStandardInterest_status', 'MPR_PlanRepayment_index',
'MPR_PlanRepayment_status', 'MPR_PlanToParagraph_index', 'MPR_PlanToParagraph_status');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_BailoutBackCapital_bankAccount', 'MPR_BailoutBackCapital_handler', 'MPR_BailoutBackCapital_remark',
'MPR_BailoutBackCapital_srcMActivityOid', 'MPR_BailoutBackCapital_srcMClassOid', 'MPR_BailoutBackCapital_srcVoucherID',
'MPR_BailoutBackCapital_srcVoucherOid', 'MPR_BailoutBackCapital_voucherID', 'MPR_BailoutContract_contactWay',
'MPR_BailoutContract_handler', 'MPR_BailoutContract_mortgagedAssets', 'MPR_BailoutContract_name', 'MPR_BailoutContract_remark',
'MPR_BailoutContract_returnDate', 'MPR_BailoutContract_securityUnitTel', 'MPR_BailoutContract_srcMActivityOid',
'MPR_BailoutContract_srcMClassOid', 'MPR_BailoutContract_srcVoucherID', 'MPR_BailoutContract_srcVoucherOid',
'MPR_BailoutContract_voucherID', 'MPR_BailoutInterestLine_planRepayDate', 'MPR_BailoutInterestLine_remark',
'MPR_BailoutInterestLine_srcVoucherLineOid', 'MPR_BailoutInterest_conditions', 'MPR_BailoutInterest_handler',
'MPR_BailoutInterest_remark', 'MPR_BailoutInterest_srcMActivityOid', 'MPR_BailoutInterest_srcMClassOid',
'MPR_BailoutInterest_srcVoucherID', 'MPR_BailoutInterest_srcVoucherOid', 'MPR_BailoutInterest_voucherID',
'MPR_BailoutPayInterestLine_paragraphID', 'MPR_BailoutPayInterestLine_srcVoucherLineOid', 'MPR_BailoutPayInterest_bankAccount',
'MPR_BailoutPayInterest_handler', 'MPR_BailoutPayInterest_remark', 'MPR_BailoutPayInterest_srcMActivityOid',
'MPR_BailoutPayInterest_srcMClassOid', 'MPR_BailoutPayInterest_srcVoucherID', 'MPR_BailoutPayInterest_srcVoucherOid',
'MPR_BailoutPayInterest_voucherID', 'MPR_BailoutToParagraph_bankAccount', 'MPR_BailoutToParagraph_handler',
'MPR_BailoutToParagraph_remark', 'MPR_BailoutToParagraph_srcMActivityOid', 'MPR_BailoutToParagraph_srcMClassOid',
'MPR_BailoutToParagraph_srcVoucherID', 'MPR_BailoutToParagraph_srcVoucherOid', 'MPR_BailoutToParagraph_voucherID',
'MPR_BailoutType_code', 'MPR_BailoutType_englishName', 'MPR_BailoutType_name', 'MPR_BailoutType_remark',
'MPR_BankInformation_code', 'MPR_BankInformation_englishName', 'MPR_BankInformation_name', 'MPR_BankInformation_remark',
'MPR_LoanStandardInterest_remark', 'MPR_PlanRepayment_remark', 'MPR_PlanRepayment_srcVoucherLineOid',
'MPR_PlanToParagraph_conditions', 'MPR_PlanToParagraph_srcVoucherLineOid');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_BailoutContract_serviceFeeDescription');
