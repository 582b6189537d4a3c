/*
 * JPA entity with one column, FORMA_PAGO, which is also its key; the provider needs the
 * no-argument constructor, while the one-argument constructor builds an instance straight from a
 * value.
 */
package modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class FORMA_PAGO {

	@Id
	@Column
	private String FORMA_PAGO;

	public String getFORMA_PAGO() {
		return FORMA_PAGO;
	}

	public void setFORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}
	
	public FORMA_PAGO() {
		
	}

	public FORMA_PAGO(String fORMA_PAGO) {
		FORMA_PAGO = fORMA_PAGO;
	}

	@Override
	public String toString() {
		return "FORMA_PAGO [FORMA_PAGO=" + FORMA_PAGO + "]";
	}
	
	
	
}
