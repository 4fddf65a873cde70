/*
 * Repository bean with no methods of its own; it only inherits the logger and the platform sender.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class EqAuctionServiceRepository extends SupperFacade {

}
