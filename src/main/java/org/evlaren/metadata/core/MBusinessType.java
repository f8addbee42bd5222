/*
 * Pairs two MClass references, one exposed as the template and one as the class, in a value object
 * with plain accessors.
 */
package org.evlaren.metadata.core;




public class MBusinessType extends MValueObject {

   private MClass mTemplate;
   private MClass mClass;
   
   public MClass getMTemplate() {
       return mTemplate;
   }

   public void setMTemplate(MClass template) {
       mTemplate = template;
   }

   
   public MClass getMClass() {
       return mClass;
   }

   public void setMClass(MClass mClass) {
       this.mClass = mClass;
   }

  
   
}
