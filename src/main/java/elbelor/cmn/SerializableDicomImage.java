package elbelor.cmn;

import java.io.Serializable;

/**
 * One DICOM image of a study, sent by value over RMI.
 */
public class SerializableDicomImage implements Serializable
{
  private static final long serialVersionUID = 1L;
}
