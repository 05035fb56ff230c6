/*
 * Adds no fields; Gson fills the three fields inherited from CommonSuccessBean.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.availability;

import com.ralmeno.pennsdentalrecruitment.data.model.CommonSuccessBean;

public class RemoveAvailabilitySuccessBean extends CommonSuccessBean {

}
