/*
 * Entity for a row identified by the pair NO_MANIFIESTO and NO_REMESA, holding a set of Double
 * amounts. It has a setter for every field, so application code can fill an instance and then
 * persist or merge it. The composite key is described by the @IdClass type, and the class is
 * Serializable with a fixed serialVersionUID.
 */
package modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@Table
@IdClass(WMANIFIESTO_WDETMANIFIESTO.class)
public class WDETMANIFIESTO implements Serializable{

	/**
	 * Keeping the version fixed at 1L lets serialized instances stay readable after compatible
	 * field changes; change it when the serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Set both key fields before persisting. The pair identifies the row, not either field alone,
	 * so one NO_MANIFIESTO can hold many NO_REMESA values.
	 */
	@Id
	@Column
	private String NO_MANIFIESTO;
	
	@Id
	@Column
	private String NO_REMESA;
	
	@Column
	private Double XREMESA;
	
	@Column
	private Double CANT_ENTREGA;
	
	@Column
	private Double VR_PROPIETARIO;
	
	@Column
	private Double VR_EMPRESA;
	
	@Column
	private Double VR_RETENIDO;
	
	@Column
	private Double VR_ENTREGADO;
	
	@Column
	private Double VR_CONTADO;
	
	@Column
	private Double VR_CREDITO;
	
	@Column
	private Double VR_CONTRA_ENTREGA;

	public String getNO_MANIFIESTO() {
		return NO_MANIFIESTO;
	}

	public String getNO_REMESA() {
		return NO_REMESA;
	}

	public Double getXREMESA() {
		return XREMESA;
	}

	public Double getCANT_ENTREGA() {
		return CANT_ENTREGA;
	}

	public Double getVR_PROPIETARIO() {
		return VR_PROPIETARIO;
	}

	public Double getVR_EMPRESA() {
		return VR_EMPRESA;
	}

	public Double getVR_RETENIDO() {
		return VR_RETENIDO;
	}

	public Double getVR_ENTREGADO() {
		return VR_ENTREGADO;
	}

	public Double getVR_CONTADO() {
		return VR_CONTADO;
	}

	public Double getVR_CREDITO() {
		return VR_CREDITO;
	}

	public Double getVR_CONTRA_ENTREGA() {
		return VR_CONTRA_ENTREGA;
	}

	public void setNO_MANIFIESTO(String nO_MANIFIESTO) {
		NO_MANIFIESTO = nO_MANIFIESTO;
	}

	public void setNO_REMESA(String nO_REMESA) {
		NO_REMESA = nO_REMESA;
	}

	public void setXREMESA(Double xREMESA) {
		XREMESA = xREMESA;
	}

	public void setCANT_ENTREGA(Double cANT_ENTREGA) {
		CANT_ENTREGA = cANT_ENTREGA;
	}

	public void setVR_PROPIETARIO(Double vR_PROPIETARIO) {
		VR_PROPIETARIO = vR_PROPIETARIO;
	}

	public void setVR_EMPRESA(Double vR_EMPRESA) {
		VR_EMPRESA = vR_EMPRESA;
	}

	public void setVR_RETENIDO(Double vR_RETENIDO) {
		VR_RETENIDO = vR_RETENIDO;
	}

	public void setVR_ENTREGADO(Double vR_ENTREGADO) {
		VR_ENTREGADO = vR_ENTREGADO;
	}

	public void setVR_CONTADO(Double vR_CONTADO) {
		VR_CONTADO = vR_CONTADO;
	}

	public void setVR_CREDITO(Double vR_CREDITO) {
		VR_CREDITO = vR_CREDITO;
	}

	public void setVR_CONTRA_ENTREGA(Double vR_CONTRA_ENTREGA) {
		VR_CONTRA_ENTREGA = vR_CONTRA_ENTREGA;
	}

	@Override
	public String toString() {
		return "WDETMANIFIESTO [NO_MANIFIESTO=" + NO_MANIFIESTO + ", NO_REMESA=" + NO_REMESA + ", XREMESA=" + XREMESA
				+ ", CANT_ENTREGA=" + CANT_ENTREGA + ", VR_PROPIETARIO=" + VR_PROPIETARIO + ", VR_EMPRESA="
				+ VR_EMPRESA + ", VR_RETENIDO=" + VR_RETENIDO + ", VR_ENTREGADO=" + VR_ENTREGADO + ", VR_CONTADO="
				+ VR_CONTADO + ", VR_CREDITO=" + VR_CREDITO + ", VR_CONTRA_ENTREGA=" + VR_CONTRA_ENTREGA + "]";
	}
	
}
