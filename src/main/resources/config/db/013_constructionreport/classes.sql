-- Class metadata of 013_constructionreport (run once on first start after config/db/data.sql): TMProject/TMPackage of
-- its modules, one TMClass per mapped value object (FCODE = VO name without VO, FPACKAGENAME = VO package
-- without .vo, FTABLENAME its table), a TMProperty row for each mapped property (MPR_<Code>_<property>)
-- and a TMRelation for each reference (kind 1) and detail or attachment set (kind 2) (MR_<Code>_<property>).

INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_constructionreport', 'constructionreport', 'constructionreport', 'constructionreport', 0);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_constructionreport', 'org.evlaren.constructionreport', 'constructionreport', '1006', 'MP_constructionreport', 0, 1, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_constructionreport_dg_constremanage', 'org.evlaren.constructionreport.dg_constremanage', 'dg_constremanage', '10060001', 'MP_constructionreport', 1, 0, 1, 1, 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON) VALUES ('MK_org_evlaren_constructionreport_navigation', 'org.evlaren.constructionreport.navigation', 'navigation', '10060002', 'MP_constructionreport', 1, 0, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReCertificateTransactionline', 'ConstReCertificateTransactionline', 'ConstReCertificateTransactionline', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTRECERTIFICATETRANSACTIONLINE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReCertificateTransactionline_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ConstReCertificateTransactionline_parent', 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_transactionDate', 'transactionDate', 'transactionDate', 1, 0, 1, 0, 1, 'FTRANSACTIONDATE', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_transactionStage', 'transactionStage', 'transactionStage', 1, 0, 1, 0, 1, 'FTRANSACTIONSTAGE', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_transactior', 'transactior', 'transactior', 1, 0, 1, 0, 1, 'FTRANSACTIOR', 0, 0, 'MR_ConstReCertificateTransactionline_transactior', 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_transactiorComp', 'transactiorComp', 'transactiorComp', 1, 0, 1, 0, 1, 'FTRANSACTIORCOMP', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_transactiorDept', 'transactiorDept', 'transactiorDept', 1, 0, 1, 0, 1, 'FTRANSACTIORDEPT', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReCertificateTransactionline_creator', 'MC_ConstReCertificateTransactionline'),
('MPR_ConstReCertificateTransactionline_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReCertificateTransactionline_company', 'MC_ConstReCertificateTransactionline');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReCertificate', 'ConstReCertificate', 'ConstReCertificate', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTRECERTIFICATE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReCertificate_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReCertificate_attachments', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_authorDepartment', 'authorDepartment', 'authorDepartment', 1, 0, 1, 0, 1, 'FAUTHORDEPARTMENT', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_beginTransactionDate', 'beginTransactionDate', 'beginTransactionDate', 1, 0, 1, 0, 1, 'FBEGINTRANSACTIONDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certiName', 'certiName', 'certiName', 1, 0, 1, 0, 1, 'FCERTINAME', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certificateDepartment', 'certificateDepartment', 'certificateDepartment', 1, 0, 1, 0, 1, 'FCERTIFICATEDEPARTMENT', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certificateDept', 'certificateDept', 'certificateDept', 1, 0, 1, 0, 1, 'FCERTIFICATEDEPT', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certificateDetail', 'certificateDetail', 'certificateDetail', 1, 0, 1, 0, 1, 'FCERTIFICATEDETAIL', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certificateID', 'certificateID', 'certificateID', 1, 0, 1, 0, 1, 'FCERTIFICATEID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_certificateUnit', 'certificateUnit', 'certificateUnit', 1, 0, 1, 0, 1, 'FCERTIFICATEUNIT', 0, 0, 'MR_ConstReCertificate_certificateUnit', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_constReCertificateTransactionline', 'constReCertificateTransactionline', 'constReCertificateTransactionline', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReCertificate_constReCertificateTransactionline', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_constretype', 'constretype', 'constretype', 1, 0, 1, 0, 1, 'FCONSTRETYPE', 0, 0, 'MR_ConstReCertificate_constretype', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_designEnddate', 'designEnddate', 'designEnddate', 1, 0, 1, 0, 1, 'FDESIGNENDDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_designStartDate', 'designStartDate', 'designStartDate', 1, 0, 1, 0, 1, 'FDESIGNSTARTDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, 'MR_ConstReCertificate_developProcess', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_enddate', 'enddate', 'enddate', 1, 0, 1, 0, 1, 'FENDDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_filldate', 'filldate', 'filldate', 1, 0, 1, 0, 1, 'FFILLDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ConstReCertificate_gestor', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_processStatus', 'processStatus', 'processStatus', 1, 0, 1, 0, 1, 'FPROCESSSTATUS', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_processcondition', 'processcondition', 'processcondition', 1, 0, 1, 0, 1, 'FPROCESSCONDITION', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ConstReCertificate_project', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReCertificate_creator', 'MC_ConstReCertificate'),
('MPR_ConstReCertificate_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReCertificate_company', 'MC_ConstReCertificate');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReGuideElement', 'ConstReGuideElement', 'ConstReGuideElement', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTREGUIDEELEMENT', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReGuideElement_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_constReType', 'constReType', 'constReType', 1, 0, 1, 0, 1, 'FCONSTRETYPE', 0, 0, 'MR_ConstReGuideElement_constReType', 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_height', 'height', 'height', 1, 0, 1, 0, 1, 'FHEIGHT', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_left', 'left', 'left', 1, 0, 1, 0, 1, 'FLEFT', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ConstReGuideElement_project', 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_top', 'top', 'top', 1, 0, 1, 0, 1, 'FTOP', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_width', 'width', 'width', 1, 0, 1, 0, 1, 'FWIDTH', 0, 0, NULL, 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReGuideElement_creator', 'MC_ConstReGuideElement'),
('MPR_ConstReGuideElement_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReGuideElement_company', 'MC_ConstReGuideElement');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReGuideHotLine', 'ConstReGuideHotLine', 'ConstReGuideHotLine', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTREGUIDEHOTLINE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReGuideHotLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_coordHpx', 'coordHpx', 'coordHpx', 1, 0, 1, 0, 1, 'FCOORDHPX', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_coordWpx', 'coordWpx', 'coordWpx', 1, 0, 1, 0, 1, 'FCOORDWPX', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_coordXpx', 'coordXpx', 'coordXpx', 1, 0, 1, 0, 1, 'FCOORDXPX', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_coordYpx', 'coordYpx', 'coordYpx', 1, 0, 1, 0, 1, 'FCOORDYPX', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_hotCode', 'hotCode', 'hotCode', 1, 0, 1, 0, 1, 'FHOTCODE', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_hotName', 'hotName', 'hotName', 1, 0, 1, 0, 1, 'FHOTNAME', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ConstReGuideHotLine_parent', 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_processCode', 'processCode', 'processCode', 1, 0, 1, 0, 1, 'FPROCESSCODE', 0, 0, NULL, 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_projectDevelopProcess', 'projectDevelopProcess', 'projectDevelopProcess', 1, 0, 1, 0, 1, 'FPROJECTDEVELOPPROCESS', 0, 0, 'MR_ConstReGuideHotLine_projectDevelopProcess', 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReGuideHotLine_creator', 'MC_ConstReGuideHotLine'),
('MPR_ConstReGuideHotLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReGuideHotLine_company', 'MC_ConstReGuideHotLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReGuideRoleLine', 'ConstReGuideRoleLine', 'ConstReGuideRoleLine', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTREGUIDEROLELINE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReGuideRoleLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ConstReGuideRoleLine_parent', 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_role', 'role', 'role', 1, 0, 1, 0, 1, 'FROLE', 0, 0, 'MR_ConstReGuideRoleLine_role', 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReGuideRoleLine_creator', 'MC_ConstReGuideRoleLine'),
('MPR_ConstReGuideRoleLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReGuideRoleLine_company', 'MC_ConstReGuideRoleLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReGuide', 'ConstReGuide', 'ConstReGuide', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTREGUIDE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReGuide_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_aheadBgColor', 'aheadBgColor', 'aheadBgColor', 1, 0, 1, 0, 1, 'FAHEADBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_aheadError', 'aheadError', 'aheadError', 1, 0, 1, 0, 1, 'FAHEADERROR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_aheadIcon', 'aheadIcon', 'aheadIcon', 1, 0, 1, 0, 1, 'FAHEADICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReGuide_attachments', 'MC_ConstReGuide'),
('MPR_ConstReGuide_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_constReGuideHotLine', 'constReGuideHotLine', 'constReGuideHotLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReGuide_constReGuideHotLine', 'MC_ConstReGuide'),
('MPR_ConstReGuide_constReGuideRoleLine', 'constReGuideRoleLine', 'constReGuideRoleLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReGuide_constReGuideRoleLine', 'MC_ConstReGuide'),
('MPR_ConstReGuide_delayBgColor', 'delayBgColor', 'delayBgColor', 1, 0, 1, 0, 1, 'FDELAYBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_delayError', 'delayError', 'delayError', 1, 0, 1, 0, 1, 'FDELAYERROR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_delayIcon', 'delayIcon', 'delayIcon', 1, 0, 1, 0, 1, 'FDELAYICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_delayUndoBgColor', 'delayUndoBgColor', 'delayUndoBgColor', 1, 0, 1, 0, 1, 'FDELAYUNDOBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_delayUndoIcon', 'delayUndoIcon', 'delayUndoIcon', 1, 0, 1, 0, 1, 'FDELAYUNDOICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_doingBgColor', 'doingBgColor', 'doingBgColor', 1, 0, 1, 0, 1, 'FDOINGBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_doingicon', 'doingicon', 'doingicon', 1, 0, 1, 0, 1, 'FDOINGICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_finishBgColor', 'finishBgColor', 'finishBgColor', 1, 0, 1, 0, 1, 'FFINISHBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_finishIcon', 'finishIcon', 'finishIcon', 1, 0, 1, 0, 1, 'FFINISHICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_guideimg', 'guideimg', 'guideimg', 1, 0, 1, 0, 1, 'FGUIDEIMG', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_imgheight', 'imgheight', 'imgheight', 1, 0, 1, 0, 1, 'FIMGHEIGHT', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_imgwidth', 'imgwidth', 'imgwidth', 1, 0, 1, 0, 1, 'FIMGWIDTH', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ConstReGuide_project', 'MC_ConstReGuide'),
('MPR_ConstReGuide_projectDevelopProcess', 'projectDevelopProcess', 'projectDevelopProcess', 1, 0, 1, 0, 1, 'FPROJECTDEVELOPPROCESS', 0, 0, 'MR_ConstReGuide_projectDevelopProcess', 'MC_ConstReGuide'),
('MPR_ConstReGuide_unDoBgColor', 'unDoBgColor', 'unDoBgColor', 1, 0, 1, 0, 1, 'FUNDOBGCOLOR', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_unDoIcon', 'unDoIcon', 'unDoIcon', 1, 0, 1, 0, 1, 'FUNDOICON', 0, 0, NULL, 'MC_ConstReGuide'),
('MPR_ConstReGuide_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReGuide_creator', 'MC_ConstReGuide'),
('MPR_ConstReGuide_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReGuide_company', 'MC_ConstReGuide');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReTypeLine', 'ConstReTypeLine', 'ConstReTypeLine', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTRETYPELINE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReTypeLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ConstReTypeLine_parent', 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_urlAddress', 'urlAddress', 'urlAddress', 1, 0, 1, 0, 1, 'FURLADDRESS', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ConstReTypeLine_voucher', 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReTypeLine_creator', 'MC_ConstReTypeLine'),
('MPR_ConstReTypeLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReTypeLine_company', 'MC_ConstReTypeLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ConstReType', 'ConstReType', 'ConstReType', 'org.evlaren.constructionreport.dg_constremanage', 'TCONSTRETYPE', 'MK_org_evlaren_constructionreport_dg_constremanage', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ConstReType_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReType_attachments', 'MC_ConstReType'),
('MPR_ConstReType_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_constReTypeLine', 'constReTypeLine', 'constReTypeLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ConstReType_constReTypeLine', 'MC_ConstReType'),
('MPR_ConstReType_enable', 'enable', 'enable', 1, 0, 1, 0, 1, 'FENABLE', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_englishName', 'englishName', 'englishName', 1, 0, 1, 0, 1, 'FENGLISHNAME', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_processDetail', 'processDetail', 'processDetail', 1, 0, 1, 0, 1, 'FPROCESSDETAIL', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_processdays', 'processdays', 'processdays', 1, 0, 1, 0, 1, 'FPROCESSDAYS', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_realtyPapers', 'realtyPapers', 'realtyPapers', 1, 0, 1, 0, 1, 'FREALTYPAPERS', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_standardHours', 'standardHours', 'standardHours', 1, 0, 1, 0, 1, 'FSTANDARDHOURS', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_type', 'type', 'type', 1, 0, 1, 0, 1, 'FTYPE', 0, 0, NULL, 'MC_ConstReType'),
('MPR_ConstReType_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ConstReType_creator', 'MC_ConstReType'),
('MPR_ConstReType_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ConstReType_company', 'MC_ConstReType');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_DevelopSettings', 'DevelopSettings', 'DevelopSettings', 'org.evlaren.constructionreport.navigation', 'TDEVELOPSETTINGS', 'MK_org_evlaren_constructionreport_navigation', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_DevelopSettings_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_DevelopSettings'),
('MPR_DevelopSettings_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_DevelopSettings'),
('MPR_DevelopSettings_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_DevelopSettings'),
('MPR_DevelopSettings_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_DevelopSettings'),
('MPR_DevelopSettings_enableDevelopNavigation', 'enableDevelopNavigation', 'enableDevelopNavigation', 1, 0, 1, 0, 1, 'FENABLEDEVELOPNAVIGATION', 0, 0, NULL, 'MC_DevelopSettings'),
('MPR_DevelopSettings_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_DevelopSettings_creator', 'MC_DevelopSettings'),
('MPR_DevelopSettings_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_DevelopSettings_company', 'MC_DevelopSettings');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_PreposeWorkLine', 'PreposeWorkLine', 'PreposeWorkLine', 'org.evlaren.constructionreport.navigation', 'TPREPOSEWORKLINE', 'MK_org_evlaren_constructionreport_navigation', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_PreposeWorkLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_bosinessActivity', 'bosinessActivity', 'bosinessActivity', 1, 0, 1, 0, 1, 'FBOSINESSACTIVITY', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_checkoutType', 'checkoutType', 'checkoutType', 1, 0, 1, 0, 1, 'FCHECKOUTTYPE', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_isCheck', 'isCheck', 'isCheck', 1, 0, 1, 0, 1, 'FISCHECK', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_PreposeWorkLine_parent', 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_preposeWork', 'preposeWork', 'preposeWork', 1, 0, 1, 0, 1, 'FPREPOSEWORK', 0, 0, 'MR_PreposeWorkLine_preposeWork', 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_preposeWorkCode', 'preposeWorkCode', 'preposeWorkCode', 1, 0, 1, 0, 1, 'FPREPOSEWORKCODE', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_srcVoucherLineOid', 'srcVoucherLineOid', 'srcVoucherLineOid', 1, 0, 1, 0, 1, 'FSRCVOUCHERLINEOID', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_usedQty', 'usedQty', 'usedQty', 1, 0, 1, 0, 1, 'FUSEDQTY', 0, 0, NULL, 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_PreposeWorkLine_creator', 'MC_PreposeWorkLine'),
('MPR_PreposeWorkLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_PreposeWorkLine_company', 'MC_PreposeWorkLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectDevelopProcessLine', 'ProjectDevelopProcessLine', 'ProjectDevelopProcessLine', 'org.evlaren.constructionreport.navigation', 'TPROJECTDEVELOPPROCESSLINE', 'MK_org_evlaren_constructionreport_navigation', 1, 0, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectDevelopProcessLine_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_activitycode', 'activitycode', 'activitycode', 1, 0, 1, 0, 1, 'FACTIVITYCODE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_auditMan', 'auditMan', 'auditMan', 1, 0, 1, 0, 1, 'FAUDITMAN', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_auditOrg', 'auditOrg', 'auditOrg', 1, 0, 1, 0, 1, 'FAUDITORG', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_completeTime', 'completeTime', 'completeTime', 1, 0, 1, 0, 1, 'FCOMPLETETIME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_directory', 'directory', 'directory', 1, 0, 1, 0, 1, 'FDIRECTORY', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_documentCode', 'documentCode', 'documentCode', 1, 0, 1, 0, 1, 'FDOCUMENTCODE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_documentGrade', 'documentGrade', 'documentGrade', 1, 0, 1, 0, 1, 'FDOCUMENTGRADE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_documentType', 'documentType', 'documentType', 1, 0, 1, 0, 1, 'FDOCUMENTTYPE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_editOrg', 'editOrg', 'editOrg', 1, 0, 1, 0, 1, 'FEDITORG', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_fileContent', 'fileContent', 'fileContent', 1, 0, 1, 0, 1, 'FFILECONTENT', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_fileExt', 'fileExt', 'fileExt', 1, 0, 1, 0, 1, 'FFILEEXT', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_fileName', 'fileName', 'fileName', 1, 0, 1, 0, 1, 'FFILENAME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_fileSize', 'fileSize', 'fileSize', 1, 0, 1, 0, 1, 'FFILESIZE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_filing', 'filing', 'filing', 1, 0, 1, 0, 1, 'FFILING', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_ftp', 'ftp', 'ftp', 1, 0, 1, 0, 1, 'FFTP', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_gestorName', 'gestorName', 'gestorName', 1, 0, 1, 0, 1, 'FGESTORNAME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_index', 'index', 'index', 1, 0, 1, 0, 1, 'FINDEX', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_info', 'info', 'info', 1, 0, 1, 0, 1, 'FINFO', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_md5', 'md5', 'md5', 1, 0, 1, 0, 1, 'FMD5', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_parent', 'parent', 'parent', 1, 0, 1, 0, 1, 'FPARENT', 0, 0, 'MR_ProjectDevelopProcessLine_parent', 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_path', 'path', 'path', 1, 0, 1, 0, 1, 'FPATH', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_realName', 'realName', 'realName', 1, 0, 1, 0, 1, 'FREALNAME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_relClassCode', 'relClassCode', 'relClassCode', 1, 0, 1, 0, 1, 'FRELCLASSCODE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_relOid', 'relOid', 'relOid', 1, 0, 1, 0, 1, 'FRELOID', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_source', 'source', 'source', 1, 0, 1, 0, 1, 'FSOURCE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_srcDoc', 'srcDoc', 'srcDoc', 1, 0, 1, 0, 1, 'FSRCDOC', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_srcMClass', 'srcMClass', 'srcMClass', 1, 0, 1, 0, 1, 'FSRCMCLASS', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_stockTime', 'stockTime', 'stockTime', 1, 0, 1, 0, 1, 'FSTOCKTIME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_tabName', 'tabName', 'tabName', 1, 0, 1, 0, 1, 'FTABNAME', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_upload', 'upload', 'upload', 1, 0, 1, 0, 1, 'FUPLOAD', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_versionDate', 'versionDate', 'versionDate', 1, 0, 1, 0, 1, 'FVERSIONDATE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_voucher', 'voucher', 'voucher', 1, 0, 1, 0, 1, 'FVOUCHEROID', 0, 0, 'MR_ProjectDevelopProcessLine_voucher', 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_voucherCode', 'voucherCode', 'voucherCode', 1, 0, 1, 0, 1, 'FVOUCHERCODE', 0, 0, NULL, 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectDevelopProcessLine_creator', 'MC_ProjectDevelopProcessLine'),
('MPR_ProjectDevelopProcessLine_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectDevelopProcessLine_company', 'MC_ProjectDevelopProcessLine');
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON) VALUES ('MC_ProjectDevelopProcess', 'ProjectDevelopProcess', 'ProjectDevelopProcess', 'org.evlaren.constructionreport.navigation', 'TPROJECTDEVELOPPROCESS', 'MK_org_evlaren_constructionreport_navigation', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMPROPERTY (FOID, FCODE, FNAME, FVISIBILITY, FDERIVED, FCHANGEABLE, FCOMPOSITE, FNULLITY, FFIELDNAME, FRELOAD, FQTYFLAG, FMRELATION, FMCLASS) VALUES
('MPR_ProjectDevelopProcess_oid', 'oid', 'oid', 1, 0, 1, 0, 1, 'FOID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_createTime', 'createTime', 'createTime', 1, 0, 1, 0, 1, 'FCREATETIME', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_lastUpdTime', 'lastUpdTime', 'lastUpdTime', 1, 0, 1, 0, 1, 'FLASTUPDTIME', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_status', 'status', 'status', 1, 0, 1, 0, 1, 'FSTATUS', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_attachments', 'attachments', 'attachments', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDevelopProcess_attachments', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_bosinessActivity', 'bosinessActivity', 'bosinessActivity', 1, 0, 1, 0, 1, 'FBOSINESSACTIVITY', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_code', 'code', 'code', 1, 0, 1, 0, 1, 'FCODE', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_describe', 'describe', 'describe', 1, 0, 1, 0, 1, 'FDESCRIBE', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_developProcess', 'developProcess', 'developProcess', 1, 0, 1, 0, 1, 'FDEVELOPPROCESS', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_gestor', 'gestor', 'gestor', 1, 0, 1, 0, 1, 'FGESTOR', 0, 0, 'MR_ProjectDevelopProcess_gestor', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_handler', 'handler', 'handler', 1, 0, 1, 0, 1, 'FHANDLER', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_leaf', 'leaf', 'leaf', 1, 0, 1, 0, 1, 'FLEAF', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_name', 'name', 'name', 1, 0, 1, 0, 1, 'FNAME', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_parentNode', 'parentNode', 'parentNode', 1, 0, 1, 0, 1, 'FPARENTNODE', 0, 0, 'MR_ProjectDevelopProcess_parentNode', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_preposeWorkLine', 'preposeWorkLine', 'preposeWorkLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDevelopProcess_preposeWorkLine', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_project', 'project', 'project', 1, 0, 1, 0, 1, 'FPROJECT', 0, 0, 'MR_ProjectDevelopProcess_project', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_projectDevelopProcessLine', 'projectDevelopProcessLine', 'projectDevelopProcessLine', 1, 0, 1, 0, 1, NULL, 0, 0, 'MR_ProjectDevelopProcess_projectDevelopProcessLine', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_remark', 'remark', 'remark', 1, 0, 1, 0, 1, 'FREMARK', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_repeat', 'repeat', 'repeat', 1, 0, 1, 0, 1, 'FREPEAT', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_srcMActivityOid', 'srcMActivityOid', 'srcMActivityOid', 1, 0, 1, 0, 1, 'FSRCMACTIVITYOID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_srcMClassOid', 'srcMClassOid', 'srcMClassOid', 1, 0, 1, 0, 1, 'FSRCMCLASSOID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_srcVoucherID', 'srcVoucherID', 'srcVoucherID', 1, 0, 1, 0, 1, 'FSRCVOUCHERID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_srcVoucherOid', 'srcVoucherOid', 'srcVoucherOid', 1, 0, 1, 0, 1, 'FSRCVOUCHEROID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_start', 'start', 'start', 1, 0, 1, 0, 1, 'FSTART', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_struId', 'struId', 'struId', 1, 0, 1, 0, 1, 'FSTRUID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_taskType', 'taskType', 'taskType', 1, 0, 1, 0, 1, 'FTASKTYPE', 0, 0, 'MR_ProjectDevelopProcess_taskType', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_vocherSource', 'vocherSource', 'vocherSource', 1, 0, 1, 0, 1, 'FVOCHERSOURCE', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_voucherDate', 'voucherDate', 'voucherDate', 1, 0, 1, 0, 1, 'FVOUCHERDATE', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_voucherID', 'voucherID', 'voucherID', 1, 0, 1, 0, 1, 'FVOUCHERID', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_workGuide', 'workGuide', 'workGuide', 1, 0, 1, 0, 1, 'FWORKGUIDE', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_workGuideAttachment', 'workGuideAttachment', 'workGuideAttachment', 1, 0, 1, 0, 1, 'FWORKGUIDEATTACHMENT', 0, 0, NULL, 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_creator', 'creator', 'creator', 1, 0, 1, 0, 1, 'FCREATOR', 0, 0, 'MR_ProjectDevelopProcess_creator', 'MC_ProjectDevelopProcess'),
('MPR_ProjectDevelopProcess_company', 'company', 'company', 1, 0, 1, 0, 1, 'FCOMPANYOID', 0, 0, 'MR_ProjectDevelopProcess_company', 'MC_ProjectDevelopProcess');
-- date and date-time properties (mapped type date / timestamp): their data type and format
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_date', FFORMAT = 'yyyy-MM-dd' WHERE FOID IN (
'MPR_ConstReCertificateTransactionline_transactionDate', 'MPR_ConstReCertificate_beginTransactionDate', 'MPR_ConstReCertificate_designEnddate', 'MPR_ConstReCertificate_designStartDate', 'MPR_ConstReCertificate_enddate', 'MPR_ConstReCertificate_filldate',
'MPR_ConstReCertificate_voucherDate', 'MPR_ConstReTypeLine_versionDate', 'MPR_ProjectDevelopProcessLine_versionDate', 'MPR_ProjectDevelopProcess_voucherDate');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_timestamp', FFORMAT = 'yyyy-MM-dd HH:mm:ss' WHERE FOID IN (
'MPR_ConstReCertificateTransactionline_createTime', 'MPR_ConstReCertificateTransactionline_lastUpdTime', 'MPR_ConstReCertificate_createTime', 'MPR_ConstReCertificate_lastUpdTime', 'MPR_ConstReGuideElement_createTime', 'MPR_ConstReGuideElement_lastUpdTime',
'MPR_ConstReGuideHotLine_createTime', 'MPR_ConstReGuideHotLine_lastUpdTime', 'MPR_ConstReGuideRoleLine_createTime', 'MPR_ConstReGuideRoleLine_lastUpdTime', 'MPR_ConstReGuide_createTime', 'MPR_ConstReGuide_lastUpdTime',
'MPR_ConstReTypeLine_createTime', 'MPR_ConstReTypeLine_lastUpdTime', 'MPR_ConstReTypeLine_completeTime', 'MPR_ConstReType_createTime', 'MPR_ConstReType_lastUpdTime', 'MPR_DevelopSettings_createTime',
'MPR_DevelopSettings_lastUpdTime', 'MPR_PreposeWorkLine_createTime', 'MPR_PreposeWorkLine_lastUpdTime', 'MPR_ProjectDevelopProcessLine_createTime', 'MPR_ProjectDevelopProcessLine_lastUpdTime', 'MPR_ProjectDevelopProcessLine_completeTime',
'MPR_ProjectDevelopProcess_createTime', 'MPR_ProjectDevelopProcess_lastUpdTime');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificateTransactionline_parent', 1, 1, 'MC_ConstReCertificate', 'MPR_ConstReCertificate_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificateTransactionline_transactior', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificateTransactionline_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificateTransactionline_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_certificateUnit', 1, 1, 'MC_ProviderDirectory', 'MPR_ProviderDirectory_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_constReCertificateTransactionline', 2, 2, 'MC_ConstReCertificateTransactionline', 'MPR_ConstReCertificateTransactionline_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_constretype', 1, 1, 'MC_ConstReType', 'MPR_ConstReType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_developProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReCertificate_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideElement_constReType', 1, 1, 'MC_ConstReType', 'MPR_ConstReType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideElement_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideElement_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideElement_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideHotLine_parent', 1, 1, 'MC_ConstReGuide', 'MPR_ConstReGuide_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideHotLine_projectDevelopProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideHotLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideHotLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideRoleLine_parent', 1, 1, 'MC_ConstReGuide', 'MPR_ConstReGuide_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideRoleLine_role', 1, 1, 'MC_Role', 'MPR_Role_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideRoleLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuideRoleLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_constReGuideHotLine', 2, 2, 'MC_ConstReGuideHotLine', 'MPR_ConstReGuideHotLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_constReGuideRoleLine', 2, 2, 'MC_ConstReGuideRoleLine', 'MPR_ConstReGuideRoleLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_projectDevelopProcess', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReGuide_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReTypeLine_parent', 1, 1, 'MC_ConstReType', 'MPR_ConstReType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReTypeLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReTypeLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReTypeLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReType_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReType_constReTypeLine', 2, 2, 'MC_ConstReTypeLine', 'MPR_ConstReTypeLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReType_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ConstReType_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSettings_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_DevelopSettings_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreposeWorkLine_parent', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreposeWorkLine_preposeWork', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreposeWorkLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_PreposeWorkLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcessLine_parent', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcessLine_voucher', 1, 1, NULL, NULL);
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcessLine_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcessLine_company', 1, 1, 'MC_Company', 'MPR_Company_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_attachments', 2, 2, 'MC_Attachment', 'MPR_Attachment_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_gestor', 1, 1, 'MC_Staff', 'MPR_Staff_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_parentNode', 1, 1, 'MC_ProjectDevelopProcess', 'MPR_ProjectDevelopProcess_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_preposeWorkLine', 2, 2, 'MC_PreposeWorkLine', 'MPR_PreposeWorkLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_project', 1, 1, 'MC_Project', 'MPR_Project_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_projectDevelopProcessLine', 2, 2, 'MC_ProjectDevelopProcessLine', 'MPR_ProjectDevelopProcessLine_oid');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_taskType', 1, 1, 'MC_DevelopTaskType', 'MPR_DevelopTaskType_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_creator', 1, 1, 'MC_USER', 'MPR_User_name');
INSERT INTO TMRELATION (FOID, FMASSOCIATIONKINDCON, FMMULTIPLICITYTYPECON, FMCLASS, FMPROPERTY) VALUES ('MR_ProjectDevelopProcess_company', 1, 1, 'MC_Company', 'MPR_Company_name');
-- plain properties (a column, no relation) typed as their mapping gives them: string the String type with its column's length
-- (BfpDomain.checkProperty holds a value to it), integer, short and long Integer, big_decimal, double and float Decimal with
-- the column's length and scale, boolean the shared Boolean type; the Excel import sets a cell only on a property with a data type
-- (DataTransferDomain.copy)
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Boolean' WHERE FOID IN (
'MPR_ConstReTypeLine_filing', 'MPR_ConstReTypeLine_upload', 'MPR_ConstReType_enable',
'MPR_DevelopSettings_enableDevelopNavigation', 'MPR_ProjectDevelopProcessLine_filing', 'MPR_ProjectDevelopProcessLine_upload',
'MPR_ProjectDevelopProcess_developProcess', 'MPR_ProjectDevelopProcess_leaf', 'MPR_ProjectDevelopProcess_repeat',
'MPR_ProjectDevelopProcess_start');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Decimal', FLENGTH = 28, FSCALE = 10 WHERE FOID IN (
'MPR_ConstReCertificateTransactionline_usedQty', 'MPR_PreposeWorkLine_usedQty');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_Integer' WHERE FOID IN (
'MPR_ConstReCertificateTransactionline_index', 'MPR_ConstReCertificateTransactionline_status',
'MPR_ConstReCertificate_processStatus', 'MPR_ConstReCertificate_status', 'MPR_ConstReCertificate_vocherSource',
'MPR_ConstReGuideElement_status', 'MPR_ConstReGuideHotLine_coordHpx', 'MPR_ConstReGuideHotLine_coordWpx',
'MPR_ConstReGuideHotLine_coordXpx', 'MPR_ConstReGuideHotLine_coordYpx', 'MPR_ConstReGuideHotLine_hotCode',
'MPR_ConstReGuideHotLine_index', 'MPR_ConstReGuideHotLine_status', 'MPR_ConstReGuideRoleLine_index',
'MPR_ConstReGuideRoleLine_status', 'MPR_ConstReGuide_aheadError', 'MPR_ConstReGuide_delayError', 'MPR_ConstReGuide_imgheight',
'MPR_ConstReGuide_imgwidth', 'MPR_ConstReGuide_status', 'MPR_ConstReTypeLine_fileSize', 'MPR_ConstReTypeLine_index',
'MPR_ConstReTypeLine_status', 'MPR_ConstReTypeLine_voucherCode', 'MPR_ConstReType_processdays', 'MPR_ConstReType_realtyPapers',
'MPR_ConstReType_standardHours', 'MPR_ConstReType_status', 'MPR_ConstReType_type', 'MPR_DevelopSettings_status',
'MPR_PreposeWorkLine_checkoutType', 'MPR_PreposeWorkLine_index', 'MPR_PreposeWorkLine_status',
'MPR_ProjectDevelopProcessLine_fileSize', 'MPR_ProjectDevelopProcessLine_index', 'MPR_ProjectDevelopProcessLine_status',
'MPR_ProjectDevelopProcessLine_voucherCode', 'MPR_ProjectDevelopProcess_status', 'MPR_ProjectDevelopProcess_vocherSource');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 2000 WHERE FOID IN (
'MPR_ConstReCertificateTransactionline_remark', 'MPR_ConstReCertificateTransactionline_srcVoucherLineOid',
'MPR_ConstReCertificateTransactionline_transactionStage', 'MPR_ConstReCertificateTransactionline_transactiorComp',
'MPR_ConstReCertificateTransactionline_transactiorDept', 'MPR_ConstReCertificate_authorDepartment',
'MPR_ConstReCertificate_certiName', 'MPR_ConstReCertificate_certificateDepartment', 'MPR_ConstReCertificate_certificateDept',
'MPR_ConstReCertificate_certificateID', 'MPR_ConstReCertificate_handler', 'MPR_ConstReCertificate_name',
'MPR_ConstReCertificate_processcondition', 'MPR_ConstReCertificate_remark', 'MPR_ConstReCertificate_srcMActivityOid',
'MPR_ConstReCertificate_srcMClassOid', 'MPR_ConstReCertificate_srcVoucherID', 'MPR_ConstReCertificate_srcVoucherOid',
'MPR_ConstReCertificate_voucherID', 'MPR_ConstReGuideElement_height', 'MPR_ConstReGuideElement_left',
'MPR_ConstReGuideElement_top', 'MPR_ConstReGuideElement_width', 'MPR_ConstReGuideHotLine_hotName',
'MPR_ConstReGuideHotLine_processCode', 'MPR_ConstReGuide_aheadBgColor', 'MPR_ConstReGuide_code', 'MPR_ConstReGuide_delayBgColor',
'MPR_ConstReGuide_delayUndoBgColor', 'MPR_ConstReGuide_doingBgColor', 'MPR_ConstReGuide_finishBgColor', 'MPR_ConstReGuide_name',
'MPR_ConstReGuide_unDoBgColor', 'MPR_ConstReTypeLine_activitycode', 'MPR_ConstReTypeLine_auditMan',
'MPR_ConstReTypeLine_auditOrg', 'MPR_ConstReTypeLine_directory', 'MPR_ConstReTypeLine_documentCode',
'MPR_ConstReTypeLine_documentGrade', 'MPR_ConstReTypeLine_documentType', 'MPR_ConstReTypeLine_editOrg',
'MPR_ConstReTypeLine_fileExt', 'MPR_ConstReTypeLine_fileName', 'MPR_ConstReTypeLine_ftp', 'MPR_ConstReTypeLine_gestorName',
'MPR_ConstReTypeLine_md5', 'MPR_ConstReTypeLine_realName', 'MPR_ConstReTypeLine_relClassCode', 'MPR_ConstReTypeLine_relOid',
'MPR_ConstReTypeLine_remark', 'MPR_ConstReTypeLine_source', 'MPR_ConstReTypeLine_srcDoc', 'MPR_ConstReTypeLine_stockTime',
'MPR_ConstReTypeLine_tabName', 'MPR_ConstReTypeLine_urlAddress', 'MPR_ConstReType_code', 'MPR_ConstReType_englishName',
'MPR_ConstReType_name', 'MPR_ConstReType_remark', 'MPR_PreposeWorkLine_preposeWorkCode', 'MPR_PreposeWorkLine_remark',
'MPR_PreposeWorkLine_srcVoucherLineOid', 'MPR_ProjectDevelopProcessLine_activitycode', 'MPR_ProjectDevelopProcessLine_auditMan',
'MPR_ProjectDevelopProcessLine_auditOrg', 'MPR_ProjectDevelopProcessLine_directory',
'MPR_ProjectDevelopProcessLine_documentCode', 'MPR_ProjectDevelopProcessLine_documentGrade',
'MPR_ProjectDevelopProcessLine_documentType', 'MPR_ProjectDevelopProcessLine_editOrg', 'MPR_ProjectDevelopProcessLine_fileExt',
'MPR_ProjectDevelopProcessLine_fileName', 'MPR_ProjectDevelopProcessLine_ftp', 'MPR_ProjectDevelopProcessLine_gestorName',
'MPR_ProjectDevelopProcessLine_md5', 'MPR_ProjectDevelopProcessLine_realName', 'MPR_ProjectDevelopProcessLine_relClassCode',
'MPR_ProjectDevelopProcessLine_relOid', 'MPR_ProjectDevelopProcessLine_remark', 'MPR_ProjectDevelopProcessLine_source',
'MPR_ProjectDevelopProcessLine_srcDoc', 'MPR_ProjectDevelopProcessLine_stockTime', 'MPR_ProjectDevelopProcessLine_tabName',
'MPR_ProjectDevelopProcess_code', 'MPR_ProjectDevelopProcess_describe', 'MPR_ProjectDevelopProcess_handler',
'MPR_ProjectDevelopProcess_name', 'MPR_ProjectDevelopProcess_remark', 'MPR_ProjectDevelopProcess_srcMActivityOid',
'MPR_ProjectDevelopProcess_srcMClassOid', 'MPR_ProjectDevelopProcess_srcVoucherID', 'MPR_ProjectDevelopProcess_srcVoucherOid',
'MPR_ProjectDevelopProcess_struId', 'MPR_ProjectDevelopProcess_voucherID', 'MPR_ProjectDevelopProcess_workGuide');
UPDATE TMPROPERTY SET FMDATATYPE = 'MDT_String', FLENGTH = 8000 WHERE FOID IN (
'MPR_ConstReCertificate_certificateDetail', 'MPR_ConstReTypeLine_info', 'MPR_ConstReTypeLine_path',
'MPR_ConstReType_processDetail', 'MPR_ProjectDevelopProcessLine_info', 'MPR_ProjectDevelopProcessLine_path');
