/*
 * Stand-in for the answer writing of the maker's framework web layer (com.lorrevo.sdk): a
 * ResponseData answer is written as JSON whatever content type the handler set. Download handlers
 * stream a file with their own content type and then answer ResponseData; that answer goes into
 * the response the file already completed.
 */
package com.lorrevo.sdk.beans.web.config;

import com.lorrevo.sdk.beans.core.vo.ResponseData;

import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ResponseDataConverterConfig implements WebMvcConfigurer {

    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        MappingJackson2HttpMessageConverter anyType = new MappingJackson2HttpMessageConverter() {
            @Override
            public boolean canWrite(Class<?> clazz, MediaType mediaType) {
                return ResponseData.class.isAssignableFrom(clazz) && super.canWrite(clazz, mediaType);
            }

            @Override
            protected boolean canRead(MediaType mediaType) {
                return false;
            }
        };
        anyType.setSupportedMediaTypes(Collections.singletonList(MediaType.ALL));
        converters.add(anyType);
    }
}
