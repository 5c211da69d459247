package com.zenbeto.mtop;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.Test;

/**
 * The gateway's own jobs (G1-G11 of jobs.md).
 */
public class GatewayJobsTest extends MtopTestBase {

    @Test
    public void g3HealthCheck() throws Exception {
        mvc.perform(get("/status")).andExpect(content().string("ok"));
        mvc.perform(get("/")).andExpect(content().string("ok"));
    }
}
