-- 40: the query scheme TaskClassDomain.findTaskClassByType reads by code (a plan's specialised plan type): the class's values
INSERT INTO TMQUERYSCHEME (FOID, FCODE, FNAME, FDEFAULT, FUSETYPE, FAUTOSHOW, FMCLASS) VALUES ('011808311351240301', 'TaskClassQuery', 'TaskClassQuery', 0, 1, 0, 'MC_TaskClass');
INSERT INTO TMQUERYRESULT (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FDISPLAY, FWIDTH, FSEQNUM) VALUES
('MQR_TaskClassQuery_oid', '011808311351240301', 'MPR_TaskClass_oid', 'oid', 'oid', 1, 120, 1),
('MQR_TaskClassQuery_status', '011808311351240301', 'MPR_TaskClass_status', 'status', 'status', 1, 120, 2),
('MQR_TaskClassQuery_code', '011808311351240301', 'MPR_TaskClass_code', 'code', 'code', 1, 120, 3),
('MQR_TaskClassQuery_name', '011808311351240301', 'MPR_TaskClass_name', 'name', 'name', 1, 120, 4),
('MQR_TaskClassQuery_taskType', '011808311351240301', 'MPR_TaskClass_taskType', 'taskType', 'taskType', 1, 120, 5);
