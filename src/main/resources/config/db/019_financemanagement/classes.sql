-- Class metadata of 019_financemanagement (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_financemanagement', 'financemanagement', 'financemanagement', 'financemanagement', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_financemanagement', 'org.evlaren.financemanagement', 'financemanagement', '1014', 'MP_financemanagement', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_financemanagement_basedata', 'org.evlaren.financemanagement.basedata', 'basedata', '10140001', 'MP_financemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_financemanagement_billmanagement', 'org.evlaren.financemanagement.billmanagement', 'billmanagement', '10140002', 'MP_financemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_financemanagement_dg_financemanagement', 'org.evlaren.financemanagement.dg_financemanagement', 'dg_financemanagement', '10140003', 'MP_financemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_financemanagement_readymoneymangement', 'org.evlaren.financemanagement.readymoneymangement', 'readymoneymangement', '10140004', 'MP_financemanagement', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_CashflowItems', 'CashflowItems', 'CashflowItems', 'org.evlaren.financemanagement.basedata', 'TCASHFLOWITEMS', 'MK_org_evlaren_financemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CashflowItems_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_inSource', 'inSource', 'inSource', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CashflowItems_inSource', 'MC_CashflowItems'),
('MPR_CashflowItems_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_leaf_field', 'leaf_field', 'leaf_field', 1, 0, 1, 0, 1, 'FLEAF_FIELD', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_struid', 'struid', 'struid', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_CashflowItems'),
('MPR_CashflowItems_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_CashflowItems_creator', 'MC_CashflowItems'),
('MPR_CashflowItems_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_CashflowItems_company', 'MC_CashflowItems');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceSystemParam', 'FinanceSystemParam', 'FinanceSystemParam', 'org.evlaren.financemanagement.basedata', 'TFINANCESYSTEMPARAM', 'MK_org_evlaren_financemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceSystemParam_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_moneyOutQuery', 'moneyOutQuery', 'moneyOutQuery', 1, 0, 1, 0, 1, 'FMONEYOUTQUERY', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_moneyRealityEdit', 'moneyRealityEdit', 'moneyRealityEdit', 1, 0, 1, 0, 1, 'FMONEYREALITYEDIT', 0, 0, NULL, 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceSystemParam_creator', 'MC_FinanceSystemParam'),
('MPR_FinanceSystemParam_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceSystemParam_company', 'MC_FinanceSystemParam');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_MoneyName', 'MoneyName', 'MoneyName', 'org.evlaren.financemanagement.basedata', 'TMONEYNAME', 'MK_org_evlaren_financemanagement_basedata', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_MoneyName_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 0, 1, 0, 1, 'FINEXPENSEPROPERTY', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 0, 1, 0, 1, 'FINEXPENSETYPE', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_MoneyName'),
('MPR_MoneyName_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_MoneyName_creator', 'MC_MoneyName'),
('MPR_MoneyName_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_MoneyName_company', 'MC_MoneyName');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BlankBillBookRegister', 'BlankBillBookRegister', 'BlankBillBookRegister', 'org.evlaren.financemanagement.billmanagement', 'TBLANKBILLBOOKREGISTER', 'MK_org_evlaren_financemanagement_billmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BlankBillBookRegister_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 0, 1, 0, 1, 'FBEGINSEQUENCENO', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_destroyNum', 'destroyNum', 'destroyNum', 1, 0, 1, 0, 1, 'FDESTROYNUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 0, 1, 0, 1, 'FENDSEQUENCENO', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BlankBillBookRegister_gestor', 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_pageNum', 'pageNum', 'pageNum', 1, 0, 1, 0, 1, 'FPAGENUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 0, 1, 0, 1, 'FPREFIXOFSEQUENCENO', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_printNum', 'printNum', 'printNum', 1, 0, 1, 0, 1, 'FPRINTNUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BlankBillBookRegister_project', 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_receiveNum', 'receiveNum', 'receiveNum', 1, 0, 1, 0, 1, 'FRECEIVENUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_sequenceNoLength', 'sequenceNoLength', 'sequenceNoLength', 1, 0, 1, 0, 1, 'FSEQUENCENOLENGTH', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_surpluNum', 'surpluNum', 'surpluNum', 1, 0, 1, 0, 1, 'FSURPLUNUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_verifyNum', 'verifyNum', 'verifyNum', 1, 0, 1, 0, 1, 'FVERIFYNUM', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BlankBillBookRegister_creator', 'MC_BlankBillBookRegister'),
('MPR_BlankBillBookRegister_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BlankBillBookRegister_company', 'MC_BlankBillBookRegister');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceBillReturn', 'FinanceBillReturn', 'FinanceBillReturn', 'org.evlaren.financemanagement.billmanagement', 'TFINANCEBILLRETURN', 'MK_org_evlaren_financemanagement_billmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceBillReturn_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 0, 1, 0, 1, 'FBEGINSEQUENCENO', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 0, 1, 0, 1, 'FENDSEQUENCENO', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceBillReturn_gestor', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_pageNum', 'pageNum', 'pageNum', 1, 0, 1, 0, 1, 'FPAGENUM', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 0, 1, 0, 1, 'FPREFIXOFSEQUENCENO', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceBillReturn_project', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_registerCompany', 'registerCompany', 'registerCompany', 1, 0, 1, 0, 1, 'FREGISTERCOMPANY', 0, 0, 'MR_FinanceBillReturn_registerCompany', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_returnCompany', 'returnCompany', 'returnCompany', 1, 0, 1, 0, 1, 'FRETURNCOMPANY', 0, 0, 'MR_FinanceBillReturn_returnCompany', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_returnDept', 'returnDept', 'returnDept', 1, 0, 1, 0, 1, 'FRETURNDEPT', 0, 0, 'MR_FinanceBillReturn_returnDept', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_returnPerson', 'returnPerson', 'returnPerson', 1, 0, 1, 0, 1, 'FRETURNPERSON', 0, 0, 'MR_FinanceBillReturn_returnPerson', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceBillReturn_creator', 'MC_FinanceBillReturn'),
('MPR_FinanceBillReturn_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceBillReturn_company', 'MC_FinanceBillReturn');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceBill', 'FinanceBill', 'FinanceBill', 'org.evlaren.financemanagement.billmanagement', 'TFINANCEBILL', 'MK_org_evlaren_financemanagement_billmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceBill_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_billStatus', 'billStatus', 'billStatus', 1, 0, 1, 0, 1, 'FBILLSTATUS', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_dealDate', 'dealDate', 'dealDate', 1, 0, 1, 0, 1, 'FDEALDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_destroyDate', 'destroyDate', 'destroyDate', 1, 0, 1, 0, 1, 'FDESTROYDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_destroyPerson', 'destroyPerson', 'destroyPerson', 1, 0, 1, 0, 1, 'FDESTROYPERSON', 0, 0, 'MR_FinanceBill_destroyPerson', 'MC_FinanceBill'),
('MPR_FinanceBill_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceBill_gestor', 'MC_FinanceBill'),
('MPR_FinanceBill_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_originalBillStatus', 'originalBillStatus', 'originalBillStatus', 1, 0, 1, 0, 1, 'FORIGINALBILLSTATUS', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_originalVerifyStatus', 'originalVerifyStatus', 'originalVerifyStatus', 1, 0, 1, 0, 1, 'FORIGINALVERIFYSTATUS', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_payContent', 'payContent', 'payContent', 1, 0, 1, 0, 1, 'FPAYCONTENT', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_payDate', 'payDate', 'payDate', 1, 0, 1, 0, 1, 'FPAYDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_payMoney', 'payMoney', 'payMoney', 1, 0, 1, 0, 1, 'FPAYMONEY', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_payMoneyFormat', 'payMoneyFormat', 'payMoneyFormat', 1, 0, 1, 0, 1, 'FPAYMONEYFORMAT', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_payPerson', 'payPerson', 'payPerson', 1, 0, 1, 0, 1, 'FPAYPERSON', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 0, 1, 0, 1, 'FPREFIXOFSEQUENCENO', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_printCompany', 'printCompany', 'printCompany', 1, 0, 1, 0, 1, 'FPRINTCOMPANY', 0, 0, 'MR_FinanceBill_printCompany', 'MC_FinanceBill'),
('MPR_FinanceBill_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceBill_project', 'MC_FinanceBill'),
('MPR_FinanceBill_receiveBill', 'receiveBill', 'receiveBill', 1, 0, 1, 0, 1, 'FRECEIVEBILL', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_receiveBillApply', 'receiveBillApply', 'receiveBillApply', 1, 0, 1, 0, 1, 'FRECEIVEBILLAPPLY', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_receiveDate', 'receiveDate', 'receiveDate', 1, 0, 1, 0, 1, 'FRECEIVEDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_receiveDept', 'receiveDept', 'receiveDept', 1, 0, 1, 0, 1, 'FRECEIVEDEPT', 0, 0, 'MR_FinanceBill_receiveDept', 'MC_FinanceBill'),
('MPR_FinanceBill_receivePreson', 'receivePreson', 'receivePreson', 1, 0, 1, 0, 1, 'FRECEIVEPRESON', 0, 0, 'MR_FinanceBill_receivePreson', 'MC_FinanceBill'),
('MPR_FinanceBill_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_returnOid', 'returnOid', 'returnOid', 1, 0, 1, 0, 1, 'FRETURNOID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_sequenceNo', 'sequenceNo', 'sequenceNo', 1, 0, 1, 0, 1, 'FSEQUENCENO', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_verifyDate', 'verifyDate', 'verifyDate', 1, 0, 1, 0, 1, 'FVERIFYDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_verifyPerson', 'verifyPerson', 'verifyPerson', 1, 0, 1, 0, 1, 'FVERIFYPERSON', 0, 0, 'MR_FinanceBill_verifyPerson', 'MC_FinanceBill'),
('MPR_FinanceBill_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceBill'),
('MPR_FinanceBill_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceBill_creator', 'MC_FinanceBill'),
('MPR_FinanceBill_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceBill_company', 'MC_FinanceBill');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ReceiveBillApply', 'ReceiveBillApply', 'ReceiveBillApply', 'org.evlaren.financemanagement.billmanagement', 'TRECEIVEBILLAPPLY', 'MK_org_evlaren_financemanagement_billmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ReceiveBillApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_beginSequenceNo', 'beginSequenceNo', 'beginSequenceNo', 1, 0, 1, 0, 1, 'FBEGINSEQUENCENO', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_callbackNum', 'callbackNum', 'callbackNum', 1, 0, 1, 0, 1, 'FCALLBACKNUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_destroyNum', 'destroyNum', 'destroyNum', 1, 0, 1, 0, 1, 'FDESTROYNUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_endSequenceNo', 'endSequenceNo', 'endSequenceNo', 1, 0, 1, 0, 1, 'FENDSEQUENCENO', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ReceiveBillApply_gestor', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_pageNum', 'pageNum', 'pageNum', 1, 0, 1, 0, 1, 'FPAGENUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_prefixOfSequenceNo', 'prefixOfSequenceNo', 'prefixOfSequenceNo', 1, 0, 1, 0, 1, 'FPREFIXOFSEQUENCENO', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_printNum', 'printNum', 'printNum', 1, 0, 1, 0, 1, 'FPRINTNUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ReceiveBillApply_project', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_receiveCompany', 'receiveCompany', 'receiveCompany', 1, 0, 1, 0, 1, 'FRECEIVECOMPANY', 0, 0, 'MR_ReceiveBillApply_receiveCompany', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_receiveDate', 'receiveDate', 'receiveDate', 1, 0, 1, 0, 1, 'FRECEIVEDATE', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_receiveDept', 'receiveDept', 'receiveDept', 1, 0, 1, 0, 1, 'FRECEIVEDEPT', 0, 0, 'MR_ReceiveBillApply_receiveDept', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_receivePerson', 'receivePerson', 'receivePerson', 1, 0, 1, 0, 1, 'FRECEIVEPERSON', 0, 0, 'MR_ReceiveBillApply_receivePerson', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_surpluNum', 'surpluNum', 'surpluNum', 1, 0, 1, 0, 1, 'FSURPLUNUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_usePerson', 'usePerson', 'usePerson', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ReceiveBillApply_usePerson', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_verifyNum', 'verifyNum', 'verifyNum', 1, 0, 1, 0, 1, 'FVERIFYNUM', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ReceiveBillApply_creator', 'MC_ReceiveBillApply'),
('MPR_ReceiveBillApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ReceiveBillApply_company', 'MC_ReceiveBillApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TicketManagementLine', 'TicketManagementLine', 'TicketManagementLine', 'org.evlaren.financemanagement.billmanagement', 'TTICKETMANAGEMENTLINE', 'MK_org_evlaren_financemanagement_billmanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TicketManagementLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_haveMakeAmount', 'haveMakeAmount', 'haveMakeAmount', 1, 0, 1, 0, 1, 'FHAVEMAKEAMOUNT', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_TicketManagementLine_moneyName', 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TicketManagementLine_parent', 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_shouldPayAmount', 'shouldPayAmount', 'shouldPayAmount', 1, 0, 1, 0, 1, 'FSHOULDPAYAMOUNT', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_shouldPayDate', 'shouldPayDate', 'shouldPayDate', 1, 0, 1, 0, 1, 'FSHOULDPAYDATE', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_unAmount', 'unAmount', 'unAmount', 1, 0, 1, 0, 1, 'FUNAMOUNT', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TicketManagementLine_creator', 'MC_TicketManagementLine'),
('MPR_TicketManagementLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TicketManagementLine_company', 'MC_TicketManagementLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TicketManagement', 'TicketManagement', 'TicketManagement', 'org.evlaren.financemanagement.billmanagement', 'TTICKETMANAGEMENT', 'MK_org_evlaren_financemanagement_billmanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TicketManagement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_accumulatedAmount', 'accumulatedAmount', 'accumulatedAmount', 1, 0, 1, 0, 1, 'FACCUMULATEDAMOUNT', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TicketManagement_attachments', 'MC_TicketManagement'),
('MPR_TicketManagement_building', 'building', 'building', 1, 0, 1, 0, 1, 'FBUILDING', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_changeDate', 'changeDate', 'changeDate', 1, 0, 1, 0, 1, 'FCHANGEDATE', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, 'MR_TicketManagement_contract', 'MC_TicketManagement'),
('MPR_TicketManagement_contractAmount', 'contractAmount', 'contractAmount', 1, 0, 1, 0, 1, 'FCONTRACTAMOUNT', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_contractDate', 'contractDate', 'contractDate', 1, 0, 1, 0, 1, 'FCONTRACTDATE', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, 'MR_TicketManagement_customer', 'MC_TicketManagement'),
('MPR_TicketManagement_customerOid', 'customerOid', 'customerOid', 1, 0, 1, 0, 1, 'FCUSTOMEROID', 0, 0, 'MR_TicketManagement_customerOid', 'MC_TicketManagement'),
('MPR_TicketManagement_drawer', 'drawer', 'drawer', 1, 0, 1, 0, 1, 'FDRAWER', 0, 0, 'MR_TicketManagement_drawer', 'MC_TicketManagement'),
('MPR_TicketManagement_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_TicketManagement_gestor', 'MC_TicketManagement'),
('MPR_TicketManagement_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_invoiceAmount', 'invoiceAmount', 'invoiceAmount', 1, 0, 1, 0, 1, 'FINVOICEAMOUNT', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_invoiceNo', 'invoiceNo', 'invoiceNo', 1, 0, 1, 0, 1, 'FINVOICENO', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_officeTel', 'officeTel', 'officeTel', 1, 0, 1, 0, 1, 'FOFFICETEL', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_outstandingAmount', 'outstandingAmount', 'outstandingAmount', 1, 0, 1, 0, 1, 'FOUTSTANDINGAMOUNT', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_paymentMode', 'paymentMode', 'paymentMode', 1, 0, 1, 0, 1, 'FPAYMENTMODE', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_TicketManagement_project', 'MC_TicketManagement'),
('MPR_TicketManagement_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_TicketManagement_room', 'MC_TicketManagement'),
('MPR_TicketManagement_roomOid', 'roomOid', 'roomOid', 1, 0, 1, 0, 1, 'FROOMOID', 0, 0, 'MR_TicketManagement_roomOid', 'MC_TicketManagement'),
('MPR_TicketManagement_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_ticketManagementLine', 'ticketManagementLine', 'ticketManagementLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_TicketManagement_ticketManagementLine', 'MC_TicketManagement'),
('MPR_TicketManagement_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_TicketManagement'),
('MPR_TicketManagement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TicketManagement_creator', 'MC_TicketManagement'),
('MPR_TicketManagement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TicketManagement_company', 'MC_TicketManagement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BankBalanceInit', 'BankBalanceInit', 'BankBalanceInit', 'org.evlaren.financemanagement.dg_financemanagement', 'TBANKBALANCEINIT', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BankBalanceInit_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BankBalanceInit_bank', 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_BankBalanceInit_bankAccount', 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_BankBalanceInit_gestor', 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_initBalance', 'initBalance', 'initBalance', 1, 0, 1, 0, 1, 'FINITBALANCE', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BankBalanceInit_creator', 'MC_BankBalanceInit'),
('MPR_BankBalanceInit_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BankBalanceInit_company', 'MC_BankBalanceInit');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BankCurrAcctBookLine', 'BankCurrAcctBookLine', 'BankCurrAcctBookLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TBANKCURRACCTBOOKLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BankCurrAcctBookLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_acctCode', 'acctCode', 'acctCode', 1, 0, 1, 0, 1, 'FACCTCODE', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_acctName', 'acctName', 'acctName', 1, 0, 1, 0, 1, 'FACCTNAME', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_balanceMode', 'balanceMode', 'balanceMode', 1, 0, 1, 0, 1, 'FBALANCEMODE', 0, 0, 'MR_BankCurrAcctBookLine_balanceMode', 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BankCurrAcctBookLine_bank', 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_BankCurrAcctBookLine_bankAccount', 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_cashier', 'cashier', 'cashier', 1, 0, 1, 0, 1, 'FCASHIER', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_collectTotal', 'collectTotal', 'collectTotal', 1, 0, 1, 0, 1, 'FCOLLECTTOTAL', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTNAME', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTTYPE', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_endBalance', 'endBalance', 'endBalance', 1, 0, 1, 0, 1, 'FENDBALANCE', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_headAudit', 'headAudit', 'headAudit', 1, 0, 1, 0, 1, 'FHEADAUDIT', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_isPay', 'isPay', 'isPay', 1, 0, 1, 0, 1, 'FISPAY', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_modeNum', 'modeNum', 'modeNum', 1, 0, 1, 0, 1, 'FMODENUM', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_parentOid', 'parentOid', 'parentOid', 1, 0, 1, 0, 1, 'FPARENTOID', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_payTotal', 'payTotal', 'payTotal', 1, 0, 1, 0, 1, 'FPAYTOTAL', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_BankCurrAcctBookLine_project', 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BankCurrAcctBookLine_creator', 'MC_BankCurrAcctBookLine'),
('MPR_BankCurrAcctBookLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BankCurrAcctBookLine_company', 'MC_BankCurrAcctBookLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_BankCurrAcctBook', 'BankCurrAcctBook', 'BankCurrAcctBook', 'org.evlaren.financemanagement.dg_financemanagement', 'TBANKCURRACCTBOOK', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_BankCurrAcctBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_bank', 'bank', 'bank', 1, 0, 1, 0, 1, 'FBANK', 0, 0, 'MR_BankCurrAcctBook_bank', 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_BankCurrAcctBook_bankAccount', 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_collectTotal', 'collectTotal', 'collectTotal', 1, 0, 1, 0, 1, 'FCOLLECTTOTAL', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTNAME', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTTYPE', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_endBalance', 'endBalance', 'endBalance', 1, 0, 1, 0, 1, 'FENDBALANCE', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_happenDate', 'happenDate', 'happenDate', 1, 0, 1, 0, 1, 'FHAPPENDATE', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_initBalance', 'initBalance', 'initBalance', 1, 0, 1, 0, 1, 'FINITBALANCE', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_month', 'month', 'month', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_payTotal', 'payTotal', 'payTotal', 1, 0, 1, 0, 1, 'FPAYTOTAL', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_year', 'year', 'year', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_yearAndMonth', 'yearAndMonth', 'yearAndMonth', 1, 0, 1, 0, 1, 'FYEARANDMONTH', 0, 0, NULL, 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_BankCurrAcctBook_creator', 'MC_BankCurrAcctBook'),
('MPR_BankCurrAcctBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_BankCurrAcctBook_company', 'MC_BankCurrAcctBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceCollectMakeLine', 'FinanceCollectMakeLine', 'FinanceCollectMakeLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCECOLLECTMAKELINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceCollectMakeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_amountMoney', 'amountMoney', 'amountMoney', 1, 0, 1, 0, 1, 'FAMOUNTMONEY', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_bookOid', 'bookOid', 'bookOid', 1, 0, 1, 0, 1, 'FBOOKOID', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_FinanceCollectMakeLine_budgetItems', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_comment', 'comment', 'comment', 1, 0, 1, 0, 1, 'FCOMMENT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_financeHandle', 'financeHandle', 'financeHandle', 1, 0, 1, 0, 1, 'FFINANCEHANDLE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_havePayment', 'havePayment', 'havePayment', 1, 0, 1, 0, 1, 'FHAVEPAYMENT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_hourseId', 'hourseId', 'hourseId', 1, 0, 1, 0, 1, 'FHOURSEID', 0, 0, 'MR_FinanceCollectMakeLine_hourseId', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_isMake', 'isMake', 'isMake', 1, 0, 1, 0, 1, 'FISMAKE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_moneyDepartment', 'moneyDepartment', 'moneyDepartment', 1, 0, 1, 0, 1, 'FMONEYDEPARTMENT', 0, 0, 'MR_FinanceCollectMakeLine_moneyDepartment', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_FinanceCollectMakeLine_moneyName', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_nowBackMoney', 'nowBackMoney', 'nowBackMoney', 1, 0, 1, 0, 1, 'FNOWBACKMONEY', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_nowPayment', 'nowPayment', 'nowPayment', 1, 0, 1, 0, 1, 'FNOWPAYMENT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_nowPaymentRecord', 'nowPaymentRecord', 'nowPaymentRecord', 1, 0, 1, 0, 1, 'FNOWPAYMENTRECORD', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinanceCollectMakeLine_parent', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_shouldMakeDate', 'shouldMakeDate', 'shouldMakeDate', 1, 0, 1, 0, 1, 'FSHOULDMAKEDATE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_shouldPayMent', 'shouldPayMent', 'shouldPayMent', 1, 0, 1, 0, 1, 'FSHOULDPAYMENT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_srcBillCode', 'srcBillCode', 'srcBillCode', 1, 0, 1, 0, 1, 'FSRCBILLCODE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_srcBillOid', 'srcBillOid', 'srcBillOid', 1, 0, 1, 0, 1, 'FSRCBILLOID', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECTOID', 0, 0, 'MR_FinanceCollectMakeLine_subject', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_FinanceCollectMakeLine_subjectC', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_subjectP', 'subjectP', 'subjectP', 1, 0, 1, 0, 1, 'FSUBJECTP', 0, 0, 'MR_FinanceCollectMakeLine_subjectP', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_taxAmount', 'taxAmount', 'taxAmount', 1, 0, 1, 0, 1, 'FTAXAMOUNT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_taxRate', 'taxRate', 'taxRate', 1, 0, 1, 0, 1, 'FTAXRATE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_transferMoneyLine', 'transferMoneyLine', 'transferMoneyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinanceCollectMakeLine_transferMoneyLine', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_unPayment', 'unPayment', 'unPayment', 1, 0, 1, 0, 1, 'FUNPAYMENT', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_unbudgetLine', 'unbudgetLine', 'unbudgetLine', 1, 0, 1, 0, 1, 'FUNBUDGETLINE', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceCollectMakeLine_creator', 'MC_FinanceCollectMakeLine'),
('MPR_FinanceCollectMakeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceCollectMakeLine_company', 'MC_FinanceCollectMakeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinanceCollectMake', 'FinanceCollectMake', 'FinanceCollectMake', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCECOLLECTMAKE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinanceCollectMake_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinanceCollectMake_attachments', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_balanceMode', 'balanceMode', 'balanceMode', 1, 0, 1, 0, 1, 'FBALANCEMODE', 0, 0, 'MR_FinanceCollectMake_balanceMode', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_FinanceCollectMake_bankAccount', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_bankCard', 'bankCard', 'bankCard', 1, 0, 1, 0, 1, 'FBANKCARD', 0, 0, 'MR_FinanceCollectMake_bankCard', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_billingDate', 'billingDate', 'billingDate', 1, 0, 1, 0, 1, 'FBILLINGDATE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_clerk', 'clerk', 'clerk', 1, 0, 1, 0, 1, 'FCLERK', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_collectingBank', 'collectingBank', 'collectingBank', 1, 0, 1, 0, 1, 'FCOLLECTINGBANK', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_costCode', 'costCode', 'costCode', 1, 0, 1, 0, 1, 'FCOSTCODE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_counterFee', 'counterFee', 'counterFee', 1, 0, 1, 0, 1, 'FCOUNTERFEE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_credentials', 'credentials', 'credentials', 1, 0, 1, 0, 1, 'FCREDENTIALS', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_currentAccount', 'currentAccount', 'currentAccount', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTOID', 0, 0, 'MR_FinanceCollectMake_currentAccount', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTNAME', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTTYPE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_financeCollectMakeLine', 'financeCollectMakeLine', 'financeCollectMakeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinanceCollectMake_financeCollectMakeLine', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinanceCollectMake_gestor', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_inExpenseType', 'inExpenseType', 'inExpenseType', 1, 0, 1, 0, 1, 'FINEXPENSETYPE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_invented', 'invented', 'invented', 1, 0, 1, 0, 1, 'FINVENTED', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_modeNum', 'modeNum', 'modeNum', 1, 0, 1, 0, 1, 'FMODENUM', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_modified', 'modified', 'modified', 1, 0, 1, 0, 1, 'FMODIFIED', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_payee', 'payee', 'payee', 1, 0, 1, 0, 1, 'FPAYEE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_posBachine', 'posBachine', 'posBachine', 1, 0, 1, 0, 1, 'FPOSBACHINE', 0, 0, 'MR_FinanceCollectMake_posBachine', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinanceCollectMake_project', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_registration', 'registration', 'registration', 1, 0, 1, 0, 1, 'FREGISTRATION', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_sumAmount', 'sumAmount', 'sumAmount', 1, 0, 1, 0, 1, 'FSUMAMOUNT', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_turnAmount', 'turnAmount', 'turnAmount', 1, 0, 1, 0, 1, 'FTURNAMOUNT', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_unbudget', 'unbudget', 'unbudget', 1, 0, 1, 0, 1, 'FUNBUDGET', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinanceCollectMake_creator', 'MC_FinanceCollectMake'),
('MPR_FinanceCollectMake_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinanceCollectMake_company', 'MC_FinanceCollectMake');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancePayInvoiceLine', 'FinancePayInvoiceLine', 'FinancePayInvoiceLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCEPAYINVOICELINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayInvoiceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_billDate', 'billDate', 'billDate', 1, 0, 1, 0, 1, 'FBILLDATE', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_billVoucherId', 'billVoucherId', 'billVoucherId', 1, 0, 1, 0, 1, 'FBILLVOUCHERID', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_billVoucherManager', 'billVoucherManager', 'billVoucherManager', 1, 0, 1, 0, 1, 'FBILLVOUCHERMANAGER', 0, 0, 'MR_FinancePayInvoiceLine_billVoucherManager', 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_billVoucherOid', 'billVoucherOid', 'billVoucherOid', 1, 0, 1, 0, 1, 'FBILLVOUCHEROID', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_codeType', 'codeType', 'codeType', 1, 0, 1, 0, 1, 'FCODETYPE', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancePayInvoiceLine_creator', 'MC_FinancePayInvoiceLine'),
('MPR_FinancePayInvoiceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancePayInvoiceLine_company', 'MC_FinancePayInvoiceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancePayMakeCostAssignLine', 'FinancePayMakeCostAssignLine', 'FinancePayMakeCostAssignLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCEPAYMAKECOSTASSIGNLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayMakeCostAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_comeGoBookOid', 'comeGoBookOid', 'comeGoBookOid', 1, 0, 1, 0, 1, 'FCOMEGOBOOKOID', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_FinancePayMakeCostAssignLine_companySubject', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_costProject', 'costProject', 'costProject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_FinancePayMakeCostAssignLine_costProject', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_financePayMakeProductAssignLine', 'financePayMakeProductAssignLine', 'financePayMakeProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancePayMakeCostAssignLine_financePayMakeProductAssignLine', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_FinancePayMakeCostAssignLine_measureUnit', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_FinancePayMakeCostAssignLine_moneyName', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_payMakeLineOid', 'payMakeLineOid', 'payMakeLineOid', 1, 0, 1, 0, 1, 'FPAYMAKELINEOID', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_payMentDate', 'payMentDate', 'payMentDate', 1, 0, 1, 0, 1, 'FPAYMENTDATE', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinancePayMakeCostAssignLine_project', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_FinancePayMakeCostAssignLine_projectSubject', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_FinancePayMakeCostAssignLine_taxs', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancePayMakeCostAssignLine_creator', 'MC_FinancePayMakeCostAssignLine'),
('MPR_FinancePayMakeCostAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancePayMakeCostAssignLine_company', 'MC_FinancePayMakeCostAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancePayMakeLine', 'FinancePayMakeLine', 'FinancePayMakeLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCEPAYMAKELINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayMakeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_amountMoney', 'amountMoney', 'amountMoney', 1, 0, 1, 0, 1, 'FAMOUNTMONEY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_apportionType', 'apportionType', 'apportionType', 1, 0, 1, 0, 1, 'FAPPORTIONTYPE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_autoCreate', 'autoCreate', 'autoCreate', 1, 0, 1, 0, 1, 'FAUTOCREATE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_bookOid', 'bookOid', 'bookOid', 1, 0, 1, 0, 1, 'FBOOKOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_FinancePayMakeLine_budgetItems', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_comment', 'comment', 'comment', 1, 0, 1, 0, 1, 'FCOMMENT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_FinancePayMakeLine_companySubject', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_contract', 'contract', 'contract', 1, 0, 1, 0, 1, 'FCONTRACT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_contractID', 'contractID', 'contractID', 1, 0, 1, 0, 1, 'FCONTRACTID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_contractOid', 'contractOid', 'contractOid', 1, 0, 1, 0, 1, 'FCONTRACTOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_FinancePayMakeLine_costproject', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_financeHandle', 'financeHandle', 'financeHandle', 1, 0, 1, 0, 1, 'FFINANCEHANDLE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_havePaySum', 'havePaySum', 'havePaySum', 1, 0, 1, 0, 1, 'FHAVEPAYSUM', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_hourseId', 'hourseId', 'hourseId', 1, 0, 1, 0, 1, 'FHOURSEID', 0, 0, 'MR_FinancePayMakeLine_hourseId', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_isPay', 'isPay', 'isPay', 1, 0, 1, 0, 1, 'FISPAY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_FinancePayMakeLine_measureUnit', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_moneyDepartment', 'moneyDepartment', 'moneyDepartment', 1, 0, 1, 0, 1, 'FMONEYDEPARTMENT', 0, 0, 'MR_FinancePayMakeLine_moneyDepartment', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_FinancePayMakeLine_moneyName', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_nowPayment', 'nowPayment', 'nowPayment', 1, 0, 1, 0, 1, 'FNOWPAYMENT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_nowPaymentRecord', 'nowPaymentRecord', 'nowPaymentRecord', 1, 0, 1, 0, 1, 'FNOWPAYMENTRECORD', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancePayMakeLine_parent', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_FinancePayMakeLine_projectSubject', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_shouldPayDate', 'shouldPayDate', 'shouldPayDate', 1, 0, 1, 0, 1, 'FSHOULDPAYDATE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_shouldPaySum', 'shouldPaySum', 'shouldPaySum', 1, 0, 1, 0, 1, 'FSHOULDPAYSUM', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_srcBillCode', 'srcBillCode', 'srcBillCode', 1, 0, 1, 0, 1, 'FSRCBILLCODE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_srcBillMclasscode', 'srcBillMclasscode', 'srcBillMclasscode', 1, 0, 1, 0, 1, 'FSRCBILLMCLASSCODE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_srcBillOid', 'srcBillOid', 'srcBillOid', 1, 0, 1, 0, 1, 'FSRCBILLOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECTOID', 0, 0, 'MR_FinancePayMakeLine_subject', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_FinancePayMakeLine_subjectC', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_FinancePayMakeLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayMakeLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_subjectP', 'subjectP', 'subjectP', 1, 0, 1, 0, 1, 'FSUBJECTP', 0, 0, 'MR_FinancePayMakeLine_subjectP', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_FinancePayMakeLine_taxs', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unPayment', 'unPayment', 'unPayment', 1, 0, 1, 0, 1, 'FUNPAYMENT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unStandAmount', 'unStandAmount', 'unStandAmount', 1, 0, 1, 0, 1, 'FUNSTANDAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unbudgetLine', 'unbudgetLine', 'unbudgetLine', 1, 0, 1, 0, 1, 'FUNBUDGETLINE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancePayMakeLine_creator', 'MC_FinancePayMakeLine'),
('MPR_FinancePayMakeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancePayMakeLine_company', 'MC_FinancePayMakeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancePayMakeProductAssignLine', 'FinancePayMakeProductAssignLine', 'FinancePayMakeProductAssignLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCEPAYMAKEPRODUCTASSIGNLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayMakeProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_FinancePayMakeProductAssignLine_parent', 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_FinancePayMakeProductAssignLine_product', 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_FinancePayMakeProductAssignLine_productStruct', 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancePayMakeProductAssignLine_creator', 'MC_FinancePayMakeProductAssignLine'),
('MPR_FinancePayMakeProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancePayMakeProductAssignLine_company', 'MC_FinancePayMakeProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FinancePayMake', 'FinancePayMake', 'FinancePayMake', 'org.evlaren.financemanagement.dg_financemanagement', 'TFINANCEPAYMAKE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FinancePayMake_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancePayMake_attachments', 'MC_FinancePayMake'),
('MPR_FinancePayMake_balanceMode', 'balanceMode', 'balanceMode', 1, 0, 1, 0, 1, 'FBALANCEMODE', 0, 0, 'MR_FinancePayMake_balanceMode', 'MC_FinancePayMake'),
('MPR_FinancePayMake_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_FinancePayMake_bankAccount', 'MC_FinancePayMake'),
('MPR_FinancePayMake_certificateVoucher', 'certificateVoucher', 'certificateVoucher', 1, 0, 1, 0, 1, 'FCERTIFICATEVOUCHER', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_credentials', 'credentials', 'credentials', 1, 0, 1, 0, 1, 'FCREDENTIALS', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_currentAccount', 'currentAccount', 'currentAccount', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTOID', 0, 0, 'MR_FinancePayMake_currentAccount', 'MC_FinancePayMake'),
('MPR_FinancePayMake_currentAccountName', 'currentAccountName', 'currentAccountName', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTNAME', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTTYPE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'FENTITYMETAVALUE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'FENTITYOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_financePayMakeLine', 'financePayMakeLine', 'financePayMakeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_FinancePayMake_financePayMakeLine', 'MC_FinancePayMake'),
('MPR_FinancePayMake_generateCode', 'generateCode', 'generateCode', 1, 0, 1, 0, 1, 'FGENERATECODE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FinancePayMake_gestor', 'MC_FinancePayMake'),
('MPR_FinancePayMake_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 0, 1, 0, 1, 'FINEXPENSETYEP', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_invented', 'invented', 'invented', 1, 0, 1, 0, 1, 'FINVENTED', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_mactivityOid', 'mactivityOid', 'mactivityOid', 1, 0, 1, 0, 1, 'FMACTIVITYOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_mclassNameOid', 'mclassNameOid', 'mclassNameOid', 1, 0, 1, 0, 1, 'FMCLASSNAMEOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_modeNum', 'modeNum', 'modeNum', 1, 0, 1, 0, 1, 'FMODENUM', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_modified', 'modified', 'modified', 1, 0, 1, 0, 1, 'FMODIFIED', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_noCreateCert', 'noCreateCert', 'noCreateCert', 1, 0, 1, 0, 1, 'FNOCREATECERT', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 0, 1, 0, 1, 'FNOINVOUCHER', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_FinancePayMake_project', 'MC_FinancePayMake'),
('MPR_FinancePayMake_registration', 'registration', 'registration', 1, 0, 1, 0, 1, 'FREGISTRATION', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_shareAmount', 'shareAmount', 'shareAmount', 1, 0, 1, 0, 1, 'FSHAREAMOUNT', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_sumAmount', 'sumAmount', 'sumAmount', 1, 0, 1, 0, 1, 'FSUMAMOUNT', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FinancePayMake'),
('MPR_FinancePayMake_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FinancePayMake_creator', 'MC_FinancePayMake'),
('MPR_FinancePayMake_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FinancePayMake_company', 'MC_FinancePayMake');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_FundDispatch', 'FundDispatch', 'FundDispatch', 'org.evlaren.financemanagement.dg_financemanagement', 'TFUNDDISPATCH', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_FundDispatch_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_dispatchAmount', 'dispatchAmount', 'dispatchAmount', 1, 0, 1, 0, 1, 'FDISPATCHAMOUNT', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_dispatcher', 'dispatcher', 'dispatcher', 1, 0, 1, 0, 1, 'FDISPATCHER', 0, 0, 'MR_FundDispatch_dispatcher', 'MC_FundDispatch'),
('MPR_FundDispatch_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_FundDispatch_gestor', 'MC_FundDispatch'),
('MPR_FundDispatch_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_inAccount', 'inAccount', 'inAccount', 1, 0, 1, 0, 1, 'FINACCOUNT', 0, 0, 'MR_FundDispatch_inAccount', 'MC_FundDispatch'),
('MPR_FundDispatch_inAmount', 'inAmount', 'inAmount', 1, 0, 1, 0, 1, 'FINAMOUNT', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_inCompany', 'inCompany', 'inCompany', 1, 0, 1, 0, 1, 'FINCOMPANY', 0, 0, 'MR_FundDispatch_inCompany', 'MC_FundDispatch'),
('MPR_FundDispatch_inSubject', 'inSubject', 'inSubject', 1, 0, 1, 0, 1, 'FINSUBJECT', 0, 0, 'MR_FundDispatch_inSubject', 'MC_FundDispatch'),
('MPR_FundDispatch_inUnit', 'inUnit', 'inUnit', 1, 0, 1, 0, 1, 'FINUNIT', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_outAccount', 'outAccount', 'outAccount', 1, 0, 1, 0, 1, 'FOUTACCOUNT', 0, 0, 'MR_FundDispatch_outAccount', 'MC_FundDispatch'),
('MPR_FundDispatch_outAmount', 'outAmount', 'outAmount', 1, 0, 1, 0, 1, 'FOUTAMOUNT', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_outCompany', 'outCompany', 'outCompany', 1, 0, 1, 0, 1, 'FOUTCOMPANY', 0, 0, 'MR_FundDispatch_outCompany', 'MC_FundDispatch'),
('MPR_FundDispatch_outSubject', 'outSubject', 'outSubject', 1, 0, 1, 0, 1, 'FOUTSUBJECT', 0, 0, 'MR_FundDispatch_outSubject', 'MC_FundDispatch'),
('MPR_FundDispatch_outUnit', 'outUnit', 'outUnit', 1, 0, 1, 0, 1, 'FOUTUNIT', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_FundDispatch'),
('MPR_FundDispatch_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_FundDispatch_creator', 'MC_FundDispatch'),
('MPR_FundDispatch_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_FundDispatch_company', 'MC_FundDispatch');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ServiceComeGoBook', 'ServiceComeGoBook', 'ServiceComeGoBook', 'org.evlaren.financemanagement.dg_financemanagement', 'TSERVICECOMEGOBOOK', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ServiceComeGoBook_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_actualDate', 'actualDate', 'actualDate', 1, 0, 1, 0, 1, 'FACTUALDATE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_balance', 'balance', 'balance', 1, 0, 1, 0, 1, 'FBALANCE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_balanceMode', 'balanceMode', 'balanceMode', 1, 0, 1, 0, 1, 'FBALANCEMODE', 0, 0, 'MR_ServiceComeGoBook_balanceMode', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_ServiceComeGoBook_bankAccount', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_creditNote', 'creditNote', 'creditNote', 1, 0, 1, 0, 1, 'FCREDITNOTE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_currentAccount', 'currentAccount', 'currentAccount', 1, 0, 1, 0, 1, 'ENTITYOID', 0, 0, 'MR_ServiceComeGoBook_currentAccount', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_currentAccountType', 'currentAccountType', 'currentAccountType', 1, 0, 1, 0, 1, 'FCURRENTACCOUNTTYPE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_customer', 'customer', 'customer', 1, 0, 1, 0, 1, 'FCUSTOMER', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_entityMetaValue', 'entityMetaValue', 'entityMetaValue', 1, 0, 1, 0, 1, 'ENTITYMETAVALUE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_entityOId', 'entityOId', 'entityOId', 1, 0, 1, 0, 1, 'ENTITYOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_financeHandle', 'financeHandle', 'financeHandle', 1, 0, 1, 0, 1, 'FFINANCEHANDLE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_financeLocking', 'financeLocking', 'financeLocking', 1, 0, 1, 0, 1, 'FFINANCELOCKING', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_haveMakeSum', 'haveMakeSum', 'haveMakeSum', 1, 0, 1, 0, 1, 'FHAVEMAKESUM', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_havePaySum', 'havePaySum', 'havePaySum', 1, 0, 1, 0, 1, 'FHAVEPAYSUM', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_havePayment', 'havePayment', 'havePayment', 1, 0, 1, 0, 1, 'FHAVEPAYMENT', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_inExpenseProperty', 'inExpenseProperty', 'inExpenseProperty', 1, 0, 1, 0, 1, 'FINEXPENSEPROPERTY', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_inExpenseTyep', 'inExpenseTyep', 'inExpenseTyep', 1, 0, 1, 0, 1, 'FINEXPENSETYEP', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_inExpenseTypeName', 'inExpenseTypeName', 'inExpenseTypeName', 1, 0, 1, 0, 1, 'FINEXPENSETYPENAME', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_mclassLineOid', 'mclassLineOid', 'mclassLineOid', 1, 0, 1, 0, 1, 'FMCLASSLINEOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_mclassNameOid', 'mclassNameOid', 'mclassNameOid', 1, 0, 1, 0, 1, 'FMCLASSNAMEOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_mclassOid', 'mclassOid', 'mclassOid', 1, 0, 1, 0, 1, 'FMCLASSOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_moneyDepartment', 'moneyDepartment', 'moneyDepartment', 1, 0, 1, 0, 1, 'FMONEYDEPARTMENT', 0, 0, 'MR_ServiceComeGoBook_moneyDepartment', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_ServiceComeGoBook_moneyName', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ServiceComeGoBook_project', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_room', 'room', 'room', 1, 0, 1, 0, 1, 'FROOM', 0, 0, 'MR_ServiceComeGoBook_room', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_shouldMakeSum', 'shouldMakeSum', 'shouldMakeSum', 1, 0, 1, 0, 1, 'FSHOULDMAKESUM', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_shouldPayMent', 'shouldPayMent', 'shouldPayMent', 1, 0, 1, 0, 1, 'FSHOULDPAYMENT', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_shouldPayMentDate', 'shouldPayMentDate', 'shouldPayMentDate', 1, 0, 1, 0, 1, 'FSHOULDPAYMENTDATE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_shouldPaySum', 'shouldPaySum', 'shouldPaySum', 1, 0, 1, 0, 1, 'FSHOULDPAYSUM', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECTOID', 0, 0, 'MR_ServiceComeGoBook_subject', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'SUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'SUBJECTENTITYOID', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_unMakeAmount', 'unMakeAmount', 'unMakeAmount', 1, 0, 1, 0, 1, 'FUNMAKEAMOUNT', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_unPayAmount', 'unPayAmount', 'unPayAmount', 1, 0, 1, 0, 1, 'FUNPAYAMOUNT', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_unbudget', 'unbudget', 'unbudget', 1, 0, 1, 0, 1, 'FUNBUDGET', 0, 0, NULL, 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ServiceComeGoBook_creator', 'MC_ServiceComeGoBook'),
('MPR_ServiceComeGoBook_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ServiceComeGoBook_company', 'MC_ServiceComeGoBook');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffApplyInvoiceLine', 'StaffApplyInvoiceLine', 'StaffApplyInvoiceLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFAPPLYINVOICELINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApplyInvoiceLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_billDate', 'billDate', 'billDate', 1, 0, 1, 0, 1, 'FBILLDATE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_billType', 'billType', 'billType', 1, 0, 1, 0, 1, 'FBILLTYPE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_billVoucherId', 'billVoucherId', 'billVoucherId', 1, 0, 1, 0, 1, 'FBILLVOUCHERID', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_billVoucherManager', 'billVoucherManager', 'billVoucherManager', 1, 0, 1, 0, 1, 'FBILLVOUCHERMANAGER', 0, 0, 'MR_StaffApplyInvoiceLine_billVoucherManager', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_billVoucherOid', 'billVoucherOid', 'billVoucherOid', 1, 0, 1, 0, 1, 'FBILLVOUCHEROID', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_codeType', 'codeType', 'codeType', 1, 0, 1, 0, 1, 'FCODETYPE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_StaffApplyInvoiceLine_companySubject', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_model', 'model', 'model', 1, 0, 1, 0, 1, 'FMODEL', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffApplyInvoiceLine_parent', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_partA', 'partA', 'partA', 1, 0, 1, 0, 1, 'FPARTA', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_price', 'price', 'price', 1, 0, 1, 0, 1, 'FPRICE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_StaffApplyInvoiceLine_projectSubject', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_serviceName', 'serviceName', 'serviceName', 1, 0, 1, 0, 1, 'FSERVICENAME', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_tax', 'tax', 'tax', 1, 0, 1, 0, 1, 'FTAX', 0, 0, 'MR_StaffApplyInvoiceLine_tax', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_taxRate', 'taxRate', 'taxRate', 1, 0, 1, 0, 1, 'FTAXRATE', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_unit', 'unit', 'unit', 1, 0, 1, 0, 1, 'FUNIT', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffApplyInvoiceLine_creator', 'MC_StaffApplyInvoiceLine'),
('MPR_StaffApplyInvoiceLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffApplyInvoiceLine_company', 'MC_StaffApplyInvoiceLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffApplyLine', 'StaffApplyLine', 'StaffApplyLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFAPPLYLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApplyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_amount', 'amount', 'amount', 1, 0, 1, 0, 1, 'FAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_applyAmount', 'applyAmount', 'applyAmount', 1, 0, 1, 0, 1, 'FAPPLYAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_assignType', 'assignType', 'assignType', 1, 0, 1, 0, 1, 'FASSIGNTYPE', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_StaffApplyLine_bankAccount', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_budgetItems', 'budgetItems', 'budgetItems', 1, 0, 1, 0, 1, 'FBUDGETITEMS', 0, 0, 'MR_StaffApplyLine_budgetItems', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_budgetMoney', 'budgetMoney', 'budgetMoney', 1, 0, 1, 0, 1, 'FBUDGETMONEY', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_budgetMonth', 'budgetMonth', 'budgetMonth', 1, 0, 1, 0, 1, 'FBUDGETMONTH', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_budgetPlanMCLineOid', 'budgetPlanMCLineOid', 'budgetPlanMCLineOid', 1, 0, 1, 0, 1, 'FBUDGETPLANMCLINEOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_companySubject', 'companySubject', 'companySubject', 1, 0, 1, 0, 1, 'FCOMPANYSUBJECT', 0, 0, 'MR_StaffApplyLine_companySubject', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_contractPLanoid', 'contractPLanoid', 'contractPLanoid', 1, 0, 1, 0, 1, 'FCONTRACTPLANOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_contractYearFinancingLineOid', 'contractYearFinancingLineOid', 'contractYearFinancingLineOid', 1, 0, 1, 0, 1, 'FCONTRACTYEARFINANCINGLINEOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_costAmount', 'costAmount', 'costAmount', 1, 0, 1, 0, 1, 'FCOSTAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_costAssignAmount', 'costAssignAmount', 'costAssignAmount', 1, 0, 1, 0, 1, 'FCOSTASSIGNAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_costSurplus', 'costSurplus', 'costSurplus', 1, 0, 1, 0, 1, 'FCOSTSURPLUS', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_costproject', 'costproject', 'costproject', 1, 0, 1, 0, 1, 'FCOSTPROJECT', 0, 0, 'MR_StaffApplyLine_costproject', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_estamiteRest', 'estamiteRest', 'estamiteRest', 1, 0, 1, 0, 1, 'FESTAMITEREST', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_explain', 'explain', 'explain', 1, 0, 1, 0, 1, 'FEXPLAIN', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_findDate', 'findDate', 'findDate', 1, 0, 1, 0, 1, 'FFINDDATE', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_incomeRates', 'incomeRates', 'incomeRates', 1, 0, 1, 0, 1, 'FINCOMERATES', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_measureUnit', 'measureUnit', 'measureUnit', 1, 0, 1, 0, 1, 'FMEASUREUNIT', 0, 0, 'MR_StaffApplyLine_measureUnit', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_StaffApplyLine_moneyName', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffApplyLine_parent', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_planAmount', 'planAmount', 'planAmount', 1, 0, 1, 0, 1, 'FPLANAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_planSurplus', 'planSurplus', 'planSurplus', 1, 0, 1, 0, 1, 'FPLANSURPLUS', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_projectSubject', 'projectSubject', 'projectSubject', 1, 0, 1, 0, 1, 'FPROJECTSUBJECT', 0, 0, 'MR_StaffApplyLine_projectSubject', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_purchaseLineOid', 'purchaseLineOid', 'purchaseLineOid', 1, 0, 1, 0, 1, 'FPURCHASELINEOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_staffApplyProductAssignLine', 'staffApplyProductAssignLine', 'staffApplyProductAssignLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffApplyLine_staffApplyProductAssignLine', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECTOID', 0, 0, 'MR_StaffApplyLine_subject', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectC', 'subjectC', 'subjectC', 1, 0, 1, 0, 1, 'FSUBJECTC', 0, 0, 'MR_StaffApplyLine_subjectC', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_subjectP', 'subjectP', 'subjectP', 1, 0, 1, 0, 1, 'FSUBJECTP', 0, 0, 'MR_StaffApplyLine_subjectP', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_StaffApplyLine_taxs', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_unAssignMoney', 'unAssignMoney', 'unAssignMoney', 1, 0, 1, 0, 1, 'FUNASSIGNMONEY', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_unPlanAmount', 'unPlanAmount', 'unPlanAmount', 1, 0, 1, 0, 1, 'FUNPLANAMOUNT', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_StaffApplyLine');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApplyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffApplyLine_creator', 'MC_StaffApplyLine'),
('MPR_StaffApplyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffApplyLine_company', 'MC_StaffApplyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffApplyProductAssignLine', 'StaffApplyProductAssignLine', 'StaffApplyProductAssignLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFAPPLYPRODUCTASSIGNLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApplyProductAssignLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_area', 'area', 'area', 1, 0, 1, 0, 1, 'FAREA', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_money', 'money', 'money', 1, 0, 1, 0, 1, 'FMONEY', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_number', 'number', 'number', 1, 0, 1, 0, 1, 'FNUMBER', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffApplyProductAssignLine_parent', 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_product', 'product', 'product', 1, 0, 1, 0, 1, 'FPRODUCT', 0, 0, 'MR_StaffApplyProductAssignLine_product', 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_productStruct', 'productStruct', 'productStruct', 1, 0, 1, 0, 1, 'FPRODUCTSTRUCT', 0, 0, 'MR_StaffApplyProductAssignLine_productStruct', 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_unitPrice', 'unitPrice', 'unitPrice', 1, 0, 1, 0, 1, 'FUNITPRICE', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffApplyProductAssignLine_creator', 'MC_StaffApplyProductAssignLine'),
('MPR_StaffApplyProductAssignLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffApplyProductAssignLine_company', 'MC_StaffApplyProductAssignLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffApply', 'StaffApply', 'StaffApply', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFAPPLY', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApply_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_actualVerificateDate', 'actualVerificateDate', 'actualVerificateDate', 1, 0, 1, 0, 1, 'FACTUALVERIFICATEDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_allApplyAmount', 'allApplyAmount', 'allApplyAmount', 1, 0, 1, 0, 1, 'FALLAPPLYAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_alreadyUnAmount', 'alreadyUnAmount', 'alreadyUnAmount', 1, 0, 1, 0, 1, 'FALREADYUNAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_applier', 'applier', 'applier', 1, 0, 1, 0, 1, 'FAPPLIER', 0, 0, 'MR_StaffApply_applier', 'MC_StaffApply'),
('MPR_StaffApply_applyDate', 'applyDate', 'applyDate', 1, 0, 1, 0, 1, 'FAPPLYDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_applyDepartment', 'applyDepartment', 'applyDepartment', 1, 0, 1, 0, 1, 'FAPPLYDEPARTMENT', 0, 0, 'MR_StaffApply_applyDepartment', 'MC_StaffApply'),
('MPR_StaffApply_applyMoney', 'applyMoney', 'applyMoney', 1, 0, 1, 0, 1, 'FAPPLYMONEY', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_applySumAmount', 'applySumAmount', 'applySumAmount', 1, 0, 1, 0, 1, 'FAPPLYSUMAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_applyUnit', 'applyUnit', 'applyUnit', 1, 0, 1, 0, 1, 'FAPPLYUNIT', 0, 0, 'MR_StaffApply_applyUnit', 'MC_StaffApply'),
('MPR_StaffApply_assignMoney', 'assignMoney', 'assignMoney', 1, 0, 1, 0, 1, 'FASSIGNMONEY', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_atAdvance', 'atAdvance', 'atAdvance', 1, 0, 1, 0, 1, 'FATADVANCE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffApply_attachments', 'MC_StaffApply'),
('MPR_StaffApply_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_bearDepartment', 'bearDepartment', 'bearDepartment', 1, 0, 1, 0, 1, 'FBEARDEPARTMENT', 0, 0, 'MR_StaffApply_bearDepartment', 'MC_StaffApply'),
('MPR_StaffApply_budgetPlanMCLine', 'budgetPlanMCLine', 'budgetPlanMCLine', 1, 0, 1, 0, 1, 'FBUDGETPLANMCLINE', 0, 0, 'MR_StaffApply_budgetPlanMCLine', 'MC_StaffApply'),
('MPR_StaffApply_budgetRegister', 'budgetRegister', 'budgetRegister', 1, 0, 1, 0, 1, 'FBUDGETREGISTER', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_carryOut', 'carryOut', 'carryOut', 1, 0, 1, 0, 1, 'FCARRYOUT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_chae', 'chae', 'chae', 1, 0, 1, 0, 1, 'FCHAE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_costCode', 'costCode', 'costCode', 1, 0, 1, 0, 1, 'FCOSTCODE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_credentialsCode', 'credentialsCode', 'credentialsCode', 1, 0, 1, 0, 1, 'FCREDENTIALSCODE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_departureDate', 'departureDate', 'departureDate', 1, 0, 1, 0, 1, 'FDEPARTUREDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_expenseType', 'expenseType', 'expenseType', 1, 0, 1, 0, 1, 'FEXPENSETYPE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffApply_gestor', 'MC_StaffApply'),
('MPR_StaffApply_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_haveApplyAmount', 'haveApplyAmount', 'haveApplyAmount', 1, 0, 1, 0, 1, 'FHAVEAPPLYAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_inputTax', 'inputTax', 'inputTax', 1, 0, 1, 0, 1, 'FINPUTTAX', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_noInVoucher', 'noInVoucher', 'noInVoucher', 1, 0, 1, 0, 1, 'FNOINVOUCHER', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_noTaxAmount', 'noTaxAmount', 'noTaxAmount', 1, 0, 1, 0, 1, 'FNOTAXAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_oldCarryOut', 'oldCarryOut', 'oldCarryOut', 1, 0, 1, 0, 1, 'FOLDCARRYOUT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_ownBill', 'ownBill', 'ownBill', 1, 0, 1, 0, 1, 'FOWNBILL', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_planVerificateDate', 'planVerificateDate', 'planVerificateDate', 1, 0, 1, 0, 1, 'FPLANVERIFICATEDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StaffApply_project', 'MC_StaffApply'),
('MPR_StaffApply_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_StaffApply_providerDirectory', 'MC_StaffApply'),
('MPR_StaffApply_purchaseAsk', 'purchaseAsk', 'purchaseAsk', 1, 0, 1, 0, 1, 'FPURCHASEASK', 0, 0, 'MR_StaffApply_purchaseAsk', 'MC_StaffApply'),
('MPR_StaffApply_relative', 'relative', 'relative', 1, 0, 1, 0, 1, 'FRELATIVEOID', 0, 0, 'MR_StaffApply_relative', 'MC_StaffApply'),
('MPR_StaffApply_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_returnDate', 'returnDate', 'returnDate', 1, 0, 1, 0, 1, 'FRETURNDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_staffApplyInvoiceLine', 'staffApplyInvoiceLine', 'staffApplyInvoiceLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffApply_staffApplyInvoiceLine', 'MC_StaffApply'),
('MPR_StaffApply_staffApplyLine', 'staffApplyLine', 'staffApplyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffApply_staffApplyLine', 'MC_StaffApply');
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffApply_staffSupplyOrder', 'staffSupplyOrder', 'staffSupplyOrder', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffApply_staffSupplyOrder', 'MC_StaffApply'),
('MPR_StaffApply_sumAlreadyAmount', 'sumAlreadyAmount', 'sumAlreadyAmount', 1, 0, 1, 0, 1, 'FSUMALREADYAMOUNT', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_supplier', 'supplier', 'supplier', 1, 0, 1, 0, 1, 'FSUPPLIER', 0, 0, 'MR_StaffApply_supplier', 'MC_StaffApply'),
('MPR_StaffApply_taxs', 'taxs', 'taxs', 1, 0, 1, 0, 1, 'FTAXS', 0, 0, 'MR_StaffApply_taxs', 'MC_StaffApply'),
('MPR_StaffApply_titleName', 'titleName', 'titleName', 1, 0, 1, 0, 1, 'FTITLENAME', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_travelBur', 'travelBur', 'travelBur', 1, 0, 1, 0, 1, 'FTRAVELBUR', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_travelDays', 'travelDays', 'travelDays', 1, 0, 1, 0, 1, 'FTRAVELDAYS', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_travelLocation', 'travelLocation', 'travelLocation', 1, 0, 1, 0, 1, 'FTRAVELLOCATION', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_travelReson', 'travelReson', 'travelReson', 1, 0, 1, 0, 1, 'FTRAVELRESON', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_unVerification', 'unVerification', 'unVerification', 1, 0, 1, 0, 1, 'FUNVERIFICATION', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_unbudgetApply', 'unbudgetApply', 'unbudgetApply', 1, 0, 1, 0, 1, 'FUNBUDGETAPPLY', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_validTime', 'validTime', 'validTime', 1, 0, 1, 0, 1, 'FVALIDTIME', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_verificateRemark', 'verificateRemark', 'verificateRemark', 1, 0, 1, 0, 1, 'FVERIFICATEREMARK', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_verificationBorrow', 'verificationBorrow', 'verificationBorrow', 1, 0, 1, 0, 1, 'FVERIFICATIONBORROW', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffApply'),
('MPR_StaffApply_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffApply_creator', 'MC_StaffApply'),
('MPR_StaffApply_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffApply_company', 'MC_StaffApply');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffBorrowSubjectLine', 'StaffBorrowSubjectLine', 'StaffBorrowSubjectLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFBORROWSUBJECTLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffBorrowSubjectLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, 'MR_StaffBorrowSubjectLine_bankAccount', 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_parentVO', 'parentVO', 'parentVO', 1, 0, 1, 0, 1, 'FPARENTVO', 0, 0, 'MR_StaffBorrowSubjectLine_parentVO', 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffBorrowSubjectLine_creator', 'MC_StaffBorrowSubjectLine'),
('MPR_StaffBorrowSubjectLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffBorrowSubjectLine_company', 'MC_StaffBorrowSubjectLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffBorrow', 'StaffBorrow', 'StaffBorrow', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFBORROW', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffBorrow_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_StaffBorrow_attachments', 'MC_StaffBorrow'),
('MPR_StaffBorrow_bankAccount', 'bankAccount', 'bankAccount', 1, 0, 1, 0, 1, 'FBANKACCOUNT', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_bankName', 'bankName', 'bankName', 1, 0, 1, 0, 1, 'FBANKNAME', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_bearDepartment', 'bearDepartment', 'bearDepartment', 1, 0, 1, 0, 1, 'FBEARDEPARTMENT', 0, 0, 'MR_StaffBorrow_bearDepartment', 'MC_StaffBorrow'),
('MPR_StaffBorrow_borrowAmount', 'borrowAmount', 'borrowAmount', 1, 0, 1, 0, 1, 'FBORROWAMOUNT', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_borrowUnit', 'borrowUnit', 'borrowUnit', 1, 0, 1, 0, 1, 'FBORROWUNIT', 0, 0, 'MR_StaffBorrow_borrowUnit', 'MC_StaffBorrow'),
('MPR_StaffBorrow_borrowUse', 'borrowUse', 'borrowUse', 1, 0, 1, 0, 1, 'FBORROWUSE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_borrower', 'borrower', 'borrower', 1, 0, 1, 0, 1, 'FBORROWER', 0, 0, 'MR_StaffBorrow_borrower', 'MC_StaffBorrow'),
('MPR_StaffBorrow_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_StaffBorrow_gestor', 'MC_StaffBorrow'),
('MPR_StaffBorrow_handleDate', 'handleDate', 'handleDate', 1, 0, 1, 0, 1, 'FHANDLEDATE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_haveBorrowAmount', 'haveBorrowAmount', 'haveBorrowAmount', 1, 0, 1, 0, 1, 'FHAVEBORROWAMOUNT', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_StaffBorrow_moneyName', 'MC_StaffBorrow'),
('MPR_StaffBorrow_paymentBank', 'paymentBank', 'paymentBank', 1, 0, 1, 0, 1, 'FPAYMENTBANK', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_predictRepayDate', 'predictRepayDate', 'predictRepayDate', 1, 0, 1, 0, 1, 'FPREDICTREPAYDATE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_StaffBorrow_project', 'MC_StaffBorrow'),
('MPR_StaffBorrow_providerDirectory', 'providerDirectory', 'providerDirectory', 1, 0, 1, 0, 1, 'FPROVIDERDIRECTORY', 0, 0, 'MR_StaffBorrow_providerDirectory', 'MC_StaffBorrow'),
('MPR_StaffBorrow_psubject', 'psubject', 'psubject', 1, 0, 1, 0, 1, 'FPSUBJECT', 0, 0, 'MR_StaffBorrow_psubject', 'MC_StaffBorrow'),
('MPR_StaffBorrow_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_repaymentAmount', 'repaymentAmount', 'repaymentAmount', 1, 0, 1, 0, 1, 'FREPAYMENTAMOUNT', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_staffBorrowType', 'staffBorrowType', 'staffBorrowType', 1, 0, 1, 0, 1, 'FSTAFFBORROWTYPE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_subject', 'subject', 'subject', 1, 0, 1, 0, 1, 'FSUBJECT', 0, 0, 'MR_StaffBorrow_subject', 'MC_StaffBorrow'),
('MPR_StaffBorrow_subjectEntityMetaValue', 'subjectEntityMetaValue', 'subjectEntityMetaValue', 1, 0, 1, 0, 1, 'FSUBJECTENTITYMETAVALUE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_subjectEntityOId', 'subjectEntityOId', 'subjectEntityOId', 1, 0, 1, 0, 1, 'FSUBJECTENTITYOID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_whetherProject', 'whetherProject', 'whetherProject', 1, 0, 1, 0, 1, 'FWHETHERPROJECT', 0, 0, NULL, 'MC_StaffBorrow'),
('MPR_StaffBorrow_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffBorrow_creator', 'MC_StaffBorrow'),
('MPR_StaffBorrow_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffBorrow_company', 'MC_StaffBorrow');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_StaffSupplyOrder', 'StaffSupplyOrder', 'StaffSupplyOrder', 'org.evlaren.financemanagement.dg_financemanagement', 'TSTAFFSUPPLYORDER', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_StaffSupplyOrder_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_alreadyAmount', 'alreadyAmount', 'alreadyAmount', 1, 0, 1, 0, 1, 'FALREADYAMOUNT', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_applyPrice', 'applyPrice', 'applyPrice', 1, 0, 1, 0, 1, 'FAPPLYPRICE', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_checkPrice', 'checkPrice', 'checkPrice', 1, 0, 1, 0, 1, 'FCHECKPRICE', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_constructionName', 'constructionName', 'constructionName', 1, 0, 1, 0, 1, 'FCONSTRUCTIONNAME', 0, 0, 'MR_StaffSupplyOrder_constructionName', 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_orderDate', 'orderDate', 'orderDate', 1, 0, 1, 0, 1, 'FORDERDATE', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_orderPrice', 'orderPrice', 'orderPrice', 1, 0, 1, 0, 1, 'FORDERPRICE', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_StaffSupplyOrder_parent', 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_sumApplyPrice', 'sumApplyPrice', 'sumApplyPrice', 1, 0, 1, 0, 1, 'FSUMAPPLYPRICE', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_supplyName', 'supplyName', 'supplyName', 1, 0, 1, 0, 1, 'FSUPPLYNAME', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_supplyOrderID', 'supplyOrderID', 'supplyOrderID', 1, 0, 1, 0, 1, 'FSUPPLYORDERID', 0, 0, 'MR_StaffSupplyOrder_supplyOrderID', 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_supplyVoucherID', 'supplyVoucherID', 'supplyVoucherID', 1, 0, 1, 0, 1, 'FSUPPLYVOUCHERID', 0, 0, 'MR_StaffSupplyOrder_supplyVoucherID', 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_StaffSupplyOrder_creator', 'MC_StaffSupplyOrder'),
('MPR_StaffSupplyOrder_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_StaffSupplyOrder_company', 'MC_StaffSupplyOrder');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_TransferMoneyLine', 'TransferMoneyLine', 'TransferMoneyLine', 'org.evlaren.financemanagement.dg_financemanagement', 'TTRANSFERMONEYLINE', 'MK_org_evlaren_financemanagement_dg_financemanagement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_TransferMoneyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_accOid', 'accOid', 'accOid', 1, 0, 1, 0, 1, 'FACCOID', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_accType', 'accType', 'accType', 1, 0, 1, 0, 1, 'FACCTYPE', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_accVoucher', 'accVoucher', 'accVoucher', 1, 0, 1, 0, 1, 'FACCVOUCHER', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_haveBackmoney', 'haveBackmoney', 'haveBackmoney', 1, 0, 1, 0, 1, 'FHAVEBACKMONEY', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_haveMoney', 'haveMoney', 'haveMoney', 1, 0, 1, 0, 1, 'FHAVEMONEY', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_moneyName', 'moneyName', 'moneyName', 1, 0, 1, 0, 1, 'FMONEYNAME', 0, 0, 'MR_TransferMoneyLine_moneyName', 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_nowMoney', 'nowMoney', 'nowMoney', 1, 0, 1, 0, 1, 'FNOWMONEY', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_TransferMoneyLine_parent', 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_saleOpporunity', 'saleOpporunity', 'saleOpporunity', 1, 0, 1, 0, 1, 'FSALEOPPORUNITY', 0, 0, 'MR_TransferMoneyLine_saleOpporunity', 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_TransferMoneyLine_creator', 'MC_TransferMoneyLine'),
('MPR_TransferMoneyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_TransferMoneyLine_company', 'MC_TransferMoneyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearManageMoneyLine', 'YearManageMoneyLine', 'YearManageMoneyLine', 'org.evlaren.financemanagement.readymoneymangement', 'TYEARMANAGEMONEYLINE', 'MK_org_evlaren_financemanagement_readymoneymangement', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearManageMoneyLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_cashflowItems', 'cashflowItems', 'cashflowItems', 1, 0, 1, 0, 1, 'FCASHFLOWITEMS', 0, 0, 'MR_YearManageMoneyLine_cashflowItems', 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_YearManageMoneyLine_parent', 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_1', 'plan_1', 'plan_1', 1, 0, 1, 0, 1, 'FPLAN_1', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_10', 'plan_10', 'plan_10', 1, 0, 1, 0, 1, 'FPLAN_10', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_11', 'plan_11', 'plan_11', 1, 0, 1, 0, 1, 'FPLAN_11', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_12', 'plan_12', 'plan_12', 1, 0, 1, 0, 1, 'FPLAN_12', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_2', 'plan_2', 'plan_2', 1, 0, 1, 0, 1, 'FPLAN_2', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_3', 'plan_3', 'plan_3', 1, 0, 1, 0, 1, 'FPLAN_3', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_4', 'plan_4', 'plan_4', 1, 0, 1, 0, 1, 'FPLAN_4', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_5', 'plan_5', 'plan_5', 1, 0, 1, 0, 1, 'FPLAN_5', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_6', 'plan_6', 'plan_6', 1, 0, 1, 0, 1, 'FPLAN_6', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_7', 'plan_7', 'plan_7', 1, 0, 1, 0, 1, 'FPLAN_7', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_8', 'plan_8', 'plan_8', 1, 0, 1, 0, 1, 'FPLAN_8', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_plan_9', 'plan_9', 'plan_9', 1, 0, 1, 0, 1, 'FPLAN_9', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_1', 'reality_1', 'reality_1', 1, 0, 1, 0, 1, 'FREALITY_1', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_10', 'reality_10', 'reality_10', 1, 0, 1, 0, 1, 'FREALITY_10', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_11', 'reality_11', 'reality_11', 1, 0, 1, 0, 1, 'FREALITY_11', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_12', 'reality_12', 'reality_12', 1, 0, 1, 0, 1, 'FREALITY_12', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_2', 'reality_2', 'reality_2', 1, 0, 1, 0, 1, 'FREALITY_2', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_3', 'reality_3', 'reality_3', 1, 0, 1, 0, 1, 'FREALITY_3', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_4', 'reality_4', 'reality_4', 1, 0, 1, 0, 1, 'FREALITY_4', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_5', 'reality_5', 'reality_5', 1, 0, 1, 0, 1, 'FREALITY_5', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_6', 'reality_6', 'reality_6', 1, 0, 1, 0, 1, 'FREALITY_6', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_7', 'reality_7', 'reality_7', 1, 0, 1, 0, 1, 'FREALITY_7', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_8', 'reality_8', 'reality_8', 1, 0, 1, 0, 1, 'FREALITY_8', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_reality_9', 'reality_9', 'reality_9', 1, 0, 1, 0, 1, 'FREALITY_9', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_subjectCode', 'subjectCode', 'subjectCode', 1, 0, 1, 0, 1, 'FSUBJECTCODE', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_subjectName', 'subjectName', 'subjectName', 1, 0, 1, 0, 1, 'FSUBJECTNAME', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_sum', 'sum', 'sum', 1, 0, 1, 0, 1, 'FSUM', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_sumAct', 'sumAct', 'sumAct', 1, 0, 1, 0, 1, 'FSUMACT', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearManageMoneyLine_creator', 'MC_YearManageMoneyLine'),
('MPR_YearManageMoneyLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearManageMoneyLine_company', 'MC_YearManageMoneyLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_YearManageMoney', 'YearManageMoney', 'YearManageMoney', 'org.evlaren.financemanagement.readymoneymangement', 'TYEARMANAGEMONEY', 'MK_org_evlaren_financemanagement_readymoneymangement', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_YearManageMoney_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearManageMoney_attachments', 'MC_YearManageMoney'),
('MPR_YearManageMoney_cumInflowSumMoney', 'cumInflowSumMoney', 'cumInflowSumMoney', 1, 0, 1, 0, 1, 'FCUMINFLOWSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_cumOutSumMoney', 'cumOutSumMoney', 'cumOutSumMoney', 1, 0, 1, 0, 1, 'FCUMOUTSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_cumSumMoney', 'cumSumMoney', 'cumSumMoney', 1, 0, 1, 0, 1, 'FCUMSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_curInflowSumMoney', 'curInflowSumMoney', 'curInflowSumMoney', 1, 0, 1, 0, 1, 'FCURINFLOWSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_curOutSumMoney', 'curOutSumMoney', 'curOutSumMoney', 1, 0, 1, 0, 1, 'FCUROUTSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_curSumMoney', 'curSumMoney', 'curSumMoney', 1, 0, 1, 0, 1, 'FCURSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_editDatetime', 'editDatetime', 'editDatetime', 1, 0, 1, 0, 1, 'FEDITDATETIME', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_YearManageMoney_gestor', 'MC_YearManageMoney'),
('MPR_YearManageMoney_gestorDepart', 'gestorDepart', 'gestorDepart', 1, 0, 1, 0, 1, 'FGESTORDEPART', 0, 0, 'MR_YearManageMoney_gestorDepart', 'MC_YearManageMoney'),
('MPR_YearManageMoney_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_inflowSumMoney', 'inflowSumMoney', 'inflowSumMoney', 1, 0, 1, 0, 1, 'FINFLOWSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_inflowTotal', 'inflowTotal', 'inflowTotal', 1, 0, 1, 0, 1, 'FINFLOWTOTAL', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_inthisMoney', 'inthisMoney', 'inthisMoney', 1, 0, 1, 0, 1, 'FINTHISMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_montha', 'montha', 'montha', 1, 0, 1, 0, 1, 'FMONTH', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_outFlowTotal', 'outFlowTotal', 'outFlowTotal', 1, 0, 1, 0, 1, 'FOUTFLOWTOTAL', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_outSumMoney', 'outSumMoney', 'outSumMoney', 1, 0, 1, 0, 1, 'FOUTSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_YearManageMoney_project', 'MC_YearManageMoney'),
('MPR_YearManageMoney_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_sumMoney', 'sumMoney', 'sumMoney', 1, 0, 1, 0, 1, 'FSUMMONEY', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_sumTotal', 'sumTotal', 'sumTotal', 1, 0, 1, 0, 1, 'FSUMTOTAL', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_yearManageMoneyLine', 'yearManageMoneyLine', 'yearManageMoneyLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_YearManageMoney_yearManageMoneyLine', 'MC_YearManageMoney'),
('MPR_YearManageMoney_yeara', 'yeara', 'yeara', 1, 0, 1, 0, 1, 'FYEAR', 0, 0, NULL, 'MC_YearManageMoney'),
('MPR_YearManageMoney_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_YearManageMoney_creator', 'MC_YearManageMoney'),
('MPR_YearManageMoney_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_YearManageMoney_company', 'MC_YearManageMoney');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_BlankBillBookRegister_voucherDate', 'MPR_FinanceBillReturn_returnDate', 'MPR_FinanceBillReturn_voucherDate', 'MPR_FinanceBill_dealDate', 'MPR_FinanceBill_destroyDate', 'MPR_FinanceBill_payDate',
'MPR_FinanceBill_receiveDate', 'MPR_FinanceBill_verifyDate', 'MPR_FinanceBill_voucherDate', 'MPR_ReceiveBillApply_receiveDate', 'MPR_ReceiveBillApply_voucherDate', 'MPR_TicketManagementLine_shouldPayDate',
'MPR_TicketManagement_changeDate', 'MPR_TicketManagement_contractDate', 'MPR_TicketManagement_voucherDate', 'MPR_BankBalanceInit_voucherDate', 'MPR_BankCurrAcctBookLine_voucherDate', 'MPR_BankCurrAcctBook_happenDate',
'MPR_FinanceCollectMakeLine_shouldMakeDate', 'MPR_FinanceCollectMake_billingDate', 'MPR_FinanceCollectMake_handleDate', 'MPR_FinanceCollectMake_voucherDate', 'MPR_FinancePayInvoiceLine_billDate', 'MPR_FinancePayMakeCostAssignLine_payMentDate',
'MPR_FinancePayMakeLine_shouldPayDate', 'MPR_FinancePayMake_handleDate', 'MPR_FinancePayMake_voucherDate', 'MPR_FundDispatch_handleDate', 'MPR_FundDispatch_voucherDate', 'MPR_ServiceComeGoBook_actualDate',
'MPR_ServiceComeGoBook_shouldPayMentDate', 'MPR_StaffApplyInvoiceLine_billDate', 'MPR_StaffApplyLine_findDate', 'MPR_StaffApply_actualVerificateDate', 'MPR_StaffApply_applyDate', 'MPR_StaffApply_departureDate',
'MPR_StaffApply_handleDate', 'MPR_StaffApply_planVerificateDate', 'MPR_StaffApply_returnDate', 'MPR_StaffApply_voucherDate', 'MPR_StaffBorrow_handleDate', 'MPR_StaffBorrow_predictRepayDate',
'MPR_StaffBorrow_voucherDate', 'MPR_StaffSupplyOrder_orderDate', 'MPR_YearManageMoney_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_CashflowItems_createTime', 'MPR_CashflowItems_lastUpdTime', 'MPR_FinanceSystemParam_createTime', 'MPR_FinanceSystemParam_lastUpdTime', 'MPR_MoneyName_createTime', 'MPR_MoneyName_lastUpdTime',
'MPR_BlankBillBookRegister_createTime', 'MPR_BlankBillBookRegister_lastUpdTime', 'MPR_FinanceBillReturn_createTime', 'MPR_FinanceBillReturn_lastUpdTime', 'MPR_FinanceBill_createTime', 'MPR_FinanceBill_lastUpdTime',
'MPR_ReceiveBillApply_createTime', 'MPR_ReceiveBillApply_lastUpdTime', 'MPR_TicketManagementLine_createTime', 'MPR_TicketManagementLine_lastUpdTime', 'MPR_TicketManagement_createTime', 'MPR_TicketManagement_lastUpdTime',
'MPR_BankBalanceInit_createTime', 'MPR_BankBalanceInit_lastUpdTime', 'MPR_BankCurrAcctBookLine_createTime', 'MPR_BankCurrAcctBookLine_lastUpdTime', 'MPR_BankCurrAcctBook_createTime', 'MPR_BankCurrAcctBook_lastUpdTime',
'MPR_FinanceCollectMakeLine_createTime', 'MPR_FinanceCollectMakeLine_lastUpdTime', 'MPR_FinanceCollectMake_createTime', 'MPR_FinanceCollectMake_lastUpdTime', 'MPR_FinancePayInvoiceLine_createTime', 'MPR_FinancePayInvoiceLine_lastUpdTime',
'MPR_FinancePayMakeCostAssignLine_createTime', 'MPR_FinancePayMakeCostAssignLine_lastUpdTime', 'MPR_FinancePayMakeLine_createTime', 'MPR_FinancePayMakeLine_lastUpdTime', 'MPR_FinancePayMakeProductAssignLine_createTime', 'MPR_FinancePayMakeProductAssignLine_lastUpdTime',
'MPR_FinancePayMake_createTime', 'MPR_FinancePayMake_lastUpdTime', 'MPR_FinancePayMake_validTime', 'MPR_FundDispatch_createTime', 'MPR_FundDispatch_lastUpdTime', 'MPR_ServiceComeGoBook_createTime',
'MPR_ServiceComeGoBook_lastUpdTime', 'MPR_StaffApplyInvoiceLine_createTime', 'MPR_StaffApplyInvoiceLine_lastUpdTime', 'MPR_StaffApplyLine_createTime', 'MPR_StaffApplyLine_lastUpdTime', 'MPR_StaffApplyProductAssignLine_createTime',
'MPR_StaffApplyProductAssignLine_lastUpdTime', 'MPR_StaffApply_createTime', 'MPR_StaffApply_lastUpdTime', 'MPR_StaffApply_validTime', 'MPR_StaffBorrowSubjectLine_createTime', 'MPR_StaffBorrowSubjectLine_lastUpdTime',
'MPR_StaffBorrow_createTime', 'MPR_StaffBorrow_lastUpdTime', 'MPR_StaffSupplyOrder_createTime', 'MPR_StaffSupplyOrder_lastUpdTime', 'MPR_TransferMoneyLine_createTime', 'MPR_TransferMoneyLine_lastUpdTime',
'MPR_YearManageMoneyLine_createTime', 'MPR_YearManageMoneyLine_lastUpdTime', 'MPR_YearManageMoney_createTime', 'MPR_YearManageMoney_lastUpdTime', 'MPR_YearManageMoney_editDatetime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowItems_inSource', 1, 2, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowItems_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowItems_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceSystemParam_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceSystemParam_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoneyName_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_MoneyName_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlankBillBookRegister_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlankBillBookRegister_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlankBillBookRegister_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BlankBillBookRegister_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_registerCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_returnCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_returnDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_returnPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBillReturn_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_destroyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_printCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_receiveDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_receivePreson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_verifyPerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceBill_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_receiveCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_receiveDept', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_receivePerson', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_usePerson', 1, 2, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ReceiveBillApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagementLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagementLine_parent', 1, 1, 'MC_TicketManagement', 'MPR_TicketManagement_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagementLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagementLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_contract', 1, 1, 'MC_SaleContract', 'MPR_SaleContract_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_customer', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_customerOid', 1, 1, 'MC_Customer', 'MPR_Customer_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_drawer', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_roomOid', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_ticketManagementLine', 2, 2, 'MC_TicketManagementLine', 'MPR_TicketManagementLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TicketManagement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankBalanceInit_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankBalanceInit_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankBalanceInit_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankBalanceInit_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankBalanceInit_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_balanceMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBookLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBook_bank', 1, 1, 'MC_Bank', 'MPR_Bank_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBook_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_BankCurrAcctBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_hourseId', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_moneyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_parent', 1, 1, 'MC_FinanceCollectMake', 'MPR_FinanceCollectMake_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_subject', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_subjectP', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_transferMoneyLine', 2, 2, 'MC_TransferMoneyLine', 'MPR_TransferMoneyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMakeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_balanceMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_bankCard', 1, 1, 'MC_BankCardConfig', 'MPR_BankCardConfig_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_currentAccount', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_financeCollectMakeLine', 2, 2, 'MC_FinanceCollectMakeLine', 'MPR_FinanceCollectMakeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_posBachine', 1, 1, 'MC_CardTerminal', 'MPR_CardTerminal_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinanceCollectMake_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayInvoiceLine_billVoucherManager', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayInvoiceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayInvoiceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_costProject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_financePayMakeProductAssignLine', 2, 2, 'MC_FinancePayMakeProductAssignLine', 'MPR_FinancePayMakeProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeCostAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_hourseId', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_moneyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_parent', 1, 1, 'MC_FinancePayMake', 'MPR_FinancePayMake_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_subject', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_subjectP', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeProductAssignLine_parent', 1, 1, 'MC_FinancePayMakeCostAssignLine', 'MPR_FinancePayMakeCostAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMakeProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_balanceMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_currentAccount', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_financePayMakeLine', 2, 2, 'MC_FinancePayMakeLine', 'MPR_FinancePayMakeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FinancePayMake_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_dispatcher', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_inAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_inCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_inSubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_outAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_outCompany', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_outSubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_FundDispatch_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_balanceMode', 1, 1, 'MC_BalanceMode', 'MPR_BalanceMode_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_currentAccount', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_moneyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_room', 1, 1, 'MC_Room', 'MPR_Room_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_subject', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ServiceComeGoBook_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_billVoucherManager', 1, 1, 'MC_BillVoucherManager', 'MPR_BillVoucherManager_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_parent', 1, 1, 'MC_StaffApply', 'MPR_StaffApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_tax', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyInvoiceLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_budgetItems', 1, 1, 'MC_BudgetItems', 'MPR_BudgetItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_companySubject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_costproject', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_measureUnit', 1, 1, 'MC_MeasureUnit', 'MPR_MeasureUnit_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_parent', 1, 1, 'MC_StaffApply', 'MPR_StaffApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_projectSubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_staffApplyProductAssignLine', 2, 2, 'MC_StaffApplyProductAssignLine', 'MPR_StaffApplyProductAssignLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_subject', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_subjectC', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_subjectP', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyProductAssignLine_parent', 1, 1, 'MC_StaffApplyLine', 'MPR_StaffApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyProductAssignLine_product', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyProductAssignLine_productStruct', 1, 1, 'MC_ProductStructLine', 'MPR_ProductStructLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyProductAssignLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApplyProductAssignLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_applier', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_applyDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_applyUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_bearDepartment', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_budgetPlanMCLine', 1, 1, 'MC_BudgetPlanMCLine', 'MPR_BudgetPlanMCLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_purchaseAsk', 1, 1, 'MC_PurchaseProgramme', 'MPR_PurchaseProgramme_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_relative', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_staffApplyInvoiceLine', 2, 2, 'MC_StaffApplyInvoiceLine', 'MPR_StaffApplyInvoiceLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_staffApplyLine', 2, 2, 'MC_StaffApplyLine', 'MPR_StaffApplyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_staffSupplyOrder', 2, 2, 'MC_StaffSupplyOrder', 'MPR_StaffSupplyOrder_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_supplier', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_taxs', 1, 1, 'MC_Taxs', 'MPR_Taxs_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffApply_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrowSubjectLine_bankAccount', 1, 1, 'MC_BankAccount', 'MPR_BankAccount_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrowSubjectLine_parentVO', 1, 1, 'MC_StaffBorrow', 'MPR_StaffBorrow_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrowSubjectLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrowSubjectLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_bearDepartment', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_borrowUnit', 1, 1, 'MC_ProjectPartner', 'MPR_ProjectPartner_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_borrower', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_providerDirectory', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_psubject', 1, 1, 'MC_ProjectAccountLine', 'MPR_ProjectAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_subject', 1, 1, 'MC_CmpAndProAccountLine', 'MPR_CmpAndProAccountLine_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffBorrow_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_constructionName', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_parent', 1, 1, 'MC_StaffApply', 'MPR_StaffApply_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_supplyOrderID', 1, 1, 'MC_SupplyDepositBill', 'MPR_SupplyDepositBill_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_supplyVoucherID', 1, 1, 'MC_SupplyApplication', 'MPR_SupplyApplication_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_StaffSupplyOrder_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TransferMoneyLine_moneyName', 1, 1, 'MC_MoneyName', 'MPR_MoneyName_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TransferMoneyLine_parent', 1, 1, 'MC_FinanceCollectMakeLine', 'MPR_FinanceCollectMakeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TransferMoneyLine_saleOpporunity', 1, 1, 'MC_SaleOpporunity', 'MPR_SaleOpporunity_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TransferMoneyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_TransferMoneyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoneyLine_cashflowItems', 1, 1, 'MC_CashflowItems', 'MPR_CashflowItems_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoneyLine_parent', 1, 1, 'MC_YearManageMoney', 'MPR_YearManageMoney_voucherID');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoneyLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoneyLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_gestorDepart', 1, 1, 'MC_Department', 'MPR_Department_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_yearManageMoneyLine', 2, 2, 'MC_YearManageMoneyLine', 'MPR_YearManageMoneyLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_YearManageMoney_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- the sets jobs set or read, multi-choice relations on their link tables
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_CashflowItems_outSource', 'outSource', 'outSource', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_CashflowItems_outSource', 'MC_CashflowItems');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_CashflowItems_outSource', 1, 2, 'MC_GroupAccountLine', 'MPR_GroupAccountLine_oid');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_CashflowItems_enable', 'MPR_CashflowItems_leaf', 'MPR_CashflowItems_leaf_field', 'MPR_FinanceCollectMakeLine_isMake',
'MPR_FinanceCollectMakeLine_unbudgetLine', 'MPR_FinanceCollectMake_credentials', 'MPR_FinanceCollectMake_invented',
'MPR_FinanceCollectMake_modified', 'MPR_FinanceCollectMake_registration', 'MPR_FinanceCollectMake_unbudget',
'MPR_FinancePayMake_credentials', 'MPR_FinancePayMake_invented', 'MPR_FinancePayMake_modified',
'MPR_FinancePayMake_registration', 'MPR_FinanceSystemParam_moneyRealityEdit', 'MPR_ServiceComeGoBook_creditNote',
'MPR_ServiceComeGoBook_financeLocking', 'MPR_ServiceComeGoBook_unbudget', 'MPR_StaffApply_atAdvance',
'MPR_StaffApply_budgetRegister', 'MPR_StaffApply_carryOut', 'MPR_StaffApply_oldCarryOut', 'MPR_StaffApply_ownBill',
'MPR_StaffApply_travelBur', 'MPR_StaffApply_unbudgetApply', 'MPR_StaffApply_verificationBorrow', 'MPR_StaffBorrow_whetherProject');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_BankBalanceInit_initBalance', 'MPR_BankCurrAcctBookLine_collectTotal', 'MPR_BankCurrAcctBookLine_endBalance',
'MPR_BankCurrAcctBookLine_payTotal', 'MPR_BankCurrAcctBook_collectTotal', 'MPR_BankCurrAcctBook_endBalance',
'MPR_BankCurrAcctBook_initBalance', 'MPR_BankCurrAcctBook_payTotal', 'MPR_FinanceBill_payMoney',
'MPR_FinanceCollectMakeLine_amount', 'MPR_FinanceCollectMakeLine_amountMoney', 'MPR_FinanceCollectMakeLine_havePayment',
'MPR_FinanceCollectMakeLine_noTaxAmount', 'MPR_FinanceCollectMakeLine_nowBackMoney', 'MPR_FinanceCollectMakeLine_nowPayment',
'MPR_FinanceCollectMakeLine_nowPaymentRecord', 'MPR_FinanceCollectMakeLine_shouldPayMent',
'MPR_FinanceCollectMakeLine_taxAmount', 'MPR_FinanceCollectMakeLine_taxRate', 'MPR_FinanceCollectMakeLine_unPayment',
'MPR_FinanceCollectMakeLine_usedQty', 'MPR_FinanceCollectMake_counterFee', 'MPR_FinanceCollectMake_sumAmount',
'MPR_FinanceCollectMake_turnAmount', 'MPR_FinancePayInvoiceLine_inputTax', 'MPR_FinancePayInvoiceLine_money',
'MPR_FinancePayInvoiceLine_noTaxAmount', 'MPR_FinancePayInvoiceLine_usedQty', 'MPR_FinancePayMakeCostAssignLine_amount',
'MPR_FinancePayMakeCostAssignLine_assignMoney', 'MPR_FinancePayMakeCostAssignLine_costAmount',
'MPR_FinancePayMakeCostAssignLine_costSurplus', 'MPR_FinancePayMakeCostAssignLine_incomeRates',
'MPR_FinancePayMakeCostAssignLine_inputTax', 'MPR_FinancePayMakeCostAssignLine_money',
'MPR_FinancePayMakeCostAssignLine_noTaxAmount', 'MPR_FinancePayMakeCostAssignLine_number',
'MPR_FinancePayMakeCostAssignLine_planAmount', 'MPR_FinancePayMakeCostAssignLine_planSurplus',
'MPR_FinancePayMakeCostAssignLine_unAssignMoney', 'MPR_FinancePayMakeCostAssignLine_unPlanAmount',
'MPR_FinancePayMakeCostAssignLine_unitPrice', 'MPR_FinancePayMakeCostAssignLine_usedQty', 'MPR_FinancePayMakeLine_amount',
'MPR_FinancePayMakeLine_amountMoney', 'MPR_FinancePayMakeLine_assignMoney', 'MPR_FinancePayMakeLine_costAmount',
'MPR_FinancePayMakeLine_costSurplus', 'MPR_FinancePayMakeLine_havePaySum', 'MPR_FinancePayMakeLine_incomeRates',
'MPR_FinancePayMakeLine_inputTax', 'MPR_FinancePayMakeLine_money', 'MPR_FinancePayMakeLine_noTaxAmount',
'MPR_FinancePayMakeLine_nowPayment', 'MPR_FinancePayMakeLine_nowPaymentRecord', 'MPR_FinancePayMakeLine_number',
'MPR_FinancePayMakeLine_planAmount', 'MPR_FinancePayMakeLine_planSurplus', 'MPR_FinancePayMakeLine_shouldPaySum',
'MPR_FinancePayMakeLine_unAssignMoney', 'MPR_FinancePayMakeLine_unPayment', 'MPR_FinancePayMakeLine_unPlanAmount',
'MPR_FinancePayMakeLine_unStandAmount', 'MPR_FinancePayMakeLine_unitPrice', 'MPR_FinancePayMakeLine_usedQty',
'MPR_FinancePayMakeProductAssignLine_area', 'MPR_FinancePayMakeProductAssignLine_assignMoney',
'MPR_FinancePayMakeProductAssignLine_inputTax', 'MPR_FinancePayMakeProductAssignLine_money',
'MPR_FinancePayMakeProductAssignLine_noTaxAmount', 'MPR_FinancePayMakeProductAssignLine_number',
'MPR_FinancePayMakeProductAssignLine_unitPrice', 'MPR_FinancePayMakeProductAssignLine_usedQty', 'MPR_FinancePayMake_assignMoney',
'MPR_FinancePayMake_inputTax', 'MPR_FinancePayMake_noTaxAmount', 'MPR_FinancePayMake_shareAmount',
'MPR_FinancePayMake_sumAmount', 'MPR_FundDispatch_dispatchAmount', 'MPR_FundDispatch_inAmount', 'MPR_FundDispatch_outAmount',
'MPR_ServiceComeGoBook_balance', 'MPR_ServiceComeGoBook_haveMakeSum', 'MPR_ServiceComeGoBook_havePaySum',
'MPR_ServiceComeGoBook_havePayment', 'MPR_ServiceComeGoBook_shouldMakeSum', 'MPR_ServiceComeGoBook_shouldPayMent',
'MPR_ServiceComeGoBook_shouldPaySum', 'MPR_ServiceComeGoBook_unMakeAmount', 'MPR_ServiceComeGoBook_unPayAmount',
'MPR_StaffApplyInvoiceLine_inputTax', 'MPR_StaffApplyInvoiceLine_money', 'MPR_StaffApplyInvoiceLine_noTaxAmount',
'MPR_StaffApplyInvoiceLine_number', 'MPR_StaffApplyInvoiceLine_price', 'MPR_StaffApplyInvoiceLine_taxRate',
'MPR_StaffApplyInvoiceLine_usedQty', 'MPR_StaffApplyLine_amount', 'MPR_StaffApplyLine_applyAmount',
'MPR_StaffApplyLine_assignMoney', 'MPR_StaffApplyLine_budgetMoney', 'MPR_StaffApplyLine_costAmount',
'MPR_StaffApplyLine_costAssignAmount', 'MPR_StaffApplyLine_costSurplus', 'MPR_StaffApplyLine_estamiteRest',
'MPR_StaffApplyLine_incomeRates', 'MPR_StaffApplyLine_inputTax', 'MPR_StaffApplyLine_noTaxAmount', 'MPR_StaffApplyLine_number',
'MPR_StaffApplyLine_planAmount', 'MPR_StaffApplyLine_planSurplus', 'MPR_StaffApplyLine_unAssignMoney',
'MPR_StaffApplyLine_unPlanAmount', 'MPR_StaffApplyLine_unitPrice', 'MPR_StaffApplyLine_usedQty',
'MPR_StaffApplyProductAssignLine_area', 'MPR_StaffApplyProductAssignLine_assignMoney',
'MPR_StaffApplyProductAssignLine_inputTax', 'MPR_StaffApplyProductAssignLine_money',
'MPR_StaffApplyProductAssignLine_noTaxAmount', 'MPR_StaffApplyProductAssignLine_number',
'MPR_StaffApplyProductAssignLine_unitPrice', 'MPR_StaffApplyProductAssignLine_usedQty', 'MPR_StaffApply_allApplyAmount',
'MPR_StaffApply_alreadyUnAmount', 'MPR_StaffApply_applyMoney', 'MPR_StaffApply_applySumAmount', 'MPR_StaffApply_assignMoney',
'MPR_StaffApply_chae', 'MPR_StaffApply_haveApplyAmount', 'MPR_StaffApply_inputTax', 'MPR_StaffApply_noTaxAmount',
'MPR_StaffApply_sumAlreadyAmount', 'MPR_StaffApply_unVerification', 'MPR_StaffBorrowSubjectLine_usedQty',
'MPR_StaffBorrow_borrowAmount', 'MPR_StaffBorrow_haveBorrowAmount', 'MPR_StaffBorrow_repaymentAmount',
'MPR_StaffSupplyOrder_alreadyAmount', 'MPR_StaffSupplyOrder_applyPrice', 'MPR_StaffSupplyOrder_checkPrice',
'MPR_StaffSupplyOrder_orderPrice', 'MPR_StaffSupplyOrder_sumApplyPrice', 'MPR_StaffSupplyOrder_usedQty',
'MPR_TicketManagementLine_haveMakeAmount', 'MPR_TicketManagementLine_shouldPayAmount', 'MPR_TicketManagementLine_unAmount',
'MPR_TicketManagementLine_usedQty', 'MPR_TicketManagement_accumulatedAmount', 'MPR_TicketManagement_contractAmount',
'MPR_TicketManagement_invoiceAmount', 'MPR_TicketManagement_outstandingAmount', 'MPR_TransferMoneyLine_haveBackmoney',
'MPR_TransferMoneyLine_haveMoney', 'MPR_TransferMoneyLine_nowMoney', 'MPR_TransferMoneyLine_usedQty',
'MPR_YearManageMoneyLine_plan_1', 'MPR_YearManageMoneyLine_plan_10', 'MPR_YearManageMoneyLine_plan_11',
'MPR_YearManageMoneyLine_plan_12', 'MPR_YearManageMoneyLine_plan_2', 'MPR_YearManageMoneyLine_plan_3',
'MPR_YearManageMoneyLine_plan_4', 'MPR_YearManageMoneyLine_plan_5', 'MPR_YearManageMoneyLine_plan_6',
'MPR_YearManageMoneyLine_plan_7', 'MPR_YearManageMoneyLine_plan_8', 'MPR_YearManageMoneyLine_plan_9',
'MPR_YearManageMoneyLine_reality_1', 'MPR_YearManageMoneyLine_reality_10', 'MPR_YearManageMoneyLine_reality_11',
'MPR_YearManageMoneyLine_reality_12', 'MPR_YearManageMoneyLine_reality_2', 'MPR_YearManageMoneyLine_reality_3',
'MPR_YearManageMoneyLine_reality_4', 'MPR_YearManageMoneyLine_reality_5', 'MPR_YearManageMoneyLine_reality_6',
'MPR_YearManageMoneyLine_reality_7', 'MPR_YearManageMoneyLine_reality_8', 'MPR_YearManageMoneyLine_reality_9',
'MPR_YearManageMoneyLine_sum', 'MPR_YearManageMoneyLine_sumAct', 'MPR_YearManageMoneyLine_usedQty',
'MPR_YearManageMoney_cumInflowSumMoney', 'MPR_YearManageMoney_cumOutSumMoney', 'MPR_YearManageMoney_cumSumMoney',
'MPR_YearManageMoney_curInflowSumMoney', 'MPR_YearManageMoney_curOutSumMoney', 'MPR_YearManageMoney_curSumMoney',
'MPR_YearManageMoney_inflowSumMoney', 'MPR_YearManageMoney_inflowTotal', 'MPR_YearManageMoney_inthisMoney',
'MPR_YearManageMoney_outFlowTotal', 'MPR_YearManageMoney_outSumMoney', 'MPR_YearManageMoney_sumMoney',
'MPR_YearManageMoney_sumTotal');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_BankBalanceInit_month', 'MPR_BankBalanceInit_status', 'MPR_BankBalanceInit_vocherSource', 'MPR_BankBalanceInit_year',
'MPR_BankCurrAcctBookLine_currentAccountType', 'MPR_BankCurrAcctBookLine_isPay', 'MPR_BankCurrAcctBookLine_status',
'MPR_BankCurrAcctBook_month', 'MPR_BankCurrAcctBook_status', 'MPR_BankCurrAcctBook_year', 'MPR_BankCurrAcctBook_yearAndMonth',
'MPR_BlankBillBookRegister_beginSequenceNo', 'MPR_BlankBillBookRegister_destroyNum', 'MPR_BlankBillBookRegister_endSequenceNo',
'MPR_BlankBillBookRegister_pageNum', 'MPR_BlankBillBookRegister_printNum', 'MPR_BlankBillBookRegister_receiveNum',
'MPR_BlankBillBookRegister_sequenceNoLength', 'MPR_BlankBillBookRegister_status', 'MPR_BlankBillBookRegister_surpluNum',
'MPR_BlankBillBookRegister_verifyNum', 'MPR_BlankBillBookRegister_vocherSource', 'MPR_CashflowItems_status',
'MPR_CashflowItems_type', 'MPR_FinanceBillReturn_beginSequenceNo', 'MPR_FinanceBillReturn_endSequenceNo',
'MPR_FinanceBillReturn_pageNum', 'MPR_FinanceBillReturn_status', 'MPR_FinanceBillReturn_vocherSource',
'MPR_FinanceBill_billStatus', 'MPR_FinanceBill_originalBillStatus', 'MPR_FinanceBill_originalVerifyStatus',
'MPR_FinanceBill_sequenceNo', 'MPR_FinanceBill_status', 'MPR_FinanceBill_vocherSource',
'MPR_FinanceCollectMakeLine_financeHandle', 'MPR_FinanceCollectMakeLine_index', 'MPR_FinanceCollectMakeLine_status',
'MPR_FinanceCollectMake_billType', 'MPR_FinanceCollectMake_currentAccountType', 'MPR_FinanceCollectMake_inExpenseType',
'MPR_FinanceCollectMake_status', 'MPR_FinanceCollectMake_vocherSource', 'MPR_FinancePayInvoiceLine_index',
'MPR_FinancePayInvoiceLine_status', 'MPR_FinancePayMakeCostAssignLine_assignType', 'MPR_FinancePayMakeCostAssignLine_index',
'MPR_FinancePayMakeCostAssignLine_status', 'MPR_FinancePayMakeLine_apportionType', 'MPR_FinancePayMakeLine_assignType',
'MPR_FinancePayMakeLine_financeHandle', 'MPR_FinancePayMakeLine_index', 'MPR_FinancePayMakeLine_status',
'MPR_FinancePayMakeProductAssignLine_index', 'MPR_FinancePayMakeProductAssignLine_status',
'MPR_FinancePayMake_currentAccountType', 'MPR_FinancePayMake_inExpenseTyep', 'MPR_FinancePayMake_status',
'MPR_FinancePayMake_vocherSource', 'MPR_FinanceSystemParam_moneyOutQuery', 'MPR_FinanceSystemParam_status',
'MPR_FundDispatch_status', 'MPR_FundDispatch_vocherSource', 'MPR_MoneyName_inExpenseProperty', 'MPR_MoneyName_inExpenseType',
'MPR_MoneyName_status', 'MPR_ReceiveBillApply_beginSequenceNo', 'MPR_ReceiveBillApply_callbackNum',
'MPR_ReceiveBillApply_destroyNum', 'MPR_ReceiveBillApply_endSequenceNo', 'MPR_ReceiveBillApply_pageNum',
'MPR_ReceiveBillApply_printNum', 'MPR_ReceiveBillApply_status', 'MPR_ReceiveBillApply_surpluNum',
'MPR_ReceiveBillApply_verifyNum', 'MPR_ReceiveBillApply_vocherSource', 'MPR_ServiceComeGoBook_currentAccountType',
'MPR_ServiceComeGoBook_financeHandle', 'MPR_ServiceComeGoBook_inExpenseProperty', 'MPR_ServiceComeGoBook_inExpenseTyep',
'MPR_ServiceComeGoBook_status', 'MPR_StaffApplyInvoiceLine_index', 'MPR_StaffApplyInvoiceLine_status',
'MPR_StaffApplyLine_assignType', 'MPR_StaffApplyLine_index', 'MPR_StaffApplyLine_status',
'MPR_StaffApplyProductAssignLine_index', 'MPR_StaffApplyProductAssignLine_status', 'MPR_StaffApply_expenseType',
'MPR_StaffApply_status', 'MPR_StaffApply_travelDays', 'MPR_StaffApply_vocherSource', 'MPR_StaffBorrowSubjectLine_index',
'MPR_StaffBorrowSubjectLine_status', 'MPR_StaffBorrow_staffBorrowType', 'MPR_StaffBorrow_status', 'MPR_StaffBorrow_vocherSource',
'MPR_StaffSupplyOrder_index', 'MPR_StaffSupplyOrder_status', 'MPR_TicketManagementLine_index', 'MPR_TicketManagementLine_status',
'MPR_TicketManagement_status', 'MPR_TicketManagement_vocherSource', 'MPR_TransferMoneyLine_index',
'MPR_TransferMoneyLine_status', 'MPR_YearManageMoneyLine_index', 'MPR_YearManageMoneyLine_status',
'MPR_YearManageMoneyLine_type', 'MPR_YearManageMoney_montha', 'MPR_YearManageMoney_status', 'MPR_YearManageMoney_vocherSource',
'MPR_YearManageMoney_yeara');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_BankBalanceInit_handler', 'MPR_BankBalanceInit_remark', 'MPR_BankBalanceInit_srcMActivityOid',
'MPR_BankBalanceInit_srcMClassOid', 'MPR_BankBalanceInit_srcVoucherID', 'MPR_BankBalanceInit_srcVoucherOid',
'MPR_BankBalanceInit_voucherID', 'MPR_BankCurrAcctBookLine_acctCode', 'MPR_BankCurrAcctBookLine_acctName',
'MPR_BankCurrAcctBookLine_cashier', 'MPR_BankCurrAcctBookLine_currentAccountName', 'MPR_BankCurrAcctBookLine_handler',
'MPR_BankCurrAcctBookLine_headAudit', 'MPR_BankCurrAcctBookLine_modeNum', 'MPR_BankCurrAcctBookLine_parentOid',
'MPR_BankCurrAcctBookLine_remark', 'MPR_BankCurrAcctBookLine_voucherID', 'MPR_BankCurrAcctBook_currentAccountName',
'MPR_BankCurrAcctBook_currentAccountType', 'MPR_BankCurrAcctBook_remark', 'MPR_BlankBillBookRegister_handler',
'MPR_BlankBillBookRegister_prefixOfSequenceNo', 'MPR_BlankBillBookRegister_remark', 'MPR_BlankBillBookRegister_srcMActivityOid',
'MPR_BlankBillBookRegister_srcMClassOid', 'MPR_BlankBillBookRegister_srcVoucherID', 'MPR_BlankBillBookRegister_srcVoucherOid',
'MPR_BlankBillBookRegister_voucherID', 'MPR_CashflowItems_code', 'MPR_CashflowItems_englishName', 'MPR_CashflowItems_name',
'MPR_CashflowItems_remark', 'MPR_CashflowItems_struid', 'MPR_FinanceBillReturn_handler',
'MPR_FinanceBillReturn_prefixOfSequenceNo', 'MPR_FinanceBillReturn_remark', 'MPR_FinanceBillReturn_srcMActivityOid',
'MPR_FinanceBillReturn_srcMClassOid', 'MPR_FinanceBillReturn_srcVoucherID', 'MPR_FinanceBillReturn_srcVoucherOid',
'MPR_FinanceBillReturn_voucherID', 'MPR_FinanceBill_handler', 'MPR_FinanceBill_moneyName', 'MPR_FinanceBill_payMoneyFormat',
'MPR_FinanceBill_payPerson', 'MPR_FinanceBill_prefixOfSequenceNo', 'MPR_FinanceBill_receiveBill',
'MPR_FinanceBill_receiveBillApply', 'MPR_FinanceBill_remark', 'MPR_FinanceBill_returnOid', 'MPR_FinanceBill_srcMActivityOid',
'MPR_FinanceBill_srcMClassOid', 'MPR_FinanceBill_srcVoucherID', 'MPR_FinanceBill_srcVoucherOid', 'MPR_FinanceBill_voucherID',
'MPR_FinanceCollectMakeLine_bookOid', 'MPR_FinanceCollectMakeLine_comment', 'MPR_FinanceCollectMakeLine_credentialsCode',
'MPR_FinanceCollectMakeLine_partA', 'MPR_FinanceCollectMakeLine_srcBillCode', 'MPR_FinanceCollectMakeLine_srcBillOid',
'MPR_FinanceCollectMakeLine_srcVoucherLineOid', 'MPR_FinanceCollectMakeLine_subjectEntityMetaValue',
'MPR_FinanceCollectMakeLine_subjectEntityOId', 'MPR_FinanceCollectMake_clerk', 'MPR_FinanceCollectMake_collectingBank',
'MPR_FinanceCollectMake_costCode', 'MPR_FinanceCollectMake_credentialsCode', 'MPR_FinanceCollectMake_currentAccountName',
'MPR_FinanceCollectMake_entityMetaValue', 'MPR_FinanceCollectMake_entityOId', 'MPR_FinanceCollectMake_handler',
'MPR_FinanceCollectMake_modeNum', 'MPR_FinanceCollectMake_payee', 'MPR_FinanceCollectMake_remark',
'MPR_FinanceCollectMake_srcMActivityOid', 'MPR_FinanceCollectMake_srcMClassOid', 'MPR_FinanceCollectMake_srcVoucherID',
'MPR_FinanceCollectMake_srcVoucherOid', 'MPR_FinanceCollectMake_voucherID', 'MPR_FinancePayInvoiceLine_billType',
'MPR_FinancePayInvoiceLine_billVoucherId', 'MPR_FinancePayInvoiceLine_billVoucherOid', 'MPR_FinancePayInvoiceLine_codeType',
'MPR_FinancePayInvoiceLine_partA', 'MPR_FinancePayInvoiceLine_source', 'MPR_FinancePayInvoiceLine_srcVoucherLineOid',
'MPR_FinancePayMakeCostAssignLine_comeGoBookOid', 'MPR_FinancePayMakeCostAssignLine_contractPLanoid',
'MPR_FinancePayMakeCostAssignLine_payMakeLineOid', 'MPR_FinancePayMakeCostAssignLine_remark',
'MPR_FinancePayMakeCostAssignLine_srcVoucherLineOid', 'MPR_FinancePayMakeLine_autoCreate', 'MPR_FinancePayMakeLine_bookOid',
'MPR_FinancePayMakeLine_comment', 'MPR_FinancePayMakeLine_contract', 'MPR_FinancePayMakeLine_contractID',
'MPR_FinancePayMakeLine_contractOid', 'MPR_FinancePayMakeLine_contractPLanoid', 'MPR_FinancePayMakeLine_partA',
'MPR_FinancePayMakeLine_srcBillCode', 'MPR_FinancePayMakeLine_srcBillMclasscode', 'MPR_FinancePayMakeLine_srcBillOid',
'MPR_FinancePayMakeLine_srcVoucherLineOid', 'MPR_FinancePayMakeLine_subjectCode',
'MPR_FinancePayMakeLine_subjectEntityMetaValue', 'MPR_FinancePayMakeLine_subjectEntityOId', 'MPR_FinancePayMakeLine_subjectName',
'MPR_FinancePayMakeProductAssignLine_remark', 'MPR_FinancePayMakeProductAssignLine_srcVoucherLineOid',
'MPR_FinancePayMake_certificateVoucher', 'MPR_FinancePayMake_credentialsCode', 'MPR_FinancePayMake_currentAccountName',
'MPR_FinancePayMake_entityMetaValue', 'MPR_FinancePayMake_entityOId', 'MPR_FinancePayMake_generateCode',
'MPR_FinancePayMake_handler', 'MPR_FinancePayMake_mactivityOid', 'MPR_FinancePayMake_mclassNameOid',
'MPR_FinancePayMake_modeNum', 'MPR_FinancePayMake_noCreateCert', 'MPR_FinancePayMake_noInVoucher', 'MPR_FinancePayMake_remark',
'MPR_FinancePayMake_srcMActivityOid', 'MPR_FinancePayMake_srcMClassOid', 'MPR_FinancePayMake_srcVoucherID',
'MPR_FinancePayMake_srcVoucherOid', 'MPR_FinancePayMake_voucherID', 'MPR_FundDispatch_handler', 'MPR_FundDispatch_inUnit',
'MPR_FundDispatch_outUnit', 'MPR_FundDispatch_remark', 'MPR_FundDispatch_srcMActivityOid', 'MPR_FundDispatch_srcMClassOid',
'MPR_FundDispatch_srcVoucherID', 'MPR_FundDispatch_srcVoucherOid', 'MPR_FundDispatch_voucherID', 'MPR_MoneyName_code',
'MPR_MoneyName_englishName', 'MPR_MoneyName_name', 'MPR_MoneyName_remark', 'MPR_ReceiveBillApply_handler',
'MPR_ReceiveBillApply_prefixOfSequenceNo', 'MPR_ReceiveBillApply_remark', 'MPR_ReceiveBillApply_srcMActivityOid',
'MPR_ReceiveBillApply_srcMClassOid', 'MPR_ReceiveBillApply_srcVoucherID', 'MPR_ReceiveBillApply_srcVoucherOid',
'MPR_ReceiveBillApply_voucherID', 'MPR_ServiceComeGoBook_customer', 'MPR_ServiceComeGoBook_entityMetaValue',
'MPR_ServiceComeGoBook_entityOId', 'MPR_ServiceComeGoBook_inExpenseTypeName', 'MPR_ServiceComeGoBook_mclassLineOid',
'MPR_ServiceComeGoBook_mclassNameOid', 'MPR_ServiceComeGoBook_mclassOid', 'MPR_ServiceComeGoBook_remark',
'MPR_ServiceComeGoBook_subjectEntityMetaValue', 'MPR_ServiceComeGoBook_subjectEntityOId', 'MPR_ServiceComeGoBook_subjectName',
'MPR_StaffApplyInvoiceLine_billType', 'MPR_StaffApplyInvoiceLine_billVoucherId', 'MPR_StaffApplyInvoiceLine_billVoucherOid',
'MPR_StaffApplyInvoiceLine_codeType', 'MPR_StaffApplyInvoiceLine_credentialsCode', 'MPR_StaffApplyInvoiceLine_model',
'MPR_StaffApplyInvoiceLine_partA', 'MPR_StaffApplyInvoiceLine_serviceName', 'MPR_StaffApplyInvoiceLine_source',
'MPR_StaffApplyInvoiceLine_srcVoucherLineOid', 'MPR_StaffApplyInvoiceLine_unit', 'MPR_StaffApplyLine_budgetMonth',
'MPR_StaffApplyLine_budgetPlanMCLineOid', 'MPR_StaffApplyLine_contractPLanoid',
'MPR_StaffApplyLine_contractYearFinancingLineOid', 'MPR_StaffApplyLine_credentialsCode', 'MPR_StaffApplyLine_purchaseLineOid',
'MPR_StaffApplyLine_remark', 'MPR_StaffApplyLine_srcVoucherLineOid', 'MPR_StaffApplyLine_subjectCode',
'MPR_StaffApplyLine_subjectEntityMetaValue', 'MPR_StaffApplyLine_subjectEntityOId', 'MPR_StaffApplyLine_subjectName',
'MPR_StaffApplyProductAssignLine_remark', 'MPR_StaffApplyProductAssignLine_srcVoucherLineOid', 'MPR_StaffApply_bankAccount',
'MPR_StaffApply_bankName', 'MPR_StaffApply_costCode', 'MPR_StaffApply_credentialsCode', 'MPR_StaffApply_handler',
'MPR_StaffApply_noInVoucher', 'MPR_StaffApply_paymentBank', 'MPR_StaffApply_remark', 'MPR_StaffApply_srcMActivityOid',
'MPR_StaffApply_srcMClassOid', 'MPR_StaffApply_srcVoucherID', 'MPR_StaffApply_srcVoucherOid', 'MPR_StaffApply_titleName',
'MPR_StaffApply_travelLocation', 'MPR_StaffApply_travelReson', 'MPR_StaffApply_verificateRemark', 'MPR_StaffApply_voucherID',
'MPR_StaffBorrowSubjectLine_srcVoucherLineOid', 'MPR_StaffBorrow_bankAccount', 'MPR_StaffBorrow_bankName',
'MPR_StaffBorrow_borrowUse', 'MPR_StaffBorrow_handler', 'MPR_StaffBorrow_paymentBank', 'MPR_StaffBorrow_remark',
'MPR_StaffBorrow_srcMActivityOid', 'MPR_StaffBorrow_srcMClassOid', 'MPR_StaffBorrow_srcVoucherID',
'MPR_StaffBorrow_srcVoucherOid', 'MPR_StaffBorrow_subjectEntityMetaValue', 'MPR_StaffBorrow_subjectEntityOId',
'MPR_StaffBorrow_voucherID', 'MPR_StaffSupplyOrder_srcVoucherLineOid', 'MPR_StaffSupplyOrder_supplyName',
'MPR_TicketManagementLine_srcVoucherLineOid', 'MPR_TicketManagement_building', 'MPR_TicketManagement_handler',
'MPR_TicketManagement_invoiceNo', 'MPR_TicketManagement_officeTel', 'MPR_TicketManagement_paymentMode',
'MPR_TicketManagement_remark', 'MPR_TicketManagement_srcMActivityOid', 'MPR_TicketManagement_srcMClassOid',
'MPR_TicketManagement_srcVoucherID', 'MPR_TicketManagement_srcVoucherOid', 'MPR_TicketManagement_voucherID',
'MPR_TransferMoneyLine_accOid', 'MPR_TransferMoneyLine_accType', 'MPR_TransferMoneyLine_accVoucher',
'MPR_TransferMoneyLine_remark', 'MPR_TransferMoneyLine_srcVoucherLineOid', 'MPR_YearManageMoneyLine_remark',
'MPR_YearManageMoneyLine_srcVoucherLineOid', 'MPR_YearManageMoneyLine_struId', 'MPR_YearManageMoneyLine_subjectCode',
'MPR_YearManageMoneyLine_subjectName', 'MPR_YearManageMoney_handler', 'MPR_YearManageMoney_remark',
'MPR_YearManageMoney_srcMActivityOid', 'MPR_YearManageMoney_srcMClassOid', 'MPR_YearManageMoney_srcVoucherID',
'MPR_YearManageMoney_srcVoucherOid', 'MPR_YearManageMoney_voucherID');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_FinanceBill_payContent', 'MPR_StaffApplyLine_explain');
