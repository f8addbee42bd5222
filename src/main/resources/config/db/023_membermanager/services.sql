-- Business services of this part: a TMServiceEntry (type 1: FGENERALOPERATION on the domain of the
-- activity's class or of the first parameter; type 3: bean FCLASSNAME, method FMETHODNAME) and the
-- TMBusinessService that names it (FMACTIONTYPE: the transaction path the work takes). A type-1 entry's
-- FREMARK lists the domain beans its callers' activities resolve it to (none: any domain).
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_cancleAward', 'cancleAward', 'cancleAward', 3, 'memberPointsAwardDomain', 'cancleAward');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_cancleAward', 'cancleAward', 'cancleAward', 1, 'MAT_OTHER', 'MSE_cancleAward');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_checkObjectRelated', 'checkObjectRelated', 'checkObjectRelated', 1, 'checkObjectRelated', 'questionnaireDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_checkObjectRelated', 'checkObjectRelated', 'checkObjectRelated', 1, 'MAT_FIND', 'MSE_checkObjectRelated');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findMemberGiftReport', 'findMemberGiftReport', 'findMemberGiftReport', 3, 'memberGiftDomain', 'findMemberGiftReport');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findMemberGiftReport', 'findMemberGiftReport', 'findMemberGiftReport', 1, 'MAT_FIND', 'MSE_findMemberGiftReport');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_queryQuestionaires', 'queryQuestionaires', 'queryQuestionaires', 3, 'questionnaireDomain', 'queryQuestionaires');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_queryQuestionaires', 'queryQuestionaires', 'queryQuestionaires', 1, 'MAT_FIND', 'MSE_queryQuestionaires');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_questionnaireActivity_update', 'questionnaireActivity_update', 'questionnaireActivity_update', 1, 'questionnaireActivity_update', 'questionnaireActivityDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_questionnaireActivity_update', 'questionnaireActivity_update', 'questionnaireActivity_update', 1, 'MAT_OTHER', 'MSE_questionnaireActivity_update');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FGENERALOPERATION, FREMARK) VALUES ('MSE_questionnaireResult_update', 'questionnaireResult_update', 'questionnaireResult_update', 1, 'questionnaireResult_update', 'questionnaireResultDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_questionnaireResult_update', 'questionnaireResult_update', 'questionnaireResult_update', 1, 'MAT_OTHER', 'MSE_questionnaireResult_update');
