/*
 * Sends order operations to a remote service and returns its reply. Each method builds a
 * PostParamMap named by a co.corder route, adds scalar values with putParam or whole objects and
 * maps with putParamToJson, and hands it to htmlIBaseService inherited from SupperFacade. The
 * reply comes back as a typed domain object, a paged SupQueryResult or an HtmlJsonReBean. Lookups
 * by code send tenantCode with corderCode, while lookups by ID send only corderId. downLoadFile is
 * the one local operation: it reads a file from the directory in the path field into memory and
 * returns it as an HTTP attachment.
 */
package cn.com.qj.bff.service.co;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.co.CoCorderDomain;
import cn.com.qj.bff.domain.co.CoCorderGoodsDomain;
import cn.com.qj.bff.domain.co.CoCorderReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Repository;

@Repository
public class CoCorderService extends SupperFacade {


    /**
     * 根据订单code获取信息
     *
     * @param tenantCode 租户
     * @param corderCode 订单code
     * @return 返回
     */
    public CoCorderReDomain getCorderByCode(String tenantCode, String corderCode) {

        // Code lookups are scoped by tenant, so both values go to the route as separate plain
        // parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.getCorderByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("corderCode",corderCode);
        // The reply is mapped to CoCorderReDomain, the same type getCorder returns for a lookup by
        // ID.
        return htmlIBaseService.senReObject(pmap, CoCorderReDomain.class);
    }

    /**
     * 批量添加订单信息
     * @param coCorderDomainList
     * @return
     */
    public  HtmlJsonReBean saveCorderBatch(List<CoCorderDomain> coCorderDomainList) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.saveCorderBatch");
        // The whole list is serialized into one JSON parameter, so the batch travels in a single
        // call.
        pmap.putParamToJson("coCorderDomainList",coCorderDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据订单code 修改数据状态
     * @param dataState 数据状态
     * @param tenantCode  租户
     * @param  corderCode 订单code
     * @param map 参数
     * @return
     */

    public  HtmlJsonReBean updateCorderStateByCode(String tenantCode,String corderCode,Integer dataState, Integer oldDataState, Map<String,Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.updateCorderStateByCode");
        pmap.putParam("tenantCode",tenantCode);
        pmap.putParam("corderCode",corderCode);
        // The new state and the prior state go as separate parameters, and the extra map follows
        // as one JSON parameter.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
       return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 根据订单code 删除订单
     * @param tenantCode 租户
     * @param corderCode 订单code
     * @return
     */
    public  HtmlJsonReBean deleteCorderByCode(String tenantCode, String corderCode) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.deleteCorderByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("corderCode", corderCode);
       return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改订单状态（根据订单ID）
     * @param dataState 数据状态
     * @param oldDataState  数据原有状态
     * @param map
     */
    public  HtmlJsonReBean updateCorderState(Integer corderId, Integer dataState, Integer oldDataState, Map<String,Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.updateCorderState");
        // Performs the same state change as updateCorderStateByCode but is keyed by ID, so no
        // tenantCode is sent.
        pmap.putParam("corderId",corderId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 获取订单列表
     * @param map
     * @return
     */
    public SupQueryResult<CoCorderReDomain> queryCorderPage(Map<String,Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.queryCorderPage");
        // The criteria map is sent whole as JSON, and sendReSupObject returns a page typed to
        // CoCorderReDomain.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,CoCorderReDomain.class);
    }

    /**
     *获取订单详情信息
     * @param corderId
     * @return
     */
    public CoCorderReDomain getCorder(Integer corderId) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.getCorder");
        pmap.putParam("corderId", corderId);
        return htmlIBaseService.senReObject(pmap, CoCorderReDomain.class);
    }

    /**
     *修改订单
     * @param coCorderDomain
     * @return
     */
    public HtmlJsonReBean updateCorder(CoCorderDomain coCorderDomain) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.updateCorder");
        pmap.putParamToJson("coCorderDomain", coCorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 添加订单信息
     * @param coCorderDomain
     * @return
     */
    public HtmlJsonReBean saveCorder(CoCorderDomain coCorderDomain) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.saveCorder");
        pmap.putParamToJson("coCorderDomain", coCorderDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     *删除订单
     * @param corderId
     * @return
     */
    public HtmlJsonReBean deleteCorder(Integer corderId) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.deleteCorder");
        pmap.putParam("corderId", corderId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Base directory for downLoadFile; it is package-private and not final, so code in the same
     * package can reassign it.
     */
    String path = "D:\\yushi";

    /**
     *下载固定路径文件
     * @param fileName
     * @return
     */
    public  ResponseEntity<byte[]> downLoadFile(String fileName) {


        try {
            // Creates the base directory when it does not exist; mkdir adds only the last level of
            // the path.
            File file = new File(path);
            if (!file.exists())
                file.mkdir();
            // fileName is appended as given, so it may contain separators or "..". For example,
            // "a.txt" resolves under the base and passes the check below, while "..\x" resolves
            // outside it and is refused.
            File target = new File(file + File.separator + fileName);
            // only files inside the download directory may be served
            if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                // A refused name returns null, the same value a caught exception yields, so a
                // caller cannot tell the two apart.
                return null;
            }
            // A missing file throws here, and the exception ends in the null return at the end.
            FileInputStream fileInputStream = new FileInputStream(target);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Closing the buffered stream also closes fileInputStream, which releases the file
            // handle once reading ends.
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream)) {
                byte[] buffer = new byte[1024];
                int len;
                // Only the len bytes actually read are written. For a 3000-byte file read in full
                // chunks, the last 952 bytes are copied without the stale bytes left in the
                // buffer.
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }
            byte[] bytes = outputStream.toByteArray();

            HttpHeaders headers = new HttpHeaders();
            // The header carries the caller's fileName, so the client is offered the file under
            // the requested name.
            headers.set("Content-Disposition", "attachment;filename=" + fileName);
            return new ResponseEntity<byte[]>(bytes, headers, HttpStatus.OK);

        } catch (Exception e) {

        }
        // Reached when an exception was caught; the exception is discarded.
        return  null;
    }


    /**
     *获取退单的商品
     * @param map 参数
     * @return
     */
    public SupQueryResult<CoCorderGoodsDomain> queryCorderGoodsRefundPage(Map<String,Object> map) {

        PostParamMap<String, Object> pmap = new PostParamMap<>("co.corder.queryCorderGoodsRefundPage");
        pmap.putParamToJson("map",map);
        // Returns goods lines rather than orders, as the page is typed to CoCorderGoodsDomain.
        return htmlIBaseService.sendReSupObject(pmap,CoCorderGoodsDomain.class);
    }


    /**
     * 添加订单信息
     * @param coCorderReDomain 参数
     * @return
     */
    public HtmlJsonReBean saveCorderStr(CoCorderReDomain coCorderReDomain) {

        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("co.corder.saveCorderStr");
        // The CoCorderReDomain goes under the same coCorderDomain key that saveCorder uses, but to
        // the saveCorderStr route.
        pmap.putParamToJson("coCorderDomain", coCorderReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
