/*
 * Declares the Retrofit GET endpoints for crew and ship lookups. Each method only builds a Call
 * that the caller must execute or enqueue. Every body arrives wrapped in BaseResponse. Methods
 * using @Path put the id into the URL, and the rest send query parameters.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.CrewExperienceResponse;
import com.galvevio.cgy.http.response.ShipCertificateResponse;
import com.galvevio.cgy.http.response.ShipInfoResponse;
import com.galvevio.cgy.http.response.ShipPeopleInfoResponse;
import com.galvevio.cgy.http.response.ShipPeopleListInfoResponse;
import com.alretra.basemodule.http.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShipInfoService {

    @GET("app/crew/{id}")
    Call<BaseResponse<ShipPeopleInfoResponse>> getShipPeopleInfo(@Path("id") String id);

    @GET("app/ship/{shipId}")
    Call<BaseResponse<ShipInfoResponse>> getShipInfo(@Path("shipId") String shipId);

    /**
     * limit and offset are primitive ints, so both are always sent, even for a first page.
     * getShipCertificateResponse pages the same way.
     */
    @GET("app/crew")
    Call<BaseResponse<ShipPeopleListInfoResponse>> getShipPeopleListInfo(@Query("shipId") String shipId, @Query("limit") int limit, @Query("offset") int offset);

    @GET("customer/crewExperience")
    Call<BaseResponse<CrewExperienceResponse>> getCrewExperience(@Query("crewId") String crewId);

    /**
     * Unlike its neighbours, this endpoint uses the v1 prefix and returns its list inside
     * CommonResponse.
     */
    @GET("v1/app/crewCertificate")
    Call<BaseResponse<CommonResponse<CrewCertificateBean>>> getShipPeopleCertificate(@Query("crewId") String crewId);

    @GET("app/shipCertificate")
    Call<BaseResponse<ShipCertificateResponse>> getShipCertificateResponse(@Query("shipId") String shipId, @Query("limit") int limit, @Query("offset") int offset);

}
