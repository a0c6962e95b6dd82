package com.zennedex.egloo;

/**
 * to make gradle trigger data-binding annotation processing,
 * you need one Java class which has reference to classes being bound with
 * data-binding. Just make one.
 */
public class DataBindingTriggerClass {
  // Non-functional Stub
}
