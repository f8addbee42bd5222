-- 27/P17: the mails' query scheme under the code the handled-task report and the monitor look it up by
UPDATE TMQUERYSCHEME SET FCODE = 'WfBizMailQuery' WHERE FOID = 'MQS_WfBizMail';
-- the monitor puts its own conditions after the scheme's first one
INSERT INTO TMQUERYCONDITION (FOID, FMQUERYSCHEME, FMPROPERTY, FPROPERTYPATH, FLABEL, FOPERATOR, FISDISPLAY, FSEQNUM) VALUES ('MQC_WfBizMail_subject', 'MQS_WfBizMail', 'MPR_WfBizMail_subject', 'subject', '主题', 8, 1, 1);
