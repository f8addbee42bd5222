-- 37: the projects' list (A_ProjectMain orders by the total project's code: scheme ProjectQuery with the total project)
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('MQS_ProjectQuery', 'ProjectQuery', '项目查询', 0, 1, 1, 'MC_Project');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_ProjectQuery_code', 'MQS_ProjectQuery', 'MPR_Project_code', 'code', '项目编码', 1, 120, 1),
('MQR_ProjectQuery_name', 'MQS_ProjectQuery', 'MPR_Project_name', 'name', '项目名称', 1, 160, 2),
('MQR_ProjectQuery_totalProject', 'MQS_ProjectQuery', 'MPR_Project_totalProject', 'totalProject', '总项目', 1, 160, 3),
('MQR_ProjectQuery_moduleCon', 'MQS_ProjectQuery', 'MPR_Project_moduleCon', 'moduleCon', '适用范围', 1, 160, 4),
('MQR_ProjectQuery_status', 'MQS_ProjectQuery', 'MPR_Project_status', 'status', 'status', 1, 80, 5);
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES
('MQC_ProjectQuery_name', 'MQS_ProjectQuery', 'MPR_Project_name', 'name', '项目名称', 8, 1, 1);
UPDATE TMACTIVITY SET FMQUERYSCHEME = 'MQS_ProjectQuery' WHERE FCODE = 'A_Project';
-- 37: the opportunity areas are the customers' areas (CustomerAreaVO, the class of the crm package no other screen keeps)
UPDATE TMACTIVITY SET FMCLASS = 'MC_CustomerArea', FMQUERYSCHEME = 'MQS_CustomerArea', FMPACKAGE = 'MK_org_evlaren_projectmanagement_crm'
WHERE FCODE = 'A_OpportunityArea';
INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES
('MAA_A_OpportunityArea_remove', 4, 0, 1, 1, 'MAC_remove', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_cancel', 5, 0, 1, 1, 'MAC_cancel', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_unCancel', 6, 0, 1, 1, 'MAC_unCancel', 'MUM_A_OpportunityArea'),
('MAA_A_OpportunityArea_save', 7, 0, 1, 2, 'MAC_save', 'MUM_A_OpportunityArea');
-- 37: the project combo box the sale reasons' and sale places' screens fill with the sales, rental and property projects
INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES
('MUI_A_SaleFailureReason_1', 'A_SaleFailureReason', 'SaleFailureReason', 1, 0, 1, 'MC_SaleFailureReason', 'MUM_A_SaleFailureReason'),
('MUI_A_SaleSucessReason_1', 'A_SaleSucessReason', 'SaleSucessReason', 1, 0, 1, 'MC_SaleSucessReason', 'MUM_A_SaleSucessReason'),
('MUI_A_SalePlace_1', 'A_SalePlace', 'SalePlace', 1, 0, 1, 'MC_SalePlace', 'MUM_A_SalePlace');
INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FMQUERYSCHEME, FMPROPERTY,
FISSUBCLASSITEM, FMUI) VALUES
('MUII_A_SaleFailureReason_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SaleFailureReason_project', 0, 'MUI_A_SaleFailureReason_1'),
('MUII_A_SaleSucessReason_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SaleSucessReason_project', 0, 'MUI_A_SaleSucessReason_1'),
('MUII_A_SalePlace_project', 'project', 1, '项目', 'project', 0, 0, 2, 'MQS_Project', 'MPR_SalePlace_project', 0, 'MUI_A_SalePlace_1');
